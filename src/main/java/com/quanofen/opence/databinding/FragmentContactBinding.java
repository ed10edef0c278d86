/*
 * Binds the fragment_contact layout, whose root is a LinearLayout, to typed fields for a send
 * button, two edit texts, a progress bar, a recycler view, a relative layout and two text views.
 * Both inflate overloads end in bind, which resolves all eight children in field order and either
 * returns a populated binding or throws naming the first ID it could not find.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactButtonSend;

  @NonNull
  public final EditText contactEdittextMessage;

  @NonNull
  public final EditText contactEdittextObjet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTokken;

  /**
   * Private, so the only instances are those bind builds after all eight lookups succeed; no field
   * can therefore hold null.
   */
  private FragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull Button contactButtonSend, @NonNull EditText contactEdittextMessage,
      @NonNull EditText contactEdittextObjet, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlProgress,
      @NonNull TextView tvSuccess, @NonNull TextView tvTokken) {
    this.rootView = rootView;
    this.contactButtonSend = contactButtonSend;
    this.contactEdittextMessage = contactEdittextMessage;
    this.contactEdittextObjet = contactEdittextObjet;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.rlProgress = rlProgress;
    this.tvSuccess = tvSuccess;
    this.tvTokken = tvTokken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout parameters until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // Passing true requires a non-null parent; attaching after inflation keeps the returned root
    // as this layout's own view rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contact_button_send;
      Button contactButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonSend == null) {
        break missingId;
      }

      id = R.id.contact_edittext_message;
      // The variable is an EditText, so a plain TextView under contact_edittext_message is found
      // but fails this assignment with ClassCastException.
      EditText contactEdittextMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactEdittextMessage == null) {
        break missingId;
      }

      id = R.id.contact_edittext_objet;
      EditText contactEdittextObjet = ViewBindings.findChildViewById(rootView, id);
      if (contactEdittextObjet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Order matters only for the error: if contact_edittext_objet and rl_progress are both
      // missing, the earlier objet lookup is the one reported.
      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_tokken;
      TextView tvTokken = ViewBindings.findChildViewById(rootView, id);
      if (tvTokken == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root class throws ClassCastException here
      // after all lookups have passed.
      return new FragmentContactBinding((LinearLayout) rootView, contactButtonSend,
          contactEdittextMessage, contactEdittextObjet, progressBar, recyclerview, rlProgress,
          tvSuccess, tvTokken);
    }
    // id holds the lookup that broke out; getResourceName gives its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
