/*
 * Binds the previous-flight menu row: a content container, two text views, a shimmer container and
 * a view named fake1, all reached through final fields. Inflation runs first, then bind finds each
 * of the five children in a fixed order and builds the holder only if all exist. A missing child
 * stops binding with a NullPointerException that names it. Because the fields are assigned once,
 * callers can keep the binding for as long as the row itself lives.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.talledor.R;

/**
 * @noinspection ALL
 */
public final class ItemMenuPreviousFlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this ID.
   */
  @NonNull
  public final View fake1;

  @NonNull
  public final ConstraintLayout menuPreviousContent;

  @NonNull
  public final TextView menuPreviousFlightTextView;

  @NonNull
  public final TextView menuPreviousFlightTextView2;

  /**
   * ShimmerFrameLayout is the Facebook Shimmer container, which can animate a moving highlight
   * over its children.
   */
  @NonNull
  public final ShimmerFrameLayout previousFlightShimmer;

  private ItemMenuPreviousFlightBinding(@NonNull ConstraintLayout rootView, @NonNull View fake1,
      @NonNull ConstraintLayout menuPreviousContent,
      @NonNull TextView menuPreviousFlightTextView,
      @NonNull TextView menuPreviousFlightTextView2,
      @NonNull ShimmerFrameLayout previousFlightShimmer) {
    this.rootView = rootView;
    this.fake1 = fake1;
    this.menuPreviousContent = menuPreviousContent;
    this.menuPreviousFlightTextView = menuPreviousFlightTextView;
    this.menuPreviousFlightTextView2 = menuPreviousFlightTextView2;
    this.previousFlightShimmer = previousFlightShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuPreviousFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuPreviousFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve layout parameters. Attachment is left to the check
    // below, so no view is added twice.
    View root = inflater.inflate(R.layout.item_menu_previous_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuPreviousFlightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in the order fake1, content, first text, second text, shimmer. If, say,
    // both text views were missing, the break would come at the first text view, and id would hold
    // R.id.menu_previous_flight_text_view.
    missingId: {
      id = R.id.fake1;
      View fake1 = ViewBindings.findChildViewById(rootView, id);
      if (fake1 == null) {
        break missingId;
      }

      id = R.id.menu_previous_content;
      // Assigning to a ConstraintLayout local makes a child of another class under this ID throw
      // ClassCastException, rather than a missing-view error.
      ConstraintLayout menuPreviousContent = ViewBindings.findChildViewById(rootView, id);
      if (menuPreviousContent == null) {
        break missingId;
      }

      id = R.id.menu_previous_flight_text_view;
      TextView menuPreviousFlightTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuPreviousFlightTextView == null) {
        break missingId;
      }

      id = R.id.menu_previous_flight_text_view_2;
      TextView menuPreviousFlightTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (menuPreviousFlightTextView2 == null) {
        break missingId;
      }

      id = R.id.previous_flight_shimmer;
      ShimmerFrameLayout previousFlightShimmer = ViewBindings.findChildViewById(rootView, id);
      if (previousFlightShimmer == null) {
        break missingId;
      }

      // The root cast demands a ConstraintLayout root in addition to the five children.
      return new ItemMenuPreviousFlightBinding((ConstraintLayout) rootView, fake1,
          menuPreviousContent, menuPreviousFlightTextView, menuPreviousFlightTextView2,
          previousFlightShimmer);
    }
    // Turns the numeric ID left by the break into its full resource name. The thrown message then
    // ends with something like id/previous_flight_shimmer rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
