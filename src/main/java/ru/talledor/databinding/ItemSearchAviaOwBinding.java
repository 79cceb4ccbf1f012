/*
 * Binds the item_search_avia_ow layout, whose LinearLayout root contains nine text views, an arrow
 * image and two RecyclerViews. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves all twelve children by id before the private constructor stores them, so
 * every public field is non-null once an instance exists. The class only holds references: filling
 * the text views and giving the two lists adapters is left to whoever uses the binding.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemSearchAviaOwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airStop;

  @NonNull
  public final ImageView arrowRightView;

  @NonNull
  public final TextView flightArriveCodeView;

  @NonNull
  public final TextView flightArriveTimeView;

  @NonNull
  public final TextView flightDepartCodeView;

  @NonNull
  public final TextView flightDepartTimeView;

  @NonNull
  public final TextView flightDurationView;

  @NonNull
  public final TextView flightNumber2View;

  @NonNull
  public final TextView flightNumberView;

  @NonNull
  public final TextView flightTimeView;

  @NonNull
  public final RecyclerView tariffListView;

  @NonNull
  public final RecyclerView transferListView;

  private ItemSearchAviaOwBinding(@NonNull LinearLayout rootView, @NonNull TextView airStop,
      @NonNull ImageView arrowRightView, @NonNull TextView flightArriveCodeView,
      @NonNull TextView flightArriveTimeView, @NonNull TextView flightDepartCodeView,
      @NonNull TextView flightDepartTimeView, @NonNull TextView flightDurationView,
      @NonNull TextView flightNumber2View, @NonNull TextView flightNumberView,
      @NonNull TextView flightTimeView, @NonNull RecyclerView tariffListView,
      @NonNull RecyclerView transferListView) {
    this.rootView = rootView;
    this.airStop = airStop;
    this.arrowRightView = arrowRightView;
    this.flightArriveCodeView = flightArriveCodeView;
    this.flightArriveTimeView = flightArriveTimeView;
    this.flightDepartCodeView = flightDepartCodeView;
    this.flightDepartTimeView = flightDepartTimeView;
    this.flightDurationView = flightDurationView;
    this.flightNumber2View = flightNumber2View;
    this.flightNumberView = flightNumberView;
    this.flightTimeView = flightTimeView;
    this.tariffListView = tariffListView;
    this.transferListView = transferListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAviaOwBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attaching, so
    // the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAviaOwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes this method return
    // the inflated item root, not the parent.
    View root = inflater.inflate(R.layout.item_search_avia_ow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAviaOwBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twelve lookups run in alphabetical order of their ids, from air_stop to transfer_list_view.
    // If, say, only transfer_list_view is absent, the eleven earlier lookups succeed before the
    // break, and the message names transfer_list_view.
    missingId: {
      id = R.id.air_stop;
      TextView airStop = ViewBindings.findChildViewById(rootView, id);
      if (airStop == null) {
        break missingId;
      }

      id = R.id.arrow_right_view;
      ImageView arrowRightView = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightView == null) {
        break missingId;
      }

      id = R.id.flight_arrive_code_view;
      TextView flightArriveCodeView = ViewBindings.findChildViewById(rootView, id);
      if (flightArriveCodeView == null) {
        break missingId;
      }

      id = R.id.flight_arrive_time_view;
      TextView flightArriveTimeView = ViewBindings.findChildViewById(rootView, id);
      if (flightArriveTimeView == null) {
        break missingId;
      }

      id = R.id.flight_depart_code_view;
      TextView flightDepartCodeView = ViewBindings.findChildViewById(rootView, id);
      if (flightDepartCodeView == null) {
        break missingId;
      }

      id = R.id.flight_depart_time_view;
      TextView flightDepartTimeView = ViewBindings.findChildViewById(rootView, id);
      if (flightDepartTimeView == null) {
        break missingId;
      }

      id = R.id.flight_duration_view;
      TextView flightDurationView = ViewBindings.findChildViewById(rootView, id);
      if (flightDurationView == null) {
        break missingId;
      }

      // The ids flight_number_2_view and flight_number_view are separate views and are checked
      // independently; both must be present.
      id = R.id.flight_number_2_view;
      TextView flightNumber2View = ViewBindings.findChildViewById(rootView, id);
      if (flightNumber2View == null) {
        break missingId;
      }

      id = R.id.flight_number_view;
      TextView flightNumberView = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberView == null) {
        break missingId;
      }

      id = R.id.flight_time_view;
      TextView flightTimeView = ViewBindings.findChildViewById(rootView, id);
      if (flightTimeView == null) {
        break missingId;
      }

      id = R.id.tariff_list_view;
      // The generic lookup is assigned to a RecyclerView. If the view with this id has another
      // type, the assignment throws ClassCastException rather than taking the missing-view path.
      RecyclerView tariffListView = ViewBindings.findChildViewById(rootView, id);
      if (tariffListView == null) {
        break missingId;
      }

      id = R.id.transfer_list_view;
      RecyclerView transferListView = ViewBindings.findChildViewById(rootView, id);
      if (transferListView == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root element to be of that type; otherwise
      // construction fails with ClassCastException.
      return new ItemSearchAviaOwBinding((LinearLayout) rootView, airStop, arrowRightView,
          flightArriveCodeView, flightArriveTimeView, flightDepartCodeView, flightDepartTimeView,
          flightDurationView, flightNumber2View, flightNumberView, flightTimeView, tariffListView,
          transferListView);
    }
    // Reached only after a break, when id names the single view that was not found; views after it
    // were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
