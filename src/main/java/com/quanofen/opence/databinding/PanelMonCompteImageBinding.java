/*
 * Binds the panel_mon_compte_image layout: a LinearLayout root holding a Button and two
 * ConstraintLayout views. The inflate overloads build the tree and pass it to bind. bind resolves
 * the three children by id in order and only constructs the binding when all are present.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class PanelMonCompteImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires the view with this id to be a ConstraintLayout; another type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout monCompteImageButtonCamera;

  @NonNull
  public final Button monCompteImageButtonClose;

  @NonNull
  public final ConstraintLayout monCompteImageButtonGalery;

  private PanelMonCompteImageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout monCompteImageButtonCamera,
      @NonNull Button monCompteImageButtonClose,
      @NonNull ConstraintLayout monCompteImageButtonGalery) {
    this.rootView = rootView;
    this.monCompteImageButtonCamera = monCompteImageButtonCamera;
    this.monCompteImageButtonClose = monCompteImageButtonClose;
    this.monCompteImageButtonGalery = monCompteImageButtonGalery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelMonCompteImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelMonCompteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.panel_mon_compte_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelMonCompteImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is camera, close, then galery. For example, if close is missing, id holds
      // R.id.mon_compte_image_button_close and galery is never searched.
      id = R.id.mon_compte_image_button_camera;
      ConstraintLayout monCompteImageButtonCamera = ViewBindings.findChildViewById(rootView, id);
      if (monCompteImageButtonCamera == null) {
        break missingId;
      }

      id = R.id.mon_compte_image_button_close;
      Button monCompteImageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (monCompteImageButtonClose == null) {
        break missingId;
      }

      id = R.id.mon_compte_image_button_galery;
      ConstraintLayout monCompteImageButtonGalery = ViewBindings.findChildViewById(rootView, id);
      if (monCompteImageButtonGalery == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type throws ClassCastException after the lookups
      // succeed.
      return new PanelMonCompteImageBinding((LinearLayout) rootView, monCompteImageButtonCamera,
          monCompteImageButtonClose, monCompteImageButtonGalery);
    }
    // Reports the first missing child as its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
