/*
 * Binds the activity_choose_exchange layout, whose root is a CoordinatorLayout, to typed fields
 * for an exchange button, two city text views, a nested scroll view and an offers list. inflate
 * creates the layout and passes its root to bind. bind checks the five ids in order and either
 * builds the binding or throws a NullPointerException naming the first missing one. The root is
 * held in rootView_, while the public field named rootView refers to the scroll view found by id.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityChooseExchangeBinding implements ViewBinding {
  /**
   * The trailing underscore keeps the real root apart from the public rootView field, which holds
   * a different view.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final Button buttonExchange;

  @NonNull
  public final TextView exchangeCities;

  @NonNull
  public final TextView exchangeCitiesBack;

  /**
   * A descendant located by id, not the CoordinatorLayout returned by getRoot.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvExchangeOffers;

  private ActivityChooseExchangeBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull Button buttonExchange, @NonNull TextView exchangeCities,
      @NonNull TextView exchangeCitiesBack, @NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvExchangeOffers) {
    this.rootView_ = rootView_;
    this.buttonExchange = buttonExchange;
    this.exchangeCities = exchangeCities;
    this.exchangeCitiesBack = exchangeCitiesBack;
    this.rootView = rootView;
    this.rvExchangeOffers = rvExchangeOffers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChooseExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens separately through
    // addView when requested.
    View root = inflater.inflate(R.layout.activity_choose_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_exchange;
      Button buttonExchange = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchange == null) {
        break missingId;
      }

      id = R.id.exchange_cities;
      TextView exchangeCities = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCities == null) {
        break missingId;
      }

      id = R.id.exchange_cities_back;
      TextView exchangeCitiesBack = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCitiesBack == null) {
        break missingId;
      }

      // This id is written as a numeric literal instead of an R constant; if the lookup fails,
      // getResourceName turns it into whatever name the resource table holds for it.
      id = 2131363088;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rv_exchange_offers;
      RecyclerView rvExchangeOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeOffers == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; another root type fails with
      // ClassCastException after all lookups have passed.
      return new ActivityChooseExchangeBinding((CoordinatorLayout) rootView, buttonExchange,
          exchangeCities, exchangeCitiesBack, scrollView, rvExchangeOffers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
