/*
 * Binds the item_user_medal layout, whose root is a single ImageView that also serves as the
 * userMedalIcon field. inflate builds the layout and passes the root to bind, which casts it
 * without any id lookup.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnerex.dynamic.R;

public final class ItemUserMedalBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView userMedalIcon;

  private ItemUserMedalBinding(@NonNull ImageView rootView, @NonNull ImageView userMedalIcon) {
    this.rootView = rootView;
    this.userMedalIcon = userMedalIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMedalBinding bind(@NonNull View rootView) {
    // This is the only null check, since no lookup runs that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root that is not an ImageView throws ClassCastException here.
    ImageView userMedalIcon = (ImageView) rootView;

    return new ItemUserMedalBinding((ImageView) rootView, userMedalIcon);
  }
}
