/*
 * Binds the activity_search_result layout: a RelativeLayout root holding a shimmer placeholder, a
 * loading wrapper with a progress bar, a tab strip and a frame for results. inflate creates the
 * view tree and hands its root to bind. bind finds the five views by id in a fixed order and fails
 * with a NullPointerException that names the first absent one. On success the object simply keeps
 * the references.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import ru.talledor.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout activeFlightServicesShimmer;

  @NonNull
  public final LinearLayout loadingWrapper;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TabLayout resultTabs;

  @NonNull
  public final FrameLayout resultWrapper;

  private ActivitySearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout activeFlightServicesShimmer, @NonNull LinearLayout loadingWrapper,
      @NonNull ProgressBar progress, @NonNull TabLayout resultTabs,
      @NonNull FrameLayout resultWrapper) {
    this.rootView = rootView;
    this.activeFlightServicesShimmer = activeFlightServicesShimmer;
    this.loadingWrapper = loadingWrapper;
    this.progress = progress;
    this.resultTabs = resultTabs;
    this.resultWrapper = resultWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching happens separately so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block with id still set to that view's id. For example, if
    // result_tabs is absent, the first three lookups succeed, result_wrapper is never searched,
    // and the message names result_tabs.
    missingId: {
      id = R.id.active_flight_services_shimmer;
      ShimmerFrameLayout activeFlightServicesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (activeFlightServicesShimmer == null) {
        break missingId;
      }

      id = R.id.loading_wrapper;
      LinearLayout loadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loadingWrapper == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.result_tabs;
      TabLayout resultTabs = ViewBindings.findChildViewById(rootView, id);
      if (resultTabs == null) {
        break missingId;
      }

      id = R.id.result_wrapper;
      FrameLayout resultWrapper = ViewBindings.findChildViewById(rootView, id);
      if (resultWrapper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new ActivitySearchResultBinding((RelativeLayout) rootView,
          activeFlightServicesShimmer, loadingWrapper, progress, resultTabs, resultWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
