/*
 * Binds the container_sliding_pane layout, whose ConstraintLayout root holds a FrameLayout, a
 * MySlidingPanelLayout and a nested menu. bind wraps the menu in its own
 * ContainerSlidingPaneMenuBinding instead of exposing the raw view. The menu's children are then
 * reached through slidingPaneMenu rather than through fields here.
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
import com.quanofen.opence.utils.widget.MySlidingPanelLayout;

/**
 * A view binding class for the layout associated with your container_sliding_pane.xml file.
 * 
 * Generated class with information about this layout called container_sliding_pane in res/layout directory.
 */
public final class ContainerSlidingPaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MySlidingPanelLayout slidingPaneLayout;

  /**
   * A nested binding, not a view. Its getRoot gives the menu view found under sliding_pane_menu.
   */
  @NonNull
  public final ContainerSlidingPaneMenuBinding slidingPaneMenu;

  private ContainerSlidingPaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout mainLayout,
      @NonNull MySlidingPanelLayout slidingPaneLayout,
      @NonNull ContainerSlidingPaneMenuBinding slidingPaneMenu) {
    this.rootView = rootView;
    this.container = container;
    this.mainLayout = mainLayout;
    this.slidingPaneLayout = slidingPaneLayout;
    this.slidingPaneMenu = slidingPaneMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSlidingPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSlidingPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent triggers addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.container_sliding_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSlidingPaneBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast after the container lookup and before the others, so a missing container
      // is reported before a wrong root class.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.sliding_pane_layout;
      // The found view is cast to MySlidingPanelLayout on assignment. A view of another class with
      // this ID throws a ClassCastException.
      MySlidingPanelLayout slidingPaneLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingPaneLayout == null) {
        break missingId;
      }

      id = R.id.sliding_pane_menu;
      // Found as a plain View because it is not stored directly but passed to the nested binding
      // below.
      View slidingPaneMenu = ViewBindings.findChildViewById(rootView, id);
      if (slidingPaneMenu == null) {
        break missingId;
      }
      // Any exception from this nested bind passes straight up, carrying that binding's own
      // message rather than the one built below.
      ContainerSlidingPaneMenuBinding binding_slidingPaneMenu = ContainerSlidingPaneMenuBinding.bind(slidingPaneMenu);

      return new ContainerSlidingPaneBinding((ConstraintLayout) rootView, container, mainLayout,
          slidingPaneLayout, binding_slidingPaneMenu);
    }
    // Only the three IDs searched here can reach this message. For example, an absent
    // sliding_pane_layout yields a name ending in id/sliding_pane_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
