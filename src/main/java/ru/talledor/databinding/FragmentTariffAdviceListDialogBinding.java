/*
 * Binds the fragment_tariff_advice_list_dialog layout: a ConstraintLayout root with a close
 * button, a header, a saved-selection text, a view with id hide, and two parallel tariff blocks.
 * Each tariff block has a wrapper, name, info icon, divider and three feature rows, and each
 * feature row is a status image, a text and a value. Both inflate overloads end in bind. bind
 * searches for all thirty children in field order and returns an object only if every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * public and final, so callers fill and read the views directly through one binding instance.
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

import ru.talledor.R;

public final class FragmentTariffAdviceListDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the inflated layout root itself, not one of the children found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the view with id buttonClose must be a Button or subclass for bind to
   * produce a usable value.
   */
  @NonNull
  public final Button buttonClose;

  /**
   * Declared as plain View, so any view type with id first_tariff_divider satisfies bind; callers
   * can use only View methods on it without casting.
   */
  @NonNull
  public final View firstTariffDivider;

  /**
   * First of three image, text and value triples for the first tariff. The second and third
   * feature fields repeat the same three types, and the second tariff mirrors all of them with a
   * second prefix.
   */
  @NonNull
  public final ImageView firstTariffFirstFeatureStatus;

  @NonNull
  public final TextView firstTariffFirstFeatureText;

  @NonNull
  public final TextView firstTariffFirstFeatureValue;

  /**
   * An ImageView separate from the three status images; bind looks it up by its own id,
   * first_tariff_info.
   */
  @NonNull
  public final ImageView firstTariffInfo;

  @NonNull
  public final TextView firstTariffName;

  @NonNull
  public final ImageView firstTariffSecondFeatureStatus;

  @NonNull
  public final TextView firstTariffSecondFeatureText;

  @NonNull
  public final TextView firstTariffSecondFeatureValue;

  @NonNull
  public final ImageView firstTariffThirdFeatureStatus;

  @NonNull
  public final TextView firstTariffThirdFeatureText;

  @NonNull
  public final TextView firstTariffThirdFeatureValue;

  /**
   * A nested ConstraintLayout, distinct from rootView. bind finds the first tariff's other views
   * by their own ids under rootView, not under this wrapper.
   */
  @NonNull
  public final ConstraintLayout firstTariffWrapper;

  /**
   * Plain View like the dividers, so any widget type with id hide is accepted by bind.
   */
  @NonNull
  public final View hide;

  /**
   * A TextView looked up by id saveSelectedText. bind only fetches it; nothing here sets its text
   * or visibility.
   */
  @NonNull
  public final TextView saveSelectedText;

  /**
   * Start of the second tariff's fields. They match the first tariff's fields one for one, with
   * the same view types for divider, status images, texts, values, info, name and wrapper.
   */
  @NonNull
  public final View secondTariffDivider;

  @NonNull
  public final ImageView secondTariffFirstFeatureStatus;

  @NonNull
  public final TextView secondTariffFirstFeatureText;

  @NonNull
  public final TextView secondTariffFirstFeatureValue;

  @NonNull
  public final ImageView secondTariffInfo;

  @NonNull
  public final TextView secondTariffName;

  @NonNull
  public final ImageView secondTariffSecondFeatureStatus;

  @NonNull
  public final TextView secondTariffSecondFeatureText;

  @NonNull
  public final TextView secondTariffSecondFeatureValue;

  @NonNull
  public final ImageView secondTariffThirdFeatureStatus;

  @NonNull
  public final TextView secondTariffThirdFeatureText;

  @NonNull
  public final TextView secondTariffThirdFeatureValue;

  /**
   * Second nested ConstraintLayout, separate from both rootView and firstTariffWrapper.
   */
  @NonNull
  public final ConstraintLayout secondTariffWrapper;

  /**
   * Last field in lookup order, so it is checked after every other child.
   */
  @NonNull
  public final TextView tariffHeader;

  /**
   * Private with thirty-one arguments in the same order as the fields. Only bind calls it, after
   * every lookup has produced a non-null view, which is what backs the NonNull annotations.
   */
  private FragmentTariffAdviceListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonClose, @NonNull View firstTariffDivider,
      @NonNull ImageView firstTariffFirstFeatureStatus,
      @NonNull TextView firstTariffFirstFeatureText,
      @NonNull TextView firstTariffFirstFeatureValue, @NonNull ImageView firstTariffInfo,
      @NonNull TextView firstTariffName, @NonNull ImageView firstTariffSecondFeatureStatus,
      @NonNull TextView firstTariffSecondFeatureText,
      @NonNull TextView firstTariffSecondFeatureValue,
      @NonNull ImageView firstTariffThirdFeatureStatus,
      @NonNull TextView firstTariffThirdFeatureText, @NonNull TextView firstTariffThirdFeatureValue,
      @NonNull ConstraintLayout firstTariffWrapper, @NonNull View hide,
      @NonNull TextView saveSelectedText, @NonNull View secondTariffDivider,
      @NonNull ImageView secondTariffFirstFeatureStatus,
      @NonNull TextView secondTariffFirstFeatureText,
      @NonNull TextView secondTariffFirstFeatureValue, @NonNull ImageView secondTariffInfo,
      @NonNull TextView secondTariffName, @NonNull ImageView secondTariffSecondFeatureStatus,
      @NonNull TextView secondTariffSecondFeatureText,
      @NonNull TextView secondTariffSecondFeatureValue,
      @NonNull ImageView secondTariffThirdFeatureStatus,
      @NonNull TextView secondTariffThirdFeatureText,
      @NonNull TextView secondTariffThirdFeatureValue,
      @NonNull ConstraintLayout secondTariffWrapper, @NonNull TextView tariffHeader) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.firstTariffDivider = firstTariffDivider;
    this.firstTariffFirstFeatureStatus = firstTariffFirstFeatureStatus;
    this.firstTariffFirstFeatureText = firstTariffFirstFeatureText;
    this.firstTariffFirstFeatureValue = firstTariffFirstFeatureValue;
    this.firstTariffInfo = firstTariffInfo;
    this.firstTariffName = firstTariffName;
    this.firstTariffSecondFeatureStatus = firstTariffSecondFeatureStatus;
    this.firstTariffSecondFeatureText = firstTariffSecondFeatureText;
    this.firstTariffSecondFeatureValue = firstTariffSecondFeatureValue;
    this.firstTariffThirdFeatureStatus = firstTariffThirdFeatureStatus;
    this.firstTariffThirdFeatureText = firstTariffThirdFeatureText;
    this.firstTariffThirdFeatureValue = firstTariffThirdFeatureValue;
    this.firstTariffWrapper = firstTariffWrapper;
    this.hide = hide;
    this.saveSelectedText = saveSelectedText;
    this.secondTariffDivider = secondTariffDivider;
    this.secondTariffFirstFeatureStatus = secondTariffFirstFeatureStatus;
    this.secondTariffFirstFeatureText = secondTariffFirstFeatureText;
    this.secondTariffFirstFeatureValue = secondTariffFirstFeatureValue;
    this.secondTariffInfo = secondTariffInfo;
    this.secondTariffName = secondTariffName;
    this.secondTariffSecondFeatureStatus = secondTariffSecondFeatureStatus;
    this.secondTariffSecondFeatureText = secondTariffSecondFeatureText;
    this.secondTariffSecondFeatureValue = secondTariffSecondFeatureValue;
    this.secondTariffThirdFeatureStatus = secondTariffThirdFeatureStatus;
    this.secondTariffThirdFeatureText = secondTariffThirdFeatureText;
    this.secondTariffThirdFeatureValue = secondTariffThirdFeatureValue;
    this.secondTariffWrapper = secondTariffWrapper;
    this.tariffHeader = tariffHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTariffAdviceListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffAdviceListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned View is the layout root, then
    // attaches it with addView only on request. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tariff_advice_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTariffAdviceListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, looks it up under rootView and breaks out on null, so id always
    // holds the id that was just tried. Lookups go in field order, starting with buttonClose and
    // ending with tariffHeader.
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // A mismatch between a found view and its declared type, here View, is not caught by the
      // null check; only absence is.
      id = R.id.first_tariff_divider;
      View firstTariffDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffDivider == null) {
        break missingId;
      }

      // The first tariff's three feature rows are looked up as status, text and value in turn. If,
      // say, first_tariff_first_feature_text is absent, the status lookup succeeds, the break
      // fires and the message names first_tariff_first_feature_text.
      id = R.id.first_tariff_first_feature_status;
      ImageView firstTariffFirstFeatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffFirstFeatureStatus == null) {
        break missingId;
      }

      id = R.id.first_tariff_first_feature_text;
      TextView firstTariffFirstFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffFirstFeatureText == null) {
        break missingId;
      }

      id = R.id.first_tariff_first_feature_value;
      TextView firstTariffFirstFeatureValue = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffFirstFeatureValue == null) {
        break missingId;
      }

      id = R.id.first_tariff_info;
      ImageView firstTariffInfo = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffInfo == null) {
        break missingId;
      }

      id = R.id.first_tariff_name;
      TextView firstTariffName = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffName == null) {
        break missingId;
      }

      id = R.id.first_tariff_second_feature_status;
      ImageView firstTariffSecondFeatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffSecondFeatureStatus == null) {
        break missingId;
      }

      id = R.id.first_tariff_second_feature_text;
      TextView firstTariffSecondFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffSecondFeatureText == null) {
        break missingId;
      }

      id = R.id.first_tariff_second_feature_value;
      TextView firstTariffSecondFeatureValue = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffSecondFeatureValue == null) {
        break missingId;
      }

      id = R.id.first_tariff_third_feature_status;
      ImageView firstTariffThirdFeatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffThirdFeatureStatus == null) {
        break missingId;
      }

      id = R.id.first_tariff_third_feature_text;
      TextView firstTariffThirdFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffThirdFeatureText == null) {
        break missingId;
      }

      id = R.id.first_tariff_third_feature_value;
      TextView firstTariffThirdFeatureValue = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffThirdFeatureValue == null) {
        break missingId;
      }

      // The wrapper is looked up after the first tariff's inner views, so a missing inner view is
      // reported before a missing wrapper.
      id = R.id.first_tariff_wrapper;
      ConstraintLayout firstTariffWrapper = ViewBindings.findChildViewById(rootView, id);
      if (firstTariffWrapper == null) {
        break missingId;
      }

      // Checked after both first-tariff blocks, so its absence is reported only if every
      // first-tariff view was found.
      id = R.id.hide;
      View hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.saveSelectedText;
      TextView saveSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (saveSelectedText == null) {
        break missingId;
      }

      // Second tariff begins; its lookups follow the same status, text and value pattern, so the
      // error path reports the same way for either tariff.
      id = R.id.second_tariff_divider;
      View secondTariffDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffDivider == null) {
        break missingId;
      }

      id = R.id.second_tariff_first_feature_status;
      ImageView secondTariffFirstFeatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffFirstFeatureStatus == null) {
        break missingId;
      }

      id = R.id.second_tariff_first_feature_text;
      TextView secondTariffFirstFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffFirstFeatureText == null) {
        break missingId;
      }

      id = R.id.second_tariff_first_feature_value;
      TextView secondTariffFirstFeatureValue = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffFirstFeatureValue == null) {
        break missingId;
      }

      id = R.id.second_tariff_info;
      ImageView secondTariffInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffInfo == null) {
        break missingId;
      }

      id = R.id.second_tariff_name;
      TextView secondTariffName = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffName == null) {
        break missingId;
      }

      id = R.id.second_tariff_second_feature_status;
      ImageView secondTariffSecondFeatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffSecondFeatureStatus == null) {
        break missingId;
      }

      id = R.id.second_tariff_second_feature_text;
      TextView secondTariffSecondFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffSecondFeatureText == null) {
        break missingId;
      }

      id = R.id.second_tariff_second_feature_value;
      TextView secondTariffSecondFeatureValue = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffSecondFeatureValue == null) {
        break missingId;
      }

      id = R.id.second_tariff_third_feature_status;
      ImageView secondTariffThirdFeatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffThirdFeatureStatus == null) {
        break missingId;
      }

      id = R.id.second_tariff_third_feature_text;
      TextView secondTariffThirdFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffThirdFeatureText == null) {
        break missingId;
      }

      id = R.id.second_tariff_third_feature_value;
      TextView secondTariffThirdFeatureValue = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffThirdFeatureValue == null) {
        break missingId;
      }

      // Like the first wrapper, it is fetched after its tariff's inner views rather than before
      // them.
      id = R.id.second_tariff_wrapper;
      ConstraintLayout secondTariffWrapper = ViewBindings.findChildViewById(rootView, id);
      if (secondTariffWrapper == null) {
        break missingId;
      }

      // The last lookup, so the header is reported as missing only when all twenty-nine earlier
      // children exist.
      id = R.id.tariff_header;
      TextView tariffHeader = ViewBindings.findChildViewById(rootView, id);
      if (tariffHeader == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout, otherwise ClassCastException.
      return new FragmentTariffAdviceListDialogBinding((ConstraintLayout) rootView, buttonClose,
          firstTariffDivider, firstTariffFirstFeatureStatus, firstTariffFirstFeatureText,
          firstTariffFirstFeatureValue, firstTariffInfo, firstTariffName,
          firstTariffSecondFeatureStatus, firstTariffSecondFeatureText,
          firstTariffSecondFeatureValue, firstTariffThirdFeatureStatus,
          firstTariffThirdFeatureText, firstTariffThirdFeatureValue, firstTariffWrapper, hide,
          saveSelectedText, secondTariffDivider, secondTariffFirstFeatureStatus,
          secondTariffFirstFeatureText, secondTariffFirstFeatureValue, secondTariffInfo,
          secondTariffName, secondTariffSecondFeatureStatus, secondTariffSecondFeatureText,
          secondTariffSecondFeatureValue, secondTariffThirdFeatureStatus,
          secondTariffThirdFeatureText, secondTariffThirdFeatureValue, secondTariffWrapper,
          tariffHeader);
    }
    // Converts the failing id stored in id into its resource name through the root's Resources, so
    // the exception names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
