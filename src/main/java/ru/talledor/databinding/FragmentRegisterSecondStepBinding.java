/*
 * Binds the fragment_register_second_step layout to 37 typed, final child-view fields plus a
 * ScrollView root. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves each required id in turn and builds the instance through the private constructor only
 * when every lookup succeeded; otherwise it throws with the resource name of the first id it could
 * not find. The class holds no other state, keeping no reference to the inflater or the parent, so
 * a binding is only a set of references into one inflated tree.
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
 * Instances come only from bind because the constructor is private; fields are final and set once,
 * so a binding cannot be repointed at a different tree.
 */
public final class FragmentRegisterSecondStepBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; its ScrollView type is enforced by the cast in bind, not by any
   * of the id lookups.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText birthView;

  @NonNull
  public final TextView birthViewError;

  @NonNull
  public final TextInputEditText countryView;

  @NonNull
  public final TextView countryViewError;

  @NonNull
  public final TextInputEditText docDateViewSecond;

  @NonNull
  public final RelativeLayout docDateWrapperView;

  @NonNull
  public final TextView docNumberDateViewErrorSecond;

  @NonNull
  public final TextInputEditText docNumberView;

  /**
   * docNumberViewFormatError and docNumberViewViewError are two distinct TextViews bound to
   * separate ids, so a caller can change one without affecting the other.
   */
  @NonNull
  public final TextView docNumberViewFormatError;

  @NonNull
  public final TextView docNumberViewViewError;

  @NonNull
  public final TextInputEditText docTypeView;

  @NonNull
  public final TextView docTypeViewError;

  /**
   * Typed as plain View, so bind accepts any view class for ff_divider_view; it is the only lookup
   * in bind that cannot fail with a ClassCastException.
   */
  @NonNull
  public final View ffDividerView;

  /**
   * fields_wrapper is looked up only under this binding's own root, so a view with the same id in
   * another inflated tree is never picked up.
   */
  @NonNull
  public final LinearLayout fieldsWrapper;

  /**
   * Fields whose names start with input are typed TextInputLayout, separate from the
   * TextInputEditText fields; bind requires each of them under its own id.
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

  @NonNull
  public final LinearLayout itemSpecialService;

  @NonNull
  public final TextView midNameViewError;

  @NonNull
  public final TextInputEditText middleNameView;

  @NonNull
  public final RelativeLayout middleWrapperView;

  @NonNull
  public final TextInputEditText nameView;

  @NonNull
  public final TextView nameViewError;

  @NonNull
  public final RelativeLayout nameWrapperView;

  @NonNull
  public final Button registerFinishButton;

  @NonNull
  public final TextView rulesTextRegister;

  @NonNull
  public final TextView specialServiceText;

  @NonNull
  public final TextInputEditText surnameView;

  @NonNull
  public final TextView surnameViewError;

  @NonNull
  public final RelativeLayout surnameWrapperView;

  @NonNull
  public final RelativeLayout wrapperBirthView;

  @NonNull
  public final RelativeLayout wrapperCountryView;

  @NonNull
  public final RelativeLayout wrapperDocNumberView;

  /**
   * Takes 38 arguments in the same order bind passes them; swapping two parameters of the same
   * type, such as two TextView or RelativeLayout ones, would still compile but bind views to the
   * wrong fields.
   */
  private FragmentRegisterSecondStepBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText birthView, @NonNull TextView birthViewError,
      @NonNull TextInputEditText countryView, @NonNull TextView countryViewError,
      @NonNull TextInputEditText docDateViewSecond, @NonNull RelativeLayout docDateWrapperView,
      @NonNull TextView docNumberDateViewErrorSecond, @NonNull TextInputEditText docNumberView,
      @NonNull TextView docNumberViewFormatError, @NonNull TextView docNumberViewViewError,
      @NonNull TextInputEditText docTypeView, @NonNull TextView docTypeViewError,
      @NonNull View ffDividerView, @NonNull LinearLayout fieldsWrapper,
      @NonNull TextInputLayout inputBirthView, @NonNull TextInputLayout inputCountryView,
      @NonNull TextInputLayout inputDocDateView, @NonNull TextInputLayout inputDocNumberView,
      @NonNull TextInputLayout inputDocTypeView, @NonNull TextInputLayout inputNameView,
      @NonNull TextInputLayout inputSurnameView, @NonNull LinearLayout itemSpecialService,
      @NonNull TextView midNameViewError, @NonNull TextInputEditText middleNameView,
      @NonNull RelativeLayout middleWrapperView, @NonNull TextInputEditText nameView,
      @NonNull TextView nameViewError, @NonNull RelativeLayout nameWrapperView,
      @NonNull Button registerFinishButton, @NonNull TextView rulesTextRegister,
      @NonNull TextView specialServiceText, @NonNull TextInputEditText surnameView,
      @NonNull TextView surnameViewError, @NonNull RelativeLayout surnameWrapperView,
      @NonNull RelativeLayout wrapperBirthView, @NonNull RelativeLayout wrapperCountryView,
      @NonNull RelativeLayout wrapperDocNumberView) {
    // Plain assignments with no checks; the values are non-null only because bind tested each one
    // before calling.
    this.rootView = rootView;
    this.birthView = birthView;
    this.birthViewError = birthViewError;
    this.countryView = countryView;
    this.countryViewError = countryViewError;
    this.docDateViewSecond = docDateViewSecond;
    this.docDateWrapperView = docDateWrapperView;
    this.docNumberDateViewErrorSecond = docNumberDateViewErrorSecond;
    this.docNumberView = docNumberView;
    this.docNumberViewFormatError = docNumberViewFormatError;
    this.docNumberViewViewError = docNumberViewViewError;
    this.docTypeView = docTypeView;
    this.docTypeViewError = docTypeViewError;
    this.ffDividerView = ffDividerView;
    this.fieldsWrapper = fieldsWrapper;
    this.inputBirthView = inputBirthView;
    this.inputCountryView = inputCountryView;
    this.inputDocDateView = inputDocDateView;
    this.inputDocNumberView = inputDocNumberView;
    this.inputDocTypeView = inputDocTypeView;
    this.inputNameView = inputNameView;
    this.inputSurnameView = inputSurnameView;
    this.itemSpecialService = itemSpecialService;
    this.midNameViewError = midNameViewError;
    this.middleNameView = middleNameView;
    this.middleWrapperView = middleWrapperView;
    this.nameView = nameView;
    this.nameViewError = nameViewError;
    this.nameWrapperView = nameWrapperView;
    this.registerFinishButton = registerFinishButton;
    this.rulesTextRegister = rulesTextRegister;
    this.specialServiceText = specialServiceText;
    this.surnameView = surnameView;
    this.surnameViewError = surnameViewError;
    this.surnameWrapperView = surnameWrapperView;
    this.wrapperBirthView = wrapperBirthView;
    this.wrapperCountryView = wrapperCountryView;
    this.wrapperDocNumberView = wrapperDocNumberView;
  }

  /**
   * Overrides ViewBinding.getRoot with the covariant ScrollView type and returns the view that
   * bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container
   * and must be added by the caller.
   */
  @NonNull
  public static FragmentRegisterSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself; a non-null
    // parent is used only to produce layout parameters, and attaching is done explicitly on the
    // next line.
    View root = inflater.inflate(R.layout.fragment_register_second_step, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, since parent is not
    // checked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the root has already
    // been added to parent when the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the listed ids, so it can also wrap a tree inflated
   * elsewhere, as long as that tree's root is a ScrollView.
   */
  @NonNull
  public static FragmentRegisterSecondStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the shared error path; because id is
    // reassigned before each lookup, it holds the id that was just tried, and the order here
    // decides which missing view is reported.
    missingId: {
      id = R.id.birth_view;
      // findChildViewById returns null for an absent id, which leads to the break; a view with
      // this id but of another class does not become null and instead fails with a
      // ClassCastException at this assignment.
      TextInputEditText birthView = ViewBindings.findChildViewById(rootView, id);
      if (birthView == null) {
        break missingId;
      }

      id = R.id.birth_view_error;
      TextView birthViewError = ViewBindings.findChildViewById(rootView, id);
      if (birthViewError == null) {
        break missingId;
      }

      id = R.id.country_view;
      TextInputEditText countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.country_view_error;
      TextView countryViewError = ViewBindings.findChildViewById(rootView, id);
      if (countryViewError == null) {
        break missingId;
      }

      id = R.id.doc_date_view_second;
      TextInputEditText docDateViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (docDateViewSecond == null) {
        break missingId;
      }

      id = R.id.doc_date_wrapper_view;
      RelativeLayout docDateWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (docDateWrapperView == null) {
        break missingId;
      }

      id = R.id.doc_number_date_view_error_second;
      TextView docNumberDateViewErrorSecond = ViewBindings.findChildViewById(rootView, id);
      if (docNumberDateViewErrorSecond == null) {
        break missingId;
      }

      id = R.id.doc_number_view;
      TextInputEditText docNumberView = ViewBindings.findChildViewById(rootView, id);
      if (docNumberView == null) {
        break missingId;
      }

      id = R.id.doc_number_view_format_error;
      TextView docNumberViewFormatError = ViewBindings.findChildViewById(rootView, id);
      if (docNumberViewFormatError == null) {
        break missingId;
      }

      id = R.id.doc_number_view_view_error;
      TextView docNumberViewViewError = ViewBindings.findChildViewById(rootView, id);
      if (docNumberViewViewError == null) {
        break missingId;
      }

      id = R.id.doc_type_view;
      TextInputEditText docTypeView = ViewBindings.findChildViewById(rootView, id);
      if (docTypeView == null) {
        break missingId;
      }

      id = R.id.doc_type_view_error;
      TextView docTypeViewError = ViewBindings.findChildViewById(rootView, id);
      if (docTypeViewError == null) {
        break missingId;
      }

      id = R.id.ff_divider_view;
      View ffDividerView = ViewBindings.findChildViewById(rootView, id);
      if (ffDividerView == null) {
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

      id = R.id.input_surname_view;
      TextInputLayout inputSurnameView = ViewBindings.findChildViewById(rootView, id);
      if (inputSurnameView == null) {
        break missingId;
      }

      id = R.id.item_special_service;
      LinearLayout itemSpecialService = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecialService == null) {
        break missingId;
      }

      id = R.id.mid_name_view_error;
      TextView midNameViewError = ViewBindings.findChildViewById(rootView, id);
      if (midNameViewError == null) {
        break missingId;
      }

      id = R.id.middle_name_view;
      TextInputEditText middleNameView = ViewBindings.findChildViewById(rootView, id);
      if (middleNameView == null) {
        break missingId;
      }

      id = R.id.middle_wrapper_view;
      RelativeLayout middleWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (middleWrapperView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextInputEditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.name_view_error;
      TextView nameViewError = ViewBindings.findChildViewById(rootView, id);
      if (nameViewError == null) {
        break missingId;
      }

      id = R.id.name_wrapper_view;
      RelativeLayout nameWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapperView == null) {
        break missingId;
      }

      id = R.id.register_finish_button;
      Button registerFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (registerFinishButton == null) {
        break missingId;
      }

      id = R.id.rules_text_register;
      TextView rulesTextRegister = ViewBindings.findChildViewById(rootView, id);
      if (rulesTextRegister == null) {
        break missingId;
      }

      id = R.id.special_service_text;
      TextView specialServiceText = ViewBindings.findChildViewById(rootView, id);
      if (specialServiceText == null) {
        break missingId;
      }

      id = R.id.surname_view;
      TextInputEditText surnameView = ViewBindings.findChildViewById(rootView, id);
      if (surnameView == null) {
        break missingId;
      }

      id = R.id.surname_view_error;
      TextView surnameViewError = ViewBindings.findChildViewById(rootView, id);
      if (surnameViewError == null) {
        break missingId;
      }

      id = R.id.surname_wrapper_view;
      RelativeLayout surnameWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (surnameWrapperView == null) {
        break missingId;
      }

      id = R.id.wrapper_birth_view;
      RelativeLayout wrapperBirthView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperBirthView == null) {
        break missingId;
      }

      id = R.id.wrapper_country_view;
      RelativeLayout wrapperCountryView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCountryView == null) {
        break missingId;
      }

      // Last lookup in the chain; once it passes, every local above is non-null and can be handed
      // to the constructor.
      id = R.id.wrapper_doc_number_view;
      RelativeLayout wrapperDocNumberView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDocNumberView == null) {
        break missingId;
      }

      // Reached only after all 37 lookups returned non-null; the ScrollView cast throws a
      // ClassCastException if the root is another view class, even when every child was found.
      return new FragmentRegisterSecondStepBinding((ScrollView) rootView, birthView, birthViewError,
          countryView, countryViewError, docDateViewSecond, docDateWrapperView,
          docNumberDateViewErrorSecond, docNumberView, docNumberViewFormatError,
          docNumberViewViewError, docTypeView, docTypeViewError, ffDividerView, fieldsWrapper,
          inputBirthView, inputCountryView, inputDocDateView, inputDocNumberView, inputDocTypeView,
          inputNameView, inputSurnameView, itemSpecialService, midNameViewError, middleNameView,
          middleWrapperView, nameView, nameViewError, nameWrapperView, registerFinishButton,
          rulesTextRegister, specialServiceText, surnameView, surnameViewError, surnameWrapperView,
          wrapperBirthView, wrapperCountryView, wrapperDocNumberView);
    }
    // For example, if doc_type_view and surname_view are both absent, doc_type_view is looked up
    // first, so id holds it and the message ends with a name of the form package:id/doc_type_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means inflate and bind never hand out a binding with an
    // unset field, which keeps the @NonNull field annotations true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
