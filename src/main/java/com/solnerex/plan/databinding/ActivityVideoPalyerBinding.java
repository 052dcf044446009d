/*
 * Holds typed references to the views of the activity_video_palyer layout, so callers can reach
 * each child without looking it up by ID. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up every required child ID in a fixed order and then either returns a
 * fully populated binding or throws. An instance holds nothing but these final references, so it
 * stays tied to the one view tree it was bound from. The root element must be a ConstraintLayout,
 * because bind casts it to one.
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

public final class ActivityVideoPalyerBinding implements ViewBinding {
  /**
   * Top of the inflated tree; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView continueIv;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView degreeTv;

  @NonNull
  public final RecyclerView deviceRv;

  @NonNull
  public final TextView finishTv;

  /**
   * Despite its name this is a ConstraintLayout container, unlike playingGroup, which is a
   * ConstraintLayout Group helper that sets the visibility of the views it references.
   */
  @NonNull
  public final ConstraintLayout pauseGroup;

  @NonNull
  public final Group playingGroup;

  @NonNull
  public final TextView pullNumTv;

  @NonNull
  public final TextView readyTv;

  /**
   * Typed only as View, so callers must cast it themselves to use anything more specific.
   */
  @NonNull
  public final View scalePlayer;

  @NonNull
  public final TextView stopTimeTv;

  @NonNull
  public final TextView strengthTitleTv;

  @NonNull
  public final TextView strengthTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView videoNameTv;

  @NonNull
  public final ImageView videoPauseIv;

  /**
   * The player widget is the project's SmartPickVideo type, so the view with this ID in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final SmartPickVideo videoPlayer;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Private, so the only way to get an instance is through bind, and by then every reference has
   * been checked to be non-null.
   */
  private ActivityVideoPalyerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView continueIv,
      @NonNull ImageView coverIv, @NonNull TextView degreeTv, @NonNull RecyclerView deviceRv,
      @NonNull TextView finishTv, @NonNull ConstraintLayout pauseGroup, @NonNull Group playingGroup,
      @NonNull TextView pullNumTv, @NonNull TextView readyTv, @NonNull View scalePlayer,
      @NonNull TextView stopTimeTv, @NonNull TextView strengthTitleTv, @NonNull TextView strengthTv,
      @NonNull TextView timeTv, @NonNull TextView videoNameTv, @NonNull ImageView videoPauseIv,
      @NonNull SmartPickVideo videoPlayer, @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.continueIv = continueIv;
    this.coverIv = coverIv;
    this.degreeTv = degreeTv;
    this.deviceRv = deviceRv;
    this.finishTv = finishTv;
    this.pauseGroup = pauseGroup;
    this.playingGroup = playingGroup;
    this.pullNumTv = pullNumTv;
    this.readyTv = readyTv;
    this.scalePlayer = scalePlayer;
    this.stopTimeTv = stopTimeTv;
    this.strengthTitleTv = strengthTitleTv;
    this.strengthTv = strengthTv;
    this.timeTv = timeTv;
    this.videoNameTv = videoNameTv;
    this.videoPauseIv = videoPauseIv;
    this.videoPlayer = videoPlayer;
    this.videoRv = videoRv;
  }

  /**
   * Returns the outer ConstraintLayout, which is the view to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root element's layout_* attributes against a
   * container.
   */
  @NonNull
  public static ActivityVideoPalyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPalyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it would return the parent
    // rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_video_palyer, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated tree, for example one a RecyclerView holder or a fragment created
   * elsewhere.
   */
  @NonNull
  public static ActivityVideoPalyerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID still in id.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if coverIv and videoRv are both absent, the
      // exception names coverIv, because the block is left at the first failure.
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

      id = R.id.degreeTv;
      TextView degreeTv = ViewBindings.findChildViewById(rootView, id);
      if (degreeTv == null) {
        break missingId;
      }

      id = R.id.deviceRv;
      RecyclerView deviceRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceRv == null) {
        break missingId;
      }

      id = R.id.finishTv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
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

      id = R.id.pullNumTv;
      TextView pullNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pullNumTv == null) {
        break missingId;
      }

      id = R.id.readyTv;
      TextView readyTv = ViewBindings.findChildViewById(rootView, id);
      if (readyTv == null) {
        break missingId;
      }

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

      id = R.id.strengthTitleTv;
      TextView strengthTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (strengthTitleTv == null) {
        break missingId;
      }

      id = R.id.strengthTv;
      TextView strengthTv = ViewBindings.findChildViewById(rootView, id);
      if (strengthTv == null) {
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
      // findChildViewById is generic, so if the view with this ID is of another class, the
      // assignment throws a ClassCastException instead of returning null.
      SmartPickVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoRv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      // Throws a ClassCastException if bind was handed a root that is not a ConstraintLayout.
      return new ActivityVideoPalyerBinding((ConstraintLayout) rootView, continueIv, coverIv,
          degreeTv, deviceRv, finishTv, pauseGroup, playingGroup, pullNumTv, readyTv, scalePlayer,
          stopTimeTv, strengthTitleTv, strengthTv, timeTv, videoNameTv, videoPauseIv, videoPlayer,
          videoRv);
    }
    // Reached only through a break. getResourceName turns the int ID held in id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view break at bind time, not later at its
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
