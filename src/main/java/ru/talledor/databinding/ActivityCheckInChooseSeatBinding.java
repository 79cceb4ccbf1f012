/*
 * Binds the activity_check_in_choose_seat layout: a ConstraintLayout with a seat-row RecyclerView,
 * passenger name and seat number labels, a price summary block, a progress bar and a next button.
 * inflate builds the view tree and passes its root to bind. bind looks up the nine required
 * children in a fixed order and throws a NullPointerException naming the first one that is absent.
 * Only after every lookup succeeds is the root cast to ConstraintLayout and the instance created
 * with all ten references.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityCheckInChooseSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is an invisible positioning line. Exposing it lets code read or
   * move the line that other views are constrained to.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView itemChooseSeatPassengerName;

  @NonNull
  public final TextView itemChooseSeatSeatNumber;

  /**
   * Stored as a plain ProgressBar, so callers control its visibility directly.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSeatLines;

  @NonNull
  public final Button seatNextButton;

  @NonNull
  public final TextView seatPrice;

  /**
   * A ConstraintLayout nested inside the root. It is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout sumContainer;

  @NonNull
  public final TextView sumTitle;

  private ActivityCheckInChooseSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView itemChooseSeatPassengerName,
      @NonNull TextView itemChooseSeatSeatNumber, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSeatLines, @NonNull Button seatNextButton,
      @NonNull TextView seatPrice, @NonNull ConstraintLayout sumContainer,
      @NonNull TextView sumTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemChooseSeatPassengerName = itemChooseSeatPassengerName;
    this.itemChooseSeatSeatNumber = itemChooseSeatSeatNumber;
    this.progressBar = progressBar;
    this.rvSeatLines = rvSeatLines;
    this.seatNextButton = seatNextButton;
    this.seatPrice = seatPrice;
    this.sumContainer = sumContainer;
    this.sumTitle = sumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInChooseSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInChooseSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, with layout params taken
    // from parent when one is given. The addView below attaches it, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_check_in_choose_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInChooseSeatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if both seatPrice
    // and sum_title are absent, id is R.id.seatPrice when the break happens and sum_title is never
    // searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_choose_seat_passenger_name;
      TextView itemChooseSeatPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseSeatPassengerName == null) {
        break missingId;
      }

      id = R.id.item_choose_seat_seat_number;
      TextView itemChooseSeatSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseSeatSeatNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_seat_lines;
      RecyclerView rvSeatLines = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatLines == null) {
        break missingId;
      }

      id = R.id.seat_next_button;
      Button seatNextButton = ViewBindings.findChildViewById(rootView, id);
      if (seatNextButton == null) {
        break missingId;
      }

      id = R.id.seatPrice;
      TextView seatPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatPrice == null) {
        break missingId;
      }

      // Found anywhere below rootView, so sum_container may be nested deeper than a direct child.
      id = R.id.sum_container;
      ConstraintLayout sumContainer = ViewBindings.findChildViewById(rootView, id);
      if (sumContainer == null) {
        break missingId;
      }

      id = R.id.sum_title;
      TextView sumTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumTitle == null) {
        break missingId;
      }

      // The root cast happens here, after all nine lookups, so a missing child is reported before
      // a wrong root type would be.
      return new ActivityCheckInChooseSeatBinding((ConstraintLayout) rootView, guideline,
          itemChooseSeatPassengerName, itemChooseSeatSeatNumber, progressBar, rvSeatLines,
          seatNextButton, seatPrice, sumContainer, sumTitle);
    }
    // Builds the message from the id held at the break, turned into its full resource name by the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
