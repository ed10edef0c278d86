/*
 * Gives typed access to the views of the panel_password_forget layout: a send button, an email
 * text field and a progress bar under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass the result to bind. Code that already has an inflated view can call bind
 * directly. bind looks up each child by ID in a fixed order and builds the object only when all
 * three are found, so a layout without one of them fails right away rather than at first use.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class PanelPasswordForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button panelPasswordForgetButtonSend;

  @NonNull
  public final EditText panelPasswordForgetEdittextEmail;

  @NonNull
  public final ProgressBar progressBar;

  private PanelPasswordForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button panelPasswordForgetButtonSend,
      @NonNull EditText panelPasswordForgetEdittextEmail, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.panelPasswordForgetButtonSend = panelPasswordForgetButtonSend;
    this.panelPasswordForgetEdittextEmail = panelPasswordForgetEdittextEmail;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPasswordForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the parent only supplies layout params,
    // and it is added by hand below. That means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.panel_password_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPasswordForgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path while id still holds
    // the ID that was not found. For example, if the email field is absent, id is
    // panel_password_forget_edittext_email when the block exits.
    missingId: {
      id = R.id.panel_password_forget_button_send;
      Button panelPasswordForgetButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (panelPasswordForgetButtonSend == null) {
        break missingId;
      }

      id = R.id.panel_password_forget_edittext_email;
      EditText panelPasswordForgetEdittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (panelPasswordForgetEdittextEmail == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PanelPasswordForgetBinding((ConstraintLayout) rootView,
          panelPasswordForgetButtonSend, panelPasswordForgetEdittextEmail, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
