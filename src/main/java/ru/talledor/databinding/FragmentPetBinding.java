/*
 * Binds the fragment_pet layout, whose root is a NestedScrollView, along with a ConstraintLayout,
 * four TextViews, an ImageView, a RecyclerView and a plain View. inflate produces the root and
 * bind resolves each child by ID, returning a populated binding or throwing with the first missing
 * ID. The root is exposed twice, through getRoot and through the public rootView field, and both
 * refer to the same object.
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

public final class FragmentPetBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same NestedScrollView here as it passes to rootView.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout directionContainer;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView petInfoDesc;

  @NonNull
  public final TextView petInfoTitle;

  @NonNull
  public final TextView petLink;

  @NonNull
  public final ImageView planeImage;

  /**
   * Public handle on the root itself. It is not looked up by ID; it is taken from the view passed
   * to bind.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvPetPassengers;

  @NonNull
  public final View viewDivider;

  private FragmentPetBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ConstraintLayout directionContainer, @NonNull TextView directionText,
      @NonNull TextView petInfoDesc, @NonNull TextView petInfoTitle, @NonNull TextView petLink,
      @NonNull ImageView planeImage, @NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvPetPassengers, @NonNull View viewDivider) {
    this.rootScrollView = rootScrollView;
    this.directionContainer = directionContainer;
    this.directionText = directionText;
    this.petInfoDesc = petInfoDesc;
    this.petInfoTitle = petInfoTitle;
    this.petLink = petLink;
    this.planeImage = planeImage;
    this.rootView = rootView;
    this.rvPetPassengers = rvPetPassengers;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. The
   * inflater is told not to attach so that it returns the layout root, not parent.
   */
  @NonNull
  public static FragmentPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and id is set before each one, so a break reports the first
   * missing view in that order. Example: if plane_image is missing, id equals R.id.plane_image
   * when the block is left, and the message names it.
   */
  @NonNull
  public static FragmentPetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.pet_info_desc;
      TextView petInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (petInfoDesc == null) {
        break missingId;
      }

      id = R.id.pet_info_title;
      TextView petInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (petInfoTitle == null) {
        break missingId;
      }

      id = R.id.pet_link;
      TextView petLink = ViewBindings.findChildViewById(rootView, id);
      if (petLink == null) {
        break missingId;
      }

      id = R.id.plane_image;
      ImageView planeImage = ViewBindings.findChildViewById(rootView, id);
      if (planeImage == null) {
        break missingId;
      }

      // The root is cast here, between lookups, and reused as the rootView field. A root that is
      // not a NestedScrollView fails with ClassCastException at this point, after the first six
      // lookups have succeeded.
      NestedScrollView rootView_ = (NestedScrollView) rootView;

      id = R.id.rv_pet_passengers;
      RecyclerView rvPetPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvPetPassengers == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new FragmentPetBinding((NestedScrollView) rootView, directionContainer, directionText,
          petInfoDesc, petInfoTitle, petLink, planeImage, rootView_, rvPetPassengers, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
