/*
 * Gives typed access to the three text views of the seat-choice alert content, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, the only place an instance is built; bind
 * resolves each child by ID before the constructor stores the references for good.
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

/**
 * Generated class from information_alert_choose_seat_content.xml to get parts and Views hierarchy
 */
public final class InformationAlertChooseSeatContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView seatAvailable;

    @NonNull
    public final TextView seatBooked;

    @NonNull
    public final TextView seatChosen;

    private InformationAlertChooseSeatContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView seatAvailable, @NonNull TextView seatBooked,
            @NonNull TextView seatChosen) {
        this.rootView = rootView;
        this.seatAvailable = seatAvailable;
        this.seatBooked = seatBooked;
        this.seatChosen = seatChosen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InformationAlertChooseSeatContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout parameters
        // against, and the new view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationAlertChooseSeatContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so parent only supplies layout parameters; the manual
        // addView below then attaches on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.information_alert_choose_seat_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationAlertChooseSeatContentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block stops at the first missing child with id still set to that child's
        // ID; e.g. with seat_booked absent, seat_chosen is never looked up and the error names
        // seat_booked.
        missingId: {
            id = R.id.seat_available;
            TextView seatAvailable = ViewBindings.findChildViewById(rootView, id);
            if (seatAvailable == null) {
                break missingId;
            }

            id = R.id.seat_booked;
            TextView seatBooked = ViewBindings.findChildViewById(rootView, id);
            if (seatBooked == null) {
                break missingId;
            }

            id = R.id.seat_chosen;
            TextView seatChosen = ViewBindings.findChildViewById(rootView, id);
            if (seatChosen == null) {
                break missingId;
            }

            return new InformationAlertChooseSeatContentBinding((ConstraintLayout) rootView,
                    seatAvailable, seatBooked, seatChosen);
        }
        // Turns the numeric ID into its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
