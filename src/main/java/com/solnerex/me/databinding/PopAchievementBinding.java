/*
 * Holds typed references to the six required children of the pop_achievement layout and to its
 * RelativeLayout root. inflate creates the tree and delegates to bind, which can also wrap an
 * already inflated view. bind resolves each child by ID in alphabetical order, throws for the
 * first one absent, and only then casts the root and calls the private constructor.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class PopAchievementBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a RelativeLayout. Both getRoot's return
   * type and the cast in bind depend on that.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageFilterView iconIv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  /**
   * popClose is an ImageFilterView, the same type as iconIv. Its type differs from the Button held
   * in shareBtn.
   */
  @NonNull
  public final ImageFilterView popClose;

  @NonNull
  public final Button shareBtn;

  /**
   * iconIv and popClose are both ImageFilterView, and four of the other arguments are TextViews or
   * a Button. Passing them in the wrong order would compile, so the order must match the call in
   * bind.
   */
  private PopAchievementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionTv, @NonNull ImageFilterView iconIv, @NonNull TextView infoTv,
      @NonNull TextView nameTv, @NonNull ImageFilterView popClose, @NonNull Button shareBtn) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.iconIv = iconIv;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
    this.popClose = popClose;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the layout root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAchievementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if descriptionTv, iconIv and infoTv are found but nameTv is missing, id equals
    // R.id.nameTv at the break. The exception then names nameTv, and popClose and shareBtn are
    // never looked up.
    missingId: {
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageFilterView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.popClose;
      ImageFilterView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all six lookups. A mismatched root type surfaces here
      // as a ClassCastException, not as the missing-view message.
      return new PopAchievementBinding((RelativeLayout) rootView, descriptionTv, iconIv, infoTv,
          nameTv, popClose, shareBtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
