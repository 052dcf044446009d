/*
 * Binds the dynamic-list fragment layout, whose root is a SmartRefreshLayout containing a Banner,
 * a count TextView and a RecyclerView. inflate reads the layout and hands the root to bind. bind
 * resolves the children by id in a fixed order and reuses the root as the refresh field. It throws
 * NullPointerException with the resource name of the first missing id. getRoot and
 * mDynamicListRefresh return the same object.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnerex.dynamic.R;
import com.youth.banner.Banner;

public final class FragmentDynamicListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner dynamicBanner;

  @NonNull
  public final TextView dynamicCountTv;

  @NonNull
  public final SmartRefreshLayout mDynamicListRefresh;

  @NonNull
  public final RecyclerView mDynamicListRv;

  private FragmentDynamicListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner dynamicBanner, @NonNull TextView dynamicCountTv,
      @NonNull SmartRefreshLayout mDynamicListRefresh, @NonNull RecyclerView mDynamicListRv) {
    this.rootView = rootView;
    this.dynamicBanner = dynamicBanner;
    this.dynamicCountTv = dynamicCountTv;
    this.mDynamicListRefresh = mDynamicListRefresh;
    this.mDynamicListRv = mDynamicListRv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicListBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the recorded id is missing.
    int id;
    missingId: {
      // The banner is checked first, so if it and the RecyclerView are both absent the message
      // names only dynamicBanner.
      Banner dynamicBanner = ViewBindings.findChildViewById(rootView, R.id.dynamicBanner);
      if (dynamicBanner == null) {
        id = R.id.dynamicBanner;
        break missingId;
      }
      TextView dynamicCountTv = ViewBindings.findChildViewById(rootView, R.id.dynamicCountTv);
      if (dynamicCountTv == null) {
        id = R.id.dynamicCountTv;
        break missingId;
      }
      // The refresh layout is the root view itself.
      SmartRefreshLayout mDynamicListRefresh = (SmartRefreshLayout) rootView;
      // The root cast above runs before this lookup. A root of the wrong type therefore fails with
      // ClassCastException even when mDynamicListRv is also missing.
      RecyclerView mDynamicListRv = ViewBindings.findChildViewById(rootView, R.id.mDynamicListRv);
      if (mDynamicListRv == null) {
        id = R.id.mDynamicListRv;
        break missingId;
      }
      // rootView is passed twice, as the root and as the refresh field, both already cast to
      // SmartRefreshLayout.
      return new FragmentDynamicListBinding((SmartRefreshLayout) rootView, dynamicBanner,
          dynamicCountTv, mDynamicListRefresh, mDynamicListRv);
    }
    // Reached only through a break, after id was set to the first missing view; getResourceName
    // renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
