/*
 * Binds the activity_payment layout, a FrameLayout root holding a progress bar, a WebView, two
 * text views and a LinearLayout, to typed fields. Either inflate overload inflates the layout and
 * passes the root to bind, which looks up each required id in order and throws naming the first
 * one not found.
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

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not searched for by id but is the root
   * handed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loaderView;

  @NonNull
  public final WebView payWebView;

  @NonNull
  public final TextView ticketView;

  @NonNull
  public final TextView waitView;

  @NonNull
  public final LinearLayout wrapperLoaderView;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private ActivityPaymentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loaderView,
      @NonNull WebView payWebView, @NonNull TextView ticketView, @NonNull TextView waitView,
      @NonNull LinearLayout wrapperLoaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.payWebView = payWebView;
    this.ticketView = ticketView;
    this.waitView = waitView;
    this.wrapperLoaderView = wrapperLoaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // For example, if wait_view is missing, the loader, web view and ticket lookups have already
    // succeeded but are dropped, id holds R.id.wait_view, and the exception below names it.
    missingId: {
      id = R.id.loader_view;
      ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.payWebView;
      WebView payWebView = ViewBindings.findChildViewById(rootView, id);
      if (payWebView == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TextView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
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

      // The FrameLayout cast comes only after every lookup, so a missing id is reported before a
      // wrong root type would throw ClassCastException.
      return new ActivityPaymentBinding((FrameLayout) rootView, loaderView, payWebView, ticketView,
          waitView, wrapperLoaderView);
    }
    // Only a break reaches this, so id is always the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
