/*
 * Binds the Jivo chat screen, whose layout R.layout.activity_jivo_chat has a ConstraintLayout root
 * and needs no child lookups, because jivoViewContainer is that root itself. inflate builds the
 * layout, and bind wraps it.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.talledor.R;

public final class ActivityJivoChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout jivoViewContainer;

  private ActivityJivoChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout jivoViewContainer) {
    this.rootView = rootView;
    this.jivoViewContainer = jivoViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJivoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJivoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jivo_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJivoChatBinding bind(@NonNull View rootView) {
    // With no ids to look up, this explicit check stands in for the missing-id path; a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout; after it, both
    // fields refer to one object.
    ConstraintLayout jivoViewContainer = (ConstraintLayout) rootView;

    return new ActivityJivoChatBinding((ConstraintLayout) rootView, jivoViewContainer);
  }
}
