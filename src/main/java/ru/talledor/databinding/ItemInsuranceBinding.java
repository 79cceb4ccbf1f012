/*
 * Exposes the item_insurance layout's root ConstraintLayout and nine named children: a nested
 * ConstraintLayout, a RecyclerView, two ImageViews and five TextViews. inflate builds the tree and
 * calls bind. bind checks each id in a fixed order and throws NullPointerException for the first
 * that is missing, so a returned binding has every field set.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class ItemInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, distinct from rootView: bind finds it with
   * findChildViewById, which never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView feature1;

  @NonNull
  public final TextView feature2;

  @NonNull
  public final TextView feature3;

  @NonNull
  public final ImageView insuranceHeaderImg;

  /**
   * Only the RecyclerView reference is held; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView insurancePassengers;

  @NonNull
  public final ImageView medicineDescButton;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceRules;

  private ItemInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView feature1,
      @NonNull TextView feature2, @NonNull TextView feature3,
      @NonNull ImageView insuranceHeaderImg, @NonNull RecyclerView insurancePassengers,
      @NonNull ImageView medicineDescButton, @NonNull TextView serviceName,
      @NonNull TextView serviceRules) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.insuranceHeaderImg = insuranceHeaderImg;
    this.insurancePassengers = insurancePassengers;
    this.medicineDescButton = medicineDescButton;
    this.serviceName = serviceName;
    this.serviceRules = serviceRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the return value is the root for bind. A true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.feature_1;
      TextView feature1 = ViewBindings.findChildViewById(rootView, id);
      if (feature1 == null) {
        break missingId;
      }

      id = R.id.feature_2;
      TextView feature2 = ViewBindings.findChildViewById(rootView, id);
      if (feature2 == null) {
        break missingId;
      }

      id = R.id.feature_3;
      TextView feature3 = ViewBindings.findChildViewById(rootView, id);
      if (feature3 == null) {
        break missingId;
      }

      id = R.id.insurance_header_img;
      ImageView insuranceHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (insuranceHeaderImg == null) {
        break missingId;
      }

      id = R.id.insurance_passengers;
      // Assigning to RecyclerView casts the found view, so a view of another class under
      // insurance_passengers throws ClassCastException instead of the missing-view error.
      RecyclerView insurancePassengers = ViewBindings.findChildViewById(rootView, id);
      if (insurancePassengers == null) {
        break missingId;
      }

      id = R.id.medicine_desc_button;
      ImageView medicineDescButton = ViewBindings.findChildViewById(rootView, id);
      if (medicineDescButton == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_rules;
      TextView serviceRules = ViewBindings.findChildViewById(rootView, id);
      if (serviceRules == null) {
        break missingId;
      }

      // The cast of rootView is the last check: a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemInsuranceBinding((ConstraintLayout) rootView, constraintLayout, feature1,
          feature2, feature3, insuranceHeaderImg, insurancePassengers, medicineDescButton,
          serviceName, serviceRules);
    }
    // Example: if feature_2 cannot be found, bind breaks with id set to R.id.feature_2 after only
    // constraintLayout and feature_1 were resolved, and the message names feature_2's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
