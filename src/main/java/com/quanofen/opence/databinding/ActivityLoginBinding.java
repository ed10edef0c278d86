/*
 * Gives typed access to the twelve child views of the activity_login layout under a
 * ConstraintLayout root: a logo, a connect button, pseudo and password fields, two clickable
 * images, five text views and a progress bar. Callers get an instance from either inflate method,
 * which inflates activity_login and passes the result to bind, or by calling bind on a root they
 * already hold. bind finds every child before the private constructor runs, so each public field
 * is fixed and non-null for the life of the binding. A layout that lacks any child makes bind
 * throw instead of returning a partial binding.
 */
package com.quanofen.opence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanofen.opence.R;

/**
 * A view binding class for the layout associated with your activity_login.xml file.
 * 
 * Generated class with information about this layout called activity_login in res/layout directory.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, so getRoot
   * returns the view that was searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewLogo;

  @NonNull
  public final Button loginButtonConnexion;

  @NonNull
  public final EditText loginEdittextPassword;

  @NonNull
  public final EditText loginEdittextPseudo;

  @NonNull
  public final ImageView loginImageviewPasswordSee;

  @NonNull
  public final ImageView loginImageviewRememberMe;

  @NonNull
  public final TextView loginTextviewCg;

  @NonNull
  public final TextView loginTextviewPasswordForget;

  @NonNull
  public final TextView loginTextviewPc;

  @NonNull
  public final TextView loginTextviewRegistration;

  @NonNull
  public final TextView loginTextviewRememberMe;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes each view in the same order bind finds them. Only bind calls it, so argument order must
   * match that call.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageviewLogo,
      @NonNull Button loginButtonConnexion, @NonNull EditText loginEdittextPassword,
      @NonNull EditText loginEdittextPseudo, @NonNull ImageView loginImageviewPasswordSee,
      @NonNull ImageView loginImageviewRememberMe, @NonNull TextView loginTextviewCg,
      @NonNull TextView loginTextviewPasswordForget, @NonNull TextView loginTextviewPc,
      @NonNull TextView loginTextviewRegistration, @NonNull TextView loginTextviewRememberMe,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageviewLogo = imageviewLogo;
    this.loginButtonConnexion = loginButtonConnexion;
    this.loginEdittextPassword = loginEdittextPassword;
    this.loginEdittextPseudo = loginEdittextPseudo;
    this.loginImageviewPasswordSee = loginImageviewPasswordSee;
    this.loginImageviewRememberMe = loginImageviewRememberMe;
    this.loginTextviewCg = loginTextviewCg;
    this.loginTextviewPasswordForget = loginTextviewPasswordForget;
    this.loginTextviewPc = loginTextviewPc;
    this.loginTextviewRegistration = loginTextviewRegistration;
    this.loginTextviewRememberMe = loginTextviewRememberMe;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout params from a
    // container. The caller adds it to a hierarchy, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported. If both imageview_logo and
      // progressBar are absent, only imageview_logo appears in the message.
      id = R.id.imageview_logo;
      ImageView imageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogo == null) {
        break missingId;
      }

      id = R.id.login_button_connexion;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment. A view with this ID but another class fails with a ClassCastException, not the
      // missing-view message.
      Button loginButtonConnexion = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonConnexion == null) {
        break missingId;
      }

      id = R.id.login_edittext_password;
      EditText loginEdittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEdittextPassword == null) {
        break missingId;
      }

      id = R.id.login_edittext_pseudo;
      EditText loginEdittextPseudo = ViewBindings.findChildViewById(rootView, id);
      if (loginEdittextPseudo == null) {
        break missingId;
      }

      id = R.id.login_imageview_password_see;
      ImageView loginImageviewPasswordSee = ViewBindings.findChildViewById(rootView, id);
      if (loginImageviewPasswordSee == null) {
        break missingId;
      }

      id = R.id.login_imageview_remember_me;
      ImageView loginImageviewRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (loginImageviewRememberMe == null) {
        break missingId;
      }

      id = R.id.login_textview_cg;
      TextView loginTextviewCg = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewCg == null) {
        break missingId;
      }

      id = R.id.login_textview_password_forget;
      TextView loginTextviewPasswordForget = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewPasswordForget == null) {
        break missingId;
      }

      id = R.id.login_textview_pc;
      TextView loginTextviewPc = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewPc == null) {
        break missingId;
      }

      id = R.id.login_textview_registration;
      TextView loginTextviewRegistration = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewRegistration == null) {
        break missingId;
      }

      id = R.id.login_textview_remember_me;
      TextView loginTextviewRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewRememberMe == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all eleven earlier children exist.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all twelve lookups succeed. A root of another
      // class passes every search and then throws here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, imageviewLogo,
          loginButtonConnexion, loginEdittextPassword, loginEdittextPseudo,
          loginImageviewPasswordSee, loginImageviewRememberMe, loginTextviewCg,
          loginTextviewPasswordForget, loginTextviewPc, loginTextviewRegistration,
          loginTextviewRememberMe, progressBar);
    }
    // id holds the last ID assigned before the break. For example, if the first eight lookups
    // succeed and login_textview_pc is missing, the message names login_textview_pc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
