/*
 * Gives typed access to the thirteen required views of the activity_no_device_training layout
 * under its ConstraintLayout root. These include a SmartPickVideo player, a RecyclerView, a
 * ConstraintLayout helper Group and several image and text views. inflate creates the tree and
 * passes it to bind, which looks up each view by id in the order the fields are declared. bind
 * returns a binding only when all thirteen are present; otherwise it throws a NullPointerException
 * naming the first one missing. Callers keep the binding and use its public fields instead of
 * repeated lookups.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;
import com.solnerex.plan.ui.activity.videoPlayer.SmartPickVideo;

public final class ActivityNoDeviceTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView continueIv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView finishIv;

  /**
   * This field holds a ConstraintLayout, while playingGroup below holds a ConstraintLayout Group
   * helper.
   */
  @NonNull
  public final ConstraintLayout pauseGroup;

  @NonNull
  public final Group playingGroup;

  @NonNull
  public final TextView readyTv;

  /**
   * Typed only as View, so callers that need a more specific type must cast it themselves.
   */
  @NonNull
  public final View scalePlayer;

  @NonNull
  public final TextView stopTimeTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView videoNameTv;

  @NonNull
  public final ImageView videoPauseIv;

  /**
   * The view with this id must be a SmartPickVideo, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SmartPickVideo videoPlayer;

  @NonNull
  public final RecyclerView videoRv;

  private ActivityNoDeviceTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView continueIv, @NonNull ImageView coverIv, @NonNull ImageView finishIv,
      @NonNull ConstraintLayout pauseGroup, @NonNull Group playingGroup, @NonNull TextView readyTv,
      @NonNull View scalePlayer, @NonNull TextView stopTimeTv, @NonNull TextView timeTv,
      @NonNull TextView videoNameTv, @NonNull ImageView videoPauseIv,
      @NonNull SmartPickVideo videoPlayer, @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.continueIv = continueIv;
    this.coverIv = coverIv;
    this.finishIv = finishIv;
    this.pauseGroup = pauseGroup;
    this.playingGroup = playingGroup;
    this.readyTv = readyTv;
    this.scalePlayer = scalePlayer;
    this.stopTimeTv = stopTimeTv;
    this.timeTv = timeTv;
    this.videoNameTv = videoNameTv;
    this.videoPauseIv = videoPauseIv;
    this.videoPlayer = videoPlayer;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoDeviceTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoDeviceTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards lets bind always receive
    // the inflated root itself. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_no_device_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoDeviceTrainingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run from continueIv to videoRv. For example, if coverIv and videoRv are both absent,
    // the block stops at coverIv and the message names it, leaving videoRv unchecked.
    missingId: {
      id = R.id.continueIv;
      ImageView continueIv = ViewBindings.findChildViewById(rootView, id);
      if (continueIv == null) {
        break missingId;
      }

      id = R.id.coverIv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.finishIv;
      ImageView finishIv = ViewBindings.findChildViewById(rootView, id);
      if (finishIv == null) {
        break missingId;
      }

      id = R.id.pauseGroup;
      ConstraintLayout pauseGroup = ViewBindings.findChildViewById(rootView, id);
      if (pauseGroup == null) {
        break missingId;
      }

      id = R.id.playingGroup;
      Group playingGroup = ViewBindings.findChildViewById(rootView, id);
      if (playingGroup == null) {
        break missingId;
      }

      id = R.id.readyTv;
      TextView readyTv = ViewBindings.findChildViewById(rootView, id);
      if (readyTv == null) {
        break missingId;
      }

      // scalePlayer is only checked for presence; its concrete type is not constrained.
      id = R.id.scalePlayer;
      View scalePlayer = ViewBindings.findChildViewById(rootView, id);
      if (scalePlayer == null) {
        break missingId;
      }

      id = R.id.stopTimeTv;
      TextView stopTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.videoNameTv;
      TextView videoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (videoNameTv == null) {
        break missingId;
      }

      id = R.id.videoPauseIv;
      ImageView videoPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (videoPauseIv == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      SmartPickVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoRv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      // All thirteen lookups passed. The root cast throws a ClassCastException if the root is not
      // a ConstraintLayout.
      return new ActivityNoDeviceTrainingBinding((ConstraintLayout) rootView, continueIv, coverIv,
          finishIv, pauseGroup, playingGroup, readyTv, scalePlayer, stopTimeTv, timeTv, videoNameTv,
          videoPauseIv, videoPlayer, videoRv);
    }
    // Only a break reaches this point, and getResourceName turns the stored id into the resource
    // name shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
