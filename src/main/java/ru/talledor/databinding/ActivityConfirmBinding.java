/*
 * Binds the activity_confirm layout, whose root is a NestedScrollView, to typed fields for a
 * confirm button, a first child container, two RecyclerViews, a limits block and a total sum text
 * view. inflate creates the layout and calls bind. bind checks the ids in order and builds the
 * binding once all are found; otherwise it throws a NullPointerException naming the first missing
 * id. The root appears twice in the result: in the private rootView_ returned by getRoot and in
 * the public rootView field.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityConfirmBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final LinearLayout firstChildView;

  @NonNull
  public final RecyclerView flightListView;

  @NonNull
  public final TextView limitsText;

  @NonNull
  public final ConstraintLayout limitsWrapper;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView tariffInfoList;

  @NonNull
  public final TextView totalSumView;

  private ActivityConfirmBinding(@NonNull NestedScrollView rootView_,
      @NonNull Button buttonConfirm, @NonNull LinearLayout firstChildView,
      @NonNull RecyclerView flightListView, @NonNull TextView limitsText,
      @NonNull ConstraintLayout limitsWrapper, @NonNull NestedScrollView rootView,
      @NonNull RecyclerView tariffInfoList, @NonNull TextView totalSumView) {
    this.rootView_ = rootView_;
    this.buttonConfirm = buttonConfirm;
    this.firstChildView = firstChildView;
    this.flightListView = flightListView;
    this.limitsText = limitsText;
    this.limitsWrapper = limitsWrapper;
    this.rootView = rootView;
    this.tariffInfoList = tariffInfoList;
    this.totalSumView = totalSumView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; the root is attached afterwards by addView
    // when requested.
    View root = inflater.inflate(R.layout.activity_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both buttonConfirm and total_sum_view were absent, only buttonConfirm would be named,
      // because the first break ends the block.
      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.firstChildView;
      LinearLayout firstChildView = ViewBindings.findChildViewById(rootView, id);
      if (firstChildView == null) {
        break missingId;
      }

      id = R.id.flightListView;
      RecyclerView flightListView = ViewBindings.findChildViewById(rootView, id);
      if (flightListView == null) {
        break missingId;
      }

      id = R.id.limits_text;
      TextView limitsText = ViewBindings.findChildViewById(rootView, id);
      if (limitsText == null) {
        break missingId;
      }

      id = R.id.limitsWrapper;
      ConstraintLayout limitsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (limitsWrapper == null) {
        break missingId;
      }

      // The root itself is also exposed as the public rootView field.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The cast just above runs partway through the sequence, so a root of another type throws
      // ClassCastException before tariff_info_list and total_sum_view are ever checked.
      id = R.id.tariff_info_list;
      RecyclerView tariffInfoList = ViewBindings.findChildViewById(rootView, id);
      if (tariffInfoList == null) {
        break missingId;
      }

      id = R.id.total_sum_view;
      TextView totalSumView = ViewBindings.findChildViewById(rootView, id);
      if (totalSumView == null) {
        break missingId;
      }

      // scrollView is passed as both the first and the seventh argument, which is why rootView_
      // and rootView end up holding the same view.
      return new ActivityConfirmBinding(scrollView, buttonConfirm, firstChildView,
          flightListView, limitsText, limitsWrapper, scrollView, tariffInfoList, totalSumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
