/*
 * Binds the panel_mon_compte_select layout, a ConstraintLayout root with one NumberPicker. The
 * inflate overloads build the tree and bind resolves the picker, so a returned binding never lacks
 * it.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class PanelMonCompteSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker panelMonCompteNumberPicker;

  private PanelMonCompteSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker panelMonCompteNumberPicker) {
    this.rootView = rootView;
    this.panelMonCompteNumberPicker = panelMonCompteNumberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelMonCompteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelMonCompteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what bind receives. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.panel_mon_compte_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelMonCompteSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.panel_mon_compte_number_picker;
      // The sole lookup, so any missing-view exception from this class names
      // panel_mon_compte_number_picker.
      NumberPicker panelMonCompteNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (panelMonCompteNumberPicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new PanelMonCompteSelectBinding((ConstraintLayout) rootView,
          panelMonCompteNumberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
