/*
 * Gives typed access to the eight required views of the fragment_health_data layout, whose top
 * element is a ConstraintLayout: a LineChart, six TextViews and a Flow helper. Either inflate
 * overload inflates the layout and passes its root to bind, which also accepts a tree inflated
 * elsewhere. bind looks up each id in declaration order and throws a NullPointerException naming
 * the first one missing.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.solnerex.me.R;

public final class FragmentHealthDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addValueTv;

  /**
   * LineChart is the MPAndroidChart line chart view; bind treats it like any other child, looking
   * it up by id.
   */
  @NonNull
  public final LineChart bodyChart;

  @NonNull
  public final TextView maxValueTv;

  @NonNull
  public final TextView minValueTv;

  @NonNull
  public final TextView targetValueTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. It is itself a View
   * with its own id, so bind finds it the same way and fails if it is absent.
   */
  @NonNull
  public final Flow valueFlow;

  private FragmentHealthDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addValueTv, @NonNull LineChart bodyChart, @NonNull TextView maxValueTv,
      @NonNull TextView minValueTv, @NonNull TextView targetValueTv, @NonNull TextView timeTv,
      @NonNull TextView unitTv, @NonNull Flow valueFlow) {
    this.rootView = rootView;
    this.addValueTv = addValueTv;
    this.bodyChart = bodyChart;
    this.maxValueTv = maxValueTv;
    this.minValueTv = minValueTv;
    this.targetValueTv = targetValueTv;
    this.timeTv = timeTv;
    this.unitTv = unitTv;
    this.valueFlow = valueFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own ConstraintLayout, which bind
    // casts; attaching is done by hand and throws at addView if parent is null.
    View root = inflater.inflate(R.layout.fragment_health_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the error path; only when all eight views are
    // found does the return inside run. Example: if unitTv is absent, id equals R.id.unitTv at the
    // break and valueFlow is never searched.
    missingId: {
      id = R.id.addValueTv;
      TextView addValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addValueTv == null) {
        break missingId;
      }

      id = R.id.bodyChart;
      LineChart bodyChart = ViewBindings.findChildViewById(rootView, id);
      if (bodyChart == null) {
        break missingId;
      }

      id = R.id.maxValueTv;
      TextView maxValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxValueTv == null) {
        break missingId;
      }

      id = R.id.minValueTv;
      TextView minValueTv = ViewBindings.findChildViewById(rootView, id);
      if (minValueTv == null) {
        break missingId;
      }

      id = R.id.targetValueTv;
      TextView targetValueTv = ViewBindings.findChildViewById(rootView, id);
      if (targetValueTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.valueFlow;
      Flow valueFlow = ViewBindings.findChildViewById(rootView, id);
      if (valueFlow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even with all eight
      // children found.
      return new FragmentHealthDataBinding((ConstraintLayout) rootView, addValueTv, bodyChart,
          maxValueTv, minValueTv, targetValueTv, timeTv, unitTv, valueFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
