/*
 * Holds the inflated item_price_count_service layout together with its image view and two text
 * views, all looked up once by id. The inflate overloads create the root from the layout and
 * delegate to bind. bind checks each child in turn and, only when all three are found, hands them
 * with the root to the private constructor. A missing child becomes a NullPointerException whose
 * message carries that child's resource name.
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

public final class ItemPriceCountServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView serviceImageView;

  @NonNull
  public final TextView serviceNameTextView;

  @NonNull
  public final TextView servicePriceCountTextView;

  private ItemPriceCountServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView serviceImageView, @NonNull TextView serviceNameTextView,
      @NonNull TextView servicePriceCountTextView) {
    this.rootView = rootView;
    this.serviceImageView = serviceImageView;
    this.serviceNameTextView = serviceNameTextView;
    this.servicePriceCountTextView = servicePriceCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceCountServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceCountServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root comes back detached. It is
    // added to parent here only on request.
    View root = inflater.inflate(R.layout.item_price_count_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceCountServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks image, name and price-count views in that order. When the name view is absent, id
    // equals R.id.service_name_text_view at the break, and the price-count view is not looked up.
    missingId: {
      id = R.id.service_image_view;
      ImageView serviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceImageView == null) {
        break missingId;
      }

      id = R.id.service_name_text_view;
      TextView serviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      id = R.id.service_price_count_text_view;
      TextView servicePriceCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicePriceCountTextView == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout, matching the field and getRoot's return
      // type.
      return new ItemPriceCountServiceBinding((ConstraintLayout) rootView, serviceImageView,
          serviceNameTextView, servicePriceCountTextView);
    }
    // Only the first missing id is reported, because the block exits on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
