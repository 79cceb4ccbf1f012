/*
 * Binds the views of the check-in details layout to typed final fields, so callers reach each one
 * without repeating id lookups. Both inflate overloads build the view tree from
 * R.layout.activity_check_in_details and hand its root to bind. bind searches below that root for
 * each required id in a fixed order and passes the results to the private constructor only once
 * all of them are found. The first missing id ends the search and raises a NullPointerException
 * that names it, so no partly filled binding is ever returned. An instance holds nothing but these
 * view references and exposes the scroll view root through getRoot.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds one reference per required view. Every field is final and is set once in the constructor.
 * bind calls that constructor only after each lookup has returned a view, so no field of a built
 * instance is null.
 */
public final class ActivityCheckInDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot. bind fills this field and
   * checkInDetailsRoot from the same rootView argument, so both refer to one object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView arriveAirport;

  @NonNull
  public final LinearLayout arriveContainer;

  @NonNull
  public final LinearLayout arriveContainer2;

  @NonNull
  public final TextView arriveSegment2Airport;

  @NonNull
  public final TextView arriveSegment2Time;

  @NonNull
  public final TextView arriveTime;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView arrowImage2;

  @NonNull
  public final ImageView azimuthIc;

  @NonNull
  public final ImageView azimuthIc2;

  @NonNull
  public final TextView boardingSegment2Time;

  @NonNull
  public final TextView boardingTime;

  @NonNull
  public final TextView boardingTimeSegment2Text;

  @NonNull
  public final TextView boardingTimeText;

  @NonNull
  public final Button buttonChooseSeat;

  @NonNull
  public final LinearLayout changeEmailContainer;

  @NonNull
  public final TextView charterAlert;

  /**
   * Not obtained by an id lookup: bind casts the root itself, because findChildViewById searches
   * only below the root. It is therefore the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView checkInDetailsRoot;

  @NonNull
  public final RelativeLayout checkInEmailContainer;

  @NonNull
  public final TextView checkInSegment2Time;

  @NonNull
  public final TextView checkInTime;

  @NonNull
  public final TextView checkInTimeSegment2Text;

  @NonNull
  public final TextView checkInTimeText;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView departAirport;

  @NonNull
  public final LinearLayout departContainer;

  @NonNull
  public final LinearLayout departContainer2;

  @NonNull
  public final TextView departSegment2Airport;

  @NonNull
  public final TextView departSegment2Time;

  @NonNull
  public final TextView departTime;

  /**
   * Typed as plain View, so a widget of any class under this id satisfies the lookup; divider2 and
   * finalPriceDivider are typed the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextInputEditText editCheckInEmail;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final View finalPriceDivider;

  @NonNull
  public final TextView finalPriceTitle;

  @NonNull
  public final TextView flightDate;

  @NonNull
  public final ConstraintLayout flightInfoContainer;

  @NonNull
  public final ConstraintLayout flightInfoSegment2Container;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final TextView flightSegment2Date;

  @NonNull
  public final TextView flightSegment2Number;

  @NonNull
  public final TextView flightSegment2Time;

  @NonNull
  public final TextView flightTime;

  /**
   * Located independently of editCheckInEmail. The binding does not check that the edit text sits
   * inside this input layout.
   */
  @NonNull
  public final TextInputLayout inputCheckInEmail;

  @NonNull
  public final TextView passengersTitle;

  @NonNull
  public final TextView planeName;

  @NonNull
  public final TextView planeSegment2Name;

  /**
   * The binding only locates this list and sets no adapter or layout manager on it. A RecyclerView
   * shows no rows until both are supplied.
   */
  @NonNull
  public final RecyclerView rvCheckInPassengers;

  @NonNull
  public final RecyclerView serviceCountPriceList;

  @NonNull
  public final TextView serviceSegment2Type;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView ticketSendingInformation;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final ConstraintLayout timeSegment2Container;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The
   * parameters, the assignments below and the call in bind all follow the field order, so adding
   * or removing a view means changing the field, this signature, the assignment and that call
   * together.
   */
  private ActivityCheckInDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView arriveAirport, @NonNull LinearLayout arriveContainer,
      @NonNull LinearLayout arriveContainer2, @NonNull TextView arriveSegment2Airport,
      @NonNull TextView arriveSegment2Time, @NonNull TextView arriveTime,
      @NonNull ImageView arrowImage, @NonNull ImageView arrowImage2, @NonNull ImageView azimuthIc,
      @NonNull ImageView azimuthIc2, @NonNull TextView boardingSegment2Time,
      @NonNull TextView boardingTime, @NonNull TextView boardingTimeSegment2Text,
      @NonNull TextView boardingTimeText, @NonNull Button buttonChooseSeat,
      @NonNull LinearLayout changeEmailContainer, @NonNull TextView charterAlert,
      @NonNull NestedScrollView checkInDetailsRoot,
      @NonNull RelativeLayout checkInEmailContainer, @NonNull TextView checkInSegment2Time,
      @NonNull TextView checkInTime, @NonNull TextView checkInTimeSegment2Text,
      @NonNull TextView checkInTimeText, @NonNull LinearLayout contentRoot,
      @NonNull TextView departAirport, @NonNull LinearLayout departContainer,
      @NonNull LinearLayout departContainer2, @NonNull TextView departSegment2Airport,
      @NonNull TextView departSegment2Time, @NonNull TextView departTime, @NonNull View divider,
      @NonNull View divider2, @NonNull TextInputEditText editCheckInEmail,
      @NonNull TextView finalPrice, @NonNull View finalPriceDivider,
      @NonNull TextView finalPriceTitle, @NonNull TextView flightDate,
      @NonNull ConstraintLayout flightInfoContainer,
      @NonNull ConstraintLayout flightInfoSegment2Container, @NonNull TextView flightNumber,
      @NonNull TextView flightSegment2Date, @NonNull TextView flightSegment2Number,
      @NonNull TextView flightSegment2Time, @NonNull TextView flightTime,
      @NonNull TextInputLayout inputCheckInEmail, @NonNull TextView passengersTitle,
      @NonNull TextView planeName, @NonNull TextView planeSegment2Name,
      @NonNull RecyclerView rvCheckInPassengers, @NonNull RecyclerView serviceCountPriceList,
      @NonNull TextView serviceSegment2Type, @NonNull TextView serviceType,
      @NonNull TextView ticketSendingInformation, @NonNull ConstraintLayout timeContainer,
      @NonNull ConstraintLayout timeSegment2Container) {
    this.rootView = rootView;
    this.arriveAirport = arriveAirport;
    this.arriveContainer = arriveContainer;
    this.arriveContainer2 = arriveContainer2;
    this.arriveSegment2Airport = arriveSegment2Airport;
    this.arriveSegment2Time = arriveSegment2Time;
    this.arriveTime = arriveTime;
    this.arrowImage = arrowImage;
    this.arrowImage2 = arrowImage2;
    this.azimuthIc = azimuthIc;
    this.azimuthIc2 = azimuthIc2;
    this.boardingSegment2Time = boardingSegment2Time;
    this.boardingTime = boardingTime;
    this.boardingTimeSegment2Text = boardingTimeSegment2Text;
    this.boardingTimeText = boardingTimeText;
    this.buttonChooseSeat = buttonChooseSeat;
    this.changeEmailContainer = changeEmailContainer;
    this.charterAlert = charterAlert;
    this.checkInDetailsRoot = checkInDetailsRoot;
    this.checkInEmailContainer = checkInEmailContainer;
    this.checkInSegment2Time = checkInSegment2Time;
    this.checkInTime = checkInTime;
    this.checkInTimeSegment2Text = checkInTimeSegment2Text;
    this.checkInTimeText = checkInTimeText;
    this.contentRoot = contentRoot;
    this.departAirport = departAirport;
    this.departContainer = departContainer;
    this.departContainer2 = departContainer2;
    this.departSegment2Airport = departSegment2Airport;
    this.departSegment2Time = departSegment2Time;
    this.departTime = departTime;
    this.divider = divider;
    this.divider2 = divider2;
    this.editCheckInEmail = editCheckInEmail;
    this.finalPrice = finalPrice;
    this.finalPriceDivider = finalPriceDivider;
    this.finalPriceTitle = finalPriceTitle;
    this.flightDate = flightDate;
    this.flightInfoContainer = flightInfoContainer;
    this.flightInfoSegment2Container = flightInfoSegment2Container;
    this.flightNumber = flightNumber;
    this.flightSegment2Date = flightSegment2Date;
    this.flightSegment2Number = flightSegment2Number;
    this.flightSegment2Time = flightSegment2Time;
    this.flightTime = flightTime;
    this.inputCheckInEmail = inputCheckInEmail;
    this.passengersTitle = passengersTitle;
    this.planeName = planeName;
    this.planeSegment2Name = planeSegment2Name;
    this.rvCheckInPassengers = rvCheckInPassengers;
    this.serviceCountPriceList = serviceCountPriceList;
    this.serviceSegment2Type = serviceSegment2Type;
    this.serviceType = serviceType;
    this.ticketSendingInformation = ticketSendingInformation;
    this.timeContainer = timeContainer;
    this.timeSegment2Container = timeSegment2Container;
  }

  /**
   * Returns the concrete NestedScrollView type rather than View, so callers get the scroll view
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to build layout params
   * from. Use this form when the caller attaches the root itself.
   */
  @NonNull
  public static ActivityCheckInDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives matching layout params; attachToRoot stays false.
    // With attachToRoot true, inflate would return the parent rather than the layout's own root,
    // and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_check_in_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on a root that was inflated elsewhere as well as on one from inflate. It performs
   * lookups only and creates no views.
   */
  @NonNull
  public static ActivityCheckInDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming the last id looked up.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error path,
    // with id still holding the failing resource id. Leaving the block normally is impossible,
    // because its last statement returns.
    missingId: {
      id = R.id.arrive_airport;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The declared local type fixes the cast, so a view of another class under this id throws
      // ClassCastException at the assignment instead of reaching the null check.
      TextView arriveAirport = ViewBindings.findChildViewById(rootView, id);
      if (arriveAirport == null) {
        break missingId;
      }

      id = R.id.arrive_container;
      LinearLayout arriveContainer = ViewBindings.findChildViewById(rootView, id);
      if (arriveContainer == null) {
        break missingId;
      }

      id = R.id.arrive_container_2;
      LinearLayout arriveContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (arriveContainer2 == null) {
        break missingId;
      }

      id = R.id.arrive_segment_2_airport;
      TextView arriveSegment2Airport = ViewBindings.findChildViewById(rootView, id);
      if (arriveSegment2Airport == null) {
        break missingId;
      }

      id = R.id.arrive_segment_2_time;
      TextView arriveSegment2Time = ViewBindings.findChildViewById(rootView, id);
      if (arriveSegment2Time == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, not in layout order. For example, if both
      // arrive_time and depart_time are absent, the exception names arrive_time, because its
      // lookup comes first and stops the search.
      id = R.id.arrive_time;
      TextView arriveTime = ViewBindings.findChildViewById(rootView, id);
      if (arriveTime == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.arrow_image_2;
      ImageView arrowImage2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage2 == null) {
        break missingId;
      }

      id = R.id.azimuth_ic;
      ImageView azimuthIc = ViewBindings.findChildViewById(rootView, id);
      if (azimuthIc == null) {
        break missingId;
      }

      id = R.id.azimuth_ic_2;
      ImageView azimuthIc2 = ViewBindings.findChildViewById(rootView, id);
      if (azimuthIc2 == null) {
        break missingId;
      }

      id = R.id.boarding_segment_2_time;
      TextView boardingSegment2Time = ViewBindings.findChildViewById(rootView, id);
      if (boardingSegment2Time == null) {
        break missingId;
      }

      id = R.id.boarding_time;
      TextView boardingTime = ViewBindings.findChildViewById(rootView, id);
      if (boardingTime == null) {
        break missingId;
      }

      id = R.id.boarding_time_segment_2_text;
      TextView boardingTimeSegment2Text = ViewBindings.findChildViewById(rootView, id);
      if (boardingTimeSegment2Text == null) {
        break missingId;
      }

      id = R.id.boarding_time_text;
      TextView boardingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (boardingTimeText == null) {
        break missingId;
      }

      // Any subclass of Button placed under this id passes the typed lookup.
      id = R.id.button_choose_seat;
      Button buttonChooseSeat = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseSeat == null) {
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

      // The root doubles as the checkInDetailsRoot field. The cast requires the layout's top view
      // to be a NestedScrollView and throws ClassCastException otherwise. Because it sits
      // mid-sequence, that failure can follow a run of successful lookups.
      NestedScrollView checkInDetailsRoot = (NestedScrollView) rootView;

      id = R.id.check_in_email_container;
      RelativeLayout checkInEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkInEmailContainer == null) {
        break missingId;
      }

      id = R.id.check_in_segment_2_time;
      TextView checkInSegment2Time = ViewBindings.findChildViewById(rootView, id);
      if (checkInSegment2Time == null) {
        break missingId;
      }

      id = R.id.check_in_time;
      TextView checkInTime = ViewBindings.findChildViewById(rootView, id);
      if (checkInTime == null) {
        break missingId;
      }

      id = R.id.check_in_time_segment_2_text;
      TextView checkInTimeSegment2Text = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeSegment2Text == null) {
        break missingId;
      }

      id = R.id.check_in_time_text;
      TextView checkInTimeText = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeText == null) {
        break missingId;
      }

      // This LinearLayout is a descendant found by id and is distinct from the scroll view root
      // held in rootView.
      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.depart_airport;
      TextView departAirport = ViewBindings.findChildViewById(rootView, id);
      if (departAirport == null) {
        break missingId;
      }

      id = R.id.depart_container;
      LinearLayout departContainer = ViewBindings.findChildViewById(rootView, id);
      if (departContainer == null) {
        break missingId;
      }

      id = R.id.depart_container_2;
      LinearLayout departContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (departContainer2 == null) {
        break missingId;
      }

      id = R.id.depart_segment_2_airport;
      TextView departSegment2Airport = ViewBindings.findChildViewById(rootView, id);
      if (departSegment2Airport == null) {
        break missingId;
      }

      id = R.id.depart_segment_2_time;
      TextView departSegment2Time = ViewBindings.findChildViewById(rootView, id);
      if (departSegment2Time == null) {
        break missingId;
      }

      id = R.id.depart_time;
      TextView departTime = ViewBindings.findChildViewById(rootView, id);
      if (departTime == null) {
        break missingId;
      }

      // The View type accepts any widget here, so this lookup can fail only on a missing id, never
      // on a cast.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Looked up on its own, separately from the input layout checked later under
      // input_check_in_email. Both ids must exist somewhere below the root, whatever their
      // nesting.
      id = R.id.edit_check_in_email;
      TextInputEditText editCheckInEmail = ViewBindings.findChildViewById(rootView, id);
      if (editCheckInEmail == null) {
        break missingId;
      }

      id = R.id.final_price;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.final_price_divider;
      View finalPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceDivider == null) {
        break missingId;
      }

      id = R.id.final_price_title;
      TextView finalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTitle == null) {
        break missingId;
      }

      id = R.id.flight_date;
      TextView flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      // These containers are typed as androidx ConstraintLayout, so a framework layout class under
      // these ids would fail the cast rather than the null check.
      id = R.id.flight_info_container;
      ConstraintLayout flightInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightInfoContainer == null) {
        break missingId;
      }

      id = R.id.flight_info_segment_2_container;
      ConstraintLayout flightInfoSegment2Container = ViewBindings.findChildViewById(rootView, id);
      if (flightInfoSegment2Container == null) {
        break missingId;
      }

      id = R.id.flight_number;
      TextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      // Lookups with a segment 2 id are required just like the others. A layout without them fails
      // bind even if the rest are present.
      id = R.id.flight_segment_2_date;
      TextView flightSegment2Date = ViewBindings.findChildViewById(rootView, id);
      if (flightSegment2Date == null) {
        break missingId;
      }

      id = R.id.flight_segment_2_number;
      TextView flightSegment2Number = ViewBindings.findChildViewById(rootView, id);
      if (flightSegment2Number == null) {
        break missingId;
      }

      id = R.id.flight_segment_2_time;
      TextView flightSegment2Time = ViewBindings.findChildViewById(rootView, id);
      if (flightSegment2Time == null) {
        break missingId;
      }

      id = R.id.flight_time;
      TextView flightTime = ViewBindings.findChildViewById(rootView, id);
      if (flightTime == null) {
        break missingId;
      }

      id = R.id.input_check_in_email;
      TextInputLayout inputCheckInEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputCheckInEmail == null) {
        break missingId;
      }

      id = R.id.passengers_title;
      TextView passengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengersTitle == null) {
        break missingId;
      }

      id = R.id.plane_name;
      TextView planeName = ViewBindings.findChildViewById(rootView, id);
      if (planeName == null) {
        break missingId;
      }

      id = R.id.plane_segment_2_name;
      TextView planeSegment2Name = ViewBindings.findChildViewById(rootView, id);
      if (planeSegment2Name == null) {
        break missingId;
      }

      id = R.id.rv_check_in_passengers;
      RecyclerView rvCheckInPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckInPassengers == null) {
        break missingId;
      }

      // A second RecyclerView, located only; as with the passenger list, nothing here configures
      // it.
      id = R.id.service_count_price_list;
      RecyclerView serviceCountPriceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceCountPriceList == null) {
        break missingId;
      }

      id = R.id.service_segment_2_type;
      TextView serviceSegment2Type = ViewBindings.findChildViewById(rootView, id);
      if (serviceSegment2Type == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.ticket_sending_information;
      TextView ticketSendingInformation = ViewBindings.findChildViewById(rootView, id);
      if (ticketSendingInformation == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // Last lookup: only after it succeeds can control reach the constructor call below.
      id = R.id.time_segment_2_container;
      ConstraintLayout timeSegment2Container = ViewBindings.findChildViewById(rootView, id);
      if (timeSegment2Container == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. It is the same object passed as
      // checkInDetailsRoot, so getRoot and that field never differ. The argument order must match
      // the constructor's parameter order exactly, because several parameters share a type and a
      // swap would still compile.
      return new ActivityCheckInDetailsBinding((NestedScrollView) rootView, arriveAirport,
          arriveContainer, arriveContainer2, arriveSegment2Airport, arriveSegment2Time, arriveTime,
          arrowImage, arrowImage2, azimuthIc, azimuthIc2, boardingSegment2Time, boardingTime,
          boardingTimeSegment2Text, boardingTimeText, buttonChooseSeat, changeEmailContainer,
          charterAlert, checkInDetailsRoot, checkInEmailContainer, checkInSegment2Time, checkInTime,
          checkInTimeSegment2Text, checkInTimeText, contentRoot, departAirport, departContainer,
          departContainer2, departSegment2Airport, departSegment2Time, departTime, divider,
          divider2, editCheckInEmail, finalPrice, finalPriceDivider, finalPriceTitle, flightDate,
          flightInfoContainer, flightInfoSegment2Container, flightNumber, flightSegment2Date,
          flightSegment2Number, flightSegment2Time, flightTime, inputCheckInEmail, passengersTitle,
          planeName, planeSegment2Name, rvCheckInPassengers, serviceCountPriceList,
          serviceSegment2Type, serviceType, ticketSendingInformation, timeContainer,
          timeSegment2Container);
    }
    // Reached only through a break, so id holds the resource id of the lookup that failed.
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive an incomplete
    // binding. Only the first missing view is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
