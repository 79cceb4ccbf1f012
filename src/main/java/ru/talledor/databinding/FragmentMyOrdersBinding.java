/*
 * Wraps the fragment_my_orders layout, a NestedScrollView root holding a content container, a
 * list, a progress bar, a no-orders container with an image and a text, and a LinearLayout used as
 * the search-order view. inflate builds the tree from the layout resource and hands its root to
 * bind. bind looks up seven views by ID in the alphabetical order of their field names and throws
 * on the first one missing. The root is held twice, once privately for getRoot and once as the
 * public rootView field.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView noOrderImage;

  @NonNull
  public final TextView noOrderText;

  @NonNull
  public final LinearLayout noOrdersContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not found by ID: bind casts the root itself, so this field cannot be reported missing and is
   * the same object getRoot() returns.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvMyOrders;

  @NonNull
  public final LinearLayout searchOrderButton;

  private FragmentMyOrdersBinding(@NonNull NestedScrollView rootView_,
      @NonNull LinearLayout contentContainer, @NonNull ImageView noOrderImage,
      @NonNull TextView noOrderText, @NonNull LinearLayout noOrdersContainer,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvMyOrders, @NonNull LinearLayout searchOrderButton) {
    this.rootView_ = rootView_;
    this.contentContainer = contentContainer;
    this.noOrderImage = noOrderImage;
    this.noOrderText = noOrderText;
    this.noOrdersContainer = noOrdersContainer;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.rvMyOrders = rvMyOrders;
    this.searchOrderButton = searchOrderButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other layouts, the inflater does not attach, so it returns the new root for bind;
    // passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.no_order_image;
      ImageView noOrderImage = ViewBindings.findChildViewById(rootView, id);
      if (noOrderImage == null) {
        break missingId;
      }

      id = R.id.no_order_text;
      TextView noOrderText = ViewBindings.findChildViewById(rootView, id);
      if (noOrderText == null) {
        break missingId;
      }

      id = R.id.no_orders_container;
      LinearLayout noOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Named rootView1 because the parameter already uses the name rootView; the cast throws a
      // ClassCastException if the root is not a NestedScrollView.
      NestedScrollView rootView1 = (NestedScrollView) rootView;

      id = R.id.rv_my_orders;
      RecyclerView rvMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOrders == null) {
        break missingId;
      }

      id = R.id.search_order_button;
      LinearLayout searchOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOrderButton == null) {
        break missingId;
      }

      // The same root is passed twice: first as rootView_ and again, as rootView1, in the rootView
      // slot.
      return new FragmentMyOrdersBinding((NestedScrollView) rootView, contentContainer, noOrderImage,
          noOrderText, noOrdersContainer, progressBar, rootView1, rvMyOrders, searchOrderButton);
    }
    // Reached only through a break, with id holding the first of the seven IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
