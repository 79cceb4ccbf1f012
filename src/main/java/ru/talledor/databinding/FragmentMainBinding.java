/*
 * Wraps the view tree of the fragment_main layout, a ScrollView root whose named views include
 * point, date, passenger-count and search widgets, and holds a typed reference to each of them.
 * The two inflate methods build the tree from the layout resource and pass its root to bind. bind
 * finds the views by ID one after another and calls the private constructor only if all of them
 * are found. Two of the found views are wrapped in their own binding objects instead of being kept
 * as plain views. Once built, the object only hands out its fields and its root and keeps no other
 * state.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; rootViewWrapper below refers to the
   * same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not a plain view: bind finds the advice_schedules view and passes it to
   * ItemSchedulesAdviceBinding.bind, so views inside that section are reached through this nested
   * binding.
   */
  @NonNull
  public final ItemSchedulesAdviceBinding adviceSchedules;

  @NonNull
  public final TextView arriveCityView;

  @NonNull
  public final TextView arriveCodeView;

  @NonNull
  public final TextView arriveCountryView;

  @NonNull
  public final LinearLayout arriveDateViewWrapper;

  @NonNull
  public final TextView arriveDayMonthView;

  @NonNull
  public final LinearLayout arriveInfoWrapper;

  @NonNull
  public final TextView arriveWeekYearView;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout deleteDateReturn;

  @NonNull
  public final TextView departCityView;

  @NonNull
  public final TextView departCodeView;

  @NonNull
  public final TextView departCountryView;

  @NonNull
  public final LinearLayout departDateViewWrapper;

  @NonNull
  public final TextView departDayMonthView;

  @NonNull
  public final LinearLayout departInfoWrapper;

  @NonNull
  public final TextView departWeekYearView;

  @NonNull
  public final ImageButton imageButtonChangePoint;

  @NonNull
  public final ImageView imageViewArrivalPoint;

  @NonNull
  public final ImageView imageViewDepartureDate;

  @NonNull
  public final ImageView imageViewDeparturePoint;

  @NonNull
  public final ImageView imageViewReturnDate;

  @NonNull
  public final RelativeLayout layoutDepartureDate;

  @NonNull
  public final RelativeLayout layoutPointFrom;

  @NonNull
  public final RelativeLayout layoutPointTo;

  @NonNull
  public final RelativeLayout layoutReturnDate;

  /**
   * Also a nested binding, built by MainMenuServicesBinding.bind from the view with ID
   * main_menu_services_wrapper.
   */
  @NonNull
  public final MainMenuServicesBinding mainMenuServicesWrapper;

  /**
   * Same ScrollView as rootView, obtained in bind by casting the root rather than by an ID lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final ScrollView rootViewWrapper;

  @NonNull
  public final RelativeLayout searchItem;

  @NonNull
  public final TextView textViewCountPassengers;

  @NonNull
  public final TextView textViewDepartureDate;

  @NonNull
  public final TextView textViewPointFrom;

  @NonNull
  public final TextView textViewPointTo;

  @NonNull
  public final TextView textViewReturnDate;

  @NonNull
  public final LinearLayout wrapperPassCountView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores the arguments without checks.
   */
  private FragmentMainBinding(@NonNull ScrollView rootView,
      @NonNull ItemSchedulesAdviceBinding adviceSchedules, @NonNull TextView arriveCityView,
      @NonNull TextView arriveCodeView, @NonNull TextView arriveCountryView,
      @NonNull LinearLayout arriveDateViewWrapper, @NonNull TextView arriveDayMonthView,
      @NonNull LinearLayout arriveInfoWrapper, @NonNull TextView arriveWeekYearView,
      @NonNull Button buttonSearch, @NonNull CardView cardView,
      @NonNull RelativeLayout deleteDateReturn, @NonNull TextView departCityView,
      @NonNull TextView departCodeView, @NonNull TextView departCountryView,
      @NonNull LinearLayout departDateViewWrapper, @NonNull TextView departDayMonthView,
      @NonNull LinearLayout departInfoWrapper, @NonNull TextView departWeekYearView,
      @NonNull ImageButton imageButtonChangePoint, @NonNull ImageView imageViewArrivalPoint,
      @NonNull ImageView imageViewDepartureDate, @NonNull ImageView imageViewDeparturePoint,
      @NonNull ImageView imageViewReturnDate, @NonNull RelativeLayout layoutDepartureDate,
      @NonNull RelativeLayout layoutPointFrom, @NonNull RelativeLayout layoutPointTo,
      @NonNull RelativeLayout layoutReturnDate, @NonNull MainMenuServicesBinding mainMenuServicesWrapper,
      @NonNull ScrollView rootViewWrapper, @NonNull RelativeLayout searchItem,
      @NonNull TextView textViewCountPassengers, @NonNull TextView textViewDepartureDate,
      @NonNull TextView textViewPointFrom, @NonNull TextView textViewPointTo,
      @NonNull TextView textViewReturnDate, @NonNull LinearLayout wrapperPassCountView) {
    this.rootView = rootView;
    this.adviceSchedules = adviceSchedules;
    this.arriveCityView = arriveCityView;
    this.arriveCodeView = arriveCodeView;
    this.arriveCountryView = arriveCountryView;
    this.arriveDateViewWrapper = arriveDateViewWrapper;
    this.arriveDayMonthView = arriveDayMonthView;
    this.arriveInfoWrapper = arriveInfoWrapper;
    this.arriveWeekYearView = arriveWeekYearView;
    this.buttonSearch = buttonSearch;
    this.cardView = cardView;
    this.deleteDateReturn = deleteDateReturn;
    this.departCityView = departCityView;
    this.departCodeView = departCodeView;
    this.departCountryView = departCountryView;
    this.departDateViewWrapper = departDateViewWrapper;
    this.departDayMonthView = departDayMonthView;
    this.departInfoWrapper = departInfoWrapper;
    this.departWeekYearView = departWeekYearView;
    this.imageButtonChangePoint = imageButtonChangePoint;
    this.imageViewArrivalPoint = imageViewArrivalPoint;
    this.imageViewDepartureDate = imageViewDepartureDate;
    this.imageViewDeparturePoint = imageViewDeparturePoint;
    this.imageViewReturnDate = imageViewReturnDate;
    this.layoutDepartureDate = layoutDepartureDate;
    this.layoutPointFrom = layoutPointFrom;
    this.layoutPointTo = layoutPointTo;
    this.layoutReturnDate = layoutReturnDate;
    this.mainMenuServicesWrapper = mainMenuServicesWrapper;
    this.rootViewWrapper = rootViewWrapper;
    this.searchItem = searchItem;
    this.textViewCountPassengers = textViewCountPassengers;
    this.textViewDepartureDate = textViewDepartureDate;
    this.textViewPointFrom = textViewPointFrom;
    this.textViewPointTo = textViewPointTo;
    this.textViewReturnDate = textViewReturnDate;
    this.wrapperPassCountView = wrapperPassCountView;
  }

  /**
   * Returns the ScrollView that bind received, so callers holding only the ViewBinding interface
   * can still reach the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the tree gets no layout parameters from a container and is not attached
   * anywhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because parent.addView is called on
   * it directly and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when the caller asks for it, because with attach
    // set LayoutInflater returns the parent instead of the new root. Passing parent still lets the
    // root take layout parameters from it, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * The root passed in must be a ScrollView, or the casts below throw a ClassCastException.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the only route to the error: each null check breaks out of it, skipping
    // the return inside, and control falls through to the throw after the block.
    missingId: {
      // id is set before every lookup so that after a break it still holds the ID that was not
      // found; for example, if arrive_code_view is absent, the block is left with id equal to
      // R.id.arrive_code_view and that name goes into the message.
      id = R.id.advice_schedules;
      // Searches the descendants of rootView for the ID; null here means the layout has no such
      // view.
      View adviceSchedules = ViewBindings.findChildViewById(rootView, id);
      if (adviceSchedules == null) {
        break missingId;
      }
      // The section is bound as soon as its view is found, before any of the remaining lookups
      // run.
      ItemSchedulesAdviceBinding binding_adviceSchedules = ItemSchedulesAdviceBinding.bind(adviceSchedules);

      id = R.id.arrive_city_view;
      // The result type of findChildViewById comes from the variable it is assigned to, so a view
      // with this ID but a class other than TextView fails with a ClassCastException rather than
      // returning null.
      TextView arriveCityView = ViewBindings.findChildViewById(rootView, id);
      if (arriveCityView == null) {
        break missingId;
      }

      id = R.id.arrive_code_view;
      TextView arriveCodeView = ViewBindings.findChildViewById(rootView, id);
      if (arriveCodeView == null) {
        break missingId;
      }

      id = R.id.arrive_country_view;
      TextView arriveCountryView = ViewBindings.findChildViewById(rootView, id);
      if (arriveCountryView == null) {
        break missingId;
      }

      id = R.id.arrive_date_view_wrapper;
      LinearLayout arriveDateViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (arriveDateViewWrapper == null) {
        break missingId;
      }

      id = R.id.arrive_day_month_view;
      TextView arriveDayMonthView = ViewBindings.findChildViewById(rootView, id);
      if (arriveDayMonthView == null) {
        break missingId;
      }

      id = R.id.arrive_info_wrapper;
      LinearLayout arriveInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (arriveInfoWrapper == null) {
        break missingId;
      }

      id = R.id.arrive_week_year_view;
      TextView arriveWeekYearView = ViewBindings.findChildViewById(rootView, id);
      if (arriveWeekYearView == null) {
        break missingId;
      }

      id = R.id.button_search;
      Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete_date_return;
      RelativeLayout deleteDateReturn = ViewBindings.findChildViewById(rootView, id);
      if (deleteDateReturn == null) {
        break missingId;
      }

      id = R.id.depart_city_view;
      TextView departCityView = ViewBindings.findChildViewById(rootView, id);
      if (departCityView == null) {
        break missingId;
      }

      id = R.id.depart_code_view;
      TextView departCodeView = ViewBindings.findChildViewById(rootView, id);
      if (departCodeView == null) {
        break missingId;
      }

      id = R.id.depart_country_view;
      TextView departCountryView = ViewBindings.findChildViewById(rootView, id);
      if (departCountryView == null) {
        break missingId;
      }

      id = R.id.depart_date_view_wrapper;
      LinearLayout departDateViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (departDateViewWrapper == null) {
        break missingId;
      }

      id = R.id.depart_day_month_view;
      TextView departDayMonthView = ViewBindings.findChildViewById(rootView, id);
      if (departDayMonthView == null) {
        break missingId;
      }

      id = R.id.depart_info_wrapper;
      LinearLayout departInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (departInfoWrapper == null) {
        break missingId;
      }

      id = R.id.depart_week_year_view;
      TextView departWeekYearView = ViewBindings.findChildViewById(rootView, id);
      if (departWeekYearView == null) {
        break missingId;
      }

      id = R.id.image_button_change_point;
      ImageButton imageButtonChangePoint = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonChangePoint == null) {
        break missingId;
      }

      id = R.id.image_view_arrival_point;
      ImageView imageViewArrivalPoint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrivalPoint == null) {
        break missingId;
      }

      id = R.id.image_view_departure_date;
      ImageView imageViewDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDepartureDate == null) {
        break missingId;
      }

      id = R.id.image_view_departure_point;
      ImageView imageViewDeparturePoint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeparturePoint == null) {
        break missingId;
      }

      id = R.id.image_view_return_date;
      ImageView imageViewReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReturnDate == null) {
        break missingId;
      }

      id = R.id.layout_departure_date;
      RelativeLayout layoutDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartureDate == null) {
        break missingId;
      }

      id = R.id.layout_point_from;
      RelativeLayout layoutPointFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointFrom == null) {
        break missingId;
      }

      id = R.id.layout_point_to;
      RelativeLayout layoutPointTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointTo == null) {
        break missingId;
      }

      id = R.id.layout_return_date;
      RelativeLayout layoutReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnDate == null) {
        break missingId;
      }

      id = R.id.main_menu_services_wrapper;
      View mainMenuServicesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuServicesWrapper == null) {
        break missingId;
      }
      // Same pattern as advice_schedules: the raw view is kept only long enough to build the
      // nested binding, which is what the constructor receives.
      MainMenuServicesBinding binding_mainMenuServicesWrapper = MainMenuServicesBinding.bind(mainMenuServicesWrapper);

      // No lookup and no null check here; this cast and the one in the return call test the same
      // object, so both fields end up holding the root.
      ScrollView rootViewWrapper = (ScrollView) rootView;

      id = R.id.search_item;
      RelativeLayout searchItem = ViewBindings.findChildViewById(rootView, id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.text_view_count_passengers;
      TextView textViewCountPassengers = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountPassengers == null) {
        break missingId;
      }

      id = R.id.text_view_departure_date;
      TextView textViewDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDepartureDate == null) {
        break missingId;
      }

      id = R.id.text_view_point_from;
      TextView textViewPointFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointFrom == null) {
        break missingId;
      }

      id = R.id.text_view_point_to;
      TextView textViewPointTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointTo == null) {
        break missingId;
      }

      id = R.id.text_view_return_date;
      TextView textViewReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnDate == null) {
        break missingId;
      }

      id = R.id.wrapper_pass_count_view;
      LinearLayout wrapperPassCountView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPassCountView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Views are looked up and passed in the
      // alphabetical order of their field names, so adding a view means inserting it at the
      // matching place in the fields, the constructor and this call.
      return new FragmentMainBinding((ScrollView) rootView, binding_adviceSchedules, arriveCityView,
          arriveCodeView, arriveCountryView, arriveDateViewWrapper, arriveDayMonthView,
          arriveInfoWrapper, arriveWeekYearView, buttonSearch, cardView, deleteDateReturn,
          departCityView, departCodeView, departCountryView, departDateViewWrapper,
          departDayMonthView, departInfoWrapper, departWeekYearView, imageButtonChangePoint,
          imageViewArrivalPoint, imageViewDepartureDate, imageViewDeparturePoint,
          imageViewReturnDate, layoutDepartureDate, layoutPointFrom, layoutPointTo,
          layoutReturnDate, binding_mainMenuServicesWrapper, rootViewWrapper, searchItem,
          textViewCountPassengers, textViewDepartureDate, textViewPointFrom, textViewPointTo,
          textViewReturnDate, wrapperPassCountView);
    }
    // Reached only by a break; getResourceName turns the numeric ID left in id into its full
    // resource name. This local missingId is separate from the block label of the same name, since
    // Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the first absent view in lookup
    // order; later views are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
