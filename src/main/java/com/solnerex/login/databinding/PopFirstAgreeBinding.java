/*
 * Binds the pop_first_agree layout, whose root is a LinearLayout, to its title, content and
 * protocol texts and its agree and cancel buttons. inflate loads the layout and hands its root to
 * bind. bind looks up each of the five children in order and builds the instance only when all are
 * found, throwing with the missing id's name otherwise. The root stays private and is reached
 * through getRoot.
 */
package com.solnerex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.util.MyTextView;
import com.solnerex.login.R;

public final class PopFirstAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final MyTextView protocolTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this constructor, after every child has been found, so the fields it stores
   * are never null.
   */
  private PopFirstAgreeBinding(@NonNull LinearLayout rootView, @NonNull Button agreeBtn,
      @NonNull AppCompatButton cancelBtn, @NonNull TextView contentTv,
      @NonNull MyTextView protocolTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.protocolTv = protocolTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFirstAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFirstAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; it is attached separately
    // below.
    View root = inflater.inflate(R.layout.pop_first_agree, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFirstAgreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order agreeBtn, cancelBtn, contentTv, protocolTv, titleTv, and the first
    // null one becomes the reported id.
    missingId: {
      id = R.id.agreeBtn;
      Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      // The layout must declare this id as an AppCompatButton, while agreeBtn only needs to be a
      // Button, so the two buttons have different type requirements.
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      // MyTextView comes from the base library, and the layout entry for this id must be of that
      // class.
      MyTextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new PopFirstAgreeBinding((LinearLayout) rootView, agreeBtn, cancelBtn,
          contentTv, protocolTv, titleTv);
    }
    // Resolves the failing numeric id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
