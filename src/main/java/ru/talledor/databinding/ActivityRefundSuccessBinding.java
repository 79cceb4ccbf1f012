/*
 * Binds the activity_refund_success layout, a LinearLayout root with a button, an icon, two inner
 * LinearLayouts and two text views, to typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the six ids in order and builds the binding only when all
 * are found; otherwise it throws naming the first missing one.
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

public final class ActivityRefundSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills both this and the public rootView field with the same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button buttonOkRefund;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutOrderNumber;

  /**
   * Same view as root, exposed publicly; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewRefundFinal;

  @NonNull
  public final TextView textViewSuccessPayment;

  /**
   * Private and called only from bind, once every lookup has returned a view.
   */
  private ActivityRefundSuccessBinding(@NonNull LinearLayout root,
      @NonNull Button buttonOkRefund, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayout layoutFooter, @NonNull LinearLayout layoutOrderNumber,
      @NonNull LinearLayout rootView, @NonNull TextView textViewRefundFinal,
      @NonNull TextView textViewSuccessPayment) {
    this.root = root;
    this.buttonOkRefund = buttonOkRefund;
    this.imageViewIcon = imageViewIcon;
    this.layoutFooter = layoutFooter;
    this.layoutOrderNumber = layoutOrderNumber;
    this.rootView = rootView;
    this.textViewRefundFinal = textViewRefundFinal;
    this.textViewSuccessPayment = textViewSuccessPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRefundSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is manual, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_refund_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundSuccessBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // For example, if layout_order_number is missing, the button, icon and footer lookups have
    // already succeeded, id holds R.id.layout_order_number, and the two text view lookups are
    // skipped.
    missingId: {
      id = R.id.button_ok_refund;
      Button buttonOkRefund = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkRefund == null) {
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

      // The cast happens before the two text view lookups, so a root that is not a LinearLayout
      // throws ClassCastException even if those ids exist.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.text_view_refund_final;
      TextView textViewRefundFinal = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundFinal == null) {
        break missingId;
      }

      id = R.id.text_view_success_payment;
      TextView textViewSuccessPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuccessPayment == null) {
        break missingId;
      }

      // rootView is cast again here while rootView2 holds the earlier cast, so root and the public
      // rootView field end up the same object.
      return new ActivityRefundSuccessBinding((LinearLayout) rootView, buttonOkRefund, imageViewIcon,
          layoutFooter, layoutOrderNumber, rootView2, textViewRefundFinal, textViewSuccessPayment);
    }
    // Only a break reaches this, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
