/*
 * Gives typed, non-null access to the six child views of the item_exchange_passenger layout and to
 * its ConstraintLayout root. Both inflate overloads end in bind. bind can also take a root that
 * was inflated elsewhere. It looks up every child by id and calls the private constructor only
 * once all lookups succeed, so a returned instance never holds a null view. All view fields are
 * final and set once, so the binding stays tied to one view tree for its whole life.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.talledor.R;

public final class ItemExchangePassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbExchangePassenger;

  @NonNull
  public final TextView exchangeInfantName;

  @NonNull
  public final TextView exchangeInfantType;

  @NonNull
  public final LinearLayout exchangePassengerInfant;

  @NonNull
  public final TextView exchangePassengerName;

  @NonNull
  public final TextView exchangePassengerType;

  private ItemExchangePassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbExchangePassenger, @NonNull TextView exchangeInfantName,
      @NonNull TextView exchangeInfantType, @NonNull LinearLayout exchangePassengerInfant,
      @NonNull TextView exchangePassengerName, @NonNull TextView exchangePassengerType) {
    this.rootView = rootView;
    this.cbExchangePassenger = cbExchangePassenger;
    this.exchangeInfantName = exchangeInfantName;
    this.exchangeInfantType = exchangeInfantType;
    this.exchangePassengerInfant = exchangePassengerInfant;
    this.exchangePassengerName = exchangePassengerName;
    this.exchangePassengerType = exchangePassengerType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangePassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, when attaching, LayoutInflater.inflate returns
    // the parent rather than the new root. parent still supplies the root's layout params.
    // Attaching is done by hand afterwards, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_exchange_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangePassengerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // A break leaves this block and skips the return below, with id still set to the lookup that
    // failed. Lookups run in a fixed order, so when several views are missing only the earliest is
    // reported.
    missingId: {
      id = R.id.cb_exchangePassenger;
      // findChildViewById looks among the descendants of rootView, not at rootView itself. The
      // assignment casts the result, so a view with this id but of another class throws
      // ClassCastException instead of reaching the break.
      MaterialCheckBox cbExchangePassenger = ViewBindings.findChildViewById(rootView, id);
      if (cbExchangePassenger == null) {
        break missingId;
      }

      id = R.id.exchange_infant_name;
      TextView exchangeInfantName = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInfantName == null) {
        break missingId;
      }

      id = R.id.exchange_infant_type;
      TextView exchangeInfantType = ViewBindings.findChildViewById(rootView, id);
      if (exchangeInfantType == null) {
        break missingId;
      }

      id = R.id.exchange_passenger_infant;
      LinearLayout exchangePassengerInfant = ViewBindings.findChildViewById(rootView, id);
      if (exchangePassengerInfant == null) {
        break missingId;
      }

      id = R.id.exchange_passenger_name;
      TextView exchangePassengerName = ViewBindings.findChildViewById(rootView, id);
      if (exchangePassengerName == null) {
        break missingId;
      }

      id = R.id.exchange_passenger_type;
      TextView exchangePassengerType = ViewBindings.findChildViewById(rootView, id);
      if (exchangePassengerType == null) {
        break missingId;
      }

      return new ItemExchangePassengerBinding((ConstraintLayout) rootView, cbExchangePassenger,
          exchangeInfantName, exchangeInfantType, exchangePassengerInfant, exchangePassengerName,
          exchangePassengerType);
    }
    // Example: if the check box and both infant text views are found but exchange_passenger_infant
    // is not, id holds R.id.exchange_passenger_infant and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
