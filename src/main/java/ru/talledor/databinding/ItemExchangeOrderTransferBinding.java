/*
 * Holds the views of one inflated item_exchange_order_transfer tree as final, non-null fields,
 * with a LinearLayout as the root. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each of the ten children in order and builds the instance only when all are
 * found; otherwise it throws a NullPointerException naming the first missing id. Instances keep no
 * other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

/**
 * View binding implementation for {@code item_exchange_order_transfer} layout.
 */
public final class ItemExchangeOrderTransferBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after all ten lookups succeed, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name starts with a capital letter and its id starts with an underscore; callers must
   * use both as spelled.
   */
  @NonNull
  public final ImageView TransferArrowRightView;

  /**
   * Its id is camel case, unlike the other ids in this layout, and the field name matches it
   * exactly.
   */
  @NonNull
  public final TextView flightTransferTimeView;

  @NonNull
  public final TextView transferFlightArriveCodeView;

  @NonNull
  public final TextView transferFlightArriveTimeView;

  @NonNull
  public final RelativeLayout transferFlightContainer;

  @NonNull
  public final TextView transferFlightDepartCodeView;

  @NonNull
  public final TextView transferFlightDepartTimeView;

  @NonNull
  public final TextView transferFlightTimeView;

  @NonNull
  public final RelativeLayout transferTimeContainer;

  /**
   * Uses the same R.id.wrapper_transfer_time constant as ItemExchangeOfferBinding, but each
   * binding searches only under its own root.
   */
  @NonNull
  public final RelativeLayout wrapperTransferTime;

  /**
   * The constructor is private, so only bind creates instances. The argument list in bind must
   * keep this parameter order, because several parameters share a type and a swap would compile
   * silently.
   */
  private ItemExchangeOrderTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView TransferArrowRightView, @NonNull TextView flightTransferTimeView,
      @NonNull TextView transferFlightArriveCodeView,
      @NonNull TextView transferFlightArriveTimeView,
      @NonNull RelativeLayout transferFlightContainer,
      @NonNull TextView transferFlightDepartCodeView,
      @NonNull TextView transferFlightDepartTimeView, @NonNull TextView transferFlightTimeView,
      @NonNull RelativeLayout transferTimeContainer,
      @NonNull RelativeLayout wrapperTransferTime) {
    this.rootView = rootView;
    this.TransferArrowRightView = TransferArrowRightView;
    this.flightTransferTimeView = flightTransferTimeView;
    this.transferFlightArriveCodeView = transferFlightArriveCodeView;
    this.transferFlightArriveTimeView = transferFlightArriveTimeView;
    this.transferFlightContainer = transferFlightContainer;
    this.transferFlightDepartCodeView = transferFlightDepartCodeView;
    this.transferFlightDepartTimeView = transferFlightDepartTimeView;
    this.transferFlightTimeView = transferFlightTimeView;
    this.transferTimeContainer = transferTimeContainer;
    this.wrapperTransferTime = wrapperTransferTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeOrderTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or the addView call throws.
   */
  @NonNull
  public static ItemExchangeOrderTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, while
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_exchange_order_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeOrderTransferBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the first lookup that
    // failed.
    missingId: {
      id = R.id._transfer_arrow_right_view;
      ImageView TransferArrowRightView = ViewBindings.findChildViewById(rootView, id);
      if (TransferArrowRightView == null) {
        break missingId;
      }

      id = R.id.flightTransferTimeView;
      TextView flightTransferTimeView = ViewBindings.findChildViewById(rootView, id);
      if (flightTransferTimeView == null) {
        break missingId;
      }

      id = R.id.transfer_flight_arrive_code_view;
      TextView transferFlightArriveCodeView = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightArriveCodeView == null) {
        break missingId;
      }

      id = R.id.transfer_flight_arrive_time_view;
      TextView transferFlightArriveTimeView = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightArriveTimeView == null) {
        break missingId;
      }

      id = R.id.transfer_flight_container;
      RelativeLayout transferFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightContainer == null) {
        break missingId;
      }

      id = R.id.transfer_flight_depart_code_view;
      TextView transferFlightDepartCodeView = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightDepartCodeView == null) {
        break missingId;
      }

      id = R.id.transfer_flight_depart_time_view;
      TextView transferFlightDepartTimeView = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightDepartTimeView == null) {
        break missingId;
      }

      id = R.id.transfer_flight_time_view;
      TextView transferFlightTimeView = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightTimeView == null) {
        break missingId;
      }

      id = R.id.transfer_time_container;
      RelativeLayout transferTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferTimeContainer == null) {
        break missingId;
      }

      // Example: if only wrapper_transfer_time were absent, the nine earlier lookups succeed, and
      // the message names that id.
      id = R.id.wrapper_transfer_time;
      RelativeLayout wrapperTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTransferTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after every
      // child was found.
      return new ItemExchangeOrderTransferBinding((LinearLayout) rootView, TransferArrowRightView,
          flightTransferTimeView, transferFlightArriveCodeView, transferFlightArriveTimeView,
          transferFlightContainer, transferFlightDepartCodeView, transferFlightDepartTimeView,
          transferFlightTimeView, transferTimeContainer, wrapperTransferTime);
    }
    // The resource name is in package:type/entry form and is appended to a fixed prefix to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
