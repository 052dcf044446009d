/*
 * Gives typed access to the item_video_play layout: a ConstraintLayout root with an ImageView, a
 * plain View, a ProgressBar and two TextViews. inflate builds the tree and calls bind, which
 * resolves the five children by id in a fixed order and only constructs an instance when all are
 * present. A missing child produces a NullPointerException whose message carries the resource name
 * of that child, so the final fields are never null.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

public final class ItemVideoPlayBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView isFinishIv;

  /**
   * Held only as a generic View, so type-specific widget methods need a cast.
   */
  @NonNull public final View selectView;

  @NonNull public final ProgressBar trainProgress;

  @NonNull public final TextView videoNameTv;

  @NonNull public final TextView videoNumberTv;

  /**
   * Private; bind supplies arguments it has already checked for null.
   */
  private ItemVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView isFinishIv,
      @NonNull View selectView, @NonNull ProgressBar trainProgress, @NonNull TextView videoNameTv,
      @NonNull TextView videoNumberTv) {
    this.rootView = rootView;
    this.isFinishIv = isFinishIv;
    this.selectView = selectView;
    this.trainProgress = trainProgress;
    this.videoNameTv = videoNameTv;
    this.videoNumberTv = videoNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; parent serves only for layout
    // params.
    View root = inflater.inflate(R.layout.item_video_play, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // isFinishIv is searched first and videoNumberTv last; at the first null, id still holds the
    // view just searched for.
    missingId: {
      id = R.id.isFinishIv;
      ImageView isFinishIv = ViewBindings.findChildViewById(rootView, id);
      if (isFinishIv == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.trainProgress;
      ProgressBar trainProgress = ViewBindings.findChildViewById(rootView, id);
      if (trainProgress == null) {
        break missingId;
      }

      id = R.id.videoNameTv;
      TextView videoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (videoNameTv == null) {
        break missingId;
      }

      id = R.id.videoNumberTv;
      TextView videoNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (videoNumberTv == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout, checked only after all five
      // lookups succeed.
      return new ItemVideoPlayBinding((ConstraintLayout) rootView, isFinishIv, selectView,
          trainProgress, videoNameTv, videoNumberTv);
    }
    // Example: absent trainProgress gives a message ending in package:id/trainProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
