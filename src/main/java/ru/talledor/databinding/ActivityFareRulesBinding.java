/*
 * Binds the views of the activity_fare_rules layout: a NestedScrollView root holding two
 * LinearLayouts, loadingWrapper and mainWrapper. Both inflate overloads pass the inflated root to
 * bind. bind finds loadingWrapper first, then mainWrapper, and throws a NullPointerException
 * naming the first one that is missing. A root of any type other than NestedScrollView fails at
 * the cast in bind.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityFareRulesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout loadingWrapper;

  @NonNull
  public final LinearLayout mainWrapper;

  /**
   * Private, so only bind creates instances, after both wrappers have been found.
   */
  private ActivityFareRulesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout loadingWrapper, @NonNull LinearLayout mainWrapper) {
    this.rootView = rootView;
    this.loadingWrapper = loadingWrapper;
    this.mainWrapper = mainWrapper;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFareRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFareRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so the returned view is the layout root for bind, while parent still shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_fare_rules, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFareRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block carries the failing id to the throw. If both wrappers are
    // missing, only loadingWrapper is named.
    missingId: {
      id = R.id.loadingWrapper;
      LinearLayout loadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadingWrapper == null) {
        break missingId;
      }

      id = R.id.mainWrapper;
      LinearLayout mainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainWrapper == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after both lookups succeed.
      return new ActivityFareRulesBinding((NestedScrollView) rootView, loadingWrapper, mainWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
