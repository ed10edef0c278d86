/*
 * Binds the fragment_actus_details layout, whose root is a RelativeLayout, to 26 typed child
 * fields: image views, layout groups, text views and one WebView. Either inflate overload builds
 * the view tree and passes its root to bind, which looks up every child in field order inside a
 * labelled block. The first lookup that returns null breaks out to the error path, so a binding is
 * either fully populated or never created. All fields are final and set once by the private
 * constructor, which only bind calls.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

public final class FragmentActusDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's type must match the widget class in the layout: findChildViewById returns
   * whatever view carries the ID and the assignment in bind casts it, so a different widget class
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ImageView actusImageviewBack;

  @NonNull
  public final ImageView actusImageviewPhoto;

  @NonNull
  public final ImageView actusImageviewShare;

  /**
   * Unlike the three other layout groups, which are LinearLayouts, this one is typed as a
   * RelativeLayout; changing the layout element's class means changing this field, the constructor
   * and its lookup together.
   */
  @NonNull
  public final RelativeLayout actusLayoutBuy;

  @NonNull
  public final LinearLayout actusLayoutComm;

  @NonNull
  public final LinearLayout actusLayoutFlags;

  @NonNull
  public final LinearLayout actusLayoutText;

  /**
   * The five rating images are separate required fields rather than a collection, so a layout with
   * fewer than five of these IDs cannot be bound at all.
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
  public final TextView actusTextviewCommAvis;

  @NonNull
  public final TextView actusTextviewCommNb;

  @NonNull
  public final TextView actusTextviewDate;

  /**
   * Despite its textview name this field is a WebView, so its content is loaded as web content;
   * TextView methods such as setText do not apply.
   */
  @NonNull
  public final WebView actusTextviewDesc;

  @NonNull
  public final TextView actusTextviewModalite;

  @NonNull
  public final TextView actusTextviewModaliteTitle;

  @NonNull
  public final TextView actusTextviewPromo;

  @NonNull
  public final TextView actusTextviewTitleView;

  @NonNull
  public final TextView actusTextviewTitre;

  @NonNull
  public final LinearLayout llPjs;

  /**
   * pj1, pj2 and pj3 are a fixed set of three required views; bind fails if any one of their IDs
   * is missing from the layout.
   */
  @NonNull
  public final TextView pj1;

  @NonNull
  public final TextView pj2;

  @NonNull
  public final TextView pj3;

  /**
   * Takes 26 views plus the root in field order; many neighbouring parameters share a type, so a
   * swapped argument would still compile and silently bind the wrong view.
   */
  private FragmentActusDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actusImageviewBack, @NonNull ImageView actusImageviewPhoto,
      @NonNull ImageView actusImageviewShare, @NonNull RelativeLayout actusLayoutBuy,
      @NonNull LinearLayout actusLayoutComm, @NonNull LinearLayout actusLayoutFlags,
      @NonNull LinearLayout actusLayoutText, @NonNull ImageView actusRating1,
      @NonNull ImageView actusRating2, @NonNull ImageView actusRating3,
      @NonNull ImageView actusRating4, @NonNull ImageView actusRating5,
      @NonNull TextView actusTextviewCategorie, @NonNull TextView actusTextviewCommAvis,
      @NonNull TextView actusTextviewCommNb, @NonNull TextView actusTextviewDate,
      @NonNull WebView actusTextviewDesc, @NonNull TextView actusTextviewModalite,
      @NonNull TextView actusTextviewModaliteTitle, @NonNull TextView actusTextviewPromo,
      @NonNull TextView actusTextviewTitleView, @NonNull TextView actusTextviewTitre,
      @NonNull LinearLayout llPjs, @NonNull TextView pj1, @NonNull TextView pj2,
      @NonNull TextView pj3) {
    this.rootView = rootView;
    this.actusImageviewBack = actusImageviewBack;
    this.actusImageviewPhoto = actusImageviewPhoto;
    this.actusImageviewShare = actusImageviewShare;
    this.actusLayoutBuy = actusLayoutBuy;
    this.actusLayoutComm = actusLayoutComm;
    this.actusLayoutFlags = actusLayoutFlags;
    this.actusLayoutText = actusLayoutText;
    this.actusRating1 = actusRating1;
    this.actusRating2 = actusRating2;
    this.actusRating3 = actusRating3;
    this.actusRating4 = actusRating4;
    this.actusRating5 = actusRating5;
    this.actusTextviewCategorie = actusTextviewCategorie;
    this.actusTextviewCommAvis = actusTextviewCommAvis;
    this.actusTextviewCommNb = actusTextviewCommNb;
    this.actusTextviewDate = actusTextviewDate;
    this.actusTextviewDesc = actusTextviewDesc;
    this.actusTextviewModalite = actusTextviewModalite;
    this.actusTextviewModaliteTitle = actusTextviewModaliteTitle;
    this.actusTextviewPromo = actusTextviewPromo;
    this.actusTextviewTitleView = actusTextviewTitleView;
    this.actusTextviewTitre = actusTextviewTitre;
    this.llPjs = llPjs;
    this.pj1 = pj1;
    this.pj2 = pj2;
    this.pj3 = pj3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the inflater derive layout parameters
    // for that parent while still returning this layout's own root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_actus_details, parent, false);
    // A caller passing true must also pass a non-null parent; the one-argument overload supplies
    // null with false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActusDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several IDs are missing the exception
      // names the earliest, here actus_imageview_back before any later one.
      id = R.id.actus_imageview_back;
      ImageView actusImageviewBack = ViewBindings.findChildViewById(rootView, id);
      if (actusImageviewBack == null) {
        break missingId;
      }

      id = R.id.actus_imageview_photo;
      ImageView actusImageviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (actusImageviewPhoto == null) {
        break missingId;
      }

      id = R.id.actus_imageview_share;
      ImageView actusImageviewShare = ViewBindings.findChildViewById(rootView, id);
      if (actusImageviewShare == null) {
        break missingId;
      }

      id = R.id.actus_layout_buy;
      RelativeLayout actusLayoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (actusLayoutBuy == null) {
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

      // All five ratings are checked one by one; if only actus_rating_3 is absent, the first two
      // succeed and the error names actus_rating_3.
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

      id = R.id.actus_textview_comm_avis;
      TextView actusTextviewCommAvis = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewCommAvis == null) {
        break missingId;
      }

      id = R.id.actus_textview_comm_nb;
      TextView actusTextviewCommNb = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewCommNb == null) {
        break missingId;
      }

      id = R.id.actus_textview_date;
      TextView actusTextviewDate = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewDate == null) {
        break missingId;
      }

      // This ID must resolve to a WebView; a TextView placed under actus_textview_desc would be
      // found, not null, and fail this assignment with ClassCastException.
      id = R.id.actus_textview_desc;
      WebView actusTextviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewDesc == null) {
        break missingId;
      }

      id = R.id.actus_textview_modalite;
      TextView actusTextviewModalite = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewModalite == null) {
        break missingId;
      }

      id = R.id.actus_textview_modalite_title;
      TextView actusTextviewModaliteTitle = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewModaliteTitle == null) {
        break missingId;
      }

      id = R.id.actus_textview_promo;
      TextView actusTextviewPromo = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewPromo == null) {
        break missingId;
      }

      id = R.id.actus_textview_title_view;
      TextView actusTextviewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewTitleView == null) {
        break missingId;
      }

      id = R.id.actus_textview_titre;
      TextView actusTextviewTitre = ViewBindings.findChildViewById(rootView, id);
      if (actusTextviewTitre == null) {
        break missingId;
      }

      // llPjs and pj1 to pj3 are checked last, so a layout missing both actus_rating_2 and pj2
      // reports actus_rating_2.
      id = R.id.ll_pjs;
      LinearLayout llPjs = ViewBindings.findChildViewById(rootView, id);
      if (llPjs == null) {
        break missingId;
      }

      id = R.id.pj1;
      TextView pj1 = ViewBindings.findChildViewById(rootView, id);
      if (pj1 == null) {
        break missingId;
      }

      id = R.id.pj2;
      TextView pj2 = ViewBindings.findChildViewById(rootView, id);
      if (pj2 == null) {
        break missingId;
      }

      id = R.id.pj3;
      TextView pj3 = ViewBindings.findChildViewById(rootView, id);
      if (pj3 == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root element to be a RelativeLayout and
      // throws ClassCastException otherwise.
      return new FragmentActusDetailsBinding((RelativeLayout) rootView, actusImageviewBack,
          actusImageviewPhoto, actusImageviewShare, actusLayoutBuy, actusLayoutComm,
          actusLayoutFlags, actusLayoutText, actusRating1, actusRating2, actusRating3, actusRating4,
          actusRating5, actusTextviewCategorie, actusTextviewCommAvis, actusTextviewCommNb,
          actusTextviewDate, actusTextviewDesc, actusTextviewModalite, actusTextviewModaliteTitle,
          actusTextviewPromo, actusTextviewTitleView, actusTextviewTitre, llPjs, pj1, pj2, pj3);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns
    // that integer into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
