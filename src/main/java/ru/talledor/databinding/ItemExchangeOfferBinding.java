/*
 * Wraps one inflated item_exchange_offer view tree and exposes its child views as final, non-null
 * fields, so callers reach them without repeated id lookups. An instance comes from either inflate
 * overload, which inflates the layout and hands the root to bind, or from calling bind directly on
 * a root that is already inflated. bind resolves every required child in a fixed order and builds
 * the instance only if all of them are present. The first absent id aborts the whole bind with a
 * NullPointerException naming that id. Once built, an instance holds no other state and its
 * references never change.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.talledor.R;

/**
 * View binding implementation for {@code item_exchange_offer} layout.
 */
public final class ItemExchangeOfferBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to ConstraintLayout only after every child lookup has
   * succeeded, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most views come in pairs, one with a To suffix or no suffix and one with a Back suffix, for
   * example airStop and airStopBack or rvTransfersTo and rvTransfersBack. Each member of a pair is
   * bound to its own id, so editing one side of the layout leaves the other side's field
   * untouched.
   */
  @NonNull
  public final TextView airStop;

  @NonNull
  public final TextView airStopBack;

  @NonNull
  public final ImageView arrowRightBack;

  @NonNull
  public final ImageView arrowRightTo;

  /**
   * backContainer, divider and rbExchangeOffer have no paired counterpart among the fields.
   */
  @NonNull
  public final ConstraintLayout backContainer;

  @NonNull
  public final ImageView buttonExpandBack;

  @NonNull
  public final ImageView buttonExpandTo;

  @NonNull
  public final ImageView buttonShrinkBack;

  @NonNull
  public final ImageView buttonShrinkTo;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout exchangeDatesContainer;

  @NonNull
  public final RelativeLayout exchangeDatesContainerBack;

  @NonNull
  public final FrameLayout expandButtonContainer;

  @NonNull
  public final FrameLayout expandButtonContainerBack;

  @NonNull
  public final LinearLayout offerTitleContainer;

  @NonNull
  public final LinearLayout offerTitleContainerBack;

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

  @NonNull
  public final RelativeLayout orderFlightTransferContainerBack;

  @NonNull
  public final RelativeLayout orderFlightTransferContainerTo;

  @NonNull
  public final TextView orderFlightTransferTimeViewBack;

  @NonNull
  public final TextView orderFlightTransferTimeViewTo;

  @NonNull
  public final TextView orderPlaneNumberBack;

  @NonNull
  public final TextView orderPlaneNumberTo;

  @NonNull
  public final MaterialRadioButton rbExchangeOffer;

  /**
   * This binding only holds these RecyclerViews and sets nothing on them; any adapter must be
   * attached by the caller.
   */
  @NonNull
  public final RecyclerView rvTransfersBack;

  @NonNull
  public final RecyclerView rvTransfersTo;

  @NonNull
  public final RelativeLayout wrapperTransferTime;

  @NonNull
  public final RelativeLayout wrapperTransferTimeBack;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed its null check there. The parameter order must match the argument list at the
   * end of bind, because many parameters share a type and a swap would still compile.
   */
  private ItemExchangeOfferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView airStop,
      @NonNull TextView airStopBack, @NonNull ImageView arrowRightBack,
      @NonNull ImageView arrowRightTo, @NonNull ConstraintLayout backContainer,
      @NonNull ImageView buttonExpandBack, @NonNull ImageView buttonExpandTo,
      @NonNull ImageView buttonShrinkBack, @NonNull ImageView buttonShrinkTo, @NonNull View divider,
      @NonNull RelativeLayout exchangeDatesContainer,
      @NonNull RelativeLayout exchangeDatesContainerBack,
      @NonNull FrameLayout expandButtonContainer,
      @NonNull FrameLayout expandButtonContainerBack, @NonNull LinearLayout offerTitleContainer,
      @NonNull LinearLayout offerTitleContainerBack,
      @NonNull TextView orderFlightArriveCodeBack, @NonNull TextView orderFlightArriveCodeTo,
      @NonNull TextView orderFlightArriveTimeBack, @NonNull TextView orderFlightArriveTimeTo,
      @NonNull TextView orderFlightDepartCodeBack, @NonNull TextView orderFlightDepartCodeTo,
      @NonNull TextView orderFlightDepartTimeBack, @NonNull TextView orderFlightDepartTimeTo,
      @NonNull TextView orderFlightDurationBack, @NonNull TextView orderFlightDurationTo,
      @NonNull TextView orderFlightNumberBack, @NonNull TextView orderFlightNumberTo,
      @NonNull TextView orderFlightTimeBack, @NonNull TextView orderFlightTimeTo,
      @NonNull RelativeLayout orderFlightTransferContainerBack,
      @NonNull RelativeLayout orderFlightTransferContainerTo,
      @NonNull TextView orderFlightTransferTimeViewBack,
      @NonNull TextView orderFlightTransferTimeViewTo, @NonNull TextView orderPlaneNumberBack,
      @NonNull TextView orderPlaneNumberTo, @NonNull MaterialRadioButton rbExchangeOffer,
      @NonNull RecyclerView rvTransfersBack, @NonNull RecyclerView rvTransfersTo,
      @NonNull RelativeLayout wrapperTransferTime,
      @NonNull RelativeLayout wrapperTransferTimeBack) {
    // These are plain assignments with no validation; non-nullness is guaranteed by bind, not
    // checked here.
    this.rootView = rootView;
    this.airStop = airStop;
    this.airStopBack = airStopBack;
    this.arrowRightBack = arrowRightBack;
    this.arrowRightTo = arrowRightTo;
    this.backContainer = backContainer;
    this.buttonExpandBack = buttonExpandBack;
    this.buttonExpandTo = buttonExpandTo;
    this.buttonShrinkBack = buttonShrinkBack;
    this.buttonShrinkTo = buttonShrinkTo;
    this.divider = divider;
    this.exchangeDatesContainer = exchangeDatesContainer;
    this.exchangeDatesContainerBack = exchangeDatesContainerBack;
    this.expandButtonContainer = expandButtonContainer;
    this.expandButtonContainerBack = expandButtonContainerBack;
    this.offerTitleContainer = offerTitleContainer;
    this.offerTitleContainerBack = offerTitleContainerBack;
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
    this.orderPlaneNumberBack = orderPlaneNumberBack;
    this.orderPlaneNumberTo = orderPlaneNumberTo;
    this.rbExchangeOffer = rbExchangeOffer;
    this.rvTransfersBack = rvTransfersBack;
    this.rvTransfersTo = rvTransfersTo;
    this.wrapperTransferTime = wrapperTransferTime;
    this.wrapperTransferTimeBack = wrapperTransferTimeBack;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout through a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ItemExchangeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws.
   */
  @NonNull
  public static ItemExchangeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent, while parent still supplies the root's layout params. Passing true would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_exchange_offer, parent, false);
    if (attachToParent) {
      // Attachment uses the single-argument addView, which appends the root as the last child of
      // parent.
      parent.addView(root);
    }
    // Any NullPointerException from a missing view propagates from here. If attachToParent was
    // true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one reused by a list adapter.
   * Lookups run in field order and stop at the first miss.
   */
  @NonNull
  public static ItemExchangeOfferBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block stands in for a success flag. Any break skips the return and falls through
    // to the error path below, with id still holding the id that was just tried.
    missingId: {
      id = R.id.air_stop;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another class under this id would throw ClassCastException here, not
      // the NullPointerException below.
      TextView airStop = ViewBindings.findChildViewById(rootView, id);
      if (airStop == null) {
        break missingId;
      }

      id = R.id.air_stop_back;
      TextView airStopBack = ViewBindings.findChildViewById(rootView, id);
      if (airStopBack == null) {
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

      id = R.id.back_container;
      ConstraintLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.button_expand_back;
      ImageView buttonExpandBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandBack == null) {
        break missingId;
      }

      id = R.id.button_expand_to;
      ImageView buttonExpandTo = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpandTo == null) {
        break missingId;
      }

      id = R.id.button_shrink_back;
      ImageView buttonShrinkBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonShrinkBack == null) {
        break missingId;
      }

      id = R.id.button_shrink_to;
      ImageView buttonShrinkTo = ViewBindings.findChildViewById(rootView, id);
      if (buttonShrinkTo == null) {
        break missingId;
      }

      // divider is looked up as a plain View, so a view of any class under this id satisfies bind.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exchange_dates_container;
      RelativeLayout exchangeDatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (exchangeDatesContainer == null) {
        break missingId;
      }

      id = R.id.exchange_dates_container_back;
      RelativeLayout exchangeDatesContainerBack = ViewBindings.findChildViewById(rootView, id);
      if (exchangeDatesContainerBack == null) {
        break missingId;
      }

      id = R.id.expand_button_container;
      FrameLayout expandButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonContainer == null) {
        break missingId;
      }

      id = R.id.expand_button_container_back;
      FrameLayout expandButtonContainerBack = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonContainerBack == null) {
        break missingId;
      }

      id = R.id.offer_title_container;
      LinearLayout offerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleContainer == null) {
        break missingId;
      }

      id = R.id.offer_title_container_back;
      LinearLayout offerTitleContainerBack = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleContainerBack == null) {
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

      id = R.id.rb_exchange_offer;
      MaterialRadioButton rbExchangeOffer = ViewBindings.findChildViewById(rootView, id);
      if (rbExchangeOffer == null) {
        break missingId;
      }

      id = R.id.rv_transfers_back;
      RecyclerView rvTransfersBack = ViewBindings.findChildViewById(rootView, id);
      if (rvTransfersBack == null) {
        break missingId;
      }

      id = R.id.rv_transfers_to;
      RecyclerView rvTransfersTo = ViewBindings.findChildViewById(rootView, id);
      if (rvTransfersTo == null) {
        break missingId;
      }

      id = R.id.wrapper_transfer_time;
      RelativeLayout wrapperTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTransferTime == null) {
        break missingId;
      }

      // Example: if the layout had every view except wrapper_transfer_time_back, all earlier
      // lookups succeed, id is left as R.id.wrapper_transfer_time_back, and the message below ends
      // with that resource name.
      id = R.id.wrapper_transfer_time_back;
      RelativeLayout wrapperTransferTimeBack = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTransferTimeBack == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type throws ClassCastException
      // only when every child was found; a missing child is always reported first.
      return new ItemExchangeOfferBinding((ConstraintLayout) rootView, airStop, airStopBack,
          arrowRightBack, arrowRightTo, backContainer, buttonExpandBack, buttonExpandTo,
          buttonShrinkBack, buttonShrinkTo, divider, exchangeDatesContainer,
          exchangeDatesContainerBack, expandButtonContainer, expandButtonContainerBack,
          offerTitleContainer, offerTitleContainerBack, orderFlightArriveCodeBack,
          orderFlightArriveCodeTo, orderFlightArriveTimeBack, orderFlightArriveTimeTo,
          orderFlightDepartCodeBack, orderFlightDepartCodeTo, orderFlightDepartTimeBack,
          orderFlightDepartTimeTo, orderFlightDurationBack, orderFlightDurationTo,
          orderFlightNumberBack, orderFlightNumberTo, orderFlightTimeBack, orderFlightTimeTo,
          orderFlightTransferContainerBack, orderFlightTransferContainerTo,
          orderFlightTransferTimeViewBack, orderFlightTransferTimeViewTo, orderPlaneNumberBack,
          orderPlaneNumberTo, rbExchangeOffer, rvTransfersBack, rvTransfersTo, wrapperTransferTime,
          wrapperTransferTimeBack);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/air_stop when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no try block, but a layout that does
    // not match this binding surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
