/*
 * Holds typed references to the views of the item_rank_other layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds six required children by ID and stops at the first one that is absent. Only
 * when all six are found does it call the private constructor, and bind can also be called
 * directly on a view that is already inflated. Every reference is final and fixed once the binding
 * exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class ItemRankOtherBinding implements ViewBinding {
  /**
   * This is the layout's root, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemNoIv;

  @NonNull
  public final TextView itemNoTv;

  @NonNull
  public final TextView itemNumberTv;

  @NonNull
  public final TextView itemNumberUnitTv;

  @NonNull
  public final ImageFilterView itemUserHeadIv;

  @NonNull
  public final TextView itemUserNameTv;

  private ItemRankOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemNoIv,
      @NonNull TextView itemNoTv, @NonNull TextView itemNumberTv,
      @NonNull TextView itemNumberUnitTv, @NonNull ImageFilterView itemUserHeadIv,
      @NonNull TextView itemUserNameTv) {
    this.rootView = rootView;
    this.itemNoIv = itemNoIv;
    this.itemNoTv = itemNoTv;
    this.itemNumberTv = itemNumberTv;
    this.itemNumberUnitTv = itemNumberUnitTv;
    this.itemUserHeadIv = itemUserHeadIv;
    this.itemUserNameTv = itemUserNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_* attributes against,
    // so the caller sets layout parameters when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent supplies only layout parameters, and attaching is done by hand
    // below. That keeps the inflated root, not the parent, as the value handed to bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_rank_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankOtherBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if itemNoIv and itemNoTv are found but itemNumberTv is not, the break leaves id
    // equal to R.id.itemNumberTv, and that name goes into the exception. The checks run in
    // alphabetical order of ID, which decides which ID is named when several are absent.
    missingId: {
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

      id = R.id.itemNumberTv;
      TextView itemNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTv == null) {
        break missingId;
      }

      id = R.id.itemNumberUnitTv;
      TextView itemNumberUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberUnitTv == null) {
        break missingId;
      }

      id = R.id.itemUserHeadIv;
      ImageFilterView itemUserHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (itemUserHeadIv == null) {
        break missingId;
      }

      id = R.id.itemUserNameTv;
      TextView itemUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemUserNameTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Four of them are TextViews, so
      // swapping two would still compile.
      return new ItemRankOtherBinding((LinearLayout) rootView, itemNoIv, itemNoTv, itemNumberTv,
          itemNumberUnitTv, itemUserHeadIv, itemUserNameTv);
    }
    // The numeric ID is turned into its package:type/entry resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
