/*
 * Gives typed access to the pop_create_custom layout: a RelativeLayout root holding an ImageView
 * and four TextViews. inflate creates the tree and passes it to bind, which looks up each child by
 * id in order and throws a NullPointerException naming the first one missing. The four text fields
 * come from snake_case ids (tv_cancel, tv_confirm, tv_content, tv_title) but are exposed under
 * camelCase names, so error messages use the snake_case form.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

public final class PopCreateCustomBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView topIv;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvTitle;

  /**
   * Private; instances come only from bind once all five children are found.
   */
  private PopCreateCustomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topIv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.topIv = topIv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCreateCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent, no attach, no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCreateCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false: inflate returns the layout root, and parent only provides layout params.
    View root = inflater.inflate(R.layout.pop_create_custom, parent, false);
    if (attachToParent) {
      // NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCreateCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result breaks out with id left on the view that was missing, skipping the rest.
    missingId: {
      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // Field tvCancel maps to id tv_cancel; if it is absent the message ends in
      // package:id/tv_cancel, not tvCancel.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PopCreateCustomBinding((RelativeLayout) rootView, topIv, tvCancel, tvConfirm,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
