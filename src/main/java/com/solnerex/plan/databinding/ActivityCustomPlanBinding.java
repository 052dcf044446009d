/*
 * Holds typed references to the views of the activity_custom_plan layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands it to bind, which looks up five
 * required child views by id in a fixed order. bind either returns a binding or throws, naming the
 * first view it could not find.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.plan.R;

public final class ActivityCustomPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customListRv;

  @NonNull
  public final TextView listTitleTv;

  @NonNull
  public final HeaderBar mHead;

  @NonNull
  public final EditText planNameEt;

  @NonNull
  public final TextView tipTv;

  private ActivityCustomPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customListRv, @NonNull TextView listTitleTv, @NonNull HeaderBar mHead,
      @NonNull EditText planNameEt, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.customListRv = customListRv;
    this.listTitleTv = listTitleTv;
    this.mHead = mHead;
    this.planNameEt = planNameEt;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the root is added by hand below, so bind works on the
    // same root either way. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPlanBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. For
    // example, if listTitleTv is absent, customListRv was already found, but id still reads
    // R.id.listTitleTv when the block exits.
    missingId: {
      id = R.id.customListRv;
      RecyclerView customListRv = ViewBindings.findChildViewById(rootView, id);
      if (customListRv == null) {
        break missingId;
      }

      id = R.id.listTitleTv;
      TextView listTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (listTitleTv == null) {
        break missingId;
      }

      id = R.id.mHead;
      HeaderBar mHead = ViewBindings.findChildViewById(rootView, id);
      if (mHead == null) {
        break missingId;
      }

      id = R.id.planNameEt;
      EditText planNameEt = ViewBindings.findChildViewById(rootView, id);
      if (planNameEt == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded. The cast throws a ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ActivityCustomPlanBinding((ConstraintLayout) rootView, customListRv, listTitleTv,
          mHead, planNameEt, tipTv);
    }
    // Only a break reaches here, and the id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
