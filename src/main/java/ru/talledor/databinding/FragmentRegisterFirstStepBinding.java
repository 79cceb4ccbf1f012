/*
 * Binds the fragment_register_first_step layout to typed, final fields so callers reach its 22
 * child views without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child by id and calls the private
 * constructor only when all of them are found; a missing child aborts with an exception naming its
 * id. The root must be a ScrollView, exposed through getRoot, and every public field refers to a
 * view found under that same root, so one instance belongs to one inflated tree.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talledor.R;

/**
 * Instances exist only through bind, since the constructor is private; the fields are final, so a
 * binding keeps pointing at the views it was built with even if the hierarchy later changes.
 */
public final class FragmentRegisterFirstStepBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed as ScrollView because bind casts the root to
   * that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView documentAlert;

  @NonNull
  public final TextInputEditText emailNameView;

  @NonNull
  public final TextView emailViewError;

  @NonNull
  public final RelativeLayout emailWrapperView;

  @NonNull
  public final LinearLayout fieldsWrapper;

  @NonNull
  public final TextInputLayout inputLoginView;

  @NonNull
  public final TextInputLayout inputPasswordView;

  @NonNull
  public final RadioButton isInRussia;

  @NonNull
  public final TextInputEditText loginView;

  @NonNull
  public final TextView loginViewError;

  @NonNull
  public final RelativeLayout loginWrapperView;

  @NonNull
  public final TextInputEditText mobileNameView;

  @NonNull
  public final TextView mobileViewError;

  @NonNull
  public final RelativeLayout mobileWrapperView;

  @NonNull
  public final RadioButton notInRussia;

  @NonNull
  public final TextInputEditText passwordAgainNameView;

  @NonNull
  public final TextView passwordAgainViewError;

  @NonNull
  public final RelativeLayout passwordAgainWrapperView;

  @NonNull
  public final TextInputEditText passwordView;

  @NonNull
  public final TextView passwordViewError;

  @NonNull
  public final RelativeLayout passwordWrapperView;

  @NonNull
  public final Button registerContinueButton;

  private FragmentRegisterFirstStepBinding(@NonNull ScrollView rootView,
      @NonNull TextView documentAlert, @NonNull TextInputEditText emailNameView,
      @NonNull TextView emailViewError, @NonNull RelativeLayout emailWrapperView,
      @NonNull LinearLayout fieldsWrapper, @NonNull TextInputLayout inputLoginView,
      @NonNull TextInputLayout inputPasswordView, @NonNull RadioButton isInRussia,
      @NonNull TextInputEditText loginView, @NonNull TextView loginViewError,
      @NonNull RelativeLayout loginWrapperView, @NonNull TextInputEditText mobileNameView,
      @NonNull TextView mobileViewError, @NonNull RelativeLayout mobileWrapperView,
      @NonNull RadioButton notInRussia, @NonNull TextInputEditText passwordAgainNameView,
      @NonNull TextView passwordAgainViewError, @NonNull RelativeLayout passwordAgainWrapperView,
      @NonNull TextInputEditText passwordView, @NonNull TextView passwordViewError,
      @NonNull RelativeLayout passwordWrapperView, @NonNull Button registerContinueButton) {
    this.rootView = rootView;
    this.documentAlert = documentAlert;
    this.emailNameView = emailNameView;
    this.emailViewError = emailViewError;
    this.emailWrapperView = emailWrapperView;
    this.fieldsWrapper = fieldsWrapper;
    this.inputLoginView = inputLoginView;
    this.inputPasswordView = inputPasswordView;
    this.isInRussia = isInRussia;
    this.loginView = loginView;
    this.loginViewError = loginViewError;
    this.loginWrapperView = loginWrapperView;
    this.mobileNameView = mobileNameView;
    this.mobileViewError = mobileViewError;
    this.mobileWrapperView = mobileWrapperView;
    this.notInRussia = notInRussia;
    this.passwordAgainNameView = passwordAgainNameView;
    this.passwordAgainViewError = passwordAgainViewError;
    this.passwordAgainWrapperView = passwordAgainWrapperView;
    this.passwordView = passwordView;
    this.passwordViewError = passwordViewError;
    this.passwordWrapperView = passwordWrapperView;
    this.registerContinueButton = registerContinueButton;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower ScrollView return type, so callers get the
   * scroll container without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a container's layout
   * parameters and is left detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentRegisterFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches manually below, so the returned view is
    // the layout's own root rather than the parent; a non-null parent still supplies the layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.fragment_register_first_step, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView,
    // since parent is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFirstStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id still
    // holding the id that failed; lookups run in this fixed order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.document_alert;
      // findChildViewById returns null when no view under rootView has this id; its generic result
      // is assigned to the declared type, so a view of another class with this id fails with a
      // ClassCastException rather than yielding null.
      TextView documentAlert = ViewBindings.findChildViewById(rootView, id);
      if (documentAlert == null) {
        break missingId;
      }

      id = R.id.email_name_view;
      TextInputEditText emailNameView = ViewBindings.findChildViewById(rootView, id);
      if (emailNameView == null) {
        break missingId;
      }

      id = R.id.email_view_error;
      TextView emailViewError = ViewBindings.findChildViewById(rootView, id);
      if (emailViewError == null) {
        break missingId;
      }

      id = R.id.email_wrapper_view;
      RelativeLayout emailWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapperView == null) {
        break missingId;
      }

      id = R.id.fields_wrapper;
      LinearLayout fieldsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fieldsWrapper == null) {
        break missingId;
      }

      id = R.id.input_login_view;
      TextInputLayout inputLoginView = ViewBindings.findChildViewById(rootView, id);
      if (inputLoginView == null) {
        break missingId;
      }

      id = R.id.input_password_view;
      TextInputLayout inputPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordView == null) {
        break missingId;
      }

      id = R.id.is_in_russia;
      RadioButton isInRussia = ViewBindings.findChildViewById(rootView, id);
      if (isInRussia == null) {
        break missingId;
      }

      id = R.id.login_view;
      TextInputEditText loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.login_view_error;
      TextView loginViewError = ViewBindings.findChildViewById(rootView, id);
      if (loginViewError == null) {
        break missingId;
      }

      id = R.id.login_wrapper_view;
      RelativeLayout loginWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (loginWrapperView == null) {
        break missingId;
      }

      id = R.id.mobile_name_view;
      TextInputEditText mobileNameView = ViewBindings.findChildViewById(rootView, id);
      if (mobileNameView == null) {
        break missingId;
      }

      id = R.id.mobile_view_error;
      TextView mobileViewError = ViewBindings.findChildViewById(rootView, id);
      if (mobileViewError == null) {
        break missingId;
      }

      id = R.id.mobile_wrapper_view;
      RelativeLayout mobileWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (mobileWrapperView == null) {
        break missingId;
      }

      id = R.id.not_in_russia;
      RadioButton notInRussia = ViewBindings.findChildViewById(rootView, id);
      if (notInRussia == null) {
        break missingId;
      }

      id = R.id.password_again_name_view;
      TextInputEditText passwordAgainNameView = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainNameView == null) {
        break missingId;
      }

      id = R.id.password_again_view_error;
      TextView passwordAgainViewError = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainViewError == null) {
        break missingId;
      }

      id = R.id.password_again_wrapper_view;
      RelativeLayout passwordAgainWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainWrapperView == null) {
        break missingId;
      }

      id = R.id.password_view;
      TextInputEditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.password_view_error;
      TextView passwordViewError = ViewBindings.findChildViewById(rootView, id);
      if (passwordViewError == null) {
        break missingId;
      }

      id = R.id.password_wrapper_view;
      RelativeLayout passwordWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapperView == null) {
        break missingId;
      }

      id = R.id.register_continue_button;
      Button registerContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (registerContinueButton == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast throws a ClassCastException if the
      // layout's root is not a ScrollView.
      return new FragmentRegisterFirstStepBinding((ScrollView) rootView, documentAlert,
          emailNameView, emailViewError, emailWrapperView, fieldsWrapper, inputLoginView,
          inputPasswordView, isInRussia, loginView, loginViewError, loginWrapperView,
          mobileNameView, mobileViewError, mobileWrapperView, notInRussia, passwordAgainNameView,
          passwordAgainViewError, passwordAgainWrapperView, passwordView, passwordViewError,
          passwordWrapperView, registerContinueButton);
    }
    // id is the value from the lookup that broke out; for example, if both login_view and
    // mobile_name_view are absent, login_view is checked first, so the message ends with a name of
    // the form package:id/login_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
