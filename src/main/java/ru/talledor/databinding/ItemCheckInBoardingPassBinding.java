/*
 * Binds the item_check_in_boarding_pass layout, a ConstraintLayout root with three text views, to
 * final fields. inflate creates the tree and delegates to bind, which can also wrap a view
 * inflated elsewhere. Every route ends in bind's lookups and the private constructor, so a binding
 * exists only once all three views are found.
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
 * Generated class from item_check_in_boarding_pass.xml to get parts and Views hierarchy
 */
public final class ItemCheckInBoardingPassBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose covariant return type saves callers a
     * cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView boardingPassDownload;

    @NonNull
    public final TextView boardingPassRegisteredText;

    @NonNull
    public final TextView boardingPassSegmentTitle;

    private ItemCheckInBoardingPassBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView boardingPassDownload,
            @NonNull TextView boardingPassRegisteredText,
            @NonNull TextView boardingPassSegmentTitle) {
        this.rootView = rootView;
        this.boardingPassDownload = boardingPassDownload;
        this.boardingPassRegisteredText = boardingPassRegisteredText;
        this.boardingPassSegmentTitle = boardingPassSegmentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckInBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckInBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, still shapes the root's layout parameters even though attachment
        // is deferred to the check below.
        View root = inflater.inflate(R.layout.item_check_in_boarding_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckInBoardingPassBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order matches field order; any null breaks out, and only the ID assigned last
        // reaches the error message, so at most one missing view is reported per call.
        missingId: {
            id = R.id.boarding_pass_download;
            TextView boardingPassDownload = ViewBindings.findChildViewById(rootView, id);
            if (boardingPassDownload == null) {
                break missingId;
            }

            id = R.id.boarding_pass_registered_text;
            TextView boardingPassRegisteredText = ViewBindings.findChildViewById(rootView, id);
            if (boardingPassRegisteredText == null) {
                break missingId;
            }

            id = R.id.boarding_pass_segment_title;
            TextView boardingPassSegmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (boardingPassSegmentTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new ItemCheckInBoardingPassBinding((ConstraintLayout) rootView,
                    boardingPassDownload, boardingPassRegisteredText, boardingPassSegmentTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks a required ID fail at bind time rather than at
        // the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
