/*
 * Binds the views of the fragment_choose_seat layout to typed fields, so callers reach the seat
 * rules text, the tab strip, the content container, the first child and the two lists without
 * repeated lookups. Callers either use inflate, which creates the layout and hands it to bind, or
 * call bind on a view tree that already exists. bind looks up each required child and fails at
 * once if any is absent, so a returned binding always has every field set. The object holds only
 * view references and keeps no other state.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.talledor.R;

public final class FragmentChooseSeatBinding implements ViewBinding {
    public final TextView chooseSeatRules;
    public final TabLayout chooseSeatTabLayout;
    public final ConstraintLayout content;
    public final LinearLayout firstChild;
    /**
     * bind passes the same NestedScrollView for both rootView_ and rootView, so getRoot and the
     * public field refer to one object.
     */
    private final NestedScrollView rootView_;
    public final NestedScrollView rootView;
    public final RecyclerView rvChooseSeatPassengers;
    public final RecyclerView rvChooseSeatSeatLines;

    /**
     * Private, so instances come only from bind, and only after every required child has been
     * found.
     */
    private FragmentChooseSeatBinding(NestedScrollView rootView_, TextView chooseSeatRules, TabLayout chooseSeatTabLayout, ConstraintLayout content, LinearLayout firstChild, NestedScrollView nestedScrollView, RecyclerView rvChooseSeatPassengers, RecyclerView rvChooseSeatSeatLines) {
        this.rootView_ = rootView_;
        this.chooseSeatRules = chooseSeatRules;
        this.chooseSeatTabLayout = chooseSeatTabLayout;
        this.content = content;
        this.firstChild = firstChild;
        this.rootView = nestedScrollView;
        this.rvChooseSeatPassengers = rvChooseSeatPassengers;
        this.rvChooseSeatSeatLines = rvChooseSeatSeatLines;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView_;
    }

    public static FragmentChooseSeatBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated with no parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    public static FragmentChooseSeatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching and then calls addView itself. This way root
        // is the inflated layout and not the parent, which is what bind needs. Passing true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_choose_seat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChooseSeatBinding bind(View rootView) {
        int id;
        // Children are looked up in a fixed order, and the first one not found ends the search.
        // For example, if both content and first_child are missing, only content is named in the
        // exception.
        TextView chooseSeatRules = (TextView) ViewBindings.findChildViewById(rootView, R.id.choose_seat_rules);
        if (chooseSeatRules != null) {
            TabLayout chooseSeatTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.choose_seat_tab_layout);
            if (chooseSeatTabLayout != null) {
                ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);
                if (content != null) {
                    LinearLayout firstChild = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.first_child);
                    if (firstChild != null) {
                        // The root itself is cast rather than searched for. A root that is not a
                        // NestedScrollView throws ClassCastException instead of the missing-view
                        // error.
                        NestedScrollView nestedScrollView = (NestedScrollView) rootView;
                        RecyclerView rvChooseSeatPassengers = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_choose_seat_passengers);
                        if (rvChooseSeatPassengers != null) {
                            RecyclerView rvChooseSeatSeatLines = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_choose_seat_seat_lines);
                            if (rvChooseSeatSeatLines != null) {
                                return new FragmentChooseSeatBinding(nestedScrollView, chooseSeatRules, chooseSeatTabLayout, content, firstChild, nestedScrollView, rvChooseSeatPassengers, rvChooseSeatSeatLines);
                            }
                            id = R.id.rv_choose_seat_seat_lines;
                        } else {
                            id = R.id.rv_choose_seat_passengers;
                        }
                    } else {
                        id = R.id.first_child;
                    }
                } else {
                    id = R.id.content;
                }
            } else {
                id = R.id.choose_seat_tab_layout;
            }
        } else {
            id = R.id.choose_seat_rules;
        }
        // getResourceName turns the int ID into its readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
