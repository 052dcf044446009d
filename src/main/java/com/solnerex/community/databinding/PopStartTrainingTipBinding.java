/*
 * Wraps the pop_start_training_tip layout, rooted in a FrameLayout, in an object holding three
 * TextViews and one MaterialButton. inflate inflates the layout and passes its root to bind. bind
 * checks each view in a fixed order and throws, naming the first missing id, unless all four are
 * present.
 */
package com.solnerex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solnerex.community.R;

public final class PopStartTrainingTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Typed as MaterialButton, so a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only constructor caller and supplies only non-null views.
   */
  private PopStartTrainingTipBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv,
      @NonNull MaterialButton startBtn, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.startBtn = startBtn;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStartTrainingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; attaching happens below and needs
   * a non-null parent.
   */
  @NonNull
  public static PopStartTrainingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_start_training_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStartTrainingTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still naming that view.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.startBtn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; it runs only after all four lookups have succeeded.
      return new PopStartTrainingTipBinding((FrameLayout) rootView, contentTv, startBtn, timeTv,
          titleTv);
    }
    // Example: if contentTv is found but startBtn is not, id equals R.id.startBtn and the message
    // names it. timeTv and titleTv go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
