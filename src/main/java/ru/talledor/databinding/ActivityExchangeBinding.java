/*
 * Binds the views of the activity_exchange layout, whose root is a CoordinatorLayout, to typed
 * final fields. Both inflate overloads end in bind, which finds six descendants by id in order and
 * constructs the binding only when all are present. A missing view ends the lookups with a
 * NullPointerException naming its resource id. The root is kept in the private field rootView_ and
 * returned by getRoot. The public field rootView holds a NestedScrollView found inside that root.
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

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final Button buttonExchangeSearch;

  @NonNull
  public final TextView exchangePassengersTitle;

  @NonNull
  public final TextView exchangeSegmentsTitle;

  /**
   * A descendant found by lookup, not the binding root. bind locates it through a literal int id,
   * so the layout must give the scroll view exactly that id.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvExchangePassengers;

  @NonNull
  public final RecyclerView rvExchangeSegments;

  /**
   * Parameter order mixes the two roots: rootView_ comes first and the scroll view comes fourth,
   * matching the field list.
   */
  private ActivityExchangeBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull Button buttonExchangeSearch, @NonNull TextView exchangePassengersTitle,
      @NonNull TextView exchangeSegmentsTitle, @NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvExchangePassengers, @NonNull RecyclerView rvExchangeSegments) {
    this.rootView_ = rootView_;
    this.buttonExchangeSearch = buttonExchangeSearch;
    this.exchangePassengersTitle = exchangePassengersTitle;
    this.exchangeSegmentsTitle = exchangeSegmentsTitle;
    this.rootView = rootView;
    this.rvExchangePassengers = rvExchangePassengers;
    this.rvExchangeSegments = rvExchangeSegments;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so bind receives the CoordinatorLayout itself rather than the parent that
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Inside bind, the name rootView refers to the parameter, the inflated root, and not to the
    // scroll-view field.
    missingId: {
      id = R.id.button_exchange_search;
      Button buttonExchangeSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchangeSearch == null) {
        break missingId;
      }

      id = R.id.exchange_passengers_title;
      TextView exchangePassengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangePassengersTitle == null) {
        break missingId;
      }

      id = R.id.exchange_segments_title;
      TextView exchangeSegmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (exchangeSegmentsTitle == null) {
        break missingId;
      }

      // Literal id for the inner NestedScrollView. Its result goes into scrollRootView because the
      // parameter already uses the name rootView.
      id = 2131363088;
      NestedScrollView scrollRootView = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootView == null) {
        break missingId;
      }

      id = R.id.rv_exchange_passengers;
      RecyclerView rvExchangePassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangePassengers == null) {
        break missingId;
      }

      id = R.id.rv_exchange_segments;
      RecyclerView rvExchangeSegments = ViewBindings.findChildViewById(rootView, id);
      if (rvExchangeSegments == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. scrollRootView becomes the public rootView
      // field.
      return new ActivityExchangeBinding((CoordinatorLayout) rootView, buttonExchangeSearch,
          exchangePassengersTitle, exchangeSegmentsTitle, scrollRootView, rvExchangePassengers,
          rvExchangeSegments);
    }
    // id still holds the failed lookup's id, resolved here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
