/*
 * Binds the item_confirm layout: a RelativeLayout root with a text view, a plain view and a
 * LinearLayout, each required. The IDs confirm_name and dot_view also appear in
 * ItemClickConfirmBinding, but each class looks them up only under its own root.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

/**
 * Generated class from item_confirm.xml to get parts and Views hierarchy
 */
public final class ItemConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView confirmName;

    @NonNull
    public final View dotView;

    /**
     * Exposed as a LinearLayout so callers can add or reorder children in it without a cast.
     */
    @NonNull
    public final LinearLayout tariffNameWrapper;

    private ItemConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView confirmName,
            @NonNull View dotView, @NonNull LinearLayout tariffNameWrapper) {
        this.rootView = rootView;
        this.confirmName = confirmName;
        this.dotView = dotView;
        this.tariffNameWrapper = tariffNameWrapper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the check below so the method always returns a binding for the
        // inflated item, not for parent.
        View root = inflater.inflate(R.layout.item_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfirmBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run confirm_name, dot_view, tariff_name_wrapper; e.g. if only
        // tariff_name_wrapper is missing, the first two succeed and id ends as
        // R.id.tariff_name_wrapper for the message.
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

            id = R.id.tariff_name_wrapper;
            LinearLayout tariffNameWrapper = ViewBindings.findChildViewById(rootView, id);
            if (tariffNameWrapper == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's top view is not a
            // RelativeLayout.
            return new ItemConfirmBinding((RelativeLayout) rootView, confirmName, dotView,
                    tariffNameWrapper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
