/*
 * Binds the item_profil_on_off layout, whose LinearLayout root holds a key text view, a value text
 * view and a value image view. inflate builds the tree and defers to bind. bind looks up the three
 * children in order and throws on the first one absent. The root is exposed twice, through getRoot
 * and as itemProfilOnOffLayout, and both refer to the same LinearLayout.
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

public final class ItemProfilOnOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemProfilOnOffImageviewValue;

  @NonNull
  public final TextView itemProfilOnOffKey;

  /**
   * Not looked up by id: bind assigns the cast root here, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout itemProfilOnOffLayout;

  @NonNull
  public final TextView itemProfilOnOffTextviewValue;

  private ItemProfilOnOffBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemProfilOnOffImageviewValue, @NonNull TextView itemProfilOnOffKey,
      @NonNull LinearLayout itemProfilOnOffLayout,
      @NonNull TextView itemProfilOnOffTextviewValue) {
    this.rootView = rootView;
    this.itemProfilOnOffImageviewValue = itemProfilOnOffImageviewValue;
    this.itemProfilOnOffKey = itemProfilOnOffKey;
    this.itemProfilOnOffLayout = itemProfilOnOffLayout;
    this.itemProfilOnOffTextviewValue = itemProfilOnOffTextviewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilOnOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilOnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_profil_on_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilOnOffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is image, key, then text value. For example, a missing key leaves id at
      // R.id.item_profil_on_off_key, and the text value is never searched.
      id = R.id.item_profil_on_off_imageview_value;
      ImageView itemProfilOnOffImageviewValue = ViewBindings.findChildViewById(rootView, id);
      if (itemProfilOnOffImageviewValue == null) {
        break missingId;
      }

      id = R.id.item_profil_on_off_key;
      TextView itemProfilOnOffKey = ViewBindings.findChildViewById(rootView, id);
      if (itemProfilOnOffKey == null) {
        break missingId;
      }

      // The cast sits between lookups without changing id. A root of the wrong type throws
      // ClassCastException, not the missing-view exception.
      LinearLayout itemProfilOnOffLayout = (LinearLayout) rootView;

      id = R.id.item_profil_on_off_textview_value;
      TextView itemProfilOnOffTextviewValue = ViewBindings.findChildViewById(rootView, id);
      if (itemProfilOnOffTextviewValue == null) {
        break missingId;
      }

      return new ItemProfilOnOffBinding((LinearLayout) rootView, itemProfilOnOffImageviewValue,
          itemProfilOnOffKey, itemProfilOnOffLayout, itemProfilOnOffTextviewValue);
    }
    // Reports the first missing child by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
