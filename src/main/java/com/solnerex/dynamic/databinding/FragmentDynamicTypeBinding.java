/*
 * Binds the dynamic-type fragment layout, whose root is a MultiStateView holding a TextView, an
 * ImageFilterView, a TabLayout and a ViewPager2View. Both inflate overloads end in bind. bind
 * checks the four children by id in declaration order, then casts the root and stores it a second
 * time as mFriendState. Any missing child stops the method with a NullPointerException naming that
 * id. A returned binding has all fields non-null, and getRoot and mFriendState are one object.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.solnerex.baselibrary.widget.ViewPager2View;
import com.solnerex.dynamic.R;

public final class FragmentDynamicTypeBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final TextView addDynamicTv;

  @NonNull
  public final ImageFilterView mAvatarIv;

  @NonNull
  public final TabLayout mDynamicTab;

  @NonNull
  public final ViewPager2View mDynamicVp;

  @NonNull
  public final MultiStateView mFriendState;

  private FragmentDynamicTypeBinding(@NonNull MultiStateView rootView,
      @NonNull TextView addDynamicTv, @NonNull ImageFilterView mAvatarIv,
      @NonNull TabLayout mDynamicTab, @NonNull ViewPager2View mDynamicVp,
      @NonNull MultiStateView mFriendState) {
    this.rootView = rootView;
    this.addDynamicTv = addDynamicTv;
    this.mAvatarIv = mAvatarIv;
    this.mDynamicTab = mDynamicTab;
    this.mDynamicVp = mDynamicVp;
    this.mFriendState = mFriendState;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is given for layout params only; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicTypeBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the recorded id is missing.
    int id;
    missingId: {
      // The four children are checked in the order addDynamicTv, mAvatarIv, mDynamicTab,
      // mDynamicVp. If mAvatarIv and mDynamicVp are both missing, the message names mAvatarIv.
      TextView addDynamicTv = ViewBindings.findChildViewById(rootView, R.id.addDynamicTv);
      if (addDynamicTv == null) {
        id = R.id.addDynamicTv;
        break missingId;
      }
      ImageFilterView mAvatarIv = ViewBindings.findChildViewById(rootView, R.id.mAvatarIv);
      if (mAvatarIv == null) {
        id = R.id.mAvatarIv;
        break missingId;
      }
      TabLayout mDynamicTab = ViewBindings.findChildViewById(rootView, R.id.mDynamicTab);
      if (mDynamicTab == null) {
        id = R.id.mDynamicTab;
        break missingId;
      }
      // Only after all four children are found does the root cast run. A missing child is thus
      // reported as a NullPointerException before a wrong root type could raise
      // ClassCastException.
      ViewPager2View mDynamicVp = ViewBindings.findChildViewById(rootView, R.id.mDynamicVp);
      if (mDynamicVp == null) {
        id = R.id.mDynamicVp;
        break missingId;
      }
      // The state view is the root view itself.
      MultiStateView mFriendState = (MultiStateView) rootView;
      // The root is handed in twice, as rootView and as mFriendState.
      return new FragmentDynamicTypeBinding((MultiStateView) rootView, addDynamicTv, mAvatarIv,
          mDynamicTab, mDynamicVp, mFriendState);
    }
    // Turns the recorded int id into its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
