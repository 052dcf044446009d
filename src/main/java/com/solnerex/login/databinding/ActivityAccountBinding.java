/*
 * Finds the three child views of the account layout once and keeps them as typed, non-null fields.
 * Both inflate forms build the layout and hand it to bind. bind either returns a complete binding
 * or throws, so a caller never gets a partly filled one. getRoot returns the LinearLayout the
 * fields were found under.
 */
package com.solnerex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.util.MyTextView;
import com.solnerex.login.R;

/**
 * Typed handle to activity_account with a LinearLayout root.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView deleteUserTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final RecyclerView thirdRv;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull MyTextView deleteUserTv,
      @NonNull TextView phoneTv, @NonNull RecyclerView thirdRv) {
    this.rootView = rootView;
    this.deleteUserTv = deleteUserTv;
    this.phoneTv = phoneTv;
    this.thirdRv = thirdRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A given parent still supplies the layout params, and
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break out of the labelled block leaves it naming the
    // first missing view. Lookups run in field order, so if phoneTv and thirdRv are both absent,
    // only phoneTv is reported.
    missingId: {
      id = R.id.deleteUserTv;
      MyTextView deleteUserTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.thirdRv;
      RecyclerView thirdRv = ViewBindings.findChildViewById(rootView, id);
      if (thirdRv == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityAccountBinding((LinearLayout) rootView, deleteUserTv, phoneTv, thirdRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
