/*
 * Binds the layout_fare_rule_desc layout, whose root is the only view it exposes. inflate builds
 * the tree and passes its root to bind. bind makes no lookup by id; it casts the view to TextView
 * and stores it as both rootView and fareRulesDesc, so both fields name one object.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talledor.R;

public final class LayoutFareRuleDescBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView fareRulesDesc;

  private LayoutFareRuleDescBinding(@NonNull TextView rootView, @NonNull TextView fareRulesDesc) {
    this.rootView = rootView;
    this.fareRulesDesc = fareRulesDesc;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFareRuleDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFareRuleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fare_rule_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFareRuleDescBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test turns a null root
    // into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView fareRulesDesc = (TextView) rootView;

    return new LayoutFareRuleDescBinding((TextView) rootView, fareRulesDesc);
  }
}
