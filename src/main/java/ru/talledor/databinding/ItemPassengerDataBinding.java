/*
 * Binds the layout R.layout.item_passenger_data. inflate builds the tree, and bind finds two
 * TextViews and one ImageView under the ConstraintLayout root and passes them to the private
 * constructor.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemPassengerDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView passengerDataText;

  @NonNull
  public final TextView passengerNameText;

  /**
   * An ImageView, unlike the two text fields; if the layout declares another class under
   * R.id.passenger_remove, bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView passengerRemove;

  private ItemPassengerDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView passengerDataText, @NonNull TextView passengerNameText,
      @NonNull ImageView passengerRemove) {
    this.rootView = rootView;
    this.passengerDataText = passengerDataText;
    this.passengerNameText = passengerNameText;
    this.passengerRemove = passengerRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater, so a true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_passenger_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all three views exist. Lookups go data text, name text, then
   * remove, and the first one missing is the one named in the exception.
   */
  @NonNull
  public static ItemPassengerDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.passenger_data_text;
      TextView passengerDataText = ViewBindings.findChildViewById(rootView, id);
      if (passengerDataText == null) {
        break missingId;
      }

      id = R.id.passenger_name_text;
      TextView passengerNameText = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameText == null) {
        break missingId;
      }

      id = R.id.passenger_remove;
      ImageView passengerRemove = ViewBindings.findChildViewById(rootView, id);
      if (passengerRemove == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all three lookups found their views.
      return new ItemPassengerDataBinding((ConstraintLayout) rootView, passengerDataText,
          passengerNameText, passengerRemove);
    }
    // Example: a layout lacking only passenger_remove passes the two text lookups, breaks with id
    // at R.id.passenger_remove, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
