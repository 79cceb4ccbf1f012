/*
 * Wraps the activity_air_schedules layout in a ViewBinding that holds only its ConstraintLayout
 * root, because bind looks up no child views.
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

public final class ActivityAirSchedulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAirSchedulesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the new root rather than parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_air_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirSchedulesBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root is the only failure reported by name; a root of another
    // type fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAirSchedulesBinding((ConstraintLayout) rootView);
  }
}
