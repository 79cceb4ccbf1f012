/*
 * Holds typed references to the views of the fragment_flight_board layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated view straight to bind. bind
 * looks up each child by ID in a fixed order and builds the instance only when every lookup
 * succeeds. The first absent view ends the lookup with a NullPointerException that names it. The
 * root must be a SwipeRefreshLayout, and that same object is exposed both through getRoot and
 * through the refreshLayout field.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talledor.R;

public final class FragmentFlightBoardBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; it is kept private and handed out only through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ImageButton buttonPrev;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final TextInputEditText editPassengerFlightBoardSearch;

  @NonNull
  public final TextView flightBoardDate;

  @NonNull
  public final TextView flightBoardDateStatus;

  @NonNull
  public final RelativeLayout flightBoardSearch;

  @NonNull
  public final TextInputLayout inputFlightBoardSearch;

  @NonNull
  public final TextView noFlightsFound;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so it is the same
   * reference that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFlights;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private FragmentFlightBoardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton buttonNext, @NonNull ImageButton buttonPrev,
      @NonNull ConstraintLayout dateContainer,
      @NonNull TextInputEditText editPassengerFlightBoardSearch,
      @NonNull TextView flightBoardDate, @NonNull TextView flightBoardDateStatus,
      @NonNull RelativeLayout flightBoardSearch, @NonNull TextInputLayout inputFlightBoardSearch,
      @NonNull TextView noFlightsFound, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvFlights) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrev = buttonPrev;
    this.dateContainer = dateContainer;
    this.editPassengerFlightBoardSearch = editPassengerFlightBoardSearch;
    this.flightBoardDate = flightBoardDate;
    this.flightBoardDateStatus = flightBoardDateStatus;
    this.flightBoardSearch = flightBoardSearch;
    this.inputFlightBoardSearch = inputFlightBoardSearch;
    this.noFlightsFound = noFlightsFound;
    this.refreshLayout = refreshLayout;
    this.rvFlights = rvFlights;
  }

  /**
   * Returns the layout's top-level SwipeRefreshLayout, which is the view to hand to whatever hosts
   * this layout.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentFlightBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so it returns the layout root rather than
    // parent. parent is still passed so the root's layout params are built from it, and attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_flight_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a jump target. Each failed lookup breaks out with id still holding the
    // ID that was not found, so the code after the block can name it.
    missingId: {
      id = R.id.button_next;
      // findChildViewById searches the views below rootView for this ID; a null result means the
      // given tree has no such view.
      ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_prev;
      ImageButton buttonPrev = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrev == null) {
        break missingId;
      }

      id = R.id.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.edit_passenger_flight_board_search;
      TextInputEditText editPassengerFlightBoardSearch = ViewBindings.findChildViewById(rootView, id);
      if (editPassengerFlightBoardSearch == null) {
        break missingId;
      }

      id = R.id.flight_board_date;
      TextView flightBoardDate = ViewBindings.findChildViewById(rootView, id);
      if (flightBoardDate == null) {
        break missingId;
      }

      id = R.id.flight_board_date_status;
      TextView flightBoardDateStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightBoardDateStatus == null) {
        break missingId;
      }

      id = R.id.flight_board_search;
      RelativeLayout flightBoardSearch = ViewBindings.findChildViewById(rootView, id);
      if (flightBoardSearch == null) {
        break missingId;
      }

      id = R.id.input_flight_board_search;
      TextInputLayout inputFlightBoardSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputFlightBoardSearch == null) {
        break missingId;
      }

      id = R.id.no_flights_found;
      TextView noFlightsFound = ViewBindings.findChildViewById(rootView, id);
      if (noFlightsFound == null) {
        break missingId;
      }

      // The root is itself the refresh layout, so it is cast rather than looked up. A root of any
      // other type makes this cast throw ClassCastException before rvFlights is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rvFlights;
      RecyclerView rvFlights = ViewBindings.findChildViewById(rootView, id);
      if (rvFlights == null) {
        break missingId;
      }

      // Reached only when all ten child lookups have returned a view.
      return new FragmentFlightBoardBinding((SwipeRefreshLayout) rootView, buttonNext, buttonPrev,
          dateContainer, editPassengerFlightBoardSearch, flightBoardDate, flightBoardDateStatus,
          flightBoardSearch, inputFlightBoardSearch, noFlightsFound, refreshLayout, rvFlights);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "ru.talledor:id/button_next" when button_next is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
