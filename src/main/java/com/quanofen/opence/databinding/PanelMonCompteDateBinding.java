/*
 * Binds the panel_mon_compte_date layout, a ConstraintLayout whose one required child is a
 * DatePicker. inflate creates the tree and bind resolves the picker, throwing if it is absent.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class PanelMonCompteDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker panelMonCompteDatePicker;

  private PanelMonCompteDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker panelMonCompteDatePicker) {
    this.rootView = rootView;
    this.panelMonCompteDatePicker = panelMonCompteDatePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelMonCompteDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelMonCompteDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.panel_mon_compte_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelMonCompteDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports panel_mon_compte_date_picker.
      id = R.id.panel_mon_compte_date_picker;
      DatePicker panelMonCompteDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (panelMonCompteDatePicker == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; with another type, ClassCastException is thrown even
      // though the picker was found.
      return new PanelMonCompteDateBinding((ConstraintLayout) rootView, panelMonCompteDatePicker);
    }
    // Converts the id into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
