/*
 * Turns the layout R.layout.item_order into one object of typed view references. inflate builds
 * the tree from that layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up 34 child views by id and passes them, with the root, to the private constructor, so
 * every instance comes through bind. All references are final and set once, so a binding stays
 * tied to the one tree it was made from. Most children come in To and Back pairs with matching
 * ids, and each field takes the id whose name is the field name in snake_case.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached only through getRoot; bind casts it to LinearLayout
   * before it is stored.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of the few children without a To or Back twin. Like every field here, it is non-null once
   * bind returns, because bind throws instead of passing on a missing view.
   */
  @NonNull
  public final TextView airStop;

  /**
   * Direction pair: the Back and To views have separate ids, so filling one direction never
   * touches the other. The same split runs through most fields below.
   */
  @NonNull
  public final ImageView arrowRightBack;

  @NonNull
  public final ImageView arrowRightTo;

  @NonNull
  public final TextView orderButtonDetail;

  /**
   * Per-direction containers declared as LinearLayout, while the transfer containers below are
   * RelativeLayout; each field's type follows the class the layout uses for that id.
   */
  @NonNull
  public final LinearLayout orderContainerBack;

  @NonNull
  public final LinearLayout orderContainerTo;

  @NonNull
  public final TextView orderDateBack;

  @NonNull
  public final TextView orderDateTo;

  @NonNull
  public final TextView orderFlightArriveCodeBack;

  @NonNull
  public final TextView orderFlightArriveCodeTo;

  @NonNull
  public final TextView orderFlightArriveTimeBack;

  @NonNull
  public final TextView orderFlightArriveTimeTo;

  @NonNull
  public final TextView orderFlightDepartCodeBack;

  @NonNull
  public final TextView orderFlightDepartCodeTo;

  @NonNull
  public final TextView orderFlightDepartTimeBack;

  @NonNull
  public final TextView orderFlightDepartTimeTo;

  @NonNull
  public final TextView orderFlightDurationBack;

  @NonNull
  public final TextView orderFlightDurationTo;

  @NonNull
  public final TextView orderFlightNumberBack;

  @NonNull
  public final TextView orderFlightNumberTo;

  @NonNull
  public final TextView orderFlightTimeBack;

  @NonNull
  public final TextView orderFlightTimeTo;

  /**
   * Back and To transfer containers. Each direction also has its own transfer time view and
   * transfer list, each under its own id.
   */
  @NonNull
  public final RelativeLayout orderFlightTransferContainerBack;

  @NonNull
  public final RelativeLayout orderFlightTransferContainerTo;

  @NonNull
  public final TextView orderFlightTransferTimeViewBack;

  @NonNull
  public final TextView orderFlightTransferTimeViewTo;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPlaneNumberBack;

  @NonNull
  public final TextView orderPlaneNumberTo;

  @NonNull
  public final TextView orderStatus;

  /**
   * A RecyclerView per direction. The binding only stores them and sets no adapter, so whatever
   * they list is supplied by code outside this class.
   */
  @NonNull
  public final RecyclerView orderTransferListBack;

  @NonNull
  public final RecyclerView orderTransferListTo;

  /**
   * Has no To suffix, yet pairs by name with wrapperTransferTimeBack; both are RelativeLayouts
   * bound from ids of the same names.
   */
  @NonNull
  public final RelativeLayout wrapperTransferTime;

  @NonNull
  public final RelativeLayout wrapperTransferTimeBack;

  /**
   * Private, so that only bind can build an instance, and only after all 34 lookups succeeded. It
   * just stores the references and checks nothing itself.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView airStop,
      @NonNull ImageView arrowRightBack, @NonNull ImageView arrowRightTo,
      @NonNull TextView orderButtonDetail, @NonNull LinearLayout orderContainerBack,
      @NonNull LinearLayout orderContainerTo, @NonNull TextView orderDateBack,
      @NonNull TextView orderDateTo, @NonNull TextView orderFlightArriveCodeBack,
      @NonNull TextView orderFlightArriveCodeTo, @NonNull TextView orderFlightArriveTimeBack,
      @NonNull TextView orderFlightArriveTimeTo, @NonNull TextView orderFlightDepartCodeBack,
      @NonNull TextView orderFlightDepartCodeTo, @NonNull TextView orderFlightDepartTimeBack,
      @NonNull TextView orderFlightDepartTimeTo, @NonNull TextView orderFlightDurationBack,
      @NonNull TextView orderFlightDurationTo, @NonNull TextView orderFlightNumberBack,
      @NonNull TextView orderFlightNumberTo, @NonNull TextView orderFlightTimeBack,
      @NonNull TextView orderFlightTimeTo,
      @NonNull RelativeLayout orderFlightTransferContainerBack,
      @NonNull RelativeLayout orderFlightTransferContainerTo,
      @NonNull TextView orderFlightTransferTimeViewBack,
      @NonNull TextView orderFlightTransferTimeViewTo, @NonNull TextView orderNumber,
      @NonNull TextView orderPlaneNumberBack, @NonNull TextView orderPlaneNumberTo,
      @NonNull TextView orderStatus, @NonNull RecyclerView orderTransferListBack,
      @NonNull RecyclerView orderTransferListTo, @NonNull RelativeLayout wrapperTransferTime,
      @NonNull RelativeLayout wrapperTransferTimeBack) {
    this.rootView = rootView;
    this.airStop = airStop;
    this.arrowRightBack = arrowRightBack;
    this.arrowRightTo = arrowRightTo;
    this.orderButtonDetail = orderButtonDetail;
    this.orderContainerBack = orderContainerBack;
    this.orderContainerTo = orderContainerTo;
    this.orderDateBack = orderDateBack;
    this.orderDateTo = orderDateTo;
    this.orderFlightArriveCodeBack = orderFlightArriveCodeBack;
    this.orderFlightArriveCodeTo = orderFlightArriveCodeTo;
    this.orderFlightArriveTimeBack = orderFlightArriveTimeBack;
    this.orderFlightArriveTimeTo = orderFlightArriveTimeTo;
    this.orderFlightDepartCodeBack = orderFlightDepartCodeBack;
    this.orderFlightDepartCodeTo = orderFlightDepartCodeTo;
    this.orderFlightDepartTimeBack = orderFlightDepartTimeBack;
    this.orderFlightDepartTimeTo = orderFlightDepartTimeTo;
    this.orderFlightDurationBack = orderFlightDurationBack;
    this.orderFlightDurationTo = orderFlightDurationTo;
    this.orderFlightNumberBack = orderFlightNumberBack;
    this.orderFlightNumberTo = orderFlightNumberTo;
    this.orderFlightTimeBack = orderFlightTimeBack;
    this.orderFlightTimeTo = orderFlightTimeTo;
    this.orderFlightTransferContainerBack = orderFlightTransferContainerBack;
    this.orderFlightTransferContainerTo = orderFlightTransferContainerTo;
    this.orderFlightTransferTimeViewBack = orderFlightTransferTimeViewBack;
    this.orderFlightTransferTimeViewTo = orderFlightTransferTimeViewTo;
    this.orderNumber = orderNumber;
    this.orderPlaneNumberBack = orderPlaneNumberBack;
    this.orderPlaneNumberTo = orderPlaneNumberTo;
    this.orderStatus = orderStatus;
    this.orderTransferListBack = orderTransferListBack;
    this.orderTransferListTo = orderTransferListTo;
    this.wrapperTransferTime = wrapperTransferTime;
    this.wrapperTransferTimeBack = wrapperTransferTimeBack;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, returning the same object bind
   * received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root's layout_ attributes then have no parent to
   * build LayoutParams from, and the tree is returned detached.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the code calls parent.addView on it.
   * With false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent with false still lets it build the
    // root's LayoutParams from parent, and the later addView keeps them.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception comes when the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every child is found; it never returns null. The lookups run in
   * field order inside the labeled block missingId, and the only way out besides the return is a
   * break, which falls through to the exception below. It also throws ClassCastException if
   * rootView is not a LinearLayout or a found view is not its declared type, since assigning the
   * generic lookup result checks the cast.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      // id is set before each search, so when a search returns null and breaks out, the code after
      // the block still holds the id of that view. Setting it after the search would report the
      // previous id.
      id = R.id.air_stop;
      TextView airStop = ViewBindings.findChildViewById(rootView, id);
      if (airStop == null) {
        break missingId;
      }

      id = R.id.arrow_right_back;
      ImageView arrowRightBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightBack == null) {
        break missingId;
      }

      id = R.id.arrow_right_to;
      ImageView arrowRightTo = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightTo == null) {
        break missingId;
      }

      id = R.id.order_button_detail;
      TextView orderButtonDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderButtonDetail == null) {
        break missingId;
      }

      id = R.id.order_container_back;
      LinearLayout orderContainerBack = ViewBindings.findChildViewById(rootView, id);
      if (orderContainerBack == null) {
        break missingId;
      }

      id = R.id.order_container_to;
      LinearLayout orderContainerTo = ViewBindings.findChildViewById(rootView, id);
      if (orderContainerTo == null) {
        break missingId;
      }

      id = R.id.order_date_back;
      TextView orderDateBack = ViewBindings.findChildViewById(rootView, id);
      if (orderDateBack == null) {
        break missingId;
      }

      id = R.id.order_date_to;
      TextView orderDateTo = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTo == null) {
        break missingId;
      }

      id = R.id.order_flight_arrive_code_back;
      TextView orderFlightArriveCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightArriveCodeBack == null) {
        break missingId;
      }

      id = R.id.order_flight_arrive_code_to;
      TextView orderFlightArriveCodeTo = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightArriveCodeTo == null) {
        break missingId;
      }

      id = R.id.order_flight_arrive_time_back;
      TextView orderFlightArriveTimeBack = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightArriveTimeBack == null) {
        break missingId;
      }

      id = R.id.order_flight_arrive_time_to;
      TextView orderFlightArriveTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightArriveTimeTo == null) {
        break missingId;
      }

      id = R.id.order_flight_depart_code_back;
      TextView orderFlightDepartCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightDepartCodeBack == null) {
        break missingId;
      }

      id = R.id.order_flight_depart_code_to;
      TextView orderFlightDepartCodeTo = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightDepartCodeTo == null) {
        break missingId;
      }

      id = R.id.order_flight_depart_time_back;
      TextView orderFlightDepartTimeBack = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightDepartTimeBack == null) {
        break missingId;
      }

      id = R.id.order_flight_depart_time_to;
      TextView orderFlightDepartTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightDepartTimeTo == null) {
        break missingId;
      }

      id = R.id.order_flight_duration_back;
      TextView orderFlightDurationBack = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightDurationBack == null) {
        break missingId;
      }

      id = R.id.order_flight_duration_to;
      TextView orderFlightDurationTo = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightDurationTo == null) {
        break missingId;
      }

      id = R.id.order_flight_number_back;
      TextView orderFlightNumberBack = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightNumberBack == null) {
        break missingId;
      }

      id = R.id.order_flight_number_to;
      TextView orderFlightNumberTo = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightNumberTo == null) {
        break missingId;
      }

      id = R.id.order_flight_time_back;
      TextView orderFlightTimeBack = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTimeBack == null) {
        break missingId;
      }

      id = R.id.order_flight_time_to;
      TextView orderFlightTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTimeTo == null) {
        break missingId;
      }

      // A view found under this id but of another class fails on this assignment with
      // ClassCastException, not with the missing-view message.
      id = R.id.order_flight_transfer_container_back;
      RelativeLayout orderFlightTransferContainerBack = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTransferContainerBack == null) {
        break missingId;
      }

      id = R.id.order_flight_transfer_container_to;
      RelativeLayout orderFlightTransferContainerTo = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTransferContainerTo == null) {
        break missingId;
      }

      id = R.id.order_flight_transfer_time_view_back;
      TextView orderFlightTransferTimeViewBack = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTransferTimeViewBack == null) {
        break missingId;
      }

      id = R.id.order_flight_transfer_time_view_to;
      TextView orderFlightTransferTimeViewTo = ViewBindings.findChildViewById(rootView, id);
      if (orderFlightTransferTimeViewTo == null) {
        break missingId;
      }

      // Example: with order_number and order_status both missing, order_number is searched first
      // and the break leaves id at R.id.order_number. Only that name reaches the message, and
      // order_status is never looked up.
      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_plane_number_back;
      TextView orderPlaneNumberBack = ViewBindings.findChildViewById(rootView, id);
      if (orderPlaneNumberBack == null) {
        break missingId;
      }

      id = R.id.order_plane_number_to;
      TextView orderPlaneNumberTo = ViewBindings.findChildViewById(rootView, id);
      if (orderPlaneNumberTo == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      // Both RecyclerViews are found by the same search as plain views, and a missing one stops
      // bind just like a missing TextView.
      id = R.id.order_transfer_list_back;
      RecyclerView orderTransferListBack = ViewBindings.findChildViewById(rootView, id);
      if (orderTransferListBack == null) {
        break missingId;
      }

      id = R.id.order_transfer_list_to;
      RecyclerView orderTransferListTo = ViewBindings.findChildViewById(rootView, id);
      if (orderTransferListTo == null) {
        break missingId;
      }

      id = R.id.wrapper_transfer_time;
      RelativeLayout wrapperTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTransferTime == null) {
        break missingId;
      }

      id = R.id.wrapper_transfer_time_back;
      RelativeLayout wrapperTransferTimeBack = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTransferTimeBack == null) {
        break missingId;
      }

      // Reached only after all 34 lookups found a view. The cast of rootView happens here, so a
      // wrong root type is reported only when every child exists.
      return new ItemOrderBinding((LinearLayout) rootView, airStop, arrowRightBack, arrowRightTo,
          orderButtonDetail, orderContainerBack, orderContainerTo, orderDateBack, orderDateTo,
          orderFlightArriveCodeBack, orderFlightArriveCodeTo, orderFlightArriveTimeBack,
          orderFlightArriveTimeTo, orderFlightDepartCodeBack, orderFlightDepartCodeTo,
          orderFlightDepartTimeBack, orderFlightDepartTimeTo, orderFlightDurationBack,
          orderFlightDurationTo, orderFlightNumberBack, orderFlightNumberTo, orderFlightTimeBack,
          orderFlightTimeTo, orderFlightTransferContainerBack, orderFlightTransferContainerTo,
          orderFlightTransferTimeViewBack, orderFlightTransferTimeViewTo, orderNumber,
          orderPlaneNumberBack, orderPlaneNumberTo, orderStatus, orderTransferListBack,
          orderTransferListTo, wrapperTransferTime, wrapperTransferTimeBack);
    }
    // Turns the numeric id left by the break into its full resource name, in package:type/entry
    // form, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with a NullPointerException carrying that name; callers get no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
