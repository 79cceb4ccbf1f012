/*
 * Binds the item_search_result_transfer layout: a LinearLayout root with nine text views, one
 * image and two RelativeLayout containers. Instances come from the inflate overloads or from bind
 * on an existing root. bind resolves all twelve children before the private constructor stores
 * them, so every field is non-null on any returned instance. A missing child stops construction
 * with a NullPointerException that names its resource id.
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

public final class ItemSearchResultTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView TransferArrowRightView;

  @NonNull
  public final TextView flightTransferTimeView;

  @NonNull
  public final TextView transferAirStop;

  @NonNull
  public final TextView transferFlightAirplane;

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
  public final TextView transferFlightNumber;

  @NonNull
  public final TextView transferFlightTimeView;

  @NonNull
  public final RelativeLayout wrapperTransferTime;

  private ItemSearchResultTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView TransferArrowRightView, @NonNull TextView flightTransferTimeView,
      @NonNull TextView transferAirStop, @NonNull TextView transferFlightAirplane,
      @NonNull TextView transferFlightArriveCodeView, @NonNull TextView transferFlightArriveTimeView,
      @NonNull RelativeLayout transferFlightContainer, @NonNull TextView transferFlightDepartCodeView,
      @NonNull TextView transferFlightDepartTimeView, @NonNull TextView transferFlightNumber,
      @NonNull TextView transferFlightTimeView, @NonNull RelativeLayout wrapperTransferTime) {
    this.rootView = rootView;
    this.TransferArrowRightView = TransferArrowRightView;
    this.flightTransferTimeView = flightTransferTimeView;
    this.transferAirStop = transferAirStop;
    this.transferFlightAirplane = transferFlightAirplane;
    this.transferFlightArriveCodeView = transferFlightArriveCodeView;
    this.transferFlightArriveTimeView = transferFlightArriveTimeView;
    this.transferFlightContainer = transferFlightContainer;
    this.transferFlightDepartCodeView = transferFlightDepartCodeView;
    this.transferFlightDepartTimeView = transferFlightDepartTimeView;
    this.transferFlightNumber = transferFlightNumber;
    this.transferFlightTimeView = transferFlightTimeView;
    this.wrapperTransferTime = wrapperTransferTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when attachToParent is false. It is used here only for layout
    // parameters, and addView attaches the root afterwards on request.
    View root = inflater.inflate(R.layout.item_search_result_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twelve lookups run one after another, and id always holds the one in progress. For example,
    // if everything up to transfer_flight_number is found but transfer_flight_time_view is not,
    // the break leaves id on transfer_flight_time_view, and wrapper_transfer_time is never
    // checked.
    missingId: {
      // The leading underscore is part of the resource id. Renaming the id in the layout without
      // updating this reference fails at compile time.
      id = R.id._transfer_arrow_right_view;
      ImageView TransferArrowRightView = ViewBindings.findChildViewById(rootView, id);
      if (TransferArrowRightView == null) {
        break missingId;
      }

      id = R.id.flight_transfer_time_view;
      TextView flightTransferTimeView = ViewBindings.findChildViewById(rootView, id);
      if (flightTransferTimeView == null) {
        break missingId;
      }

      id = R.id.transfer_air_stop;
      TextView transferAirStop = ViewBindings.findChildViewById(rootView, id);
      if (transferAirStop == null) {
        break missingId;
      }

      id = R.id.transfer_flight_airplane;
      TextView transferFlightAirplane = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightAirplane == null) {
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
      // If this id belongs to something other than a RelativeLayout, the assignment throws
      // ClassCastException before the null check.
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

      id = R.id.transfer_flight_number;
      TextView transferFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightNumber == null) {
        break missingId;
      }

      id = R.id.transfer_flight_time_view;
      TextView transferFlightTimeView = ViewBindings.findChildViewById(rootView, id);
      if (transferFlightTimeView == null) {
        break missingId;
      }

      id = R.id.wrapper_transfer_time;
      RelativeLayout wrapperTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTransferTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the field and getRoot's return type; otherwise
      // the cast throws.
      return new ItemSearchResultTransferBinding((LinearLayout) rootView, TransferArrowRightView,
          flightTransferTimeView, transferAirStop, transferFlightAirplane,
          transferFlightArriveCodeView, transferFlightArriveTimeView, transferFlightContainer,
          transferFlightDepartCodeView, transferFlightDepartTimeView, transferFlightNumber,
          transferFlightTimeView, wrapperTransferTime);
    }
    // Only the first missing id reaches the message, because each null exits the block at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
