/*
 * Gives typed access to the item_video_custom_list layout: a ConstraintLayout root, a
 * LinearLayout, an ImageView and three TextViews. inflate creates the tree and calls bind, which
 * resolves the children by id in a fixed order and throws on the first one absent. Unlike the
 * other fields, root is not looked up; bind takes it straight from rootView, so root and getRoot()
 * return the same object. All fields are final and non-null once constructed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

public final class ItemVideoCustomListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView degreeTv;

  /**
   * Always the same object as rootView, giving public field access to the root alongside
   * getRoot().
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final LinearLayout valueLl;

  @NonNull public final ImageView videoCoverIv;

  @NonNull public final TextView videoNameTv;

  @NonNull public final TextView videoNumberTv;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemVideoCustomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView degreeTv, @NonNull ConstraintLayout root, @NonNull LinearLayout valueLl,
      @NonNull ImageView videoCoverIv, @NonNull TextView videoNameTv,
      @NonNull TextView videoNumberTv) {
    this.rootView = rootView;
    this.degreeTv = degreeTv;
    this.root = root;
    this.valueLl = valueLl;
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
  public static ItemVideoCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params here since attachToRoot is false.
    View root = inflater.inflate(R.layout.item_video_custom_list, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCustomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so a null result breaks out with id naming the missing
    // view.
    missingId: {
      id = R.id.degreeTv;
      TextView degreeTv = ViewBindings.findChildViewById(rootView, id);
      if (degreeTv == null) {
        break missingId;
      }

      // Cast here after only degreeTv is found, so a root that is not a ConstraintLayout fails
      // with ClassCastException before valueLl and the later views are checked. No id lookup is
      // made for it, as it is the root itself.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.valueLl;
      LinearLayout valueLl = ViewBindings.findChildViewById(rootView, id);
      if (valueLl == null) {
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

      return new ItemVideoCustomListBinding((ConstraintLayout) rootView, degreeTv, root, valueLl,
          videoCoverIv, videoNameTv, videoNumberTv);
    }
    // Example: if videoCoverIv is missing, the message ends with package:id/videoCoverIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
