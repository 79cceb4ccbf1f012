/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes eleven descendants as final
 * fields: four layouts, four TextViews and three SwitchCompat controls. Calls flow from either
 * inflate method into bind, and from bind into the private constructor. bind checks all eleven ids
 * in a fixed order and builds the binding only when each is found, so a caller never receives one
 * with a null field. A failed lookup ends in a NullPointerException that names the missing id.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemServiceSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout insuranceCommonGroup;

  @NonNull
  public final ConstraintLayout insuranceGroup;

  @NonNull
  public final TextView insuranceServicePrice;

  @NonNull
  public final SwitchCompat insuranceSwitch;

  @NonNull
  public final LinearLayout ipGroup;

  @NonNull
  public final TextView ipServicePrice;

  @NonNull
  public final SwitchCompat ipSwitch;

  @NonNull
  public final TextView switchPassengerName;

  @NonNull
  public final SwitchCompat switchServiceCheck;

  /**
   * Found by id below the root, so it is a different ConstraintLayout from the one getRoot
   * returns, as is insuranceGroup.
   */
  @NonNull
  public final ConstraintLayout switchServiceContainer;

  @NonNull
  public final TextView switchServicePrice;

  /**
   * Only bind calls this, once every lookup has passed. Several parameters share a type (three
   * SwitchCompat, four TextView), so an argument swapped in the call from bind would still compile
   * and bind the wrong view to a field.
   */
  private ItemServiceSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout insuranceCommonGroup, @NonNull ConstraintLayout insuranceGroup,
      @NonNull TextView insuranceServicePrice, @NonNull SwitchCompat insuranceSwitch,
      @NonNull LinearLayout ipGroup, @NonNull TextView ipServicePrice,
      @NonNull SwitchCompat ipSwitch, @NonNull TextView switchPassengerName,
      @NonNull SwitchCompat switchServiceCheck,
      @NonNull ConstraintLayout switchServiceContainer, @NonNull TextView switchServicePrice) {
    this.rootView = rootView;
    this.insuranceCommonGroup = insuranceCommonGroup;
    this.insuranceGroup = insuranceGroup;
    this.insuranceServicePrice = insuranceServicePrice;
    this.insuranceSwitch = insuranceSwitch;
    this.ipGroup = ipGroup;
    this.ipServicePrice = ipServicePrice;
    this.ipSwitch = ipSwitch;
    this.switchPassengerName = switchPassengerName;
    this.switchServiceCheck = switchServiceCheck;
    this.switchServiceContainer = switchServiceContainer;
    this.switchServicePrice = switchServicePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when asked, happens through addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If insurance_group and ip_switch
      // are both absent, the block breaks at insurance_group, the second check, and ip_switch is
      // never looked up.
      id = R.id.insurance_common_group;
      LinearLayout insuranceCommonGroup = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCommonGroup == null) {
        break missingId;
      }

      id = R.id.insurance_group;
      ConstraintLayout insuranceGroup = ViewBindings.findChildViewById(rootView, id);
      if (insuranceGroup == null) {
        break missingId;
      }

      id = R.id.insurance_service_price;
      TextView insuranceServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (insuranceServicePrice == null) {
        break missingId;
      }

      id = R.id.insurance_switch;
      SwitchCompat insuranceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (insuranceSwitch == null) {
        break missingId;
      }

      id = R.id.ip_group;
      LinearLayout ipGroup = ViewBindings.findChildViewById(rootView, id);
      if (ipGroup == null) {
        break missingId;
      }

      id = R.id.ip_service_price;
      TextView ipServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (ipServicePrice == null) {
        break missingId;
      }

      id = R.id.ip_switch;
      SwitchCompat ipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ipSwitch == null) {
        break missingId;
      }

      id = R.id.switch_passenger_name;
      TextView switchPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (switchPassengerName == null) {
        break missingId;
      }

      id = R.id.switch_service_check;
      SwitchCompat switchServiceCheck = ViewBindings.findChildViewById(rootView, id);
      if (switchServiceCheck == null) {
        break missingId;
      }

      id = R.id.switch_service_container;
      ConstraintLayout switchServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchServiceContainer == null) {
        break missingId;
      }

      id = R.id.switch_service_price;
      TextView switchServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (switchServicePrice == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all eleven lookups have passed.
      return new ItemServiceSwitchBinding((ConstraintLayout) rootView, insuranceCommonGroup,
          insuranceGroup, insuranceServicePrice, insuranceSwitch, ipGroup, ipServicePrice, ipSwitch,
          switchPassengerName, switchServiceCheck, switchServiceContainer, switchServicePrice);
    }
    // The message holds the full resource name, for example
    // "ru.talledor:id/switch_service_price".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and it reaches whoever
    // called them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
