/*
 * Binds the layout_loyalty_hint layout. inflate builds the view tree and passes its root to bind,
 * which finds the closeBtn and hint_bg views by id and only then builds the binding. If either id
 * is absent, bind throws a NullPointerException naming it. The root must be a ConstraintLayout for
 * the final cast to succeed.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class LayoutLoyaltyHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout hintBg;

  private LayoutLoyaltyHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout hintBg) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.hintBg = hintBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loyalty_hint, parent, false);
    // A true attachToParent needs a non-null parent, which receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // closeBtn is searched before hint_bg, so if both are absent the message names closeBtn's id
    // and hint_bg is never looked up.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.hint_bg;
      ConstraintLayout hintBg = ViewBindings.findChildViewById(rootView, id);
      if (hintBg == null) {
        break missingId;
      }

      return new LayoutLoyaltyHintBinding((ConstraintLayout) rootView, closeBtn, hintBg);
    }
    // Only a break reaches this line, and id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
