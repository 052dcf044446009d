/*
 * Binds the pop_details_report layout: six TextViews found by id beneath a LinearLayout root, plus
 * that root again as popLayout. inflate builds the layout and passes its root to bind. bind
 * performs the lookups in order and builds the binding only when all succeed; otherwise it throws,
 * naming the first missing id.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.dynamic.R;

public final class PopDetailsReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mPopBackList;

  @NonNull
  public final TextView mPopCancel;

  @NonNull
  public final TextView mPopDelete;

  @NonNull
  public final TextView mPopReply;

  @NonNull
  public final TextView mPopReport;

  @NonNull
  public final TextView mPopShare;

  /**
   * Refers to the same LinearLayout as rootView, not to a child; bind assigns it from the root
   * instead of looking it up.
   */
  @NonNull
  public final LinearLayout popLayout;

  private PopDetailsReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mPopBackList, @NonNull TextView mPopCancel, @NonNull TextView mPopDelete,
      @NonNull TextView mPopReply, @NonNull TextView mPopReport, @NonNull TextView mPopShare,
      @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.mPopBackList = mPopBackList;
    this.mPopCancel = mPopCancel;
    this.mPopDelete = mPopDelete;
    this.mPopReply = mPopReply;
    this.mPopReport = mPopReport;
    this.mPopShare = mPopShare;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDetailsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDetailsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pop_details_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDetailsReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labeled block exits on the first null lookup. For example, if mPopDelete is absent,
    // mPopReply and the later ids are never searched, and the message names mPopDelete.
    missingId: {
      id = R.id.mPopBackList;
      TextView mPopBackList = ViewBindings.findChildViewById(rootView, id);
      if (mPopBackList == null) {
        break missingId;
      }

      id = R.id.mPopCancel;
      TextView mPopCancel = ViewBindings.findChildViewById(rootView, id);
      if (mPopCancel == null) {
        break missingId;
      }

      id = R.id.mPopDelete;
      TextView mPopDelete = ViewBindings.findChildViewById(rootView, id);
      if (mPopDelete == null) {
        break missingId;
      }

      id = R.id.mPopReply;
      TextView mPopReply = ViewBindings.findChildViewById(rootView, id);
      if (mPopReply == null) {
        break missingId;
      }

      id = R.id.mPopReport;
      TextView mPopReport = ViewBindings.findChildViewById(rootView, id);
      if (mPopReport == null) {
        break missingId;
      }

      id = R.id.mPopShare;
      TextView mPopShare = ViewBindings.findChildViewById(rootView, id);
      if (mPopShare == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView and would not match the root's own id.
      LinearLayout popLayout = (LinearLayout) rootView;

      return new PopDetailsReportBinding((LinearLayout) rootView, mPopBackList, mPopCancel,
          mPopDelete, mPopReply, mPopReport, mPopShare, popLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
