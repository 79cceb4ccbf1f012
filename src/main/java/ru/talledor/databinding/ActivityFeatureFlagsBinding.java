/*
 * Binds the feature-flags screen. inflate builds R.layout.activity_feature_flags, then bind looks
 * up nine SwitchCompat children by id and passes them, with the ScrollView root, to the private
 * constructor. Callers read the switches through the public final fields and get the root through
 * getRoot. Every lookup must succeed: the first missing id, in lookup order, stops binding with a
 * NullPointerException that names that id, so no partly filled binding is ever returned.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ActivityFeatureFlagsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat flagAutoRegisterSwitch;

  @NonNull
  public final SwitchCompat flagCrossCheckinSwitch;

  @NonNull
  public final SwitchCompat flagExchangesSwitch;

  @NonNull
  public final SwitchCompat flagJivoSwitch;

  @NonNull
  public final SwitchCompat flagNpCitizenshipSwitch;

  @NonNull
  public final SwitchCompat flagRefundsSwitch;

  @NonNull
  public final SwitchCompat flagSpecialServiceSwitch;

  @NonNull
  public final SwitchCompat flagTariffUpgradeSwitch;

  @NonNull
  public final SwitchCompat flagsOverrideSwitch;

  private ActivityFeatureFlagsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat flagAutoRegisterSwitch, @NonNull SwitchCompat flagCrossCheckinSwitch,
      @NonNull SwitchCompat flagExchangesSwitch, @NonNull SwitchCompat flagJivoSwitch,
      @NonNull SwitchCompat flagNpCitizenshipSwitch, @NonNull SwitchCompat flagRefundsSwitch,
      @NonNull SwitchCompat flagSpecialServiceSwitch,
      @NonNull SwitchCompat flagTariffUpgradeSwitch, @NonNull SwitchCompat flagsOverrideSwitch) {
    // Only bind calls this, and only after every lookup has returned non-null, so each field is
    // set once and is never null.
    this.rootView = rootView;
    this.flagAutoRegisterSwitch = flagAutoRegisterSwitch;
    this.flagCrossCheckinSwitch = flagCrossCheckinSwitch;
    this.flagExchangesSwitch = flagExchangesSwitch;
    this.flagJivoSwitch = flagJivoSwitch;
    this.flagNpCitizenshipSwitch = flagNpCitizenshipSwitch;
    this.flagRefundsSwitch = flagRefundsSwitch;
    this.flagSpecialServiceSwitch = flagSpecialServiceSwitch;
    this.flagTariffUpgradeSwitch = flagTariffUpgradeSwitch;
    this.flagsOverrideSwitch = flagsOverrideSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureFlagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureFlagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only to build layout params;
    // when attaching is requested, the view is added by hand below, before binding runs.
    View root = inflater.inflate(R.layout.activity_feature_flags, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureFlagsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // the throw after the block reads it.
      id = R.id.flagAutoRegisterSwitch;
      SwitchCompat flagAutoRegisterSwitch = ViewBindings.findChildViewById(rootView, id);
      // For example, if the layout lacks flagJivoSwitch, the first three lookups succeed, id is
      // left at R.id.flagJivoSwitch, and control jumps past the block to the throw.
      if (flagAutoRegisterSwitch == null) {
        break missingId;
      }

      id = R.id.flagCrossCheckinSwitch;
      SwitchCompat flagCrossCheckinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flagCrossCheckinSwitch == null) {
        break missingId;
      }

      id = R.id.flagExchangesSwitch;
      SwitchCompat flagExchangesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flagExchangesSwitch == null) {
        break missingId;
      }

      id = R.id.flagJivoSwitch;
      SwitchCompat flagJivoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flagJivoSwitch == null) {
        break missingId;
      }

      id = R.id.flagNpCitizenshipSwitch;
      SwitchCompat flagNpCitizenshipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flagNpCitizenshipSwitch == null) {
        break missingId;
      }

      id = R.id.flagRefundsSwitch;
      SwitchCompat flagRefundsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flagRefundsSwitch == null) {
        break missingId;
      }

      id = R.id.flagSpecialServiceSwitch;
      SwitchCompat flagSpecialServiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flagSpecialServiceSwitch == null) {
        break missingId;
      }

      id = R.id.flagTariffUpgradeSwitch;
      SwitchCompat flagTariffUpgradeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flagTariffUpgradeSwitch == null) {
        break missingId;
      }

      id = R.id.flagsOverrideSwitch;
      SwitchCompat flagsOverrideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flagsOverrideSwitch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ScrollView.
      return new ActivityFeatureFlagsBinding((ScrollView) rootView, flagAutoRegisterSwitch,
          flagCrossCheckinSwitch, flagExchangesSwitch, flagJivoSwitch, flagNpCitizenshipSwitch,
          flagRefundsSwitch, flagSpecialServiceSwitch, flagTariffUpgradeSwitch, flagsOverrideSwitch);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
