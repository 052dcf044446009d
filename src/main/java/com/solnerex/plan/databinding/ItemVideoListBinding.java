/*
 * Gives typed access to the item_video_list layout, a ConstraintLayout holding an ImageView and
 * three TextViews. inflate creates the tree and passes it to bind, which looks up the four
 * children by id in order and throws a NullPointerException naming the first one it cannot find. A
 * returned instance therefore always has every field filled, and the fields are final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView degreeTv;

  @NonNull public final ImageView videoCoverIv;

  @NonNull public final TextView videoNameTv;

  @NonNull public final TextView videoNumberTv;

  /**
   * Private, so every instance comes from bind with all four views already verified.
   */
  private ItemVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView degreeTv,
      @NonNull ImageView videoCoverIv, @NonNull TextView videoNameTv,
      @NonNull TextView videoNumberTv) {
    this.rootView = rootView;
    this.degreeTv = degreeTv;
    this.videoCoverIv = videoCoverIv;
    this.videoNameTv = videoNameTv;
    this.videoNumberTv = videoNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout root even when a parent is given;
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is degreeTv, videoCoverIv, videoNameTv, videoNumberTv; the first null stops the search
    // with id left on that view.
    missingId: {
      id = R.id.degreeTv;
      TextView degreeTv = ViewBindings.findChildViewById(rootView, id);
      if (degreeTv == null) {
        break missingId;
      }

      id = R.id.videoCoverIv;
      ImageView videoCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverIv == null) {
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

      // Reached only when all four exist; a non-ConstraintLayout root then fails this cast with
      // ClassCastException.
      return new ItemVideoListBinding((ConstraintLayout) rootView, degreeTv, videoCoverIv,
          videoNameTv, videoNumberTv);
    }
    // Example: missing videoNameTv yields a message ending in package:id/videoNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
