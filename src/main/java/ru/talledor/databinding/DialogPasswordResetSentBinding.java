/*
 * Gives typed access to the dialog_password_reset_sent layout: a close button, a description, an
 * icon and a title inside a ConstraintLayout root. The inflate overloads create the tree and pass
 * its root to bind, and bind alone checks that all four children exist before building the binding
 * with final fields. getRoot hands back that same root.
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

public final class DialogPasswordResetSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button passResetConfirmClose;

  @NonNull
  public final TextView passResetConfirmDesc;

  @NonNull
  public final ImageView passResetConfirmIcon;

  @NonNull
  public final TextView passResetConfirmTitle;

  /**
   * Private, so every instance passes through bind's null checks and cast.
   */
  private DialogPasswordResetSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button passResetConfirmClose, @NonNull TextView passResetConfirmDesc,
      @NonNull ImageView passResetConfirmIcon, @NonNull TextView passResetConfirmTitle) {
    this.rootView = rootView;
    this.passResetConfirmClose = passResetConfirmClose;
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
  public static DialogPasswordResetSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a container and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordResetSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password_reset_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordResetSentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it equal to the id being searched; if the close
      // button is found but the description is not, the break leaves id at pass_reset_confirm_desc
      // and the message names it.
      id = R.id.pass_reset_confirm_close;
      Button passResetConfirmClose = ViewBindings.findChildViewById(rootView, id);
      if (passResetConfirmClose == null) {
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

      // A root of another type throws ClassCastException here, after all four children were
      // already found.
      return new DialogPasswordResetSentBinding((ConstraintLayout) rootView,
          passResetConfirmClose, passResetConfirmDesc, passResetConfirmIcon,
          passResetConfirmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
