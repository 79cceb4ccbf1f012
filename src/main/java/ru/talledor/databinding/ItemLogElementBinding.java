/*
 * Binds the log-element item layout. inflate builds the tree from R.layout.item_log_element, and
 * bind locates the endpointName and eventDate TextViews below the root and keeps them with the
 * root ConstraintLayout. A binding is returned only when both views are found; otherwise an
 * exception names the one that is missing.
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

public final class ItemLogElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endpointName;

  @NonNull
  public final TextView eventDate;

  private ItemLogElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endpointName, @NonNull TextView eventDate) {
    this.rootView = rootView;
    this.endpointName = endpointName;
    this.eventDate = eventDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_log_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogElementBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.endpointName;
      TextView endpointName = ViewBindings.findChildViewById(rootView, id);
      // A null here leaves the labeled block early with id still holding R.id.endpointName, so the
      // message below names that view.
      if (endpointName == null) {
        break missingId;
      }

      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      return new ItemLogElementBinding((ConstraintLayout) rootView, endpointName, eventDate);
    }
    // getResourceName gives the full "package:id/name" form, so a missing date view yields a
    // message ending in ":id/eventDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
