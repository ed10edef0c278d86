/*
 * Binds the item_notification layout, exposing three text views under its ConstraintLayout root.
 * Callers either inflate a fresh tree or pass an existing one to bind, and both paths end in bind.
 * bind resolves each view by id and only constructs the binding once all three are found;
 * otherwise it throws naming the first absent one.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticationTextviewContent;

  @NonNull
  public final TextView noticationTextviewDate;

  @NonNull
  public final TextView noticationTextviewTitle;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticationTextviewContent, @NonNull TextView noticationTextviewDate,
      @NonNull TextView noticationTextviewTitle) {
    this.rootView = rootView;
    this.noticationTextviewContent = noticationTextviewContent;
    this.noticationTextviewDate = noticationTextviewDate;
    this.noticationTextviewTitle = noticationTextviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached, with no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because with true inflate would return the parent rather than
    // the layout root that bind needs. Attaching is done below, and with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go content, date, then title. For example, if only the date view is missing, id
      // ends at R.id.notication_textview_date and the title is never searched.
      id = R.id.notication_textview_content;
      TextView noticationTextviewContent = ViewBindings.findChildViewById(rootView, id);
      if (noticationTextviewContent == null) {
        break missingId;
      }

      id = R.id.notication_textview_date;
      TextView noticationTextviewDate = ViewBindings.findChildViewById(rootView, id);
      if (noticationTextviewDate == null) {
        break missingId;
      }

      id = R.id.notication_textview_title;
      TextView noticationTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticationTextviewTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another type gives ClassCastException after all three
      // lookups succeeded.
      return new ItemNotificationBinding((ConstraintLayout) rootView, noticationTextviewContent,
          noticationTextviewDate, noticationTextviewTitle);
    }
    // Resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
