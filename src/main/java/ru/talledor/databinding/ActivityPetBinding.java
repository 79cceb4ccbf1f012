/*
 * Binds the activity_pet layout: a ConstraintLayout root with tabs, a ViewPager, a FrameLayout
 * container, a plain View and an included layout wrapped in LayoutServiceSaveBinding. inflate
 * produces the view tree and passes its root to bind, which resolves each id in order and either
 * builds the binding or throws naming the first id not found.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.talledor.R;

public final class ActivityPetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included layout found under layout_service_save; the views inside it are
   * reached through this object.
   */
  @NonNull
  public final LayoutServiceSaveBinding layoutServiceSave;

  @NonNull
  public final FrameLayout owContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout tabsWrapper;

  /**
   * Held as a plain View, so any kind of view under view_id satisfies the lookup without a
   * narrower type.
   */
  @NonNull
  public final View viewId;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutServiceSaveBinding layoutServiceSave, @NonNull FrameLayout owContainer,
      @NonNull TabLayout tabs, @NonNull ConstraintLayout tabsWrapper, @NonNull View viewId,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutServiceSave = layoutServiceSave;
    this.owContainer = owContainer;
    this.tabs = tabs;
    this.tabsWrapper = tabsWrapper;
    this.viewId = viewId;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and attaching is done by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // For example, if tabs is missing, the included layout has already been found and bound, id
    // holds R.id.tabs, and the break skips the tabs_wrapper, view_id and view_pager lookups.
    missingId: {
      id = R.id.layout_service_save;
      View layoutServiceSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceSave == null) {
        break missingId;
      }
      // The nested bind runs here, between lookups, so anything it throws surfaces before
      // ow_container is checked.
      LayoutServiceSaveBinding binding_layoutServiceSave = LayoutServiceSaveBinding.bind(layoutServiceSave);

      id = R.id.ow_container;
      FrameLayout owContainer = ViewBindings.findChildViewById(rootView, id);
      if (owContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_wrapper;
      ConstraintLayout tabsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tabsWrapper == null) {
        break missingId;
      }

      id = R.id.view_id;
      View viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after every lookup, so a missing id is reported
      // first.
      return new ActivityPetBinding((ConstraintLayout) rootView, binding_layoutServiceSave,
          owContainer, tabs, tabsWrapper, viewId, viewPager);
    }
    // Only a break reaches this, so id is the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
