/*
 * Binds the item_choose_seat_passenger layout, a ConstraintLayout with a Guideline and two text
 * views, to final typed fields. Both inflate variants funnel into bind, which validates every ID
 * before the private constructor runs, so a constructed binding never has a null field.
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

/**
 * Generated class from item_choose_seat_passenger.xml to get parts and Views hierarchy
 */
public final class ItemChooseSeatPassengerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a zero-size ConstraintLayout helper that only positions its siblings, yet
     * bind still demands it, so removing it from the layout breaks binding.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView itemChooseSeatPassengerName;

    @NonNull
    public final TextView itemChooseSeatSeatNumber;

    private ItemChooseSeatPassengerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull TextView itemChooseSeatPassengerName,
            @NonNull TextView itemChooseSeatSeatNumber) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.itemChooseSeatPassengerName = itemChooseSeatPassengerName;
        this.itemChooseSeatSeatNumber = itemChooseSeatSeatNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseSeatPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseSeatPassengerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView keeps the returned root equal to the inflated
        // item, while a non-null parent still shapes its layout parameters.
        View root = inflater.inflate(R.layout.item_choose_seat_passenger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseSeatPassengerBinding bind(@NonNull View rootView) {
        int id;
        // Checks guideline first, then the two text views; whichever is absent first is the one
        // named in the exception, and later IDs go unchecked.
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

            return new ItemChooseSeatPassengerBinding((ConstraintLayout) rootView, guideline,
                    itemChooseSeatPassengerName, itemChooseSeatSeatNumber);
        }
        // getResourceName gives the package, type and entry name of id, which makes the message
        // point at the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
