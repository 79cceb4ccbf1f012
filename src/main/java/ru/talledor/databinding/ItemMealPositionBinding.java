/*
 * Gives typed access to the meal-position item layout: a Button, a RecyclerView of food entries
 * and six TextViews for flight, count and several unavailability or denial messages. The two
 * inflate overloads create the tree from R.layout.item_meal_position and funnel into bind, which
 * can also be called on its own for a view that is already inflated. bind checks the eight child
 * views in a fixed order. It then either builds the binding through the private constructor or
 * throws with the resource name of the first view that is missing.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemMealPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the layout view with this ID has to be a Button or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button mealPositionButton;

  @NonNull
  public final TextView mealPositionCount;

  @NonNull
  public final TextView mealPositionDenied;

  @NonNull
  public final TextView mealPositionFlight;

  /**
   * Holds the nested list of food lines. No adapter or layout manager is set here, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView mealPositionFood;

  @NonNull
  public final TextView mealPositionNotAvailable;

  @NonNull
  public final TextView mealPositionNotAvailableDesc;

  @NonNull
  public final TextView mealPositionNotIncluded;

  private ItemMealPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mealPositionButton, @NonNull TextView mealPositionCount,
      @NonNull TextView mealPositionDenied, @NonNull TextView mealPositionFlight,
      @NonNull RecyclerView mealPositionFood, @NonNull TextView mealPositionNotAvailable,
      @NonNull TextView mealPositionNotAvailableDesc, @NonNull TextView mealPositionNotIncluded) {
    this.rootView = rootView;
    this.mealPositionButton = mealPositionButton;
    this.mealPositionCount = mealPositionCount;
    this.mealPositionDenied = mealPositionDenied;
    this.mealPositionFlight = mealPositionFlight;
    this.mealPositionFood = mealPositionFood;
    this.mealPositionNotAvailable = mealPositionNotAvailable;
    this.mealPositionNotAvailableDesc = mealPositionNotAvailableDesc;
    this.mealPositionNotIncluded = mealPositionNotIncluded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meal_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealPositionBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by resource name.
    int id;
    // Eight lookups follow. For example, if only meal_position_food is absent, the first four
    // succeed, the fifth breaks out with id equal to R.id.meal_position_food, and the message
    // names that view.
    missingId: {
      id = R.id.meal_position_button;
      Button mealPositionButton = ViewBindings.findChildViewById(rootView, id);
      if (mealPositionButton == null) {
        break missingId;
      }

      id = R.id.meal_position_count;
      TextView mealPositionCount = ViewBindings.findChildViewById(rootView, id);
      if (mealPositionCount == null) {
        break missingId;
      }

      id = R.id.meal_position_denied;
      TextView mealPositionDenied = ViewBindings.findChildViewById(rootView, id);
      if (mealPositionDenied == null) {
        break missingId;
      }

      id = R.id.meal_position_flight;
      TextView mealPositionFlight = ViewBindings.findChildViewById(rootView, id);
      if (mealPositionFlight == null) {
        break missingId;
      }

      id = R.id.meal_position_food;
      RecyclerView mealPositionFood = ViewBindings.findChildViewById(rootView, id);
      if (mealPositionFood == null) {
        break missingId;
      }

      id = R.id.meal_position_not_available;
      TextView mealPositionNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (mealPositionNotAvailable == null) {
        break missingId;
      }

      id = R.id.meal_position_not_available_desc;
      TextView mealPositionNotAvailableDesc = ViewBindings.findChildViewById(rootView, id);
      if (mealPositionNotAvailableDesc == null) {
        break missingId;
      }

      id = R.id.meal_position_not_included;
      TextView mealPositionNotIncluded = ViewBindings.findChildViewById(rootView, id);
      if (mealPositionNotIncluded == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point, so each public field of the new binding is
      // non-null, as its annotation states.
      return new ItemMealPositionBinding((ConstraintLayout) rootView, mealPositionButton,
          mealPositionCount, mealPositionDenied, mealPositionFlight, mealPositionFood,
          mealPositionNotAvailable, mealPositionNotAvailableDesc, mealPositionNotIncluded);
    }
    // Reached only through a break, since the labeled block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
