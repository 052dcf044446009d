/*
 * Binds the views of the item_dynamic_v1 layout to typed final fields, so callers reach them
 * without repeated lookups. inflate builds the layout from a LayoutInflater and hands its root to
 * bind. bind can also be called directly on a view that already holds this layout. It looks up
 * each of the 23 child views by id and calls the private constructor only when every lookup
 * succeeds, so each public field is non-null once a binding exists. getRoot returns the
 * ConstraintLayout that bind received.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.shinebutton.ShineButton;
import com.solnerex.dynamic.R;

public final class ItemDynamicV1Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming root to ConstraintLayout, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mDynamicPicRv;

  @NonNull
  public final TextView mItemContentTv;

  @NonNull
  public final TextView mItemDynamicFocusTv;

  @NonNull
  public final ImageFilterView mItemDynamicHeadIv;

  /**
   * ShineButton comes from the shared base library; the layout must declare this id with that
   * widget class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShineButton mItemDynamicLikeIv;

  @NonNull
  public final TextView mItemDynamicLikeTv;

  @NonNull
  public final ImageView mItemDynamicMoreIv;

  @NonNull
  public final TextView mItemDynamicNameTv;

  @NonNull
  public final ImageView mItemDynamicPostIv;

  @NonNull
  public final TextView mItemDynamicPostTv;

  /**
   * Held as a plain View, so any widget class under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View mItemLikeBtn;

  @NonNull
  public final View mItemPostBtn;

  @NonNull
  public final TextView mItemUserFollowerTv;

  @NonNull
  public final View planBtn;

  @NonNull
  public final ImageFilterView planCoverIv;

  @NonNull
  public final TextView planDurationTv;

  /**
   * ConstraintLayout Group helper: a visibility set on it is applied to every view it references,
   * so those views can be shown or hidden as one.
   */
  @NonNull
  public final Group planGroup;

  /**
   * ConstraintLayout Layer helper: rotation, scale and translation set on it are applied to the
   * views it references.
   */
  @NonNull
  public final Layer planLayer;

  @NonNull
  public final TextView planLevelTv;

  @NonNull
  public final TextView planNameTv;

  @NonNull
  public final ImageView recommendTv;

  @NonNull
  public final TextView selfVisibleTv;

  @NonNull
  public final ImageView userLevelIv;

  private ItemDynamicV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mDynamicPicRv, @NonNull TextView mItemContentTv,
      @NonNull TextView mItemDynamicFocusTv, @NonNull ImageFilterView mItemDynamicHeadIv,
      @NonNull ShineButton mItemDynamicLikeIv, @NonNull TextView mItemDynamicLikeTv,
      @NonNull ImageView mItemDynamicMoreIv, @NonNull TextView mItemDynamicNameTv,
      @NonNull ImageView mItemDynamicPostIv, @NonNull TextView mItemDynamicPostTv,
      @NonNull View mItemLikeBtn, @NonNull View mItemPostBtn, @NonNull TextView mItemUserFollowerTv,
      @NonNull View planBtn, @NonNull ImageFilterView planCoverIv,
      @NonNull TextView planDurationTv, @NonNull Group planGroup, @NonNull Layer planLayer,
      @NonNull TextView planLevelTv, @NonNull TextView planNameTv, @NonNull ImageView recommendTv,
      @NonNull TextView selfVisibleTv, @NonNull ImageView userLevelIv) {
    this.rootView = rootView;
    this.mDynamicPicRv = mDynamicPicRv;
    this.mItemContentTv = mItemContentTv;
    this.mItemDynamicFocusTv = mItemDynamicFocusTv;
    this.mItemDynamicHeadIv = mItemDynamicHeadIv;
    this.mItemDynamicLikeIv = mItemDynamicLikeIv;
    this.mItemDynamicLikeTv = mItemDynamicLikeTv;
    this.mItemDynamicMoreIv = mItemDynamicMoreIv;
    this.mItemDynamicNameTv = mItemDynamicNameTv;
    this.mItemDynamicPostIv = mItemDynamicPostIv;
    this.mItemDynamicPostTv = mItemDynamicPostTv;
    this.mItemLikeBtn = mItemLikeBtn;
    this.mItemPostBtn = mItemPostBtn;
    this.mItemUserFollowerTv = mItemUserFollowerTv;
    this.planBtn = planBtn;
    this.planCoverIv = planCoverIv;
    this.planDurationTv = planDurationTv;
    this.planGroup = planGroup;
    this.planLayer = planLayer;
    this.planLevelTv = planLevelTv;
    this.planNameTv = planNameTv;
    this.recommendTv = recommendTv;
    this.selfVisibleTv = selfVisibleTv;
    this.userLevelIv = userLevelIv;
  }

  /**
   * Returns the same ConstraintLayout instance on every call; this is the view a caller places in
   * a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ItemDynamicV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemDynamicV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Passing false
    // makes inflate return the layout's own root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.item_dynamic_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id not found beneath rootView.
   */
  @NonNull
  public static ItemDynamicV1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // break leaves this labeled block as soon as a lookup returns null, skipping the constructor.
    // For example, if both mItemContentTv and planNameTv are absent, the break comes right after
    // the second lookup with id still equal to R.id.mItemContentTv, so only that one is reported.
    missingId: {
      id = R.id.mDynamicPicRv;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to RecyclerView at this assignment, so a different widget under this id throws
      // ClassCastException rather than reaching the null check.
      RecyclerView mDynamicPicRv = ViewBindings.findChildViewById(rootView, id);
      if (mDynamicPicRv == null) {
        break missingId;
      }

      id = R.id.mItemContentTv;
      TextView mItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mItemContentTv == null) {
        break missingId;
      }

      id = R.id.mItemDynamicFocusTv;
      TextView mItemDynamicFocusTv = ViewBindings.findChildViewById(rootView, id);
      if (mItemDynamicFocusTv == null) {
        break missingId;
      }

      id = R.id.mItemDynamicHeadIv;
      ImageFilterView mItemDynamicHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mItemDynamicHeadIv == null) {
        break missingId;
      }

      id = R.id.mItemDynamicLikeIv;
      ShineButton mItemDynamicLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (mItemDynamicLikeIv == null) {
        break missingId;
      }

      id = R.id.mItemDynamicLikeTv;
      TextView mItemDynamicLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (mItemDynamicLikeTv == null) {
        break missingId;
      }

      id = R.id.mItemDynamicMoreIv;
      ImageView mItemDynamicMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (mItemDynamicMoreIv == null) {
        break missingId;
      }

      id = R.id.mItemDynamicNameTv;
      TextView mItemDynamicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mItemDynamicNameTv == null) {
        break missingId;
      }

      id = R.id.mItemDynamicPostIv;
      ImageView mItemDynamicPostIv = ViewBindings.findChildViewById(rootView, id);
      if (mItemDynamicPostIv == null) {
        break missingId;
      }

      id = R.id.mItemDynamicPostTv;
      TextView mItemDynamicPostTv = ViewBindings.findChildViewById(rootView, id);
      if (mItemDynamicPostTv == null) {
        break missingId;
      }

      id = R.id.mItemLikeBtn;
      View mItemLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mItemLikeBtn == null) {
        break missingId;
      }

      id = R.id.mItemPostBtn;
      View mItemPostBtn = ViewBindings.findChildViewById(rootView, id);
      if (mItemPostBtn == null) {
        break missingId;
      }

      id = R.id.mItemUserFollowerTv;
      TextView mItemUserFollowerTv = ViewBindings.findChildViewById(rootView, id);
      if (mItemUserFollowerTv == null) {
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

      id = R.id.recommendTv;
      ImageView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.selfVisibleTv;
      TextView selfVisibleTv = ViewBindings.findChildViewById(rootView, id);
      if (selfVisibleTv == null) {
        break missingId;
      }

      id = R.id.userLevelIv;
      ImageView userLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view.
      return new ItemDynamicV1Binding((ConstraintLayout) rootView, mDynamicPicRv, mItemContentTv,
          mItemDynamicFocusTv, mItemDynamicHeadIv, mItemDynamicLikeIv, mItemDynamicLikeTv,
          mItemDynamicMoreIv, mItemDynamicNameTv, mItemDynamicPostIv, mItemDynamicPostTv,
          mItemLikeBtn, mItemPostBtn, mItemUserFollowerTv, planBtn, planCoverIv, planDurationTv,
          planGroup, planLayer, planLevelTv, planNameTv, recommendTv, selfVisibleTv, userLevelIv);
    }
    // id still holds the failed lookup's id; getResourceName turns it into the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
