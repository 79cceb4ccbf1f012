/*
 * Wraps the fragment_result layout as one object that holds its ConstraintLayout root, a TextView
 * and a RecyclerView. Both inflate overloads end in bind, and bind does every child lookup. If any
 * required child is absent, the whole bind fails, so a returned instance never has a null field.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView citiesInfoView;

  @NonNull
  public final RecyclerView searchListView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView citiesInfoView, @NonNull RecyclerView searchListView) {
    this.rootView = rootView;
    this.citiesInfoView = citiesInfoView;
    this.searchListView = searchListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters. It is then added to the parent only when asked. Passing attachToParent true with a
   * null parent fails at addView, so a parent is required in that case.
   */
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. For
    // example, if cities_info_view is found but search_list_view is not, the message names
    // search_list_view.
    missingId: {
      id = R.id.cities_info_view;
      TextView citiesInfoView = ViewBindings.findChildViewById(rootView, id);
      if (citiesInfoView == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      RecyclerView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentResultBinding((ConstraintLayout) rootView, citiesInfoView,
          searchListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
