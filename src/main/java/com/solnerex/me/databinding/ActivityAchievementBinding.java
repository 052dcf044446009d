/*
 * Binds the activity_achievement layout to typed fields: a RecyclerView, two text views, a header
 * bar and a circular image, all under a LinearLayout root. inflate builds the view tree and
 * forwards it to bind. bind resolves every child by id and returns a binding only when all five
 * exist; otherwise it throws, naming the missing view.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.CircleImageView;
import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.me.R;

public final class ActivityAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView achievementRv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final HeaderBar mHeadBar;

  @NonNull
  public final CircleImageView mHeadIv;

  @NonNull
  public final TextView mNameTv;

  /**
   * Private: instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView achievementRv, @NonNull TextView countTv,
      @NonNull HeaderBar mHeadBar, @NonNull CircleImageView mHeadIv, @NonNull TextView mNameTv) {
    this.rootView = rootView;
    this.achievementRv = achievementRv;
    this.countTv = countTv;
    this.mHeadBar = mHeadBar;
    this.mHeadIv = mHeadIv;
    this.mNameTv = mNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false so this call gets the new root back; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_achievement, parent, false);
    // Attaching here needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error reports the first
      // of them, achievementRv before countTv and so on.
      id = R.id.achievementRv;
      RecyclerView achievementRv = ViewBindings.findChildViewById(rootView, id);
      if (achievementRv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.mHeadBar;
      HeaderBar mHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeadBar == null) {
        break missingId;
      }

      id = R.id.mHeadIv;
      CircleImageView mHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mHeadIv == null) {
        break missingId;
      }

      id = R.id.mNameTv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout root type; a different root throws
      // ClassCastException.
      return new ActivityAchievementBinding((LinearLayout) rootView, achievementRv, countTv,
          mHeadBar, mHeadIv, mNameTv);
    }
    // Converts the failing numeric id to its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
