/*
 * Binds the fragment_mon_ce layout, whose root is a RelativeLayout, to typed fields for a WebView,
 * a progress bar and a plain View. The inflate overloads build the tree and pass its root to bind,
 * which resolves the three children in that order and throws naming the first absent ID.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class FragmentMonCeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView monCeWebview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed only as View, so any widget class under view_top satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View viewTop;

  private FragmentMonCeBinding(@NonNull RelativeLayout rootView, @NonNull WebView monCeWebview,
      @NonNull ProgressBar progressBar, @NonNull View viewTop) {
    this.rootView = rootView;
    this.monCeWebview = monCeWebview;
    this.progressBar = progressBar;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonCeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonCeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind needs, while still
    // using the parent for layout parameters.
    View root = inflater.inflate(R.layout.fragment_mon_ce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonCeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mon_ce_webview;
      WebView monCeWebview = ViewBindings.findChildViewById(rootView, id);
      if (monCeWebview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and throws ClassCastException otherwise.
      return new FragmentMonCeBinding((RelativeLayout) rootView, monCeWebview, progressBar, viewTop);
    }
    // With the WebView found but no progressBar ID present, id is R.id.progressBar here and that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
