/*
 * Binds the views of the activity_detail_order layout, whose root is a NestedScrollView, to
 * twenty-seven typed public fields. Both inflate overloads hand the inflated root to bind. bind
 * finds the 27 children by id in a fixed order and passes them, in that same order, to the private
 * constructor. The first lookup that returns null stops the sequence, and its id is resolved to a
 * resource name for a NullPointerException. One field is a LottieAnimationView from the Lottie
 * library. Two lookups use literal int ids rather than R.id fields.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.talledor.R;

public final class ActivityDetailOrderBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind rather than found by lookup, so it cannot be the view
   * reported as missing.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found first in bind, so when the layout has none of these views, the error names
   * charter_alert.
   */
  @NonNull
  public final TextView charterAlert;

  /**
   * Assigned from a generic lookup, so the view with id check_in_anim must be a
   * LottieAnimationView or a subclass of it; any other class fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final LottieAnimationView checkInAnim;

  @NonNull
  public final Button checkInButton;

  @NonNull
  public final TextView checkInMetaText;

  @NonNull
  public final TextView checkInStatusText;

  /**
   * check_in_wrapper must be a ConstraintLayout for the same reason. Changing its tag in the
   * layout means changing this field type and the local in bind.
   */
  @NonNull
  public final ConstraintLayout checkInWrapper;

  @NonNull
  public final ImageView checkedInIcon;

  /**
   * A LinearLayout found by a descendant search from the root, so it may sit at any depth below
   * the scroll view.
   */
  @NonNull
  public final LinearLayout detailOrderWrapper;

  @NonNull
  public final Button exchangeButton;

  @NonNull
  public final ConstraintLayout iconWrapper;

  /**
   * Found under R.id.llWrapperOrderBns. That camel-case id, like iconWrapper, has to match the
   * layout exactly, unlike the snake-case ids around it.
   */
  @NonNull
  public final LinearLayout llWrapperOrderBns;

  @NonNull
  public final ConstraintLayout mainInfoContainer;

  @NonNull
  public final TextView orderBookNumber;

  @NonNull
  public final TextView orderContactEmail;

  @NonNull
  public final TextView orderContactPhone;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ImageView orderPaidIcon;

  @NonNull
  public final TextView orderPaidText;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final Button orderServicesButton;

  @NonNull
  public final Button payButton;

  @NonNull
  public final Button returnButton;

  /**
   * Looked up through a literal int id, so that number must equal the id the layout assigns to
   * this button for the lookup to succeed.
   */
  @NonNull
  public final Button routeReceiptButton;

  @NonNull
  public final RecyclerView rvOrderFlights;

  /**
   * Found immediately before searchSameFlightButton. If both are missing, only rv_order_passengers
   * is named in the error.
   */
  @NonNull
  public final RecyclerView rvOrderPassengers;

  /**
   * Also bound through a literal int id, and the last of the 27 lookups.
   */
  @NonNull
  public final Button searchSameFlightButton;

  /**
   * Takes the root followed by the 27 views, in the order bind finds them. Many arguments share
   * the Button or TextView type, so a reordered call would still compile and would bind the wrong
   * widgets.
   */
  private ActivityDetailOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView charterAlert, @NonNull LottieAnimationView checkInAnim,
      @NonNull Button checkInButton, @NonNull TextView checkInMetaText,
      @NonNull TextView checkInStatusText, @NonNull ConstraintLayout checkInWrapper,
      @NonNull ImageView checkedInIcon, @NonNull LinearLayout detailOrderWrapper,
      @NonNull Button exchangeButton, @NonNull ConstraintLayout iconWrapper,
      @NonNull LinearLayout llWrapperOrderBns, @NonNull ConstraintLayout mainInfoContainer,
      @NonNull TextView orderBookNumber, @NonNull TextView orderContactEmail,
      @NonNull TextView orderContactPhone, @NonNull TextView orderDate,
      @NonNull TextView orderNumber, @NonNull ImageView orderPaidIcon,
      @NonNull TextView orderPaidText, @NonNull TextView orderPrice,
      @NonNull Button orderServicesButton, @NonNull Button payButton,
      @NonNull Button returnButton, @NonNull Button routeReceiptButton,
      @NonNull RecyclerView rvOrderFlights, @NonNull RecyclerView rvOrderPassengers,
      @NonNull Button searchSameFlightButton) {
    this.rootView = rootView;
    this.charterAlert = charterAlert;
    this.checkInAnim = checkInAnim;
    this.checkInButton = checkInButton;
    this.checkInMetaText = checkInMetaText;
    this.checkInStatusText = checkInStatusText;
    this.checkInWrapper = checkInWrapper;
    this.checkedInIcon = checkedInIcon;
    this.detailOrderWrapper = detailOrderWrapper;
    this.exchangeButton = exchangeButton;
    this.iconWrapper = iconWrapper;
    this.llWrapperOrderBns = llWrapperOrderBns;
    this.mainInfoContainer = mainInfoContainer;
    this.orderBookNumber = orderBookNumber;
    this.orderContactEmail = orderContactEmail;
    this.orderContactPhone = orderContactPhone;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.orderPaidIcon = orderPaidIcon;
    this.orderPaidText = orderPaidText;
    this.orderPrice = orderPrice;
    this.orderServicesButton = orderServicesButton;
    this.payButton = payButton;
    this.returnButton = returnButton;
    this.routeReceiptButton = routeReceiptButton;
    this.rvOrderFlights = rvOrderFlights;
    this.rvOrderPassengers = rvOrderPassengers;
    this.searchSameFlightButton = searchSameFlightButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose LayoutParams are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so the inflater returns the layout root instead of the parent, while the
    // parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_detail_order, parent, false);
    // True requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block with id set to the id just tried. For example,
    // if order_price is missing, id holds R.id.order_price and the twenty lookups before it have
    // already succeeded.
    missingId: {
      id = R.id.charter_alert;
      // findChildViewById searches the root's descendants without matching the root itself, so an
      // id placed only on the scroll view would count as missing.
      TextView charterAlert = ViewBindings.findChildViewById(rootView, id);
      if (charterAlert == null) {
        break missingId;
      }

      id = R.id.check_in_anim;
      // The unchecked generic result is narrowed to LottieAnimationView on assignment, which is
      // where a view of the wrong type would throw.
      LottieAnimationView checkInAnim = ViewBindings.findChildViewById(rootView, id);
      if (checkInAnim == null) {
        break missingId;
      }

      id = R.id.check_in_button;
      Button checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.check_in_meta_text;
      TextView checkInMetaText = ViewBindings.findChildViewById(rootView, id);
      if (checkInMetaText == null) {
        break missingId;
      }

      id = R.id.check_in_status_text;
      TextView checkInStatusText = ViewBindings.findChildViewById(rootView, id);
      if (checkInStatusText == null) {
        break missingId;
      }

      id = R.id.check_in_wrapper;
      ConstraintLayout checkInWrapper = ViewBindings.findChildViewById(rootView, id);
      if (checkInWrapper == null) {
        break missingId;
      }

      id = R.id.checked_in_icon;
      ImageView checkedInIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedInIcon == null) {
        break missingId;
      }

      id = R.id.detail_order_wrapper;
      LinearLayout detailOrderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderWrapper == null) {
        break missingId;
      }

      id = R.id.exchange_button;
      Button exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.iconWrapper;
      ConstraintLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.llWrapperOrderBns;
      LinearLayout llWrapperOrderBns = ViewBindings.findChildViewById(rootView, id);
      if (llWrapperOrderBns == null) {
        break missingId;
      }

      id = R.id.main_info_container;
      ConstraintLayout mainInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoContainer == null) {
        break missingId;
      }

      id = R.id.order_book_number;
      TextView orderBookNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderBookNumber == null) {
        break missingId;
      }

      id = R.id.order_contact_email;
      TextView orderContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (orderContactEmail == null) {
        break missingId;
      }

      id = R.id.order_contact_phone;
      TextView orderContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderContactPhone == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_paid_icon;
      ImageView orderPaidIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderPaidIcon == null) {
        break missingId;
      }

      id = R.id.order_paid_text;
      TextView orderPaidText = ViewBindings.findChildViewById(rootView, id);
      if (orderPaidText == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_services_button;
      Button orderServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (orderServicesButton == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.return_button;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      // A literal int instead of an R.id field. getResourceName resolves it the same way if the
      // lookup fails.
      id = 2131363091;
      Button routeReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (routeReceiptButton == null) {
        break missingId;
      }

      id = R.id.rv_order_flights;
      RecyclerView rvOrderFlights = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderFlights == null) {
        break missingId;
      }

      id = R.id.rv_order_passengers;
      RecyclerView rvOrderPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderPassengers == null) {
        break missingId;
      }

      // Same literal-id lookup as routeReceiptButton. A null result here means every earlier view
      // was found.
      id = 2131363150;
      Button searchSameFlightButton = ViewBindings.findChildViewById(rootView, id);
      if (searchSameFlightButton == null) {
        break missingId;
      }

      // Reached only after all 27 lookups return non-null. The NestedScrollView cast throws
      // ClassCastException for any other root type.
      return new ActivityDetailOrderBinding((NestedScrollView) rootView, charterAlert, checkInAnim,
          checkInButton, checkInMetaText, checkInStatusText, checkInWrapper, checkedInIcon,
          detailOrderWrapper, exchangeButton, iconWrapper, llWrapperOrderBns, mainInfoContainer,
          orderBookNumber, orderContactEmail, orderContactPhone, orderDate, orderNumber,
          orderPaidIcon, orderPaidText, orderPrice, orderServicesButton, payButton, returnButton,
          routeReceiptButton, rvOrderFlights, rvOrderPassengers, searchSameFlightButton);
    }
    // Produces the package:type/name form of the failing id, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
