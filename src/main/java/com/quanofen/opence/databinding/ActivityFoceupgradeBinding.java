/*
 * Wraps the activity_foceupgrade layout in typed references: a LinearLayout root holding an update
 * button, a logo image and a close image button. Both inflate methods end in bind, and bind can
 * also take a root inflated elsewhere. bind looks up every child before building the object, so a
 * returned binding never holds a null view.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

/**
 * A view binding class for the layout associated with your activity_foceupgrade.xml file.
 * 
 * Generated class with information about this layout called activity_foceupgrade in res/layout directory.
 */
public final class ActivityFoceupgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final ImageView imageviewLogo;

  @NonNull
  public final ImageButton imgButtonClose;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityFoceupgradeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonUpdate,
      @NonNull ImageView imageviewLogo, @NonNull ImageButton imgButtonClose) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.imageviewLogo = imageviewLogo;
    this.imgButtonClose = imgButtonClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoceupgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoceupgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_foceupgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoceupgradeBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_update;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.imageview_logo;
      ImageView imageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogo == null) {
        break missingId;
      }

      id = R.id.img_button_close;
      ImageButton imgButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imgButtonClose == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a LinearLayout
      // therefore fails with a ClassCastException, not with the missing-view message.
      return new ActivityFoceupgradeBinding((LinearLayout) rootView, buttonUpdate, imageviewLogo,
          imgButtonClose);
    }
    // Reached only through a break, so id still holds the ID that failed. For example, a layout
    // without imageview_logo gives a name of the form package:id/imageview_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
