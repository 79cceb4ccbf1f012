/*
 * Binds the fragment_register_advice_dialog_list_dialog layout: a ConstraintLayout root with a
 * Button, a plain View and two TextViews. inflate inflates the layout with its root unattached and
 * passes it to bind. bind finds each child by ID and builds the binding, or throws naming the
 * first missing ID.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class FragmentRegisterAdviceDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClose;

  /**
   * Typed as plain View, so a view of any class under the hide ID satisfies the lookup.
   */
  @NonNull
  public final View hide;

  @NonNull
  public final TextView regDesc;

  @NonNull
  public final TextView regTitle;

  private FragmentRegisterAdviceDialogListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonClose, @NonNull View hide, @NonNull TextView regDesc,
      @NonNull TextView regTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.hide = hide;
    this.regDesc = regDesc;
    this.regTitle = regTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterAdviceDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentRegisterAdviceDialogListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_advice_dialog_list_dialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break reports the first failure in this order. For example,
   * if both regDesc and regTitle are missing, id is R.id.regDesc when the block is left, and only
   * regDesc is named. The root must be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentRegisterAdviceDialogListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.hide;
      View hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.regDesc;
      TextView regDesc = ViewBindings.findChildViewById(rootView, id);
      if (regDesc == null) {
        break missingId;
      }

      id = R.id.regTitle;
      TextView regTitle = ViewBindings.findChildViewById(rootView, id);
      if (regTitle == null) {
        break missingId;
      }

      return new FragmentRegisterAdviceDialogListDialogBinding((ConstraintLayout) rootView,
          buttonClose, hide, regDesc, regTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
