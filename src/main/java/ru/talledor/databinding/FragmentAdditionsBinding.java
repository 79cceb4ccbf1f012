/*
 * Gives typed access to the views of the additions layout: a ConstraintLayout root holding six
 * ConstraintLayout children, each found together with an ImageView and a TextView, plus two
 * LinearLayout children. Either inflate method creates the layout, optionally adds it to a parent,
 * and then passes the root to bind. bind looks up every child by ID and builds an instance only
 * when all of them are present; otherwise it throws a NullPointerException naming the missing
 * resource. An instance holds only final references that the private constructor sets once, so
 * callers read the fields after bind returns.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

/**
 * Instances can only come from bind, called directly or through inflate, because the constructor
 * is private; every field is non-null once construction finishes.
 */
public final class FragmentAdditionsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ConstraintLayout field here has an ImageView and a TextView field beside it, but each one
   * is looked up on its own under the root, so the binding does not require any nesting among
   * them.
   */
  @NonNull
  public final ConstraintLayout aboutCompany;

  @NonNull
  public final ImageView aboutCompanyIcon;

  @NonNull
  public final TextView aboutCompanyTitle;

  @NonNull
  public final LinearLayout additionsWrapper;

  @NonNull
  public final ConstraintLayout devApiLogs;

  @NonNull
  public final ImageView devApiLogsIc;

  @NonNull
  public final TextView devApiLogsTitle;

  @NonNull
  public final LinearLayout devWrapper;

  @NonNull
  public final ConstraintLayout faq;

  @NonNull
  public final ImageView faqIc;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final ConstraintLayout flightBoard;

  @NonNull
  public final ImageView flightBoardIc;

  @NonNull
  public final TextView flightBoardTitle;

  @NonNull
  public final ConstraintLayout schedules;

  @NonNull
  public final ImageView schedulesIc;

  @NonNull
  public final TextView schedulesTitle;

  @NonNull
  public final ConstraintLayout specialOffers;

  @NonNull
  public final ImageView specialOffersIc;

  @NonNull
  public final TextView specialOffersTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is checked here; the
   * argument order must match the call at the end of bind, because many parameters share a type
   * and a swapped pair would still compile.
   */
  private FragmentAdditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutCompany, @NonNull ImageView aboutCompanyIcon,
      @NonNull TextView aboutCompanyTitle, @NonNull LinearLayout additionsWrapper,
      @NonNull ConstraintLayout devApiLogs, @NonNull ImageView devApiLogsIc,
      @NonNull TextView devApiLogsTitle, @NonNull LinearLayout devWrapper,
      @NonNull ConstraintLayout faq, @NonNull ImageView faqIc, @NonNull TextView faqTitle,
      @NonNull ConstraintLayout flightBoard, @NonNull ImageView flightBoardIc,
      @NonNull TextView flightBoardTitle, @NonNull ConstraintLayout schedules,
      @NonNull ImageView schedulesIc, @NonNull TextView schedulesTitle,
      @NonNull ConstraintLayout specialOffers, @NonNull ImageView specialOffersIc,
      @NonNull TextView specialOffersTitle) {
    this.rootView = rootView;
    this.aboutCompany = aboutCompany;
    this.aboutCompanyIcon = aboutCompanyIcon;
    this.aboutCompanyTitle = aboutCompanyTitle;
    this.additionsWrapper = additionsWrapper;
    this.devApiLogs = devApiLogs;
    this.devApiLogsIc = devApiLogsIc;
    this.devApiLogsTitle = devApiLogsTitle;
    this.devWrapper = devWrapper;
    this.faq = faq;
    this.faqIc = faqIc;
    this.faqTitle = faqTitle;
    this.flightBoard = flightBoard;
    this.flightBoardIc = flightBoardIc;
    this.flightBoardTitle = flightBoardTitle;
    this.schedules = schedules;
    this.schedulesIc = schedulesIc;
    this.schedulesTitle = schedulesTitle;
    this.specialOffers = specialOffers;
    this.specialOffersIc = specialOffersIc;
    this.specialOffersTitle = specialOffersTitle;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, which meets the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is created with no parent, so it is not
   * attached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentAdditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; parent only supplies
    // layout params, and any attaching is done below with addView, so this call returns the layout
    // root and not parent.
    View root = inflater.inflate(R.layout.fragment_additions, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a view is missing, root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout from this layout; the cast happens only after all twenty
   * lookups pass, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  public static FragmentAdditionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the ID that was not found; the block ends in a return, so control reaches the code after it
    // only through a break.
    missingId: {
      // The lookup order decides which ID is reported: if both faq_ic and schedules were absent,
      // the break after faq_ic fires first and only faq_ic is named.
      id = R.id.about_company;
      ConstraintLayout aboutCompany = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompany == null) {
        break missingId;
      }

      id = R.id.about_company_icon;
      ImageView aboutCompanyIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyIcon == null) {
        break missingId;
      }

      id = R.id.about_company_title;
      TextView aboutCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutCompanyTitle == null) {
        break missingId;
      }

      id = R.id.additions_wrapper;
      LinearLayout additionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (additionsWrapper == null) {
        break missingId;
      }

      id = R.id.dev_api_logs;
      ConstraintLayout devApiLogs = ViewBindings.findChildViewById(rootView, id);
      if (devApiLogs == null) {
        break missingId;
      }

      id = R.id.dev_api_logs_ic;
      ImageView devApiLogsIc = ViewBindings.findChildViewById(rootView, id);
      if (devApiLogsIc == null) {
        break missingId;
      }

      id = R.id.dev_api_logs_title;
      TextView devApiLogsTitle = ViewBindings.findChildViewById(rootView, id);
      if (devApiLogsTitle == null) {
        break missingId;
      }

      id = R.id.dev_wrapper;
      LinearLayout devWrapper = ViewBindings.findChildViewById(rootView, id);
      if (devWrapper == null) {
        break missingId;
      }

      id = R.id.faq;
      ConstraintLayout faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faq_ic;
      ImageView faqIc = ViewBindings.findChildViewById(rootView, id);
      if (faqIc == null) {
        break missingId;
      }

      id = R.id.faq_title;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.flight_board;
      ConstraintLayout flightBoard = ViewBindings.findChildViewById(rootView, id);
      if (flightBoard == null) {
        break missingId;
      }

      id = R.id.flight_board_ic;
      ImageView flightBoardIc = ViewBindings.findChildViewById(rootView, id);
      if (flightBoardIc == null) {
        break missingId;
      }

      id = R.id.flight_board_title;
      TextView flightBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (flightBoardTitle == null) {
        break missingId;
      }

      id = R.id.schedules;
      ConstraintLayout schedules = ViewBindings.findChildViewById(rootView, id);
      if (schedules == null) {
        break missingId;
      }

      id = R.id.schedules_ic;
      ImageView schedulesIc = ViewBindings.findChildViewById(rootView, id);
      if (schedulesIc == null) {
        break missingId;
      }

      id = R.id.schedules_title;
      TextView schedulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (schedulesTitle == null) {
        break missingId;
      }

      id = R.id.special_offers;
      ConstraintLayout specialOffers = ViewBindings.findChildViewById(rootView, id);
      if (specialOffers == null) {
        break missingId;
      }

      id = R.id.special_offers_ic;
      ImageView specialOffersIc = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersIc == null) {
        break missingId;
      }

      id = R.id.special_offers_title;
      TextView specialOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new FragmentAdditionsBinding((ConstraintLayout) rootView, aboutCompany,
          aboutCompanyIcon, aboutCompanyTitle, additionsWrapper, devApiLogs, devApiLogsIc,
          devApiLogsTitle, devWrapper, faq, faqIc, faqTitle, flightBoard, flightBoardIc,
          flightBoardTitle, schedules, schedulesIc, schedulesTitle, specialOffers, specialOffersIc,
          specialOffersTitle);
    }
    // getResourceName turns the integer ID into its full package:type/name form, for example one
    // ending in id/faq_ic; it throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
