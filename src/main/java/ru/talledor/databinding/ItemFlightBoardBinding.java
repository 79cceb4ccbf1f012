/*
 * Presents the item_flight_board layout as thirteen typed child views under a ConstraintLayout
 * root: one ImageView, one LinearLayout and eleven TextViews. Departure and arrival each have
 * city, terminal, time and title fields. Instances come from inflate, which inflates the layout
 * and hands the root to bind, or from bind on an existing root. bind finds the children one by one
 * in the written order and gives up at the first miss with a NullPointerException naming it, so
 * every field of a returned binding refers to a real view of the stated type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemFlightBoardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView flightArrivalCity;

  @NonNull
  public final TextView flightArrivalTerminal;

  @NonNull
  public final TextView flightArrivalTime;

  @NonNull
  public final TextView flightArrivalTitle;

  @NonNull
  public final TextView flightDepartureCity;

  @NonNull
  public final TextView flightDepartureTerminal;

  @NonNull
  public final TextView flightDepartureTime;

  @NonNull
  public final TextView flightDepartureTitle;

  /**
   * Typed as LinearLayout, so bind requires the view with this id to be one. flightNumberText is
   * found by its own id and is not required to sit inside it.
   */
  @NonNull
  public final LinearLayout flightNumberContainer;

  @NonNull
  public final TextView flightNumberText;

  @NonNull
  public final TextView flightStatus;

  @NonNull
  public final TextView flightStatusTitle;

  /**
   * Private and fed only by bind, which passes the thirteen children in the same order as the
   * fields are declared.
   */
  private ItemFlightBoardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView flightArrivalCity, @NonNull TextView flightArrivalTerminal,
      @NonNull TextView flightArrivalTime, @NonNull TextView flightArrivalTitle,
      @NonNull TextView flightDepartureCity, @NonNull TextView flightDepartureTerminal,
      @NonNull TextView flightDepartureTime, @NonNull TextView flightDepartureTitle,
      @NonNull LinearLayout flightNumberContainer, @NonNull TextView flightNumberText,
      @NonNull TextView flightStatus, @NonNull TextView flightStatusTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.flightArrivalCity = flightArrivalCity;
    this.flightArrivalTerminal = flightArrivalTerminal;
    this.flightArrivalTime = flightArrivalTime;
    this.flightArrivalTitle = flightArrivalTitle;
    this.flightDepartureCity = flightDepartureCity;
    this.flightDepartureTerminal = flightDepartureTerminal;
    this.flightDepartureTime = flightDepartureTime;
    this.flightDepartureTitle = flightDepartureTitle;
    this.flightNumberContainer = flightNumberContainer;
    this.flightNumberText = flightNumberText;
    this.flightStatus = flightStatus;
    this.flightStatusTitle = flightStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlightBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the layout's root element are not
    // applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlightBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the new root rather than parent, which bind depends
    // on. When attachToParent is true the root is added afterwards, and parent must then be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_flight_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlightBoardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Each break below exits this labeled block early and skips the constructor call. Only a run
    // where all thirteen lookups succeed reaches the return.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches rootView's descendants but not rootView itself, so the root
      // cannot satisfy any of these ids.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.flight_arrival_city;
      TextView flightArrivalCity = ViewBindings.findChildViewById(rootView, id);
      if (flightArrivalCity == null) {
        break missingId;
      }

      id = R.id.flight_arrival_terminal;
      TextView flightArrivalTerminal = ViewBindings.findChildViewById(rootView, id);
      if (flightArrivalTerminal == null) {
        break missingId;
      }

      id = R.id.flight_arrival_time;
      TextView flightArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (flightArrivalTime == null) {
        break missingId;
      }

      id = R.id.flight_arrival_title;
      TextView flightArrivalTitle = ViewBindings.findChildViewById(rootView, id);
      if (flightArrivalTitle == null) {
        break missingId;
      }

      id = R.id.flight_departure_city;
      TextView flightDepartureCity = ViewBindings.findChildViewById(rootView, id);
      if (flightDepartureCity == null) {
        break missingId;
      }

      id = R.id.flight_departure_terminal;
      TextView flightDepartureTerminal = ViewBindings.findChildViewById(rootView, id);
      if (flightDepartureTerminal == null) {
        break missingId;
      }

      id = R.id.flight_departure_time;
      TextView flightDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (flightDepartureTime == null) {
        break missingId;
      }

      id = R.id.flight_departure_title;
      TextView flightDepartureTitle = ViewBindings.findChildViewById(rootView, id);
      if (flightDepartureTitle == null) {
        break missingId;
      }

      id = R.id.flight_number_container;
      LinearLayout flightNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberContainer == null) {
        break missingId;
      }

      id = R.id.flight_number_text;
      TextView flightNumberText = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberText == null) {
        break missingId;
      }

      id = R.id.flight_status;
      TextView flightStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightStatus == null) {
        break missingId;
      }

      id = R.id.flight_status_title;
      TextView flightStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (flightStatusTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after all children
      // were found.
      return new ItemFlightBoardBinding((ConstraintLayout) rootView, arrow, flightArrivalCity,
          flightArrivalTerminal, flightArrivalTime, flightArrivalTitle, flightDepartureCity,
          flightDepartureTerminal, flightDepartureTime, flightDepartureTitle, flightNumberContainer,
          flightNumberText, flightStatus, flightStatusTitle);
    }
    // Example: if everything up to flight_status is found but flight_status_title is not, id holds
    // R.id.flight_status_title, the thirteenth and last lookup, and the message gives its resource
    // name. A missing view earlier in the order would be reported instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
