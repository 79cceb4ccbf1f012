/*
 * Binds the activity_service_insurance layout: a CoordinatorLayout root containing a scroll view,
 * a passenger list, title and rules texts, an info image, a tab strip with a ViewPager2, and an
 * included save section. inflate produces the tree and calls bind. bind finds each view by id in a
 * fixed order. For the save section it passes the found view to LayoutServiceSaveBinding.bind, so
 * this object exposes a nested binding instead of a raw view. If any lookup returns null, the
 * first absent id is reported in a NullPointerException.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.talledor.R;

public final class ActivityServiceInsuranceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final ConstraintLayout insuranceOtherContainer;

  @NonNull
  public final RecyclerView insurancePassengers;

  @NonNull
  public final TextView insuranceTitle;

  @NonNull
  public final ImageView medicineDescButton;

  /**
   * The inner NestedScrollView found by the id rootView. It is never the root returned by getRoot.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A nested binding built from the save_container view, so its children are reached through this
   * field's own members rather than by further lookups here.
   */
  @NonNull
  public final LayoutServiceSaveBinding saveContainer;

  @NonNull
  public final TextView serviceRules;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityServiceInsuranceBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ConstraintLayout insuranceOtherContainer,
      @NonNull RecyclerView insurancePassengers, @NonNull TextView insuranceTitle,
      @NonNull ImageView medicineDescButton, @NonNull NestedScrollView rootView,
      @NonNull LayoutServiceSaveBinding saveContainer, @NonNull TextView serviceRules,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootLayout = rootLayout;
    this.insuranceOtherContainer = insuranceOtherContainer;
    this.insurancePassengers = insurancePassengers;
    this.insuranceTitle = insuranceTitle;
    this.medicineDescButton = medicineDescButton;
    this.rootView = rootView;
    this.saveContainer = saveContainer;
    this.serviceRules = serviceRules;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityServiceInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so that bind receives the layout root. The parent
    // only supplies matching layout parameters.
    View root = inflater.inflate(R.layout.activity_service_insurance, parent, false);
    // When this flag is true, the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceInsuranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.insurance_other_container;
      ConstraintLayout insuranceOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceOtherContainer == null) {
        break missingId;
      }

      id = R.id.insurance_passengers;
      RecyclerView insurancePassengers = ViewBindings.findChildViewById(rootView, id);
      if (insurancePassengers == null) {
        break missingId;
      }

      id = R.id.insurance_title;
      TextView insuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.medicine_desc_button;
      ImageView medicineDescButton = ViewBindings.findChildViewById(rootView, id);
      if (medicineDescButton == null) {
        break missingId;
      }

      id = R.id.rootView;
      NestedScrollView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout, which its own
      // binding class then wraps.
      id = R.id.save_container;
      View saveContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveContainer == null) {
        break missingId;
      }
      // The nested bind runs before service_rules, tabLayout and viewPager2 are checked. Any
      // exception it throws leaves this method before those lookups and before the missing-id
      // message below.
      LayoutServiceSaveBinding binding_saveContainer = LayoutServiceSaveBinding.bind(saveContainer);

      id = R.id.service_rules;
      TextView serviceRules = ViewBindings.findChildViewById(rootView, id);
      if (serviceRules == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new ActivityServiceInsuranceBinding((CoordinatorLayout) rootView,
          insuranceOtherContainer, insurancePassengers, insuranceTitle, medicineDescButton,
          rootView2, binding_saveContainer, serviceRules, tabLayout, viewPager2);
    }
    // id holds the first id that was not found, for example giving "Missing required view with ID:
    // ru.talledor:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
