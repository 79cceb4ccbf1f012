/*
 * Gives typed access to the views of the check_in layout, whose root is a NestedScrollView holding
 * containers, TextViews, a Button, an ImageView and two pairs of Material TextInputLayout and
 * TextInputEditText. inflate creates the layout without attaching it, adds it to parent only when
 * asked, and then calls bind. bind looks up eleven children by ID in a fixed order and builds an
 * instance only when all are present; the first one it cannot find stops the lookups and is
 * reported by resource name in a NullPointerException. The fields are final and public, so callers
 * read or change the views themselves, for example the text in the edit fields.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talledor.R;

public final class FragmentCheckInBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is set once in the constructor and is never null afterward.
   */
  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final RelativeLayout checkInEmailContainer;

  @NonNull
  public final TextView checkInRuleLink;

  @NonNull
  public final Button checkInStart;

  @NonNull
  public final TextView checkInTitle;

  /**
   * Each TextInputEditText and its TextInputLayout are found separately by their own IDs, and the
   * binding does not check that the edit text sits inside the matching layout.
   */
  @NonNull
  public final TextInputEditText editBookNumber;

  @NonNull
  public final TextInputEditText editPassengerSurname;

  @NonNull
  public final TextInputLayout inputBookNumber;

  @NonNull
  public final TextInputLayout inputPassengerSurname;

  @NonNull
  public final RelativeLayout passengerSurnameContainer;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Private and called only from bind once every lookup has passed; the argument order must match
   * that call, because pairs of the same type, such as the two TextInputEditText parameters, would
   * compile even if swapped.
   */
  private FragmentCheckInBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout agreementContainer,
      @NonNull RelativeLayout checkInEmailContainer, @NonNull TextView checkInRuleLink,
      @NonNull Button checkInStart, @NonNull TextView checkInTitle,
      @NonNull TextInputEditText editBookNumber, @NonNull TextInputEditText editPassengerSurname,
      @NonNull TextInputLayout inputBookNumber, @NonNull TextInputLayout inputPassengerSurname,
      @NonNull RelativeLayout passengerSurnameContainer, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.agreementContainer = agreementContainer;
    this.checkInEmailContainer = checkInEmailContainer;
    this.checkInRuleLink = checkInRuleLink;
    this.checkInStart = checkInStart;
    this.checkInTitle = checkInTitle;
    this.editBookNumber = editBookNumber;
    this.editPassengerSurname = editPassengerSurname;
    this.inputBookNumber = inputBookNumber;
    this.inputPassengerSurname = inputPassengerSurname;
    this.passengerSurnameContainer = passengerSurnameContainer;
    this.searchIcon = searchIcon;
  }

  /**
   * Returns the root given to bind, already cast to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no parent layout params and no
   * attaching.
   */
  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; attaching to parent, if
    // requested, happens with addView next.
    View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing view throws after root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView inflated from a layout that holds all eleven IDs; a root
   * of another type passes every lookup and then fails the cast with ClassCastException.
   */
  @NonNull
  public static FragmentCheckInBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the failing lookup's ID, and the code after the block reports it.
    missingId: {
      id = R.id.agreement_container;
      LinearLayout agreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreementContainer == null) {
        break missingId;
      }

      id = R.id.check_in_email_container;
      RelativeLayout checkInEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkInEmailContainer == null) {
        break missingId;
      }

      id = R.id.check_in_rule_link;
      TextView checkInRuleLink = ViewBindings.findChildViewById(rootView, id);
      if (checkInRuleLink == null) {
        break missingId;
      }

      id = R.id.check_in_start;
      Button checkInStart = ViewBindings.findChildViewById(rootView, id);
      if (checkInStart == null) {
        break missingId;
      }

      id = R.id.check_in_title;
      TextView checkInTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInTitle == null) {
        break missingId;
      }

      // The lookup order fixes what gets reported: with both edit_book_number and search_icon
      // absent, the lookups stop here and only edit_book_number is named.
      id = R.id.edit_book_number;
      TextInputEditText editBookNumber = ViewBindings.findChildViewById(rootView, id);
      if (editBookNumber == null) {
        break missingId;
      }

      id = R.id.edit_passenger_surname;
      TextInputEditText editPassengerSurname = ViewBindings.findChildViewById(rootView, id);
      if (editPassengerSurname == null) {
        break missingId;
      }

      id = R.id.input_book_number;
      TextInputLayout inputBookNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputBookNumber == null) {
        break missingId;
      }

      id = R.id.input_passenger_surname;
      TextInputLayout inputPassengerSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputPassengerSurname == null) {
        break missingId;
      }

      id = R.id.passenger_surname_container;
      RelativeLayout passengerSurnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (passengerSurnameContainer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new FragmentCheckInBinding((NestedScrollView) rootView, agreementContainer,
          checkInEmailContainer, checkInRuleLink, checkInStart, checkInTitle, editBookNumber,
          editPassengerSurname, inputBookNumber, inputPassengerSurname, passengerSurnameContainer,
          searchIcon);
    }
    // getResourceName gives the full package:type/name form of the ID for the message; an ID these
    // resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
