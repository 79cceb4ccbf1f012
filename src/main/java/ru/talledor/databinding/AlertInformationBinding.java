/*
 * Holds typed references into the alert_information layout: a FrameLayout content slot, an icon, a
 * message and a title, next to the ConstraintLayout root. inflate creates the views and delegates
 * to bind, which checks the four children in declaration order and constructs the binding only
 * when all are present. The fields are final, so a binding keeps pointing at the views found when
 * bind ran.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class AlertInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id information_content must be a FrameLayout; a view of another type fails with
   * ClassCastException when assigned in bind, not with the missing-view message.
   */
  @NonNull
  public final FrameLayout informationContent;

  @NonNull
  public final ImageView informationIcon;

  @NonNull
  public final TextView informationMessage;

  @NonNull
  public final TextView informationTitle;

  private AlertInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout informationContent, @NonNull ImageView informationIcon,
      @NonNull TextView informationMessage, @NonNull TextView informationTitle) {
    this.rootView = rootView;
    this.informationContent = informationContent;
    this.informationIcon = informationIcon;
    this.informationMessage = informationMessage;
    this.informationTitle = informationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent; attaching,
    // when asked, is left to addView, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.alert_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertInformationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.information_content;
      FrameLayout informationContent = ViewBindings.findChildViewById(rootView, id);
      if (informationContent == null) {
        break missingId;
      }

      id = R.id.information_icon;
      ImageView informationIcon = ViewBindings.findChildViewById(rootView, id);
      if (informationIcon == null) {
        break missingId;
      }

      id = R.id.information_message;
      TextView informationMessage = ViewBindings.findChildViewById(rootView, id);
      if (informationMessage == null) {
        break missingId;
      }

      id = R.id.information_title;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the cast also requires the root to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new AlertInformationBinding((ConstraintLayout) rootView, informationContent,
          informationIcon, informationMessage, informationTitle);
    }
    // Produces the full name, e.g. ru.talledor:id/information_title, so the message names the id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
