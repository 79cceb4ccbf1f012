/*
 * Binds the views of the passenger item layout to typed final fields, so callers reach each input,
 * error label and wrapper without doing their own id lookups. Callers either inflate the layout,
 * which then runs bind on the new root, or pass an already inflated root straight to bind. bind
 * resolves every required id under that root in a fixed order and wraps the included loyalty hint
 * view in its own nested binding. Only then does it call the private constructor. The first id
 * that is not found aborts the whole bind with an exception naming that id, and getRoot returns
 * the RelativeLayout the binding was built from.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talledor.R;

/**
 * Holds only references to views found at bind time and keeps no other state. Every field is final
 * and is filled from a lookup that bind has already null-checked, so each field stays non-null for
 * the life of the object. The views belong to the hierarchy they were inflated into; this class
 * neither creates them after bind nor releases them.
 */
public final class ItemPassengerViewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns this, and when built by bind
   * it is the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ShimmerFrameLayout addContactsShimmer;

  @NonNull
  public final TextInputEditText birthView;

  @NonNull
  public final TextView birthViewError;

  @NonNull
  public final TextInputEditText countryView;

  @NonNull
  public final TextView countryViewError;

  @NonNull
  public final TextInputEditText docCountryCustomView;

  @NonNull
  public final TextInputEditText docDateView;

  @NonNull
  public final RelativeLayout docDateWrapperView;

  @NonNull
  public final TextView docNumberDateViewError;

  @NonNull
  public final TextInputEditText docNumberView;

  @NonNull
  public final TextView docNumberViewFormatError;

  @NonNull
  public final TextView docNumberViewViewError;

  @NonNull
  public final TextInputEditText docTypeView;

  @NonNull
  public final TextView docTypeViewError;

  @NonNull
  public final RadioButton femaleView;

  @NonNull
  public final View ffDividerView;

  @NonNull
  public final TextInputEditText ffNumberView;

  @NonNull
  public final TextView ffNumberViewFormatError;

  /**
   * The TextInputLayout fields are looked up under their own ids, separately from the
   * TextInputEditText fields with matching names; bind does not check how the two are nested.
   */
  @NonNull
  public final TextInputLayout inputBirthView;

  @NonNull
  public final TextInputLayout inputCountryView;

  @NonNull
  public final TextInputLayout inputDocCountryCustomView;

  @NonNull
  public final TextInputLayout inputDocDateView;

  @NonNull
  public final TextInputLayout inputDocNumberView;

  @NonNull
  public final TextInputLayout inputDocTypeView;

  @NonNull
  public final TextInputLayout inputFfNumberView;

  @NonNull
  public final TextInputLayout inputNameView;

  @NonNull
  public final TextInputLayout inputSurnameView;

  @NonNull
  public final LinearLayout itemSpecialService;

  /**
   * Typed as plain View, so bind only requires that a view with this id exists, not that it has
   * any particular class.
   */
  @NonNull
  public final View layoutBirthView;

  @NonNull
  public final View layoutCountryView;

  @NonNull
  public final View layoutDocDateView;

  @NonNull
  public final View layoutDocTypeView;

  /**
   * Not a raw view: bind wraps the included loyalty hint view with LayoutLoyaltyHintBinding.bind,
   * so its children are reached through this nested binding.
   */
  @NonNull
  public final LayoutLoyaltyHintBinding loyaltyCardHint;

  @NonNull
  public final RadioButton maleView;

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
  public final TextView passengerAddView;

  @NonNull
  public final TextView passengerClearView;

  @NonNull
  public final TextView passengerTypeView;

  /**
   * Unlike the other public fields, this one is not looked up by id; bind fills it with the root
   * itself, so it is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView specialServiceText;

  @NonNull
  public final View statusFake;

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
  public final RelativeLayout wrapperDocCountryCustomView;

  @NonNull
  public final RelativeLayout wrapperDocNumberView;

  @NonNull
  public final RelativeLayout wrapperFfNumberView;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup succeeded.
   * The argument order at that call must match this parameter order exactly, because many
   * parameters share a type and a swap would still compile.
   */
  private ItemPassengerViewBinding(@NonNull RelativeLayout rootView_,
      @NonNull ShimmerFrameLayout addContactsShimmer, @NonNull TextInputEditText birthView,
      @NonNull TextView birthViewError, @NonNull TextInputEditText countryView,
      @NonNull TextView countryViewError, @NonNull TextInputEditText docCountryCustomView,
      @NonNull TextInputEditText docDateView, @NonNull RelativeLayout docDateWrapperView,
      @NonNull TextView docNumberDateViewError, @NonNull TextInputEditText docNumberView,
      @NonNull TextView docNumberViewFormatError, @NonNull TextView docNumberViewViewError,
      @NonNull TextInputEditText docTypeView, @NonNull TextView docTypeViewError,
      @NonNull RadioButton femaleView, @NonNull View ffDividerView,
      @NonNull TextInputEditText ffNumberView, @NonNull TextView ffNumberViewFormatError,
      @NonNull TextInputLayout inputBirthView, @NonNull TextInputLayout inputCountryView,
      @NonNull TextInputLayout inputDocCountryCustomView,
      @NonNull TextInputLayout inputDocDateView, @NonNull TextInputLayout inputDocNumberView,
      @NonNull TextInputLayout inputDocTypeView, @NonNull TextInputLayout inputFfNumberView,
      @NonNull TextInputLayout inputNameView, @NonNull TextInputLayout inputSurnameView,
      @NonNull LinearLayout itemSpecialService, @NonNull View layoutBirthView,
      @NonNull View layoutCountryView, @NonNull View layoutDocDateView,
      @NonNull View layoutDocTypeView, @NonNull LayoutLoyaltyHintBinding loyaltyCardHint,
      @NonNull RadioButton maleView, @NonNull TextView midNameViewError,
      @NonNull TextInputEditText middleNameView, @NonNull RelativeLayout middleWrapperView,
      @NonNull TextInputEditText nameView, @NonNull TextView nameViewError,
      @NonNull RelativeLayout nameWrapperView, @NonNull TextView passengerAddView,
      @NonNull TextView passengerClearView, @NonNull TextView passengerTypeView,
      @NonNull RelativeLayout rootView, @NonNull TextView specialServiceText,
      @NonNull View statusFake, @NonNull TextInputEditText surnameView,
      @NonNull TextView surnameViewError, @NonNull RelativeLayout surnameWrapperView,
      @NonNull RelativeLayout wrapperBirthView, @NonNull RelativeLayout wrapperCountryView,
      @NonNull RelativeLayout wrapperDocCountryCustomView,
      @NonNull RelativeLayout wrapperDocNumberView, @NonNull RelativeLayout wrapperFfNumberView) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // null-checked each value first.
    this.rootView_ = rootView_;
    this.addContactsShimmer = addContactsShimmer;
    this.birthView = birthView;
    this.birthViewError = birthViewError;
    this.countryView = countryView;
    this.countryViewError = countryViewError;
    this.docCountryCustomView = docCountryCustomView;
    this.docDateView = docDateView;
    this.docDateWrapperView = docDateWrapperView;
    this.docNumberDateViewError = docNumberDateViewError;
    this.docNumberView = docNumberView;
    this.docNumberViewFormatError = docNumberViewFormatError;
    this.docNumberViewViewError = docNumberViewViewError;
    this.docTypeView = docTypeView;
    this.docTypeViewError = docTypeViewError;
    this.femaleView = femaleView;
    this.ffDividerView = ffDividerView;
    this.ffNumberView = ffNumberView;
    this.ffNumberViewFormatError = ffNumberViewFormatError;
    this.inputBirthView = inputBirthView;
    this.inputCountryView = inputCountryView;
    this.inputDocCountryCustomView = inputDocCountryCustomView;
    this.inputDocDateView = inputDocDateView;
    this.inputDocNumberView = inputDocNumberView;
    this.inputDocTypeView = inputDocTypeView;
    this.inputFfNumberView = inputFfNumberView;
    this.inputNameView = inputNameView;
    this.inputSurnameView = inputSurnameView;
    this.itemSpecialService = itemSpecialService;
    this.layoutBirthView = layoutBirthView;
    this.layoutCountryView = layoutCountryView;
    this.layoutDocDateView = layoutDocDateView;
    this.layoutDocTypeView = layoutDocTypeView;
    this.loyaltyCardHint = loyaltyCardHint;
    this.maleView = maleView;
    this.midNameViewError = midNameViewError;
    this.middleNameView = middleNameView;
    this.middleWrapperView = middleWrapperView;
    this.nameView = nameView;
    this.nameViewError = nameViewError;
    this.nameWrapperView = nameWrapperView;
    this.passengerAddView = passengerAddView;
    this.passengerClearView = passengerClearView;
    this.passengerTypeView = passengerTypeView;
    this.rootView = rootView;
    this.specialServiceText = specialServiceText;
    this.statusFake = statusFake;
    this.surnameView = surnameView;
    this.surnameViewError = surnameViewError;
    this.surnameWrapperView = surnameWrapperView;
    this.wrapperBirthView = wrapperBirthView;
    this.wrapperCountryView = wrapperCountryView;
    this.wrapperDocCountryCustomView = wrapperDocCountryCustomView;
    this.wrapperDocNumberView = wrapperDocNumberView;
    this.wrapperFfNumberView = wrapperFfNumberView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast to use the
   * root as its real class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root is left detached and no parent is offered for building
   * its layout params.
   */
  @NonNull
  public static ItemPassengerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemPassengerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still saying false lets the inflater build layout params for the root
    // that suit parent. Attaching is then done separately with addView.
    View root = inflater.inflate(R.layout.item_passenger_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate; it inflates nothing and changes
   * no view, it only finds, checks and casts.
   */
  @NonNull
  public static ItemPassengerViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the code after it, which reports the id.
    // Full success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in alphabetical order of field names, so when several views are missing, the
      // one reported is the first in this order. For example, with both birth_view and name_view
      // absent, the message names birth_view.
      id = R.id.add_contacts_shimmer;
      // findChildViewById is generic, so assigning its result to this typed local casts it. A view
      // of the wrong class under this id fails with ClassCastException here instead of being
      // reported as missing.
      ShimmerFrameLayout addContactsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (addContactsShimmer == null) {
        break missingId;
      }

      id = R.id.birth_view;
      TextInputEditText birthView = ViewBindings.findChildViewById(rootView, id);
      if (birthView == null) {
        break missingId;
      }

      // Error labels are required just like the inputs: a layout without one of them fails bind
      // entirely rather than leaving that field unset.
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

      id = R.id.doc_country_custom_view;
      TextInputEditText docCountryCustomView = ViewBindings.findChildViewById(rootView, id);
      if (docCountryCustomView == null) {
        break missingId;
      }

      id = R.id.doc_date_view;
      TextInputEditText docDateView = ViewBindings.findChildViewById(rootView, id);
      if (docDateView == null) {
        break missingId;
      }

      id = R.id.doc_date_wrapper_view;
      RelativeLayout docDateWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (docDateWrapperView == null) {
        break missingId;
      }

      id = R.id.doc_number_date_view_error;
      TextView docNumberDateViewError = ViewBindings.findChildViewById(rootView, id);
      if (docNumberDateViewError == null) {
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

      id = R.id.female_view;
      RadioButton femaleView = ViewBindings.findChildViewById(rootView, id);
      if (femaleView == null) {
        break missingId;
      }

      id = R.id.ff_divider_view;
      // Only the presence of this view is checked, since the target type is plain View and no
      // narrowing cast takes place.
      View ffDividerView = ViewBindings.findChildViewById(rootView, id);
      if (ffDividerView == null) {
        break missingId;
      }

      id = R.id.ff_number_view;
      TextInputEditText ffNumberView = ViewBindings.findChildViewById(rootView, id);
      if (ffNumberView == null) {
        break missingId;
      }

      id = R.id.ff_number_view_format_error;
      TextView ffNumberViewFormatError = ViewBindings.findChildViewById(rootView, id);
      if (ffNumberViewFormatError == null) {
        break missingId;
      }

      // Each TextInputLayout id is resolved independently from the TextInputEditText ids above, so
      // both kinds of id must be present in the layout for bind to succeed.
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

      id = R.id.input_doc_country_custom_view;
      TextInputLayout inputDocCountryCustomView = ViewBindings.findChildViewById(rootView, id);
      if (inputDocCountryCustomView == null) {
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

      id = R.id.input_ff_number_view;
      TextInputLayout inputFfNumberView = ViewBindings.findChildViewById(rootView, id);
      if (inputFfNumberView == null) {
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

      id = R.id.layout_birth_view;
      View layoutBirthView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthView == null) {
        break missingId;
      }

      id = R.id.layout_country_view;
      View layoutCountryView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryView == null) {
        break missingId;
      }

      id = R.id.layout_doc_date_view;
      View layoutDocDateView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocDateView == null) {
        break missingId;
      }

      id = R.id.layout_doc_type_view;
      View layoutDocTypeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocTypeView == null) {
        break missingId;
      }

      id = R.id.loyalty_card_hint;
      // Found as a plain View and null-checked like the others before being handed to the nested
      // binding.
      View loyaltyCardHint = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardHint == null) {
        break missingId;
      }
      // The nested bind runs before the lookups below, so anything it throws surfaces before any
      // later missing id is checked, and the nested binding object, not the raw view, is what the
      // constructor receives.
      LayoutLoyaltyHintBinding binding_loyaltyCardHint = LayoutLoyaltyHintBinding.bind(loyaltyCardHint);

      id = R.id.male_view;
      RadioButton maleView = ViewBindings.findChildViewById(rootView, id);
      if (maleView == null) {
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

      id = R.id.passenger_add_view;
      TextView passengerAddView = ViewBindings.findChildViewById(rootView, id);
      if (passengerAddView == null) {
        break missingId;
      }

      id = R.id.passenger_clear_view;
      TextView passengerClearView = ViewBindings.findChildViewById(rootView, id);
      if (passengerClearView == null) {
        break missingId;
      }

      id = R.id.passenger_type_view;
      TextView passengerTypeView = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeView == null) {
        break missingId;
      }

      // No lookup here: the root itself fills the rootView field, cast at its alphabetical place
      // among the lookups. A root that is not a RelativeLayout throws ClassCastException at this
      // point, after the earlier lookups have passed but before the later ones run.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.special_service_text;
      TextView specialServiceText = ViewBindings.findChildViewById(rootView, id);
      if (specialServiceText == null) {
        break missingId;
      }

      id = R.id.status_fake;
      View statusFake = ViewBindings.findChildViewById(rootView, id);
      if (statusFake == null) {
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

      id = R.id.wrapper_doc_country_custom_view;
      RelativeLayout wrapperDocCountryCustomView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDocCountryCustomView == null) {
        break missingId;
      }

      id = R.id.wrapper_doc_number_view;
      RelativeLayout wrapperDocNumberView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDocNumberView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every lookup above found its view.
      id = R.id.wrapper_ff_number_view;
      RelativeLayout wrapperFfNumberView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFfNumberView == null) {
        break missingId;
      }

      // The root is passed twice: once as the cast rootView for rootView_, and once as the local
      // rootView_ for the public rootView field. Both fields therefore get the same object, and
      // the arguments must stay in the constructor's parameter order.
      return new ItemPassengerViewBinding((RelativeLayout) rootView, addContactsShimmer, birthView,
          birthViewError, countryView, countryViewError, docCountryCustomView, docDateView,
          docDateWrapperView, docNumberDateViewError, docNumberView, docNumberViewFormatError,
          docNumberViewViewError, docTypeView, docTypeViewError, femaleView, ffDividerView,
          ffNumberView, ffNumberViewFormatError, inputBirthView, inputCountryView,
          inputDocCountryCustomView, inputDocDateView, inputDocNumberView, inputDocTypeView,
          inputFfNumberView, inputNameView, inputSurnameView, itemSpecialService, layoutBirthView,
          layoutCountryView, layoutDocDateView, layoutDocTypeView, binding_loyaltyCardHint, maleView,
          midNameViewError, middleNameView, middleWrapperView, nameView, nameViewError, nameWrapperView,
          passengerAddView, passengerClearView, passengerTypeView, rootView_, specialServiceText,
          statusFake, surnameView, surnameViewError, surnameWrapperView, wrapperBirthView,
          wrapperCountryView, wrapperDocCountryCustomView, wrapperDocNumberView, wrapperFfNumberView);
    }
    // Reached only by a break, with id still set to the lookup that failed. getResourceName turns
    // it into the full package:type/entry form, so the name ends in id/ followed by the entry, for
    // example id/birth_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
