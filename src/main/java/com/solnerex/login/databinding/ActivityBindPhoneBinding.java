/*
 * Gives the phone-binding screen typed access to its two input fields, its verify button and its
 * confirm button. Callers inflate through either inflate form or wrap an existing view with bind.
 * bind looks up all four children under the root and throws if any is absent, so every field of a
 * returned binding is non-null.
 */
package com.solnerex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.ClearEditText;
import com.solnerex.baselibrary.widget.VerifyButton;
import com.solnerex.login.R;

/**
 * Typed handle to activity_bind_phone with a LinearLayout root.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText codeEt;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final VerifyButton verifyBtn;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText codeEt,
      @NonNull Button loginBtn, @NonNull ClearEditText phoneEt, @NonNull VerifyButton verifyBtn) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.loginBtn = loginBtn;
    this.phoneEt = phoneEt;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, while a non-null parent still decides the
    // layout params. addView attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the view that was not found.
    // Because codeEt is searched first, a layout lacking codeEt and verifyBtn reports codeEt.
    missingId: {
      id = R.id.codeEt;
      ClearEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      VerifyButton verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException at this
      // cast.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, codeEt, loginBtn, phoneEt,
          verifyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
