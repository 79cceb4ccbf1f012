/*
 * Wraps a view tree whose root is a ConstraintLayout and keeps its SwitchCompat and TextView
 * descendants in final fields. Both inflate methods end in bind, and bind can also be handed a
 * view inflated elsewhere. bind looks each descendant up by id, casts the root, and throws
 * NullPointerException at the first id it cannot find. The private constructor is reached only
 * from bind, so every instance holds non-null views from one tree.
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

public final class ItemServicePassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat servicePassengerCheck;

  @NonNull
  public final TextView servicePassengerName;

  private ItemServicePassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat servicePassengerCheck, @NonNull TextView servicePassengerName) {
    this.rootView = rootView;
    this.servicePassengerCheck = servicePassengerCheck;
    this.servicePassengerName = servicePassengerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicePassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. When attachToParent is
    // true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_service_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicePassengerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.service_passenger_check;
      SwitchCompat servicePassengerCheck = ViewBindings.findChildViewById(rootView, id);
      if (servicePassengerCheck == null) {
        break missingId;
      }

      id = R.id.service_passenger_name;
      TextView servicePassengerName = ViewBindings.findChildViewById(rootView, id);
      if (servicePassengerName == null) {
        break missingId;
      }

      return new ItemServicePassengerBinding((ConstraintLayout) rootView, servicePassengerCheck,
          servicePassengerName);
    }
    // Only the first missing id is reported, for example "ru.talledor:id/service_passenger_check"
    // when the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
