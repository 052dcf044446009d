/*
 * Binds activity_web. inflate builds the tree with a LinearLayout root, and bind finds the
 * children parent and webHead. It then wraps them with the root in an immutable binding, or throws
 * and names the first id it could not find.
 */
package com.solnerex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.community.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child found by the id parent. It is a different view from rootView and from the
   * parent argument of inflate, despite the shared name.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final HeaderBar webHead;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull HeaderBar webHead) {
    this.rootView = rootView;
    this.parent = parent;
    this.webHead = webHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parent is looked up first, so if both ids are absent the message names parent.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.webHead;
      HeaderBar webHead = ViewBindings.findChildViewById(rootView, id);
      if (webHead == null) {
        break missingId;
      }

      // The cast requires the root of activity_web to be a LinearLayout; otherwise
      // ClassCastException follows even though both lookups succeeded.
      return new ActivityWebBinding((LinearLayout) rootView, parent, webHead);
    }
    // Reached only by a break; id then holds parent or webHead, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
