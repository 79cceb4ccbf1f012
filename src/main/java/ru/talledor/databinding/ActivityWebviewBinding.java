/*
 * Gathers the nine child views of the activity_webview layout into final fields behind its
 * ConstraintLayout root. inflate builds the tree from the layout resource and passes it to bind.
 * bind checks the ids in a fixed order and constructs the binding only when all nine are found;
 * otherwise it throws a NullPointerException naming the first absent id. The object keeps no other
 * state, so it refers to exactly the views of the tree it was bound from.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noInternetContainer;

  @NonNull
  public final ImageView noInternetIcon;

  @NonNull
  public final TextView noInternetTitle;

  @NonNull
  public final Button noInternetUpdate;

  @NonNull
  public final Button openInBtn;

  @NonNull
  public final ConstraintLayout pdfToolsWrapper;

  /**
   * The id name progress_bar is shared with the activity_user_profile layout; lookups are scoped
   * to this root, so the two do not interfere.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button shareBtn;

  /**
   * A WebView child found by id like the others; if the layout lacks it, bind fails instead of
   * leaving this field null.
   */
  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noInternetContainer, @NonNull ImageView noInternetIcon,
      @NonNull TextView noInternetTitle, @NonNull Button noInternetUpdate,
      @NonNull Button openInBtn, @NonNull ConstraintLayout pdfToolsWrapper,
      @NonNull ProgressBar progressBar, @NonNull Button shareBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.noInternetContainer = noInternetContainer;
    this.noInternetIcon = noInternetIcon;
    this.noInternetTitle = noInternetTitle;
    this.noInternetUpdate = noInternetUpdate;
    this.openInBtn = openInBtn;
    this.pdfToolsWrapper = pdfToolsWrapper;
    this.progressBar = progressBar;
    this.shareBtn = shareBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only provides layout params, and addView
    // below attaches when requested. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.no_internet_container;
      // First lookup; if no_internet_container is missing, no other id is tried and it is the one
      // named in the message.
      ConstraintLayout noInternetContainer = ViewBindings.findChildViewById(rootView, id);
      if (noInternetContainer == null) {
        break missingId;
      }

      id = R.id.no_internet_icon;
      ImageView noInternetIcon = ViewBindings.findChildViewById(rootView, id);
      if (noInternetIcon == null) {
        break missingId;
      }

      id = R.id.no_internet_title;
      TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = R.id.no_internet_update;
      Button noInternetUpdate = ViewBindings.findChildViewById(rootView, id);
      if (noInternetUpdate == null) {
        break missingId;
      }

      id = R.id.open_in_btn;
      Button openInBtn = ViewBindings.findChildViewById(rootView, id);
      if (openInBtn == null) {
        break missingId;
      }

      id = R.id.pdf_tools_wrapper;
      ConstraintLayout pdfToolsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pdfToolsWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Last lookup; passing it means all nine children exist in the tree.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after every lookup succeeded.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, noInternetContainer,
          noInternetIcon, noInternetTitle, noInternetUpdate, openInBtn, pdfToolsWrapper, progressBar,
          shareBtn, webView);
    }
    // id holds the last value assigned before the break, e.g. R.id.share_btn when only share_btn
    // and web_view are absent, since share_btn is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
