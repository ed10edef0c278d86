/*
 * Binds the sliding-pane menu header layout to typed fields for an image view, a name text view, a
 * progress bar and the root constraint layout. The inflate overloads create the tree and pass its
 * root to bind, which resolves the children in a fixed order and stops at the first one missing.
 * The headerConstraintLayout field and getRoot return the same object.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class ContainerSlidingPaneMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drawerHeaderImageview;

  @NonNull
  public final TextView drawerHeaderTextviewName;

  @NonNull
  public final ConstraintLayout headerConstraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ContainerSlidingPaneMenuHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView drawerHeaderImageview, @NonNull TextView drawerHeaderTextviewName,
      @NonNull ConstraintLayout headerConstraintLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.drawerHeaderImageview = drawerHeaderImageview;
    this.drawerHeaderTextviewName = drawerHeaderTextviewName;
    this.headerConstraintLayout = headerConstraintLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSlidingPaneMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSlidingPaneMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_sliding_pane_menu_header, parent, false);
    // Callers passing true must give a non-null parent; the one-argument overload passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSlidingPaneMenuHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.drawer_header_imageview;
      ImageView drawerHeaderImageview = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderImageview == null) {
        break missingId;
      }

      id = R.id.drawer_header_textview_name;
      TextView drawerHeaderTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderTextviewName == null) {
        break missingId;
      }

      // The root itself is taken rather than searched for, so this field needs no lookup and
      // cannot trigger the missing-view path; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout headerConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ContainerSlidingPaneMenuHeaderBinding((ConstraintLayout) rootView,
          drawerHeaderImageview, drawerHeaderTextviewName, headerConstraintLayout, progressBar);
    }
    // id still names the lookup that broke out, e.g. drawer_header_textview_name when the image
    // view was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
