/*
 * Binds the alert_cabin_baggage_denied layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up the title TextView and the delete ImageView and keeps
 * them with the root in final fields. Callers may inflate fresh views or call bind on a root
 * inflated elsewhere, and both paths end in bind, so a layout lacking either view fails the same
 * way.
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

public final class AlertCabinBaggageDeniedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertCabinTitle;

  @NonNull
  public final ImageView iconCabinDelete;

  private AlertCabinBaggageDeniedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertCabinTitle, @NonNull ImageView iconCabinDelete) {
    this.rootView = rootView;
    this.alertCabinTitle = alertCabinTitle;
    this.iconCabinDelete = iconCabinDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCabinBaggageDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCabinBaggageDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; with true it would
    // return parent instead, which bind could not use. The parent here only supplies layout
    // params, and it must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.alert_cabin_baggage_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCabinBaggageDeniedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.alert_cabin_title;
      TextView alertCabinTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertCabinTitle == null) {
        break missingId;
      }

      id = R.id.icon_cabin_delete;
      ImageView iconCabinDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconCabinDelete == null) {
        break missingId;
      }

      return new AlertCabinBaggageDeniedBinding((ConstraintLayout) rootView, alertCabinTitle,
          iconCabinDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
