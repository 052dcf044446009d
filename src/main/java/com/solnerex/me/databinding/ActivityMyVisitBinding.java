/*
 * Gives typed access to the activity_my_visit layout: a SmartRefreshLayout and a RecyclerView
 * under a LinearLayout root. Either inflate overload inflates the layout and defers to bind. bind
 * finds both views by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.solnerex.me.databinding;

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
import com.solnerex.me.R;

public final class ActivityMyVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout visitRefresh;

  @NonNull
  public final RecyclerView visitRv;

  private ActivityMyVisitBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout visitRefresh, @NonNull RecyclerView visitRv) {
    this.rootView = rootView;
    this.visitRefresh = visitRefresh;
    this.visitRv = visitRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only on request, so root is always the layout's
    // LinearLayout and never the parent; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_my_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVisitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.visitRefresh;
      SmartRefreshLayout visitRefresh = ViewBindings.findChildViewById(rootView, id);
      if (visitRefresh == null) {
        break missingId;
      }

      // Searched only after visitRefresh was found, so a tree lacking both views reports
      // visitRefresh.
      id = R.id.visitRv;
      RecyclerView visitRv = ViewBindings.findChildViewById(rootView, id);
      if (visitRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when both children
      // were found.
      return new ActivityMyVisitBinding((LinearLayout) rootView, visitRefresh, visitRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
