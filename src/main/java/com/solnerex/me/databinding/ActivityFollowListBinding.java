/*
 * Binds the activity_follow_list layout to its LinearLayout root and three children: a header bar,
 * a SmartRefreshLayout and a RecyclerView. Both inflate overloads end in bind, which finds each
 * child by id. It builds the binding only when all three are present, so callers can use the
 * fields without null checks.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.me.R;

public final class ActivityFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBar followHead;

  @NonNull
  public final SmartRefreshLayout followRefresh;

  @NonNull
  public final RecyclerView followRv;

  private ActivityFollowListBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBar followHead, @NonNull SmartRefreshLayout followRefresh,
      @NonNull RecyclerView followRv) {
    this.rootView = rootView;
    this.followHead = followHead;
    this.followRefresh = followRefresh;
    this.followRv = followRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, so the result is always the new root;
    // attachment, if wanted, happens below.
    View root = inflater.inflate(R.layout.activity_follow_list, parent, false);
    // A true flag with a null parent would throw on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each lookup searches the subtree below rootView, so a child's nesting depth does not
      // matter.
      id = R.id.followHead;
      HeaderBar followHead = ViewBindings.findChildViewById(rootView, id);
      if (followHead == null) {
        break missingId;
      }

      id = R.id.followRefresh;
      SmartRefreshLayout followRefresh = ViewBindings.findChildViewById(rootView, id);
      if (followRefresh == null) {
        break missingId;
      }

      id = R.id.followRv;
      RecyclerView followRv = ViewBindings.findChildViewById(rootView, id);
      if (followRv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityFollowListBinding((LinearLayout) rootView, followHead, followRefresh,
          followRv);
    }
    // Reached only through a break, when id names the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
