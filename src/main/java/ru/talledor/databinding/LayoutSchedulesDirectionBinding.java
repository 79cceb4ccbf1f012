/*
 * Gives typed, non-null access to the views of the layout_schedules_direction layout. Callers
 * either inflate the layout through one of the inflate methods or hand an already inflated tree to
 * bind, and both routes end in bind. bind looks up all fourteen child views by ID and only then
 * calls the private constructor. Because every field is final and set exactly once, code holding a
 * returned binding needs no null checks. A layout that lacks any expected view fails when bind
 * runs, not later when the view is used.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.talledor.R;

public final class LayoutSchedulesDirectionBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which ViewBinding requires. bind casts the
     * passed view to ConstraintLayout, so the layout's top element must be one or a
     * ClassCastException follows.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TabLayout resultTabs;

    @NonNull
    public final TextView segmentName;

    @NonNull
    public final RecyclerView segmentsRv;

    @NonNull
    public final ConstraintLayout tabsWrapper;

    @NonNull
    public final RecyclerView timeRv;

    /**
     * weekday1 to weekday7 are seven separate text views, each found by its own ID lookup from the
     * root; none is read from the weekdays container's children.
     */
    @NonNull
    public final TextView weekday1;

    @NonNull
    public final TextView weekday2;

    @NonNull
    public final TextView weekday3;

    @NonNull
    public final TextView weekday4;

    @NonNull
    public final TextView weekday5;

    @NonNull
    public final TextView weekday6;

    @NonNull
    public final TextView weekday7;

    @NonNull
    public final LinearLayout weekdays;

    /**
     * Private so that bind is the only way to create an instance, which means every argument has
     * come from a successful lookup.
     */
    private LayoutSchedulesDirectionBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull TabLayout resultTabs, @NonNull TextView segmentName,
            @NonNull RecyclerView segmentsRv, @NonNull ConstraintLayout tabsWrapper,
            @NonNull RecyclerView timeRv, @NonNull TextView weekday1, @NonNull TextView weekday2,
            @NonNull TextView weekday3, @NonNull TextView weekday4, @NonNull TextView weekday5,
            @NonNull TextView weekday6, @NonNull TextView weekday7,
            @NonNull LinearLayout weekdays) {
        this.rootView = rootView;
        this.line = line;
        this.resultTabs = resultTabs;
        this.segmentName = segmentName;
        this.segmentsRv = segmentsRv;
        this.tabsWrapper = tabsWrapper;
        this.timeRv = timeRv;
        this.weekday1 = weekday1;
        this.weekday2 = weekday2;
        this.weekday3 = weekday3;
        this.weekday4 = weekday4;
        this.weekday5 = weekday5;
        this.weekday6 = weekday6;
        this.weekday7 = weekday7;
        this.weekdays = weekdays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSchedulesDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflated root no parent-generated layout params, and false keeps
        // it detached, so the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSchedulesDirectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are generated for it, but the attach
        // flag is always false. With true, inflate would return the parent rather than the new
        // root, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.layout_schedules_direction, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSchedulesDirectionBinding bind(@NonNull View rootView) {
        // Always holds the ID of the most recent lookup, so after a break it names the view that
        // was not found.
        int id;
        // The labeled block sends every failed lookup to the single error path after it. The
        // block's last statement returns, so code after the block runs only after a break.
        missingId: {
            id = R.id.line;
            // A null result means no view with this ID exists beneath rootView.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.result_tabs;
            TabLayout resultTabs = ViewBindings.findChildViewById(rootView, id);
            if (resultTabs == null) {
                break missingId;
            }

            id = R.id.segment_name;
            TextView segmentName = ViewBindings.findChildViewById(rootView, id);
            if (segmentName == null) {
                break missingId;
            }

            id = R.id.segments_rv;
            RecyclerView segmentsRv = ViewBindings.findChildViewById(rootView, id);
            if (segmentsRv == null) {
                break missingId;
            }

            id = R.id.tabs_wrapper;
            ConstraintLayout tabsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (tabsWrapper == null) {
                break missingId;
            }

            id = R.id.time_rv;
            RecyclerView timeRv = ViewBindings.findChildViewById(rootView, id);
            if (timeRv == null) {
                break missingId;
            }

            id = R.id.weekday1;
            TextView weekday1 = ViewBindings.findChildViewById(rootView, id);
            if (weekday1 == null) {
                break missingId;
            }

            id = R.id.weekday2;
            TextView weekday2 = ViewBindings.findChildViewById(rootView, id);
            if (weekday2 == null) {
                break missingId;
            }

            id = R.id.weekday3;
            TextView weekday3 = ViewBindings.findChildViewById(rootView, id);
            if (weekday3 == null) {
                break missingId;
            }

            id = R.id.weekday4;
            TextView weekday4 = ViewBindings.findChildViewById(rootView, id);
            if (weekday4 == null) {
                break missingId;
            }

            id = R.id.weekday5;
            TextView weekday5 = ViewBindings.findChildViewById(rootView, id);
            if (weekday5 == null) {
                break missingId;
            }

            id = R.id.weekday6;
            TextView weekday6 = ViewBindings.findChildViewById(rootView, id);
            if (weekday6 == null) {
                break missingId;
            }

            id = R.id.weekday7;
            TextView weekday7 = ViewBindings.findChildViewById(rootView, id);
            if (weekday7 == null) {
                break missingId;
            }

            id = R.id.weekdays;
            LinearLayout weekdays = ViewBindings.findChildViewById(rootView, id);
            if (weekdays == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. Lookups stop at the first missing
            // view, so if several are absent only the earliest in this order is reported, starting
            // with line.
            return new LayoutSchedulesDirectionBinding((ConstraintLayout) rootView, line, resultTabs, segmentName, segmentsRv, tabsWrapper, timeRv, weekday1, weekday2, weekday3, weekday4, weekday5, weekday6, weekday7, weekdays);
        }
        // Reached only through a break. It turns the numeric ID into its resource name, such as
        // ru.talledor:id/time_rv, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
