/*
 * Binds the views of the activity_confirm_exchange layout to typed final fields. Both inflate
 * overloads end in bind, which can also be called on a view that was inflated elsewhere. bind
 * looks up six children by id in a fixed order and builds the object only when every one of them
 * is found. The layout root must be a NestedScrollView, because bind casts it to one. A missing
 * child stops the lookups and raises a NullPointerException that names that child's resource id.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityConfirmExchangeBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot; each public field below holds one of
   * its descendants.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkboxConfirm;

  @NonNull
  public final Button exchangeButton;

  @NonNull
  public final TextView orderContactEmail;

  @NonNull
  public final TextView orderContactPhone;

  @NonNull
  public final RecyclerView rvOrderFlights;

  @NonNull
  public final RecyclerView rvOrderPassengers;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivityConfirmExchangeBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkboxConfirm, @NonNull Button exchangeButton,
      @NonNull TextView orderContactEmail, @NonNull TextView orderContactPhone,
      @NonNull RecyclerView rvOrderFlights, @NonNull RecyclerView rvOrderPassengers) {
    this.rootView = rootView;
    this.checkboxConfirm = checkboxConfirm;
    this.exchangeButton = exchangeButton;
    this.orderContactEmail = orderContactEmail;
    this.orderContactPhone = orderContactPhone;
    this.rvOrderFlights = rvOrderFlights;
    this.rvOrderPassengers = rvOrderPassengers;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams, so
    // whoever adds the returned root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off still lets the inflater build the root's LayoutParams from
    // it. The add is done separately below because inflate with attach on would return the parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_confirm_exchange, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the missing view's
    // id. For example, if exchange_button is absent, id equals R.id.exchange_button when control
    // reaches the throw, even though checkboxConfirm was found.
    missingId: {
      id = R.id.checkbox_confirm;
      CheckBox checkboxConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConfirm == null) {
        break missingId;
      }

      id = R.id.exchange_button;
      Button exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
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

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the root is not a NestedScrollView.
      return new ActivityConfirmExchangeBinding((NestedScrollView) rootView, checkboxConfirm,
          exchangeButton, orderContactEmail, orderContactPhone, rvOrderFlights, rvOrderPassengers);
    }
    // Turns the numeric id into its full package:type/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
