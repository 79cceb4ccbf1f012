/*
 * Gives typed access to the views of the layout_passenger_final_price layout. inflate builds the
 * tree and passes its root to bind, which looks up 25 child views by id in a fixed order. bind
 * then hands them, with the root cast to ConstraintLayout, to the private constructor. The views
 * form five groups: adult, child and infant ticket, loyalty and taxes. Each group is a
 * ConstraintLayout with Cost, Ic and Text views. Besides the groups there are a divider, a detail
 * button, the two passengerFinalPrice TextViews and serviceCountPriceList. A binding exists only
 * when every lookup succeeded; otherwise bind throws a NullPointerException naming the first
 * absent id.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class LayoutPassengerFinalPriceBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed as ConstraintLayout through getRoot; it is the same object
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any widget with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Start of the adult group. The child, infant, loyalty and taxes groups repeat the same four
   * fields: container, Cost, Ic and Text. They match ids that append _cost, _ic and _text to the
   * container's id.
   */
  @NonNull
  public final ConstraintLayout finalPriceAdultTicket;

  @NonNull
  public final TextView finalPriceAdultTicketCost;

  @NonNull
  public final ImageView finalPriceAdultTicketIc;

  @NonNull
  public final TextView finalPriceAdultTicketText;

  @NonNull
  public final ConstraintLayout finalPriceChildTicket;

  @NonNull
  public final TextView finalPriceChildTicketCost;

  @NonNull
  public final ImageView finalPriceChildTicketIc;

  @NonNull
  public final TextView finalPriceChildTicketText;

  /**
   * Bound as a TextView; the binding attaches no click handling to it.
   */
  @NonNull
  public final TextView finalPriceDetailButton;

  @NonNull
  public final ConstraintLayout finalPriceInfantTicket;

  @NonNull
  public final TextView finalPriceInfantTicketCost;

  @NonNull
  public final ImageView finalPriceInfantTicketIc;

  @NonNull
  public final TextView finalPriceInfantTicketText;

  @NonNull
  public final ConstraintLayout finalPriceLoyalty;

  @NonNull
  public final TextView finalPriceLoyaltyCost;

  @NonNull
  public final ImageView finalPriceLoyaltyIc;

  @NonNull
  public final TextView finalPriceLoyaltyText;

  @NonNull
  public final ConstraintLayout finalPriceTaxes;

  @NonNull
  public final TextView finalPriceTaxesCost;

  @NonNull
  public final ImageView finalPriceTaxesIc;

  @NonNull
  public final TextView finalPriceTaxesText;

  @NonNull
  public final TextView passengerFinalPrice;

  @NonNull
  public final TextView passengerFinalPriceText;

  /**
   * The binding keeps only the reference; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView serviceCountPriceList;

  /**
   * Private, so instances come only from bind. The 26 parameters are mostly TextViews, ImageViews
   * and ConstraintLayouts, so two swapped arguments of one type would compile and bind the wrong
   * views. The call in bind must list them in exactly this order.
   */
  private LayoutPassengerFinalPriceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout finalPriceAdultTicket,
      @NonNull TextView finalPriceAdultTicketCost, @NonNull ImageView finalPriceAdultTicketIc,
      @NonNull TextView finalPriceAdultTicketText,
      @NonNull ConstraintLayout finalPriceChildTicket, @NonNull TextView finalPriceChildTicketCost,
      @NonNull ImageView finalPriceChildTicketIc, @NonNull TextView finalPriceChildTicketText,
      @NonNull TextView finalPriceDetailButton,
      @NonNull ConstraintLayout finalPriceInfantTicket,
      @NonNull TextView finalPriceInfantTicketCost, @NonNull ImageView finalPriceInfantTicketIc,
      @NonNull TextView finalPriceInfantTicketText, @NonNull ConstraintLayout finalPriceLoyalty,
      @NonNull TextView finalPriceLoyaltyCost, @NonNull ImageView finalPriceLoyaltyIc,
      @NonNull TextView finalPriceLoyaltyText, @NonNull ConstraintLayout finalPriceTaxes,
      @NonNull TextView finalPriceTaxesCost, @NonNull ImageView finalPriceTaxesIc,
      @NonNull TextView finalPriceTaxesText, @NonNull TextView passengerFinalPrice,
      @NonNull TextView passengerFinalPriceText, @NonNull RecyclerView serviceCountPriceList) {
    this.rootView = rootView;
    this.divider = divider;
    this.finalPriceAdultTicket = finalPriceAdultTicket;
    this.finalPriceAdultTicketCost = finalPriceAdultTicketCost;
    this.finalPriceAdultTicketIc = finalPriceAdultTicketIc;
    this.finalPriceAdultTicketText = finalPriceAdultTicketText;
    this.finalPriceChildTicket = finalPriceChildTicket;
    this.finalPriceChildTicketCost = finalPriceChildTicketCost;
    this.finalPriceChildTicketIc = finalPriceChildTicketIc;
    this.finalPriceChildTicketText = finalPriceChildTicketText;
    this.finalPriceDetailButton = finalPriceDetailButton;
    this.finalPriceInfantTicket = finalPriceInfantTicket;
    this.finalPriceInfantTicketCost = finalPriceInfantTicketCost;
    this.finalPriceInfantTicketIc = finalPriceInfantTicketIc;
    this.finalPriceInfantTicketText = finalPriceInfantTicketText;
    this.finalPriceLoyalty = finalPriceLoyalty;
    this.finalPriceLoyaltyCost = finalPriceLoyaltyCost;
    this.finalPriceLoyaltyIc = finalPriceLoyaltyIc;
    this.finalPriceLoyaltyText = finalPriceLoyaltyText;
    this.finalPriceTaxes = finalPriceTaxes;
    this.finalPriceTaxesCost = finalPriceTaxesCost;
    this.finalPriceTaxesIc = finalPriceTaxesIc;
    this.finalPriceTaxesText = finalPriceTaxesText;
    this.passengerFinalPrice = passengerFinalPrice;
    this.passengerFinalPriceText = passengerFinalPriceText;
    this.serviceCountPriceList = serviceCountPriceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the one root stored at construction.
    return rootView;
  }

  @NonNull
  public static LayoutPassengerFinalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater creates no layout params for the root, so its XML layout_width
    // and layout_height stay unapplied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPassengerFinalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater make layout params fit for that container without
    // adding the root. The add happens below, only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_passenger_final_price, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    // Both overloads end here, so a freshly inflated tree goes through the same lookups as a view
    // handed straight to bind.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the 25 ids, so a caller holding an already inflated tree
   * can call this instead of inflate.
   */
  @NonNull
  public static LayoutPassengerFinalPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this block with id set to that lookup's id,
    // skipping the rest. Example: if final_price_taxes_ic and service_count_price_list are both
    // absent, the taxes lookup runs first. The message then names final_price_taxes_ic, and the
    // list is never searched.
    missingId: {
      // The search stays under this root, so sharing the divider id with the detail order services
      // layout causes no clash.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.final_price_adult_ticket;
      ConstraintLayout finalPriceAdultTicket = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceAdultTicket == null) {
        break missingId;
      }

      id = R.id.final_price_adult_ticket_cost;
      TextView finalPriceAdultTicketCost = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceAdultTicketCost == null) {
        break missingId;
      }

      id = R.id.final_price_adult_ticket_ic;
      ImageView finalPriceAdultTicketIc = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceAdultTicketIc == null) {
        break missingId;
      }

      id = R.id.final_price_adult_ticket_text;
      TextView finalPriceAdultTicketText = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceAdultTicketText == null) {
        break missingId;
      }

      id = R.id.final_price_child_ticket;
      ConstraintLayout finalPriceChildTicket = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceChildTicket == null) {
        break missingId;
      }

      id = R.id.final_price_child_ticket_cost;
      TextView finalPriceChildTicketCost = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceChildTicketCost == null) {
        break missingId;
      }

      id = R.id.final_price_child_ticket_ic;
      ImageView finalPriceChildTicketIc = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceChildTicketIc == null) {
        break missingId;
      }

      id = R.id.final_price_child_ticket_text;
      TextView finalPriceChildTicketText = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceChildTicketText == null) {
        break missingId;
      }

      id = R.id.final_price_detail_button;
      TextView finalPriceDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceDetailButton == null) {
        break missingId;
      }

      id = R.id.final_price_infant_ticket;
      ConstraintLayout finalPriceInfantTicket = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceInfantTicket == null) {
        break missingId;
      }

      id = R.id.final_price_infant_ticket_cost;
      TextView finalPriceInfantTicketCost = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceInfantTicketCost == null) {
        break missingId;
      }

      id = R.id.final_price_infant_ticket_ic;
      ImageView finalPriceInfantTicketIc = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceInfantTicketIc == null) {
        break missingId;
      }

      id = R.id.final_price_infant_ticket_text;
      TextView finalPriceInfantTicketText = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceInfantTicketText == null) {
        break missingId;
      }

      id = R.id.final_price_loyalty;
      ConstraintLayout finalPriceLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceLoyalty == null) {
        break missingId;
      }

      id = R.id.final_price_loyalty_cost;
      TextView finalPriceLoyaltyCost = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceLoyaltyCost == null) {
        break missingId;
      }

      id = R.id.final_price_loyalty_ic;
      ImageView finalPriceLoyaltyIc = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceLoyaltyIc == null) {
        break missingId;
      }

      id = R.id.final_price_loyalty_text;
      TextView finalPriceLoyaltyText = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceLoyaltyText == null) {
        break missingId;
      }

      id = R.id.final_price_taxes;
      ConstraintLayout finalPriceTaxes = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTaxes == null) {
        break missingId;
      }

      id = R.id.final_price_taxes_cost;
      TextView finalPriceTaxesCost = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTaxesCost == null) {
        break missingId;
      }

      id = R.id.final_price_taxes_ic;
      ImageView finalPriceTaxesIc = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTaxesIc == null) {
        break missingId;
      }

      id = R.id.final_price_taxes_text;
      TextView finalPriceTaxesText = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTaxesText == null) {
        break missingId;
      }

      id = R.id.passenger_final_price;
      TextView passengerFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (passengerFinalPrice == null) {
        break missingId;
      }

      id = R.id.passenger_final_price_text;
      TextView passengerFinalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (passengerFinalPriceText == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 25 views were found.
      id = R.id.service_count_price_list;
      RecyclerView serviceCountPriceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceCountPriceList == null) {
        break missingId;
      }

      // The root cast runs after every child lookup. A root of the wrong type therefore surfaces
      // as ClassCastException only when all children exist.
      return new LayoutPassengerFinalPriceBinding((ConstraintLayout) rootView, divider,
          finalPriceAdultTicket, finalPriceAdultTicketCost, finalPriceAdultTicketIc,
          finalPriceAdultTicketText, finalPriceChildTicket, finalPriceChildTicketCost,
          finalPriceChildTicketIc, finalPriceChildTicketText, finalPriceDetailButton,
          finalPriceInfantTicket, finalPriceInfantTicketCost, finalPriceInfantTicketIc,
          finalPriceInfantTicketText, finalPriceLoyalty, finalPriceLoyaltyCost, finalPriceLoyaltyIc,
          finalPriceLoyaltyText, finalPriceTaxes, finalPriceTaxesCost, finalPriceTaxesIc,
          finalPriceTaxesText, passengerFinalPrice, passengerFinalPriceText, serviceCountPriceList);
    }
    // Reached only through a break above. getResourceName yields a name such as
    // ru.talledor:id/divider for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the exception carries the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
