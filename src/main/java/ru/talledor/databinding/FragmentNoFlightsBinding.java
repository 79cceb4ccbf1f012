/*
 * Holds typed references to the views of the fragment_no_flights layout: a ConstraintLayout root,
 * two flight blocks that each have a date and a price TextView, and six Guideline views. Callers
 * get an instance through inflate, which inflates the layout and hands its root to bind, or they
 * call bind directly on a view that is already inflated. bind looks up every child by ID and
 * either returns a fully populated binding or throws. All fields are final and are set once in the
 * private constructor.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class FragmentNoFlightsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final Guideline endTextLine;

  @NonNull
  public final ConstraintLayout firstAvailableFlight;

  @NonNull
  public final TextView firstFlightDate;

  @NonNull
  public final TextView firstFlightPrice;

  @NonNull
  public final ConstraintLayout secondAvailableFlight;

  @NonNull
  public final TextView secondFlightDate;

  @NonNull
  public final TextView secondFlightPrice;

  @NonNull
  public final Guideline startLine;

  @NonNull
  public final Guideline startTextLine;

  @NonNull
  public final Guideline topLine;

  private FragmentNoFlightsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomLine,
      @NonNull Guideline endLine, @NonNull Guideline endTextLine,
      @NonNull ConstraintLayout firstAvailableFlight, @NonNull TextView firstFlightDate,
      @NonNull TextView firstFlightPrice, @NonNull ConstraintLayout secondAvailableFlight,
      @NonNull TextView secondFlightDate, @NonNull TextView secondFlightPrice,
      @NonNull Guideline startLine, @NonNull Guideline startTextLine, @NonNull Guideline topLine) {
    // Only bind calls this constructor, and only after every lookup has succeeded, so each field
    // is non-null for the whole life of the binding.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.endLine = endLine;
    this.endTextLine = endTextLine;
    this.firstAvailableFlight = firstAvailableFlight;
    this.firstFlightDate = firstFlightDate;
    this.firstFlightPrice = firstFlightPrice;
    this.secondAvailableFlight = secondAvailableFlight;
    this.secondFlightDate = secondFlightDate;
    this.secondFlightPrice = secondFlightPrice;
    this.startLine = startLine;
    this.startTextLine = startTextLine;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentNoFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root. It must be non-null when attachToParent is true,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentNoFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which is the view bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_no_flights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of fragment_no_flights; any other root type fails
   * with ClassCastException at the constructor call. Example: if end_line is absent, the
   * bottom_line lookup succeeds, id is set to R.id.end_line, that lookup returns null, control
   * breaks out of the block, and the exception names end_line's resource.
   */
  @NonNull
  public static FragmentNoFlightsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it holds the ID that failed. The
    // lookups run in this fixed order, so when several views are missing only the first one in
    // this order is reported.
    missingId: {
      id = R.id.bottom_line;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.end_line;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.end_text_line;
      Guideline endTextLine = ViewBindings.findChildViewById(rootView, id);
      if (endTextLine == null) {
        break missingId;
      }

      id = R.id.first_available_flight;
      ConstraintLayout firstAvailableFlight = ViewBindings.findChildViewById(rootView, id);
      if (firstAvailableFlight == null) {
        break missingId;
      }

      id = R.id.first_flight_date;
      TextView firstFlightDate = ViewBindings.findChildViewById(rootView, id);
      if (firstFlightDate == null) {
        break missingId;
      }

      id = R.id.first_flight_price;
      TextView firstFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstFlightPrice == null) {
        break missingId;
      }

      id = R.id.second_available_flight;
      ConstraintLayout secondAvailableFlight = ViewBindings.findChildViewById(rootView, id);
      if (secondAvailableFlight == null) {
        break missingId;
      }

      id = R.id.second_flight_date;
      TextView secondFlightDate = ViewBindings.findChildViewById(rootView, id);
      if (secondFlightDate == null) {
        break missingId;
      }

      id = R.id.second_flight_price;
      TextView secondFlightPrice = ViewBindings.findChildViewById(rootView, id);
      if (secondFlightPrice == null) {
        break missingId;
      }

      id = R.id.start_line;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.start_text_line;
      Guideline startTextLine = ViewBindings.findChildViewById(rootView, id);
      if (startTextLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new FragmentNoFlightsBinding((ConstraintLayout) rootView, bottomLine, endLine,
          endTextLine, firstAvailableFlight, firstFlightDate, firstFlightPrice,
          secondAvailableFlight, secondFlightDate, secondFlightPrice, startLine, startTextLine,
          topLine);
    }
    // Reached only through a break. It resolves the numeric ID to its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
