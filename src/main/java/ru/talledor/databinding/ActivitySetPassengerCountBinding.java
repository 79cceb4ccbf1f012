/*
 * Binds the activity_set_passenger_count layout: a LinearLayout with a minus button, a plus button
 * and a counter text for each of adults, children and infants, six FrameLayout dividers, and info,
 * error and tip texts. inflate builds the tree and delegates to bind. bind looks up all eighteen
 * views by id in a fixed order and returns an object holding them only when each one is present.
 * The first id that cannot be found ends the search and is reported through a NullPointerException
 * carrying its resource name. The binding stores view references only; it attaches no listeners
 * and sets no text.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivitySetPassengerCountBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns it as the top of the bound
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six dividers come as left and right pairs: one pair prefixed for child, one for infant,
   * and dividerLeft and dividerRight without a prefix. This class only stores them.
   */
  @NonNull
  public final FrameLayout dividerChildLeft;

  @NonNull
  public final FrameLayout dividerChildRight;

  @NonNull
  public final FrameLayout dividerInfantLeft;

  @NonNull
  public final FrameLayout dividerInfantRight;

  @NonNull
  public final FrameLayout dividerLeft;

  @NonNull
  public final FrameLayout dividerRight;

  /**
   * Each passenger type has a minus and a plus ImageButton. Nothing here reacts to clicks, so any
   * change to the counters has to be wired by the code that reads these fields.
   */
  @NonNull
  public final ImageButton imageButtonMinusAdults;

  @NonNull
  public final ImageButton imageButtonMinusChild;

  @NonNull
  public final ImageButton imageButtonMinusInfant;

  @NonNull
  public final ImageButton imageButtonPlusAdults;

  @NonNull
  public final ImageButton imageButtonPlusChild;

  @NonNull
  public final ImageButton imageButtonPlusInfant;

  /**
   * The counter texts are bound exactly as the layout defines them. bind neither reads nor writes
   * their contents.
   */
  @NonNull
  public final TextView textViewAdultsCounter;

  @NonNull
  public final TextView textViewChildCounter;

  @NonNull
  public final TextView textViewInfantCounter;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewMessageError;

  @NonNull
  public final TextView textViewSelectorPassengerTipTwo;

  /**
   * Private, so every instance comes from bind after all eighteen lookups have returned non-null
   * views.
   */
  private ActivitySetPassengerCountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dividerChildLeft, @NonNull FrameLayout dividerChildRight,
      @NonNull FrameLayout dividerInfantLeft, @NonNull FrameLayout dividerInfantRight,
      @NonNull FrameLayout dividerLeft, @NonNull FrameLayout dividerRight,
      @NonNull ImageButton imageButtonMinusAdults, @NonNull ImageButton imageButtonMinusChild,
      @NonNull ImageButton imageButtonMinusInfant, @NonNull ImageButton imageButtonPlusAdults,
      @NonNull ImageButton imageButtonPlusChild, @NonNull ImageButton imageButtonPlusInfant,
      @NonNull TextView textViewAdultsCounter, @NonNull TextView textViewChildCounter,
      @NonNull TextView textViewInfantCounter, @NonNull TextView textViewInfo,
      @NonNull TextView textViewMessageError, @NonNull TextView textViewSelectorPassengerTipTwo) {
    this.rootView = rootView;
    this.dividerChildLeft = dividerChildLeft;
    this.dividerChildRight = dividerChildRight;
    this.dividerInfantLeft = dividerInfantLeft;
    this.dividerInfantRight = dividerInfantRight;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.imageButtonMinusAdults = imageButtonMinusAdults;
    this.imageButtonMinusChild = imageButtonMinusChild;
    this.imageButtonMinusInfant = imageButtonMinusInfant;
    this.imageButtonPlusAdults = imageButtonPlusAdults;
    this.imageButtonPlusChild = imageButtonPlusChild;
    this.imageButtonPlusInfant = imageButtonPlusInfant;
    this.textViewAdultsCounter = textViewAdultsCounter;
    this.textViewChildCounter = textViewChildCounter;
    this.textViewInfantCounter = textViewInfantCounter;
    this.textViewInfo = textViewInfo;
    this.textViewMessageError = textViewMessageError;
    this.textViewSelectorPassengerTipTwo = textViewSelectorPassengerTipTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPassengerCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root gets no container layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPassengerCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done afterwards so that bind is
    // handed the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_set_passenger_count, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPassengerCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null result and leave id at that view's id. For example, if
    // textViewInfo is missing, fifteen lookups succeed, textViewMessageError and
    // textViewSelectorPassengerTipTwo are skipped, and id holds R.id.textViewInfo.
    missingId: {
      id = R.id.dividerChildLeft;
      FrameLayout dividerChildLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerChildLeft == null) {
        break missingId;
      }

      id = R.id.dividerChildRight;
      FrameLayout dividerChildRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerChildRight == null) {
        break missingId;
      }

      id = R.id.dividerInfantLeft;
      FrameLayout dividerInfantLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfantLeft == null) {
        break missingId;
      }

      id = R.id.dividerInfantRight;
      FrameLayout dividerInfantRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfantRight == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      FrameLayout dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      FrameLayout dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.imageButtonMinusAdults;
      ImageButton imageButtonMinusAdults = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMinusAdults == null) {
        break missingId;
      }

      id = R.id.imageButtonMinusChild;
      ImageButton imageButtonMinusChild = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMinusChild == null) {
        break missingId;
      }

      id = R.id.imageButtonMinusInfant;
      ImageButton imageButtonMinusInfant = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMinusInfant == null) {
        break missingId;
      }

      id = R.id.imageButtonPlusAdults;
      ImageButton imageButtonPlusAdults = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlusAdults == null) {
        break missingId;
      }

      id = R.id.imageButtonPlusChild;
      ImageButton imageButtonPlusChild = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlusChild == null) {
        break missingId;
      }

      id = R.id.imageButtonPlusInfant;
      ImageButton imageButtonPlusInfant = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlusInfant == null) {
        break missingId;
      }

      id = R.id.textViewAdultsCounter;
      TextView textViewAdultsCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdultsCounter == null) {
        break missingId;
      }

      id = R.id.textViewChildCounter;
      TextView textViewChildCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewChildCounter == null) {
        break missingId;
      }

      id = R.id.textViewInfantCounter;
      TextView textViewInfantCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfantCounter == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewMessageError;
      TextView textViewMessageError = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageError == null) {
        break missingId;
      }

      id = R.id.textViewSelectorPassengerTipTwo;
      TextView textViewSelectorPassengerTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectorPassengerTipTwo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException after
      // all the lookups have passed.
      return new ActivitySetPassengerCountBinding((LinearLayout) rootView, dividerChildLeft,
          dividerChildRight, dividerInfantLeft, dividerInfantRight, dividerLeft, dividerRight,
          imageButtonMinusAdults, imageButtonMinusChild, imageButtonMinusInfant,
          imageButtonPlusAdults, imageButtonPlusChild, imageButtonPlusInfant, textViewAdultsCounter,
          textViewChildCounter, textViewInfantCounter, textViewInfo, textViewMessageError,
          textViewSelectorPassengerTipTwo);
    }
    // Reported as a NullPointerException carrying the full resource name, for example "Missing
    // required view with ID: ru.talledor:id/textViewInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
