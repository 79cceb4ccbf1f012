/*
 * Binds the fragment_rate_app_dialog layout: a ConstraintLayout root holding two Buttons, a
 * TextView, a TextInputEditText, a TextInputLayout, a RelativeLayout, five star ImageViews and a
 * LinearLayout. inflate inflates the layout and passes its root to bind. bind looks up the twelve
 * children by ID in a fixed order and builds the binding, or throws naming the first ID it cannot
 * find. Every field is final and is assigned once by the private constructor.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talledor.R;

public final class FragmentRateAppDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final TextView rateAppHeader;

  @NonNull
  public final Button rateButton;

  /**
   * Typed as TextInputEditText, so the lookup in bind fails with ClassCastException if the layout
   * puts a different view type under review_text.
   */
  @NonNull
  public final TextInputEditText reviewText;

  @NonNull
  public final TextInputLayout reviewView;

  @NonNull
  public final RelativeLayout reviewWrapperView;

  /**
   * star1 to star5 are looked up one by one, so each must exist in the layout. A missing star
   * stops binding even though the stars container is looked up only afterwards.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout stars;

  private FragmentRateAppDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonClose, @NonNull TextView rateAppHeader, @NonNull Button rateButton,
      @NonNull TextInputEditText reviewText, @NonNull TextInputLayout reviewView,
      @NonNull RelativeLayout reviewWrapperView, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull LinearLayout stars) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.rateAppHeader = rateAppHeader;
    this.rateButton = rateButton;
    this.reviewText = reviewText;
    this.reviewView = reviewView;
    this.reviewWrapperView = reviewWrapperView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.stars = stars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, since addView is called on it. attachToRoot
   * is passed as false so the inflater returns the layout root that bind needs.
   */
  @NonNull
  public static FragmentRateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example with star3 absent: the first eight lookups succeed, id becomes R.id.star3, the lookup
   * yields null, the break skips the constructor, and the exception names star3's resource. A root
   * that is not a ConstraintLayout fails with ClassCastException only at the final cast, after all
   * lookups pass.
   */
  @NonNull
  public static FragmentRateAppDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so its value on leaving the block is the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.rate_app_header;
      TextView rateAppHeader = ViewBindings.findChildViewById(rootView, id);
      if (rateAppHeader == null) {
        break missingId;
      }

      id = R.id.rate_button;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextInputEditText reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.review_view;
      TextInputLayout reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }

      id = R.id.review_wrapper_view;
      RelativeLayout reviewWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (reviewWrapperView == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.stars;
      LinearLayout stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      return new FragmentRateAppDialogBinding((ConstraintLayout) rootView, buttonClose,
          rateAppHeader, rateButton, reviewText, reviewView, reviewWrapperView, star1, star2, star3,
          star4, star5, stars);
    }
    // Reached only by break. It turns the failing numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
