/*
 * Binds the device guide layout: a confirm checkbox, a next button, a tip text and an
 * EmptyControlVideo player, all under a LinearLayout root. Callers inflate through the overloads
 * or bind an existing root. bind checks the four ids in order and fails on the first one it cannot
 * find, so the object exists only when all four views do.
 */
package com.solnerex.lib_ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.lib_ble.R;
import com.solnerex.lib_ble.ui.EmptyControlVideo;

public final class ActivityDeviceGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox confirmCheck;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final TextView tipTv;

  /**
   * Typed as EmptyControlVideo, so the view with this id must be that class or a subclass of it
   * for the result to be usable.
   */
  @NonNull
  public final EmptyControlVideo videoPlayer;

  private ActivityDeviceGuideBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox confirmCheck, @NonNull AppCompatButton nextBtn, @NonNull TextView tipTv,
      @NonNull EmptyControlVideo videoPlayer) {
    this.rootView = rootView;
    this.confirmCheck = confirmCheck;
    this.nextBtn = nextBtn;
    this.tipTv = tipTv;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by hand so that bind receives
    // the root and not the parent, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the most recent lookup, so the throw after the block reports exactly the
    // view that broke out.
    missingId: {
      id = R.id.confirmCheck;
      CheckBox confirmCheck = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheck == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // findChildViewById returns the view typed to the target variable, so a view with this id
      // that is not an EmptyControlVideo would fail with a ClassCastException rather than the
      // missing-view error.
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the root must be a LinearLayout for
      // this cast to succeed.
      return new ActivityDeviceGuideBinding((LinearLayout) rootView, confirmCheck, nextBtn, tipTv,
          videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
