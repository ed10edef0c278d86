/*
 * Binds the item_actus layout, with a ConstraintLayout root, to fifteen typed child views: two
 * ImageViews for the photo and others, five rating ImageViews, three LinearLayouts and six
 * TextViews. Callers obtain an instance either by inflating the layout or by calling bind on an
 * existing view, and every inflate path ends in bind. bind walks the ids in a fixed order, stops
 * at the first child it cannot find and throws with that child's resource name, so no partly
 * filled binding is ever constructed. All fields are final and set once in the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class ItemActusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actusImageviewPhoto;

  @NonNull
  public final LinearLayout actusLayoutComm;

  @NonNull
  public final LinearLayout actusLayoutFlags;

  @NonNull
  public final LinearLayout actusLayoutText;

  /**
   * actusRating1 to actusRating5 are five separate ImageViews, one per id actus_rating_1 to
   * actus_rating_5, each required like every other field.
   */
  @NonNull
  public final ImageView actusRating1;

  @NonNull
  public final ImageView actusRating2;

  @NonNull
  public final ImageView actusRating3;

  @NonNull
  public final ImageView actusRating4;

  @NonNull
  public final ImageView actusRating5;

  @NonNull
  public final TextView actusTextviewCategorie;

  @NonNull
  public final TextView actusTextviewCommNb;

  @NonNull
  public final TextView actusTextviewContent;

  @NonNull
  public final TextView actusTextviewDate;

  @NonNull
  public final TextView actusTextviewPromo;

  @NonNull
  public final TextView actusTextviewTitre;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ItemActusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actusImageviewPhoto, @NonNull LinearLayout actusLayoutComm,
      @NonNull LinearLayout actusLayoutFlags, @NonNull LinearLayout actusLayoutText,
      @NonNull ImageView actusRating1, @NonNull ImageView actusRating2,
      @NonNull ImageView actusRating3, @NonNull ImageView actusRating4,
      @NonNull ImageView actusRating5, @NonNull TextView actusTextviewCategorie,
      @NonNull TextView actusTextviewCommNb, @NonNull TextView actusTextviewContent,
      @NonNull TextView actusTextviewDate, @NonNull TextView actusTextviewPromo,
      @NonNull TextView actusTextviewTitre) {
    this.rootView = rootView;
    this.actusImageviewPhoto = actusImageviewPhoto;
    this.actusLayoutComm = actusLayoutComm;
    this.actusLayoutFlags = actusLayoutFlags;
    this.actusLayoutText = actusLayoutText;
    this.actusRating1 = actusRating1;
    this.actusRating2 = actusRating2;
    this.actusRating3 = actusRating3;
    this.actusRating4 = actusRating4;
    this.actusRating5 = actusRating5;
    this.actusTextviewCategorie = actusTextviewCategorie;
    this.actusTextviewCommNb = actusTextviewCommNb;
    this.actusTextviewContent = actusTextviewContent;
    this.actusTextviewDate = actusTextviewDate;
    this.actusTextviewPromo = actusTextviewPromo;
    this.actusTextviewTitre = actusTextviewTitre;
  }

  /**
   * Returns the ConstraintLayout that was the root passed to bind, narrowed from View by the
   * covariant return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that bind receives the item root itself; any attaching
    // happens on the next step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_actus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActusBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it holds exactly the id that failed; if
    // the photo and all three layouts are found but actus_rating_1 is not, the loop of checks
    // stops there and the message names actus_rating_1 even when later views are absent too.
    missingId: {
      id = R.id.actus_imageview_photo;
      // findChildViewById searches the views under rootView by id, so it returns null both when
      // the id is absent from this layout and when the view has another id.
      ImageView actusImageviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (actusImageviewPhoto == null) {
        break missingId;
      }

      id = R.id.actus_layout_comm;
      LinearLayout actusLayoutComm = ViewBindings.findChildViewById(rootView, id);
      if (actusLayoutComm == null) {
        break missingId;
      }

      id = R.id.actus_layout_flags;
      LinearLayout actusLayoutFlags = ViewBindings.findChildViewById(rootView, id);
      if (actusLayoutFlags == null) {
        break missingId;
      }

      id = R.id.actus_layout_text;
      LinearLayout actusLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (actusLayoutText == null) {
        break missingId;
      }

      // The five rating views are checked one by one in ascending order, so a missing
      // actus_rating_3 is reported only after actus_rating_1 and actus_rating_2 have been found.
      id = R.id.actus_rating_1;
      ImageView actusRating1 = ViewBindings.findChildViewById(rootView, id);
      if (actusRating1 == null) {
        break missingId;
      }

      id = R.id.actus_rating_2;
      ImageView actusRating2 = ViewBindings.findChildViewById(rootView, id);
      if (actusRating2 == null) {
        break missingId;
      }

      id = R.id.actus_rating_3;
      ImageView actusRating3 = ViewBindings.findChildViewById(rootView, id);
      if (actusRating3 == null) {
        break missingId;
      }

      id = R.id.actus_rating_4;
      ImageView actusRating4 = ViewBindings.findChildViewById(rootView, id);
      if (actusRating4 == null) {
        break missingId;
      }

      id = R.id.actus_rating_5;
      ImageView actusRating5 = ViewBindings.findChildViewById(rootView, id);
      if (actusRating5 == null) {
        break missingId;
      }

      id = R.id.actus_textview_categorie;
      TextView actusTextviewCategorie = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewCategorie == null) {
        break missingId;
      }

      id = R.id.actus_textview_comm_nb;
      TextView actusTextviewCommNb = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewCommNb == null) {
        break missingId;
      }

      id = R.id.actus_textview_content;
      TextView actusTextviewContent = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewContent == null) {
        break missingId;
      }

      id = R.id.actus_textview_date;
      TextView actusTextviewDate = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewDate == null) {
        break missingId;
      }

      id = R.id.actus_textview_promo;
      TextView actusTextviewPromo = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewPromo == null) {
        break missingId;
      }

      id = R.id.actus_textview_titre;
      TextView actusTextviewTitre = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewTitre == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout; a different root type throws
      // ClassCastException even when all children are present.
      return new ItemActusBinding((ConstraintLayout) rootView, actusImageviewPhoto, actusLayoutComm,
          actusLayoutFlags, actusLayoutText, actusRating1, actusRating2, actusRating3, actusRating4,
          actusRating5, actusTextviewCategorie, actusTextviewCommNb, actusTextviewContent,
          actusTextviewDate, actusTextviewPromo, actusTextviewTitre);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
