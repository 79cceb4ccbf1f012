/*
 * Binds the activity_bgo_pet layout: a ConstraintLayout with tabs, a ViewPager, a frame container,
 * a scroll view, a plain marker view and a nested layout_service_save block. bind checks the seven
 * children in order and stops at the first absent one, throwing a NullPointerException with its
 * resource name. The nested block is found as a plain View and wrapped at once by
 * LayoutServiceSaveBinding.bind. Any exception from that call escapes this bind before the
 * remaining children are searched.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.talledor.R;

public final class ActivityBgoPetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the nested block rather than a View. Its own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutServiceSaveBinding layoutServiceSave;

  @NonNull
  public final FrameLayout owContainer;

  @NonNull
  public final ScrollView owContainerScroll;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout tabsWrapper;

  @NonNull
  public final View viewId;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBgoPetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutServiceSaveBinding layoutServiceSave, @NonNull FrameLayout owContainer,
      @NonNull ScrollView owContainerScroll, @NonNull TabLayout tabs,
      @NonNull ConstraintLayout tabsWrapper, @NonNull View viewId, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutServiceSave = layoutServiceSave;
    this.owContainer = owContainer;
    this.owContainerScroll = owContainerScroll;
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
  public static ActivityBgoPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgoPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. bind requires that root
    // to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_bgo_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgoPetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Every lookup writes id first, so a break carries the id of the view that was not found to
    // the error code below the block.
    missingId: {
      id = R.id.layout_service_save;
      // Found as a plain View because only the binding built from it is kept. The View itself is
      // not stored.
      View layoutServiceSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceSave == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so its checks run before
      // ow_container is looked up.
      LayoutServiceSaveBinding binding_layoutServiceSave = LayoutServiceSaveBinding.bind(layoutServiceSave);

      id = R.id.ow_container;
      FrameLayout owContainer = ViewBindings.findChildViewById(rootView, id);
      if (owContainer == null) {
        break missingId;
      }

      id = R.id.ow_container_scroll;
      ScrollView owContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (owContainerScroll == null) {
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

      // Typed as a bare View, so callers must cast it to reach any widget-specific methods.
      id = R.id.view_id;
      View viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView and tabsWrapper are both
      // ConstraintLayout, so swapping them would still compile.
      return new ActivityBgoPetBinding((ConstraintLayout) rootView, binding_layoutServiceSave,
          owContainer, owContainerScroll, tabs, tabsWrapper, viewId, viewPager);
    }
    // Reached only through a break, so id is always the last id assigned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
