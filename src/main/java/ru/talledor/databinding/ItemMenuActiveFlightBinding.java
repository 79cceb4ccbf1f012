/*
 * Wraps one inflated item_menu_active_flight layout and exposes its twenty child views as typed
 * final fields, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves every child by resource ID and stops at the
 * first one it cannot find, throwing with that ID's resource name; otherwise it calls the private
 * constructor. A binding can only exist once every listed view was found, so each field stays
 * non-null for the binding's lifetime.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ru.talledor.R;

public final class ItemMenuActiveFlightBinding implements ViewBinding {
  /**
   * Layout root, kept private and reachable only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, and bind builds a binding
   * only after each lookup returned non-null, so none of these references is ever null.
   */
  @NonNull
  public final ConstraintLayout activeFlightContent;

  @NonNull
  public final ShimmerFrameLayout activeFlightShimmer;

  @NonNull
  public final Button buttonAddServices;

  @NonNull
  public final LottieAnimationView checkInAnim;

  @NonNull
  public final View checkInAnimFake;

  @NonNull
  public final View checkInAnimFake1;

  @NonNull
  public final ShimmerFrameLayout checkInStatusShimmer;

  @NonNull
  public final TextView checkInStatusText;

  @NonNull
  public final ImageView checkedInIcon;

  @NonNull
  public final ImageView checkinEarlyIcon;

  @NonNull
  public final View fakeButtonAddServices;

  @NonNull
  public final ConstraintLayout fakeIconWrapper;

  @NonNull
  public final ConstraintLayout fakeIconWrapper2;

  @NonNull
  public final View fakeMenuActiveFlightDateTextView;

  @NonNull
  public final View fakeMenuActiveFlightDirectionTextView;

  @NonNull
  public final ConstraintLayout iconWrapper;

  @NonNull
  public final TextView menuActiveFlightDateTextView;

  @NonNull
  public final TextView menuActiveFlightDirectionTextView;

  @NonNull
  public final View statusFake1;

  @NonNull
  public final View statusFake2;

  /**
   * Private, so instances come only from bind, where the non-null checks happen. Parameter order
   * must match the argument list in bind exactly: many parameters share a type (six are plain
   * View, four ConstraintLayout), so swapping two of them still compiles but wires the wrong view
   * to a field.
   */
  private ItemMenuActiveFlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeFlightContent,
      @NonNull ShimmerFrameLayout activeFlightShimmer, @NonNull Button buttonAddServices,
      @NonNull LottieAnimationView checkInAnim, @NonNull View checkInAnimFake,
      @NonNull View checkInAnimFake1, @NonNull ShimmerFrameLayout checkInStatusShimmer,
      @NonNull TextView checkInStatusText, @NonNull ImageView checkedInIcon,
      @NonNull ImageView checkinEarlyIcon, @NonNull View fakeButtonAddServices,
      @NonNull ConstraintLayout fakeIconWrapper, @NonNull ConstraintLayout fakeIconWrapper2,
      @NonNull View fakeMenuActiveFlightDateTextView,
      @NonNull View fakeMenuActiveFlightDirectionTextView, @NonNull ConstraintLayout iconWrapper,
      @NonNull TextView menuActiveFlightDateTextView,
      @NonNull TextView menuActiveFlightDirectionTextView, @NonNull View statusFake1,
      @NonNull View statusFake2) {
    this.rootView = rootView;
    this.activeFlightContent = activeFlightContent;
    this.activeFlightShimmer = activeFlightShimmer;
    this.buttonAddServices = buttonAddServices;
    this.checkInAnim = checkInAnim;
    this.checkInAnimFake = checkInAnimFake;
    this.checkInAnimFake1 = checkInAnimFake1;
    this.checkInStatusShimmer = checkInStatusShimmer;
    this.checkInStatusText = checkInStatusText;
    this.checkedInIcon = checkedInIcon;
    this.checkinEarlyIcon = checkinEarlyIcon;
    this.fakeButtonAddServices = fakeButtonAddServices;
    this.fakeIconWrapper = fakeIconWrapper;
    this.fakeIconWrapper2 = fakeIconWrapper2;
    this.fakeMenuActiveFlightDateTextView = fakeMenuActiveFlightDateTextView;
    this.fakeMenuActiveFlightDirectionTextView = fakeMenuActiveFlightDirectionTextView;
    this.iconWrapper = iconWrapper;
    this.menuActiveFlightDateTextView = menuActiveFlightDateTextView;
    this.menuActiveFlightDirectionTextView = menuActiveFlightDirectionTextView;
    this.statusFake1 = statusFake1;
    this.statusFake2 = statusFake2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemMenuActiveFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's own
    // layout_ size attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuActiveFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root gets LayoutParams from it. Attaching is done separately below, so the
    // view handed to bind is the layout root and not the parent, which is what inflate would
    // return if it attached.
    View root = inflater.inflate(R.layout.item_menu_active_flight, parent, false);
    // When attachToParent is true and parent is null, this throws a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuActiveFlightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores its ID in id before searching, and a miss breaks out with id
    // still holding the ID that failed, which the code after the block turns into the error
    // message. Lookups run in the listed order, so only the first missing view is reported.
    missingId: {
      id = R.id.active_flight_content;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result is cast to the local variable's type, so a view of
      // another class under this ID throws ClassCastException rather than taking the missing-ID
      // path.
      ConstraintLayout activeFlightContent = ViewBindings.findChildViewById(rootView, id);
      if (activeFlightContent == null) {
        break missingId;
      }

      id = R.id.active_flight_shimmer;
      ShimmerFrameLayout activeFlightShimmer = ViewBindings.findChildViewById(rootView, id);
      if (activeFlightShimmer == null) {
        break missingId;
      }

      id = R.id.buttonAddServices;
      Button buttonAddServices = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddServices == null) {
        break missingId;
      }

      id = R.id.check_in_anim;
      LottieAnimationView checkInAnim = ViewBindings.findChildViewById(rootView, id);
      if (checkInAnim == null) {
        break missingId;
      }

      id = R.id.check_in_anim_fake;
      View checkInAnimFake = ViewBindings.findChildViewById(rootView, id);
      if (checkInAnimFake == null) {
        break missingId;
      }

      id = R.id.check_in_anim_fake_1;
      View checkInAnimFake1 = ViewBindings.findChildViewById(rootView, id);
      if (checkInAnimFake1 == null) {
        break missingId;
      }

      id = R.id.check_in_status_shimmer;
      ShimmerFrameLayout checkInStatusShimmer = ViewBindings.findChildViewById(rootView, id);
      if (checkInStatusShimmer == null) {
        break missingId;
      }

      id = R.id.check_in_status_text;
      TextView checkInStatusText = ViewBindings.findChildViewById(rootView, id);
      if (checkInStatusText == null) {
        break missingId;
      }

      id = R.id.checked_in_icon;
      ImageView checkedInIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedInIcon == null) {
        break missingId;
      }

      id = R.id.checkin_early_icon;
      ImageView checkinEarlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkinEarlyIcon == null) {
        break missingId;
      }

      id = R.id.fake_buttonAddServices;
      View fakeButtonAddServices = ViewBindings.findChildViewById(rootView, id);
      if (fakeButtonAddServices == null) {
        break missingId;
      }

      id = R.id.fake_icon_wrapper;
      ConstraintLayout fakeIconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fakeIconWrapper == null) {
        break missingId;
      }

      id = R.id.fake_icon_wrapper_2;
      ConstraintLayout fakeIconWrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (fakeIconWrapper2 == null) {
        break missingId;
      }

      id = R.id.fake_menu_active_flight_date_textView;
      View fakeMenuActiveFlightDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (fakeMenuActiveFlightDateTextView == null) {
        break missingId;
      }

      id = R.id.fake_menu_active_flight_direction_textView;
      View fakeMenuActiveFlightDirectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fakeMenuActiveFlightDirectionTextView == null) {
        break missingId;
      }

      id = R.id.icon_wrapper;
      ConstraintLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.menu_active_flight_date_textView;
      TextView menuActiveFlightDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuActiveFlightDateTextView == null) {
        break missingId;
      }

      id = R.id.menu_active_flight_direction_textView;
      TextView menuActiveFlightDirectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuActiveFlightDirectionTextView == null) {
        break missingId;
      }

      id = R.id.status_fake_1;
      View statusFake1 = ViewBindings.findChildViewById(rootView, id);
      if (statusFake1 == null) {
        break missingId;
      }

      id = R.id.status_fake_2;
      View statusFake2 = ViewBindings.findChildViewById(rootView, id);
      if (statusFake2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. rootView is cast to ConstraintLayout, so
      // binding a view hierarchy whose root is another type throws ClassCastException here.
      return new ItemMenuActiveFlightBinding((ConstraintLayout) rootView, activeFlightContent,
          activeFlightShimmer, buttonAddServices, checkInAnim, checkInAnimFake, checkInAnimFake1,
          checkInStatusShimmer, checkInStatusText, checkedInIcon, checkinEarlyIcon,
          fakeButtonAddServices, fakeIconWrapper, fakeIconWrapper2, fakeMenuActiveFlightDateTextView,
          fakeMenuActiveFlightDirectionTextView, iconWrapper, menuActiveFlightDateTextView,
          menuActiveFlightDirectionTextView, statusFake1, statusFake2);
    }
    // Reached only through a break. For example, if check_in_status_text is absent, the first
    // seven lookups succeed, id equals R.id.check_in_status_text, and getResourceName returns its
    // full name in package:type/entry form. The exception message then ends in
    // id/check_in_status_text, and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
