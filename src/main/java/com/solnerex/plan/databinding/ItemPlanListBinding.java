/*
 * Binds the plan list item layout, a LinearLayout holding a cover image and a name text, to two
 * typed fields. inflate creates the view and passes the root to bind. bind requires both children
 * and throws a NullPointerException naming whichever id it fails to find first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.plan.R;

public final class ItemPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCoverIv;

  @NonNull
  public final TextView itemNameTv;

  private ItemPlanListBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCoverIv,
      @NonNull TextView itemNameTv) {
    this.rootView = rootView;
    this.itemCoverIv = itemCoverIv;
    this.itemNameTv = itemNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without receiving the view. Attachment follows only on
    // request, and then a null parent cannot be used.
    View root = inflater.inflate(R.layout.item_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemCoverIv;
      // The cover is checked first, so if both children are missing the message names itemCoverIv.
      ImageView itemCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (itemCoverIv == null) {
        break missingId;
      }

      id = R.id.itemNameTv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      // Both children were found. The root cast throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new ItemPlanListBinding((LinearLayout) rootView, itemCoverIv, itemNameTv);
    }
    // id holds whichever lookup broke out. For example, a missing itemNameTv leaves id at
    // R.id.itemNameTv, which getResourceName turns into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
