/*
 * Wraps one inflated item_pet_passenger layout and keeps direct references to its six required
 * child views, so callers read fields instead of repeating id lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up every child by id and builds the
 * object through the private constructor. bind can also be called on a root that was inflated
 * elsewhere. If any listed child is missing, no object is built and an exception names the first
 * missing id.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemPetPassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final TextView passengerNameView;

  @NonNull
  public final ConstraintLayout passengerNameWrapper;

  @NonNull
  public final RecyclerView rvPets;

  @NonNull
  public final TextView showButton;

  @NonNull
  public final View viewDivider;

  private ItemPetPassengerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dropDown,
      @NonNull TextView passengerNameView, @NonNull ConstraintLayout passengerNameWrapper,
      @NonNull RecyclerView rvPets, @NonNull TextView showButton, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.dropDown = dropDown;
    this.passengerNameView = passengerNameView;
    this.passengerNameWrapper = passengerNameWrapper;
    this.rvPets = rvPets;
    this.showButton = showButton;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pet_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first miss leaves this block with id still holding that
    // view's id. For example, if drop_down is found but passenger_name_view is not, the message
    // names passenger_name_view and the ids after it are never checked.
    missingId: {
      id = R.id.drop_down;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.passenger_name_view;
      TextView passengerNameView = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameView == null) {
        break missingId;
      }

      id = R.id.passenger_name_wrapper;
      ConstraintLayout passengerNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameWrapper == null) {
        break missingId;
      }

      id = R.id.rv_pets;
      RecyclerView rvPets = ViewBindings.findChildViewById(rootView, id);
      if (rvPets == null) {
        break missingId;
      }

      id = R.id.show_button;
      TextView showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPetPassengerBinding((ConstraintLayout) rootView, dropDown, passengerNameView,
          passengerNameWrapper, rvPets, showButton, viewDivider);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
