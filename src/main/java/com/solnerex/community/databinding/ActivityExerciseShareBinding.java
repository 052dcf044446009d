/*
 * Gives typed access to the views of the activity_exercise_share layout, so callers read fields
 * instead of repeating id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind, which looks up each of twenty-four required child ids and hands the results to the private
 * constructor. If any id is absent, bind stops at the first one it cannot find and throws with
 * that id's resource name, so a returned binding never holds a null view. getRoot exposes the top
 * ConstraintLayout the binding was built on.
 */
package com.solnerex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solnerex.baselibrary.widget.CircleImageView;
import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.community.R;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so the view references cannot change after binding.
 */
public final class ActivityExerciseShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bodyIv;

  @NonNull
  public final TextView caloriesTv;

  @NonNull
  public final TextView caloriesUnitTv;

  @NonNull
  public final ImageFilterView cardBgIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView distanceTitleTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView distanceUnitTv;

  @NonNull
  public final TextView durationTitleTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView durationUnitTv;

  @NonNull
  public final CircleImageView mHeadIv;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final HeaderBar shareHead;

  @NonNull
  public final TabLayout shareTab;

  @NonNull
  public final ImageView shareTipIv;

  @NonNull
  public final TextView shareTipTv;

  @NonNull
  public final ConstraintLayout shareView;

  @NonNull
  public final ImageFilterView sloganIv;

  @NonNull
  public final TextView timesTitleTv;

  @NonNull
  public final TextView timesTv;

  @NonNull
  public final TextView timesUnitTv;

  @NonNull
  public final TextView typeNameTv;

  private ActivityExerciseShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bodyIv,
      @NonNull TextView caloriesTv, @NonNull TextView caloriesUnitTv,
      @NonNull ImageFilterView cardBgIv, @NonNull TextView dateTv,
      @NonNull TextView distanceTitleTv, @NonNull TextView distanceTv,
      @NonNull TextView distanceUnitTv, @NonNull TextView durationTitleTv,
      @NonNull TextView durationTv, @NonNull TextView durationUnitTv,
      @NonNull CircleImageView mHeadIv, @NonNull TextView mNameTv, @NonNull TextView shareBtn,
      @NonNull HeaderBar shareHead, @NonNull TabLayout shareTab, @NonNull ImageView shareTipIv,
      @NonNull TextView shareTipTv, @NonNull ConstraintLayout shareView,
      @NonNull ImageFilterView sloganIv, @NonNull TextView timesTitleTv, @NonNull TextView timesTv,
      @NonNull TextView timesUnitTv, @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.bodyIv = bodyIv;
    this.caloriesTv = caloriesTv;
    this.caloriesUnitTv = caloriesUnitTv;
    this.cardBgIv = cardBgIv;
    this.dateTv = dateTv;
    this.distanceTitleTv = distanceTitleTv;
    this.distanceTv = distanceTv;
    this.distanceUnitTv = distanceUnitTv;
    this.durationTitleTv = durationTitleTv;
    this.durationTv = durationTv;
    this.durationUnitTv = durationUnitTv;
    this.mHeadIv = mHeadIv;
    this.mNameTv = mNameTv;
    this.shareBtn = shareBtn;
    this.shareHead = shareHead;
    this.shareTab = shareTab;
    this.shareTipIv = shareTipIv;
    this.shareTipTv = shareTipTv;
    this.shareView = shareView;
    this.sloganIv = sloganIv;
    this.timesTitleTv = timesTitleTv;
    this.timesTv = timesTv;
    this.timesUnitTv = timesUnitTv;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added by hand below. That way the returned view
    // is the layout's own root, not the parent LayoutInflater returns when it attaches, and bind
    // receives the right tree.
    View root = inflater.inflate(R.layout.activity_exercise_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order, so when several views are missing the error names only the
    // first. With both dateTv and timesTv absent, for example, the message names dateTv.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.bodyIv;
      ImageView bodyIv = ViewBindings.findChildViewById(rootView, id);
      if (bodyIv == null) {
        break missingId;
      }

      id = R.id.caloriesTv;
      TextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTv == null) {
        break missingId;
      }

      id = R.id.caloriesUnitTv;
      TextView caloriesUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesUnitTv == null) {
        break missingId;
      }

      id = R.id.cardBgIv;
      ImageFilterView cardBgIv = ViewBindings.findChildViewById(rootView, id);
      if (cardBgIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.distanceTitleTv;
      TextView distanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitleTv == null) {
        break missingId;
      }

      id = R.id.distanceTv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.distanceUnitTv;
      TextView distanceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitTv == null) {
        break missingId;
      }

      id = R.id.durationTitleTv;
      TextView durationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTitleTv == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.durationUnitTv;
      TextView durationUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (durationUnitTv == null) {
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

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareHead;
      HeaderBar shareHead = ViewBindings.findChildViewById(rootView, id);
      if (shareHead == null) {
        break missingId;
      }

      id = R.id.shareTab;
      TabLayout shareTab = ViewBindings.findChildViewById(rootView, id);
      if (shareTab == null) {
        break missingId;
      }

      id = R.id.shareTipIv;
      ImageView shareTipIv = ViewBindings.findChildViewById(rootView, id);
      if (shareTipIv == null) {
        break missingId;
      }

      id = R.id.shareTipTv;
      TextView shareTipTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTipTv == null) {
        break missingId;
      }

      id = R.id.shareView;
      ConstraintLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.sloganIv;
      ImageFilterView sloganIv = ViewBindings.findChildViewById(rootView, id);
      if (sloganIv == null) {
        break missingId;
      }

      id = R.id.timesTitleTv;
      TextView timesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTitleTv == null) {
        break missingId;
      }

      id = R.id.timesTv;
      TextView timesTv = ViewBindings.findChildViewById(rootView, id);
      if (timesTv == null) {
        break missingId;
      }

      id = R.id.timesUnitTv;
      TextView timesUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (timesUnitTv == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view.
      return new ActivityExerciseShareBinding((ConstraintLayout) rootView, bodyIv, caloriesTv,
          caloriesUnitTv, cardBgIv, dateTv, distanceTitleTv, distanceTv, distanceUnitTv,
          durationTitleTv, durationTv, durationUnitTv, mHeadIv, mNameTv, shareBtn, shareHead,
          shareTab, shareTipIv, shareTipTv, shareView, sloganIv, timesTitleTv, timesTv, timesUnitTv,
          typeNameTv);
    }
    // Runs only after a break, when id holds the failing id. getResourceName turns it into the
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind and inflate need no throws clause. A layout without a
    // required id fails when the binding is created rather than later, when the field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
