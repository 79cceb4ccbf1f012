/*
 * Gives typed access to the views of the choose_baggage layout: a NestedScrollView root with
 * title, description and price TextViews, a direction ConstraintLayout with its text and
 * ImageView, a RecyclerView and a plain divider View. inflate creates the layout without attaching
 * it, adds it to parent only when asked, and hands the root to bind. bind finds each child by ID
 * and builds an instance holding final references, or throws a NullPointerException naming the
 * first missing ID.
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

public final class FragmentChooseBaggageBinding implements ViewBinding {
  /**
   * Holds the root passed to bind as a NestedScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView baggageOfferDescription;

  @NonNull
  public final TextView baggageOfferPrice;

  @NonNull
  public final TextView baggageOfferTitle;

  /**
   * direction_container, direction_text, plane_image and view_divider are the same R.id values
   * used by the bgo_pet binding, but each lookup searches only under the rootView passed to bind,
   * so views from the two layouts are never mixed.
   */
  @NonNull
  public final ConstraintLayout directionContainer;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final ImageView planeImage;

  /**
   * Found and stored only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChooseBaggagePassengers;

  @NonNull
  public final View viewDivider;

  /**
   * Called only from bind after all eight lookups have succeeded, so no argument is checked again
   * here.
   */
  private FragmentChooseBaggageBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView baggageOfferDescription, @NonNull TextView baggageOfferPrice,
      @NonNull TextView baggageOfferTitle, @NonNull ConstraintLayout directionContainer,
      @NonNull TextView directionText, @NonNull ImageView planeImage,
      @NonNull RecyclerView rvChooseBaggagePassengers, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.baggageOfferDescription = baggageOfferDescription;
    this.baggageOfferPrice = baggageOfferPrice;
    this.baggageOfferTitle = baggageOfferTitle;
    this.directionContainer = directionContainer;
    this.directionText = directionText;
    this.planeImage = planeImage;
    this.rvChooseBaggagePassengers = rvChooseBaggagePassengers;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout root; parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_choose_baggage, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, or the cast after the lookups throws ClassCastException.
   */
  @NonNull
  public static FragmentChooseBaggageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.baggage_offer_description;
      TextView baggageOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (baggageOfferDescription == null) {
        break missingId;
      }

      id = R.id.baggage_offer_price;
      TextView baggageOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (baggageOfferPrice == null) {
        break missingId;
      }

      id = R.id.baggage_offer_title;
      TextView baggageOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (baggageOfferTitle == null) {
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

      // If this ID and view_divider were both absent, the lookups stop here and only
      // rv_choose_baggage_passengers is reported.
      id = R.id.rv_choose_baggage_passengers;
      RecyclerView rvChooseBaggagePassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseBaggagePassengers == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all fields of the new instance are
      // non-null.
      return new FragmentChooseBaggageBinding((NestedScrollView) rootView, baggageOfferDescription,
          baggageOfferPrice, baggageOfferTitle, directionContainer, directionText, planeImage,
          rvChooseBaggagePassengers, viewDivider);
    }
    // The failing integer ID is turned into its resource name so the exception message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
