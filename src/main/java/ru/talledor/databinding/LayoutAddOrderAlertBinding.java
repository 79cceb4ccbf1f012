/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes seven descendants as final
 * fields: an ImageView, two Buttons, two TextInputEditText fields and two TextInputLayout views.
 * Either inflate method ends in bind. bind looks the ids up in a fixed order, casts the root and
 * builds the binding, or throws NullPointerException naming the first id not found. Two fields,
 * editPassengerSurname and inputPassengerSurname, are bound to ids with other names, so a search
 * for those field names will not reach the ids.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talledor.R;

public final class LayoutAddOrderAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final TextInputEditText editBookNumber;

  @NonNull
  public final TextInputEditText editPassengerSurname;

  @NonNull
  public final TextInputLayout inputBookNumber;

  @NonNull
  public final TextInputLayout inputPassengerSurname;

  /**
   * Only bind calls this. The parameters come in same-typed pairs (two Buttons, two
   * TextInputEditText, two TextInputLayout), so a swapped argument would still compile and, for
   * instance, put the view found at buttonCancel into buttonSearch.
   */
  private LayoutAddOrderAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIcon, @NonNull Button buttonCancel, @NonNull Button buttonSearch,
      @NonNull TextInputEditText editBookNumber, @NonNull TextInputEditText editPassengerSurname,
      @NonNull TextInputLayout inputBookNumber, @NonNull TextInputLayout inputPassengerSurname) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.buttonCancel = buttonCancel;
    this.buttonSearch = buttonSearch;
    this.editBookNumber = editBookNumber;
    this.editPassengerSurname = editPassengerSurname;
    this.inputBookNumber = inputBookNumber;
    this.inputPassengerSurname = inputPassengerSurname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddOrderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddOrderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added by addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_order_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddOrderAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // With alert_icon present but buttonSearch missing, the block breaks at the third check.
      // buttonCancel has already been found by then, but it is discarded.
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.editBookNumber;
      TextInputEditText editBookNumber = ViewBindings.findChildViewById(rootView, id);
      if (editBookNumber == null) {
        break missingId;
      }

      // The message for this step reads "ru.talledor:id/editPassengerSecondName", not the field
      // name.
      id = R.id.editPassengerSecondName;
      TextInputEditText editPassengerSurname = ViewBindings.findChildViewById(rootView, id);
      if (editPassengerSurname == null) {
        break missingId;
      }

      id = R.id.inputBookNumber;
      TextInputLayout inputBookNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputBookNumber == null) {
        break missingId;
      }

      // As with the edit field above, the reported id here is inputPassengerSecondName while the
      // field is inputPassengerSurname.
      id = R.id.inputPassengerSecondName;
      TextInputLayout inputPassengerSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputPassengerSurname == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, even after
      // all seven lookups succeeded.
      return new LayoutAddOrderAlertBinding((ConstraintLayout) rootView, alertIcon, buttonCancel,
          buttonSearch, editBookNumber, editPassengerSurname, inputBookNumber,
          inputPassengerSurname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
