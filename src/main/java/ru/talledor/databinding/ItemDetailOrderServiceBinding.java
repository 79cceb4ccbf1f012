/*
 * Binds the item_detail_order_service layout, whose ConstraintLayout root holds two TextViews and
 * an ImageView. inflate creates the tree and passes its root to bind. bind resolves
 * orderServiceCount, orderServiceIc and orderServiceName in that order and builds the holder only
 * when all three exist. Otherwise it throws a NullPointerException carrying the resource name of
 * the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemDetailOrderServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView orderServiceCount;

    /**
     * This is the only non-text child. bind assigns its lookup to an ImageView, so an id pointing
     * at another view class fails with a ClassCastException at that assignment.
     */
    @NonNull
    public final ImageView orderServiceIc;

    @NonNull
    public final TextView orderServiceName;

    private ItemDetailOrderServiceBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView orderServiceCount,
            @NonNull final ImageView orderServiceIc,
            @NonNull final TextView orderServiceName
    ) {
        this.rootView = rootView;
        this.orderServiceCount = orderServiceCount;
        this.orderServiceIc = orderServiceIc;
        this.orderServiceName = orderServiceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailOrderServiceBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailOrderServiceBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The parent is passed only for layout params. Attaching is done separately so that bind
        // receives the inflated root rather than the parent; with attachToParent true, the parent
        // must not be null.
        final View root = inflater.inflate(R.layout.item_detail_order_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailOrderServiceBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            id = R.id.orderServiceCount;
            final TextView orderServiceCount = ViewBindings.findChildViewById(rootView, id);
            if (orderServiceCount == null) {
                break missingId;
            }

            // Reached only when orderServiceCount exists. If the icon is missing, id holds
            // R.id.orderServiceIc when the block exits, and the name lookup is skipped.
            id = R.id.orderServiceIc;
            final ImageView orderServiceIc = ViewBindings.findChildViewById(rootView, id);
            if (orderServiceIc == null) {
                break missingId;
            }

            id = R.id.orderServiceName;
            final TextView orderServiceName = ViewBindings.findChildViewById(rootView, id);
            if (orderServiceName == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; otherwise a ClassCastException
            // is thrown here even when all three children were found.
            return new ItemDetailOrderServiceBinding((ConstraintLayout) rootView, orderServiceCount,
                    orderServiceIc, orderServiceName);
        }
        // Converts the failing id into its full resource name, which follows the fixed prefix in
        // the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
