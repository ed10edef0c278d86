/*
 * Binds the activity_splash layout: a ConstraintLayout root with a logo, a progress bar, a
 * RelativeLayout and an error text view. The inflate methods create the root and hand it to bind.
 * bind checks the root type, then each child in turn, and only then builds the immutable binding.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

/**
 * A view binding class for the layout associated with your activity_splash.xml file.
 * 
 * Generated class with information about this layout called activity_splash in res/layout directory.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageviewLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvError;

  /**
   * rootView and constraintLayout arrive as the same object from bind, so both fields point at the
   * root.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageviewLogo,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rl, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageviewLogo = imageviewLogo;
    this.progressBar = progressBar;
    this.rl = rl;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any ID is assigned, so a root that is not a ConstraintLayout fails at
      // once with a ClassCastException, before any child is searched.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageview_logo;
      ImageView imageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Because of the earlier checks, a missing rl is reported only when imageview_logo and
      // progressBar were both found.
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root was already cast at the start of the block, so this second cast cannot fail.
      return new ActivitySplashBinding((ConstraintLayout) rootView, constraintLayout, imageviewLogo,
          progressBar, rl, tvError);
    }
    // The resource ID is turned into its full name for the message. For example, a layout without
    // tv_error yields text ending in id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
