/*
 * Holds direct references to the required child views of the item_confirmation_flight_detail
 * layout, whose root is a LinearLayout, so callers can fill them without repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each of the
 * twenty-four children by id in a fixed order and constructs the holder only when every one is
 * present. A missing child stops the lookups at that point and ends in a NullPointerException that
 * names the absent id. Apart from the view references, an instance keeps no state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

/**
 * Instances come only from bind through the private constructor, so a caller never holds a partly
 * filled binding.
 */
public final class ItemConfirmationFlightDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once by the constructor. bind passes only lookups that
     * returned non-null, so every field stays non-null for the life of the instance.
     */
    @NonNull
    public final TextView airStop;

    @NonNull
    public final TextView arriveAirportView;

    @NonNull
    public final TextView arriveCityView;

    @NonNull
    public final TextView arriveCodeView;

    @NonNull
    public final TextView arriveTimeView;

    /**
     * The field is an ImageView, not a TextView. bind assigns the lookup result to this type, so
     * if the azimuth_ic id pointed at a different view class, bind would fail there with a
     * ClassCastException.
     */
    @NonNull
    public final ImageView azimuthIc;

    @NonNull
    public final TextView departAirportView;

    @NonNull
    public final TextView departCityView;

    @NonNull
    public final TextView departCodeView;

    @NonNull
    public final TextView departTimeView;

    @NonNull
    public final TextView fightNameView;

    @NonNull
    public final TextView flightDateArriveView;

    @NonNull
    public final TextView flightNumberView;

    @NonNull
    public final TextView flightTotalDurationView;

    @NonNull
    public final TextView flightTransferTimeView;

    @NonNull
    public final ImageView icArrowDown;

    @NonNull
    public final ImageView icTakeLandView;

    @NonNull
    public final TextView tariffNameView;

    @NonNull
    public final TextView timeDurationView;

    @NonNull
    public final RelativeLayout wrapperArriveDate;

    @NonNull
    public final RelativeLayout wrapperContentDetail;

    @NonNull
    public final RelativeLayout wrapperTimeDuration;

    @NonNull
    public final RelativeLayout wrapperTransferTime;

    @NonNull
    public final RelativeLayout wrapperTransferTimeBlock;

    /**
     * The constructor stores the references and does no checks of its own; bind has already
     * verified each one.
     */
    private ItemConfirmationFlightDetailBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final TextView airStop,
            @NonNull final TextView arriveAirportView,
            @NonNull final TextView arriveCityView,
            @NonNull final TextView arriveCodeView,
            @NonNull final TextView arriveTimeView,
            @NonNull final ImageView azimuthIc,
            @NonNull final TextView departAirportView,
            @NonNull final TextView departCityView,
            @NonNull final TextView departCodeView,
            @NonNull final TextView departTimeView,
            @NonNull final TextView fightNameView,
            @NonNull final TextView flightDateArriveView,
            @NonNull final TextView flightNumberView,
            @NonNull final TextView flightTotalDurationView,
            @NonNull final TextView flightTransferTimeView,
            @NonNull final ImageView icArrowDown,
            @NonNull final ImageView icTakeLandView,
            @NonNull final TextView tariffNameView,
            @NonNull final TextView timeDurationView,
            @NonNull final RelativeLayout wrapperArriveDate,
            @NonNull final RelativeLayout wrapperContentDetail,
            @NonNull final RelativeLayout wrapperTimeDuration,
            @NonNull final RelativeLayout wrapperTransferTime,
            @NonNull final RelativeLayout wrapperTransferTimeBlock
    ) {
        this.rootView = rootView;
        this.airStop = airStop;
        this.arriveAirportView = arriveAirportView;
        this.arriveCityView = arriveCityView;
        this.arriveCodeView = arriveCodeView;
        this.arriveTimeView = arriveTimeView;
        this.azimuthIc = azimuthIc;
        this.departAirportView = departAirportView;
        this.departCityView = departCityView;
        this.departCodeView = departCodeView;
        this.departTimeView = departTimeView;
        this.fightNameView = fightNameView;
        this.flightDateArriveView = flightDateArriveView;
        this.flightNumberView = flightNumberView;
        this.flightTotalDurationView = flightTotalDurationView;
        this.flightTransferTimeView = flightTransferTimeView;
        this.icArrowDown = icArrowDown;
        this.icTakeLandView = icTakeLandView;
        this.tariffNameView = tariffNameView;
        this.timeDurationView = timeDurationView;
        this.wrapperArriveDate = wrapperArriveDate;
        this.wrapperContentDetail = wrapperContentDetail;
        this.wrapperTimeDuration = wrapperTimeDuration;
        this.wrapperTransferTime = wrapperTransferTime;
        this.wrapperTransferTimeBlock = wrapperTransferTimeBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast. This is the view to attach or to use as the
        // item view.
        return rootView;
    }

    @NonNull
    public static ItemConfirmationFlightDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left detached, so
        // the caller adds it wherever needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmationFlightDetailBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is passed as false even when attaching. That way the parent only supplies
        // layout params, and inflate returns the new root rather than the parent, which is the
        // view bind must search.
        final View root = inflater.inflate(R.layout.item_confirmation_flight_detail, parent, false);
        if (attachToParent) {
            // Attaching is done by hand. With attachToParent true, a null parent makes this call
            // throw, so a parent is required in that case.
            parent.addView(root);
        }
        // The tree is complete before bind runs, so a missing view surfaces from bind on this path
        // as well.
        return bind(root);
    }

    @NonNull
    public static ItemConfirmationFlightDetailBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        // id is assigned before each search, so it always holds the id that failed.
        // ViewBindings.findChildViewById searches below rootView, not rootView itself. For
        // example, if airStop is found but arriveAirportView is not, the block exits with id equal
        // to R.id.arriveAirportView, and the remaining twenty-two lookups never run.
        missingId: {
            id = R.id.airStop;
            final TextView airStop = ViewBindings.findChildViewById(rootView, id);
            if (airStop == null) {
                break missingId;
            }

            id = R.id.arriveAirportView;
            final TextView arriveAirportView = ViewBindings.findChildViewById(rootView, id);
            if (arriveAirportView == null) {
                break missingId;
            }

            id = R.id.arriveCityView;
            final TextView arriveCityView = ViewBindings.findChildViewById(rootView, id);
            if (arriveCityView == null) {
                break missingId;
            }

            id = R.id.arriveCodeView;
            final TextView arriveCodeView = ViewBindings.findChildViewById(rootView, id);
            if (arriveCodeView == null) {
                break missingId;
            }

            id = R.id.arriveTimeView;
            final TextView arriveTimeView = ViewBindings.findChildViewById(rootView, id);
            if (arriveTimeView == null) {
                break missingId;
            }

            // The lookup uses the resource id azimuth_ic, while the field is azimuthIc. Renaming
            // the id in the layout means changing this line, not the field.
            id = R.id.azimuth_ic;
            final ImageView azimuthIc = ViewBindings.findChildViewById(rootView, id);
            if (azimuthIc == null) {
                break missingId;
            }

            id = R.id.departAirportView;
            final TextView departAirportView = ViewBindings.findChildViewById(rootView, id);
            if (departAirportView == null) {
                break missingId;
            }

            id = R.id.departCityView;
            final TextView departCityView = ViewBindings.findChildViewById(rootView, id);
            if (departCityView == null) {
                break missingId;
            }

            id = R.id.departCodeView;
            final TextView departCodeView = ViewBindings.findChildViewById(rootView, id);
            if (departCodeView == null) {
                break missingId;
            }

            id = R.id.departTimeView;
            final TextView departTimeView = ViewBindings.findChildViewById(rootView, id);
            if (departTimeView == null) {
                break missingId;
            }

            id = R.id.fightNameView;
            final TextView fightNameView = ViewBindings.findChildViewById(rootView, id);
            if (fightNameView == null) {
                break missingId;
            }

            id = R.id.flightDateArriveView;
            final TextView flightDateArriveView = ViewBindings.findChildViewById(rootView, id);
            if (flightDateArriveView == null) {
                break missingId;
            }

            id = R.id.flightNumberView;
            final TextView flightNumberView = ViewBindings.findChildViewById(rootView, id);
            if (flightNumberView == null) {
                break missingId;
            }

            id = R.id.flightTotalDurationView;
            final TextView flightTotalDurationView = ViewBindings.findChildViewById(rootView, id);
            if (flightTotalDurationView == null) {
                break missingId;
            }

            id = R.id.flightTransferTimeView;
            final TextView flightTransferTimeView = ViewBindings.findChildViewById(rootView, id);
            if (flightTransferTimeView == null) {
                break missingId;
            }

            // Several ids use underscores while their fields use camel case. The layout ids, not
            // the field names, decide what is found.
            id = R.id.ic_arrow_down;
            final ImageView icArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (icArrowDown == null) {
                break missingId;
            }

            id = R.id.ic_take_land_view;
            final ImageView icTakeLandView = ViewBindings.findChildViewById(rootView, id);
            if (icTakeLandView == null) {
                break missingId;
            }

            id = R.id.tariffNameView;
            final TextView tariffNameView = ViewBindings.findChildViewById(rootView, id);
            if (tariffNameView == null) {
                break missingId;
            }

            id = R.id.timeDurationView;
            final TextView timeDurationView = ViewBindings.findChildViewById(rootView, id);
            if (timeDurationView == null) {
                break missingId;
            }

            id = R.id.wrapperArriveDate;
            final RelativeLayout wrapperArriveDate = ViewBindings.findChildViewById(rootView, id);
            if (wrapperArriveDate == null) {
                break missingId;
            }

            id = R.id.wrapper_content_detail;
            final RelativeLayout wrapperContentDetail = ViewBindings.findChildViewById(rootView, id);
            if (wrapperContentDetail == null) {
                break missingId;
            }

            id = R.id.wrapper_time_duration;
            final RelativeLayout wrapperTimeDuration = ViewBindings.findChildViewById(rootView, id);
            if (wrapperTimeDuration == null) {
                break missingId;
            }

            id = R.id.wrapper_transfer_time;
            final RelativeLayout wrapperTransferTime = ViewBindings.findChildViewById(rootView, id);
            if (wrapperTransferTime == null) {
                break missingId;
            }

            id = R.id.wrapperTransferTimeBlock;
            final RelativeLayout wrapperTransferTimeBlock = ViewBindings.findChildViewById(rootView, id);
            if (wrapperTransferTimeBlock == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded. The cast requires rootView to
            // be a LinearLayout; a view of any other class throws a ClassCastException here
            // instead of the missing-view error.
            return new ItemConfirmationFlightDetailBinding((LinearLayout) rootView, airStop,
                    arriveAirportView, arriveCityView, arriveCodeView, arriveTimeView, azimuthIc,
                    departAirportView, departCityView, departCodeView, departTimeView, fightNameView,
                    flightDateArriveView, flightNumberView, flightTotalDurationView,
                    flightTransferTimeView, icArrowDown, icTakeLandView, tariffNameView,
                    timeDurationView, wrapperArriveDate, wrapperContentDetail, wrapperTimeDuration,
                    wrapperTransferTime, wrapperTransferTimeBlock);
        }
        // Reached only through a break, so id is always one of the ids looked up above.
        // getResourceName turns it into the full package:type/entry form.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, for example ending in
        // id/arriveAirportView in the case traced above. The exception type is
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
