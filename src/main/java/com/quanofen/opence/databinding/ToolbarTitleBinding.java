/*
 * Binds the toolbar_title layout, exposing a title TextView and the toolbar's ConstraintLayout,
 * which is the root view itself. Callers inflate through either inflate overload or pass an
 * inflated view to bind. bind then looks up the title by ID and fails with a NullPointerException
 * if it is absent.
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

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTextviewTitle;

  private ToolbarTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView toolbarTextviewTitle) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTextviewTitle = toolbarTextviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the view is added to it by
    // hand.
    View root = inflater.inflate(R.layout.toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before the title is checked. toolbarLayout and rootView end up as the
    // same object.
    ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.toolbar_textview_title;
      TextView toolbarTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextviewTitle == null) {
        break missingId;
      }

      return new ToolbarTitleBinding((ConstraintLayout) rootView, toolbarLayout,
          toolbarTextviewTitle);
    }
    // Only the title lookup can lead here, so the message always names toolbar_textview_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
