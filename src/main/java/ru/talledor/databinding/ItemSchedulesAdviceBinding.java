/*
 * Binds the item_schedules_advice layout: one icon and two text views under a ConstraintLayout
 * root. Callers get an instance from either inflate overload or from bind on an existing root.
 * bind performs all three id lookups up front, so a returned binding always holds non-null
 * references. The first absent view aborts construction with an exception naming its id.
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

public final class ItemSchedulesAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adviceIcon;

  @NonNull
  public final TextView menuLoginDesc;

  @NonNull
  public final TextView menuLoginTitle;

  private ItemSchedulesAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adviceIcon, @NonNull TextView menuLoginDesc,
      @NonNull TextView menuLoginTitle) {
    this.rootView = rootView;
    this.adviceIcon = adviceIcon;
    this.menuLoginDesc = menuLoginDesc;
    this.menuLoginTitle = menuLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulesAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulesAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only informs layout parameters during inflation. addView runs
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_schedules_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulesAdviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is advice_icon, menu_login_desc, menu_login_title. A null from any of them jumps
    // past the return with id left on that view, so only the earliest missing one is reported.
    missingId: {
      id = R.id.advice_icon;
      ImageView adviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (adviceIcon == null) {
        break missingId;
      }

      id = R.id.menu_login_desc;
      TextView menuLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuLoginDesc == null) {
        break missingId;
      }

      id = R.id.menu_login_title;
      TextView menuLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuLoginTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a layout with a different root type fails with
      // ClassCastException instead of the missing-view error.
      return new ItemSchedulesAdviceBinding((ConstraintLayout) rootView, adviceIcon, menuLoginDesc,
          menuLoginTitle);
    }
    // Turns the recorded id into its full resource name so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
