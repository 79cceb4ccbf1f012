/*
 * Holds references into the meal-page item layout: a direction TextView and its wrapper, a plane
 * ImageView, a divider View and a RecyclerView for the passengers' meal list. inflate builds the
 * tree from R.layout.item_meal_page and hands it to bind. bind looks the five views up one by one
 * below the root and stops at the first that is absent. The fields are final and set once in the
 * private constructor, so a binding never changes which views it refers to.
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

public final class ItemMealPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView directionView;

  @NonNull
  public final ConstraintLayout directionWrapperView;

  @NonNull
  public final RecyclerView passengerMealList;

  @NonNull
  public final ImageView planeView;

  /**
   * Declared as a plain View, so callers get only View methods on the divider unless they cast it.
   */
  @NonNull
  public final View topDividerView;

  private ItemMealPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView directionView,
      @NonNull ConstraintLayout directionWrapperView, @NonNull RecyclerView passengerMealList,
      @NonNull ImageView planeView, @NonNull View topDividerView) {
    this.rootView = rootView;
    this.directionView = directionView;
    this.directionWrapperView = directionWrapperView;
    this.passengerMealList = passengerMealList;
    this.planeView = planeView;
    this.topDividerView = topDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMealPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMealPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meal_page, parent, false);
    // With attachToParent set to true, the parent must be non-null. The inflater was told not to
    // attach, so this is the only place where the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The checks run in the order direction, wrapper, list, plane, divider, and the first null
      // decides which ID the exception reports.
      id = R.id.direction_view;
      TextView directionView = ViewBindings.findChildViewById(rootView, id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.direction_wrapper_view;
      ConstraintLayout directionWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (directionWrapperView == null) {
        break missingId;
      }

      id = R.id.passenger_meal_list;
      RecyclerView passengerMealList = ViewBindings.findChildViewById(rootView, id);
      if (passengerMealList == null) {
        break missingId;
      }

      id = R.id.plane_view;
      ImageView planeView = ViewBindings.findChildViewById(rootView, id);
      if (planeView == null) {
        break missingId;
      }

      // This ID keeps its mixed case, top_divider_View, and resource IDs are matched exactly.
      id = R.id.top_divider_View;
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      return new ItemMealPageBinding((ConstraintLayout) rootView, directionView,
          directionWrapperView, passengerMealList, planeView, topDividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
