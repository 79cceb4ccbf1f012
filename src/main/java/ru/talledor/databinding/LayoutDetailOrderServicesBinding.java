/*
 * Gives typed access to the views of the layout_detail_order_services layout. inflate builds the
 * view tree and hands its root to bind. bind looks up thirteen child views by id in a fixed order
 * and only then calls the private constructor, so every field of a returned binding holds a
 * non-null view. If any lookup fails, bind throws a NullPointerException naming the first absent
 * id, and no binding is made. The root itself must be a ConstraintLayout, because bind casts it to
 * that type.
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

public final class LayoutDetailOrderServicesBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object that was passed to bind; it is kept private and
   * handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailOrderDetailButton;

  @NonNull
  public final ConstraintLayout detailOrderInsurance;

  @NonNull
  public final TextView detailOrderInsuranceCost;

  @NonNull
  public final ImageView detailOrderInsuranceIc;

  @NonNull
  public final TextView detailOrderInsuranceText;

  @NonNull
  public final ConstraintLayout detailOrderServicesContent;

  @NonNull
  public final ConstraintLayout detailOrderTicket;

  @NonNull
  public final TextView detailOrderTicketCost;

  @NonNull
  public final ImageView detailOrderTicketIc;

  @NonNull
  public final TextView detailOrderTicketText;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries the divider id.
   */
  @NonNull
  public final View divider;

  /**
   * Only the reference is held; the binding sets no adapter or layout manager on either list.
   */
  @NonNull
  public final RecyclerView rvDetailOrderInsurancePolicies;

  @NonNull
  public final RecyclerView rvDetailOrderServices;

  /**
   * Private, so bind is the only path to an instance. Several parameters share a type, such as the
   * five TextViews, so a swapped pair would still compile. The argument order in bind must keep
   * matching these assignments.
   */
  private LayoutDetailOrderServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailOrderDetailButton, @NonNull ConstraintLayout detailOrderInsurance,
      @NonNull TextView detailOrderInsuranceCost, @NonNull ImageView detailOrderInsuranceIc,
      @NonNull TextView detailOrderInsuranceText,
      @NonNull ConstraintLayout detailOrderServicesContent,
      @NonNull ConstraintLayout detailOrderTicket, @NonNull TextView detailOrderTicketCost,
      @NonNull ImageView detailOrderTicketIc, @NonNull TextView detailOrderTicketText,
      @NonNull View divider, @NonNull RecyclerView rvDetailOrderInsurancePolicies,
      @NonNull RecyclerView rvDetailOrderServices) {
    this.rootView = rootView;
    this.detailOrderDetailButton = detailOrderDetailButton;
    this.detailOrderInsurance = detailOrderInsurance;
    this.detailOrderInsuranceCost = detailOrderInsuranceCost;
    this.detailOrderInsuranceIc = detailOrderInsuranceIc;
    this.detailOrderInsuranceText = detailOrderInsuranceText;
    this.detailOrderServicesContent = detailOrderServicesContent;
    this.detailOrderTicket = detailOrderTicket;
    this.detailOrderTicketCost = detailOrderTicketCost;
    this.detailOrderTicketIc = detailOrderTicketIc;
    this.detailOrderTicketText = detailOrderTicketText;
    this.divider = divider;
    this.rvDetailOrderInsurancePolicies = rvDetailOrderInsurancePolicies;
    this.rvDetailOrderServices = rvDetailOrderServices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static LayoutDetailOrderServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so its XML layout_width
    // and layout_height are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailOrderServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps it from attaching. Attaching is done below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.layout_detail_order_services, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailOrderServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the failing id. Lookups run in the written order, so if both divider and
    // rv_detail_order_services are absent, the message names divider, which is checked first.
    missingId: {
      id = R.id.detail_order_detail_button;
      TextView detailOrderDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderDetailButton == null) {
        break missingId;
      }

      id = R.id.detail_order_insurance;
      ConstraintLayout detailOrderInsurance = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderInsurance == null) {
        break missingId;
      }

      id = R.id.detail_order_insurance_cost;
      TextView detailOrderInsuranceCost = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderInsuranceCost == null) {
        break missingId;
      }

      id = R.id.detail_order_insurance_ic;
      ImageView detailOrderInsuranceIc = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderInsuranceIc == null) {
        break missingId;
      }

      id = R.id.detail_order_insurance_text;
      TextView detailOrderInsuranceText = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderInsuranceText == null) {
        break missingId;
      }

      id = R.id.detail_order_services_content;
      ConstraintLayout detailOrderServicesContent = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderServicesContent == null) {
        break missingId;
      }

      id = R.id.detail_order_ticket;
      ConstraintLayout detailOrderTicket = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderTicket == null) {
        break missingId;
      }

      id = R.id.detail_order_ticket_cost;
      TextView detailOrderTicketCost = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderTicketCost == null) {
        break missingId;
      }

      id = R.id.detail_order_ticket_ic;
      ImageView detailOrderTicketIc = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderTicketIc == null) {
        break missingId;
      }

      id = R.id.detail_order_ticket_text;
      TextView detailOrderTicketText = ViewBindings.findChildViewById(rootView, id);
      if (detailOrderTicketText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_detail_order_insurance_policies;
      RecyclerView rvDetailOrderInsurancePolicies = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailOrderInsurancePolicies == null) {
        break missingId;
      }

      id = R.id.rv_detail_order_services;
      RecyclerView rvDetailOrderServices = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailOrderServices == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new LayoutDetailOrderServicesBinding((ConstraintLayout) rootView,
          detailOrderDetailButton, detailOrderInsurance, detailOrderInsuranceCost,
          detailOrderInsuranceIc, detailOrderInsuranceText, detailOrderServicesContent,
          detailOrderTicket, detailOrderTicketCost, detailOrderTicketIc, detailOrderTicketText,
          divider, rvDetailOrderInsurancePolicies, rvDetailOrderServices);
    }
    // Reached only through a break above. Turns the numeric id into its resource name, such as
    // ru.talledor:id/divider, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // handling a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
