/*
 * Binds the activity_base layout, whose root is a CoordinatorLayout holding a toolbar and a frame
 * container. inflate creates the view tree and hands it to bind. bind takes the root itself as
 * baseContainer, then looks up the two required children, throwing a NullPointerException that
 * names whichever is missing first. The root is exposed twice, through getRoot and through
 * baseContainer, and both refer to the same object.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout baseContainer;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout baseContainer, @NonNull FrameLayout layoutContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.layoutContainer = layoutContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, so bind always receives that
    // root and never parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // A break leaves id holding the child that was not found, which is then used to build the
    // message below.
    missingId: {
      // The root serves as baseContainer, so it needs no lookup and no id. A root that is not a
      // CoordinatorLayout throws ClassCastException here, before any child is searched.
      CoordinatorLayout baseContainer = (CoordinatorLayout) rootView;

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor stores the same cast root in both rootView and baseContainer.
      return new ActivityBaseBinding((CoordinatorLayout) rootView, baseContainer, layoutContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
