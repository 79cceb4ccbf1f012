/*
 * Binds the service menu row, exposing a background container, name, description and icon through
 * final fields. Inflation hands the root to bind, which finds the four children in a fixed order.
 * Bind creates the holder only when all four exist; otherwise it throws with the first missing ID.
 * Since nothing is reassigned, one binding corresponds to exactly one row view for its lifetime.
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

/**
 * @noinspection ALL
 */
public final class ItemMenuServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child distinct from the root, typed so that a view of another class under
   * its ID makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout menuServiceBg;

  @NonNull
  public final TextView menuServiceDescription;

  @NonNull
  public final TextView menuServiceName;

  @NonNull
  public final ImageView serviceIcon;

  private ItemMenuServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout menuServiceBg, @NonNull TextView menuServiceDescription,
      @NonNull TextView menuServiceName, @NonNull ImageView serviceIcon) {
    this.rootView = rootView;
    this.menuServiceBg = menuServiceBg;
    this.menuServiceDescription = menuServiceDescription;
    this.menuServiceName = menuServiceName;
    this.serviceIcon = serviceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching the view. The parent still supplies layout
    // parameters, and attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.item_menu_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run background, description, name, icon. A missing description, for example, stops
    // the block with id set to R.id.menu_service_description, even if the name and icon are also
    // missing.
    missingId: {
      id = R.id.menu_service_bg;
      ConstraintLayout menuServiceBg = ViewBindings.findChildViewById(rootView, id);
      if (menuServiceBg == null) {
        break missingId;
      }

      id = R.id.menu_service_description;
      TextView menuServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (menuServiceDescription == null) {
        break missingId;
      }

      id = R.id.menu_service_name;
      TextView menuServiceName = ViewBindings.findChildViewById(rootView, id);
      if (menuServiceName == null) {
        break missingId;
      }

      id = R.id.service_icon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; otherwise ClassCastException is thrown
      // after all four children were found.
      return new ItemMenuServiceBinding((ConstraintLayout) rootView, menuServiceBg,
          menuServiceDescription, menuServiceName, serviceIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
