/*
 * Holds typed references to the views of the pop_video layout, whose root is a RadiusCardView. The
 * inflate methods inflate that layout and pass the root to bind. bind looks up each required child
 * by id and builds the binding only when all seven are found. If one is missing, it throws with
 * that view's resource name. Callers then use getRoot for the card and the public fields for its
 * children.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.RadiusCardView;
import com.solnerex.plan.R;
import com.solnerex.plan.ui.activity.videoPlayer.SmartPickVideo;

public final class PopVideoBinding implements ViewBinding {
  @NonNull
  private final RadiusCardView rootView;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView lastVideoTv;

  @NonNull
  public final ImageView nextVideoTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final RecyclerView tipRv;

  @NonNull
  public final TextView videoNameTv;

  @NonNull
  public final SmartPickVideo videoPlayer;

  private PopVideoBinding(@NonNull RadiusCardView rootView, @NonNull LinearLayout itemRoot,
      @NonNull ImageView lastVideoTv, @NonNull ImageView nextVideoTv, @NonNull TextView startTv,
      @NonNull RecyclerView tipRv, @NonNull TextView videoNameTv,
      @NonNull SmartPickVideo videoPlayer) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.lastVideoTv = lastVideoTv;
    this.nextVideoTv = nextVideoTv;
    this.startTv = startTv;
    this.tipRv = tipRv;
    this.videoNameTv = videoNameTv;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must add the returned root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards, so root is the inflated
    // card rather than the parent, which bind needs for its cast to RadiusCardView.
    View root = inflater.inflate(R.layout.pop_video, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a view is absent the break leaves id holding
    // that view's id for the error message below.
    missingId: {
      id = R.id.itemRoot;
      LinearLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.lastVideoTv;
      ImageView lastVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (lastVideoTv == null) {
        break missingId;
      }

      id = R.id.nextVideoTv;
      ImageView nextVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoTv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.tipRv;
      RecyclerView tipRv = ViewBindings.findChildViewById(rootView, id);
      if (tipRv == null) {
        break missingId;
      }

      id = R.id.videoNameTv;
      TextView videoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (videoNameTv == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      SmartPickVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's RadiusCardView root; any other view type
      // throws ClassCastException.
      return new PopVideoBinding((RadiusCardView) rootView, itemRoot, lastVideoTv, nextVideoTv,
          startTv, tipRv, videoNameTv, videoPlayer);
    }
    // Reached only through a break; for example, if tipRv is absent, the message ends with tipRv's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
