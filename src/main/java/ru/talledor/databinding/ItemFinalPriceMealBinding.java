/*
 * Holds the three child views of the item_final_price_meal layout, two TextViews and an ImageView,
 * under a ConstraintLayout root. inflate creates the views and passes the root to bind. bind finds
 * each child by id and throws NullPointerException naming the first missing one, so a built
 * binding always has all three.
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

public final class ItemFinalPriceMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView finalPriceMealCost;

  @NonNull
  public final ImageView finalPriceMealIc;

  @NonNull
  public final TextView finalPriceMealText;

  private ItemFinalPriceMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView finalPriceMealCost, @NonNull ImageView finalPriceMealIc,
      @NonNull TextView finalPriceMealText) {
    this.rootView = rootView;
    this.finalPriceMealCost = finalPriceMealCost;
    this.finalPriceMealIc = finalPriceMealIc;
    this.finalPriceMealText = finalPriceMealText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinalPriceMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinalPriceMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that this call returns the new root itself, which bind
    // needs. addView then attaches it when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_final_price_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinalPriceMealBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Control reaches the code after this block only through a break, since the block's last
    // statement returns.
    missingId: {
      id = R.id.final_price_meal_cost;
      TextView finalPriceMealCost = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceMealCost == null) {
        break missingId;
      }

      id = R.id.final_price_meal_ic;
      ImageView finalPriceMealIc = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceMealIc == null) {
        break missingId;
      }

      id = R.id.final_price_meal_text;
      TextView finalPriceMealText = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceMealText == null) {
        break missingId;
      }

      return new ItemFinalPriceMealBinding((ConstraintLayout) rootView, finalPriceMealCost,
          finalPriceMealIc, finalPriceMealText);
    }
    // Example: with final_price_meal_cost and final_price_meal_ic present but
    // final_price_meal_text missing, id is R.id.final_price_meal_text when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
