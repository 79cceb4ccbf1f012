/*
 * Wraps a view tree whose root is a LinearLayout and exposes twenty views as final fields.
 * Nineteen are descendants found by id: text input fields, error labels, checkboxes, and
 * RelativeLayout and LinearLayout containers. The twentieth is the root itself again, as
 * rootContact. Either inflate method leads to bind, which runs the nineteen lookups in a fixed
 * order, casts the root and calls the private constructor, or throws NullPointerException naming
 * the first missing id. Once built, the binding never changes, so each field keeps pointing at the
 * view found when bind ran.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.talledor.R;

public final class LayoutContactsBinding implements ViewBinding {
  /**
   * The same object as rootContact; bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText contactView;

  @NonNull
  public final TextView contactViewError;

  @NonNull
  public final LinearLayout contactWrapper;

  @NonNull
  public final RelativeLayout contactWrapperView;

  @NonNull
  public final TextInputEditText emailView;

  @NonNull
  public final TextView emailViewError;

  @NonNull
  public final RelativeLayout emailWrapperView;

  /**
   * One of three CheckBox fields. Its id is the eighth lookup, so its absence is reported only if
   * the first seven views exist.
   */
  @NonNull
  public final CheckBox isInRussiaView;

  @NonNull
  public final RelativeLayout isInRussiaWrapperView;

  @NonNull
  public final TextView passengerAddContactView;

  @NonNull
  public final TextView passengerClearContactView;

  @NonNull
  public final TextView passengerContactView;

  @NonNull
  public final CheckBox personalView;

  @NonNull
  public final RelativeLayout personalWrapperView;

  @NonNull
  public final TextInputEditText phoneView;

  @NonNull
  public final TextView phoneViewError;

  @NonNull
  public final RelativeLayout phoneWrapperView;

  @NonNull
  public final CheckBox registerView;

  @NonNull
  public final RelativeLayout registerWrapperView;

  /**
   * Not a descendant: bind assigns the root view itself here, so rootContact and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContact;

  /**
   * Only bind calls this, after every lookup. Many parameters share a type (six RelativeLayout,
   * six TextView, three CheckBox, three TextInputEditText). The call in bind must list them in
   * this exact order, because a swap would compile and bind the wrong view to a field.
   */
  private LayoutContactsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText contactView, @NonNull TextView contactViewError,
      @NonNull LinearLayout contactWrapper, @NonNull RelativeLayout contactWrapperView,
      @NonNull TextInputEditText emailView, @NonNull TextView emailViewError,
      @NonNull RelativeLayout emailWrapperView, @NonNull CheckBox isInRussiaView,
      @NonNull RelativeLayout isInRussiaWrapperView, @NonNull TextView passengerAddContactView,
      @NonNull TextView passengerClearContactView, @NonNull TextView passengerContactView,
      @NonNull CheckBox personalView, @NonNull RelativeLayout personalWrapperView,
      @NonNull TextInputEditText phoneView, @NonNull TextView phoneViewError,
      @NonNull RelativeLayout phoneWrapperView, @NonNull CheckBox registerView,
      @NonNull RelativeLayout registerWrapperView, @NonNull LinearLayout rootContact) {
    this.rootView = rootView;
    this.contactView = contactView;
    this.contactViewError = contactViewError;
    this.contactWrapper = contactWrapper;
    this.contactWrapperView = contactWrapperView;
    this.emailView = emailView;
    this.emailViewError = emailViewError;
    this.emailWrapperView = emailWrapperView;
    this.isInRussiaView = isInRussiaView;
    this.isInRussiaWrapperView = isInRussiaWrapperView;
    this.passengerAddContactView = passengerAddContactView;
    this.passengerClearContactView = passengerClearContactView;
    this.passengerContactView = passengerContactView;
    this.personalView = personalView;
    this.personalWrapperView = personalWrapperView;
    this.phoneView = phoneView;
    this.phoneViewError = phoneViewError;
    this.phoneWrapperView = phoneWrapperView;
    this.registerView = registerView;
    this.registerWrapperView = registerWrapperView;
    this.rootContact = rootContact;
  }

  /**
   * Returns the LinearLayout type rather than View, which the ViewBinding contract allows. The
   * same object is also available as rootContact.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout params are not derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView runs afterwards only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The checks run top to bottom and stop at the first failure. If contact_wrapper is missing,
      // contact_view and contact_view_error have already been found, and the message names
      // contact_wrapper even when later views are missing too.
      id = R.id.contact_view;
      TextInputEditText contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      id = R.id.contact_view_error;
      TextView contactViewError = ViewBindings.findChildViewById(rootView, id);
      if (contactViewError == null) {
        break missingId;
      }

      id = R.id.contact_wrapper;
      LinearLayout contactWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contactWrapper == null) {
        break missingId;
      }

      id = R.id.contact_wrapper_view;
      RelativeLayout contactWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (contactWrapperView == null) {
        break missingId;
      }

      id = R.id.email_view;
      TextInputEditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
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

      id = R.id.isInRussiaView;
      CheckBox isInRussiaView = ViewBindings.findChildViewById(rootView, id);
      if (isInRussiaView == null) {
        break missingId;
      }

      id = R.id.isInRussiaWrapperView;
      RelativeLayout isInRussiaWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (isInRussiaWrapperView == null) {
        break missingId;
      }

      id = R.id.passenger_add_contact_view;
      TextView passengerAddContactView = ViewBindings.findChildViewById(rootView, id);
      if (passengerAddContactView == null) {
        break missingId;
      }

      id = R.id.passenger_clear_contact_view;
      TextView passengerClearContactView = ViewBindings.findChildViewById(rootView, id);
      if (passengerClearContactView == null) {
        break missingId;
      }

      id = R.id.passenger_contact_view;
      TextView passengerContactView = ViewBindings.findChildViewById(rootView, id);
      if (passengerContactView == null) {
        break missingId;
      }

      id = R.id.personalView;
      CheckBox personalView = ViewBindings.findChildViewById(rootView, id);
      if (personalView == null) {
        break missingId;
      }

      id = R.id.personalWrapperView;
      RelativeLayout personalWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (personalWrapperView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      TextInputEditText phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.phone_view_error;
      TextView phoneViewError = ViewBindings.findChildViewById(rootView, id);
      if (phoneViewError == null) {
        break missingId;
      }

      id = R.id.phone_wrapper_view;
      RelativeLayout phoneWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (phoneWrapperView == null) {
        break missingId;
      }

      id = R.id.registerView;
      CheckBox registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      // registerWrapperView is the last lookup. Only after it passes does control leave the block
      // through the return rather than the break, so the throw below is skipped.
      id = R.id.registerWrapperView;
      RelativeLayout registerWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (registerWrapperView == null) {
        break missingId;
      }

      // rootContact needs no lookup because it is the root. The cast throws ClassCastException if
      // the root is not a LinearLayout, and since no id is set for this step, it can never be the
      // id a failure reports.
      LinearLayout rootContact = (LinearLayout) rootView;

      // This cast repeats the one above on the same object, so rootView and rootContact end up as
      // one reference.
      return new LayoutContactsBinding((LinearLayout) rootView, contactView, contactViewError,
          contactWrapper, contactWrapperView, emailView, emailViewError, emailWrapperView,
          isInRussiaView, isInRussiaWrapperView, passengerAddContactView,
          passengerClearContactView, passengerContactView, personalView, personalWrapperView,
          phoneView, phoneViewError, phoneWrapperView, registerView, registerWrapperView,
          rootContact);
    }
    // The message holds the full resource name, for example "ru.talledor:id/phone_view_error".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate methods pass it to their caller without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
