/*
 * Wraps a view tree whose root is a RelativeLayout and exposes two TextView descendants as final
 * fields. Either inflate method leads to bind. bind looks both ids up in order, casts the root and
 * builds the binding, or throws NullPointerException naming the first id not found.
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

public final class ItemTabResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView resultTabItemDay;

  @NonNull
  public final TextView resultTabItemPrice;

  private ItemTabResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView resultTabItemDay, @NonNull TextView resultTabItemPrice) {
    this.rootView = rootView;
    this.resultTabItemDay = resultTabItemDay;
    this.resultTabItemPrice = resultTabItemPrice;
  }

  /**
   * Returns the narrower RelativeLayout type, which the View-returning getRoot of ViewBinding
   * allows, so callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView follows only if attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.resultTabItemDay;
      TextView resultTabItemDay = ViewBindings.findChildViewById(rootView, id);
      if (resultTabItemDay == null) {
        break missingId;
      }

      // Reached only once resultTabItemDay is found, so with both TextViews absent the message
      // names resultTabItemDay alone.
      id = R.id.resultTabItemPrice;
      TextView resultTabItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (resultTabItemPrice == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even though both
      // lookups passed.
      return new ItemTabResultBinding((RelativeLayout) rootView, resultTabItemDay,
          resultTabItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
