/*
 * Binds the fragment_tariff_advice_dialog_item layout, whose root is itself the only bound view, a
 * TextView. inflate leads to bind, which does no child lookups; it only checks for null and casts
 * the root. This means getRoot() and the text field are the same object.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talledor.R;

public final class FragmentTariffAdviceDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private FragmentTariffAdviceDialogItemBinding(@NonNull TextView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTariffAdviceDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffAdviceDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tariff_advice_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTariffAdviceDialogItemBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null argument fails with a message naming rootView rather than at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView text = (TextView) rootView;

    // Both constructor arguments are the same instance, so changes through text are changes to
    // getRoot().
    return new FragmentTariffAdviceDialogItemBinding((TextView) rootView, text);
  }
}
