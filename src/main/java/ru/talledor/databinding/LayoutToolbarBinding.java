/*
 * Wraps the toolbar layout, whose root is a RelativeLayout, and exposes its seven required
 * children as typed fields. inflate builds the tree from R.layout.layout_toolbar and hands the
 * root to bind. bind looks up each ID in turn, and the first one that is absent ends the search
 * with a NullPointerException naming it. An instance is built only when every lookup succeeds.
 */
package ru.talledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talledor.R;

public final class LayoutToolbarBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both image buttons must be ImageButton or a subclass in the layout; findChildViewById casts
   * without checking, so another type fails with ClassCastException in bind.
   */
  @NonNull
  public final ImageButton imageBackButton;

  @NonNull
  public final ImageButton menuImageItemButton;

  @NonNull
  public final TextView menuTextItem;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textScreenTitle;

  @NonNull
  public final TextView textSecond;

  /**
   * The only LinearLayout child. It is looked up like the TextViews, so the text fields are
   * reachable both directly and through it.
   */
  @NonNull
  public final LinearLayout wrapperToLineText;

  private LayoutToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageBackButton, @NonNull ImageButton menuImageItemButton,
      @NonNull TextView menuTextItem, @NonNull TextView textFirst,
      @NonNull TextView textScreenTitle, @NonNull TextView textSecond,
      @NonNull LinearLayout wrapperToLineText) {
    this.rootView = rootView;
    this.imageBackButton = imageBackButton;
    this.menuImageItemButton = menuImageItemButton;
    this.menuTextItem = menuTextItem;
    this.textFirst = textFirst;
    this.textScreenTitle = textScreenTitle;
    this.textSecond = textSecond;
    this.wrapperToLineText = wrapperToLineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, since attachToRoot is false. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order below, so with both imageBackButton and wrapperToLineText absent,
      // only imageBackButton would be reported.
      id = R.id.imageBackButton;
      ImageButton imageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageBackButton == null) {
        break missingId;
      }

      id = R.id.menuImageItemButton;
      ImageButton menuImageItemButton = ViewBindings.findChildViewById(rootView, id);
      if (menuImageItemButton == null) {
        break missingId;
      }

      id = R.id.menuTextItem;
      TextView menuTextItem = ViewBindings.findChildViewById(rootView, id);
      if (menuTextItem == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_screen_title;
      TextView textScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textScreenTitle == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.wrapperToLineText;
      LinearLayout wrapperToLineText = ViewBindings.findChildViewById(rootView, id);
      if (wrapperToLineText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here
      // after all seven lookups have passed.
      return new LayoutToolbarBinding((RelativeLayout) rootView, imageBackButton,
          menuImageItemButton, menuTextItem, textFirst, textScreenTitle, textSecond,
          wrapperToLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
