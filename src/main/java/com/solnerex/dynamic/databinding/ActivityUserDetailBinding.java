/*
 * Binds the activity_user_detail layout, rooted at a CoordinatorLayout, into one object with a
 * final field per required view. inflate builds the tree and hands it to bind. bind looks up
 * twenty-five views by id beneath the root in a fixed order and stops at the first absent one,
 * throwing with its resource name. Otherwise it passes all of them, with the root, to the private
 * constructor.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solnerex.baselibrary.widget.CircleImageView;
import com.solnerex.dynamic.R;

/**
 * Every public field is final and set once in the constructor, which only bind calls after a null
 * check on each view. A binding that exists therefore holds all twenty-five views.
 */
public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView detailArchivedTv;

  @NonNull
  public final ImageView detailBack;

  @NonNull
  public final ImageView detailMore;

  @NonNull
  public final TextView detailStatisticsTv;

  @NonNull
  public final ImageView detailToolbarMore;

  @NonNull
  public final FrameLayout dynamicFragment;

  @NonNull
  public final TextView followersNumTv;

  @NonNull
  public final TextView followingsNumTv;

  @NonNull
  public final ImageFilterView genderRing;

  @NonNull
  public final ConstraintLayout infoCl;

  @NonNull
  public final TextView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final View ivCenterView;

  @NonNull
  public final TextView mFocusTv;

  @NonNull
  public final Group medalGroup;

  @NonNull
  public final RecyclerView medalRv;

  /**
   * Holds the view with id split_line; the view with id splitLine is held separately in
   * splitLine1. The two fields refer to two different views.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final View splitLine1;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageFilterView userGenderIv;

  @NonNull
  public final CircleImageView userHeadIv;

  @NonNull
  public final TextView userIntroTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private; the arguments follow the field order, and each has already been checked for null by
   * bind.
   */
  private ActivityUserDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView detailArchivedTv, @NonNull ImageView detailBack,
      @NonNull ImageView detailMore, @NonNull TextView detailStatisticsTv,
      @NonNull ImageView detailToolbarMore, @NonNull FrameLayout dynamicFragment,
      @NonNull TextView followersNumTv, @NonNull TextView followingsNumTv,
      @NonNull ImageFilterView genderRing, @NonNull ConstraintLayout infoCl,
      @NonNull TextView ivArrow, @NonNull ImageView ivBg, @NonNull View ivCenterView,
      @NonNull TextView mFocusTv, @NonNull Group medalGroup, @NonNull RecyclerView medalRv,
      @NonNull View splitLine, @NonNull View splitLine1, @NonNull RelativeLayout toolbar,
      @NonNull ImageFilterView userGenderIv, @NonNull CircleImageView userHeadIv,
      @NonNull TextView userIntroTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.detailArchivedTv = detailArchivedTv;
    this.detailBack = detailBack;
    this.detailMore = detailMore;
    this.detailStatisticsTv = detailStatisticsTv;
    this.detailToolbarMore = detailToolbarMore;
    this.dynamicFragment = dynamicFragment;
    this.followersNumTv = followersNumTv;
    this.followingsNumTv = followingsNumTv;
    this.genderRing = genderRing;
    this.infoCl = infoCl;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivCenterView = ivCenterView;
    this.mFocusTv = mFocusTv;
    this.medalGroup = medalGroup;
    this.medalRv = medalRv;
    this.splitLine = splitLine;
    this.splitLine1 = splitLine1;
    this.toolbar = toolbar;
    this.userGenderIv = userGenderIv;
    this.userHeadIv = userHeadIv;
    this.userIntroTv = userIntroTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root takes layout params from parent; it is then added by
    // hand. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break out of this block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches beneath rootView. A missing view leads to the
      // NullPointerException below; a view of the wrong type fails the cast with
      // ClassCastException.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // Checked second, so it is reported only if appBarLayout was found.
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.detailArchivedTv;
      TextView detailArchivedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailArchivedTv == null) {
        break missingId;
      }

      id = R.id.detailBack;
      ImageView detailBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailBack == null) {
        break missingId;
      }

      id = R.id.detailMore;
      ImageView detailMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailMore == null) {
        break missingId;
      }

      id = R.id.detailStatisticsTv;
      TextView detailStatisticsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailStatisticsTv == null) {
        break missingId;
      }

      id = R.id.detailToolbarMore;
      ImageView detailToolbarMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailToolbarMore == null) {
        break missingId;
      }

      id = R.id.dynamicFragment;
      FrameLayout dynamicFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicFragment == null) {
        break missingId;
      }

      id = R.id.followersNumTv;
      TextView followersNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followersNumTv == null) {
        break missingId;
      }

      id = R.id.followingsNumTv;
      TextView followingsNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followingsNumTv == null) {
        break missingId;
      }

      id = R.id.genderRing;
      ImageFilterView genderRing = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (genderRing == null) {
        break missingId;
      }

      id = R.id.infoCl;
      ConstraintLayout infoCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoCl == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      TextView ivArrow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The layout id here is iv_bg, while the local and the field are ivBg; bind is the only
      // place tying the two together.
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCenterView;
      // Kept as a plain View, so there is no cast and any view type with this id is accepted.
      View ivCenterView = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterView == null) {
        break missingId;
      }

      id = R.id.mFocusTv;
      TextView mFocusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mFocusTv == null) {
        break missingId;
      }

      id = R.id.medalGroup;
      // Group is looked up by id like any other view, and its absence stops bind just as a missing
      // visible view would.
      Group medalGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (medalGroup == null) {
        break missingId;
      }

      id = R.id.medalRv;
      RecyclerView medalRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (medalRv == null) {
        break missingId;
      }

      // The id split_line feeds the field splitLine.
      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // A separate id, splitLine, feeds splitLine1; both lookups must succeed.
      id = R.id.splitLine;
      View splitLine1 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userGenderIv;
      ImageFilterView userGenderIv = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (userGenderIv == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      CircleImageView userHeadIv = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userIntroTv;
      TextView userIntroTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userIntroTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root is cast only after all twenty-five lookups succeed, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      return new ActivityUserDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, detailArchivedTv, detailBack, detailMore, detailStatisticsTv,
          detailToolbarMore, dynamicFragment, followersNumTv, followingsNumTv, genderRing, infoCl,
          ivArrow, ivBg, ivCenterView, mFocusTv, medalGroup, medalRv, splitLine, splitLine1, toolbar,
          userGenderIv, userHeadIv, userIntroTv, userNameTv);
    }
    // Reached only through a break. The numeric id is turned into a name such as
    // package:id/userNameTv, so the message identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
