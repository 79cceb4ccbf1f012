/*
 * Binds the item_final_price_pet layout and exposes its two TextViews and its ImageView through
 * final public fields. Creation runs inflate, then bind, then the private constructor. bind stops
 * at the first child that cannot be found and reports it, instead of returning a partly filled
 * binding.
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

public final class ItemFinalPricePetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView finalPricePetCost;

  @NonNull
  public final ImageView finalPricePetIc;

  @NonNull
  public final TextView finalPricePetName;

  private ItemFinalPricePetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView finalPricePetCost, @NonNull ImageView finalPricePetIc,
      @NonNull TextView finalPricePetName) {
    this.rootView = rootView;
    this.finalPricePetCost = finalPricePetCost;
    this.finalPricePetIc = finalPricePetIc;
    this.finalPricePetName = finalPricePetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinalPricePetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinalPricePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_final_price_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinalPricePetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.final_price_pet_cost;
      TextView finalPricePetCost = ViewBindings.findChildViewById(rootView, id);
      if (finalPricePetCost == null) {
        break missingId;
      }

      id = R.id.final_price_pet_ic;
      // The assignment casts the found view to ImageView, so a non-image view under this id fails
      // with ClassCastException, not with the missing-view message.
      ImageView finalPricePetIc = ViewBindings.findChildViewById(rootView, id);
      if (finalPricePetIc == null) {
        break missingId;
      }

      id = R.id.final_price_pet_name;
      TextView finalPricePetName = ViewBindings.findChildViewById(rootView, id);
      if (finalPricePetName == null) {
        break missingId;
      }

      return new ItemFinalPricePetBinding((ConstraintLayout) rootView, finalPricePetCost,
          finalPricePetIc, finalPricePetName);
    }
    // getResourceName turns the failed id into its full name for the message. For example, it
    // gives the name of R.id.final_price_pet_name when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
