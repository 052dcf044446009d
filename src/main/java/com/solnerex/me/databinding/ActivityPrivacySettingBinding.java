/*
 * Gives typed access to the activity_privacy_setting layout: a RelativeLayout and a Switch under a
 * LinearLayout root. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up both views by id and either returns a binding with both set or throws a
 * NullPointerException naming the missing id.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final Switch recommendSwitch;

  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountRl, @NonNull Switch recommendSwitch) {
    this.rootView = rootView;
    this.accountRl = accountRl;
    this.recommendSwitch = recommendSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.accountRl;
      RelativeLayout accountRl = ViewBindings.findChildViewById(rootView, id);
      if (accountRl == null) {
        break missingId;
      }

      id = R.id.recommendSwitch;
      // The view is typed as android.widget.Switch, so a view with this id of an unrelated class
      // fails this assignment with ClassCastException.
      Switch recommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recommendSwitch == null) {
        break missingId;
      }

      return new ActivityPrivacySettingBinding((LinearLayout) rootView, accountRl,
          recommendSwitch);
    }
    // id still holds the lookup that failed, since each id is set right before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
