/*
 * Binds the eight child views of the user_detail_info layout, including a RecyclerView and a
 * Group, to typed fields beneath a ConstraintLayout root. inflate builds the layout and passes its
 * root to bind. bind looks each view up by id in field order and calls the private constructor
 * only when all eight were found, so each public field is non-null afterwards. A missing view ends
 * bind with a NullPointerException naming its id.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.dynamic.R;

public final class UserDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailArchivedTv;

  @NonNull
  public final TextView detailStatisticsTv;

  @NonNull
  public final TextView ivArrow;

  /**
   * ConstraintLayout Group helper: a visibility set on it is applied to every view it references,
   * so those views show or hide together.
   */
  @NonNull
  public final Group medalGroup;

  @NonNull
  public final RecyclerView medalRv;

  /**
   * Held as a plain View, so any widget class under this id passes the lookup.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView userIntroTv;

  @NonNull
  public final TextView userNameTv;

  private UserDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailArchivedTv, @NonNull TextView detailStatisticsTv,
      @NonNull TextView ivArrow, @NonNull Group medalGroup, @NonNull RecyclerView medalRv,
      @NonNull View splitLine, @NonNull TextView userIntroTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.detailArchivedTv = detailArchivedTv;
    this.detailStatisticsTv = detailStatisticsTv;
    this.ivArrow = ivArrow;
    this.medalGroup = medalGroup;
    this.medalRv = medalRv;
    this.splitLine = splitLine;
    this.userIntroTv = userIntroTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not parent, because attachToParent is passed as false.
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A null result breaks out with id still set to that lookup. For example, if medalRv is
    // missing, splitLine and the rest are skipped and the message names medalRv.
    missingId: {
      id = R.id.detailArchivedTv;
      TextView detailArchivedTv = ViewBindings.findChildViewById(rootView, id);
      if (detailArchivedTv == null) {
        break missingId;
      }

      id = R.id.detailStatisticsTv;
      TextView detailStatisticsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailStatisticsTv == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      // The generic result is cast to TextView at this assignment, so another widget class under
      // this id throws ClassCastException instead of reaching the null check.
      TextView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.medalGroup;
      Group medalGroup = ViewBindings.findChildViewById(rootView, id);
      if (medalGroup == null) {
        break missingId;
      }

      id = R.id.medalRv;
      RecyclerView medalRv = ViewBindings.findChildViewById(rootView, id);
      if (medalRv == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.userIntroTv;
      TextView userIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (userIntroTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new UserDetailInfoBinding((ConstraintLayout) rootView, detailArchivedTv,
          detailStatisticsTv, ivArrow, medalGroup, medalRv, splitLine, userIntroTv, userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
