/*
 * Binds the item_check_in_passenger layout, a ConstraintLayout holding a nested RecyclerView, a
 * CheckBox and five text views, to final typed fields. inflate only creates the tree and passes it
 * to bind, which checks all seven IDs in turn before the private constructor stores them. Nothing
 * here attaches an adapter, layout manager or listener, so the nested RecyclerView and the
 * CheckBox stay inert until the caller configures them.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

/**
 * Generated class from item_check_in_passenger.xml to get parts and Views hierarchy
 */
public final class ItemCheckInPassengerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView checkInBoardingPasses;

    @NonNull
    public final CheckBox checkInCheckbox;

    @NonNull
    public final TextView checkInNotRegistered;

    @NonNull
    public final TextView checkInPassengerName;

    @NonNull
    public final TextView checkInRegistered;

    @NonNull
    public final TextView checkInSeat;

    @NonNull
    public final TextView checkInSeatPrice;

    private ItemCheckInPassengerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView checkInBoardingPasses, @NonNull CheckBox checkInCheckbox,
            @NonNull TextView checkInNotRegistered, @NonNull TextView checkInPassengerName,
            @NonNull TextView checkInRegistered, @NonNull TextView checkInSeat,
            @NonNull TextView checkInSeatPrice) {
        this.rootView = rootView;
        this.checkInBoardingPasses = checkInBoardingPasses;
        this.checkInCheckbox = checkInCheckbox;
        this.checkInNotRegistered = checkInNotRegistered;
        this.checkInPassengerName = checkInPassengerName;
        this.checkInRegistered = checkInRegistered;
        this.checkInSeat = checkInSeat;
        this.checkInSeatPrice = checkInSeatPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckInPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        // Suits callers that add the root themselves; the root's XML layout parameters are dropped
        // because there is no parent to build them for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckInPassengerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation instead of being passed through, so bind
        // always receives the item's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_check_in_passenger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckInPassengerBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in field order; the first null exits the block, so e.g. a layout
        // without check_in_seat leaves id at R.id.check_in_seat, skips check_in_seat_price and
        // reports only check_in_seat.
        missingId: {
            id = R.id.check_in_boarding_passes;
            RecyclerView checkInBoardingPasses = ViewBindings.findChildViewById(rootView, id);
            if (checkInBoardingPasses == null) {
                break missingId;
            }

            id = R.id.check_in_checkbox;
            // The inferred type makes a view with this ID that is not a CheckBox fail with
            // ClassCastException at this assignment, not with the missing-view error.
            CheckBox checkInCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (checkInCheckbox == null) {
                break missingId;
            }

            id = R.id.check_in_not_registered;
            TextView checkInNotRegistered = ViewBindings.findChildViewById(rootView, id);
            if (checkInNotRegistered == null) {
                break missingId;
            }

            id = R.id.check_in_passenger_name;
            TextView checkInPassengerName = ViewBindings.findChildViewById(rootView, id);
            if (checkInPassengerName == null) {
                break missingId;
            }

            id = R.id.check_in_registered;
            TextView checkInRegistered = ViewBindings.findChildViewById(rootView, id);
            if (checkInRegistered == null) {
                break missingId;
            }

            id = R.id.check_in_seat;
            TextView checkInSeat = ViewBindings.findChildViewById(rootView, id);
            if (checkInSeat == null) {
                break missingId;
            }

            id = R.id.check_in_seat_price;
            TextView checkInSeatPrice = ViewBindings.findChildViewById(rootView, id);
            if (checkInSeatPrice == null) {
                break missingId;
            }

            // All seven references are non-null here; the root cast requires the layout's top
            // element to be a ConstraintLayout.
            return new ItemCheckInPassengerBinding((ConstraintLayout) rootView,
                    checkInBoardingPasses, checkInCheckbox, checkInNotRegistered,
                    checkInPassengerName, checkInRegistered, checkInSeat, checkInSeatPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
