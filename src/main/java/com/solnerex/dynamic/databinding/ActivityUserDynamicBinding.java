/*
 * Binds the views of the user-dynamic activity layout: a LinearLayout root holding a
 * FragmentContainerView and a HeaderBar. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks each child up by id and either builds the binding or throws, naming the
 * first id it could not find. A binding that is returned therefore has every field set.
 */
package com.solnerex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.dynamic.R;

public final class ActivityUserDynamicBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final HeaderBar userDynamicHead;

  private ActivityUserDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragment, @NonNull HeaderBar userDynamicHead) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.userDynamicHead = userDynamicHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be made for it, and attachment is done by
    // hand below. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDynamicBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the recorded id is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are missing only fragment is reported.
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, R.id.fragment);
      if (fragment == null) {
        id = R.id.fragment;
        break missingId;
      }
      HeaderBar userDynamicHead = ViewBindings.findChildViewById(rootView, R.id.userDynamicHead);
      if (userDynamicHead == null) {
        id = R.id.userDynamicHead;
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout, but only after
      // both children were found.
      return new ActivityUserDynamicBinding((LinearLayout) rootView, fragment, userDynamicHead);
    }
    // getResourceName turns the int id back into its package:id/name form, so a missing header
    // yields a message ending in id/userDynamicHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
