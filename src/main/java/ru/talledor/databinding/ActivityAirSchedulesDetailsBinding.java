/*
 * Holds typed references to the views of the activity_air_schedules_details layout, so callers
 * reach them without repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up four required children in a fixed order and constructs the
 * instance only when every one is found. The first absent child ends the search and raises a
 * NullPointerException naming that resource. All fields are final and are set once by the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityAirSchedulesDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout only after all four
   * lookups succeed, so a root of another type then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final RecyclerView directionRv;

  @NonNull
  public final TextView textViewCountPassengers;

  @NonNull
  public final LinearLayout wrapperPassCountView;

  private ActivityAirSchedulesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSearch, @NonNull RecyclerView directionRv,
      @NonNull TextView textViewCountPassengers, @NonNull LinearLayout wrapperPassCountView) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.directionRv = directionRv;
    this.textViewCountPassengers = textViewCountPassengers;
    this.wrapperPassCountView = wrapperPassCountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirSchedulesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirSchedulesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The inflater still uses parent to create layout
    // params, but it returns the new root rather than parent, and the addView below does the
    // attaching. A caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_air_schedules_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirSchedulesDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before searching, so after a break id still names the view that was not
    // found. For example, if direction_rv is absent, id holds R.id.direction_rv and the two later
    // lookups never run.
    missingId: {
      id = R.id.buttonSearch;
      Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.direction_rv;
      RecyclerView directionRv = ViewBindings.findChildViewById(rootView, id);
      if (directionRv == null) {
        break missingId;
      }

      id = R.id.textViewCountPassengers;
      TextView textViewCountPassengers = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountPassengers == null) {
        break missingId;
      }

      id = R.id.wrapperPassCountView;
      LinearLayout wrapperPassCountView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPassCountView == null) {
        break missingId;
      }

      return new ActivityAirSchedulesDetailsBinding((ConstraintLayout) rootView, buttonSearch,
          directionRv, textViewCountPassengers, wrapperPassCountView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
