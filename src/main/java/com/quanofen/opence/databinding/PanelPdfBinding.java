/*
 * Binds the panel_pdf layout, giving typed access to its progress bar and to a PDFView from the
 * barteksc pdfviewer library under a ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves the two children by ID and throws if either is absent.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class PanelPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar panelPdfProgressbar;

  @NonNull
  public final PDFView panelPdfViewer;

  private PanelPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar panelPdfProgressbar, @NonNull PDFView panelPdfViewer) {
    this.rootView = rootView;
    this.panelPdfProgressbar = panelPdfProgressbar;
    this.panelPdfViewer = panelPdfViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means a null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.panel_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPdfBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is looked up first, so if both views are missing the error names
    // panel_pdf_progressbar.
    missingId: {
      id = R.id.panel_pdf_progressbar;
      ProgressBar panelPdfProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (panelPdfProgressbar == null) {
        break missingId;
      }

      id = R.id.panel_pdf_viewer;
      PDFView panelPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (panelPdfViewer == null) {
        break missingId;
      }

      return new PanelPdfBinding((ConstraintLayout) rootView, panelPdfProgressbar, panelPdfViewer);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
