/*
 * Binds the meal-position food item, a ConstraintLayout root that holds one TextView,
 * mealPositionFoodText. inflate builds it from R.layout.item_meal_position_food, and bind finds
 * the text view below the root or throws, naming it.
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

public final class ItemMealPositionFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding exposes; the root is reached through getRoot.
   */
  @NonNull
  public final TextView mealPositionFoodText;

  private ItemMealPositionFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mealPositionFoodText) {
    this.rootView = rootView;
    this.mealPositionFoodText = mealPositionFoodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealPositionFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealPositionFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent still shapes the root's
    // layout params, and addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_meal_position_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealPositionFoodBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by resource name.
    int id;
    // There is a single lookup, so the only ID the exception can report is
    // meal_position_food_text.
    missingId: {
      id = R.id.meal_position_food_text;
      TextView mealPositionFoodText = ViewBindings.findChildViewById(rootView, id);
      if (mealPositionFoodText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMealPositionFoodBinding((ConstraintLayout) rootView, mealPositionFoodText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
