/*
 * Binds the item_profil_text layout: a LinearLayout root holding a key label and an editable value
 * field. inflate builds the tree and calls bind. bind finds the two children by id, reuses the
 * root as itemProfilLayout and throws naming the first absent child.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class ItemProfilTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProfilKey;

  /**
   * The root itself, the same object getRoot returns, assigned by cast in bind.
   */
  @NonNull
  public final LinearLayout itemProfilLayout;

  @NonNull
  public final EditText itemProfilValue;

  private ItemProfilTextBinding(@NonNull LinearLayout rootView, @NonNull TextView itemProfilKey,
      @NonNull LinearLayout itemProfilLayout, @NonNull EditText itemProfilValue) {
    this.rootView = rootView;
    this.itemProfilKey = itemProfilKey;
    this.itemProfilLayout = itemProfilLayout;
    this.itemProfilValue = itemProfilValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_profil_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_profil_key;
      TextView itemProfilKey = ViewBindings.findChildViewById(rootView, id);
      if (itemProfilKey == null) {
        break missingId;
      }

      // Casting only after the key check means a missing key is reported before a wrong root type
      // would surface as ClassCastException.
      LinearLayout itemProfilLayout = (LinearLayout) rootView;

      id = R.id.item_profil_value;
      // The view with this id must be an EditText. The generic lookup result is cast at this
      // assignment, so another type throws ClassCastException.
      EditText itemProfilValue = ViewBindings.findChildViewById(rootView, id);
      if (itemProfilValue == null) {
        break missingId;
      }

      return new ItemProfilTextBinding((LinearLayout) rootView, itemProfilKey, itemProfilLayout,
          itemProfilValue);
    }
    // Names the absent child in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
