/*
 * Binds the pet item layout's checkbox, name and price views to typed final fields. inflate
 * creates the layout and hands its root to bind. bind looks up the three ids in order under that
 * root and builds the binding only once all three are found; otherwise it throws, naming the first
 * missing id. getRoot returns the ConstraintLayout the binding was built from.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.talledor.R;

public final class ItemPetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox petCheckbox;

  @NonNull
  public final TextView petName;

  @NonNull
  public final TextView petPrice;

  private ItemPetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox petCheckbox,
      @NonNull TextView petName, @NonNull TextView petPrice) {
    this.rootView = rootView;
    this.petCheckbox = petCheckbox;
    this.petName = petName;
    this.petPrice = petPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, parent must be non-null,
    // and the view is added before bind checks its ids.
    View root = inflater.inflate(R.layout.item_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.pet_checkbox;
      MaterialCheckBox petCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (petCheckbox == null) {
        break missingId;
      }

      id = R.id.pet_name;
      TextView petName = ViewBindings.findChildViewById(rootView, id);
      if (petName == null) {
        break missingId;
      }

      id = R.id.pet_price;
      TextView petPrice = ViewBindings.findChildViewById(rootView, id);
      if (petPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even after all
      // three lookups succeeded.
      return new ItemPetBinding((ConstraintLayout) rootView, petCheckbox, petName, petPrice);
    }
    // Reached only by a break; id is the first missing one of pet_checkbox, pet_name and
    // pet_price, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
