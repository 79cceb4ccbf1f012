/*
 * Binds the item_seat_line layout: a ConstraintLayout root holding a line-number text view, five
 * seat text views lettered A, C, D, E and F, and a plain View named stub. Either inflate overload
 * inflates the layout and passes its root to bind. bind checks all seven children by id before the
 * private constructor stores them, so an instance never has a null field. The first child that
 * cannot be found is reported by resource name in a NullPointerException.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemSeatLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lineNumber;

  @NonNull
  public final TextView lineSeatA;

  @NonNull
  public final TextView lineSeatC;

  @NonNull
  public final TextView lineSeatD;

  @NonNull
  public final TextView lineSeatE;

  @NonNull
  public final TextView lineSeatF;

  @NonNull
  public final View stub;

  private ItemSeatLineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lineNumber,
      @NonNull TextView lineSeatA, @NonNull TextView lineSeatC, @NonNull TextView lineSeatD,
      @NonNull TextView lineSeatE, @NonNull TextView lineSeatF, @NonNull View stub) {
    this.rootView = rootView;
    this.lineNumber = lineNumber;
    this.lineSeatA = lineSeatA;
    this.lineSeatC = lineSeatC;
    this.lineSeatD = lineSeatD;
    this.lineSeatE = lineSeatE;
    this.lineSeatF = lineSeatF;
    this.stub = stub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller must add it to a container or hand it to a list
    // adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView does, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_seat_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from line_number through the five seats to stub. If line_seat_d is missing, the
    // block exits with id on line_seat_d, and line_seat_e, line_seat_f and stub are not checked.
    missingId: {
      id = R.id.line_number;
      TextView lineNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineNumber == null) {
        break missingId;
      }

      id = R.id.line_seat_a;
      TextView lineSeatA = ViewBindings.findChildViewById(rootView, id);
      if (lineSeatA == null) {
        break missingId;
      }

      id = R.id.line_seat_c;
      TextView lineSeatC = ViewBindings.findChildViewById(rootView, id);
      if (lineSeatC == null) {
        break missingId;
      }

      id = R.id.line_seat_d;
      TextView lineSeatD = ViewBindings.findChildViewById(rootView, id);
      if (lineSeatD == null) {
        break missingId;
      }

      id = R.id.line_seat_e;
      TextView lineSeatE = ViewBindings.findChildViewById(rootView, id);
      if (lineSeatE == null) {
        break missingId;
      }

      id = R.id.line_seat_f;
      TextView lineSeatF = ViewBindings.findChildViewById(rootView, id);
      if (lineSeatF == null) {
        break missingId;
      }

      id = R.id.stub;
      // The lookup's type is plain View, so unlike the seat lookups it cannot fail with a
      // ClassCastException.
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemSeatLineBinding((ConstraintLayout) rootView, lineNumber, lineSeatA, lineSeatC,
          lineSeatD, lineSeatE, lineSeatF, stub);
    }
    // getResourceName expands the recorded id into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
