/*
 * Binds the fragment_order_already_payed_dialog layout: a ConstraintLayout root holding a Button,
 * an ImageView and two TextViews. inflate inflates the layout and passes its root to bind. bind
 * finds the four children by ID and builds the binding, or throws naming the first ID it cannot
 * find. All references are final and set once.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class FragmentOrderAlreadyPayedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alreadyPayedClose;

  @NonNull
  public final TextView passResetConfirmDesc;

  @NonNull
  public final ImageView passResetConfirmIcon;

  @NonNull
  public final TextView passResetConfirmTitle;

  private FragmentOrderAlreadyPayedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alreadyPayedClose, @NonNull TextView passResetConfirmDesc,
      @NonNull ImageView passResetConfirmIcon, @NonNull TextView passResetConfirmTitle) {
    this.rootView = rootView;
    this.alreadyPayedClose = alreadyPayedClose;
    this.passResetConfirmDesc = passResetConfirmDesc;
    this.passResetConfirmIcon = passResetConfirmIcon;
    this.passResetConfirmTitle = passResetConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAlreadyPayedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Inflating
   * with attachToRoot false keeps the returned view as the layout root that bind expects.
   */
  @NonNull
  public static FragmentOrderAlreadyPayedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_already_payed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id assignment comes before its lookup, so a break leaves id on the failing view. With
   * this order, a missing already_payed_close is the one reported even if the other three are also
   * missing. The cast at the end throws ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentOrderAlreadyPayedDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.already_payed_close;
      Button alreadyPayedClose = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPayedClose == null) {
        break missingId;
      }

      id = R.id.pass_reset_confirm_desc;
      TextView passResetConfirmDesc = ViewBindings.findChildViewById(rootView, id);
      if (passResetConfirmDesc == null) {
        break missingId;
      }

      id = R.id.pass_reset_confirm_icon;
      ImageView passResetConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (passResetConfirmIcon == null) {
        break missingId;
      }

      id = R.id.pass_reset_confirm_title;
      TextView passResetConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (passResetConfirmTitle == null) {
        break missingId;
      }

      return new FragmentOrderAlreadyPayedDialogBinding((ConstraintLayout) rootView,
          alreadyPayedClose, passResetConfirmDesc, passResetConfirmIcon, passResetConfirmTitle);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
