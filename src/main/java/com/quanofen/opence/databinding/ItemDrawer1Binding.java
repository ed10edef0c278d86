/*
 * Binds the item_drawer1 layout to five typed views under a ConstraintLayout root: a TextView,
 * three ImageViews and a LinearLayout. The two inflate overloads create the view tree and pass it
 * to bind; bind can also be called directly on a view that is already inflated. bind resolves each
 * child by id in a fixed order and throws if any is absent, so every field of a returned instance
 * refers to a real view. The same ids are looked up by the other drawer item bindings, which works
 * because each search is limited to its own root.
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

public final class ItemDrawer1Binding implements ViewBinding {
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

  /**
   * A LinearLayout in the item, bound alongside the two ImageViews imagePuce1 and imagePuce2.
   */
  @NonNull
  public final LinearLayout llImagesPuces;

  private ItemDrawer1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drawerTextview, @NonNull ImageView imageArrow,
      @NonNull ImageView imagePuce1, @NonNull ImageView imagePuce2,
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
  public static ItemDrawer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always gets the item root; attaching is done
    // afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_drawer1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawer1Binding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break reports the first missing child; if drawer_textview
    // and image_arrow are found but image_puce1 is not, the message names image_puce1.
    missingId: {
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

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after every child has been found.
      return new ItemDrawer1Binding((ConstraintLayout) rootView, drawerTextview, imageArrow,
          imagePuce1, imagePuce2, llImagesPuces);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
