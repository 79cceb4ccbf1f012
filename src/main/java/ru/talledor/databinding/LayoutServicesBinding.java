/*
 * Gives typed access to every view in the services layout that the code looks up by ID, so callers
 * do not have to call findViewById themselves. Both inflate overloads build the tree from
 * R.layout.layout_services and hand its root to bind. bind looks up 46 child IDs in a fixed order.
 * At the first ID that is absent it stops and throws a NullPointerException naming that ID;
 * otherwise it passes every view to the private constructor. An instance only holds references:
 * getRoot returns the root LinearLayout, and rootInsuranceService is that same object.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class LayoutServicesBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it, and rootInsuranceService
   * points at the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * From here down, each field except rootInsuranceService is filled by one findChildViewById
   * lookup in bind, so none is ever null once an instance exists. The fields are final but the
   * views they hold are not, so callers change text and visibility through them.
   */
  @NonNull
  public final ConstraintLayout baggageServiceContainer;

  /**
   * Declared as TextView, so the view under bgo_pet_change_button must be a TextView or a
   * subclass; findChildViewById casts without checking, and any other type fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView bgoPetChangeButton;

  @NonNull
  public final ConstraintLayout bgoPetServiceContainer;

  @NonNull
  public final TextView bgoPetTitle;

  /**
   * Each service block follows the same pattern: a ConstraintLayout container, a title TextView
   * and a change TextView, each found separately by its own ID rather than through its container.
   */
  @NonNull
  public final TextView cabinBaggageChangeButton;

  @NonNull
  public final ConstraintLayout cabinBaggageServiceContainer;

  @NonNull
  public final TextView cabinBaggageTitle;

  @NonNull
  public final TextView cancelInsuranceChangeButton;

  @NonNull
  public final ConstraintLayout cancelInsuranceContainer;

  @NonNull
  public final TextView cancelInsuranceTitle;

  /**
   * Unlike the other baggage entries, there is no container field for this block, only the title
   * and change button.
   */
  @NonNull
  public final TextView chooseBaggageChangeButton;

  @NonNull
  public final TextView chooseBaggageTitle;

  /**
   * chooseSeatRoot is a ConstraintLayout like the other containers, and chooseSeatUnavailable is a
   * separate TextView found under its own ID.
   */
  @NonNull
  public final TextView chooseSeatChangeButton;

  @NonNull
  public final ConstraintLayout chooseSeatRoot;

  @NonNull
  public final TextView chooseSeatTitle;

  @NonNull
  public final TextView chooseSeatUnavailable;

  @NonNull
  public final TextView covidInsuranceChangeButton;

  @NonNull
  public final ConstraintLayout covidInsuranceContainer;

  @NonNull
  public final TextView covidInsuranceTitle;

  /**
   * The insurance block adds three more TextViews: insuranceDenied, insurancePassengersCount and
   * insurancePrice. Each is a required lookup, so the layout must contain all of them even when
   * they are hidden.
   */
  @NonNull
  public final TextView insuranceChangeButton;

  @NonNull
  public final TextView insuranceDenied;

  @NonNull
  public final TextView insurancePassengersCount;

  @NonNull
  public final TextView insurancePrice;

  @NonNull
  public final ConstraintLayout insuranceServiceContainer;

  @NonNull
  public final TextView insuranceTitle;

  /**
   * The meal block has two extra TextViews, mealDenied and mealNotAvailable, and both must be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final TextView mealChangeButton;

  @NonNull
  public final TextView mealDenied;

  @NonNull
  public final TextView mealNotAvailable;

  @NonNull
  public final ConstraintLayout mealServiceContainer;

  @NonNull
  public final TextView mealTitle;

  @NonNull
  public final TextView medicineChangeButton;

  @NonNull
  public final ConstraintLayout medicineContainer;

  @NonNull
  public final TextView medicineTitle;

  /**
   * mobileTaxButton and mobileTaxText are both TextViews, with mobileTaxContainer as their
   * ConstraintLayout.
   */
  @NonNull
  public final TextView mobileTaxButton;

  @NonNull
  public final ConstraintLayout mobileTaxContainer;

  @NonNull
  public final TextView mobileTaxText;

  /**
   * A lone TextView with no container or change button of its own among these fields.
   */
  @NonNull
  public final TextView passengerInsuranceService;

  @NonNull
  public final TextView petChangeButton;

  @NonNull
  public final ConstraintLayout petServiceContainer;

  @NonNull
  public final TextView petTitle;

  /**
   * Not found by ID: bind casts the root itself, so this is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootInsuranceService;

  /**
   * A separate pair of TextViews, servicesDetailButton and servicesHideButton, each looked up on
   * its own.
   */
  @NonNull
  public final TextView servicesDetailButton;

  @NonNull
  public final TextView servicesHideButton;

  /**
   * The last block in bind's lookup order; a missing sms_title is reported only if every earlier
   * ID was found.
   */
  @NonNull
  public final TextView smsChangeButton;

  @NonNull
  public final ConstraintLayout smsContainer;

  @NonNull
  public final TextView smsTitle;

  private LayoutServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout baggageServiceContainer, @NonNull TextView bgoPetChangeButton,
      @NonNull ConstraintLayout bgoPetServiceContainer, @NonNull TextView bgoPetTitle,
      @NonNull TextView cabinBaggageChangeButton,
      @NonNull ConstraintLayout cabinBaggageServiceContainer,
      @NonNull TextView cabinBaggageTitle, @NonNull TextView cancelInsuranceChangeButton,
      @NonNull ConstraintLayout cancelInsuranceContainer, @NonNull TextView cancelInsuranceTitle,
      @NonNull TextView chooseBaggageChangeButton, @NonNull TextView chooseBaggageTitle,
      @NonNull TextView chooseSeatChangeButton, @NonNull ConstraintLayout chooseSeatRoot,
      @NonNull TextView chooseSeatTitle, @NonNull TextView chooseSeatUnavailable,
      @NonNull TextView covidInsuranceChangeButton,
      @NonNull ConstraintLayout covidInsuranceContainer, @NonNull TextView covidInsuranceTitle,
      @NonNull TextView insuranceChangeButton, @NonNull TextView insuranceDenied,
      @NonNull TextView insurancePassengersCount, @NonNull TextView insurancePrice,
      @NonNull ConstraintLayout insuranceServiceContainer, @NonNull TextView insuranceTitle,
      @NonNull TextView mealChangeButton, @NonNull TextView mealDenied,
      @NonNull TextView mealNotAvailable, @NonNull ConstraintLayout mealServiceContainer,
      @NonNull TextView mealTitle, @NonNull TextView medicineChangeButton,
      @NonNull ConstraintLayout medicineContainer, @NonNull TextView medicineTitle,
      @NonNull TextView mobileTaxButton, @NonNull ConstraintLayout mobileTaxContainer,
      @NonNull TextView mobileTaxText, @NonNull TextView passengerInsuranceService,
      @NonNull TextView petChangeButton, @NonNull ConstraintLayout petServiceContainer,
      @NonNull TextView petTitle, @NonNull LinearLayout rootInsuranceService,
      @NonNull TextView servicesDetailButton, @NonNull TextView servicesHideButton,
      @NonNull TextView smsChangeButton, @NonNull ConstraintLayout smsContainer,
      @NonNull TextView smsTitle) {
    this.rootView = rootView;
    this.baggageServiceContainer = baggageServiceContainer;
    this.bgoPetChangeButton = bgoPetChangeButton;
    this.bgoPetServiceContainer = bgoPetServiceContainer;
    this.bgoPetTitle = bgoPetTitle;
    this.cabinBaggageChangeButton = cabinBaggageChangeButton;
    this.cabinBaggageServiceContainer = cabinBaggageServiceContainer;
    this.cabinBaggageTitle = cabinBaggageTitle;
    this.cancelInsuranceChangeButton = cancelInsuranceChangeButton;
    this.cancelInsuranceContainer = cancelInsuranceContainer;
    this.cancelInsuranceTitle = cancelInsuranceTitle;
    this.chooseBaggageChangeButton = chooseBaggageChangeButton;
    this.chooseBaggageTitle = chooseBaggageTitle;
    this.chooseSeatChangeButton = chooseSeatChangeButton;
    this.chooseSeatRoot = chooseSeatRoot;
    this.chooseSeatTitle = chooseSeatTitle;
    this.chooseSeatUnavailable = chooseSeatUnavailable;
    this.covidInsuranceChangeButton = covidInsuranceChangeButton;
    this.covidInsuranceContainer = covidInsuranceContainer;
    this.covidInsuranceTitle = covidInsuranceTitle;
    this.insuranceChangeButton = insuranceChangeButton;
    this.insuranceDenied = insuranceDenied;
    this.insurancePassengersCount = insurancePassengersCount;
    this.insurancePrice = insurancePrice;
    this.insuranceServiceContainer = insuranceServiceContainer;
    this.insuranceTitle = insuranceTitle;
    this.mealChangeButton = mealChangeButton;
    this.mealDenied = mealDenied;
    this.mealNotAvailable = mealNotAvailable;
    this.mealServiceContainer = mealServiceContainer;
    this.mealTitle = mealTitle;
    this.medicineChangeButton = medicineChangeButton;
    this.medicineContainer = medicineContainer;
    this.medicineTitle = medicineTitle;
    this.mobileTaxButton = mobileTaxButton;
    this.mobileTaxContainer = mobileTaxContainer;
    this.mobileTaxText = mobileTaxText;
    this.passengerInsuranceService = passengerInsuranceService;
    this.petChangeButton = petChangeButton;
    this.petServiceContainer = petServiceContainer;
    this.petTitle = petTitle;
    this.rootInsuranceService = rootInsuranceService;
    this.servicesDetailButton = servicesDetailButton;
    this.servicesHideButton = servicesHideButton;
    this.smsChangeButton = smsChangeButton;
    this.smsContainer = smsContainer;
    this.smsTitle = smsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout itself, not a copy, so adding it to a hierarchy uses the same
    // view that every field lives under.
    return rootView;
  }

  @NonNull
  public static LayoutServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not resolved against any
    // container, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only supplies LayoutParams for the root,
    // and attaching is done separately below. If attachToParent is true, parent must be non-null:
    // inflate(inflater, null, true) reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view is resolved here, so a layout missing any required ID fails at inflate time
    // rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static LayoutServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself. If rootView is
      // not a ViewGroup, it finds nothing and this first check already breaks. If two descendants
      // share an ID, the one found first is bound.
      id = R.id.baggage_service_container;
      ConstraintLayout baggageServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (baggageServiceContainer == null) {
        break missingId;
      }

      // Lookups run in field-name order and stop at the first miss. If both bgo_pet_change_button
      // and sms_title were absent, only bgo_pet_change_button would be named in the exception.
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

      id = R.id.cancel_insurance_change_button;
      TextView cancelInsuranceChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelInsuranceChangeButton == null) {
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

      id = R.id.choose_seat_unavailable;
      TextView chooseSeatUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (chooseSeatUnavailable == null) {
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

      id = R.id.insurance_change_button;
      TextView insuranceChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (insuranceChangeButton == null) {
        break missingId;
      }

      id = R.id.insurance_denied;
      TextView insuranceDenied = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDenied == null) {
        break missingId;
      }

      id = R.id.insurance_passengers_count;
      TextView insurancePassengersCount = ViewBindings.findChildViewById(rootView, id);
      if (insurancePassengersCount == null) {
        break missingId;
      }

      id = R.id.insurance_price;
      TextView insurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (insurancePrice == null) {
        break missingId;
      }

      id = R.id.insurance_service_container;
      ConstraintLayout insuranceServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceServiceContainer == null) {
        break missingId;
      }

      id = R.id.insurance_title;
      TextView insuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.meal_change_button;
      TextView mealChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (mealChangeButton == null) {
        break missingId;
      }

      id = R.id.meal_denied;
      TextView mealDenied = ViewBindings.findChildViewById(rootView, id);
      if (mealDenied == null) {
        break missingId;
      }

      id = R.id.meal_not_available;
      TextView mealNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (mealNotAvailable == null) {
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

      id = R.id.medicine_container;
      ConstraintLayout medicineContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicineContainer == null) {
        break missingId;
      }

      id = R.id.medicine_title;
      TextView medicineTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicineTitle == null) {
        break missingId;
      }

      id = R.id.mobile_tax_button;
      TextView mobileTaxButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileTaxButton == null) {
        break missingId;
      }

      id = R.id.mobile_tax_container;
      ConstraintLayout mobileTaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileTaxContainer == null) {
        break missingId;
      }

      id = R.id.mobile_tax_text;
      TextView mobileTaxText = ViewBindings.findChildViewById(rootView, id);
      if (mobileTaxText == null) {
        break missingId;
      }

      id = R.id.passenger_insurance_service;
      TextView passengerInsuranceService = ViewBindings.findChildViewById(rootView, id);
      if (passengerInsuranceService == null) {
        break missingId;
      }

      id = R.id.pet_change_button;
      TextView petChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (petChangeButton == null) {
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

      // Cast instead of looked up, because the child search never matches the root. A root that is
      // not a LinearLayout throws ClassCastException here, after all earlier lookups have already
      // succeeded.
      LinearLayout rootInsuranceService = (LinearLayout) rootView;

      id = R.id.services_detail_button;
      TextView servicesDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (servicesDetailButton == null) {
        break missingId;
      }

      id = R.id.services_hide_button;
      TextView servicesHideButton = ViewBindings.findChildViewById(rootView, id);
      if (servicesHideButton == null) {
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

      // The root is cast again for the rootView field, so getRoot() and rootInsuranceService end
      // up as the same LinearLayout.
      return new LayoutServicesBinding((LinearLayout) rootView, baggageServiceContainer,
          bgoPetChangeButton, bgoPetServiceContainer, bgoPetTitle, cabinBaggageChangeButton,
          cabinBaggageServiceContainer, cabinBaggageTitle, cancelInsuranceChangeButton,
          cancelInsuranceContainer, cancelInsuranceTitle, chooseBaggageChangeButton,
          chooseBaggageTitle, chooseSeatChangeButton, chooseSeatRoot, chooseSeatTitle,
          chooseSeatUnavailable, covidInsuranceChangeButton, covidInsuranceContainer,
          covidInsuranceTitle, insuranceChangeButton, insuranceDenied, insurancePassengersCount,
          insurancePrice, insuranceServiceContainer, insuranceTitle, mealChangeButton, mealDenied,
          mealNotAvailable, mealServiceContainer, mealTitle, medicineChangeButton, medicineContainer,
          medicineTitle, mobileTaxButton, mobileTaxContainer, mobileTaxText, passengerInsuranceService,
          petChangeButton, petServiceContainer, petTitle, rootInsuranceService,
          servicesDetailButton, servicesHideButton, smsChangeButton, smsContainer,
          smsTitle);
    }
    // Only reached after a break, so id holds the ID that was not found. getResourceName turns it
    // into a name such as "ru.talledor:id/sms_title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, because bind and both inflate overloads promise a
    // non-null binding; callers of inflate receive this exception unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
