/*
 * Binds the container_single_pane layout, a ConstraintLayout root that holds a FrameLayout named
 * container. The inflate methods and bind work as in the other bindings, and mainLayout is the
 * root itself.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

/**
 * A view binding class for the layout associated with your container_single_pane.xml file.
 * 
 * Generated class with information about this layout called container_single_pane in res/layout directory.
 */
public final class ContainerSinglePaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * mainLayout and rootView arrive as the same object, so the binding exposes the root through
   * both mainLayout and getRoot.
   */
  private ContainerSinglePaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.container = container;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSinglePaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSinglePaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.container_single_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSinglePaneBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      // The only lookup, so container is the only ID this method can report as missing.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast after the container lookup. A missing container is therefore reported
      // before a root of the wrong class is detected.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new ContainerSinglePaneBinding((ConstraintLayout) rootView, container, mainLayout);
    }
    // With a single lookup, this is reached only when container is absent, and the message names
    // container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
