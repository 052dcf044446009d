/*
 * Binds the views of the activity_comment layout to typed fields so callers avoid repeated
 * lookups. inflate() turns the layout resource into a view tree and passes its root to bind().
 * bind() finds each required child by id, wraps the empty-state child in its own
 * LayoutStateEmptyBinding, and hands everything to the private constructor. bind() also works on a
 * tree inflated elsewhere, as long as its root is a RelativeLayout and every listed id is present
 * beneath it. If any id is missing, no binding is returned and an exception names the first
 * missing id.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnerex.baselibrary.databinding.LayoutStateEmptyBinding;
import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.baselibrary.widget.shinebutton.ShineButton;
import com.solnerex.dynamic.R;

public final class ActivityCommentBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and exposed through getRoot() as a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final TextView commentTv;

  public final CoordinatorLayout coordinator;

  /**
   * Unlike the other fields, this is a nested binding for the included empty-state layout rather
   * than a view; its root is the child found under the id empty.
   */
  public final LayoutStateEmptyBinding empty;

  public final LinearLayout inputLl;

  public final EditText mCommentContentEt;

  public final HeaderBar mCommentHead;

  public final RecyclerView mCommentRv;

  public final TextView mCommentSendTv;

  public final TextView mContentTv;

  /**
   * Holds the same object as rootView, because bind() takes it from the root by a cast rather than
   * by a child lookup.
   */
  public final RelativeLayout mDetailsView;

  public final TextView mDynamicFocusTv;

  public final ImageFilterView mDynamicHeadIv;

  public final ShineButton mDynamicLikeIv;

  public final TextView mDynamicLikeTv;

  public final ImageView mDynamicMoreIv;

  public final TextView mDynamicNameTv;

  public final RecyclerView mDynamicPicRv;

  public final TextView mDynamicPostTv;

  public final TextView mDynamicTimeTv;

  public final SmartRefreshLayout mSwipeRefresh;

  public final TextView mUserFollowerTv;

  /**
   * Typed as a plain View, so a view of any class carrying the id planBtn satisfies bind().
   */
  public final View planBtn;

  public final ImageFilterView planCoverIv;

  public final TextView planDurationTv;

  /**
   * planGroup and planLayer are ConstraintLayout helpers that act on other views listed by id in
   * the layout. They still have to exist under the root for bind() to succeed.
   */
  public final Group planGroup;

  public final Layer planLayer;

  public final TextView planLevelTv;

  public final TextView planNameTv;

  /**
   * Private, so every instance comes from bind(), and each looked-up argument has passed its null
   * check by the time it arrives here.
   */
  private ActivityCommentBinding(RelativeLayout rootView, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, TextView commentTv,
      CoordinatorLayout coordinator, LayoutStateEmptyBinding empty,
      LinearLayout inputLl, EditText mCommentContentEt,
      HeaderBar mCommentHead, RecyclerView mCommentRv,
      TextView mCommentSendTv, TextView mContentTv,
      RelativeLayout mDetailsView, TextView mDynamicFocusTv,
      ImageFilterView mDynamicHeadIv, ShineButton mDynamicLikeIv,
      TextView mDynamicLikeTv, ImageView mDynamicMoreIv,
      TextView mDynamicNameTv, RecyclerView mDynamicPicRv,
      TextView mDynamicPostTv, TextView mDynamicTimeTv,
      SmartRefreshLayout mSwipeRefresh, TextView mUserFollowerTv,
      View planBtn, ImageFilterView planCoverIv,
      TextView planDurationTv, Group planGroup, Layer planLayer,
      TextView planLevelTv, TextView planNameTv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commentTv = commentTv;
    this.coordinator = coordinator;
    this.empty = empty;
    this.inputLl = inputLl;
    this.mCommentContentEt = mCommentContentEt;
    this.mCommentHead = mCommentHead;
    this.mCommentRv = mCommentRv;
    this.mCommentSendTv = mCommentSendTv;
    this.mContentTv = mContentTv;
    this.mDetailsView = mDetailsView;
    this.mDynamicFocusTv = mDynamicFocusTv;
    this.mDynamicHeadIv = mDynamicHeadIv;
    this.mDynamicLikeIv = mDynamicLikeIv;
    this.mDynamicLikeTv = mDynamicLikeTv;
    this.mDynamicMoreIv = mDynamicMoreIv;
    this.mDynamicNameTv = mDynamicNameTv;
    this.mDynamicPicRv = mDynamicPicRv;
    this.mDynamicPostTv = mDynamicPostTv;
    this.mDynamicTimeTv = mDynamicTimeTv;
    this.mSwipeRefresh = mSwipeRefresh;
    this.mUserFollowerTv = mUserFollowerTv;
    this.planBtn = planBtn;
    this.planCoverIv = planCoverIv;
    this.planDurationTv = planDurationTv;
    this.planGroup = planGroup;
    this.planLayer = planLayer;
    this.planLevelTv = planLevelTv;
    this.planNameTv = planNameTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  public static ActivityCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters. Attaching is
    // done by hand just below, which lets this method bind the layout root rather than the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first absent one. For example, if both
   * planBtn and planNameTv are missing, only planBtn is reported and no later lookup runs.
   */
  public static ActivityCommentBinding bind(View rootView) {
    // Any missing child view breaks out to the exception below, naming its id.
    int id;
    // Returning from inside this labelled block is the only success path. Every break skips to the
    // code after the block with id still holding the id just tried.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; each check below turns that null into a break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The view found for the id empty is passed to LayoutStateEmptyBinding.bind, and the
      // constructor receives that binding rather than the raw view.
      LayoutStateEmptyBinding binding_empty = LayoutStateEmptyBinding.bind(empty);

      id = R.id.inputLl;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.mCommentContentEt;
      EditText mCommentContentEt = ViewBindings.findChildViewById(rootView, id);
      if (mCommentContentEt == null) {
        break missingId;
      }

      id = R.id.mCommentHead;
      HeaderBar mCommentHead = ViewBindings.findChildViewById(rootView, id);
      if (mCommentHead == null) {
        break missingId;
      }

      id = R.id.mCommentRv;
      RecyclerView mCommentRv = ViewBindings.findChildViewById(rootView, id);
      if (mCommentRv == null) {
        break missingId;
      }

      id = R.id.mCommentSendTv;
      TextView mCommentSendTv = ViewBindings.findChildViewById(rootView, id);
      if (mCommentSendTv == null) {
        break missingId;
      }

      id = R.id.mContentTv;
      TextView mContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mContentTv == null) {
        break missingId;
      }

      // There is no id check here because the root itself is used. The cast throws
      // ClassCastException if the root is not a RelativeLayout, after the earlier lookups have
      // already run.
      RelativeLayout mDetailsView = (RelativeLayout) rootView;

      id = R.id.mDynamicFocusTv;
      TextView mDynamicFocusTv = ViewBindings.findChildViewById(rootView, id);
      if (mDynamicFocusTv == null) {
        break missingId;
      }

      id = R.id.mDynamicHeadIv;
      ImageFilterView mDynamicHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mDynamicHeadIv == null) {
        break missingId;
      }

      id = R.id.mDynamicLikeIv;
      ShineButton mDynamicLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (mDynamicLikeIv == null) {
        break missingId;
      }

      id = R.id.mDynamicLikeTv;
      TextView mDynamicLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (mDynamicLikeTv == null) {
        break missingId;
      }

      id = R.id.mDynamicMoreIv;
      ImageView mDynamicMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (mDynamicMoreIv == null) {
        break missingId;
      }

      id = R.id.mDynamicNameTv;
      TextView mDynamicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mDynamicNameTv == null) {
        break missingId;
      }

      id = R.id.mDynamicPicRv;
      RecyclerView mDynamicPicRv = ViewBindings.findChildViewById(rootView, id);
      if (mDynamicPicRv == null) {
        break missingId;
      }

      id = R.id.mDynamicPostTv;
      TextView mDynamicPostTv = ViewBindings.findChildViewById(rootView, id);
      if (mDynamicPostTv == null) {
        break missingId;
      }

      id = R.id.mDynamicTimeTv;
      TextView mDynamicTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mDynamicTimeTv == null) {
        break missingId;
      }

      id = R.id.mSwipeRefresh;
      SmartRefreshLayout mSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.mUserFollowerTv;
      TextView mUserFollowerTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserFollowerTv == null) {
        break missingId;
      }

      id = R.id.planBtn;
      View planBtn = ViewBindings.findChildViewById(rootView, id);
      if (planBtn == null) {
        break missingId;
      }

      id = R.id.planCoverIv;
      ImageFilterView planCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (planCoverIv == null) {
        break missingId;
      }

      id = R.id.planDurationTv;
      TextView planDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (planDurationTv == null) {
        break missingId;
      }

      id = R.id.planGroup;
      Group planGroup = ViewBindings.findChildViewById(rootView, id);
      if (planGroup == null) {
        break missingId;
      }

      id = R.id.planLayer;
      Layer planLayer = ViewBindings.findChildViewById(rootView, id);
      if (planLayer == null) {
        break missingId;
      }

      id = R.id.planLevelTv;
      TextView planLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (planLevelTv == null) {
        break missingId;
      }

      id = R.id.planNameTv;
      TextView planNameTv = ViewBindings.findChildViewById(rootView, id);
      if (planNameTv == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so no view-typed field of the new
      // binding is null.
      return new ActivityCommentBinding((RelativeLayout) rootView, appBarLayout,
          collapsingToolbarLayout, commentTv, coordinator, binding_empty, inputLl,
          mCommentContentEt, mCommentHead, mCommentRv, mCommentSendTv, mContentTv, mDetailsView,
          mDynamicFocusTv, mDynamicHeadIv, mDynamicLikeIv, mDynamicLikeTv, mDynamicMoreIv,
          mDynamicNameTv, mDynamicPicRv, mDynamicPostTv, mDynamicTimeTv, mSwipeRefresh,
          mUserFollowerTv, planBtn, planCoverIv, planDurationTv, planGroup, planLayer, planLevelTv,
          planNameTv);
    }
    // Turns the numeric id into its resource name, so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller binding an incomplete layout gets this exception instead of a binding with null
    // fields; it is typed NullPointerException, so only the message tells it apart from other null
    // errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
