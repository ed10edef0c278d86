/*
 * Binds the sliding-pane menu footer layout to typed fields for its two text views. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up each child once and
 * returns a populated instance or throws naming the first view it could not find.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class ContainerSlidingPaneMenuFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginTextviewCg;

  @NonNull
  public final TextView loginTextviewPc;

  private ContainerSlidingPaneMenuFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginTextviewCg, @NonNull TextView loginTextviewPc) {
    this.rootView = rootView;
    this.loginTextviewCg = loginTextviewCg;
    this.loginTextviewPc = loginTextviewPc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSlidingPaneMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSlidingPaneMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout parameters suited to
    // that parent while still returning the layout's own root, which bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.container_sliding_pane_menu_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSlidingPaneMenuFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.login_textview_cg;
      TextView loginTextviewCg = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewCg == null) {
        break missingId;
      }

      id = R.id.login_textview_pc;
      TextView loginTextviewPc = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewPc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else this cast throws ClassCastException instead of the
      // missing-view error.
      return new ContainerSlidingPaneMenuFooterBinding((LinearLayout) rootView, loginTextviewCg,
          loginTextviewPc);
    }
    // Only reached through a break, so id holds the failed lookup; with both views absent the name
    // reported is login_textview_cg, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
