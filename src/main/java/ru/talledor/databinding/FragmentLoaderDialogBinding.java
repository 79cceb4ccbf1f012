/*
 * Gives typed access to the three views of the fragment_loader_dialog layout: a ViewPager2 of
 * hints, a progress bar and a title text. Either inflate overload builds the view tree and passes
 * it to bind. bind finds hints, progress and regTitle in that order and builds the instance only
 * if all three exist. A missing view stops the lookup with a NullPointerException carrying the
 * resource name of the first ID not found.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.talledor.R;

public final class FragmentLoaderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 hints;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView regTitle;

  private FragmentLoaderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 hints, @NonNull ProgressBar progress, @NonNull TextView regTitle) {
    this.rootView = rootView;
    this.hints = hints;
    this.progress = progress;
    this.regTitle = regTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loader_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoaderDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly the view that
    // was missing.
    missingId: {
      id = R.id.hints;
      ViewPager2 hints = ViewBindings.findChildViewById(rootView, id);
      if (hints == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.regTitle;
      TextView regTitle = ViewBindings.findChildViewById(rootView, id);
      if (regTitle == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast requires the layout root to be a ConstraintLayout.
      return new FragmentLoaderDialogBinding((ConstraintLayout) rootView, hints, progress,
          regTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first absent view; later IDs are never checked once one lookup
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
