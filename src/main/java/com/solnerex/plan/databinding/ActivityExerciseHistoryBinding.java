/*
 * Binds the activity_exercise_history layout, rooted at a LinearLayout, to its SmartRefreshLayout
 * and RecyclerView children. inflate creates the views, and bind looks up both by id. bind returns
 * a binding, or throws a NullPointerException naming whichever id was missing first.
 */
package com.solnerex.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnerex.plan.R;

public final class ActivityExerciseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout historyRefresh;

  @NonNull
  public final RecyclerView historyRv;

  private ActivityExerciseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout historyRefresh, @NonNull RecyclerView historyRv) {
    this.rootView = rootView;
    this.historyRefresh = historyRefresh;
    this.historyRv = historyRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only for layout parameters; attaching is done
    // separately below so the same root is always bound.
    View root = inflater.inflate(R.layout.activity_exercise_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseHistoryBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // historyRefresh is checked before historyRv, so if both are absent the error names
    // historyRefresh.
    missingId: {
      id = R.id.historyRefresh;
      SmartRefreshLayout historyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (historyRefresh == null) {
        break missingId;
      }

      id = R.id.historyRv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails here rather than
      // at a lookup.
      return new ActivityExerciseHistoryBinding((LinearLayout) rootView, historyRefresh,
          historyRv);
    }
    // Reached only through a break; the id left by the failed lookup is turned into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
