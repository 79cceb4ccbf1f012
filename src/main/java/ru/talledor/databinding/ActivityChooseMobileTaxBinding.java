/*
 * Binds the activity_choose_mobile_tax layout: a ConstraintLayout root holding an included save
 * layout, a contact text view, a Switch and a service text view. bind looks each one up in order.
 * The included layout is found as a plain View and handed to LayoutServiceSaveBinding.bind before
 * the remaining lookups run. Any missing id ends the block and is named in a NullPointerException.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityChooseMobileTaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included layout, so its inner views are reached through this field
   * rather than as direct fields here.
   */
  @NonNull
  public final LayoutServiceSaveBinding layoutServiceSave;

  @NonNull
  public final TextView passengerContactView;

  /**
   * Platform Switch widget, whereas the special-service binding uses SwitchCompat for the same id.
   */
  @NonNull
  public final Switch serviceSwitch1;

  @NonNull
  public final TextView specialServiceText;

  private ActivityChooseMobileTaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutServiceSaveBinding layoutServiceSave,
      @NonNull TextView passengerContactView, @NonNull Switch serviceSwitch1,
      @NonNull TextView specialServiceText) {
    this.rootView = rootView;
    this.layoutServiceSave = layoutServiceSave;
    this.passengerContactView = passengerContactView;
    this.serviceSwitch1 = serviceSwitch1;
    this.specialServiceText = specialServiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMobileTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMobileTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_mobile_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMobileTaxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_service_save;
      View layoutServiceSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceSave == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind propagates out of
      // this method unchanged, before passenger_contact_view is checked.
      LayoutServiceSaveBinding binding_layoutServiceSave = LayoutServiceSaveBinding.bind(layoutServiceSave);

      id = R.id.passenger_contact_view;
      TextView passengerContactView = ViewBindings.findChildViewById(rootView, id);
      if (passengerContactView == null) {
        break missingId;
      }

      id = R.id.service_switch_1;
      Switch serviceSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceSwitch1 == null) {
        break missingId;
      }

      id = R.id.special_service_text;
      TextView specialServiceText = ViewBindings.findChildViewById(rootView, id);
      if (specialServiceText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException even
      // though every view was found.
      return new ActivityChooseMobileTaxBinding((ConstraintLayout) rootView,
          binding_layoutServiceSave, passengerContactView, serviceSwitch1, specialServiceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
