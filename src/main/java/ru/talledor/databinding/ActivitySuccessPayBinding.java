/*
 * Exposes the activity_success_pay layout as typed fields. inflate creates the tree, bind checks
 * each child id in order and passes the results to the private constructor, and getRoot returns
 * the outer LinearLayout. The root is stored twice, as the private rootLayout returned by getRoot
 * and as the public rootView field, both the same LinearLayout object. A failed lookup stops bind
 * with a NullPointerException naming the missing id, so no partly filled binding is returned.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivitySuccessPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutOrderNumber;

  /**
   * Public handle on the layout root, the same instance getRoot returns; bind fills it from the
   * cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewInfoAboutTicket;

  @NonNull
  public final TextView textViewOrderId;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewSuccessPayment;

  private ActivitySuccessPayBinding(@NonNull LinearLayout rootLayout, @NonNull Button buttonOk,
      @NonNull ImageView imageViewIcon, @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout layoutOrderNumber, @NonNull LinearLayout rootView,
      @NonNull TextView textViewInfoAboutTicket, @NonNull TextView textViewOrderId,
      @NonNull TextView textViewPrice, @NonNull TextView textViewSuccessPayment) {
    this.rootLayout = rootLayout;
    this.buttonOk = buttonOk;
    this.imageViewIcon = imageViewIcon;
    this.layoutFooter = layoutFooter;
    this.layoutOrderNumber = layoutOrderNumber;
    this.rootView = rootView;
    this.textViewInfoAboutTicket = textViewInfoAboutTicket;
    this.textViewOrderId = textViewOrderId;
    this.textViewPrice = textViewPrice;
    this.textViewSuccessPayment = textViewSuccessPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySuccessPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and stays detached; the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: a non-null parent only shapes the layout params,
    // and addView below attaches when asked. attachToParent true requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_success_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessPayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // First check; if buttonOk is absent, no other id is looked at and the message names this
      // one.
      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_order_number;
      LinearLayout layoutOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNumber == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for, so no id is needed for it; a root
      // that is not a LinearLayout throws ClassCastException before the four text views below are
      // checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.text_view_info_about_ticket;
      TextView textViewInfoAboutTicket = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoAboutTicket == null) {
        break missingId;
      }

      id = R.id.text_view_order_id;
      TextView textViewOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderId == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_success_payment;
      TextView textViewSuccessPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuccessPayment == null) {
        break missingId;
      }

      // The root is passed twice: once as rootLayout through this cast and once as rootView
      // through rootView1, which is the same object.
      return new ActivitySuccessPayBinding((LinearLayout) rootView, buttonOk, imageViewIcon,
          layoutFooter, layoutOrderNumber, rootView1, textViewInfoAboutTicket, textViewOrderId,
          textViewPrice, textViewSuccessPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // ru.talledor:id/buttonOk".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
