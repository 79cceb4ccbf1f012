/*
 * Holds direct references to the views of the activity_check_in_success layout so callers need not
 * search for them by id. A caller either uses one of the two inflate methods or calls bind on a
 * view it already holds. inflate builds the view tree and hands its root to bind, which looks up
 * each child by id and passes them all to the private constructor. bind either returns a binding
 * with every field filled or throws, so no field of a returned object is null. The object keeps no
 * state beyond these final references.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityCheckInSuccessBinding implements ViewBinding {
  /**
   * The top of the inflated tree, typed as NestedScrollView because bind casts the root to that
   * type; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView. bind takes it from the cast root rather than from a child lookup,
   * because the child search never matches the root itself.
   */
  @NonNull
  public final NestedScrollView activityContainer;

  @NonNull
  public final TextView arriveAirport;

  @NonNull
  public final LinearLayout arriveContainer;

  @NonNull
  public final TextView arriveTime;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView azimuthIc;

  @NonNull
  public final TextView boardingTime;

  @NonNull
  public final TextView boardingTimeText;

  @NonNull
  public final Button buttonBoardingPasses;

  @NonNull
  public final Button buttonCheckInOthers;

  @NonNull
  public final TextView checkInTime;

  @NonNull
  public final TextView checkInTimeText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView departAirport;

  @NonNull
  public final LinearLayout departContainer;

  @NonNull
  public final TextView departTime;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView flightDate;

  @NonNull
  public final ConstraintLayout flightInfoContainer;

  @NonNull
  public final TextView flightNumber;

  @NonNull
  public final TextView flightTime;

  @NonNull
  public final TextView planeName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCheckInPassengers;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final ConstraintLayout timeContainer;

  /**
   * Private, so instances come only out of bind after every lookup has succeeded; it stores its
   * arguments as they are, with no checks of its own.
   */
  private ActivityCheckInSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView activityContainer, @NonNull TextView arriveAirport,
      @NonNull LinearLayout arriveContainer, @NonNull TextView arriveTime,
      @NonNull ImageView arrowImage, @NonNull ImageView azimuthIc, @NonNull TextView boardingTime,
      @NonNull TextView boardingTimeText, @NonNull Button buttonBoardingPasses,
      @NonNull Button buttonCheckInOthers, @NonNull TextView checkInTime,
      @NonNull TextView checkInTimeText, @NonNull LinearLayout contentContainer,
      @NonNull TextView departAirport, @NonNull LinearLayout departContainer,
      @NonNull TextView departTime, @NonNull View divider, @NonNull TextView flightDate,
      @NonNull ConstraintLayout flightInfoContainer, @NonNull TextView flightNumber,
      @NonNull TextView flightTime, @NonNull TextView planeName, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCheckInPassengers, @NonNull TextView serviceType,
      @NonNull ConstraintLayout timeContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.arriveAirport = arriveAirport;
    this.arriveContainer = arriveContainer;
    this.arriveTime = arriveTime;
    this.arrowImage = arrowImage;
    this.azimuthIc = azimuthIc;
    this.boardingTime = boardingTime;
    this.boardingTimeText = boardingTimeText;
    this.buttonBoardingPasses = buttonBoardingPasses;
    this.buttonCheckInOthers = buttonCheckInOthers;
    this.checkInTime = checkInTime;
    this.checkInTimeText = checkInTimeText;
    this.contentContainer = contentContainer;
    this.departAirport = departAirport;
    this.departContainer = departContainer;
    this.departTime = departTime;
    this.divider = divider;
    this.flightDate = flightDate;
    this.flightInfoContainer = flightInfoContainer;
    this.flightNumber = flightNumber;
    this.flightTime = flightTime;
    this.planeName = planeName;
    this.progressBar = progressBar;
    this.rvCheckInPassengers = rvCheckInPassengers;
    this.serviceType = serviceType;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * layout parameters and nothing is attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says. When given, the parent only supplies
    // layout parameters for the root, and attaching is done separately below. This way bind always
    // receives the inflated root rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_check_in_success, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent raises a
    // NullPointerException here before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree whose root must be a NestedScrollView; any other root type
   * fails with ClassCastException at the first cast. Lookups run in a fixed order and stop at the
   * first missing id, so if both arrive_time and divider are absent, only arrive_time is reported.
   */
  @NonNull
  public static ActivityCheckInSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it, with id
    // still holding the id that failed; only the return at the end of the block leaves normally.
    missingId: {
      NestedScrollView activityContainer = (NestedScrollView) rootView;

      // id is overwritten before each lookup, which keeps the error path naming the view that was
      // actually missing.
      id = R.id.arrive_airport;
      // findChildViewById searches the whole tree below the root. Its result is cast to the
      // declared local type on assignment, so a view found under this id but of another class
      // fails with ClassCastException instead of reaching the null check.
      TextView arriveAirport = ViewBindings.findChildViewById(rootView, id);
      if (arriveAirport == null) {
        break missingId;
      }

      id = R.id.arrive_container;
      LinearLayout arriveContainer = ViewBindings.findChildViewById(rootView, id);
      if (arriveContainer == null) {
        break missingId;
      }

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

      id = R.id.azimuth_ic;
      ImageView azimuthIc = ViewBindings.findChildViewById(rootView, id);
      if (azimuthIc == null) {
        break missingId;
      }

      id = R.id.boarding_time;
      TextView boardingTime = ViewBindings.findChildViewById(rootView, id);
      if (boardingTime == null) {
        break missingId;
      }

      id = R.id.boarding_time_text;
      TextView boardingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (boardingTimeText == null) {
        break missingId;
      }

      id = R.id.button_boarding_passes;
      Button buttonBoardingPasses = ViewBindings.findChildViewById(rootView, id);
      if (buttonBoardingPasses == null) {
        break missingId;
      }

      id = R.id.button_check_in_others;
      Button buttonCheckInOthers = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckInOthers == null) {
        break missingId;
      }

      id = R.id.check_in_time;
      TextView checkInTime = ViewBindings.findChildViewById(rootView, id);
      if (checkInTime == null) {
        break missingId;
      }

      id = R.id.check_in_time_text;
      TextView checkInTimeText = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeText == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      id = R.id.depart_time;
      TextView departTime = ViewBindings.findChildViewById(rootView, id);
      if (departTime == null) {
        break missingId;
      }

      // Kept as a plain View, so any view class under this id passes the type check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flight_date;
      TextView flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      id = R.id.flight_info_container;
      ConstraintLayout flightInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightInfoContainer == null) {
        break missingId;
      }

      id = R.id.flight_number;
      TextView flightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.flight_time;
      TextView flightTime = ViewBindings.findChildViewById(rootView, id);
      if (flightTime == null) {
        break missingId;
      }

      id = R.id.plane_name;
      TextView planeName = ViewBindings.findChildViewById(rootView, id);
      if (planeName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_check_in_passengers;
      RecyclerView rvCheckInPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckInPassengers == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // The root is cast a second time here and passed both as rootView and as activityContainer,
      // so both fields refer to the same object.
      return new ActivityCheckInSuccessBinding((NestedScrollView) rootView, activityContainer,
          arriveAirport, arriveContainer, arriveTime, arrowImage, azimuthIc, boardingTime,
          boardingTimeText, buttonBoardingPasses, buttonCheckInOthers, checkInTime,
          checkInTimeText, contentContainer, departAirport, departContainer, departTime, divider,
          flightDate, flightInfoContainer, flightNumber, flightTime, planeName, progressBar,
          rvCheckInPassengers, serviceType, timeContainer);
    }
    // Reached only through a break. The name comes back in package:type/entry form, such as
    // ru.talledor:id/arrive_airport when arrive_airport is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so a caller
    // that wants to handle a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
