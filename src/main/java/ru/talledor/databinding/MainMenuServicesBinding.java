/*
 * Holds typed references to the views of the main_menu_services layout so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which finds each required child by
 * id under the root, wraps the five included item layouts in their own binding classes and passes
 * everything to the private constructor. If any child is absent, bind stops at that id and throws
 * a NullPointerException naming it, so a returned binding has every field set.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.talledor.R;

/**
 * Immutable after construction: every field is final and is filled once by bind.
 */
public final class MainMenuServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding over the included active-flight item, built by ItemMenuActiveFlightBinding.bind on the
   * child with id activeFlight; additions, login, previousFlight and profile are wrapped the same
   * way.
   */
  @NonNull
  public final ItemMenuActiveFlightBinding activeFlight;

  @NonNull
  public final RecyclerView activeFlightServicesRv;

  @NonNull
  public final ShimmerFrameLayout activeFlightServicesShimmer;

  @NonNull
  public final LinearLayout activeFlightWrapper;

  @NonNull
  public final ItemMenuAdditionsBinding additions;

  @NonNull
  public final LinearLayout additionsTitle;

  @NonNull
  public final TextView allOrdersLink;

  @NonNull
  public final TextView allServicesLink;

  @NonNull
  public final ViewPager2 hints;

  @NonNull
  public final LinearLayout loggedInWrapper;

  @NonNull
  public final ItemMenuLoginBinding login;

  @NonNull
  public final LinearLayout loginWrapper;

  @NonNull
  public final ItemMenuPreviousFlightBinding previousFlight;

  @NonNull
  public final ItemMenuProfileBinding profile;

  @NonNull
  public final TextView profileLink;

  /**
   * Private so that bind, which checks each view first, is the only way to build one; arguments
   * are stored without further checks.
   */
  private MainMenuServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMenuActiveFlightBinding activeFlight,
      @NonNull RecyclerView activeFlightServicesRv,
      @NonNull ShimmerFrameLayout activeFlightServicesShimmer,
      @NonNull LinearLayout activeFlightWrapper, @NonNull ItemMenuAdditionsBinding additions,
      @NonNull LinearLayout additionsTitle, @NonNull TextView allOrdersLink,
      @NonNull TextView allServicesLink, @NonNull ViewPager2 hints,
      @NonNull LinearLayout loggedInWrapper, @NonNull ItemMenuLoginBinding login,
      @NonNull LinearLayout loginWrapper, @NonNull ItemMenuPreviousFlightBinding previousFlight,
      @NonNull ItemMenuProfileBinding profile, @NonNull TextView profileLink) {
    this.rootView = rootView;
    this.activeFlight = activeFlight;
    this.activeFlightServicesRv = activeFlightServicesRv;
    this.activeFlightServicesShimmer = activeFlightServicesShimmer;
    this.activeFlightWrapper = activeFlightWrapper;
    this.additions = additions;
    this.additionsTitle = additionsTitle;
    this.allOrdersLink = allOrdersLink;
    this.allServicesLink = allServicesLink;
    this.hints = hints;
    this.loggedInWrapper = loggedInWrapper;
    this.login = login;
    this.loginWrapper = loginWrapper;
    this.previousFlight = previousFlight;
    this.profile = profile;
    this.profileLink = profileLink;
  }

  /**
   * Returns the LinearLayout that bind received as its root, cast there from the plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MainMenuServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static MainMenuServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given: the parent still supplies the root's
    // layout params, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.main_menu_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen child ids in a fixed order and stops at the first one missing; a root that
   * is not a LinearLayout fails with ClassCastException at construction.
   */
  @NonNull
  public static MainMenuServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its id into id, so on break the variable names the view that was
    // not found; the block is left only by break or by the return at its end.
    missingId: {
      id = R.id.activeFlight;
      View activeFlight = ViewBindings.findChildViewById(rootView, id);
      if (activeFlight == null) {
        break missingId;
      }
      // The nested bind runs as soon as its child is found, before later ids are checked.
      ItemMenuActiveFlightBinding binding_activeFlight = ItemMenuActiveFlightBinding.bind(activeFlight);

      id = R.id.active_flight_services_rv;
      RecyclerView activeFlightServicesRv = ViewBindings.findChildViewById(rootView, id);
      if (activeFlightServicesRv == null) {
        break missingId;
      }

      id = R.id.active_flight_services_shimmer;
      ShimmerFrameLayout activeFlightServicesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (activeFlightServicesShimmer == null) {
        break missingId;
      }

      id = R.id.activeFlightWrapper;
      LinearLayout activeFlightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (activeFlightWrapper == null) {
        break missingId;
      }

      id = R.id.additions;
      View additions = ViewBindings.findChildViewById(rootView, id);
      if (additions == null) {
        break missingId;
      }
      ItemMenuAdditionsBinding binding_additions = ItemMenuAdditionsBinding.bind(additions);

      id = R.id.additions_title;
      LinearLayout additionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionsTitle == null) {
        break missingId;
      }

      id = R.id.allOrdersLink;
      TextView allOrdersLink = ViewBindings.findChildViewById(rootView, id);
      if (allOrdersLink == null) {
        break missingId;
      }

      id = R.id.allServicesLink;
      TextView allServicesLink = ViewBindings.findChildViewById(rootView, id);
      if (allServicesLink == null) {
        break missingId;
      }

      id = R.id.hints;
      ViewPager2 hints = ViewBindings.findChildViewById(rootView, id);
      if (hints == null) {
        break missingId;
      }

      id = R.id.logged_in_wrapper;
      LinearLayout loggedInWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loggedInWrapper == null) {
        break missingId;
      }

      id = R.id.login;
      View login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }
      ItemMenuLoginBinding binding_login = ItemMenuLoginBinding.bind(login);

      id = R.id.login_wrapper;
      LinearLayout loginWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loginWrapper == null) {
        break missingId;
      }

      id = R.id.previousFlight;
      View previousFlight = ViewBindings.findChildViewById(rootView, id);
      if (previousFlight == null) {
        break missingId;
      }
      ItemMenuPreviousFlightBinding binding_previousFlight = ItemMenuPreviousFlightBinding.bind(previousFlight);

      id = R.id.profile;
      View profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      ItemMenuProfileBinding binding_profile = ItemMenuProfileBinding.bind(profile);

      id = R.id.profileLink;
      TextView profileLink = ViewBindings.findChildViewById(rootView, id);
      if (profileLink == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast is the last check.
      return new MainMenuServicesBinding((LinearLayout) rootView, binding_activeFlight,
          activeFlightServicesRv, activeFlightServicesShimmer, activeFlightWrapper,
          binding_additions, additionsTitle, allOrdersLink, allServicesLink, hints, loggedInWrapper,
          binding_login, loginWrapper, binding_previousFlight, binding_profile, profileLink);
    }
    // For example, if hints is missing the message ends with the resource name in the form
    // package:id/hints, as getResourceName builds it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
