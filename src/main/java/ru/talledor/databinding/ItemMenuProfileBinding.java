/*
 * Gives typed access to the profile menu row: name, loyalty texts and containers, a shimmer layout
 * and a view named fake1. Either inflate overload produces the tree and forwards it to bind. Bind
 * searches for all eight children in turn and constructs the binding only after every one is
 * found, so no field is ever null. Each field is final and shares the one view tree that getRoot
 * returns.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.talledor.R;

/**
 * @noinspection ALL
 */
public final class ItemMenuProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View fake1;

  /**
   * Expected to be a ConstraintLayout; a different view class under this ID throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final ConstraintLayout loyaltyWrapper;

  @NonNull
  public final ConstraintLayout menuProfileContent;

  @NonNull
  public final TextView menuProfileLoyaltyRegister;

  @NonNull
  public final TextView menuProfileLoyaltyStatus;

  @NonNull
  public final TextView menuProfileLoyaltyValue;

  @NonNull
  public final TextView menuProfileName;

  /**
   * A Facebook Shimmer container, which can play a moving highlight animation over its child
   * views.
   */
  @NonNull
  public final ShimmerFrameLayout profileShimmer;

  private ItemMenuProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View fake1,
      @NonNull ConstraintLayout loyaltyWrapper, @NonNull ConstraintLayout menuProfileContent,
      @NonNull TextView menuProfileLoyaltyRegister, @NonNull TextView menuProfileLoyaltyStatus,
      @NonNull TextView menuProfileLoyaltyValue, @NonNull TextView menuProfileName,
      @NonNull ShimmerFrameLayout profileShimmer) {
    this.rootView = rootView;
    this.fake1 = fake1;
    this.loyaltyWrapper = loyaltyWrapper;
    this.menuProfileContent = menuProfileContent;
    this.menuProfileLoyaltyRegister = menuProfileLoyaltyRegister;
    this.menuProfileLoyaltyStatus = menuProfileLoyaltyStatus;
    this.menuProfileLoyaltyValue = menuProfileLoyaltyValue;
    this.menuProfileName = menuProfileName;
    this.profileShimmer = profileShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML have nothing to resolve
    // against. The caller must supply layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the branch below adds the view only when
    // asked, and throws on a null parent.
    View root = inflater.inflate(R.layout.item_menu_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in declaration order, from fake1 to profile_shimmer. If both
    // menu_profile_name and profile_shimmer were missing, id would stop at R.id.menu_profile_name,
    // and only that name would appear in the error.
    missingId: {
      id = R.id.fake1;
      View fake1 = ViewBindings.findChildViewById(rootView, id);
      if (fake1 == null) {
        break missingId;
      }

      id = R.id.loyaltyWrapper;
      ConstraintLayout loyaltyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyWrapper == null) {
        break missingId;
      }

      id = R.id.menu_profile_content;
      ConstraintLayout menuProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileContent == null) {
        break missingId;
      }

      id = R.id.menu_profile_loyalty_register;
      TextView menuProfileLoyaltyRegister = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileLoyaltyRegister == null) {
        break missingId;
      }

      id = R.id.menu_profile_loyalty_status;
      TextView menuProfileLoyaltyStatus = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileLoyaltyStatus == null) {
        break missingId;
      }

      id = R.id.menu_profile_loyalty_value;
      TextView menuProfileLoyaltyValue = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileLoyaltyValue == null) {
        break missingId;
      }

      id = R.id.menu_profile_name;
      TextView menuProfileName = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileName == null) {
        break missingId;
      }

      id = R.id.profile_shimmer;
      ShimmerFrameLayout profileShimmer = ViewBindings.findChildViewById(rootView, id);
      if (profileShimmer == null) {
        break missingId;
      }

      // Every child is present here; the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemMenuProfileBinding((ConstraintLayout) rootView, fake1, loyaltyWrapper,
          menuProfileContent, menuProfileLoyaltyRegister, menuProfileLoyaltyStatus,
          menuProfileLoyaltyValue, menuProfileName, profileShimmer);
    }
    // getResourceName converts the ID kept from the failed step into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
