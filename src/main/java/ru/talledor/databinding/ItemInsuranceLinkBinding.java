/*
 * Wraps the inflated insurance-link item layout and keeps its root ConstraintLayout and two
 * TextViews, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree from R.layout.item_insurance_link and pass it to bind. bind finds each child by ID and
 * either returns a binding or throws, naming the first view that is absent.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemInsuranceLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderInsuranceOwner;

  @NonNull
  public final TextView orderInsurancePolicyText;

  private ItemInsuranceLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderInsuranceOwner, @NonNull TextView orderInsurancePolicyText) {
    this.rootView = rootView;
    this.orderInsuranceOwner = orderInsuranceOwner;
    this.orderInsurancePolicyText = orderInsurancePolicyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is left
    // false here and done by addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_insurance_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceLinkBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by resource name.
    int id;
    // The lookups run in a fixed order, so if both views are absent, the owner view's ID is the
    // one reported.
    missingId: {
      id = R.id.orderInsuranceOwner;
      TextView orderInsuranceOwner = ViewBindings.findChildViewById(rootView, id);
      if (orderInsuranceOwner == null) {
        break missingId;
      }

      id = R.id.order_insurance_policy_text;
      TextView orderInsurancePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (orderInsurancePolicyText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemInsuranceLinkBinding((ConstraintLayout) rootView, orderInsuranceOwner,
          orderInsurancePolicyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
