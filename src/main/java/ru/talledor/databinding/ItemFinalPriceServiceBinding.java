/*
 * Wraps the item_final_price_service layout and keeps its two TextViews and its ImageView
 * alongside the ConstraintLayout root. Both inflate overloads funnel into bind. bind resolves the
 * three children in a fixed order and creates the binding only if none is missing; otherwise it
 * throws NullPointerException with the id of the first gap.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemFinalPriceServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView finalPriceServiceCost;

  @NonNull
  public final ImageView finalPriceServiceIc;

  @NonNull
  public final TextView finalPriceServiceText;

  /**
   * Takes views that bind has already checked; nothing here validates them again.
   */
  private ItemFinalPriceServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView finalPriceServiceCost, @NonNull ImageView finalPriceServiceIc,
      @NonNull TextView finalPriceServiceText) {
    this.rootView = rootView;
    this.finalPriceServiceCost = finalPriceServiceCost;
    this.finalPriceServiceIc = finalPriceServiceIc;
    this.finalPriceServiceText = finalPriceServiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinalPriceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinalPriceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from parent without adding it. The returned view is then the root, not the parent.
    View root = inflater.inflate(R.layout.item_final_price_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinalPriceServiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      // Example: if final_price_service_cost is absent, the break fires here and neither the image
      // nor the other text view is looked up.
      id = R.id.final_price_service_cost;
      TextView finalPriceServiceCost = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceServiceCost == null) {
        break missingId;
      }

      id = R.id.final_price_service_ic;
      ImageView finalPriceServiceIc = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceServiceIc == null) {
        break missingId;
      }

      id = R.id.final_price_service_text;
      TextView finalPriceServiceText = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceServiceText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed, since getRoot returns
      // that type.
      return new ItemFinalPriceServiceBinding((ConstraintLayout) rootView, finalPriceServiceCost,
          finalPriceServiceIc, finalPriceServiceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
