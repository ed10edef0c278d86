/*
 * Binds the toolbar_custom layout, exposing a back and a drawer ImageView plus the toolbar's
 * ConstraintLayout. bind finds the two image views by ID and throws if either is absent.
 * toolbarLayout is not looked up: it is the root view itself. The inflate overloads both end in
 * bind.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class ToolbarCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolbarImageviewBack;

  @NonNull
  public final ImageView toolbarImageviewDrawer;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  private ToolbarCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView toolbarImageviewBack, @NonNull ImageView toolbarImageviewDrawer,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.toolbarImageviewBack = toolbarImageviewBack;
    this.toolbarImageviewDrawer = toolbarImageviewDrawer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so a non-null parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back icon is checked before the drawer icon, so a layout missing both reports
      // toolbar_imageview_back.
      id = R.id.toolbar_imageview_back;
      ImageView toolbarImageviewBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageviewBack == null) {
        break missingId;
      }

      id = R.id.toolbar_imageview_drawer;
      ImageView toolbarImageviewDrawer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImageviewDrawer == null) {
        break missingId;
      }

      // toolbarLayout is taken from the root rather than found by ID, so rootView and
      // toolbarLayout are the same object. Only the two image views can trigger the missing-view
      // error, while a root of another type throws ClassCastException here.
      ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

      return new ToolbarCustomBinding((ConstraintLayout) rootView, toolbarImageviewBack,
          toolbarImageviewDrawer, toolbarLayout);
    }
    // id names whichever image view lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
