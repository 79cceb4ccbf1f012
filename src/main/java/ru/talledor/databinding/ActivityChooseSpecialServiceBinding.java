/*
 * Binds the activity_choose_special_service layout, exposing an included save layout, three
 * SwitchCompat toggles and a service text view under a ConstraintLayout root. bind resolves the
 * ids in declaration order and turns the included view into a LayoutServiceSaveBinding. It builds
 * the binding once every lookup succeeds. The first id that cannot be found stops the sequence and
 * is named in the NullPointerException it throws, so no partly filled binding is ever returned.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityChooseSpecialServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutServiceSaveBinding layoutServiceSave;

  /**
   * The three switches are separate fields with numbered ids, and all three must be present for
   * bind to succeed.
   */
  @NonNull
  public final SwitchCompat serviceSwitch1;

  @NonNull
  public final SwitchCompat serviceSwitch2;

  @NonNull
  public final SwitchCompat serviceSwitch3;

  @NonNull
  public final TextView specialServiceText;

  private ActivityChooseSpecialServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutServiceSaveBinding layoutServiceSave,
      @NonNull SwitchCompat serviceSwitch1, @NonNull SwitchCompat serviceSwitch2,
      @NonNull SwitchCompat serviceSwitch3, @NonNull TextView specialServiceText) {
    this.rootView = rootView;
    this.layoutServiceSave = layoutServiceSave;
    this.serviceSwitch1 = serviceSwitch1;
    this.serviceSwitch2 = serviceSwitch2;
    this.serviceSwitch3 = serviceSwitch3;
    this.specialServiceText = specialServiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSpecialServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSpecialServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent contributes only layout params
    // unless addView runs below.
    View root = inflater.inflate(R.layout.activity_choose_special_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSpecialServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_service_save;
      View layoutServiceSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceSave == null) {
        break missingId;
      }
      // The nested bind runs before the switches are checked, and any exception it throws passes
      // straight through this method.
      LayoutServiceSaveBinding binding_layoutServiceSave = LayoutServiceSaveBinding.bind(layoutServiceSave);

      id = R.id.service_switch_1;
      SwitchCompat serviceSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceSwitch1 == null) {
        break missingId;
      }

      id = R.id.service_switch_2;
      SwitchCompat serviceSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceSwitch2 == null) {
        break missingId;
      }

      // Example: if only service_switch_3 is absent, id still holds this value at the break, so
      // the message names service_switch_3 even though the first two switches were found.
      id = R.id.service_switch_3;
      SwitchCompat serviceSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (serviceSwitch3 == null) {
        break missingId;
      }

      id = R.id.special_service_text;
      TextView specialServiceText = ViewBindings.findChildViewById(rootView, id);
      if (specialServiceText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a wrong root type shows up as
      // ClassCastException rather than a missing-view error.
      return new ActivityChooseSpecialServiceBinding((ConstraintLayout) rootView,
          binding_layoutServiceSave, serviceSwitch1, serviceSwitch2, serviceSwitch3,
          specialServiceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
