/*
 * Binds the fragment_mon_compte_enfant layout to typed fields: a TextView, a ListView and an
 * ImageView under a LinearLayout root. Both inflate overloads funnel into bind, which looks each
 * child up by id in a fixed order and throws a NullPointerException naming the first absent one.
 * Views are found only as descendants of the given root, so another layout that uses the same
 * listview id does not interfere.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class FragmentMonCompteEnfantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actusTextviewTitleView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ImageView monCompteImageviewBack;

  private FragmentMonCompteEnfantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actusTextviewTitleView, @NonNull ListView listview,
      @NonNull ImageView monCompteImageviewBack) {
    this.rootView = rootView;
    this.actusTextviewTitleView = actusTextviewTitleView;
    this.listview = listview;
    this.monCompteImageviewBack = monCompteImageviewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonCompteEnfantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonCompteEnfantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root itself; attaching is done by hand
    // afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mon_compte_enfant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonCompteEnfantBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when the text view is found but the list is
    // not, getResourceName turns R.id.listview into its full resource name for the message.
    missingId: {
      id = R.id.actus_textview_title_view;
      TextView actusTextviewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewTitleView == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.mon_compte_imageview_back;
      ImageView monCompteImageviewBack = ViewBindings.findChildViewById(rootView, id);
      if (monCompteImageviewBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentMonCompteEnfantBinding((LinearLayout) rootView, actusTextviewTitleView,
          listview, monCompteImageviewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
