/*
 * Gives typed, non-null access to the views of the layout_schedules_segment_item layout: one image
 * view, one linear container and six text views. Both inflate methods funnel into bind, which
 * resolves each view by ID in a fixed order and builds the binding only when every lookup
 * succeeds. If any lookup fails, bind throws a NullPointerException naming the first ID it could
 * not find. An instance holds nothing but final references taken from the tree it was bound to.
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

public final class LayoutSchedulesSegmentItemBinding implements ViewBinding {
    /**
     * bind casts the passed view to ConstraintLayout, so the layout's top element must be one;
     * getRoot returns that same view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowRightTo;

    @NonNull
    public final LinearLayout azimuthHeader;

    @NonNull
    public final TextView orderFlightArriveCodeTo;

    @NonNull
    public final TextView orderFlightArriveTimeTo;

    @NonNull
    public final TextView orderFlightDepartCodeTo;

    @NonNull
    public final TextView orderFlightDepartTimeTo;

    @NonNull
    public final TextView orderFlightNumberTo;

    @NonNull
    public final TextView orderPlaneNumberTo;

    /**
     * Private, so every instance comes out of bind with all eight child references already checked
     * for null.
     */
    private LayoutSchedulesSegmentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowRightTo, @NonNull LinearLayout azimuthHeader,
            @NonNull TextView orderFlightArriveCodeTo, @NonNull TextView orderFlightArriveTimeTo,
            @NonNull TextView orderFlightDepartCodeTo, @NonNull TextView orderFlightDepartTimeTo,
            @NonNull TextView orderFlightNumberTo, @NonNull TextView orderPlaneNumberTo) {
        this.rootView = rootView;
        this.arrowRightTo = arrowRightTo;
        this.azimuthHeader = azimuthHeader;
        this.orderFlightArriveCodeTo = orderFlightArriveCodeTo;
        this.orderFlightArriveTimeTo = orderFlightArriveTimeTo;
        this.orderFlightDepartCodeTo = orderFlightDepartCodeTo;
        this.orderFlightDepartTimeTo = orderFlightDepartTimeTo;
        this.orderFlightNumberTo = orderFlightNumberTo;
        this.orderPlaneNumberTo = orderPlaneNumberTo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSchedulesSegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no parent layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSchedulesSegmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never requested here because inflate would then return the parent, not the
        // new root, and bind must run on the root.
        View root = inflater.inflate(R.layout.layout_schedules_segment_item, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSchedulesSegmentItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a lookup fails this variable still holds that
        // lookup's ID.
        int id;
        missingId: {
            // For example, if order_flight_number_to were absent, the first six lookups succeed
            // and id becomes R.id.order_flight_number_to. The seventh lookup returns null, and the
            // break skips the eighth, so order_plane_number_to is never checked.
            id = R.id.arrow_right_to;
            ImageView arrowRightTo = ViewBindings.findChildViewById(rootView, id);
            if (arrowRightTo == null) {
                break missingId;
            }

            id = R.id.azimuth_header;
            LinearLayout azimuthHeader = ViewBindings.findChildViewById(rootView, id);
            if (azimuthHeader == null) {
                break missingId;
            }

            id = R.id.order_flight_arrive_code_to;
            TextView orderFlightArriveCodeTo = ViewBindings.findChildViewById(rootView, id);
            if (orderFlightArriveCodeTo == null) {
                break missingId;
            }

            id = R.id.order_flight_arrive_time_to;
            TextView orderFlightArriveTimeTo = ViewBindings.findChildViewById(rootView, id);
            if (orderFlightArriveTimeTo == null) {
                break missingId;
            }

            id = R.id.order_flight_depart_code_to;
            TextView orderFlightDepartCodeTo = ViewBindings.findChildViewById(rootView, id);
            if (orderFlightDepartCodeTo == null) {
                break missingId;
            }

            id = R.id.order_flight_depart_time_to;
            TextView orderFlightDepartTimeTo = ViewBindings.findChildViewById(rootView, id);
            if (orderFlightDepartTimeTo == null) {
                break missingId;
            }

            id = R.id.order_flight_number_to;
            TextView orderFlightNumberTo = ViewBindings.findChildViewById(rootView, id);
            if (orderFlightNumberTo == null) {
                break missingId;
            }

            id = R.id.order_plane_number_to;
            TextView orderPlaneNumberTo = ViewBindings.findChildViewById(rootView, id);
            if (orderPlaneNumberTo == null) {
                break missingId;
            }

            // Reached only after all eight lookups return non-null views. The cast is the last
            // step that can fail, when the root is not a ConstraintLayout.
            return new LayoutSchedulesSegmentItemBinding((ConstraintLayout) rootView, arrowRightTo, azimuthHeader, orderFlightArriveCodeTo, orderFlightArriveTimeTo, orderFlightDepartCodeTo, orderFlightDepartTimeTo, orderFlightNumberTo, orderPlaneNumberTo);
        }
        // Converts the ID left in id at the break into its full resource name, so the exception
        // message identifies the missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
