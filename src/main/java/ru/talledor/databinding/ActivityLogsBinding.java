/*
 * Binds the logs screen. inflate builds R.layout.activity_logs, and bind finds a CodeView, a
 * Guideline and the RecyclerView logsRv under the ConstraintLayout root. rootLog is the root
 * itself, identical to what getRoot returns. If any of the three children is missing, bind throws
 * a NullPointerException that names the first missing id, in that order.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.kbiakov.codeview.CodeView;

import ru.talledor.R;

public final class ActivityLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CodeView codeView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView logsRv;

  @NonNull
  public final ConstraintLayout rootLog;

  private ActivityLogsBinding(@NonNull ConstraintLayout rootView, @NonNull CodeView codeView,
      @NonNull Guideline guideline, @NonNull RecyclerView logsRv,
      @NonNull ConstraintLayout rootLog) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.guideline = guideline;
    this.logsRv = logsRv;
    this.rootLog = rootLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; when asked, the view is attached below and
    // then bound.
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it at the id that failed.
      id = R.id.codeView;
      CodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a view in the hierarchy too, so it is found by id like the others.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.logsRv;
      RecyclerView logsRv = ViewBindings.findChildViewById(rootView, id);
      if (logsRv == null) {
        break missingId;
      }

      // Not looked up: the root, cast to ConstraintLayout, serves as rootLog, and a root of
      // another type throws ClassCastException here.
      ConstraintLayout rootLog = (ConstraintLayout) rootView;

      return new ActivityLogsBinding((ConstraintLayout) rootView, codeView, guideline, logsRv,
          rootLog);
    }
    // For example, with codeView and guideline present but logsRv absent, id is R.id.logsRv here,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
