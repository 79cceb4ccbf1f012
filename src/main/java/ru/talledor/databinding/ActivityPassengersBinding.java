/*
 * Binds the views of the activity_passengers layout to typed final fields, so callers reach them
 * without their own lookups. A binding comes from either inflate overload, which inflates the
 * layout and hands the new root to bind, or from passing an already inflated root straight to
 * bind. bind resolves every required id under that root in a fixed order and wraps the two
 * included layouts in their own binding types. It builds the object only when every lookup
 * succeeds, and otherwise throws naming the first id it could not find.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.apptik.widget.MultiSlider;

import ru.talledor.R;

/**
 * Implements ViewBinding, whose one required method is getRoot; every field is final and is set
 * once, by the private constructor.
 */
public final class ActivityPassengersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills both this and the public rootView field from the same
   * NestedScrollView, so the two always hold one object.
   */
  @NonNull
  private final NestedScrollView root;

  /**
   * Binding for the included layout found under auto_complete_advice, built by
   * ItemMenuAutocompliteAdviceBinding.bind; the views inside that include are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final ItemMenuAutocompliteAdviceBinding autoCompleteAdvice;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final Button buttonPriceService;

  @NonNull
  public final CheckBox checkboxRegisterPassenger;

  @NonNull
  public final ConstraintLayout clWrapperFixedPrice;

  @NonNull
  public final RecyclerView confirmClickList;

  @NonNull
  public final TextView confirmDetailButton;

  @NonNull
  public final RecyclerView confirmList;

  @NonNull
  public final TextView documentAlert;

  /**
   * Binding for the view found under included_contacts, wrapped through LayoutContactsBinding.bind
   * in the same way as autoCompleteAdvice.
   */
  @NonNull
  public final LayoutContactsBinding includedContacts;

  @NonNull
  public final ConstraintLayout loyalWrap;

  @NonNull
  public final TextView loyaltyDescription;

  @NonNull
  public final EditText loyaltyEditText;

  @NonNull
  public final TextView loyaltyMaxSum;

  @NonNull
  public final MultiSlider loyaltySlider;

  @NonNull
  public final TextView loyaltyTitle;

  @NonNull
  public final ConstraintLayout loyaltyWrapper;

  @NonNull
  public final TextView loyaltyZero;

  @NonNull
  public final LinearLayout mainWrapper;

  @NonNull
  public final RecyclerView passengerList;

  /**
   * Same NestedScrollView as root, because bind passes two casts of one view; this one is public,
   * while root is reached through getRoot.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView tvFixedPriceRules;

  private ActivityPassengersBinding(@NonNull NestedScrollView root,
      @NonNull ItemMenuAutocompliteAdviceBinding autoCompleteAdvice, @NonNull Button buttonPay,
      @NonNull Button buttonPriceService, @NonNull CheckBox checkboxRegisterPassenger,
      @NonNull ConstraintLayout clWrapperFixedPrice, @NonNull RecyclerView confirmClickList,
      @NonNull TextView confirmDetailButton, @NonNull RecyclerView confirmList,
      @NonNull TextView documentAlert, @NonNull LayoutContactsBinding includedContacts,
      @NonNull ConstraintLayout loyalWrap, @NonNull TextView loyaltyDescription,
      @NonNull EditText loyaltyEditText, @NonNull TextView loyaltyMaxSum,
      @NonNull MultiSlider loyaltySlider, @NonNull TextView loyaltyTitle,
      @NonNull ConstraintLayout loyaltyWrapper, @NonNull TextView loyaltyZero,
      @NonNull LinearLayout mainWrapper, @NonNull RecyclerView passengerList,
      @NonNull NestedScrollView rootView, @NonNull TextView tvFixedPriceRules) {
    this.root = root;
    this.autoCompleteAdvice = autoCompleteAdvice;
    this.buttonPay = buttonPay;
    this.buttonPriceService = buttonPriceService;
    this.checkboxRegisterPassenger = checkboxRegisterPassenger;
    this.clWrapperFixedPrice = clWrapperFixedPrice;
    this.confirmClickList = confirmClickList;
    this.confirmDetailButton = confirmDetailButton;
    this.confirmList = confirmList;
    this.documentAlert = documentAlert;
    this.includedContacts = includedContacts;
    this.loyalWrap = loyalWrap;
    this.loyaltyDescription = loyaltyDescription;
    this.loyaltyEditText = loyaltyEditText;
    this.loyaltyMaxSum = loyaltyMaxSum;
    this.loyaltySlider = loyaltySlider;
    this.loyaltyTitle = loyaltyTitle;
    this.loyaltyWrapper = loyaltyWrapper;
    this.loyaltyZero = loyaltyZero;
    this.mainWrapper = mainWrapper;
    this.passengerList = passengerList;
    this.rootView = rootView;
    this.tvFixedPriceRules = tvFixedPriceRules;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is done by hand below, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind, so a layout missing any required id fails at inflation time
    // rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityPassengersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after the block, and the
    // return inside is reached only when all lookups succeed. For example, if buttonPay is absent,
    // id still holds R.id.buttonPay, the break skips every later lookup, and the exception names
    // that id.
    missingId: {
      id = R.id.auto_complete_advice;
      View autoCompleteAdvice = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteAdvice == null) {
        break missingId;
      }
      // An included layout is first found as a plain View and then wrapped; the nested bind runs
      // here, before the next id is tried.
      ItemMenuAutocompliteAdviceBinding binding_autoCompleteAdvice = ItemMenuAutocompliteAdviceBinding.bind(autoCompleteAdvice);

      id = R.id.buttonPay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.buttonPriceService;
      Button buttonPriceService = ViewBindings.findChildViewById(rootView, id);
      if (buttonPriceService == null) {
        break missingId;
      }

      id = R.id.checkboxRegisterPassenger;
      CheckBox checkboxRegisterPassenger = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRegisterPassenger == null) {
        break missingId;
      }

      id = R.id.cl_wrapper_fixed_price;
      ConstraintLayout clWrapperFixedPrice = ViewBindings.findChildViewById(rootView, id);
      if (clWrapperFixedPrice == null) {
        break missingId;
      }

      id = R.id.confirm_click_list;
      RecyclerView confirmClickList = ViewBindings.findChildViewById(rootView, id);
      if (confirmClickList == null) {
        break missingId;
      }

      id = R.id.confirmDetailButton;
      TextView confirmDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDetailButton == null) {
        break missingId;
      }

      id = R.id.confirm_list;
      RecyclerView confirmList = ViewBindings.findChildViewById(rootView, id);
      if (confirmList == null) {
        break missingId;
      }

      id = R.id.documentAlert;
      TextView documentAlert = ViewBindings.findChildViewById(rootView, id);
      if (documentAlert == null) {
        break missingId;
      }

      id = R.id.included_contacts;
      View includedContacts = ViewBindings.findChildViewById(rootView, id);
      if (includedContacts == null) {
        break missingId;
      }
      LayoutContactsBinding binding_includedContacts = LayoutContactsBinding.bind(includedContacts);

      id = R.id.loyal_wrap;
      ConstraintLayout loyalWrap = ViewBindings.findChildViewById(rootView, id);
      if (loyalWrap == null) {
        break missingId;
      }

      id = R.id.loyalty_description;
      TextView loyaltyDescription = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDescription == null) {
        break missingId;
      }

      id = R.id.loyalty_edit_text;
      EditText loyaltyEditText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyEditText == null) {
        break missingId;
      }

      id = R.id.loyalty_max_sum;
      TextView loyaltyMaxSum = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyMaxSum == null) {
        break missingId;
      }

      id = R.id.loyalty_slider;
      MultiSlider loyaltySlider = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySlider == null) {
        break missingId;
      }

      id = R.id.loyalty_title;
      TextView loyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_wrapper;
      ConstraintLayout loyaltyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyWrapper == null) {
        break missingId;
      }

      id = R.id.loyalty_zero;
      TextView loyaltyZero = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyZero == null) {
        break missingId;
      }

      id = R.id.mainWrapper;
      LinearLayout mainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainWrapper == null) {
        break missingId;
      }

      id = R.id.passenger_list;
      RecyclerView passengerList = ViewBindings.findChildViewById(rootView, id);
      if (passengerList == null) {
        break missingId;
      }

      // The cast happens here, before the last lookup, so a root that is not a NestedScrollView
      // throws ClassCastException before tv_fixed_price_rules is checked.
      NestedScrollView rootView2 = (NestedScrollView) rootView;

      id = R.id.tv_fixed_price_rules;
      TextView tvFixedPriceRules = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedPriceRules == null) {
        break missingId;
      }

      // rootView is cast again here while rootView2 holds the earlier cast; the two fill root and
      // the public rootView field with the same view.
      return new ActivityPassengersBinding((NestedScrollView) rootView, binding_autoCompleteAdvice,
          buttonPay, buttonPriceService, checkboxRegisterPassenger, clWrapperFixedPrice,
          confirmClickList, confirmDetailButton, confirmList, documentAlert, binding_includedContacts,
          loyalWrap, loyaltyDescription, loyaltyEditText, loyaltyMaxSum, loyaltySlider,
          loyaltyTitle, loyaltyWrapper, loyaltyZero, mainWrapper, passengerList, rootView2,
          tvFixedPriceRules);
    }
    // Reached only through a break, so id is the first id that was not found; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and no binding object is built, so callers never
    // receive one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
