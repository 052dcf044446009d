/*
 * Binds the activity_me layout, a FrameLayout root holding one FragmentContainerView, to typed
 * fields. inflate builds the tree and passes it to bind, which throws if the container child is
 * absent.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class ActivityMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView meFragment;

  private ActivityMeBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView meFragment) {
    this.rootView = rootView;
    this.meFragment = meFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it is returned itself; a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_me, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the code after the labelled block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.meFragment;
      FragmentContainerView meFragment = ViewBindings.findChildViewById(rootView, id);
      if (meFragment == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new ActivityMeBinding((FrameLayout) rootView, meFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
