/*
 * Binds the item_drawer_subvention layout: its root ConstraintLayout plus an icon, the
 * RelativeLayout around it and a text view. The inflate overloads build the tree and pass it to
 * bind, which looks up the three children in order and throws naming the first one absent. clTop
 * and getRoot both expose the same root object.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class ItemDrawerSubventionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tv1;

  private ItemDrawerSubventionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView imageIcon,
      @NonNull RelativeLayout rlImage, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.imageIcon = imageIcon;
    this.rlImage = rlImage;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerSubventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerSubventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attachToParent is true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_drawer_subvention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerSubventionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No id is set before this cast, so a root of the wrong type raises ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout clTop = (ConstraintLayout) rootView;

      // For example, if rl_image is absent, id holds R.id.rl_image at the break, and tv1 is never
      // searched.
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new ItemDrawerSubventionBinding((ConstraintLayout) rootView, clTop, imageIcon, rlImage,
          tv1);
    }
    // The int id becomes its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
