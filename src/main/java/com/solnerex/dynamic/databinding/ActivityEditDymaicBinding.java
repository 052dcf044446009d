/*
 * Holds typed references to the views of the activity_edit_dymaic layout, so callers reach them
 * without their own lookups. Either inflate method builds the view tree from that layout and hands
 * it to bind. bind looks up each required view by id beneath the root and stops at the first one
 * that is absent, throwing with its resource name. Otherwise it passes every view to the private
 * constructor. The root LinearLayout is exposed through getRoot and also as mBoot.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.dynamic.R;

public final class ActivityEditDymaicBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; all other fields are public and final, set once by the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDynamicTv;

  /**
   * Same object as rootView: bind casts the root to LinearLayout rather than searching for it, so
   * mBoot and getRoot() give one instance.
   */
  @NonNull
  public final LinearLayout mBoot;

  @NonNull
  public final View mBottomLine;

  @NonNull
  public final EditText mEditContentEt;

  @NonNull
  public final RecyclerView mEditRv;

  @NonNull
  public final ConstraintLayout mHead;

  @NonNull
  public final TextView mLeftIv;

  @NonNull
  public final TextView mTitleTv;

  @NonNull
  public final ImageFilterView planCoverIv;

  @NonNull
  public final TextView planDurationTv;

  @NonNull
  public final TextView planLevelTv;

  @NonNull
  public final TextView planNameTv;

  @NonNull
  public final ConstraintLayout planView;

  @NonNull
  public final TextView selfVisibleTv;

  /**
   * Private, so bind is the only caller; bind has already null-checked every argument, and the
   * constructor stores them without further checks.
   */
  private ActivityEditDymaicBinding(@NonNull LinearLayout rootView, @NonNull TextView addDynamicTv,
      @NonNull LinearLayout mBoot, @NonNull View mBottomLine, @NonNull EditText mEditContentEt,
      @NonNull RecyclerView mEditRv, @NonNull ConstraintLayout mHead, @NonNull TextView mLeftIv,
      @NonNull TextView mTitleTv, @NonNull ImageFilterView planCoverIv,
      @NonNull TextView planDurationTv, @NonNull TextView planLevelTv, @NonNull TextView planNameTv,
      @NonNull ConstraintLayout planView, @NonNull TextView selfVisibleTv) {
    this.rootView = rootView;
    this.addDynamicTv = addDynamicTv;
    this.mBoot = mBoot;
    this.mBottomLine = mBottomLine;
    this.mEditContentEt = mEditContentEt;
    this.mEditRv = mEditRv;
    this.mHead = mHead;
    this.mLeftIv = mLeftIv;
    this.mTitleTv = mTitleTv;
    this.planCoverIv = planCoverIv;
    this.planDurationTv = planDurationTv;
    this.planLevelTv = planLevelTv;
    this.planNameTv = planNameTv;
    this.planView = planView;
    this.selfVisibleTv = selfVisibleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes get no parent layout params; use
   * the three-argument form when the container is known.
   */
  @NonNull
  public static ActivityEditDymaicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDymaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false so the root still receives layout params from
    // parent, then attaches it manually. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_dymaic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDymaicBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so that after a break it still holds the id of the view that
    // was not found.
    int id;
    // Each break jumps past the return to the throw below. Views are checked in a fixed order, so
    // if addDynamicTv and mEditRv were both absent, only addDynamicTv would be reported.
    missingId: {
      id = R.id.addDynamicTv;
      // findChildViewById searches beneath rootView. If the view with this id is not a TextView,
      // the cast fails with ClassCastException rather than the missing-view error.
      TextView addDynamicTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addDynamicTv == null) {
        break missingId;
      }

      // Taken by cast, not lookup; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout mBoot = (LinearLayout) rootView;

      id = R.id.mBottomLine;
      View mBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mBottomLine == null) {
        break missingId;
      }

      id = R.id.mEditContentEt;
      EditText mEditContentEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mEditContentEt == null) {
        break missingId;
      }

      id = R.id.mEditRv;
      RecyclerView mEditRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mEditRv == null) {
        break missingId;
      }

      id = R.id.mHead;
      ConstraintLayout mHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mHead == null) {
        break missingId;
      }

      id = R.id.mLeftIv;
      TextView mLeftIv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mLeftIv == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.planCoverIv;
      ImageFilterView planCoverIv = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (planCoverIv == null) {
        break missingId;
      }

      id = R.id.planDurationTv;
      TextView planDurationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planDurationTv == null) {
        break missingId;
      }

      id = R.id.planLevelTv;
      TextView planLevelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planLevelTv == null) {
        break missingId;
      }

      id = R.id.planNameTv;
      TextView planNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planNameTv == null) {
        break missingId;
      }

      id = R.id.planView;
      ConstraintLayout planView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (planView == null) {
        break missingId;
      }

      id = R.id.selfVisibleTv;
      TextView selfVisibleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfVisibleTv == null) {
        break missingId;
      }

      return new ActivityEditDymaicBinding((LinearLayout) rootView, addDynamicTv, mBoot,
          mBottomLine, mEditContentEt, mEditRv, mHead, mLeftIv, mTitleTv, planCoverIv,
          planDurationTv, planLevelTv, planNameTv, planView, selfVisibleTv);
    }
    // Converts the numeric id into its resource name for the message, in the form
    // package:id/mEditRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
