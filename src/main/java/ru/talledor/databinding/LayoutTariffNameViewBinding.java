/*
 * Wraps the tariff-name layout, whose only required child is the TextView under
 * R.id.tariffNameView. inflate builds the tree and passes its root to bind. bind either returns a
 * binding or throws a NullPointerException that names the missing ID.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class LayoutTariffNameViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tariffNameView;

  private LayoutTariffNameViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tariffNameView) {
    this.rootView = rootView;
    this.tariffNameView = tariffNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTariffNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTariffNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams for the root.
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_tariff_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTariffNameViewBinding bind(@NonNull View rootView) {
    // The looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Only children of the root are searched, so the root itself cannot be matched here.
      id = R.id.tariffNameView;
      TextView tariffNameView = ViewBindings.findChildViewById(rootView, id);
      if (tariffNameView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException even after the
      // lookup has succeeded.
      return new LayoutTariffNameViewBinding((LinearLayout) rootView, tariffNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
