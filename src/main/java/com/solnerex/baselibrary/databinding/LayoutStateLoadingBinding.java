/*
 * Binds the layout_state_loading layout: a RelativeLayout root with a plain View for the loading
 * animation and a TextView for the loading text. inflate creates the layout and calls bind. bind
 * looks up both children by id and either returns the binding or throws a NullPointerException
 * naming the first one missing.
 */
package com.solnerex.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.R;

public final class LayoutStateLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View loadingAnimView;

  @NonNull
  public final TextView tvLoading;

  private LayoutStateLoadingBinding(@NonNull RelativeLayout rootView, @NonNull View loadingAnimView,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.loadingAnimView = loadingAnimView;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so addView below is the only place the root joins parent,
    // and it needs parent non-null.
    View root = inflater.inflate(R.layout.layout_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // loading_anim_view is checked before tv_loading; with both absent the message names
    // loading_anim_view.
    missingId: {
      id = R.id.loading_anim_view;
      // Typed only as View, so any view class under that id satisfies the lookup.
      View loadingAnimView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimView == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; both children are already known to be non-null.
      return new LayoutStateLoadingBinding((RelativeLayout) rootView, loadingAnimView, tvLoading);
    }
    // Resolves the recorded id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
