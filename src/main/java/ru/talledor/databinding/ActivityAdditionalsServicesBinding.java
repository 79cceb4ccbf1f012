/*
 * Binds the views of the activity_additionals_services layout to typed final fields, so callers
 * reach them through one object instead of separate lookups. Callers either go through inflate,
 * which inflates the layout and hands the new root to bind, or call bind directly on a view that
 * is already inflated. bind looks up each required id beneath the root in a fixed order. It stops
 * at the first id that is absent and throws a NullPointerException naming it; otherwise it passes
 * every found view to the private constructor. The included save layout is kept as its own
 * LayoutServiceSaveBinding rather than as a View, and getRoot returns the top ConstraintLayout.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talledor.R;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind or the inflate overloads that call it, and each view it holds was non-null when bind ran.
 */
public final class ActivityAdditionalsServicesBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout and returned by getRoot; the trailing
   * underscore keeps it apart from the public rootView field, which is a different view found by
   * R.id.root_view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Each public field holds the descendant whose id is the snake_case form of its name, here
   * R.id.baggage_service_container; the view's class must match the field type or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout baggageServiceContainer;

  @NonNull
  public final TextView bgoPetChangeButton;

  @NonNull
  public final ConstraintLayout bgoPetServiceContainer;

  @NonNull
  public final TextView bgoPetTitle;

  @NonNull
  public final TextView cabinBaggageChangeButton;

  @NonNull
  public final ConstraintLayout cabinBaggageServiceContainer;

  @NonNull
  public final TextView cabinBaggageTitle;

  @NonNull
  public final TextView cancelEmailButton;

  @NonNull
  public final TextView cancelInsuranceButton;

  @NonNull
  public final ConstraintLayout cancelInsuranceContainer;

  @NonNull
  public final TextView cancelInsuranceTitle;

  @NonNull
  public final TextView cancelRules;

  @NonNull
  public final TextView changeEmailButton;

  /**
   * Unlike most containers here this one is a LinearLayout, so the view at
   * R.id.change_email_container must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout changeEmailContainer;

  @NonNull
  public final TextView charterAlert;

  @NonNull
  public final TextView chooseBaggageChangeButton;

  @NonNull
  public final TextView chooseBaggageTitle;

  @NonNull
  public final TextView chooseSeatChangeButton;

  /**
   * Found by R.id.choose_seat_root; the Root suffix is part of the id and does not make this the
   * binding's root.
   */
  @NonNull
  public final ConstraintLayout chooseSeatRoot;

  @NonNull
  public final TextView chooseSeatTitle;

  @NonNull
  public final TextView covidInsuranceChangeButton;

  @NonNull
  public final ConstraintLayout covidInsuranceContainer;

  @NonNull
  public final TextView covidInsuranceTitle;

  @NonNull
  public final TextView covidRules;

  /**
   * The text field from R.id.edit_email; the TextInputLayout in inputEmail comes from its own id,
   * R.id.input_email, so the two are looked up independently and either can be the one reported
   * missing.
   */
  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final RelativeLayout emailContainer;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextView insuranceChangeButton;

  @NonNull
  public final ConstraintLayout insuranceContainer;

  @NonNull
  public final TextView insuranceDenied;

  @NonNull
  public final TextView insuranceOverall;

  @NonNull
  public final TextView insuranceRules;

  @NonNull
  public final TextView insuranceTitle;

  /**
   * Not a View but the binding of an included layout, created in bind by passing the view found at
   * R.id.layout_service_save to LayoutServiceSaveBinding.bind.
   */
  @NonNull
  public final LayoutServiceSaveBinding layoutServiceSave;

  @NonNull
  public final TextView mealChangeButton;

  @NonNull
  public final ConstraintLayout mealServiceContainer;

  @NonNull
  public final TextView mealTitle;

  @NonNull
  public final TextView medicineChangeButton;

  @NonNull
  public final ConstraintLayout medicineRoot;

  @NonNull
  public final TextView medicineTitle;

  @NonNull
  public final TextView momentalRules;

  @NonNull
  public final TextView petChangeButton;

  @NonNull
  public final TextView petRules;

  @NonNull
  public final ConstraintLayout petServiceContainer;

  @NonNull
  public final TextView petTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A NestedScrollView found by R.id.root_view, unrelated to getRoot despite the name; getRoot
   * returns rootView_, the ConstraintLayout that bind was given.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Only the RecyclerView itself is stored; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView serviceCountPriceList;

  @NonNull
  public final TextView smsChangeButton;

  @NonNull
  public final ConstraintLayout smsContainer;

  @NonNull
  public final TextView smsTitle;

  /**
   * Private and called only from bind; many neighbouring parameters share a type such as TextView
   * or ConstraintLayout, so a swapped argument in that call would still compile but put a view in
   * the wrong field.
   */
  private ActivityAdditionalsServicesBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout baggageServiceContainer, @NonNull TextView bgoPetChangeButton,
      @NonNull ConstraintLayout bgoPetServiceContainer, @NonNull TextView bgoPetTitle,
      @NonNull TextView cabinBaggageChangeButton,
      @NonNull ConstraintLayout cabinBaggageServiceContainer, @NonNull TextView cabinBaggageTitle,
      @NonNull TextView cancelEmailButton, @NonNull TextView cancelInsuranceButton,
      @NonNull ConstraintLayout cancelInsuranceContainer, @NonNull TextView cancelInsuranceTitle,
      @NonNull TextView cancelRules, @NonNull TextView changeEmailButton,
      @NonNull LinearLayout changeEmailContainer, @NonNull TextView charterAlert,
      @NonNull TextView chooseBaggageChangeButton, @NonNull TextView chooseBaggageTitle,
      @NonNull TextView chooseSeatChangeButton, @NonNull ConstraintLayout chooseSeatRoot,
      @NonNull TextView chooseSeatTitle, @NonNull TextView covidInsuranceChangeButton,
      @NonNull ConstraintLayout covidInsuranceContainer, @NonNull TextView covidInsuranceTitle,
      @NonNull TextView covidRules, @NonNull TextInputEditText editEmail,
      @NonNull RelativeLayout emailContainer, @NonNull TextInputLayout inputEmail,
      @NonNull TextView insuranceChangeButton, @NonNull ConstraintLayout insuranceContainer,
      @NonNull TextView insuranceDenied, @NonNull TextView insuranceOverall,
      @NonNull TextView insuranceRules, @NonNull TextView insuranceTitle,
      @NonNull LayoutServiceSaveBinding layoutServiceSave, @NonNull TextView mealChangeButton,
      @NonNull ConstraintLayout mealServiceContainer, @NonNull TextView mealTitle,
      @NonNull TextView medicineChangeButton, @NonNull ConstraintLayout medicineRoot,
      @NonNull TextView medicineTitle, @NonNull TextView momentalRules,
      @NonNull TextView petChangeButton, @NonNull TextView petRules,
      @NonNull ConstraintLayout petServiceContainer, @NonNull TextView petTitle,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView rootView,
      @NonNull RecyclerView serviceCountPriceList, @NonNull TextView smsChangeButton,
      @NonNull ConstraintLayout smsContainer, @NonNull TextView smsTitle) {
    // Each argument is stored as given with no null check here; the @NonNull contract rests on
    // bind, which calls this only after every lookup returned a non-null view.
    this.rootView_ = rootView_;
    this.baggageServiceContainer = baggageServiceContainer;
    this.bgoPetChangeButton = bgoPetChangeButton;
    this.bgoPetServiceContainer = bgoPetServiceContainer;
    this.bgoPetTitle = bgoPetTitle;
    this.cabinBaggageChangeButton = cabinBaggageChangeButton;
    this.cabinBaggageServiceContainer = cabinBaggageServiceContainer;
    this.cabinBaggageTitle = cabinBaggageTitle;
    this.cancelEmailButton = cancelEmailButton;
    this.cancelInsuranceButton = cancelInsuranceButton;
    this.cancelInsuranceContainer = cancelInsuranceContainer;
    this.cancelInsuranceTitle = cancelInsuranceTitle;
    this.cancelRules = cancelRules;
    this.changeEmailButton = changeEmailButton;
    this.changeEmailContainer = changeEmailContainer;
    this.charterAlert = charterAlert;
    this.chooseBaggageChangeButton = chooseBaggageChangeButton;
    this.chooseBaggageTitle = chooseBaggageTitle;
    this.chooseSeatChangeButton = chooseSeatChangeButton;
    this.chooseSeatRoot = chooseSeatRoot;
    this.chooseSeatTitle = chooseSeatTitle;
    this.covidInsuranceChangeButton = covidInsuranceChangeButton;
    this.covidInsuranceContainer = covidInsuranceContainer;
    this.covidInsuranceTitle = covidInsuranceTitle;
    this.covidRules = covidRules;
    this.editEmail = editEmail;
    this.emailContainer = emailContainer;
    this.inputEmail = inputEmail;
    this.insuranceChangeButton = insuranceChangeButton;
    this.insuranceContainer = insuranceContainer;
    this.insuranceDenied = insuranceDenied;
    this.insuranceOverall = insuranceOverall;
    this.insuranceRules = insuranceRules;
    this.insuranceTitle = insuranceTitle;
    this.layoutServiceSave = layoutServiceSave;
    this.mealChangeButton = mealChangeButton;
    this.mealServiceContainer = mealServiceContainer;
    this.mealTitle = mealTitle;
    this.medicineChangeButton = medicineChangeButton;
    this.medicineRoot = medicineRoot;
    this.medicineTitle = medicineTitle;
    this.momentalRules = momentalRules;
    this.petChangeButton = petChangeButton;
    this.petRules = petRules;
    this.petServiceContainer = petServiceContainer;
    this.petTitle = petTitle;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.serviceCountPriceList = serviceCountPriceList;
    this.smsChangeButton = smsChangeButton;
    this.smsContainer = smsContainer;
    this.smsTitle = smsTitle;
  }

  /**
   * Narrows ViewBinding.getRoot, which returns View, to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the inflated root has no
   * parent and gets no layout params from one; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityAdditionalsServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_additionals_services and binds it; when attachToParent is true,
   * parent must be non-null, because the view is added with parent.addView.
   */
  @NonNull
  public static ActivityAdditionalsServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params, and false so that it returns
    // the new root; with true it would return parent itself, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_additionals_services, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing id, the inflated view
    // stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required views one id at a time and builds the binding only when all are found.
   * The lookups below run in alphabetical order of id name, and the first absent id in that order
   * is the one reported in the exception. Both inflate overloads call this, and it also works on a
   * view inflated elsewhere, as long as that view is a ConstraintLayout holding every id.
   */
  @NonNull
  public static ActivityAdditionalsServicesBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the message.
    int id;
    // A break from this block skips the constructor call and lands on the code that builds the
    // exception; the only normal exit is the return at its end.
    missingId: {
      // The id is set before each lookup, never after, so the value read at the break matches the
      // failed lookup. For example, if baggage_service_container is found but
      // bgo_pet_change_button is not, id is R.id.bgo_pet_change_button when the break runs, and no
      // later ids are tried.
      id = R.id.baggage_service_container;
      // findChildViewById returns null when no view beneath rootView has the id; its generic
      // result is checked against the declared local type, so a view of another class throws
      // ClassCastException here rather than breaking out.
      ConstraintLayout baggageServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (baggageServiceContainer == null) {
        break missingId;
      }

      id = R.id.bgo_pet_change_button;
      TextView bgoPetChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (bgoPetChangeButton == null) {
        break missingId;
      }

      id = R.id.bgo_pet_service_container;
      ConstraintLayout bgoPetServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgoPetServiceContainer == null) {
        break missingId;
      }

      id = R.id.bgo_pet_title;
      TextView bgoPetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgoPetTitle == null) {
        break missingId;
      }

      id = R.id.cabin_baggage_change_button;
      TextView cabinBaggageChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (cabinBaggageChangeButton == null) {
        break missingId;
      }

      id = R.id.cabin_baggage_service_container;
      ConstraintLayout cabinBaggageServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (cabinBaggageServiceContainer == null) {
        break missingId;
      }

      id = R.id.cabin_baggage_title;
      TextView cabinBaggageTitle = ViewBindings.findChildViewById(rootView, id);
      if (cabinBaggageTitle == null) {
        break missingId;
      }

      id = R.id.cancel_email_button;
      TextView cancelEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelEmailButton == null) {
        break missingId;
      }

      id = R.id.cancel_insurance_button;
      TextView cancelInsuranceButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelInsuranceButton == null) {
        break missingId;
      }

      id = R.id.cancel_insurance_container;
      ConstraintLayout cancelInsuranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelInsuranceContainer == null) {
        break missingId;
      }

      id = R.id.cancel_insurance_title;
      TextView cancelInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.cancel_rules;
      TextView cancelRules = ViewBindings.findChildViewById(rootView, id);
      if (cancelRules == null) {
        break missingId;
      }

      id = R.id.change_email_button;
      TextView changeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.id.change_email_container;
      LinearLayout changeEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailContainer == null) {
        break missingId;
      }

      id = R.id.charter_alert;
      TextView charterAlert = ViewBindings.findChildViewById(rootView, id);
      if (charterAlert == null) {
        break missingId;
      }

      id = R.id.choose_baggage_change_button;
      TextView chooseBaggageChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseBaggageChangeButton == null) {
        break missingId;
      }

      id = R.id.choose_baggage_title;
      TextView chooseBaggageTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseBaggageTitle == null) {
        break missingId;
      }

      id = R.id.choose_seat_change_button;
      TextView chooseSeatChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseSeatChangeButton == null) {
        break missingId;
      }

      id = R.id.choose_seat_root;
      ConstraintLayout chooseSeatRoot = ViewBindings.findChildViewById(rootView, id);
      if (chooseSeatRoot == null) {
        break missingId;
      }

      id = R.id.choose_seat_title;
      TextView chooseSeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseSeatTitle == null) {
        break missingId;
      }

      id = R.id.covid_insurance_change_button;
      TextView covidInsuranceChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (covidInsuranceChangeButton == null) {
        break missingId;
      }

      id = R.id.covid_insurance_container;
      ConstraintLayout covidInsuranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (covidInsuranceContainer == null) {
        break missingId;
      }

      id = R.id.covid_insurance_title;
      TextView covidInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (covidInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.covid_rules;
      TextView covidRules = ViewBindings.findChildViewById(rootView, id);
      if (covidRules == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.email_container;
      RelativeLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.insurance_change_button;
      TextView insuranceChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (insuranceChangeButton == null) {
        break missingId;
      }

      id = R.id.insurance_container;
      ConstraintLayout insuranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContainer == null) {
        break missingId;
      }

      id = R.id.insurance_denied;
      TextView insuranceDenied = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDenied == null) {
        break missingId;
      }

      id = R.id.insurance_overall;
      TextView insuranceOverall = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOverall == null) {
        break missingId;
      }

      id = R.id.insurance_rules;
      TextView insuranceRules = ViewBindings.findChildViewById(rootView, id);
      if (insuranceRules == null) {
        break missingId;
      }

      id = R.id.insurance_title;
      TextView insuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.layout_service_save;
      // Held as a plain View because it is only a handle to pass on; typed access to its contents
      // comes from the nested binding built next.
      View layoutServiceSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceSave == null) {
        break missingId;
      }
      // Builds the included layout's binding as soon as its container is found, before the
      // remaining lookups run.
      LayoutServiceSaveBinding binding_layoutServiceSave = LayoutServiceSaveBinding.bind(layoutServiceSave);

      id = R.id.meal_change_button;
      TextView mealChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (mealChangeButton == null) {
        break missingId;
      }

      id = R.id.meal_service_container;
      ConstraintLayout mealServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (mealServiceContainer == null) {
        break missingId;
      }

      id = R.id.meal_title;
      TextView mealTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealTitle == null) {
        break missingId;
      }

      id = R.id.medicine_change_button;
      TextView medicineChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (medicineChangeButton == null) {
        break missingId;
      }

      id = R.id.medicine_root;
      ConstraintLayout medicineRoot = ViewBindings.findChildViewById(rootView, id);
      if (medicineRoot == null) {
        break missingId;
      }

      id = R.id.medicine_title;
      TextView medicineTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicineTitle == null) {
        break missingId;
      }

      id = R.id.momental_rules;
      TextView momentalRules = ViewBindings.findChildViewById(rootView, id);
      if (momentalRules == null) {
        break missingId;
      }

      id = R.id.pet_change_button;
      TextView petChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (petChangeButton == null) {
        break missingId;
      }

      id = R.id.pet_rules;
      TextView petRules = ViewBindings.findChildViewById(rootView, id);
      if (petRules == null) {
        break missingId;
      }

      id = R.id.pet_service_container;
      ConstraintLayout petServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (petServiceContainer == null) {
        break missingId;
      }

      id = R.id.pet_title;
      TextView petTitle = ViewBindings.findChildViewById(rootView, id);
      if (petTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named scrollView rather than rootView because the method parameter already uses that name;
      // it still ends up in the public rootView field.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_count_price_list;
      RecyclerView serviceCountPriceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceCountPriceList == null) {
        break missingId;
      }

      id = R.id.sms_change_button;
      TextView smsChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (smsChangeButton == null) {
        break missingId;
      }

      id = R.id.sms_container;
      ConstraintLayout smsContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsContainer == null) {
        break missingId;
      }

      id = R.id.sms_title;
      TextView smsTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to ConstraintLayout happens
      // here, so a root of another type fails with ClassCastException only after all ids were
      // found.
      return new ActivityAdditionalsServicesBinding((ConstraintLayout) rootView,
          baggageServiceContainer, bgoPetChangeButton, bgoPetServiceContainer, bgoPetTitle,
          cabinBaggageChangeButton, cabinBaggageServiceContainer, cabinBaggageTitle,
          cancelEmailButton, cancelInsuranceButton, cancelInsuranceContainer, cancelInsuranceTitle,
          cancelRules, changeEmailButton, changeEmailContainer, charterAlert,
          chooseBaggageChangeButton, chooseBaggageTitle, chooseSeatChangeButton, chooseSeatRoot,
          chooseSeatTitle, covidInsuranceChangeButton, covidInsuranceContainer, covidInsuranceTitle,
          covidRules, editEmail, emailContainer, inputEmail, insuranceChangeButton,
          insuranceContainer, insuranceDenied, insuranceOverall, insuranceRules, insuranceTitle,
          binding_layoutServiceSave, mealChangeButton, mealServiceContainer, mealTitle,
          medicineChangeButton, medicineRoot, medicineTitle, momentalRules, petChangeButton,
          petRules, petServiceContainer, petTitle, progressBar, scrollView, serviceCountPriceList,
          smsChangeButton, smsContainer, smsTitle);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "ru.talledor:id/sms_title", which is clearer in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId string and the missingId label can share a name because Java keeps
    // labels and variables in separate namespaces; this line is reached only through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
