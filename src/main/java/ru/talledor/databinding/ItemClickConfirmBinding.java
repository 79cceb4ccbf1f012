/*
 * Binds the item_click_confirm layout, a RelativeLayout with one text view and one plain view, to
 * final fields; inflate builds the tree and bind resolves both IDs before constructing the
 * binding.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

/**
 * Generated class from item_click_confirm.xml to get parts and Views hierarchy
 */
public final class ItemClickConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView confirmName;

    /**
     * Typed as plain View, so any widget class carrying dot_view satisfies the lookup and no cast
     * can fail on it.
     */
    @NonNull
    public final View dotView;

    private ItemClickConfirmBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView confirmName, @NonNull View dotView) {
        this.rootView = rootView;
        this.confirmName = confirmName;
        this.dotView = dotView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClickConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout parameters from XML are not applied and the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClickConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_click_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClickConfirmBinding bind(@NonNull View rootView) {
        int id;
        // confirm_name is checked before dot_view; the labelled break leaves id at the first
        // absent ID so exactly that one is reported.
        missingId: {
            id = R.id.confirm_name;
            TextView confirmName = ViewBindings.findChildViewById(rootView, id);
            if (confirmName == null) {
                break missingId;
            }

            id = R.id.dot_view;
            View dotView = ViewBindings.findChildViewById(rootView, id);
            if (dotView == null) {
                break missingId;
            }

            return new ItemClickConfirmBinding((RelativeLayout) rootView, confirmName, dotView);
        }
        // Only reached through a break, since a successful lookup returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
