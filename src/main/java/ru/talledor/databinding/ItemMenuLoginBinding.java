/*
 * Holds typed references to the button and two text views of the login menu row, found once
 * instead of searched on each use. Inflating creates the tree and then calls bind. Bind checks
 * that each required child exists before building the holder, and fails if one is absent. Every
 * field is final, so one instance stays tied to one view tree for its whole life.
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

/**
 * @noinspection ALL
 */
public final class ItemMenuLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuLoginBtn;

  @NonNull
  public final TextView menuLoginDesc;

  @NonNull
  public final TextView menuLoginTitle;

  private ItemMenuLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView menuLoginBtn,
      @NonNull TextView menuLoginDesc, @NonNull TextView menuLoginTitle) {
    this.rootView = rootView;
    this.menuLoginBtn = menuLoginBtn;
    this.menuLoginDesc = menuLoginDesc;
    this.menuLoginTitle = menuLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root has no parent, and root layout attributes from
    // the XML are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order button, description, title, and the first null ends the block. The
    // message below then names only that first absent ID, even if later ones are missing too.
    missingId: {
      id = R.id.menu_login_btn;
      TextView menuLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuLoginBtn == null) {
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

      // All three lookups succeeded here; the cast still throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ItemMenuLoginBinding((ConstraintLayout) rootView, menuLoginBtn, menuLoginDesc,
          menuLoginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
