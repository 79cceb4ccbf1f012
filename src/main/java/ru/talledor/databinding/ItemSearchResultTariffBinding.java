/*
 * Binds the item_search_result_tariff layout, holding three text views under a ConstraintLayout
 * root. The inflate overloads create the view tree and always finish through bind. bind resolves
 * each text view by id and constructs the binding only when all three exist. The first missing one
 * is reported by resource name in a NullPointerException.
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

public final class ItemSearchResultTariffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tariffCostView;

  @NonNull
  public final TextView tariffFareRules;

  @NonNull
  public final TextView tariffNameView;

  private ItemSearchResultTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tariffCostView, @NonNull TextView tariffFareRules,
      @NonNull TextView tariffNameView) {
    this.rootView = rootView;
    this.tariffCostView = tariffCostView;
    this.tariffFareRules = tariffFareRules;
    this.tariffNameView = tariffNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the inflater returns the item's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_search_result_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultTariffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks cost, fare-rules and name views in that order. If tariff_cost_view is missing, none
    // of the others are looked up and the message names tariff_cost_view.
    missingId: {
      id = R.id.tariff_cost_view;
      TextView tariffCostView = ViewBindings.findChildViewById(rootView, id);
      if (tariffCostView == null) {
        break missingId;
      }

      id = R.id.tariff_fare_rules;
      TextView tariffFareRules = ViewBindings.findChildViewById(rootView, id);
      if (tariffFareRules == null) {
        break missingId;
      }

      id = R.id.tariff_name_view;
      TextView tariffNameView = ViewBindings.findChildViewById(rootView, id);
      if (tariffNameView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemSearchResultTariffBinding((ConstraintLayout) rootView, tariffCostView,
          tariffFareRules, tariffNameView);
    }
    // The message carries only one id, the one whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
