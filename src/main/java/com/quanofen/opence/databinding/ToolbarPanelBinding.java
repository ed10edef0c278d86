/*
 * Binds the toolbar_panel layout, exposing a close TextView and a title TextView under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass it to bind, which finds
 * both text views by ID and throws a NullPointerException naming the first one missing.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class ToolbarPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toolbarPanelClose;

  @NonNull
  public final TextView toolbarPanelTitle;

  private ToolbarPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView toolbarPanelClose, @NonNull TextView toolbarPanelTitle) {
    this.rootView = rootView;
    this.toolbarPanelClose = toolbarPanelClose;
    this.toolbarPanelTitle = toolbarPanelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only optional when attachToParent is false, because it is used to add the view
    // below.
    View root = inflater.inflate(R.layout.toolbar_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPanelBinding bind(@NonNull View rootView) {
    int id;
    // The close view is checked before the title, so when both are missing the message names
    // toolbar_panel_close.
    missingId: {
      id = R.id.toolbar_panel_close;
      TextView toolbarPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPanelClose == null) {
        break missingId;
      }

      id = R.id.toolbar_panel_title;
      TextView toolbarPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPanelTitle == null) {
        break missingId;
      }

      return new ToolbarPanelBinding((ConstraintLayout) rootView, toolbarPanelClose,
          toolbarPanelTitle);
    }
    // getResourceName converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
