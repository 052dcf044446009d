/*
 * Binds the activity_report layout, whose root is a ConstraintLayout. inflate builds the tree and
 * passes it to bind. bind looks up seven child views by id in a fixed order and either returns a
 * binding holding all of them or throws a NullPointerException naming the first missing id. The
 * root itself is not looked up; it is cast and exposed through getRoot.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.dynamic.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText descriptionEt;

  @NonNull
  public final TextView descriptionTitleTv;

  @NonNull
  public final TextView lengthCountTv;

  @NonNull
  public final Button postReportBtn;

  @NonNull
  public final RecyclerView reasonRv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind calls it only once all seven lookups have returned non-null views.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull EditText descriptionEt, @NonNull TextView descriptionTitleTv,
      @NonNull TextView lengthCountTv, @NonNull Button postReportBtn,
      @NonNull RecyclerView reasonRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.descriptionEt = descriptionEt;
    this.descriptionTitleTv = descriptionTitleTv;
    this.lengthCountTv = lengthCountTv;
    this.postReportBtn = postReportBtn;
    this.reasonRv = reasonRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is measured with parent's layout params; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id naming the failed lookup, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.descriptionEt;
      EditText descriptionEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (descriptionEt == null) {
        break missingId;
      }

      id = R.id.descriptionTitleTv;
      TextView descriptionTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.lengthCountTv;
      TextView lengthCountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lengthCountTv == null) {
        break missingId;
      }

      id = R.id.postReportBtn;
      // A view with this id that is not a Button fails with ClassCastException here rather than
      // being reported as missing.
      Button postReportBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (postReportBtn == null) {
        break missingId;
      }

      id = R.id.reasonRv;
      RecyclerView reasonRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reasonRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails at this point.
      return new ActivityReportBinding((ConstraintLayout) rootView, backIv, descriptionEt,
          descriptionTitleTv, lengthCountTv, postReportBtn, reasonRv, titleTv);
    }
    // Resolves the failing id to its resource name, for example package:id/reasonRv when reasonRv
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
