/*
 * Collects the views of the activity_choose_baggage layout, including a nested binding for an
 * included part, into one object with final fields. inflate builds the tree and passes its root to
 * bind. bind looks up each child id in order and either returns a fully filled binding or throws
 * for the first missing view.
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

public final class ActivityChooseBaggageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object rather than a View; bind builds it with LayoutServiceSaveBinding.bind from
   * the view found under layout_service_save.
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

  private ActivityChooseBaggageBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityChooseBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the one-argument form, the inflater never attaches the layout itself. If attachToParent
   * is true, parent must be non-null, or addView fails with a NullPointerException.
   */
  @NonNull
  public static ActivityChooseBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; otherwise the final cast fails with ClassCastException,
   * but only after all lookups have already succeeded.
   */
  @NonNull
  public static ActivityChooseBaggageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_service_save;
      View layoutServiceSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceSave == null) {
        break missingId;
      }
      // The found view is passed on only after the null check, so LayoutServiceSaveBinding.bind is
      // never handed a missing include.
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

      return new ActivityChooseBaggageBinding((ConstraintLayout) rootView,
          binding_layoutServiceSave, owContainer, tabs, tabsWrapper, viewId, viewPager);
    }
    // For example, a missing tabs view gives the message "Missing required view with ID:
    // ru.talledor:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
