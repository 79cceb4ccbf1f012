/*
 * Binds the initialization screen, whose root is a MotionLayout. inflate builds
 * R.layout.activity_initialization, and bind collects the bg_root ConstraintLayout, the coloredBg
 * view and the logo and roundedBg images. The rootMotionLayout field is the root itself, so it and
 * getRoot return the same object. A missing child makes bind throw a NullPointerException that
 * names the first absent id.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityInitializationBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout bgRoot;

  @NonNull
  public final View coloredBg;

  @NonNull
  public final ImageView logo;

  /**
   * Same instance as rootView; it is not looked up by id.
   */
  @NonNull
  public final MotionLayout rootMotionLayout;

  @NonNull
  public final ImageView roundedBg;

  private ActivityInitializationBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout bgRoot, @NonNull View coloredBg, @NonNull ImageView logo,
      @NonNull MotionLayout rootMotionLayout, @NonNull ImageView roundedBg) {
    this.rootView = rootView;
    this.bgRoot = bgRoot;
    this.coloredBg = coloredBg;
    this.logo = logo;
    this.rootMotionLayout = rootMotionLayout;
    this.roundedBg = roundedBg;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitializationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflate time; attaching, when requested, happens
    // explicitly before binding.
    View root = inflater.inflate(R.layout.activity_initialization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitializationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order bg_root, coloredBg, logo, roundedBg, and id tracks the current
      // one so the throw can report it.
      id = R.id.bg_root;
      ConstraintLayout bgRoot = ViewBindings.findChildViewById(rootView, id);
      if (bgRoot == null) {
        break missingId;
      }

      id = R.id.coloredBg;
      // Typed as a plain View, so a view of any class with this id satisfies the lookup.
      View coloredBg = ViewBindings.findChildViewById(rootView, id);
      if (coloredBg == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, which throws ClassCastException if the layout
      // root is not a MotionLayout, before roundedBg is even searched.
      MotionLayout rootMotionLayout = (MotionLayout) rootView;

      id = R.id.roundedBg;
      ImageView roundedBg = ViewBindings.findChildViewById(rootView, id);
      if (roundedBg == null) {
        break missingId;
      }

      return new ActivityInitializationBinding((MotionLayout) rootView, bgRoot, coloredBg, logo,
          rootMotionLayout, roundedBg);
    }
    // Reached only through a break; for example, a layout without logo leaves id at R.id.logo, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
