/*
 * Binds the item_contact layout to an ImageView and a TextView under a LinearLayout root. The
 * inflate overloads build the view tree and hand it to bind, which finds both children by id and
 * either builds the binding or throws with the name of the first one missing.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactImageview;

  @NonNull
  public final TextView contactTextview;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView contactImageview,
      @NonNull TextView contactTextview) {
    this.rootView = rootView;
    this.contactImageview = contactImageview;
    this.contactTextview = contactTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind sees the item root; attaching is a separate step
    // that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text, so when both are missing the message names
    // contact_imageview.
    missingId: {
      id = R.id.contact_imageview;
      ImageView contactImageview = ViewBindings.findChildViewById(rootView, id);
      if (contactImageview == null) {
        break missingId;
      }

      id = R.id.contact_textview;
      TextView contactTextview = ViewBindings.findChildViewById(rootView, id);
      if (contactTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemContactBinding((LinearLayout) rootView, contactImageview, contactTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
