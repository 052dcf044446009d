/*
 * Binds the activity_login layout, whose root is a RelativeLayout, to 15 typed fields covering the
 * phone and code inputs, the login and verify buttons, the agreement checkbox and the other login
 * images and texts. inflate loads the layout and hands the root to bind. bind looks up each child
 * id in a fixed order and throws on the first one that is absent, so a returned instance never has
 * a null field. Several fields use widget classes from the base library, and their layout entries
 * must be of those classes.
 */
package com.solnerex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.util.MyTextView;
import com.solnerex.baselibrary.widget.ClearEditText;
import com.solnerex.baselibrary.widget.VerifyButton;
import com.solnerex.login.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkLl;

  @NonNull
  public final ClearEditText codeEt;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginDesc;

  @NonNull
  public final ImageView loginImage;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final ImageView loginQQ;

  @NonNull
  public final ImageView loginTitle;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final CheckBox mCheckLogin;

  @NonNull
  public final MyTextView mProtocolTv;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final TextView serverChange;

  @NonNull
  public final VerifyButton verifyBtn;

  /**
   * Private constructor: bind is the only caller, and it passes views that have already been
   * checked for null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout checkLl,
      @NonNull ClearEditText codeEt, @NonNull Button loginBtn, @NonNull TextView loginDesc,
      @NonNull ImageView loginImage, @NonNull LinearLayout loginLl, @NonNull ImageView loginLogo,
      @NonNull ImageView loginQQ, @NonNull ImageView loginTitle, @NonNull ImageView loginWechat,
      @NonNull CheckBox mCheckLogin, @NonNull MyTextView mProtocolTv,
      @NonNull ClearEditText phoneEt, @NonNull TextView serverChange,
      @NonNull VerifyButton verifyBtn) {
    this.rootView = rootView;
    this.checkLl = checkLl;
    this.codeEt = codeEt;
    this.loginBtn = loginBtn;
    this.loginDesc = loginDesc;
    this.loginImage = loginImage;
    this.loginLl = loginLl;
    this.loginLogo = loginLogo;
    this.loginQQ = loginQQ;
    this.loginTitle = loginTitle;
    this.loginWechat = loginWechat;
    this.mCheckLogin = mCheckLogin;
    this.mProtocolTv = mProtocolTv;
    this.phoneEt = phoneEt;
    this.serverChange = serverChange;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller is responsible for adding the root to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is done separately so that bind
    // always receives the layout's root, never the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first child that was not
    // found.
    int id;
    // Lookups follow field order, so when several ids are absent the reported one is the earliest,
    // for example checkLl before verifyBtn.
    missingId: {
      id = R.id.checkLl;
      LinearLayout checkLl = ViewBindings.findChildViewById(rootView, id);
      if (checkLl == null) {
        break missingId;
      }

      id = R.id.codeEt;
      // ClearEditText is a base-library type, and the layout must declare this id with that class
      // or a subclass, or the assignment throws ClassCastException.
      ClearEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginDesc;
      TextView loginDesc = ViewBindings.findChildViewById(rootView, id);
      if (loginDesc == null) {
        break missingId;
      }

      id = R.id.loginImage;
      ImageView loginImage = ViewBindings.findChildViewById(rootView, id);
      if (loginImage == null) {
        break missingId;
      }

      id = R.id.loginLl;
      LinearLayout loginLl = ViewBindings.findChildViewById(rootView, id);
      if (loginLl == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.loginQQ;
      ImageView loginQQ = ViewBindings.findChildViewById(rootView, id);
      if (loginQQ == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      ImageView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.loginWechat;
      ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.mCheckLogin;
      // Typed as CheckBox, so its checked state can be read directly through this field without a
      // cast.
      CheckBox mCheckLogin = ViewBindings.findChildViewById(rootView, id);
      if (mCheckLogin == null) {
        break missingId;
      }

      id = R.id.mProtocolTv;
      MyTextView mProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (mProtocolTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.serverChange;
      TextView serverChange = ViewBindings.findChildViewById(rootView, id);
      if (serverChange == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      // The last required lookup; once it passes, all 15 children are known to be present.
      VerifyButton verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // The root cast requires activity_login's top element to be a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, checkLl, codeEt, loginBtn,
          loginDesc, loginImage, loginLl, loginLogo, loginQQ, loginTitle, loginWechat, mCheckLogin,
          mProtocolTv, phoneEt, serverChange, verifyBtn);
    }
    // Converts the failing id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
