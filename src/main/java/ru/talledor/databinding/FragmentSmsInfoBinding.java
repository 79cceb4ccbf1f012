/*
 * Binds the fragment_sms_info layout, exposing five children of its ConstraintLayout root: a
 * nested container, a text, an image, a second text and a RecyclerView. Creation always goes
 * through bind, whether reached from inflate or called directly with an existing view. bind finds
 * each child by id in a fixed sequence and throws, naming the first missing id, rather than
 * returning a partly filled object.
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

public final class FragmentSmsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout separate from rootView, which getRoot returns instead.
   */
  @NonNull
  public final ConstraintLayout directionContainer;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final ImageView planeImage;

  @NonNull
  public final TextView serviceRules;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView smsSegments;

  /**
   * Private so that every field is known non-null, having come through bind's checks.
   */
  private FragmentSmsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout directionContainer, @NonNull TextView directionText,
      @NonNull ImageView planeImage, @NonNull TextView serviceRules,
      @NonNull RecyclerView smsSegments) {
    this.rootView = rootView;
    this.directionContainer = directionContainer;
    this.directionText = directionText;
    this.planeImage = planeImage;
    this.serviceRules = serviceRules;
    this.smsSegments = smsSegments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent;
    // attaching, when requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.fragment_sms_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path with id
    // still set to the failing value. For example, if plane_image is absent, direction_container
    // and direction_text succeed and the message names plane_image.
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

      id = R.id.plane_image;
      ImageView planeImage = ViewBindings.findChildViewById(rootView, id);
      if (planeImage == null) {
        break missingId;
      }

      id = R.id.service_rules;
      TextView serviceRules = ViewBindings.findChildViewById(rootView, id);
      if (serviceRules == null) {
        break missingId;
      }

      id = R.id.sms_segments;
      RecyclerView smsSegments = ViewBindings.findChildViewById(rootView, id);
      if (smsSegments == null) {
        break missingId;
      }

      // Runs only after all five children are found. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentSmsInfoBinding((ConstraintLayout) rootView, directionContainer,
          directionText, planeImage, serviceRules, smsSegments);
    }
    // getResourceName converts the numeric id back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
