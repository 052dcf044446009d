/*
 * Binds activity_main, whose LinearLayout root must hold a SmoothBottomBar, a FrameLayout and a
 * BottomNavigationView under the ids bottomBar, fragmentContent and navBottom. The inflate
 * overloads produce the tree and pass its root to bind. bind looks up the three children in that
 * order and keeps the current id, so the first absent one can be named in the thrown exception.
 * Only when all three are found does it build the immutable binding.
 */
package com.solnerex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solnerex.baselibrary.widget.smoothBottomBar.SmoothBottomBar;
import com.solnerex.community.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothBottomBar bottomBar;

  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * Both bottom bars are stored as independent fields; nothing in this class connects their
   * selections.
   */
  @NonNull
  public final BottomNavigationView navBottom;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull SmoothBottomBar bottomBar,
      @NonNull FrameLayout fragmentContent, @NonNull BottomNavigationView navBottom) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fragmentContent = fragmentContent;
    this.navBottom = navBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent while still
    // returning the root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id on the view that was not
    // found. For example, it holds fragmentContent when only that one is absent.
    missingId: {
      id = R.id.bottomBar;
      SmoothBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fragmentContent;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.navBottom;
      BottomNavigationView navBottom = ViewBindings.findChildViewById(rootView, id);
      if (navBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if activity_main's root is not a LinearLayout, since
      // none of the three lookups check the root's own class.
      return new ActivityMainBinding((LinearLayout) rootView, bottomBar, fragmentContent,
          navBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
