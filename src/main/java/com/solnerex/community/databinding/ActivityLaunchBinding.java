/*
 * Binds activity_launch, a ConstraintLayout root holding a SmartPickVideo named adVideo and a
 * TextView named skipTv. inflate builds the tree, and bind looks up the two children in that
 * order. If one is absent, bind throws and names the first absent id instead of returning a
 * partial binding.
 */
package com.solnerex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.community.R;
import com.solnerex.plan.ui.activity.videoPlayer.SmartPickVideo;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartPickVideo adVideo;

  @NonNull
  public final TextView skipTv;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull SmartPickVideo adVideo,
      @NonNull TextView skipTv) {
    this.rootView = rootView;
    this.adVideo = adVideo;
    this.skipTv = skipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the returned view is the layout
    // root itself. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // adVideo is checked first, so if both ids are absent the exception names adVideo.
      id = R.id.adVideo;
      SmartPickVideo adVideo = ViewBindings.findChildViewById(rootView, id);
      if (adVideo == null) {
        break missingId;
      }

      id = R.id.skipTv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after both lookups succeeded.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, adVideo, skipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
