/*
 * Binds the activity_choose_seat layout, giving typed access to a content FrameLayout, an included
 * save layout, a progress bar and a no-seat text view under a ConstraintLayout root. inflate
 * creates the views and calls bind. bind resolves each id in order, binds the included layout
 * through LayoutServiceSaveBinding, and constructs the binding only after all four are found.
 * Otherwise it throws a NullPointerException with the name of the first id that was absent.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityChooseSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container view exposed as is; this binding only finds it and adds no children to it.
   */
  @NonNull
  public final FrameLayout chooseSeatContent;

  @NonNull
  public final LayoutServiceSaveBinding layoutServiceSave;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView noSeatText;

  private ActivityChooseSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chooseSeatContent, @NonNull LayoutServiceSaveBinding layoutServiceSave,
      @NonNull ProgressBar loadingBar, @NonNull TextView noSeatText) {
    this.rootView = rootView;
    this.chooseSeatContent = chooseSeatContent;
    this.layoutServiceSave = layoutServiceSave;
    this.loadingBar = loadingBar;
    this.noSeatText = noSeatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.choose_seat_content;
      FrameLayout chooseSeatContent = ViewBindings.findChildViewById(rootView, id);
      if (chooseSeatContent == null) {
        break missingId;
      }

      id = R.id.layout_service_save;
      View layoutServiceSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceSave == null) {
        break missingId;
      }
      // The included view is bound immediately, so any exception from the nested bind leaves this
      // method before loading_bar and no_seat_text are looked up.
      LayoutServiceSaveBinding binding_layoutServiceSave = LayoutServiceSaveBinding.bind(layoutServiceSave);

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.no_seat_text;
      TextView noSeatText = ViewBindings.findChildViewById(rootView, id);
      if (noSeatText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last check; a root of another type throws
      // ClassCastException here.
      return new ActivityChooseSeatBinding((ConstraintLayout) rootView, chooseSeatContent,
          binding_layoutServiceSave, loadingBar, noSeatText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
