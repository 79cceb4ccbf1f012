/*
 * Binds the views of the fragment_critical_error_alert layout, a close button, a description, an
 * icon and a title under a ConstraintLayout root, to typed fields. inflate creates the layout and
 * passes it to bind. bind checks that every child is present before building the binding, so no
 * field of a returned instance is null.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class FragmentCriticalErrorAlertBinding implements ViewBinding {
    public final Button alreadyPayedClose;
    public final TextView passResetConfirmDesc;
    public final ImageView passResetConfirmIcon;
    public final TextView passResetConfirmTitle;
    /**
     * Kept private and exposed only through getRoot, unlike the child views, which are public
     * fields.
     */
    private final ConstraintLayout rootView;

    private FragmentCriticalErrorAlertBinding(ConstraintLayout rootView, Button alreadyPayedClose, TextView passResetConfirmDesc, ImageView passResetConfirmIcon, TextView passResetConfirmTitle) {
        this.rootView = rootView;
        this.alreadyPayedClose = alreadyPayedClose;
        this.passResetConfirmDesc = passResetConfirmDesc;
        this.passResetConfirmIcon = passResetConfirmIcon;
        this.passResetConfirmTitle = passResetConfirmTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCriticalErrorAlertBinding inflate(LayoutInflater inflater) {
        // Leaves the inflated view detached; the caller attaches it.
        return inflate(inflater, null, false);
    }

    public static FragmentCriticalErrorAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view manually, so bind receives the layout root
        // and not the parent. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_critical_error_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCriticalErrorAlertBinding bind(View rootView) {
        int id;
        // Children are checked in a fixed order: close button, description, icon, then title. Only
        // the first missing one is reported, even if later ones are missing too.
        Button alreadyPayedClose = (Button) ViewBindings.findChildViewById(rootView, R.id.already_payed_close);
        if (alreadyPayedClose != null) {
            TextView passResetConfirmDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.pass_reset_confirm_desc);
            if (passResetConfirmDesc != null) {
                ImageView passResetConfirmIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pass_reset_confirm_icon);
                if (passResetConfirmIcon != null) {
                    TextView passResetConfirmTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.pass_reset_confirm_title);
                    if (passResetConfirmTitle != null) {
                        // Casting rather than looking up the root means a root of another type
                        // throws ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        return new FragmentCriticalErrorAlertBinding(constraintLayout, alreadyPayedClose, passResetConfirmDesc, passResetConfirmIcon, passResetConfirmTitle);
                    }
                    id = R.id.pass_reset_confirm_title;
                } else {
                    id = R.id.pass_reset_confirm_icon;
                }
            } else {
                id = R.id.pass_reset_confirm_desc;
            }
        } else {
            id = R.id.already_payed_close;
        }
        // The numeric ID is resolved to its resource name so the exception shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
