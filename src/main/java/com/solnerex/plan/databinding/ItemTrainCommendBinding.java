/*
 * Binds the training recommendation card layout, whose root is a CardView, to four typed child
 * views: a tag image, a cover, and info and name texts. Both inflate overloads build the view and
 * pass the root to bind. bind looks the four ids up in order and returns a binding only when all
 * are present. Otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

public final class ItemTrainCommendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView customTagIv;

  /**
   * ImageFilterView is an ImageView subclass from the ConstraintLayout utilities, so the standard
   * ImageView calls work on it.
   */
  @NonNull
  public final ImageFilterView trainCoverIv;

  @NonNull
  public final TextView trainInfoTv;

  @NonNull
  public final TextView trainNameTv;

  private ItemTrainCommendBinding(@NonNull CardView rootView, @NonNull ImageView customTagIv,
      @NonNull ImageFilterView trainCoverIv, @NonNull TextView trainInfoTv,
      @NonNull TextView trainNameTv) {
    this.rootView = rootView;
    this.customTagIv = customTagIv;
    this.trainCoverIv = trainCoverIv;
    this.trainInfoTv = trainInfoTv;
    this.trainNameTv = trainNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainCommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching keeps the root's layout params from the parent
    // and returns the root itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_train_commend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainCommendBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.customTagIv;
      ImageView customTagIv = ViewBindings.findChildViewById(rootView, id);
      if (customTagIv == null) {
        break missingId;
      }

      id = R.id.trainCoverIv;
      // The lookup result is cast to ImageFilterView on assignment. A plain ImageView under this
      // id throws ClassCastException instead of reaching the missing-id path.
      ImageFilterView trainCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (trainCoverIv == null) {
        break missingId;
      }

      id = R.id.trainInfoTv;
      TextView trainInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (trainInfoTv == null) {
        break missingId;
      }

      id = R.id.trainNameTv;
      TextView trainNameTv = ViewBindings.findChildViewById(rootView, id);
      if (trainNameTv == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The root must be a CardView or the cast throws.
      return new ItemTrainCommendBinding((CardView) rootView, customTagIv, trainCoverIv,
          trainInfoTv, trainNameTv);
    }
    // For example, if customTagIv and trainNameTv are both missing, the first check breaks out
    // with id at R.id.customTagIv, so only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
