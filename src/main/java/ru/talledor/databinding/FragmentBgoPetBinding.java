/*
 * Gives typed access to the views of the bgo_pet layout, whose root is a NestedScrollView holding
 * three TextViews, a direction ConstraintLayout with its text and ImageView, a RecyclerView and a
 * plain divider View. inflate creates the layout, optionally adds it to a parent, and then calls
 * bind. bind finds each child by ID and either builds an instance holding final references or
 * throws a NullPointerException naming the first ID it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class FragmentBgoPetBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to NestedScrollView; getRoot returns this same instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bgoPetDesc;

  @NonNull
  public final TextView bgoPetLink;

  @NonNull
  public final TextView bgoPetPrice;

  @NonNull
  public final ConstraintLayout directionContainer;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final ImageView planeImage;

  /**
   * Only found and stored here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView rvBgoPetPassengers;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private FragmentBgoPetBinding(@NonNull NestedScrollView rootView, @NonNull TextView bgoPetDesc,
      @NonNull TextView bgoPetLink, @NonNull TextView bgoPetPrice,
      @NonNull ConstraintLayout directionContainer, @NonNull TextView directionText,
      @NonNull ImageView planeImage, @NonNull RecyclerView rvBgoPetPassengers,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bgoPetDesc = bgoPetDesc;
    this.bgoPetLink = bgoPetLink;
    this.bgoPetPrice = bgoPetPrice;
    this.directionContainer = directionContainer;
    this.directionText = directionText;
    this.planeImage = planeImage;
    this.rvBgoPetPassengers = rvBgoPetPassengers;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBgoPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgoPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; the attach, if asked
    // for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_bgo_pet, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, or the cast after the eight lookups throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentBgoPetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bgo_pet_desc;
      TextView bgoPetDesc = ViewBindings.findChildViewById(rootView, id);
      if (bgoPetDesc == null) {
        break missingId;
      }

      id = R.id.bgo_pet_link;
      TextView bgoPetLink = ViewBindings.findChildViewById(rootView, id);
      if (bgoPetLink == null) {
        break missingId;
      }

      id = R.id.bgo_pet_price;
      TextView bgoPetPrice = ViewBindings.findChildViewById(rootView, id);
      if (bgoPetPrice == null) {
        break missingId;
      }

      id = R.id.direction_container;
      ConstraintLayout directionContainer = ViewBindings.findChildViewById(rootView, id);
      if (directionContainer == null) {
        break missingId;
      }

      id = R.id.direction_text;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      id = R.id.plane_image;
      ImageView planeImage = ViewBindings.findChildViewById(rootView, id);
      if (planeImage == null) {
        break missingId;
      }

      // If this ID and view_divider were both absent, only rv_bgo_pet_passengers is reported,
      // because lookups stop at the first failure.
      id = R.id.rv_bgo_pet_passengers;
      RecyclerView rvBgoPetPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvBgoPetPassengers == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentBgoPetBinding((NestedScrollView) rootView, bgoPetDesc, bgoPetLink,
          bgoPetPrice, directionContainer, directionText, planeImage, rvBgoPetPassengers,
          viewDivider);
    }
    // The integer ID is turned into its full resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
