/*
 * Wraps one inflated item_drawer4 layout, holding its root ConstraintLayout and five child views
 * found once by id so callers reach them as fields instead of repeating lookups. Both inflate
 * overloads build the view tree and hand it to bind, which is also the entry point when the views
 * already exist. bind either returns a complete binding or throws, so every field of a returned
 * object is non-null. Lookups run in a fixed order, and the first missing id ends the search.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class ItemDrawer4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drawerTextview;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imagePuce1;

  @NonNull
  public final ImageView imagePuce2;

  @NonNull
  public final LinearLayout llImagesPuces;

  private ItemDrawer4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView drawerTextview,
      @NonNull ImageView imageArrow, @NonNull ImageView imagePuce1, @NonNull ImageView imagePuce2,
      @NonNull LinearLayout llImagesPuces) {
    this.rootView = rootView;
    this.drawerTextview = drawerTextview;
    this.imageArrow = imageArrow;
    this.imagePuce1 = imagePuce1;
    this.imagePuce2 = imagePuce2;
    this.llImagesPuces = llImagesPuces;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawer4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawer4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs, rather than
    // the parent. Parent only supplies layout params here. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_drawer4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawer4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches the root's descendants. If this one fails, id keeps
      // R.id.drawer_textview, and the four later views are never searched.
      id = R.id.drawer_textview;
      TextView drawerTextview = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextview == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_puce1;
      ImageView imagePuce1 = ViewBindings.findChildViewById(rootView, id);
      if (imagePuce1 == null) {
        break missingId;
      }

      id = R.id.image_puce2;
      ImageView imagePuce2 = ViewBindings.findChildViewById(rootView, id);
      if (imagePuce2 == null) {
        break missingId;
      }

      id = R.id.ll_images_puces;
      LinearLayout llImagesPuces = ViewBindings.findChildViewById(rootView, id);
      if (llImagesPuces == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after all five views were found.
      return new ItemDrawer4Binding((ConstraintLayout) rootView, drawerTextview, imageArrow,
          imagePuce1, imagePuce2, llImagesPuces);
    }
    // getResourceName gives the package:type/entry form, such as the image_arrow entry when that
    // view is missing, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
