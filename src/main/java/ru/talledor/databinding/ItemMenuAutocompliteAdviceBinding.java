/*
 * Wraps one inflated advice-row layout and exposes its icon and two text views as typed fields, so
 * callers skip repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which resolves every child once and returns a holder. Callers can also call bind directly on a
 * view they already have. The private constructor sets every field once, and getRoot always
 * returns the same ConstraintLayout.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

/**
 * @noinspection ALL
 */
public final class ItemMenuAutocompliteAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adviceIcon;

  @NonNull
  public final TextView menuLoginDesc;

  @NonNull
  public final TextView menuLoginTitle;

  private ItemMenuAutocompliteAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adviceIcon, @NonNull TextView menuLoginDesc,
      @NonNull TextView menuLoginTitle) {
    this.rootView = rootView;
    this.adviceIcon = adviceIcon;
    this.menuLoginDesc = menuLoginDesc;
    this.menuLoginTitle = menuLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuAutocompliteAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuAutocompliteAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching the
    // view yet. Attaching happens separately below, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_menu_autocomplite_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuAutocompliteAdviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if only the title is absent, id still holds R.id.menu_login_title
    // when the exception is built.
    missingId: {
      id = R.id.advice_icon;
      ImageView adviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (adviceIcon == null) {
        break missingId;
      }

      id = R.id.menu_login_desc;
      TextView menuLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuLoginDesc == null) {
        break missingId;
      }

      id = R.id.menu_login_title;
      TextView menuLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuLoginTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all three children were found.
      return new ItemMenuAutocompliteAdviceBinding((ConstraintLayout) rootView, adviceIcon,
          menuLoginDesc, menuLoginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
