/*
 * Wraps the panel_registration layout, which has no bound child views, so the binding only holds
 * and returns its ConstraintLayout root. The inflate overloads hand the inflated view to bind,
 * which checks for null and casts.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanofen.opence.R;

public final class PanelRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PanelRegistrationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent must be non-null when attachToParent is true, because it is
    // dereferenced to add the view.
    View root = inflater.inflate(R.layout.panel_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRegistrationBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this check is the only guard against a null root.
    // Casting null succeeds in Java, so without it getRoot would later return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PanelRegistrationBinding((ConstraintLayout) rootView);
  }
}
