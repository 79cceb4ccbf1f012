/*
 * Binds the meal-selection food card layout: a checkbox, name, description and cost TextViews, and
 * a picture ImageView under a ConstraintLayout root. inflate builds the tree from
 * R.layout.item_meal_selection_food and hands it to bind. Unlike the other fields, mealCardView is
 * the root view itself, so the binding stores the same object twice: once as rootView and once as
 * mealCardView.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemMealSelectionFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatCheckBox rather than a plain CheckBox, so the layout view with this ID must be of
   * that type or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkboxView;

  @NonNull
  public final ConstraintLayout mealCardView;

  @NonNull
  public final TextView mealCostView;

  @NonNull
  public final TextView mealDescView;

  @NonNull
  public final TextView mealNameView;

  @NonNull
  public final ImageView mealPictureView;

  private ItemMealSelectionFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxView, @NonNull ConstraintLayout mealCardView,
      @NonNull TextView mealCostView, @NonNull TextView mealDescView,
      @NonNull TextView mealNameView, @NonNull ImageView mealPictureView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
    this.mealCardView = mealCardView;
    this.mealCostView = mealCostView;
    this.mealDescView = mealDescView;
    this.mealNameView = mealNameView;
    this.mealPictureView = mealPictureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealSelectionFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToParent is false, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealSelectionFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meal_selection_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealSelectionFoodBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.checkboxView;
      AppCompatCheckBox checkboxView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast here rather than looked up among the root's
      // descendants, and it can never be the view reported as missing.
      ConstraintLayout mealCardView = (ConstraintLayout) rootView;

      id = R.id.mealCostView;
      TextView mealCostView = ViewBindings.findChildViewById(rootView, id);
      if (mealCostView == null) {
        break missingId;
      }

      id = R.id.mealDescView;
      TextView mealDescView = ViewBindings.findChildViewById(rootView, id);
      if (mealDescView == null) {
        break missingId;
      }

      id = R.id.mealNameView;
      TextView mealNameView = ViewBindings.findChildViewById(rootView, id);
      if (mealNameView == null) {
        break missingId;
      }

      id = R.id.mealPictureView;
      ImageView mealPictureView = ViewBindings.findChildViewById(rootView, id);
      if (mealPictureView == null) {
        break missingId;
      }

      // The same rootView object fills both the root and the card parameter, so getRoot() and
      // mealCardView return one instance.
      return new ItemMealSelectionFoodBinding((ConstraintLayout) rootView, checkboxView, mealCardView,
          mealCostView, mealDescView, mealNameView, mealPictureView);
    }
    // For example, if only mealPictureView is absent, the four earlier lookups pass, id is
    // R.id.mealPictureView, and the message ends in ":id/mealPictureView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
