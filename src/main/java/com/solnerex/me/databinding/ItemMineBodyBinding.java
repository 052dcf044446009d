/*
 * Binds the item_mine_body layout, whose root is a LinearLayout, to ten views, including a
 * LineChart from the MPAndroidChart library. inflate builds the tree from R.layout.item_mine_body
 * and passes it to bind. bind resolves the ids in a fixed order, from addValueTv to itemTargetTv,
 * and builds the binding only after every one is found; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.solnerex.me.R;

public final class ItemMineBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addValueTv;

  /**
   * Typed as the MPAndroidChart LineChart, so chart calls such as setting data work on it
   * directly. The layout must declare this class for the id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LineChart bodyChart;

  @NonNull
  public final ImageView bodyIconIv;

  @NonNull
  public final LinearLayout bodyInfoLl;

  @NonNull
  public final TextView bodyTitleTv;

  @NonNull
  public final TextView bodyValueTv;

  /**
   * Held as a plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final RelativeLayout chartRl;

  @NonNull
  public final ImageView itemArrowIv;

  @NonNull
  public final TextView itemTargetTv;

  private ItemMineBodyBinding(@NonNull LinearLayout rootView, @NonNull TextView addValueTv,
      @NonNull LineChart bodyChart, @NonNull ImageView bodyIconIv,
      @NonNull LinearLayout bodyInfoLl, @NonNull TextView bodyTitleTv,
      @NonNull TextView bodyValueTv, @NonNull View centerView, @NonNull RelativeLayout chartRl,
      @NonNull ImageView itemArrowIv, @NonNull TextView itemTargetTv) {
    this.rootView = rootView;
    this.addValueTv = addValueTv;
    this.bodyChart = bodyChart;
    this.bodyIconIv = bodyIconIv;
    this.bodyInfoLl = bodyInfoLl;
    this.bodyTitleTv = bodyTitleTv;
    this.bodyValueTv = bodyValueTv;
    this.centerView = centerView;
    this.chartRl = chartRl;
    this.itemArrowIv = itemArrowIv;
    this.itemTargetTv = itemTargetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root LayoutParams from that parent
   * without adding it, the usual form for a view a container adds later. true adds it at once and
   * requires a non-null parent.
   */
  @NonNull
  public static ItemMineBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addValueTv;
      TextView addValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addValueTv == null) {
        break missingId;
      }

      // Any failure from here on still reports the exact id, because id is updated before each
      // lookup.
      id = R.id.bodyChart;
      LineChart bodyChart = ViewBindings.findChildViewById(rootView, id);
      if (bodyChart == null) {
        break missingId;
      }

      id = R.id.bodyIconIv;
      ImageView bodyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bodyIconIv == null) {
        break missingId;
      }

      id = R.id.bodyInfoLl;
      LinearLayout bodyInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (bodyInfoLl == null) {
        break missingId;
      }

      id = R.id.bodyTitleTv;
      TextView bodyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTitleTv == null) {
        break missingId;
      }

      id = R.id.bodyValueTv;
      TextView bodyValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyValueTv == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.chartRl;
      RelativeLayout chartRl = ViewBindings.findChildViewById(rootView, id);
      if (chartRl == null) {
        break missingId;
      }

      id = R.id.itemArrowIv;
      ImageView itemArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (itemArrowIv == null) {
        break missingId;
      }

      id = R.id.itemTargetTv;
      TextView itemTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTargetTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order. Several share the TextView or ImageView
      // type, so swapping two of them would still compile but bind views to the wrong fields.
      return new ItemMineBodyBinding((LinearLayout) rootView, addValueTv, bodyChart, bodyIconIv,
          bodyInfoLl, bodyTitleTv, bodyValueTv, centerView, chartRl, itemArrowIv, itemTargetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
