/*
 * Wraps the views of the activity_sms_info layout in one object. inflate builds the view tree,
 * bind resolves each required child by id into a final field, and getRoot hands back the outer
 * ConstraintLayout. The layout_service_save child is wrapped by LayoutServiceSaveBinding.bind, so
 * its own children are checked in the same pass. Every field is set once in the private
 * constructor, which only bind calls, so a returned instance never holds a null view.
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

public final class ActivitySmsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the layout_service_save child instead of a raw view, giving typed
   * access to that included layout's own children.
   */
  @NonNull
  public final LayoutServiceSaveBinding layoutServiceSave;

  @NonNull
  public final FrameLayout owContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout tabsWrapper;

  @NonNull
  public final View viewId;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySmsInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySmsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; a given parent only supplies layout
    // params, and attaching happens through addView below. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sms_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      View layoutServiceSave;
      id = R.id.layout_service_save;
      layoutServiceSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceSave == null) {
        break missingId;
      }
      // Binding the included layout here means a child missing inside it throws from
      // LayoutServiceSaveBinding.bind before any of the ids below are checked.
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new ActivitySmsInfoBinding((ConstraintLayout) rootView, binding_layoutServiceSave,
          owContainer, tabs, tabsWrapper, viewId, viewPager);
    }
    // id still holds the last id tried, e.g. R.id.tabs when tabs was not found, because each id is
    // stored before its lookup; assigning it after the lookup would report the previous view
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
