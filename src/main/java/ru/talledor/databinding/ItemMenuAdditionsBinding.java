/*
 * Wraps one inflated item_menu_additions layout and exposes its thirty-four child views, together
 * with the root, as typed final fields. Callers obtain an instance through either inflate overload
 * or by calling bind on a view they inflated themselves. bind looks up each child by resource ID
 * in a fixed order and either builds the binding or throws, naming the first ID it could not find.
 * The binding only holds references: it sets no text, listeners or visibility, and leaves all of
 * that to the code that holds it.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemMenuAdditionsBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most entries come as a ConstraintLayout field plus an ImageView field and a TextView field
   * under matching names, for example aboutCompany with aboutCompanyIcon and aboutCompanyTitle, or
   * faq with faqIc and faqTitle. Each is looked up separately from rootView, so a layout change
   * that breaks one ID fails bind for the whole item.
   */
  @NonNull
  public final ConstraintLayout aboutCompany;

  @NonNull
  public final ImageView aboutCompanyIcon;

  @NonNull
  public final TextView aboutCompanyTitle;

  /**
   * additionsWrapper and devWrapper are the only LinearLayout fields. Because every lookup goes
   * through rootView, the binding records nothing about which other fields sit inside either one.
   */
  @NonNull
  public final LinearLayout additionsWrapper;

  @NonNull
  public final ConstraintLayout contacts;

  @NonNull
  public final ImageView contactsIcon;

  @NonNull
  public final TextView contactsTitle;

  /**
   * devApiLogs and devApiLogsMenu are separate lookups under different IDs, each with its own icon
   * and title field. Changing one set of views leaves the other untouched.
   */
  @NonNull
  public final ConstraintLayout devApiLogs;

  @NonNull
  public final ImageView devApiLogsIc;

  @NonNull
  public final ImageView devApiLogsIcMenu;

  @NonNull
  public final ConstraintLayout devApiLogsMenu;

  @NonNull
  public final TextView devApiLogsTitle;

  @NonNull
  public final TextView devApiLogsTitleMenu;

  @NonNull
  public final ImageView devFfIc;

  @NonNull
  public final TextView devFfTitle;

  @NonNull
  public final ConstraintLayout devFfWrapper;

  @NonNull
  public final ImageView devPrecheckIc;

  @NonNull
  public final TextView devPrecheckTitle;

  @NonNull
  public final ConstraintLayout devPrecheckWrapper;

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

  /**
   * Both SwitchCompat fields are exposed as they are: the binding registers no listener and reads
   * no checked state, so their initial state comes from the layout or from the caller.
   */
  @NonNull
  public final SwitchCompat precheckSwitch;

  @NonNull
  public final ConstraintLayout schedules;

  @NonNull
  public final ImageView schedulesIc;

  @NonNull
  public final TextView schedulesTitle;

  @NonNull
  public final SwitchCompat serverSwitch;

  @NonNull
  public final ConstraintLayout specialOffers;

  @NonNull
  public final ImageView specialOffersIc;

  @NonNull
  public final TextView specialOffersTitle;

  /**
   * Private, so instances come only from bind after every lookup succeeded. The thirty-five
   * parameters must stay in the same order as the argument list in bind. Many share a type (ten
   * ConstraintLayout, nine ImageView, nine TextView), so a swap compiles and silently binds the
   * wrong view.
   */
  private ItemMenuAdditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutCompany, @NonNull ImageView aboutCompanyIcon,
      @NonNull TextView aboutCompanyTitle, @NonNull LinearLayout additionsWrapper,
      @NonNull ConstraintLayout contacts, @NonNull ImageView contactsIcon,
      @NonNull TextView contactsTitle, @NonNull ConstraintLayout devApiLogs,
      @NonNull ImageView devApiLogsIc, @NonNull ImageView devApiLogsIcMenu,
      @NonNull ConstraintLayout devApiLogsMenu, @NonNull TextView devApiLogsTitle,
      @NonNull TextView devApiLogsTitleMenu, @NonNull ImageView devFfIc,
      @NonNull TextView devFfTitle, @NonNull ConstraintLayout devFfWrapper,
      @NonNull ImageView devPrecheckIc, @NonNull TextView devPrecheckTitle,
      @NonNull ConstraintLayout devPrecheckWrapper, @NonNull LinearLayout devWrapper,
      @NonNull ConstraintLayout faq, @NonNull ImageView faqIc, @NonNull TextView faqTitle,
      @NonNull ConstraintLayout flightBoard, @NonNull ImageView flightBoardIc,
      @NonNull TextView flightBoardTitle, @NonNull SwitchCompat precheckSwitch,
      @NonNull ConstraintLayout schedules, @NonNull ImageView schedulesIc,
      @NonNull TextView schedulesTitle, @NonNull SwitchCompat serverSwitch,
      @NonNull ConstraintLayout specialOffers, @NonNull ImageView specialOffersIc,
      @NonNull TextView specialOffersTitle) {
    this.rootView = rootView;
    this.aboutCompany = aboutCompany;
    this.aboutCompanyIcon = aboutCompanyIcon;
    this.aboutCompanyTitle = aboutCompanyTitle;
    this.additionsWrapper = additionsWrapper;
    this.contacts = contacts;
    this.contactsIcon = contactsIcon;
    this.contactsTitle = contactsTitle;
    this.devApiLogs = devApiLogs;
    this.devApiLogsIc = devApiLogsIc;
    this.devApiLogsIcMenu = devApiLogsIcMenu;
    this.devApiLogsMenu = devApiLogsMenu;
    this.devApiLogsTitle = devApiLogsTitle;
    this.devApiLogsTitleMenu = devApiLogsTitleMenu;
    this.devFfIc = devFfIc;
    this.devFfTitle = devFfTitle;
    this.devFfWrapper = devFfWrapper;
    this.devPrecheckIc = devPrecheckIc;
    this.devPrecheckTitle = devPrecheckTitle;
    this.devPrecheckWrapper = devPrecheckWrapper;
    this.devWrapper = devWrapper;
    this.faq = faq;
    this.faqIc = faqIc;
    this.faqTitle = faqTitle;
    this.flightBoard = flightBoard;
    this.flightBoardIc = flightBoardIc;
    this.flightBoardTitle = flightBoardTitle;
    this.precheckSwitch = precheckSwitch;
    this.schedules = schedules;
    this.schedulesIc = schedulesIc;
    this.schedulesTitle = schedulesTitle;
    this.serverSwitch = serverSwitch;
    this.specialOffers = specialOffers;
    this.specialOffersIc = specialOffersIc;
    this.specialOffersTitle = specialOffersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind; the binding never creates or replaces it.
    return rootView;
  }

  @NonNull
  public static ItemMenuAdditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are derived from the root's layout_ attributes until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuAdditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself. The parent is
    // still passed so the root gets matching LayoutParams, and the actual attach happens on the
    // next lines.
    View root = inflater.inflate(R.layout.item_menu_additions, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuAdditionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: id is set before each search, so a break leaves it naming the lookup that
    // failed. The code after the block turns it into the error message, and a successful run
    // returns from inside the block instead.
    missingId: {
      id = R.id.about_company;
      // findChildViewById searches only the descendants of rootView and returns null when the ID
      // is absent. The generic result is cast to this local's type, so a wrong widget class throws
      // ClassCastException instead of reaching the missing-ID path.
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

      id = R.id.contacts;
      ConstraintLayout contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contacts_icon;
      ImageView contactsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactsIcon == null) {
        break missingId;
      }

      id = R.id.contacts_title;
      TextView contactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitle == null) {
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

      id = R.id.dev_api_logs_ic_menu;
      ImageView devApiLogsIcMenu = ViewBindings.findChildViewById(rootView, id);
      if (devApiLogsIcMenu == null) {
        break missingId;
      }

      id = R.id.dev_api_logs_menu;
      ConstraintLayout devApiLogsMenu = ViewBindings.findChildViewById(rootView, id);
      if (devApiLogsMenu == null) {
        break missingId;
      }

      id = R.id.dev_api_logs_title;
      TextView devApiLogsTitle = ViewBindings.findChildViewById(rootView, id);
      if (devApiLogsTitle == null) {
        break missingId;
      }

      id = R.id.dev_api_logs_title_menu;
      TextView devApiLogsTitleMenu = ViewBindings.findChildViewById(rootView, id);
      if (devApiLogsTitleMenu == null) {
        break missingId;
      }

      id = R.id.dev_ff_ic;
      ImageView devFfIc = ViewBindings.findChildViewById(rootView, id);
      if (devFfIc == null) {
        break missingId;
      }

      id = R.id.dev_ff_title;
      TextView devFfTitle = ViewBindings.findChildViewById(rootView, id);
      if (devFfTitle == null) {
        break missingId;
      }

      id = R.id.dev_ff_wrapper;
      ConstraintLayout devFfWrapper = ViewBindings.findChildViewById(rootView, id);
      if (devFfWrapper == null) {
        break missingId;
      }

      id = R.id.dev_precheck_ic;
      ImageView devPrecheckIc = ViewBindings.findChildViewById(rootView, id);
      if (devPrecheckIc == null) {
        break missingId;
      }

      id = R.id.dev_precheck_title;
      TextView devPrecheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (devPrecheckTitle == null) {
        break missingId;
      }

      id = R.id.dev_precheck_wrapper;
      ConstraintLayout devPrecheckWrapper = ViewBindings.findChildViewById(rootView, id);
      if (devPrecheckWrapper == null) {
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

      // The same typed cast applies: if this ID names a view that is not a SwitchCompat, the
      // assignment throws ClassCastException rather than breaking out of the block.
      id = R.id.precheck_switch;
      SwitchCompat precheckSwitch = ViewBindings.findChildViewById(rootView, id);
      if (precheckSwitch == null) {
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

      id = R.id.server_switch;
      SwitchCompat serverSwitch = ViewBindings.findChildViewById(rootView, id);
      if (serverSwitch == null) {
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

      // Reached only after all thirty-four lookups returned non-null. The cast to ConstraintLayout
      // throws ClassCastException if the root passed to bind is some other view type.
      return new ItemMenuAdditionsBinding((ConstraintLayout) rootView, aboutCompany,
          aboutCompanyIcon, aboutCompanyTitle, additionsWrapper, contacts, contactsIcon,
          contactsTitle, devApiLogs, devApiLogsIc, devApiLogsIcMenu, devApiLogsMenu,
          devApiLogsTitle, devApiLogsTitleMenu, devFfIc, devFfTitle, devFfWrapper, devPrecheckIc,
          devPrecheckTitle, devPrecheckWrapper, devWrapper, faq, faqIc, faqTitle, flightBoard,
          flightBoardIc, flightBoardTitle, precheckSwitch, schedules, schedulesIc, schedulesTitle,
          serverSwitch, specialOffers, specialOffersIc, specialOffersTitle);
    }
    // Reached only through a break. For example, if dev_wrapper is absent, the nineteen lookups
    // before it succeed, id equals R.id.dev_wrapper, and getResourceName gives its full
    // package:type/entry name, so the message ends in id/dev_wrapper. The remaining lookups are
    // never tried, so a second missing view only shows up after this one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
