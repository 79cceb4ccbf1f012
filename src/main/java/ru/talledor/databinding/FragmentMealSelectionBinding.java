/*
 * Wraps the fragment_meal_selection layout, a LinearLayout root with one RecyclerView; inflate
 * builds the tree, and bind finds the list by ID and throws if it is absent.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class FragmentMealSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only view looked up by ID; it is searched for among the root's descendants.
   */
  @NonNull
  public final RecyclerView passengerDirectionList;

  private FragmentMealSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView passengerDirectionList) {
    this.rootView = rootView;
    this.passengerDirectionList = passengerDirectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so it returns the new root rather than parent. Passing
    // true for attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_meal_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.passenger_direction_list;
      RecyclerView passengerDirectionList = ViewBindings.findChildViewById(rootView, id);
      if (passengerDirectionList == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new FragmentMealSelectionBinding((LinearLayout) rootView, passengerDirectionList);
    }
    // id can only hold R.id.passenger_direction_list here, since that is the one lookup that can
    // break the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
