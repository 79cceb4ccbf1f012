/*
 * Binds the meal selection screen. inflate builds R.layout.activity_meal_selection, and bind
 * resolves six views under the ConstraintLayout root plus one included layout, which it wraps in
 * its own LayoutServiceSaveBinding. The tab strip, the pager and the other views are then
 * available as public fields. Lookups stop at the first missing id, which is reported in a
 * NullPointerException.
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

public final class ActivityMealSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; its root is the included view found under the layoutServiceSave
   * id.
   */
  @NonNull
  public final LayoutServiceSaveBinding layoutServiceSave;

  @NonNull
  public final FrameLayout owWrapperView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout tabsWrapper;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final View viewId;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMealSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutServiceSaveBinding layoutServiceSave, @NonNull FrameLayout owWrapperView,
      @NonNull TabLayout tabs, @NonNull ConstraintLayout tabsWrapper, @NonNull View topDividerView,
      @NonNull View viewId, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutServiceSave = layoutServiceSave;
    this.owWrapperView = owWrapperView;
    this.tabs = tabs;
    this.tabsWrapper = tabsWrapper;
    this.topDividerView = topDividerView;
    this.viewId = viewId;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; when attaching is requested, it happens before bind
    // runs.
    View root = inflater.inflate(R.layout.activity_meal_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMealSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The included layout is first found as a plain View under this id and then bound
      // separately.
      id = R.id.layoutServiceSave;
      View layoutServiceSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceSave == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // before owWrapperView and the rest are searched.
      LayoutServiceSaveBinding binding_layoutServiceSave = LayoutServiceSaveBinding.bind(layoutServiceSave);

      id = R.id.owWrapperView;
      FrameLayout owWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (owWrapperView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The layout ids differ in style from the field names, so search the layout for
      // tabs_wrapper, top_divider_View and view_id rather than for the camelCase fields.
      id = R.id.tabs_wrapper;
      ConstraintLayout tabsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tabsWrapper == null) {
        break missingId;
      }

      id = R.id.top_divider_View;
      // topDividerView and viewId are typed as plain View, so a view of any class under those ids
      // passes.
      View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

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

      // All seven lookups have succeeded; the constructor stores the nested binding, not the raw
      // included view.
      return new ActivityMealSelectionBinding((ConstraintLayout) rootView, binding_layoutServiceSave,
          owWrapperView, tabs, tabsWrapper, topDividerView, viewId, viewPager);
    }
    // For example, if tabs is absent, id is R.id.tabs and the message names that resource; later
    // ids such as viewPager are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
