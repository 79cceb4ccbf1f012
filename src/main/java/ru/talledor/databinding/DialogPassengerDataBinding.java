/*
 * Binds the dialog_passenger_data layout, exposing a close ImageView, a title TextView and a
 * RecyclerView for the passenger list alongside the ConstraintLayout root. Creation goes through
 * inflate, which builds the tree and delegates to bind, or straight through bind for an existing
 * tree. bind resolves the children in a fixed order; this class only stores references and sets no
 * adapter, listener or text on them.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class DialogPassengerDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView passengerDataCloseBtn;

  @NonNull
  public final TextView passengerDialogTitle;

  /**
   * Typed as RecyclerView, so the layout's passenger_list_rv must be one; the binding stores it
   * without setting a layout manager or adapter.
   */
  @NonNull
  public final RecyclerView passengerListRv;

  private DialogPassengerDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView passengerDataCloseBtn, @NonNull TextView passengerDialogTitle,
      @NonNull RecyclerView passengerListRv) {
    this.rootView = rootView;
    this.passengerDataCloseBtn = passengerDataCloseBtn;
    this.passengerDialogTitle = passengerDialogTitle;
    this.passengerListRv = passengerListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassengerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassengerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching is done by addView so the returned
    // root, not the parent, is what gets bound. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_passenger_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassengerDataBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.passenger_data_close_btn;
      ImageView passengerDataCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (passengerDataCloseBtn == null) {
        break missingId;
      }

      id = R.id.passenger_dialog_title;
      TextView passengerDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerDialogTitle == null) {
        break missingId;
      }

      id = R.id.passenger_list_rv;
      RecyclerView passengerListRv = ViewBindings.findChildViewById(rootView, id);
      if (passengerListRv == null) {
        break missingId;
      }

      return new DialogPassengerDataBinding((ConstraintLayout) rootView, passengerDataCloseBtn,
          passengerDialogTitle, passengerListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
