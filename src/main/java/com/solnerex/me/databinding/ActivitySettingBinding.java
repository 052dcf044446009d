/*
 * Gives typed access to the eleven required views of the activity_setting layout under a
 * LinearLayout root: seven RelativeLayouts, three TextViews and one ImageFilterView. Either
 * inflate overload inflates the layout and passes its root to bind, which may also be called on a
 * tree inflated elsewhere. bind searches for each id in declaration order and throws a
 * NullPointerException naming the first one missing. A returned binding therefore always has every
 * field set.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutMeRl;

  @NonNull
  public final RelativeLayout accountRl;

  /**
   * ImageFilterView extends ImageView, so ImageView methods such as setImageBitmap apply to it.
   */
  @NonNull
  public final ImageFilterView avatarIv;

  @NonNull
  public final RelativeLayout cacheRl;

  @NonNull
  public final TextView cacheTv;

  @NonNull
  public final RelativeLayout deleteUserRl;

  @NonNull
  public final RelativeLayout editInfoRl;

  /**
   * Declared and looked up as a RelativeLayout, so the view with this id must be a RelativeLayout
   * or a subclass, and TextView methods are not available on it.
   */
  @NonNull
  public final RelativeLayout levelIntroTv;

  @NonNull
  public final TextView logOutTv;

  @NonNull
  public final TextView mVersionCodeTv;

  @NonNull
  public final RelativeLayout privacySettingRl;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutMeRl, @NonNull RelativeLayout accountRl,
      @NonNull ImageFilterView avatarIv, @NonNull RelativeLayout cacheRl, @NonNull TextView cacheTv,
      @NonNull RelativeLayout deleteUserRl, @NonNull RelativeLayout editInfoRl,
      @NonNull RelativeLayout levelIntroTv, @NonNull TextView logOutTv,
      @NonNull TextView mVersionCodeTv, @NonNull RelativeLayout privacySettingRl) {
    this.rootView = rootView;
    this.aboutMeRl = aboutMeRl;
    this.accountRl = accountRl;
    this.avatarIv = avatarIv;
    this.cacheRl = cacheRl;
    this.cacheTv = cacheTv;
    this.deleteUserRl = deleteUserRl;
    this.editInfoRl = editInfoRl;
    this.levelIntroTv = levelIntroTv;
    this.logOutTv = logOutTv;
    this.mVersionCodeTv = mVersionCodeTv;
    this.privacySettingRl = privacySettingRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the layout's own LinearLayout and not
    // the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; only a run where all
    // eleven views are found reaches the return inside. Example: if cacheTv is missing, id equals
    // R.id.cacheTv at the break, and the six later views are never searched.
    missingId: {
      id = R.id.aboutMeRl;
      RelativeLayout aboutMeRl = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeRl == null) {
        break missingId;
      }

      id = R.id.accountRl;
      RelativeLayout accountRl = ViewBindings.findChildViewById(rootView, id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      ImageFilterView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.cacheRl;
      RelativeLayout cacheRl = ViewBindings.findChildViewById(rootView, id);
      if (cacheRl == null) {
        break missingId;
      }

      id = R.id.cacheTv;
      TextView cacheTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheTv == null) {
        break missingId;
      }

      id = R.id.deleteUserRl;
      RelativeLayout deleteUserRl = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserRl == null) {
        break missingId;
      }

      id = R.id.editInfoRl;
      RelativeLayout editInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (editInfoRl == null) {
        break missingId;
      }

      id = R.id.levelIntroTv;
      // The inferred RelativeLayout type is checked on assignment, so a view of another class with
      // this id throws ClassCastException here rather than taking the missing-view path.
      RelativeLayout levelIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (levelIntroTv == null) {
        break missingId;
      }

      id = R.id.logOutTv;
      TextView logOutTv = ViewBindings.findChildViewById(rootView, id);
      if (logOutTv == null) {
        break missingId;
      }

      id = R.id.mVersionCodeTv;
      TextView mVersionCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mVersionCodeTv == null) {
        break missingId;
      }

      id = R.id.privacySettingRl;
      RelativeLayout privacySettingRl = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingRl == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, aboutMeRl, accountRl, avatarIv,
          cacheRl, cacheTv, deleteUserRl, editInfoRl, levelIntroTv, logOutTv, mVersionCodeTv,
          privacySettingRl);
    }
    // id still holds the failed lookup, since each id is set just before its search;
    // getResourceName gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
