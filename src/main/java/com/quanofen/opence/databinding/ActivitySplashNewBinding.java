/*
 * Binds the activity_splash_new layout, whose ConstraintLayout root holds a logo, an animation
 * LinearLayout, a progress bar, a RelativeLayout, a TriangleShapeView and two text views. Each
 * inflate method inflates the layout and passes the root to bind. bind checks the root type first,
 * then finds each of the seven children in a fixed order, so a returned binding has every field
 * set. A missing child stops the search and raises a NullPointerException naming that child's ID.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;
import com.quanofen.opence.activities.TriangleShapeView;

/**
 * A view binding class for the layout associated with your activity_splash_new.xml file.
 * 
 * Generated class with information about this layout called activity_splash_new in res/layout directory.
 */
public final class ActivitySplashNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageviewLogo;

  @NonNull
  public final LinearLayout llAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlRectangle;

  @NonNull
  public final TriangleShapeView triangleView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this constructor, passing the root twice: once as rootView and once as
   * constraintLayout.
   */
  private ActivitySplashNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageviewLogo,
      @NonNull LinearLayout llAnimation, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlRectangle, @NonNull TriangleShapeView triangleView,
      @NonNull TextView tvError, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageviewLogo = imageviewLogo;
    this.llAnimation = llAnimation;
    this.progressBar = progressBar;
    this.rlRectangle = rlRectangle;
    this.triangleView = triangleView;
    this.tvError = tvError;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned without being
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. The root is added below only when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashNewBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked before any lookup, so a root of the wrong class throws a ClassCastException before
      // any child is searched.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageview_logo;
      ImageView imageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogo == null) {
        break missingId;
      }

      id = R.id.ll_animation;
      LinearLayout llAnimation = ViewBindings.findChildViewById(rootView, id);
      if (llAnimation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_rectangle;
      RelativeLayout rlRectangle = ViewBindings.findChildViewById(rootView, id);
      if (rlRectangle == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      // The found view is cast to TriangleShapeView when assigned, so the view with triangle_view
      // must be that class or a subclass.
      TriangleShapeView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // tvName is the last lookup, so it is reported missing only when the six views before it
      // were all found.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every child has been found at this point, and the root was cast before the first lookup.
      return new ActivitySplashNewBinding((ConstraintLayout) rootView, constraintLayout,
          imageviewLogo, llAnimation, progressBar, rlRectangle, triangleView, tvError, tvName);
    }
    // id still holds the failing ID. For example, if ll_animation is absent, the message names
    // ll_animation and none of the later IDs are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
