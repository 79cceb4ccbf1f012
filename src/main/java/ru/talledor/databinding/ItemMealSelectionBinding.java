/*
 * Holds the views of the meal-selection item: name, condition and show-name TextViews, a drop-down
 * ImageView, two wrapper ConstraintLayouts, a TabLayout of meal categories and a RecyclerView of
 * food entries. inflate creates the tree from R.layout.item_meal_selection and passes it to bind.
 * bind resolves the eight child views one after another and casts the root. It returns a binding
 * only when every lookup succeeds; otherwise it throws with the resource name of the first view it
 * could not find.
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

import com.google.android.material.tabs.TabLayout;

import ru.talledor.R;

public final class ItemMealSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionView;

  @NonNull
  public final ImageView dropDownView;

  /**
   * A Material TabLayout. No tabs are created here, so the caller adds them after binding.
   */
  @NonNull
  public final TabLayout mealCategoryTabLayout;

  @NonNull
  public final ConstraintLayout mealWrapperView;

  @NonNull
  public final TextView passengerNameView;

  @NonNull
  public final ConstraintLayout passengerNameWrapper;

  /**
   * The food list RecyclerView. Like the tab layout, it is bound without an adapter being set.
   */
  @NonNull
  public final RecyclerView rvMealSelectionFood;

  @NonNull
  public final TextView showNameView;

  private ItemMealSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionView, @NonNull ImageView dropDownView,
      @NonNull TabLayout mealCategoryTabLayout, @NonNull ConstraintLayout mealWrapperView,
      @NonNull TextView passengerNameView, @NonNull ConstraintLayout passengerNameWrapper,
      @NonNull RecyclerView rvMealSelectionFood, @NonNull TextView showNameView) {
    this.rootView = rootView;
    this.conditionView = conditionView;
    this.dropDownView = dropDownView;
    this.mealCategoryTabLayout = mealCategoryTabLayout;
    this.mealWrapperView = mealWrapperView;
    this.passengerNameView = passengerNameView;
    this.passengerNameWrapper = passengerNameWrapper;
    this.rvMealSelectionFood = rvMealSelectionFood;
    this.showNameView = showNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root has no container-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meal_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealSelectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by resource name.
    int id;
    // The eight checks run in alphabetical order of their IDs. So when several views are absent,
    // the exception names the one that sorts first, for example conditionView before showNameView.
    missingId: {
      id = R.id.conditionView;
      TextView conditionView = ViewBindings.findChildViewById(rootView, id);
      if (conditionView == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.mealCategoryTabLayout;
      // The found view is cast to the variable's type, so a view with this ID that is not a
      // TabLayout throws ClassCastException here rather than giving null.
      TabLayout mealCategoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mealCategoryTabLayout == null) {
        break missingId;
      }

      id = R.id.mealWrapperView;
      ConstraintLayout mealWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (mealWrapperView == null) {
        break missingId;
      }

      id = R.id.passengerNameView;
      TextView passengerNameView = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameView == null) {
        break missingId;
      }

      id = R.id.passengerNameWrapper;
      ConstraintLayout passengerNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameWrapper == null) {
        break missingId;
      }

      id = R.id.rvMealSelectionFood;
      RecyclerView rvMealSelectionFood = ViewBindings.findChildViewById(rootView, id);
      if (rvMealSelectionFood == null) {
        break missingId;
      }

      id = R.id.showNameView;
      TextView showNameView = ViewBindings.findChildViewById(rootView, id);
      if (showNameView == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a wrong
      // root type would be.
      return new ItemMealSelectionBinding((ConstraintLayout) rootView, conditionView, dropDownView,
          mealCategoryTabLayout, mealWrapperView, passengerNameView, passengerNameWrapper,
          rvMealSelectionFood, showNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
