/*
 * Binds the fragment_mon_compte layout to typed fields: a ListView, a Button and a ProgressBar
 * under a LinearLayout root. Callers either inflate the layout with one of the inflate overloads
 * or hand an already inflated view to bind. Both paths end in bind, which finds each child by id
 * and throws if any is absent, so a constructed instance always holds all three views.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class FragmentMonCompteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final Button monCompteButtonSend;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentMonCompteBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull Button monCompteButtonSend, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.listview = listview;
    this.monCompteButtonSend = monCompteButtonSend;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonCompteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonCompteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters,
    // and the root returned is the layout's own root rather than the parent, which bind needs;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mon_compte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonCompteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the first missing view; with the list
    // present but no button, it names mon_compte_button_send.
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.mon_compte_button_send;
      Button monCompteButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (monCompteButtonSend == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentMonCompteBinding((LinearLayout) rootView, listview, monCompteButtonSend,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
