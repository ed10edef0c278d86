/*
 * Binds the panel_bottom_sheet layout, a LinearLayout that contains three sub-panels. bind finds
 * each sub-panel's root by id and passes it to that panel binding's own bind, so the result gives
 * nested access to each panel's views. Any exception from a nested bind passes out of this bind
 * unchanged. The root is also exposed as panelBottomSheet.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class PanelBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as the root; bind assigns it by cast, not lookup.
   */
  @NonNull
  public final LinearLayout panelBottomSheet;

  /**
   * Holds a binding rather than a view; the panel's widgets are reached through it.
   */
  @NonNull
  public final PanelPasswordForgetBinding panelLayoutBodyPasswordForget;

  @NonNull
  public final PanelPdfBinding panelLayoutBodyPdf;

  @NonNull
  public final PanelRegistrationBinding panelLayoutBodyRegistration;

  private PanelBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelBottomSheet,
      @NonNull PanelPasswordForgetBinding panelLayoutBodyPasswordForget,
      @NonNull PanelPdfBinding panelLayoutBodyPdf,
      @NonNull PanelRegistrationBinding panelLayoutBodyRegistration) {
    this.rootView = rootView;
    this.panelBottomSheet = panelBottomSheet;
    this.panelLayoutBodyPasswordForget = panelLayoutBodyPasswordForget;
    this.panelLayoutBodyPdf = panelLayoutBodyPdf;
    this.panelLayoutBodyRegistration = panelLayoutBodyRegistration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.panel_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout panelBottomSheet = (LinearLayout) rootView;

      id = R.id.panel_layout_body_password_forget;
      // Found as a plain View because it is only handed on to the nested bind.
      View panelLayoutBodyPasswordForget = ViewBindings.findChildViewById(rootView, id);
      if (panelLayoutBodyPasswordForget == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. A failure there
      // stops binding before the PDF and registration panels are searched.
      PanelPasswordForgetBinding panelLayoutBodyPasswordForgetBinding = PanelPasswordForgetBinding.bind(panelLayoutBodyPasswordForget);

      id = R.id.panel_layout_body_pdf;
      View panelLayoutBodyPdf = ViewBindings.findChildViewById(rootView, id);
      if (panelLayoutBodyPdf == null) {
        break missingId;
      }
      PanelPdfBinding panelLayoutBodyPdfBinding = PanelPdfBinding.bind(panelLayoutBodyPdf);

      // The last include. Only when all three are found and bound does construction below run.
      id = R.id.panel_layout_body_registration;
      View panelLayoutBodyRegistration = ViewBindings.findChildViewById(rootView, id);
      if (panelLayoutBodyRegistration == null) {
        break missingId;
      }
      PanelRegistrationBinding panelLayoutBodyRegistrationBinding = PanelRegistrationBinding.bind(panelLayoutBodyRegistration);

      // The cast needs a LinearLayout root; another type throws ClassCastException.
      return new PanelBottomSheetBinding((LinearLayout) rootView, panelBottomSheet,
          panelLayoutBodyPasswordForgetBinding, panelLayoutBodyPdfBinding,
          panelLayoutBodyRegistrationBinding);
    }
    // Names the first missing include by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
