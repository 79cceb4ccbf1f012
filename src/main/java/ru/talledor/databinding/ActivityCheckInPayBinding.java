/*
 * Binds the payment layout's progress bar, web view, text view and wrapping linear layout to final
 * fields under a FrameLayout root. inflate builds the tree from R.layout.activity_check_in_pay and
 * passes its root to bind. bind looks the four views up in order and builds the binding only when
 * all of them exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityCheckInPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loaderView;

  @NonNull
  public final WebView payWebView;

  @NonNull
  public final TextView waitView;

  @NonNull
  public final LinearLayout wrapperLoaderView;

  private ActivityCheckInPayBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loaderView,
      @NonNull WebView payWebView, @NonNull TextView waitView,
      @NonNull LinearLayout wrapperLoaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.payWebView = payWebView;
    this.waitView = waitView;
    this.wrapperLoaderView = wrapperLoaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The attach is done by addView, so the returned root is
    // the layout's own FrameLayout, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_in_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInPayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming the last id looked up.
    int id;
    missingId: {
      id = R.id.loader_view;
      ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.pay_web_view;
      // Only located here: the binding applies no WebView settings or client, so loading behaviour
      // is left to the caller.
      WebView payWebView = ViewBindings.findChildViewById(rootView, id);
      if (payWebView == null) {
        break missingId;
      }

      id = R.id.wait_view;
      TextView waitView = ViewBindings.findChildViewById(rootView, id);
      if (waitView == null) {
        break missingId;
      }

      id = R.id.wrapper_loader_view;
      LinearLayout wrapperLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLoaderView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout. Any other type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ActivityCheckInPayBinding((FrameLayout) rootView, loaderView, payWebView, waitView,
          wrapperLoaderView);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
