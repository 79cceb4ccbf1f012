/*
 * Binds the views of the activity_contacts layout, whose root is a ConstraintLayout, to typed
 * final fields. Both inflate overloads finish in bind. bind casts the root first, then finds ten
 * child views by id one after another, and constructs the binding only when all ten are present.
 * The first id that is not found ends the lookups and is reported by resource name in a
 * NullPointerException. The root is stored twice: once as the value getRoot returns and once as
 * the public contactsLayout field.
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

public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contactsLayout;

  @NonNull
  public final TextView contactsTitle;

  @NonNull
  public final TextView email;

  @NonNull
  public final ConstraintLayout emailView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView jivo;

  @NonNull
  public final ConstraintLayout jivoView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ConstraintLayout phoneView;

  /**
   * Receives the root twice, once as rootView and once as contactsLayout. Several arguments share
   * a type, so swapping two of them would still compile and would bind the wrong views.
   */
  private ActivityContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contactsLayout, @NonNull TextView contactsTitle,
      @NonNull TextView email, @NonNull ConstraintLayout emailView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView jivo,
      @NonNull ConstraintLayout jivoView, @NonNull TextView phone,
      @NonNull ConstraintLayout phoneView) {
    this.rootView = rootView;
    this.contactsLayout = contactsLayout;
    this.contactsTitle = contactsTitle;
    this.email = email;
    this.emailView = emailView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.jivo = jivo;
    this.jivoView = jivoView;
    this.phone = phone;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived LayoutParams, so the caller attaching it
    // decides its layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding by hand keeps root pointing at the layout root, which
    // bind must receive; the parent is still passed so the root's LayoutParams match it.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    // Calls addView on parent, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the constructor to the throw below, carrying the last id
    // assigned.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than with a missing-view error.
      ConstraintLayout contactsLayout = (ConstraintLayout) rootView;

      id = R.id.contactsTitle;
      TextView contactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitle == null) {
        break missingId;
      }

      id = R.id.email;
      // The generic lookup is assigned to TextView here, so a view with this id but an
      // incompatible class fails with ClassCastException, not the missing-view exception.
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_view;
      ConstraintLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.jivo;
      TextView jivo = ViewBindings.findChildViewById(rootView, id);
      if (jivo == null) {
        break missingId;
      }

      id = R.id.jivo_view;
      ConstraintLayout jivoView = ViewBindings.findChildViewById(rootView, id);
      if (jivoView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_view;
      ConstraintLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so getRoot() and contactsLayout refer to
      // the same instance.
      return new ActivityContactsBinding((ConstraintLayout) rootView, contactsLayout, contactsTitle,
          email, emailView, imageView, imageView2, imageView3, jivo, jivoView, phone, phoneView);
    }
    // id is the value from the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
