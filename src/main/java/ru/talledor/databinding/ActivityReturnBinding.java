/*
 * Gives typed access to the views of the activity_return layout: a start-refund button, three
 * check boxes with their wrapper layouts and description texts, contact and rules texts, and a
 * passenger list. Callers either call inflate, which inflates the layout and passes its root to
 * bind, or call bind directly on a tree that is already inflated. bind looks up all eighteen child
 * views by id in a fixed order and builds the object only when every one is found. The first
 * absent id stops the search and is reported as a NullPointerException. The resulting object holds
 * only view references and keeps no other state.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityReturnBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout that getRoot returns. It is the view passed to bind, not the
   * NestedScrollView held in the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button buttonStartRefund;

  @NonNull
  public final TextView exchangePassengersTitle;

  @NonNull
  public final TextView exchangeSegmentsTitle;

  @NonNull
  public final AppCompatCheckBox forcedReturnCheckbox;

  @NonNull
  public final ConstraintLayout forcedReturnWrapper;

  @NonNull
  public final TextView involuntaryReturnDesc;

  @NonNull
  public final TextView returnConfirmHint;

  @NonNull
  public final TextView returnContactInfo;

  @NonNull
  public final ConstraintLayout returnContactWrapper;

  @NonNull
  public final TextView returnRulesTitle;

  /**
   * The scroll container found under the root by the id rootView. Despite its name it sits inside
   * rootLayout, so getRoot never returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatCheckBox rulesReturnCheckbox;

  @NonNull
  public final ConstraintLayout rulesReturnWrapper;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final RecyclerView rvReturnPassengers;

  @NonNull
  public final AppCompatCheckBox voluntaryReturnCheckbox;

  @NonNull
  public final TextView voluntaryReturnDesc;

  @NonNull
  public final ConstraintLayout voluntaryWrapper;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityReturnBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button buttonStartRefund, @NonNull TextView exchangePassengersTitle,
      @NonNull TextView exchangeSegmentsTitle, @NonNull AppCompatCheckBox forcedReturnCheckbox,
      @NonNull ConstraintLayout forcedReturnWrapper, @NonNull TextView involuntaryReturnDesc,
      @NonNull TextView returnConfirmHint, @NonNull TextView returnContactInfo,
      @NonNull ConstraintLayout returnContactWrapper, @NonNull TextView returnRulesTitle,
      @NonNull NestedScrollView rootView, @NonNull AppCompatCheckBox rulesReturnCheckbox,
      @NonNull ConstraintLayout rulesReturnWrapper, @NonNull TextView rulesText,
      @NonNull RecyclerView rvReturnPassengers, @NonNull AppCompatCheckBox voluntaryReturnCheckbox,
      @NonNull TextView voluntaryReturnDesc, @NonNull ConstraintLayout voluntaryWrapper) {
    this.rootLayout = rootLayout;
    this.buttonStartRefund = buttonStartRefund;
    this.exchangePassengersTitle = exchangePassengersTitle;
    this.exchangeSegmentsTitle = exchangeSegmentsTitle;
    this.forcedReturnCheckbox = forcedReturnCheckbox;
    this.forcedReturnWrapper = forcedReturnWrapper;
    this.involuntaryReturnDesc = involuntaryReturnDesc;
    this.returnConfirmHint = returnConfirmHint;
    this.returnContactInfo = returnContactInfo;
    this.returnContactWrapper = returnContactWrapper;
    this.returnRulesTitle = returnRulesTitle;
    this.rootView = rootView;
    this.rulesReturnCheckbox = rulesReturnCheckbox;
    this.rulesReturnWrapper = rulesReturnWrapper;
    this.rulesText = rulesText;
    this.rvReturnPassengers = rvReturnPassengers;
    this.voluntaryReturnCheckbox = voluntaryReturnCheckbox;
    this.voluntaryReturnDesc = voluntaryReturnDesc;
    this.voluntaryWrapper = voluntaryWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters that fit it. Attachment stays
    // false and is done by hand below, because inflating with attachment would return the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_return, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so breaking out leaves id naming the first
    // view that was not found, and later ids are never checked. For example, if rules_text is
    // absent, the thirteen lookups before it succeed, the four after it are skipped, and id holds
    // R.id.rules_text.
    missingId: {
      id = R.id.buttonStartRefund;
      Button buttonStartRefund = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartRefund == null) {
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

      id = R.id.forcedReturnCheckbox;
      AppCompatCheckBox forcedReturnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (forcedReturnCheckbox == null) {
        break missingId;
      }

      id = R.id.forced_return_wrapper;
      ConstraintLayout forcedReturnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (forcedReturnWrapper == null) {
        break missingId;
      }

      id = R.id.involuntaryReturnDesc;
      TextView involuntaryReturnDesc = ViewBindings.findChildViewById(rootView, id);
      if (involuntaryReturnDesc == null) {
        break missingId;
      }

      id = R.id.return_confirm_hint;
      TextView returnConfirmHint = ViewBindings.findChildViewById(rootView, id);
      if (returnConfirmHint == null) {
        break missingId;
      }

      id = R.id.return_contact_info;
      TextView returnContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (returnContactInfo == null) {
        break missingId;
      }

      id = R.id.return_contact_wrapper;
      ConstraintLayout returnContactWrapper = ViewBindings.findChildViewById(rootView, id);
      if (returnContactWrapper == null) {
        break missingId;
      }

      id = R.id.return_rules_title;
      TextView returnRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnRulesTitle == null) {
        break missingId;
      }

      // The local is named rootView2 because the parameter already uses the name rootView. The
      // search runs under the parameter and finds the inner NestedScrollView.
      id = R.id.rootView;
      NestedScrollView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.rulesReturnCheckbox;
      AppCompatCheckBox rulesReturnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rulesReturnCheckbox == null) {
        break missingId;
      }

      id = R.id.rules_return_wrapper;
      ConstraintLayout rulesReturnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rulesReturnWrapper == null) {
        break missingId;
      }

      id = R.id.rules_text;
      TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      id = R.id.rvReturnPassengers;
      RecyclerView rvReturnPassengers = ViewBindings.findChildViewById(rootView, id);
      if (rvReturnPassengers == null) {
        break missingId;
      }

      id = R.id.voluntaryReturnCheckbox;
      AppCompatCheckBox voluntaryReturnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (voluntaryReturnCheckbox == null) {
        break missingId;
      }

      id = R.id.voluntaryReturnDesc;
      TextView voluntaryReturnDesc = ViewBindings.findChildViewById(rootView, id);
      if (voluntaryReturnDesc == null) {
        break missingId;
      }

      id = R.id.voluntary_wrapper;
      ConstraintLayout voluntaryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (voluntaryWrapper == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all eighteen lookups succeed.
      return new ActivityReturnBinding((ConstraintLayout) rootView, buttonStartRefund,
          exchangePassengersTitle, exchangeSegmentsTitle, forcedReturnCheckbox, forcedReturnWrapper,
          involuntaryReturnDesc, returnConfirmHint, returnContactInfo, returnContactWrapper,
          returnRulesTitle, rootView2, rulesReturnCheckbox, rulesReturnWrapper, rulesText,
          rvReturnPassengers, voluntaryReturnCheckbox, voluntaryReturnDesc, voluntaryWrapper);
    }
    // getResourceName gives the full name, so a missing rules_text yields "Missing required view
    // with ID: ru.talledor:id/rules_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
