/*
 * Binds the dialog_waitng layout, which holds a description TextView and a ProgressBar under a
 * ConstraintLayout root. inflate builds the tree and defers to bind, which looks up both children
 * in that order and returns a binding only if both exist.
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

import ru.talledor.R;

public final class DialogWaitngBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final ProgressBar progress;

  private DialogWaitngBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogDesc,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.dialogDesc = dialogDesc;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; addView attaches it afterwards
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_waitng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitngBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Control leaves this block only by the return or by a break, and a break always lands on the
    // lines after the block.
    missingId: {
      id = R.id.dialog_desc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Also requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogWaitngBinding((ConstraintLayout) rootView, dialogDesc, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id in full, e.g. ru.talledor:id/progress when only the
    // progress bar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
