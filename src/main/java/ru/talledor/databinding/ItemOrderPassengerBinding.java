/*
 * Binds the layout R.layout.item_order_passenger. inflate builds it and passes the root to bind,
 * which finds four TextViews by id and hands them, with the ConstraintLayout root, to the private
 * constructor.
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

public final class ItemOrderPassengerBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to ConstraintLayout, so a layout with another root
   * type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderPassBirthday;

  @NonNull
  public final TextView orderPassDoc;

  @NonNull
  public final TextView orderPassName;

  @NonNull
  public final TextView orderPassType;

  private ItemOrderPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderPassBirthday, @NonNull TextView orderPassDoc,
      @NonNull TextView orderPassName, @NonNull TextView orderPassType) {
    this.rootView = rootView;
    this.orderPassBirthday = orderPassBirthday;
    this.orderPassDoc = orderPassDoc;
    this.orderPassName = orderPassName;
    this.orderPassType = orderPassType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added with parent.addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.item_order_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all four TextViews are found. Otherwise it throws
   * NullPointerException naming the first id that failed, checking in the order birthday, doc,
   * name, type.
   */
  @NonNull
  public static ItemOrderPassengerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      // Example: if order_pass_doc and order_pass_type are both absent, the break after the doc
      // lookup leaves id at R.id.order_pass_doc, so only that id is named.
      id = R.id.order_pass_birthday;
      TextView orderPassBirthday = ViewBindings.findChildViewById(rootView, id);
      if (orderPassBirthday == null) {
        break missingId;
      }

      id = R.id.order_pass_doc;
      TextView orderPassDoc = ViewBindings.findChildViewById(rootView, id);
      if (orderPassDoc == null) {
        break missingId;
      }

      id = R.id.order_pass_name;
      TextView orderPassName = ViewBindings.findChildViewById(rootView, id);
      if (orderPassName == null) {
        break missingId;
      }

      id = R.id.order_pass_type;
      TextView orderPassType = ViewBindings.findChildViewById(rootView, id);
      if (orderPassType == null) {
        break missingId;
      }

      return new ItemOrderPassengerBinding((ConstraintLayout) rootView, orderPassBirthday,
          orderPassDoc, orderPassName, orderPassType);
    }
    // The numeric id is turned into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
