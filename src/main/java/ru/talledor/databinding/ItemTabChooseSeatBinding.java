/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes its single TextView descendant,
 * chooseSeatTabText, as a final field. Both inflate methods end in bind. bind looks that one id
 * up, casts the root, and either builds the binding or throws NullPointerException.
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

public final class ItemTabChooseSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseSeatTabText;

  private ItemTabChooseSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseSeatTabText) {
    this.rootView = rootView;
    this.chooseSeatTabText = chooseSeatTabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabChooseSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabChooseSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside inflate. addView on parent follows only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_tab_choose_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabChooseSeatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.chooseSeatTabText;
      TextView chooseSeatTabText = ViewBindings.findChildViewById(rootView, id);
      if (chooseSeatTabText == null) {
        break missingId;
      }

      // Reaching here means the lookup succeeded. The cast still requires the root itself to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ItemTabChooseSeatBinding((ConstraintLayout) rootView, chooseSeatTabText);
    }
    // The only id that can be reported here is chooseSeatTabText, as
    // "ru.talledor:id/chooseSeatTabText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
