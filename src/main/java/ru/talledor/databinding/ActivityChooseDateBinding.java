/*
 * Wraps the views of the activity_choose_date layout so callers reach each one through a typed
 * final field instead of repeated id lookups. Either inflate overload creates the layout and hands
 * its root to bind. bind looks up fourteen child views in a fixed order and passes them, with the
 * root, to the private constructor. The lookups stop at the first absent id, and bind then throws
 * a NullPointerException naming that id, so a returned binding has every field set. The root must
 * be a FrameLayout, because bind casts it before constructing.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.savvi.rangedatepicker.CalendarPickerView;

import ru.talledor.R;

public final class ActivityChooseDateBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and exposed only through getRoot; every public
   * field below was found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout arriveDateViewWrapper;

  @NonNull
  public final TextView arriveDayMonthView;

  @NonNull
  public final TextView arriveWeekYearView;

  @NonNull
  public final Button buttonOneWay;

  /**
   * Range date picker from the com.savvi library; bind requires it just like the plain widgets, so
   * a layout without calendar_view cannot be bound at all.
   */
  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final LinearLayout departDateViewWrapper;

  @NonNull
  public final TextView departDayMonthView;

  @NonNull
  public final TextView departWeekYearView;

  @NonNull
  public final ImageView imageViewDepartureDate;

  @NonNull
  public final ImageView imageViewReturnDate;

  @NonNull
  public final RelativeLayout layoutDepartureDate;

  @NonNull
  public final RelativeLayout layoutReturnDate;

  @NonNull
  public final TextView textViewDepartureDate;

  @NonNull
  public final TextView textViewReturnDate;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling this.
   */
  private ActivityChooseDateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout arriveDateViewWrapper, @NonNull TextView arriveDayMonthView,
      @NonNull TextView arriveWeekYearView, @NonNull Button buttonOneWay,
      @NonNull CalendarPickerView calendarView, @NonNull LinearLayout departDateViewWrapper,
      @NonNull TextView departDayMonthView, @NonNull TextView departWeekYearView,
      @NonNull ImageView imageViewDepartureDate, @NonNull ImageView imageViewReturnDate,
      @NonNull RelativeLayout layoutDepartureDate, @NonNull RelativeLayout layoutReturnDate,
      @NonNull TextView textViewDepartureDate, @NonNull TextView textViewReturnDate) {
    this.rootView = rootView;
    this.arriveDateViewWrapper = arriveDateViewWrapper;
    this.arriveDayMonthView = arriveDayMonthView;
    this.arriveWeekYearView = arriveWeekYearView;
    this.buttonOneWay = buttonOneWay;
    this.calendarView = calendarView;
    this.departDateViewWrapper = departDateViewWrapper;
    this.departDayMonthView = departDayMonthView;
    this.departWeekYearView = departWeekYearView;
    this.imageViewDepartureDate = imageViewDepartureDate;
    this.imageViewReturnDate = imageViewReturnDate;
    this.layoutDepartureDate = layoutDepartureDate;
    this.layoutReturnDate = layoutReturnDate;
    this.textViewDepartureDate = textViewDepartureDate;
    this.textViewReturnDate = textViewReturnDate;
  }

  /**
   * Returns the exact view that was passed to bind, cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a parent and stays
   * detached until the caller places it.
   */
  @NonNull
  public static ActivityChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, when given, only supplies layout
    // params for the root, and attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.activity_choose_date, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, so a root inflated elsewhere can be bound
   * too; each lookup searches below rootView.
   */
  @NonNull
  public static ActivityChooseDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order matches the constructor's argument order, and only the first failing id
      // is reported even if several views are missing.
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

      id = R.id.arrive_week_year_view;
      TextView arriveWeekYearView = ViewBindings.findChildViewById(rootView, id);
      if (arriveWeekYearView == null) {
        break missingId;
      }

      id = R.id.buttonOneWay;
      Button buttonOneWay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOneWay == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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

      id = R.id.depart_week_year_view;
      TextView departWeekYearView = ViewBindings.findChildViewById(rootView, id);
      if (departWeekYearView == null) {
        break missingId;
      }

      id = R.id.imageViewDepartureDate;
      ImageView imageViewDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDepartureDate == null) {
        break missingId;
      }

      id = R.id.imageViewReturnDate;
      ImageView imageViewReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReturnDate == null) {
        break missingId;
      }

      id = R.id.layoutDepartureDate;
      RelativeLayout layoutDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartureDate == null) {
        break missingId;
      }

      id = R.id.layoutReturnDate;
      RelativeLayout layoutReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnDate == null) {
        break missingId;
      }

      id = R.id.textViewDepartureDate;
      TextView textViewDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDepartureDate == null) {
        break missingId;
      }

      id = R.id.textViewReturnDate;
      TextView textViewReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnDate == null) {
        break missingId;
      }

      // The cast happens only after all fourteen lookups succeed, so a root that is not a
      // FrameLayout fails here with ClassCastException rather than the missing-view message.
      return new ActivityChooseDateBinding((FrameLayout) rootView, arriveDateViewWrapper,
          arriveDayMonthView, arriveWeekYearView, buttonOneWay, calendarView,
          departDateViewWrapper, departDayMonthView, departWeekYearView, imageViewDepartureDate,
          imageViewReturnDate, layoutDepartureDate, layoutReturnDate, textViewDepartureDate,
          textViewReturnDate);
    }
    // id still holds the lookup that failed. For example, if calendar_view is absent, the message
    // reads "Missing required view with ID: ru.talledor:id/calendar_view".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception instead of a null return, which is what keeps
    // every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
