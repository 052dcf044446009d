/*
 * Gives typed access to the views of the fragment_train_plan layout, a screen combining a
 * calendar, several lists and text labels inside a ConstraintLayout root. inflate creates the tree
 * and passes its root to bind. bind resolves each required ID from backTodayTv through trainingRv
 * in turn, and the first one it cannot find aborts the whole bind with an exception. A successful
 * bind yields an object whose eighteen final references, the root included, are all non-null and
 * belong to that single tree.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.SwipeDeleteRecyclerView;
import com.solnerex.baselibrary.widget.calendarview.CalendarView;
import com.solnerex.plan.R;

public final class FragmentTrainPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backTodayTv;

  /**
   * A ConstraintLayout Layer helper rather than a plain view. It groups the views it references so
   * they can be transformed or given a shared background together.
   */
  @NonNull
  public final Layer bgView;

  /**
   * This is the library CalendarView from the base library package, not the platform
   * android.widget.CalendarView, so its API is the library's own.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView customPlanRv;

  @NonNull
  public final TextView customRecommendTipTv;

  @NonNull
  public final TextView customRecommendTv;

  @NonNull
  public final TextView emptyDateTv;

  /**
   * ImageFilterView is a ConstraintLayout ImageView subclass that adds rounding and colour
   * filtering.
   */
  @NonNull
  public final ImageFilterView mAvatarIv;

  @NonNull
  public final ImageView mHistoryIv;

  @NonNull
  public final RecyclerView planRv;

  @NonNull
  public final TextView recommendTipTv;

  @NonNull
  public final TextView recommendTv;

  /**
   * NestedScrollView lets scrolling cooperate with nested scrolling children such as the
   * RecyclerViews bound here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectedDateTv;

  @NonNull
  public final TextView titleTv;

  /**
   * A Barrier is a ConstraintLayout helper that sits at the edge of the views it references; it is
   * bound like any other view and must be present in the layout.
   */
  @NonNull
  public final Barrier trainingBarrier;

  /**
   * The base library's SwipeDeleteRecyclerView, kept separate in type from planRv and
   * customPlanRv, which are plain RecyclerViews.
   */
  @NonNull
  public final SwipeDeleteRecyclerView trainingRv;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FragmentTrainPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backTodayTv, @NonNull Layer bgView, @NonNull CalendarView calendarView,
      @NonNull RecyclerView customPlanRv, @NonNull TextView customRecommendTipTv,
      @NonNull TextView customRecommendTv, @NonNull TextView emptyDateTv,
      @NonNull ImageFilterView mAvatarIv, @NonNull ImageView mHistoryIv,
      @NonNull RecyclerView planRv, @NonNull TextView recommendTipTv,
      @NonNull TextView recommendTv, @NonNull NestedScrollView scrollView,
      @NonNull TextView selectedDateTv, @NonNull TextView titleTv,
      @NonNull Barrier trainingBarrier, @NonNull SwipeDeleteRecyclerView trainingRv) {
    this.rootView = rootView;
    this.backTodayTv = backTodayTv;
    this.bgView = bgView;
    this.calendarView = calendarView;
    this.customPlanRv = customPlanRv;
    this.customRecommendTipTv = customRecommendTipTv;
    this.customRecommendTv = customRecommendTv;
    this.emptyDateTv = emptyDateTv;
    this.mAvatarIv = mAvatarIv;
    this.mHistoryIv = mHistoryIv;
    this.planRv = planRv;
    this.recommendTipTv = recommendTipTv;
    this.recommendTv = recommendTv;
    this.scrollView = scrollView;
    this.selectedDateTv = selectedDateTv;
    this.titleTv = titleTv;
    this.trainingBarrier = trainingBarrier;
    this.trainingRv = trainingRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call so that root is always the inflated layout; any
    // attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_train_plan, parent, false);
    // A null parent together with attachToParent set to true leads to a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the IDs listed below. The rootView itself must
   * also be a ConstraintLayout.
   */
  @NonNull
  public static FragmentTrainPlanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID still in id.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss, so only one missing ID is ever
      // reported even if several are absent.
      id = R.id.backTodayTv;
      TextView backTodayTv = ViewBindings.findChildViewById(rootView, id);
      if (backTodayTv == null) {
        break missingId;
      }

      id = R.id.bgView;
      Layer bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.customPlanRv;
      RecyclerView customPlanRv = ViewBindings.findChildViewById(rootView, id);
      if (customPlanRv == null) {
        break missingId;
      }

      id = R.id.customRecommendTipTv;
      TextView customRecommendTipTv = ViewBindings.findChildViewById(rootView, id);
      if (customRecommendTipTv == null) {
        break missingId;
      }

      id = R.id.customRecommendTv;
      TextView customRecommendTv = ViewBindings.findChildViewById(rootView, id);
      if (customRecommendTv == null) {
        break missingId;
      }

      id = R.id.emptyDateTv;
      TextView emptyDateTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDateTv == null) {
        break missingId;
      }

      id = R.id.mAvatarIv;
      ImageFilterView mAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (mAvatarIv == null) {
        break missingId;
      }

      id = R.id.mHistoryIv;
      ImageView mHistoryIv = ViewBindings.findChildViewById(rootView, id);
      if (mHistoryIv == null) {
        break missingId;
      }

      id = R.id.planRv;
      RecyclerView planRv = ViewBindings.findChildViewById(rootView, id);
      if (planRv == null) {
        break missingId;
      }

      id = R.id.recommendTipTv;
      TextView recommendTipTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTipTv == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectedDateTv;
      TextView selectedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trainingBarrier;
      Barrier trainingBarrier = ViewBindings.findChildViewById(rootView, id);
      if (trainingBarrier == null) {
        break missingId;
      }

      id = R.id.trainingRv;
      SwipeDeleteRecyclerView trainingRv = ViewBindings.findChildViewById(rootView, id);
      if (trainingRv == null) {
        break missingId;
      }

      // Casting rootView here means binding a tree whose root is of another class fails with a
      // ClassCastException after all lookups pass.
      return new FragmentTrainPlanBinding((ConstraintLayout) rootView, backTodayTv, bgView,
          calendarView, customPlanRv, customRecommendTipTv, customRecommendTv, emptyDateTv,
          mAvatarIv, mHistoryIv, planRv, recommendTipTv, recommendTv, scrollView, selectedDateTv,
          titleTv, trainingBarrier, trainingRv);
    }
    // id still holds the ID of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
