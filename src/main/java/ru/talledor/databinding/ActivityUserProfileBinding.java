/*
 * Holds the sixteen child views of the activity_user_profile layout as final fields next to its
 * ConstraintLayout root. inflate turns the layout resource into a view tree and passes it to bind.
 * bind looks up every child by id, in the same order as the fields, and builds the binding only
 * after the last lookup succeeds. Three children, card_number_copy, divider_2 and
 * loyalty_card_icon, are typed as plain View, so callers get only View methods on them unless they
 * cast. getRoot returns the root for attaching to a window or parent.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View cardNumberCopy;

  /**
   * The field name drops the underscore of its id: divider_2 becomes divider2.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View loyaltyCardIcon;

  @NonNull
  public final TextView loyaltyDataType;

  @NonNull
  public final TextView loyaltyDataValue;

  @NonNull
  public final Button loyaltyEnterButton;

  @NonNull
  public final TextView loyaltyTitle;

  /**
   * Separate from loyaltyTitle: it is bound to the distinct id loyaltyTitle1, and both must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextView loyaltyTitle1;

  @NonNull
  public final ConstraintLayout loyaltyWrapper;

  @NonNull
  public final ConstraintLayout profileData;

  @NonNull
  public final ConstraintLayout profileEditWrapper;

  /**
   * The id name progress_bar also appears in the activity_webview layout; each binding searches
   * only its own root, so the two never mix.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView userEdit;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final Button userLogoutButton;

  @NonNull
  public final TextView userName;

  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardNumberCopy, @NonNull View divider2, @NonNull View loyaltyCardIcon,
      @NonNull TextView loyaltyDataType, @NonNull TextView loyaltyDataValue,
      @NonNull Button loyaltyEnterButton, @NonNull TextView loyaltyTitle,
      @NonNull TextView loyaltyTitle1, @NonNull ConstraintLayout loyaltyWrapper,
      @NonNull ConstraintLayout profileData, @NonNull ConstraintLayout profileEditWrapper,
      @NonNull ProgressBar progressBar, @NonNull TextView userEdit, @NonNull TextView userEmail,
      @NonNull Button userLogoutButton, @NonNull TextView userName) {
    this.rootView = rootView;
    this.cardNumberCopy = cardNumberCopy;
    this.divider2 = divider2;
    this.loyaltyCardIcon = loyaltyCardIcon;
    this.loyaltyDataType = loyaltyDataType;
    this.loyaltyDataValue = loyaltyDataValue;
    this.loyaltyEnterButton = loyaltyEnterButton;
    this.loyaltyTitle = loyaltyTitle;
    this.loyaltyTitle1 = loyaltyTitle1;
    this.loyaltyWrapper = loyaltyWrapper;
    this.profileData = profileData;
    this.profileEditWrapper = profileEditWrapper;
    this.progressBar = progressBar;
    this.userEdit = userEdit;
    this.userEmail = userEmail;
    this.userLogoutButton = userLogoutButton;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; a parent only supplies layout params, and
    // addView below attaches when asked. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.card_number_copy;
      // First lookup; if card_number_copy is missing, the block is left at once and the message
      // names it.
      View cardNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberCopy == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.loyalty_card_icon;
      View loyaltyCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardIcon == null) {
        break missingId;
      }

      // This id is already camelCase, so the field keeps the id's exact spelling, unlike
      // snake_case ids such as user_name becoming userName.
      id = R.id.loyaltyDataType;
      TextView loyaltyDataType = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDataType == null) {
        break missingId;
      }

      id = R.id.loyaltyDataValue;
      TextView loyaltyDataValue = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDataValue == null) {
        break missingId;
      }

      id = R.id.loyaltyEnterButton;
      Button loyaltyEnterButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyEnterButton == null) {
        break missingId;
      }

      id = R.id.loyaltyTitle;
      TextView loyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitle == null) {
        break missingId;
      }

      id = R.id.loyaltyTitle1;
      TextView loyaltyTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitle1 == null) {
        break missingId;
      }

      id = R.id.loyaltyWrapper;
      ConstraintLayout loyaltyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyWrapper == null) {
        break missingId;
      }

      id = R.id.profile_data;
      ConstraintLayout profileData = ViewBindings.findChildViewById(rootView, id);
      if (profileData == null) {
        break missingId;
      }

      id = R.id.profile_edit_wrapper;
      ConstraintLayout profileEditWrapper = ViewBindings.findChildViewById(rootView, id);
      if (profileEditWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // ProgressBar is looked up like any other child, so the layout must contain it even if it is
      // normally hidden.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user_edit;
      TextView userEdit = ViewBindings.findChildViewById(rootView, id);
      if (userEdit == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_logout_button;
      Button userLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (userLogoutButton == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      // Last check; getting past it means all sixteen lookups succeeded.
      if (userName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView, cardNumberCopy, divider2,
          loyaltyCardIcon, loyaltyDataType, loyaltyDataValue, loyaltyEnterButton, loyaltyTitle,
          loyaltyTitle1, loyaltyWrapper, profileData, profileEditWrapper, progressBar, userEdit,
          userEmail, userLogoutButton, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text names the first absent view by full resource name, e.g. ru.talledor:id/user_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
