/*
 * Collects the twelve child views of the activity_user_auth layout, text inputs with their layouts
 * and containers, text views, buttons and images, into one object whose fields never change.
 * inflate builds the tree from the layout resource and hands it to bind, which resolves the
 * children by id in a fixed order and only then calls the private constructor. getRoot returns the
 * NestedScrollView at the top of the layout. A missing child ends bind with a NullPointerException
 * naming that id, so callers never see a half-built binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talledor.R;

public final class ActivityUserAuthBinding implements ViewBinding {
  /**
   * Kept private; the scroll view is reachable only through getRoot, typed as NestedScrollView so
   * scroll methods need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView authErrorText;

  @NonNull
  public final RelativeLayout authLoginContainer;

  /**
   * The editable field; authLoginInput is the TextInputLayout looked up separately by its own id,
   * and bind needs both.
   */
  @NonNull
  public final TextInputEditText authLoginEdit;

  @NonNull
  public final TextInputLayout authLoginInput;

  @NonNull
  public final RelativeLayout authPasswordContainer;

  /**
   * Paired with authPasswordInput the same way authLoginEdit is paired with authLoginInput; each
   * is found by its own id.
   */
  @NonNull
  public final TextInputEditText authPasswordEdit;

  @NonNull
  public final TextInputLayout authPasswordInput;

  @NonNull
  public final TextView authPasswordReset;

  @NonNull
  public final Button authSignInButton;

  @NonNull
  public final Button authSignUpButton;

  @NonNull
  public final ImageView azimuthLogo;

  @NonNull
  public final ImageView buttonClose;

  private ActivityUserAuthBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView authErrorText, @NonNull RelativeLayout authLoginContainer,
      @NonNull TextInputEditText authLoginEdit, @NonNull TextInputLayout authLoginInput,
      @NonNull RelativeLayout authPasswordContainer, @NonNull TextInputEditText authPasswordEdit,
      @NonNull TextInputLayout authPasswordInput, @NonNull TextView authPasswordReset,
      @NonNull Button authSignInButton, @NonNull Button authSignUpButton,
      @NonNull ImageView azimuthLogo, @NonNull ImageView buttonClose) {
    this.rootView = rootView;
    this.authErrorText = authErrorText;
    this.authLoginContainer = authLoginContainer;
    this.authLoginEdit = authLoginEdit;
    this.authLoginInput = authLoginInput;
    this.authPasswordContainer = authPasswordContainer;
    this.authPasswordEdit = authPasswordEdit;
    this.authPasswordInput = authPasswordInput;
    this.authPasswordReset = authPasswordReset;
    this.authSignInButton = authSignInButton;
    this.authSignUpButton = authSignUpButton;
    this.azimuthLogo = azimuthLogo;
    this.buttonClose = buttonClose;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a non-null parent only supplies layout params, and
    // attaching is done by addView below. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_user_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.auth_error_text;
      // First lookup; if auth_error_text is absent, none of the later ids are checked and the
      // message names this one.
      TextView authErrorText = ViewBindings.findChildViewById(rootView, id);
      if (authErrorText == null) {
        break missingId;
      }

      id = R.id.auth_login_container;
      RelativeLayout authLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (authLoginContainer == null) {
        break missingId;
      }

      id = R.id.auth_login_edit;
      // The edit text is looked up before its TextInputLayout; if both are absent, only
      // auth_login_edit is reported, since the first failure ends the block.
      TextInputEditText authLoginEdit = ViewBindings.findChildViewById(rootView, id);
      if (authLoginEdit == null) {
        break missingId;
      }

      id = R.id.auth_login_input;
      TextInputLayout authLoginInput = ViewBindings.findChildViewById(rootView, id);
      if (authLoginInput == null) {
        break missingId;
      }

      id = R.id.auth_password_container;
      RelativeLayout authPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (authPasswordContainer == null) {
        break missingId;
      }

      id = R.id.auth_password_edit;
      TextInputEditText authPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (authPasswordEdit == null) {
        break missingId;
      }

      id = R.id.auth_password_input;
      TextInputLayout authPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (authPasswordInput == null) {
        break missingId;
      }

      id = R.id.auth_password_reset;
      TextView authPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (authPasswordReset == null) {
        break missingId;
      }

      id = R.id.auth_sign_in_button;
      Button authSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (authSignInButton == null) {
        break missingId;
      }

      id = R.id.auth_sign_up_button;
      Button authSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (authSignUpButton == null) {
        break missingId;
      }

      id = R.id.azimuth_logo;
      ImageView azimuthLogo = ViewBindings.findChildViewById(rootView, id);
      if (azimuthLogo == null) {
        break missingId;
      }

      id = R.id.button_close;
      // Last lookup; reaching the return below means all twelve children were found.
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other type throws
      // ClassCastException here after every lookup succeeded.
      return new ActivityUserAuthBinding((NestedScrollView) rootView, authErrorText,
          authLoginContainer, authLoginEdit, authLoginInput, authPasswordContainer, authPasswordEdit,
          authPasswordInput, authPasswordReset, authSignInButton, authSignUpButton, azimuthLogo,
          buttonClose);
    }
    // Turns the numeric id back into its package:type/name form, e.g. ru.talledor:id/button_close
    // when only the last lookup failed, because id keeps the last value assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
