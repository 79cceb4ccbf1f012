/*
 * Wraps the item_city_list layout, a RelativeLayout root with two text views, in a binding whose
 * final fields are filled once by bind after both IDs resolve.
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
 * Generated class from item_city_list.xml to get parts and Views hierarchy
 */
public final class ItemCityListBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot returns that type and bind casts the given root to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cityNameView;

    @NonNull
    public final TextView codeNameView;

    private ItemCityListBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityNameView,
            @NonNull TextView codeNameView) {
        this.rootView = rootView;
        this.cityNameView = cityNameView;
        this.codeNameView = codeNameView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The fixed false keeps the inflater from returning parent instead of the row; attachment
        // happens below, and only with a non-null parent.
        View root = inflater.inflate(R.layout.item_city_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCityListBinding bind(@NonNull View rootView) {
        int id;
        // cityNameView is looked up before codeNameView, so if both are absent only cityNameView
        // is reported.
        missingId: {
            id = R.id.cityNameView;
            TextView cityNameView = ViewBindings.findChildViewById(rootView, id);
            if (cityNameView == null) {
                break missingId;
            }

            id = R.id.codeNameView;
            TextView codeNameView = ViewBindings.findChildViewById(rootView, id);
            if (codeNameView == null) {
                break missingId;
            }

            // A root view of any class other than RelativeLayout fails this cast even though both
            // children were found.
            return new ItemCityListBinding((RelativeLayout) rootView, cityNameView, codeNameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
