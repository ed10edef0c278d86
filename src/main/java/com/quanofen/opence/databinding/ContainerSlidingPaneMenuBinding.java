/*
 * Binds the container_sliding_pane_menu layout: a ConstraintLayout root holding a footer include,
 * a header LinearLayout, a RecyclerView, a footer ConstraintLayout and a close button. bind finds
 * the footer include first and wraps it in a ContainerSlidingPaneMenuFooterBinding. It then finds
 * the remaining children and finally casts the root, which is stored both as rootView and as
 * layoutDrawer. ContainerSlidingPaneBinding reaches this class by calling bind on its
 * sliding_pane_menu view.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

/**
 * A view binding class for the layout associated with your container_sliding_pane_menu.xml file.
 * 
 * Generated class with information about this layout called container_sliding_pane_menu in res/layout directory.
 */
public final class ContainerSlidingPaneMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as a binding, not a view, so the footer include's children are reached through this
   * object.
   */
  @NonNull
  public final ContainerSlidingPaneMenuFooterBinding containerSlidingPaneMenuFooter;

  @NonNull
  public final LinearLayout drawerHeaderBody;

  @NonNull
  public final RecyclerView drawerRecyclerview;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageButton imgButtonClose;

  /**
   * The same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layoutDrawer;

  /**
   * Private. The parameters follow the order in which bind produces the values.
   */
  private ContainerSlidingPaneMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerSlidingPaneMenuFooterBinding containerSlidingPaneMenuFooter,
      @NonNull LinearLayout drawerHeaderBody, @NonNull RecyclerView drawerRecyclerview,
      @NonNull ConstraintLayout footer, @NonNull ImageButton imgButtonClose,
      @NonNull ConstraintLayout layoutDrawer) {
    this.rootView = rootView;
    this.containerSlidingPaneMenuFooter = containerSlidingPaneMenuFooter;
    this.drawerHeaderBody = drawerHeaderBody;
    this.drawerRecyclerview = drawerRecyclerview;
    this.footer = footer;
    this.imgButtonClose = imgButtonClose;
    this.layoutDrawer = layoutDrawer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSlidingPaneMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerSlidingPaneMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true, the root is added with addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.container_sliding_pane_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerSlidingPaneMenuBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container_sliding_pane_menu_footer;
      // Found as a plain View because only its wrapping binding is kept.
      View containerSlidingPaneMenuFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerSlidingPaneMenuFooter == null) {
        break missingId;
      }
      // Runs before any later lookup, so an exception from this nested bind surfaces before
      // drawer_header_body or later IDs are checked.
      ContainerSlidingPaneMenuFooterBinding binding_containerSlidingPaneMenuFooter = ContainerSlidingPaneMenuFooterBinding.bind(containerSlidingPaneMenuFooter);

      id = R.id.drawer_header_body;
      LinearLayout drawerHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderBody == null) {
        break missingId;
      }

      id = R.id.drawer_recyclerview;
      RecyclerView drawerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecyclerview == null) {
        break missingId;
      }

      id = R.id.footer;
      // Distinct from the footer include above. Both IDs are searched, and each must be present.
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_button_close;
      ImageButton imgButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imgButtonClose == null) {
        break missingId;
      }

      // The root is cast only after all five lookups, so a root of another class passes every
      // search and then throws a ClassCastException here.
      ConstraintLayout layoutDrawer = (ConstraintLayout) rootView;

      return new ContainerSlidingPaneMenuBinding((ConstraintLayout) rootView,
          binding_containerSlidingPaneMenuFooter, drawerHeaderBody, drawerRecyclerview, footer,
          imgButtonClose, layoutDrawer);
    }
    // id holds the last ID assigned before the break. For example, if img_button_close is missing,
    // the message names img_button_close after the four earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
