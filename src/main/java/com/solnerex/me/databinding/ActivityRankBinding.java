/*
 * Gives typed access to the eleven required views of the activity_rank layout, whose top element
 * is a LinearLayout. Either inflate overload inflates the layout unattached and passes its root to
 * bind, and bind may also be called on a tree inflated elsewhere. bind searches for each view by
 * id in declaration order and throws a NullPointerException naming the first id it cannot find.
 * Every field of a returned binding is therefore set and, being final, never changes.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View halfLine;

  @NonNull
  public final ImageView itemNoIv;

  @NonNull
  public final TextView itemNoTv;

  @NonNull
  public final TextView itemNumberUnitTv;

  /**
   * ImageFilterView is the ConstraintLayout library's ImageView subclass, so ImageView methods
   * apply to it.
   */
  @NonNull
  public final ImageFilterView mHeadIv;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final TextView mNumberTv;

  /**
   * A LinearLayout nested inside the root LinearLayout, found by its own id like the leaf views.
   */
  @NonNull
  public final LinearLayout mRankingLl;

  @NonNull
  public final TextView noExerciseTv;

  @NonNull
  public final TextView rankDateTv;

  @NonNull
  public final RecyclerView rankListRv;

  private ActivityRankBinding(@NonNull LinearLayout rootView, @NonNull View halfLine,
      @NonNull ImageView itemNoIv, @NonNull TextView itemNoTv, @NonNull TextView itemNumberUnitTv,
      @NonNull ImageFilterView mHeadIv, @NonNull TextView mNameTv, @NonNull TextView mNumberTv,
      @NonNull LinearLayout mRankingLl, @NonNull TextView noExerciseTv,
      @NonNull TextView rankDateTv, @NonNull RecyclerView rankListRv) {
    this.rootView = rootView;
    this.halfLine = halfLine;
    this.itemNoIv = itemNoIv;
    this.itemNoTv = itemNoTv;
    this.itemNumberUnitTv = itemNumberUnitTv;
    this.mHeadIv = mHeadIv;
    this.mNameTv = mNameTv;
    this.mNumberTv = mNumberTv;
    this.mRankingLl = mRankingLl;
    this.noExerciseTv = noExerciseTv;
    this.rankDateTv = rankDateTv;
    this.rankListRv = rankListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs for its
    // LinearLayout cast; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the same order as the constructor's parameters, so if several views are
    // missing only the earliest in this order is reported. Example: with both mNameTv and
    // rankListRv absent, the message names mNameTv.
    missingId: {
      id = R.id.halfLine;
      View halfLine = ViewBindings.findChildViewById(rootView, id);
      if (halfLine == null) {
        break missingId;
      }

      id = R.id.itemNoIv;
      ImageView itemNoIv = ViewBindings.findChildViewById(rootView, id);
      if (itemNoIv == null) {
        break missingId;
      }

      id = R.id.itemNoTv;
      TextView itemNoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNoTv == null) {
        break missingId;
      }

      id = R.id.itemNumberUnitTv;
      TextView itemNumberUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberUnitTv == null) {
        break missingId;
      }

      id = R.id.mHeadIv;
      ImageFilterView mHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mHeadIv == null) {
        break missingId;
      }

      id = R.id.mNameTv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.mNumberTv;
      TextView mNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (mNumberTv == null) {
        break missingId;
      }

      id = R.id.mRankingLl;
      LinearLayout mRankingLl = ViewBindings.findChildViewById(rootView, id);
      if (mRankingLl == null) {
        break missingId;
      }

      id = R.id.noExerciseTv;
      TextView noExerciseTv = ViewBindings.findChildViewById(rootView, id);
      if (noExerciseTv == null) {
        break missingId;
      }

      id = R.id.rankDateTv;
      TextView rankDateTv = ViewBindings.findChildViewById(rootView, id);
      if (rankDateTv == null) {
        break missingId;
      }

      id = R.id.rankListRv;
      RecyclerView rankListRv = ViewBindings.findChildViewById(rootView, id);
      if (rankListRv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // bind was given a view that is not a LinearLayout.
      return new ActivityRankBinding((LinearLayout) rootView, halfLine, itemNoIv, itemNoTv,
          itemNumberUnitTv, mHeadIv, mNameTv, mNumberTv, mRankingLl, noExerciseTv, rankDateTv,
          rankListRv);
    }
    // getResourceName turns the saved id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
