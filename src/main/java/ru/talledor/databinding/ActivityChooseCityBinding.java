/*
 * Gathers the views of the activity_choose_city layout, under a RelativeLayout root, into final
 * fields. The fields for the arrive side and the depart side mirror each other one for one. The
 * inflate methods build the tree and pass its root to bind. bind looks up every child id in a
 * fixed order and either returns a binding with no null field or throws for the first view it
 * cannot find.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityChooseCityBinding implements ViewBinding {
  /**
   * The root of the tree and the value getRoot returns. bind casts it rather than looking it up,
   * so no public field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout arriveCityValView;

  @NonNull
  public final TextView arriveCityView;

  @NonNull
  public final TextView arriveCodeView;

  @NonNull
  public final ImageView arriveIconView;

  @NonNull
  public final LinearLayout arriveTabView;

  @NonNull
  public final TextView arriveTextView;

  /**
   * Bound from the id city_list, not from an id spelled like this field.
   */
  @NonNull
  public final ListView cityListView;

  @NonNull
  public final LinearLayout departCityValView;

  @NonNull
  public final TextView departCityView;

  @NonNull
  public final TextView departCodeView;

  @NonNull
  public final ImageView departIconView;

  @NonNull
  public final LinearLayout departTabView;

  @NonNull
  public final TextView departTextView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final TextView errorNoFoundView;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; arguments are
   * stored without further checks.
   */
  private ActivityChooseCityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout arriveCityValView, @NonNull TextView arriveCityView,
      @NonNull TextView arriveCodeView, @NonNull ImageView arriveIconView,
      @NonNull LinearLayout arriveTabView, @NonNull TextView arriveTextView,
      @NonNull ListView cityListView, @NonNull LinearLayout departCityValView,
      @NonNull TextView departCityView, @NonNull TextView departCodeView,
      @NonNull ImageView departIconView, @NonNull LinearLayout departTabView,
      @NonNull TextView departTextView, @NonNull EditText editTextSearch,
      @NonNull TextView errorNoFoundView, @NonNull ProgressBar progressBarLoading) {
    this.rootView = rootView;
    this.arriveCityValView = arriveCityValView;
    this.arriveCityView = arriveCityView;
    this.arriveCodeView = arriveCodeView;
    this.arriveIconView = arriveIconView;
    this.arriveTabView = arriveTabView;
    this.arriveTextView = arriveTextView;
    this.cityListView = cityListView;
    this.departCityValView = departCityValView;
    this.departCityView = departCityView;
    this.departCodeView = departCodeView;
    this.departIconView = departIconView;
    this.departTabView = departTabView;
    this.departTextView = departTextView;
    this.editTextSearch = editTextSearch;
    this.errorNoFoundView = errorNoFoundView;
    this.progressBarLoading = progressBarLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML give it no layout parameters, and
   * the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only lends layout parameters. This way bind
    // receives the inflated root and not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails with a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a RelativeLayout. The first id that cannot be found ends the
   * lookups: if both arriveCode_view and editTextSearch are absent, only arriveCode_view is
   * reported.
   */
  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ids mix camel case and underscores, and the field names drop the underscore. Renaming
      // an id in the layout removes its R.id constant, so this lookup stops compiling until it is
      // changed to match.
      id = R.id.arriveCityVal_view;
      // The result is cast to LinearLayout on assignment, so a view of another class under this id
      // fails with ClassCastException rather than at the null check.
      LinearLayout arriveCityValView = ViewBindings.findChildViewById(rootView, id);
      if (arriveCityValView == null) {
        break missingId;
      }

      id = R.id.arriveCity_view;
      TextView arriveCityView = ViewBindings.findChildViewById(rootView, id);
      if (arriveCityView == null) {
        break missingId;
      }

      id = R.id.arriveCode_view;
      TextView arriveCodeView = ViewBindings.findChildViewById(rootView, id);
      if (arriveCodeView == null) {
        break missingId;
      }

      id = R.id.arriveIcon_view;
      ImageView arriveIconView = ViewBindings.findChildViewById(rootView, id);
      if (arriveIconView == null) {
        break missingId;
      }

      id = R.id.arriveTab_view;
      LinearLayout arriveTabView = ViewBindings.findChildViewById(rootView, id);
      if (arriveTabView == null) {
        break missingId;
      }

      id = R.id.arriveText_view;
      TextView arriveTextView = ViewBindings.findChildViewById(rootView, id);
      if (arriveTextView == null) {
        break missingId;
      }

      id = R.id.city_list;
      ListView cityListView = ViewBindings.findChildViewById(rootView, id);
      if (cityListView == null) {
        break missingId;
      }

      id = R.id.departCityVal_view;
      LinearLayout departCityValView = ViewBindings.findChildViewById(rootView, id);
      if (departCityValView == null) {
        break missingId;
      }

      id = R.id.departCity_view;
      TextView departCityView = ViewBindings.findChildViewById(rootView, id);
      if (departCityView == null) {
        break missingId;
      }

      id = R.id.departCode_view;
      TextView departCodeView = ViewBindings.findChildViewById(rootView, id);
      if (departCodeView == null) {
        break missingId;
      }

      id = R.id.departIcon_view;
      ImageView departIconView = ViewBindings.findChildViewById(rootView, id);
      if (departIconView == null) {
        break missingId;
      }

      id = R.id.departTab_view;
      LinearLayout departTabView = ViewBindings.findChildViewById(rootView, id);
      if (departTabView == null) {
        break missingId;
      }

      id = R.id.departText_view;
      TextView departTextView = ViewBindings.findChildViewById(rootView, id);
      if (departTextView == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.error_no_found_view;
      TextView errorNoFoundView = ViewBindings.findChildViewById(rootView, id);
      if (errorNoFoundView == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups have passed, so a wrong root
      // type shows up as ClassCastException only when every child exists.
      return new ActivityChooseCityBinding((RelativeLayout) rootView, arriveCityValView,
          arriveCityView, arriveCodeView, arriveIconView, arriveTabView, arriveTextView,
          cityListView, departCityValView, departCityView, departCodeView, departIconView,
          departTabView, departTextView, editTextSearch, errorNoFoundView, progressBarLoading);
    }
    // For example, a missing search field gives "Missing required view with ID:
    // ru.talledor:id/editTextSearch".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException although nothing was dereferenced; code that handles a failed
    // bind has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
