/*
 * Gives typed access to the seven required views of the activity_my_health_data layout, whose top
 * element is a ConstraintLayout. An instance comes either from an inflate overload, which inflates
 * the layout and passes its root to bind, or from bind called on a tree inflated elsewhere. bind
 * searches for the views by id in a fixed order and throws at the first one it cannot find, so a
 * partly filled binding is never returned.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solnerex.baselibrary.widget.ViewPager2View;
import com.solnerex.me.R;

public final class ActivityMyHealthDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TabLayout healthDataTab;

  @NonNull
  public final ViewPager2View healthDataVp;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView updateTimeTv;

  private ActivityMyHealthDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView bgIv, @NonNull View bottomView, @NonNull TabLayout healthDataTab,
      @NonNull ViewPager2View healthDataVp, @NonNull TextView titleTv,
      @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bgIv = bgIv;
    this.bottomView = bottomView;
    this.healthDataTab = healthDataTab;
    this.healthDataVp = healthDataVp;
    this.titleTv = titleTv;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives the layout's own
    // ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_health_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHealthDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block sends any failed lookup straight to the error path after it; only a run
    // where all seven lookups succeed reaches the return inside. Example: if bottomView is absent,
    // the break fires with id equal to R.id.bottomView, and the last four views are never
    // searched.
    missingId: {
      id = R.id.backIv;
      // The lookup's result type is inferred from this assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.healthDataTab;
      TabLayout healthDataTab = ViewBindings.findChildViewById(rootView, id);
      if (healthDataTab == null) {
        break missingId;
      }

      id = R.id.healthDataVp;
      ViewPager2View healthDataVp = ViewBindings.findChildViewById(rootView, id);
      if (healthDataVp == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.updateTimeTv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      return new ActivityMyHealthDataBinding((ConstraintLayout) rootView, backIv, bgIv, bottomView,
          healthDataTab, healthDataVp, titleTv, updateTimeTv);
    }
    // getResourceName resolves the saved id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
