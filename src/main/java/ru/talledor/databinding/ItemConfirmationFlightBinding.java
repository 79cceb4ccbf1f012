/*
 * Binds the item_confirmation_flight layout, a LinearLayout root with three text views, a nested
 * RecyclerView, an ImageView and a RelativeLayout wrapper, to final typed fields. The inflate
 * overloads create the tree and hand it to bind, which checks all six IDs in a fixed order and
 * builds the binding only if each one resolves. IDs mix snake_case and camelCase spellings, and
 * bind uses each exactly as it appears in R.id.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

/**
 * Generated class from item_confirmation_flight.xml to get parts and Views hierarchy
 */
public final class ItemConfirmationFlightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView directionNameView;

    @NonNull
    public final TextView flightDateDepartView;

    /**
     * Nested list; no adapter or layout manager is set here, so it shows nothing until the caller
     * supplies them.
     */
    @NonNull
    public final RecyclerView flightListDetailView;

    @NonNull
    public final TextView flightTariffNameView;

    @NonNull
    public final ImageView icTakeOffView;

    @NonNull
    public final RelativeLayout wrapperDepartDateView;

    private ItemConfirmationFlightBinding(@NonNull LinearLayout rootView,
            @NonNull TextView directionNameView, @NonNull TextView flightDateDepartView,
            @NonNull RecyclerView flightListDetailView, @NonNull TextView flightTariffNameView,
            @NonNull ImageView icTakeOffView, @NonNull RelativeLayout wrapperDepartDateView) {
        this.rootView = rootView;
        this.directionNameView = directionNameView;
        this.flightDateDepartView = flightDateDepartView;
        this.flightListDetailView = flightListDetailView;
        this.flightTariffNameView = flightTariffNameView;
        this.icTakeOffView = icTakeOffView;
        this.wrapperDepartDateView = wrapperDepartDateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmationFlightBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root whose XML layout parameters are dropped for lack of a parent;
        // adding it later needs new parameters or the container's defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmationFlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the item root, which bind then casts to
        // LinearLayout; passing true would return parent instead.
        View root = inflater.inflate(R.layout.item_confirmation_flight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmationFlightBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups in field order; the first null exits with id naming that view, so e.g. a
        // missing ic_take_off_view skips wrapper_depart_date_view and yields an error for
        // ic_take_off_view alone.
        missingId: {
            id = R.id.direction_name_view;
            TextView directionNameView = ViewBindings.findChildViewById(rootView, id);
            if (directionNameView == null) {
                break missingId;
            }

            id = R.id.flightDateDepartView;
            TextView flightDateDepartView = ViewBindings.findChildViewById(rootView, id);
            if (flightDateDepartView == null) {
                break missingId;
            }

            id = R.id.flight_list_detail_view;
            RecyclerView flightListDetailView = ViewBindings.findChildViewById(rootView, id);
            if (flightListDetailView == null) {
                break missingId;
            }

            id = R.id.flightTariffNameView;
            TextView flightTariffNameView = ViewBindings.findChildViewById(rootView, id);
            if (flightTariffNameView == null) {
                break missingId;
            }

            id = R.id.ic_take_off_view;
            ImageView icTakeOffView = ViewBindings.findChildViewById(rootView, id);
            if (icTakeOffView == null) {
                break missingId;
            }

            id = R.id.wrapper_depart_date_view;
            // The type is inferred from the variable, so a view with this ID of a class other than
            // RelativeLayout fails with ClassCastException here instead of the missing-view error.
            RelativeLayout wrapperDepartDateView = ViewBindings.findChildViewById(rootView, id);
            if (wrapperDepartDateView == null) {
                break missingId;
            }

            return new ItemConfirmationFlightBinding((LinearLayout) rootView, directionNameView,
                    flightDateDepartView, flightListDetailView, flightTariffNameView, icTakeOffView,
                    wrapperDepartDateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the only place the missing ID appears; the exception type alone does not
        // set this failure apart from other null errors.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
