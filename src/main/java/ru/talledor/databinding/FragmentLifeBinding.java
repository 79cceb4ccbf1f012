/*
 * Gives typed access to the views of the fragment_life layout: a no-internet panel with an icon, a
 * title and an update button, plus a progress bar and a WebView. inflate turns the layout resource
 * into views and hands the root to bind. bind finds the six children by ID and fails with a
 * NullPointerException on the first one that is absent. The root is cast to ConstraintLayout and
 * is what getRoot returns.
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

public final class FragmentLifeBinding implements ViewBinding {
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
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Private so that the only way to get an instance is through bind, after every view has been
   * found.
   */
  private FragmentLifeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noInternetContainer, @NonNull ImageView noInternetIcon,
      @NonNull TextView noInternetTitle, @NonNull Button noInternetUpdate,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.noInternetContainer = noInternetContainer;
    this.noInternetIcon = noInternetIcon;
    this.noInternetTitle = noInternetTitle;
    this.noInternetUpdate = noInternetUpdate;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's layout params from it without attaching;
   * attachToParent alone decides whether addView follows.
   */
  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks to the error path with id left at the failing ID. For example, if
    // progressBar is absent, the four earlier views were found and id equals R.id.progressBar when
    // the block exits.
    missingId: {
      id = R.id.no_internet_container;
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentLifeBinding((ConstraintLayout) rootView, noInternetContainer,
          noInternetIcon, noInternetTitle, noInternetUpdate, progressBar, webView);
    }
    // Turns the numeric ID into its full package:type/name form so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
