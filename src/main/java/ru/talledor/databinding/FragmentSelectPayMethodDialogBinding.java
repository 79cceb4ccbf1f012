/*
 * Binds the fragment_select_pay_method_dialog layout, whose ConstraintLayout root holds cancel and
 * pay buttons, a title, a guideline, a nested container, and a radio group with three
 * payment-option radio buttons. inflate delegates to bind, which looks the children up in a fixed
 * order and stops at the first one that is missing. Callers read the public final fields directly;
 * nothing here tracks which radio button is checked or reacts to clicks.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class FragmentSelectPayMethodDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonPay;

  /**
   * A second ConstraintLayout below the root, distinct from rootView; callers must not confuse it
   * with getRoot().
   */
  @NonNull
  public final ConstraintLayout cardHolder;

  /**
   * Kept as a Guideline, so bind only succeeds if the view with id line_1 is that type or a
   * subclass.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final RadioButton payMethodCardView;

  @NonNull
  public final RadioButton payMethodSberpayView;

  @NonNull
  public final RadioButton payMethodSbpView;

  /**
   * Holds the group object; the three RadioButton fields are looked up separately by their own
   * ids, not taken from the group's children.
   */
  @NonNull
  public final RadioGroup payMethodsRadioGroup;

  @NonNull
  public final TextView payTitle;

  /**
   * Private; only bind, after all nine lookups succeed, supplies the arguments, in the same order
   * as the fields.
   */
  private FragmentSelectPayMethodDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonPay,
      @NonNull ConstraintLayout cardHolder, @NonNull Guideline line1,
      @NonNull RadioButton payMethodCardView, @NonNull RadioButton payMethodSberpayView,
      @NonNull RadioButton payMethodSbpView, @NonNull RadioGroup payMethodsRadioGroup,
      @NonNull TextView payTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonPay = buttonPay;
    this.cardHolder = cardHolder;
    this.line1 = line1;
    this.payMethodCardView = payMethodCardView;
    this.payMethodSberpayView = payMethodSberpayView;
    this.payMethodSbpView = payMethodSbpView;
    this.payMethodsRadioGroup = payMethodsRadioGroup;
    this.payTitle = payTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the inflated root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPayMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView can be called separately. This means
    // attachToParent true also requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_select_pay_method_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPayMethodDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so the break path can name the exact view that was
    // not found. Lookups run in field order, so the first missing id in that order is reported
    // even if several are missing.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.card_holder;
      ConstraintLayout cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.line_1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.pay_method_card_view;
      RadioButton payMethodCardView = ViewBindings.findChildViewById(rootView, id);
      if (payMethodCardView == null) {
        break missingId;
      }

      id = R.id.pay_method_sberpay_view;
      RadioButton payMethodSberpayView = ViewBindings.findChildViewById(rootView, id);
      if (payMethodSberpayView == null) {
        break missingId;
      }

      id = R.id.pay_method_sbp_view;
      RadioButton payMethodSbpView = ViewBindings.findChildViewById(rootView, id);
      if (payMethodSbpView == null) {
        break missingId;
      }

      id = R.id.pay_methods_radio_group;
      RadioGroup payMethodsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (payMethodsRadioGroup == null) {
        break missingId;
      }

      id = R.id.payTitle;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast assumes the layout root is
      // a ConstraintLayout.
      return new FragmentSelectPayMethodDialogBinding((ConstraintLayout) rootView, buttonCancel,
          buttonPay, cardHolder, line1, payMethodCardView, payMethodSberpayView, payMethodSbpView,
          payMethodsRadioGroup, payTitle);
    }
    // Turns the failing numeric id back into its resource name through the root's Resources,
    // giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
