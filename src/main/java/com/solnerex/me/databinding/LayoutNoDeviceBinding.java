/*
 * Wraps the layout_no_device view tree, whose single required child is the RelativeLayout held as
 * noDeviceRl. Both inflate overloads end in bind, which checks that child and casts the root to
 * LinearLayout before building the binding.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class LayoutNoDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout noDeviceRl;

  private LayoutNoDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout noDeviceRl) {
    this.rootView = rootView;
    this.noDeviceRl = noDeviceRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root rather than the parent reaches bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_no_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDeviceBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the
    // exception, with id still holding R.id.noDeviceRl.
    missingId: {
      id = R.id.noDeviceRl;
      RelativeLayout noDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceRl == null) {
        break missingId;
      }

      // The cast runs only after the child is found. A root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new LayoutNoDeviceBinding((LinearLayout) rootView, noDeviceRl);
    }
    // The numeric ID is resolved to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
