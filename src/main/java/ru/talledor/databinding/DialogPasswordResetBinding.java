/*
 * Binds the dialog_password_reset layout: two buttons, a description and a title, an icon, and an
 * email entry made of a RelativeLayout container, a Material TextInputLayout and a
 * TextInputEditText. inflate builds the tree and passes its root to bind, which looks up all eight
 * children in a fixed order and, only if every one is found, stores them with the ConstraintLayout
 * root in final fields. This class adds no listeners and reads no text; it only holds references.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talledor.R;

public final class DialogPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button passResetButtonCancel;

  @NonNull
  public final Button passResetButtonSend;

  @NonNull
  public final TextView passResetDesc;

  @NonNull
  public final RelativeLayout passResetEmailContainer;

  /**
   * The editable email field; it and passResetEmailInput are looked up by separate ids, and bind
   * fails if either one is absent.
   */
  @NonNull
  public final TextInputEditText passResetEmailEdit;

  @NonNull
  public final TextInputLayout passResetEmailInput;

  @NonNull
  public final ImageView passResetIcon;

  @NonNull
  public final TextView passResetTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private DialogPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button passResetButtonCancel, @NonNull Button passResetButtonSend,
      @NonNull TextView passResetDesc, @NonNull RelativeLayout passResetEmailContainer,
      @NonNull TextInputEditText passResetEmailEdit, @NonNull TextInputLayout passResetEmailInput,
      @NonNull ImageView passResetIcon, @NonNull TextView passResetTitle) {
    this.rootView = rootView;
    this.passResetButtonCancel = passResetButtonCancel;
    this.passResetButtonSend = passResetButtonSend;
    this.passResetDesc = passResetDesc;
    this.passResetEmailContainer = passResetEmailContainer;
    this.passResetEmailEdit = passResetEmailEdit;
    this.passResetEmailInput = passResetEmailInput;
    this.passResetIcon = passResetIcon;
    this.passResetTitle = passResetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call yields the inflated root; attaching, when
    // requested, is done separately by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordResetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so when several views are missing the
      // exception names the earliest; e.g. with both the send button and the title absent, the
      // message names pass_reset_button_send.
      id = R.id.pass_reset_button_cancel;
      Button passResetButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (passResetButtonCancel == null) {
        break missingId;
      }

      id = R.id.pass_reset_button_send;
      Button passResetButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (passResetButtonSend == null) {
        break missingId;
      }

      id = R.id.pass_reset_desc;
      TextView passResetDesc = ViewBindings.findChildViewById(rootView, id);
      if (passResetDesc == null) {
        break missingId;
      }

      id = R.id.pass_reset_email_container;
      RelativeLayout passResetEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (passResetEmailContainer == null) {
        break missingId;
      }

      id = R.id.pass_reset_email_edit;
      TextInputEditText passResetEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (passResetEmailEdit == null) {
        break missingId;
      }

      id = R.id.pass_reset_email_input;
      TextInputLayout passResetEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (passResetEmailInput == null) {
        break missingId;
      }

      id = R.id.pass_reset_icon;
      ImageView passResetIcon = ViewBindings.findChildViewById(rootView, id);
      if (passResetIcon == null) {
        break missingId;
      }

      id = R.id.pass_reset_title;
      TextView passResetTitle = ViewBindings.findChildViewById(rootView, id);
      if (passResetTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast additionally requires the
      // root to be a ConstraintLayout.
      return new DialogPasswordResetBinding((ConstraintLayout) rootView, passResetButtonCancel,
          passResetButtonSend, passResetDesc, passResetEmailContainer, passResetEmailEdit,
          passResetEmailInput, passResetIcon, passResetTitle);
    }
    // id still holds whichever constant was assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
