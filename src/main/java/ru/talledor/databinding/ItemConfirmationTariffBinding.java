/*
 * Binds the item_confirmation_tariff layout: a ConstraintLayout root with two required TextViews,
 * fieldNameView and valueNameView. inflate builds the tree and passes its root to bind. bind finds
 * both children by id in that order and either builds the holder or throws a NullPointerException
 * naming the first absent id.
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

public final class ItemConfirmationTariffBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fieldNameView;

    @NonNull
    public final TextView valueNameView;

    private ItemConfirmationTariffBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView fieldNameView,
            @NonNull final TextView valueNameView
    ) {
        this.rootView = rootView;
        this.fieldNameView = fieldNameView;
        this.valueNameView = valueNameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmationTariffBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmationTariffBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot stays false so that inflate returns the new root, and the parent only
        // provides layout params. A true attachToParent needs a non-null parent for addView.
        final View root = inflater.inflate(R.layout.item_confirmation_tariff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmationTariffBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // fieldNameView is looked up first, so if both views are missing, only its id appears
            // in the error.
            id = R.id.fieldNameView;
            final TextView fieldNameView = ViewBindings.findChildViewById(rootView, id);
            if (fieldNameView == null) {
                break missingId;
            }

            id = R.id.valueNameView;
            final TextView valueNameView = ViewBindings.findChildViewById(rootView, id);
            if (valueNameView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other class fails here with
            // a ClassCastException.
            return new ItemConfirmationTariffBinding((ConstraintLayout) rootView, fieldNameView,
                    valueNameView);
        }
        // Reached only through a break, so id names the view that was not found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
