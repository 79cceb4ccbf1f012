/*
 * Binds the item_exchange_segment layout: a ConstraintLayout root plus five required children,
 * among them a MaterialCheckBox, a TextInputLayout and a TextInputEditText. Views come in through
 * inflate, which forwards to bind, or through bind with a root that already exists. bind resolves
 * each id in turn and throws as soon as one is absent, so all the public fields are non-null once
 * construction completes.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.talledor.R;

public final class ItemExchangeSegmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbExchangeSegment;

  @NonNull
  public final TextInputEditText editExchangeDate;

  @NonNull
  public final TextView exchangeSegmentDate;

  @NonNull
  public final TextView exchangeSegmentName;

  @NonNull
  public final TextInputLayout inputExchangeDate;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private ItemExchangeSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbExchangeSegment, @NonNull TextInputEditText editExchangeDate,
      @NonNull TextView exchangeSegmentDate, @NonNull TextView exchangeSegmentName,
      @NonNull TextInputLayout inputExchangeDate) {
    this.rootView = rootView;
    this.cbExchangeSegment = cbExchangeSegment;
    this.editExchangeDate = editExchangeDate;
    this.exchangeSegmentDate = exchangeSegmentDate;
    this.exchangeSegmentName = exchangeSegmentName;
    this.inputExchangeDate = inputExchangeDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exchange_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeSegmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cb_exchangeSegment;
      MaterialCheckBox cbExchangeSegment = ViewBindings.findChildViewById(rootView, id);
      if (cbExchangeSegment == null) {
        break missingId;
      }

      // editExchangeDate and inputExchangeDate are resolved separately by id, and bind does not
      // check that the edit field sits inside the input layout.
      id = R.id.edit_exchangeDate;
      TextInputEditText editExchangeDate = ViewBindings.findChildViewById(rootView, id);
      if (editExchangeDate == null) {
        break missingId;
      }

      id = R.id.exchange_segment_date;
      TextView exchangeSegmentDate = ViewBindings.findChildViewById(rootView, id);
      if (exchangeSegmentDate == null) {
        break missingId;
      }

      id = R.id.exchange_segment_name;
      TextView exchangeSegmentName = ViewBindings.findChildViewById(rootView, id);
      if (exchangeSegmentName == null) {
        break missingId;
      }

      id = R.id.input_exchangeDate;
      TextInputLayout inputExchangeDate = ViewBindings.findChildViewById(rootView, id);
      if (inputExchangeDate == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout. Any other view class passed to
      // bind throws ClassCastException here, even when all five children were found.
      return new ItemExchangeSegmentBinding((ConstraintLayout) rootView, cbExchangeSegment,
          editExchangeDate, exchangeSegmentDate, exchangeSegmentName, inputExchangeDate);
    }
    // Example: with the check box missing, the first break fires while id is still
    // R.id.cb_exchangeSegment, so the exception names that id and the other four are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
