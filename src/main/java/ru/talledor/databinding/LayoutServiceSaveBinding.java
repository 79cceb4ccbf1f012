/*
 * Binds the layout_service_save layout: a button, a price text view and the container. bind looks
 * up the button and the price by ID, while the container field is simply the root view. As a
 * result, getRoot and serviceSaveContainer return the same object. A missing button or price makes
 * bind throw a NullPointerException that names the missing ID.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class LayoutServiceSaveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button serviceSaveButton;

    /**
     * Not found by lookup: bind stores the root view here, so this is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout serviceSaveContainer;

    @NonNull
    public final TextView serviceSavePrice;

    private LayoutServiceSaveBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button serviceSaveButton, @NonNull ConstraintLayout serviceSaveContainer,
            @NonNull TextView serviceSavePrice) {
        this.rootView = rootView;
        this.serviceSaveButton = serviceSaveButton;
        this.serviceSaveContainer = serviceSaveContainer;
        this.serviceSavePrice = serviceSavePrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutServiceSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutServiceSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag stays false so that bind receives the new root; any attaching happens in
        // the next step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_service_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutServiceSaveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.service_save_button;
            Button serviceSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (serviceSaveButton == null) {
                break missingId;
            }

            // The root view itself is cast rather than looked up, so this step cannot break and
            // leaves id unchanged. A later break therefore still reports the price ID.
            ConstraintLayout serviceSaveContainer = (ConstraintLayout) rootView;

            id = R.id.service_save_price;
            TextView serviceSavePrice = ViewBindings.findChildViewById(rootView, id);
            if (serviceSavePrice == null) {
                break missingId;
            }

            return new LayoutServiceSaveBinding((ConstraintLayout) rootView, serviceSaveButton, serviceSaveContainer, serviceSavePrice);
        }
        // If the button is missing, id holds service_save_button here; if only the price is
        // missing, id holds service_save_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
