/*
 * Binds the sys_show_toast layout. inflate builds it and bind finds its single TextView by ID,
 * wrapping it with the root LinearLayout. Callers set the text through sysShowToastTxt and place
 * the view through getRoot.
 */
package com.solnerex.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.R;

public final class SysShowToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sysShowToastTxt;

  private SysShowToastBinding(@NonNull LinearLayout rootView, @NonNull TextView sysShowToastTxt) {
    this.rootView = rootView;
    this.sysShowToastTxt = sysShowToastTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysShowToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysShowToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when requested, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.sys_show_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysShowToastBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Only one view is required, so the block breaks out only when sys_show_toast_txt is absent
    // and falls through to the exception naming that ID.
    missingId: {
      id = R.id.sys_show_toast_txt;
      TextView sysShowToastTxt = ViewBindings.findChildViewById(rootView, id);
      if (sysShowToastTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SysShowToastBinding((LinearLayout) rootView, sysShowToastTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
