/*
 * Gives typed access to the views of the fragment_edit_user_data layout, whose root is a
 * ScrollView, through one final field per view id. A caller either calls inflate, which inflates
 * the layout and then hands the root to bind, or calls bind directly on a root it already
 * inflated. bind looks up each required child by id in a fixed order and builds the object only
 * when every lookup finds a view. The first id that finds nothing stops the process with a
 * NullPointerException that names that id. A built instance only holds references; it adds no
 * listeners and keeps no other state.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * Every instance comes from bind, directly or through inflate, so an existing binding has passed
 * all the id checks and none of its fields can be null.
 */
public final class FragmentEditUserDataBinding implements ViewBinding {
  /**
   * Kept private, unlike the child fields, and exposed only through getRoot. It is the same object
   * that was passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText editBirthView;

  @NonNull
  public final TextView editBirthViewError;

  @NonNull
  public final TextInputEditText editCountryView;

  @NonNull
  public final TextView editCountryViewError;

  @NonNull
  public final TextInputEditText editDocDateViewSecond;

  @NonNull
  public final RelativeLayout editDocDateWrapperView;

  /**
   * Filled from the view that bind finds under R.id.edit_doc_number_date_view_error_second. Each
   * public field pairs with one id in bind, and only the order of the constructor arguments keeps
   * each pair together.
   */
  @NonNull
  public final TextView editDocNumberDateViewErrorSecond;

  @NonNull
  public final TextInputEditText editDocNumberView;

  /**
   * The document number has two separate TextView labels, found under
   * edit_doc_number_view_format_error and edit_doc_number_view_view_error. They are independent
   * views, so changing the text or visibility of one leaves the other as it was.
   */
  @NonNull
  public final TextView editDocNumberViewFormatError;

  @NonNull
  public final TextView editDocNumberViewViewError;

  @NonNull
  public final TextInputEditText editDocTypeView;

  @NonNull
  public final TextView editDocTypeViewError;

  @NonNull
  public final TextInputEditText editEmailNameView;

  @NonNull
  public final TextView editEmailViewError;

  @NonNull
  public final RelativeLayout editEmailWrapperView;

  @NonNull
  public final RelativeLayout editInputDocTypeViewWrapper;

  /**
   * The other edit-prefixed fields hold a TextInputEditText, TextView or RelativeLayout, but this
   * one is a TextInputLayout. The view under edit_input_password_view must therefore be of that
   * class, or the typed lookup in bind fails.
   */
  @NonNull
  public final TextInputLayout editInputPasswordView;

  @NonNull
  public final TextView editMidNameViewError;

  @NonNull
  public final TextInputEditText editMiddleNameView;

  @NonNull
  public final RelativeLayout editMiddleWrapperView;

  @NonNull
  public final TextInputEditText editMobileNameView;

  @NonNull
  public final TextView editMobileViewError;

  @NonNull
  public final RelativeLayout editMobileWrapperView;

  @NonNull
  public final TextInputEditText editNameView;

  @NonNull
  public final TextView editNameViewError;

  @NonNull
  public final RelativeLayout editNameWrapperView;

  @NonNull
  public final TextInputEditText editPasswordAgainNameView;

  @NonNull
  public final TextView editPasswordAgainViewError;

  @NonNull
  public final RelativeLayout editPasswordAgainWrapperView;

  @NonNull
  public final TextInputEditText editPasswordView;

  @NonNull
  public final TextView editPasswordViewError;

  @NonNull
  public final RelativeLayout editPasswordWrapperView;

  /**
   * The only Button in the binding, found under edit_save_button. Any click handling has to be
   * attached by whoever holds the binding, because nothing here sets a listener.
   */
  @NonNull
  public final Button editSaveButton;

  @NonNull
  public final TextInputEditText editSurnameView;

  @NonNull
  public final TextView editSurnameViewError;

  @NonNull
  public final RelativeLayout editSurnameWrapperView;

  @NonNull
  public final RelativeLayout editWrapperBirthView;

  @NonNull
  public final RelativeLayout editWrapperCountryView;

  @NonNull
  public final RelativeLayout editWrapperDocNumberView;

  /**
   * The only LinearLayout in the binding. Like every other field, it is looked up anywhere under
   * the root, so its place in the tree is not checked.
   */
  @NonNull
  public final LinearLayout fieldsWrapper;

  /**
   * The input-prefixed TextInputLayout fields are found by their own ids, separately from the
   * edit-prefixed text fields. The binding does not check which layout wraps which field; that
   * nesting comes from the XML alone.
   */
  @NonNull
  public final TextInputLayout inputBirthView;

  @NonNull
  public final TextInputLayout inputCountryView;

  @NonNull
  public final TextInputLayout inputDocDateView;

  @NonNull
  public final TextInputLayout inputDocNumberView;

  @NonNull
  public final TextInputLayout inputDocTypeView;

  @NonNull
  public final TextInputLayout inputNameView;

  @NonNull
  public final TextInputLayout inputSurnameView;

  /**
   * Private so that only bind can call it after every lookup has succeeded. Many parameters share
   * a type, such as TextView and RelativeLayout, so swapping two arguments in the call in bind
   * would still compile but would bind the wrong views.
   */
  private FragmentEditUserDataBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText editBirthView, @NonNull TextView editBirthViewError,
      @NonNull TextInputEditText editCountryView, @NonNull TextView editCountryViewError,
      @NonNull TextInputEditText editDocDateViewSecond,
      @NonNull RelativeLayout editDocDateWrapperView,
      @NonNull TextView editDocNumberDateViewErrorSecond,
      @NonNull TextInputEditText editDocNumberView, @NonNull TextView editDocNumberViewFormatError,
      @NonNull TextView editDocNumberViewViewError, @NonNull TextInputEditText editDocTypeView,
      @NonNull TextView editDocTypeViewError, @NonNull TextInputEditText editEmailNameView,
      @NonNull TextView editEmailViewError, @NonNull RelativeLayout editEmailWrapperView,
      @NonNull RelativeLayout editInputDocTypeViewWrapper,
      @NonNull TextInputLayout editInputPasswordView, @NonNull TextView editMidNameViewError,
      @NonNull TextInputEditText editMiddleNameView, @NonNull RelativeLayout editMiddleWrapperView,
      @NonNull TextInputEditText editMobileNameView, @NonNull TextView editMobileViewError,
      @NonNull RelativeLayout editMobileWrapperView, @NonNull TextInputEditText editNameView,
      @NonNull TextView editNameViewError, @NonNull RelativeLayout editNameWrapperView,
      @NonNull TextInputEditText editPasswordAgainNameView,
      @NonNull TextView editPasswordAgainViewError,
      @NonNull RelativeLayout editPasswordAgainWrapperView,
      @NonNull TextInputEditText editPasswordView, @NonNull TextView editPasswordViewError,
      @NonNull RelativeLayout editPasswordWrapperView, @NonNull Button editSaveButton,
      @NonNull TextInputEditText editSurnameView, @NonNull TextView editSurnameViewError,
      @NonNull RelativeLayout editSurnameWrapperView,
      @NonNull RelativeLayout editWrapperBirthView,
      @NonNull RelativeLayout editWrapperCountryView,
      @NonNull RelativeLayout editWrapperDocNumberView,
      @NonNull LinearLayout fieldsWrapper, @NonNull TextInputLayout inputBirthView,
      @NonNull TextInputLayout inputCountryView, @NonNull TextInputLayout inputDocDateView,
      @NonNull TextInputLayout inputDocNumberView, @NonNull TextInputLayout inputDocTypeView,
      @NonNull TextInputLayout inputNameView, @NonNull TextInputLayout inputSurnameView) {
    this.rootView = rootView;
    this.editBirthView = editBirthView;
    this.editBirthViewError = editBirthViewError;
    this.editCountryView = editCountryView;
    this.editCountryViewError = editCountryViewError;
    this.editDocDateViewSecond = editDocDateViewSecond;
    this.editDocDateWrapperView = editDocDateWrapperView;
    this.editDocNumberDateViewErrorSecond = editDocNumberDateViewErrorSecond;
    this.editDocNumberView = editDocNumberView;
    this.editDocNumberViewFormatError = editDocNumberViewFormatError;
    this.editDocNumberViewViewError = editDocNumberViewViewError;
    this.editDocTypeView = editDocTypeView;
    this.editDocTypeViewError = editDocTypeViewError;
    this.editEmailNameView = editEmailNameView;
    this.editEmailViewError = editEmailViewError;
    this.editEmailWrapperView = editEmailWrapperView;
    this.editInputDocTypeViewWrapper = editInputDocTypeViewWrapper;
    this.editInputPasswordView = editInputPasswordView;
    this.editMidNameViewError = editMidNameViewError;
    this.editMiddleNameView = editMiddleNameView;
    this.editMiddleWrapperView = editMiddleWrapperView;
    this.editMobileNameView = editMobileNameView;
    this.editMobileViewError = editMobileViewError;
    this.editMobileWrapperView = editMobileWrapperView;
    this.editNameView = editNameView;
    this.editNameViewError = editNameViewError;
    this.editNameWrapperView = editNameWrapperView;
    this.editPasswordAgainNameView = editPasswordAgainNameView;
    this.editPasswordAgainViewError = editPasswordAgainViewError;
    this.editPasswordAgainWrapperView = editPasswordAgainWrapperView;
    this.editPasswordView = editPasswordView;
    this.editPasswordViewError = editPasswordViewError;
    this.editPasswordWrapperView = editPasswordWrapperView;
    this.editSaveButton = editSaveButton;
    this.editSurnameView = editSurnameView;
    this.editSurnameViewError = editSurnameViewError;
    this.editSurnameWrapperView = editSurnameWrapperView;
    this.editWrapperBirthView = editWrapperBirthView;
    this.editWrapperCountryView = editWrapperCountryView;
    this.editWrapperDocNumberView = editWrapperDocNumberView;
    this.fieldsWrapper = fieldsWrapper;
    this.inputBirthView = inputBirthView;
    this.inputCountryView = inputCountryView;
    this.inputDocDateView = inputDocDateView;
    this.inputDocNumberView = inputDocNumberView;
    this.inputDocTypeView = inputDocTypeView;
    this.inputNameView = inputNameView;
    this.inputSurnameView = inputSurnameView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers get the scroll
   * container without casting it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater cannot resolve the root's XML layout parameters
   * against a parent. The result stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentEditUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards.
    // LayoutInflater.inflate returns the parent when it attaches, but bind needs the ScrollView
    // root itself.
    View root = inflater.inflate(R.layout.fragment_edit_user_data, parent, false);
    // If attachToParent is true, parent must be non-null, or this call throws a
    // NullPointerException before any view is bound. The view is added only after inflation and
    // before bind, so a failed bind leaves the view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Passing through bind means a layout missing any required id fails here, at inflation time,
    // rather than later when a field is used.
    return bind(root);
  }

  /**
   * Works on a root that was inflated anywhere, for example by a fragment or by the inflate
   * overloads above. rootView must be a ScrollView, and every id below must exist among its
   * descendants.
   */
  @NonNull
  public static FragmentEditUserDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failing check breaks out of this labeled block, and the successful path returns from
    // inside it. So the code after the block runs only on failure, with id holding the id that was
    // not found.
    missingId: {
      id = R.id.edit_birth_view;
      // findChildViewById is generic, so the assignment casts the found view to the declared type.
      // A view that exists under this id but has another class throws a ClassCastException here,
      // not the NullPointerException below.
      TextInputEditText editBirthView = ViewBindings.findChildViewById(rootView, id);
      if (editBirthView == null) {
        break missingId;
      }

      id = R.id.edit_birth_view_error;
      TextView editBirthViewError = ViewBindings.findChildViewById(rootView, id);
      if (editBirthViewError == null) {
        break missingId;
      }

      // Only the first missing view is reported. For example, if edit_country_view is absent, the
      // two birth lookups succeed, id becomes R.id.edit_country_view, and the break skips every
      // later check. Another missing id further down shows up only once this one is present.
      id = R.id.edit_country_view;
      TextInputEditText editCountryView = ViewBindings.findChildViewById(rootView, id);
      if (editCountryView == null) {
        break missingId;
      }

      id = R.id.edit_country_view_error;
      TextView editCountryViewError = ViewBindings.findChildViewById(rootView, id);
      if (editCountryViewError == null) {
        break missingId;
      }

      id = R.id.edit_doc_date_view_second;
      TextInputEditText editDocDateViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (editDocDateViewSecond == null) {
        break missingId;
      }

      id = R.id.edit_doc_date_wrapper_view;
      RelativeLayout editDocDateWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (editDocDateWrapperView == null) {
        break missingId;
      }

      id = R.id.edit_doc_number_date_view_error_second;
      TextView editDocNumberDateViewErrorSecond = ViewBindings.findChildViewById(rootView, id);
      if (editDocNumberDateViewErrorSecond == null) {
        break missingId;
      }

      id = R.id.edit_doc_number_view;
      TextInputEditText editDocNumberView = ViewBindings.findChildViewById(rootView, id);
      if (editDocNumberView == null) {
        break missingId;
      }

      id = R.id.edit_doc_number_view_format_error;
      TextView editDocNumberViewFormatError = ViewBindings.findChildViewById(rootView, id);
      if (editDocNumberViewFormatError == null) {
        break missingId;
      }

      id = R.id.edit_doc_number_view_view_error;
      TextView editDocNumberViewViewError = ViewBindings.findChildViewById(rootView, id);
      if (editDocNumberViewViewError == null) {
        break missingId;
      }

      id = R.id.edit_doc_type_view;
      TextInputEditText editDocTypeView = ViewBindings.findChildViewById(rootView, id);
      if (editDocTypeView == null) {
        break missingId;
      }

      id = R.id.edit_doc_type_view_error;
      TextView editDocTypeViewError = ViewBindings.findChildViewById(rootView, id);
      if (editDocTypeViewError == null) {
        break missingId;
      }

      id = R.id.edit_email_name_view;
      TextInputEditText editEmailNameView = ViewBindings.findChildViewById(rootView, id);
      if (editEmailNameView == null) {
        break missingId;
      }

      id = R.id.edit_email_view_error;
      TextView editEmailViewError = ViewBindings.findChildViewById(rootView, id);
      if (editEmailViewError == null) {
        break missingId;
      }

      id = R.id.edit_email_wrapper_view;
      RelativeLayout editEmailWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (editEmailWrapperView == null) {
        break missingId;
      }

      id = R.id.edit_input_doc_type_view_wrapper;
      RelativeLayout editInputDocTypeViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (editInputDocTypeViewWrapper == null) {
        break missingId;
      }

      // Expects a TextInputLayout, the same class as the input-prefixed fields, not the
      // TextInputEditText used for the other edit-prefixed fields.
      id = R.id.edit_input_password_view;
      TextInputLayout editInputPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (editInputPasswordView == null) {
        break missingId;
      }

      id = R.id.edit_mid_name_view_error;
      TextView editMidNameViewError = ViewBindings.findChildViewById(rootView, id);
      if (editMidNameViewError == null) {
        break missingId;
      }

      id = R.id.edit_middle_name_view;
      TextInputEditText editMiddleNameView = ViewBindings.findChildViewById(rootView, id);
      if (editMiddleNameView == null) {
        break missingId;
      }

      id = R.id.edit_middle_wrapper_view;
      RelativeLayout editMiddleWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (editMiddleWrapperView == null) {
        break missingId;
      }

      id = R.id.edit_mobile_name_view;
      TextInputEditText editMobileNameView = ViewBindings.findChildViewById(rootView, id);
      if (editMobileNameView == null) {
        break missingId;
      }

      id = R.id.edit_mobile_view_error;
      TextView editMobileViewError = ViewBindings.findChildViewById(rootView, id);
      if (editMobileViewError == null) {
        break missingId;
      }

      id = R.id.edit_mobile_wrapper_view;
      RelativeLayout editMobileWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (editMobileWrapperView == null) {
        break missingId;
      }

      id = R.id.edit_name_view;
      TextInputEditText editNameView = ViewBindings.findChildViewById(rootView, id);
      if (editNameView == null) {
        break missingId;
      }

      id = R.id.edit_name_view_error;
      TextView editNameViewError = ViewBindings.findChildViewById(rootView, id);
      if (editNameViewError == null) {
        break missingId;
      }

      id = R.id.edit_name_wrapper_view;
      RelativeLayout editNameWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (editNameWrapperView == null) {
        break missingId;
      }

      id = R.id.edit_password_again_name_view;
      TextInputEditText editPasswordAgainNameView = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordAgainNameView == null) {
        break missingId;
      }

      id = R.id.edit_password_again_view_error;
      TextView editPasswordAgainViewError = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordAgainViewError == null) {
        break missingId;
      }

      id = R.id.edit_password_again_wrapper_view;
      RelativeLayout editPasswordAgainWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordAgainWrapperView == null) {
        break missingId;
      }

      id = R.id.edit_password_view;
      TextInputEditText editPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordView == null) {
        break missingId;
      }

      id = R.id.edit_password_view_error;
      TextView editPasswordViewError = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordViewError == null) {
        break missingId;
      }

      id = R.id.edit_password_wrapper_view;
      RelativeLayout editPasswordWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordWrapperView == null) {
        break missingId;
      }

      id = R.id.edit_save_button;
      Button editSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (editSaveButton == null) {
        break missingId;
      }

      id = R.id.edit_surname_view;
      TextInputEditText editSurnameView = ViewBindings.findChildViewById(rootView, id);
      if (editSurnameView == null) {
        break missingId;
      }

      id = R.id.edit_surname_view_error;
      TextView editSurnameViewError = ViewBindings.findChildViewById(rootView, id);
      if (editSurnameViewError == null) {
        break missingId;
      }

      id = R.id.edit_surname_wrapper_view;
      RelativeLayout editSurnameWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (editSurnameWrapperView == null) {
        break missingId;
      }

      id = R.id.edit_wrapper_birth_view;
      RelativeLayout editWrapperBirthView = ViewBindings.findChildViewById(rootView, id);
      if (editWrapperBirthView == null) {
        break missingId;
      }

      id = R.id.edit_wrapper_country_view;
      RelativeLayout editWrapperCountryView = ViewBindings.findChildViewById(rootView, id);
      if (editWrapperCountryView == null) {
        break missingId;
      }

      id = R.id.edit_wrapper_doc_number_view;
      RelativeLayout editWrapperDocNumberView = ViewBindings.findChildViewById(rootView, id);
      if (editWrapperDocNumberView == null) {
        break missingId;
      }

      id = R.id.fields_wrapper;
      LinearLayout fieldsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fieldsWrapper == null) {
        break missingId;
      }

      id = R.id.input_birth_view;
      TextInputLayout inputBirthView = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthView == null) {
        break missingId;
      }

      id = R.id.input_country_view;
      TextInputLayout inputCountryView = ViewBindings.findChildViewById(rootView, id);
      if (inputCountryView == null) {
        break missingId;
      }

      id = R.id.input_doc_date_view;
      TextInputLayout inputDocDateView = ViewBindings.findChildViewById(rootView, id);
      if (inputDocDateView == null) {
        break missingId;
      }

      id = R.id.input_doc_number_view;
      TextInputLayout inputDocNumberView = ViewBindings.findChildViewById(rootView, id);
      if (inputDocNumberView == null) {
        break missingId;
      }

      id = R.id.input_doc_type_view;
      TextInputLayout inputDocTypeView = ViewBindings.findChildViewById(rootView, id);
      if (inputDocTypeView == null) {
        break missingId;
      }

      id = R.id.input_name_view;
      TextInputLayout inputNameView = ViewBindings.findChildViewById(rootView, id);
      if (inputNameView == null) {
        break missingId;
      }

      // This is the last required lookup. Once it finds a view, every local here is known to be
      // non-null, which the constructor's @NonNull parameters rely on.
      id = R.id.input_surname_view;
      TextInputLayout inputSurnameView = ViewBindings.findChildViewById(rootView, id);
      if (inputSurnameView == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all child lookups have succeeded. A root of another
      // class therefore fails with a ClassCastException, and only when all the children were
      // found.
      return new FragmentEditUserDataBinding((ScrollView) rootView, editBirthView,
          editBirthViewError, editCountryView, editCountryViewError, editDocDateViewSecond,
          editDocDateWrapperView, editDocNumberDateViewErrorSecond, editDocNumberView,
          editDocNumberViewFormatError, editDocNumberViewViewError, editDocTypeView,
          editDocTypeViewError, editEmailNameView, editEmailViewError, editEmailWrapperView,
          editInputDocTypeViewWrapper, editInputPasswordView, editMidNameViewError,
          editMiddleNameView, editMiddleWrapperView, editMobileNameView, editMobileViewError,
          editMobileWrapperView, editNameView, editNameViewError, editNameWrapperView,
          editPasswordAgainNameView, editPasswordAgainViewError, editPasswordAgainWrapperView,
          editPasswordView, editPasswordViewError, editPasswordWrapperView, editSaveButton,
          editSurnameView, editSurnameViewError, editSurnameWrapperView, editWrapperBirthView,
          editWrapperCountryView, editWrapperDocNumberView, fieldsWrapper, inputBirthView,
          inputCountryView, inputDocDateView, inputDocNumberView, inputDocTypeView, inputNameView,
          inputSurnameView);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry. For example, a failure at the country field reports a name ending in
    // id/edit_country_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout with a required view missing must catch
    // NullPointerException, since this is the only exception bind itself throws for a missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
