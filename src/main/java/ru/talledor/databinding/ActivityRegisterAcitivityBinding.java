/*
 * Binds the activity_register_acitivity layout: a ConstraintLayout root holding a LinearLayout and
 * three included layouts, each wrapped in its own binding type. inflate builds the tree and hands
 * its root to bind, which looks up and wraps each include in order and throws naming the first id
 * not found.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityRegisterAcitivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills both this and the public rootView field with the same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * editData, firstStep and secondStep are bindings of included layouts, so the views inside each
   * are reached through them; all three wrap views in this same tree.
   */
  @NonNull
  public final FragmentEditUserDataBinding editData;

  @NonNull
  public final FragmentRegisterFirstStepBinding firstStep;

  @NonNull
  public final LinearLayout mainWrapper;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentRegisterSecondStepBinding secondStep;

  /**
   * Private; bind calls it only after all four lookups have succeeded.
   */
  private ActivityRegisterAcitivityBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentEditUserDataBinding editData, @NonNull FragmentRegisterFirstStepBinding firstStep,
      @NonNull LinearLayout mainWrapper, @NonNull ConstraintLayout rootView,
      @NonNull FragmentRegisterSecondStepBinding secondStep) {
    this.root = root;
    this.editData = editData;
    this.firstStep = firstStep;
    this.mainWrapper = mainWrapper;
    this.rootView = rootView;
    this.secondStep = secondStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRegisterAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_register_acitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterAcitivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // For example, if secondStep is missing, editData and firstStep have already been found and
    // bound, id holds R.id.secondStep, and the exception names it.
    missingId: {
      id = R.id.editData;
      View editData = ViewBindings.findChildViewById(rootView, id);
      if (editData == null) {
        break missingId;
      }
      // Each include is found as a plain View and wrapped at once, so a nested bind runs before
      // the next id is tried.
      FragmentEditUserDataBinding binding_editData = FragmentEditUserDataBinding.bind(editData);

      id = R.id.firstStep;
      View firstStep = ViewBindings.findChildViewById(rootView, id);
      if (firstStep == null) {
        break missingId;
      }
      FragmentRegisterFirstStepBinding binding_firstStep = FragmentRegisterFirstStepBinding.bind(firstStep);

      id = R.id.mainWrapper;
      LinearLayout mainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainWrapper == null) {
        break missingId;
      }

      // The cast comes before the secondStep lookup, so a root of another type throws
      // ClassCastException before that id is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.secondStep;
      View secondStep = ViewBindings.findChildViewById(rootView, id);
      if (secondStep == null) {
        break missingId;
      }
      FragmentRegisterSecondStepBinding binding_secondStep = FragmentRegisterSecondStepBinding.bind(secondStep);

      // rootView is cast again here while rootView2 holds the earlier cast; both fill root and the
      // public rootView field with one view.
      return new ActivityRegisterAcitivityBinding((ConstraintLayout) rootView, binding_editData,
          binding_firstStep, mainWrapper, rootView2, binding_secondStep);
    }
    // Only a break reaches this, so id is always the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
