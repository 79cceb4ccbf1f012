/*
 * Binds the layout R.layout.item_order_transfer. inflate builds the tree and passes its
 * LinearLayout root to bind, which looks up eleven children by id and gives them to the private
 * constructor; every instance is made this way. Of the children, three are RelativeLayout
 * containers, one is an ImageView and seven are TextViews, and all of them are required.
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

public final class ItemOrderTransferBinding implements ViewBinding {
  /**
   * Root of the tree, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id._transfer_arrow_right_view, the first id bind checks.
   */
  @NonNull
  public final ImageView TransferArrowRightView;

  @NonNull
  public final TextView flightTransferTimeView;

  @NonNull
  public final TextView transferAirStop;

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
   * Uses the same R.id.wrapper_transfer_time constant as ItemOrderBinding, since R ids are shared
   * by all layouts; bind looks it up only under this root.
   */
  @NonNull
  public final RelativeLayout wrapperTransferTime;

  /**
   * Private; only bind calls it, after all eleven lookups succeed, and it stores the references
   * without checks.
   */
  private ItemOrderTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView TransferArrowRightView, @NonNull TextView flightTransferTimeView,
      @NonNull TextView transferAirStop, @NonNull TextView transferFlightArriveCodeView,
      @NonNull TextView transferFlightArriveTimeView,
      @NonNull RelativeLayout transferFlightContainer,
      @NonNull TextView transferFlightDepartCodeView,
      @NonNull TextView transferFlightDepartTimeView, @NonNull TextView transferFlightTimeView,
      @NonNull RelativeLayout transferTimeContainer, @NonNull RelativeLayout wrapperTransferTime) {
    this.rootView = rootView;
    this.TransferArrowRightView = TransferArrowRightView;
    this.flightTransferTimeView = flightTransferTimeView;
    this.transferAirStop = transferAirStop;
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
  public static ItemOrderTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it. The
   * inflater itself is always told not to attach, and parent only supplies LayoutParams during
   * inflation.
   */
  @NonNull
  public static ItemOrderTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows any addView, so a missing view throws after the root is already inside parent.
    return bind(root);
  }

  /**
   * Returns a binding only if all eleven children are found; it never returns null. Lookups run in
   * field order, and a view of the wrong class fails its assignment with ClassCastException
   * instead of reaching the missing-view path.
   */
  @NonNull
  public static ItemOrderTransferBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      // id is written before each search, so the code after the labeled block knows which lookup
      // failed.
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

      // Example: if transfer_flight_container and transfer_time_container are both absent, the
      // break here leaves id at R.id.transfer_flight_container. The five later lookups never run,
      // and only this name appears in the message.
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

      id = R.id.wrapper_transfer_time;
      RelativeLayout wrapperTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTransferTime == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child was found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ItemOrderTransferBinding((LinearLayout) rootView, TransferArrowRightView,
          flightTransferTimeView, transferAirStop, transferFlightArriveCodeView,
          transferFlightArriveTimeView, transferFlightContainer, transferFlightDepartCodeView,
          transferFlightDepartTimeView, transferFlightTimeView, transferTimeContainer,
          wrapperTransferTime);
    }
    // Converts the id left by the break to its resource name for the message. A missing view
    // always ends in NullPointerException, never a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
