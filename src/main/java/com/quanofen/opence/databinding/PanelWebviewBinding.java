/*
 * Binds the panel_webview layout, exposing a WebView, a LinearLayout used as a bottom sheet and a
 * progress bar under a ConstraintLayout root. The inflate overloads inflate the layout and call
 * bind. bind resolves all three children by ID and constructs the binding only when each is
 * present.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class PanelWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView monCeWebview;

  @NonNull
  public final LinearLayout panelBottomSheet;

  @NonNull
  public final ProgressBar progressBar;

  private PanelWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView monCeWebview,
      @NonNull LinearLayout panelBottomSheet, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.monCeWebview = monCeWebview;
    this.panelBottomSheet = panelBottomSheet;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is dereferenced below when attachToParent is true, so it may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.panel_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run WebView, bottom sheet, then progress bar, and the first one missing is the one
    // named in the exception.
    missingId: {
      id = R.id.mon_ce_webview;
      WebView monCeWebview = ViewBindings.findChildViewById(rootView, id);
      if (monCeWebview == null) {
        break missingId;
      }

      id = R.id.panel_bottom_sheet;
      LinearLayout panelBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheet == null) {
        break missingId;
      }

      // R.id.progressBar is the same app-wide constant used by the password-forget binding. The
      // lookup is scoped to rootView, so each binding finds the bar inside its own layout.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PanelWebviewBinding((ConstraintLayout) rootView, monCeWebview, panelBottomSheet,
          progressBar);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
