/*
 * Gives typed access to the item_video_content layout, whose LinearLayout root holds a
 * RecyclerView and a TextView. inflate builds the tree and passes it to bind, which looks up both
 * children by id and throws naming the first one missing, so no instance ever holds a null field.
 */
package com.solnerex.plan.databinding;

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

import com.solnerex.plan.R;

public final class ItemVideoContentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView contentRv;

  @NonNull public final TextView titleTv;

  /**
   * Private; bind is the only caller and checks both views first.
   */
  private ItemVideoContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's own layout params are not generated from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; attachment is handled by the
    // addView step.
    View root = inflater.inflate(R.layout.item_video_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Looks up contentRv, then titleTv; a null result breaks out with id still naming that view.
    missingId: {
      id = R.id.contentRv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemVideoContentBinding((LinearLayout) rootView, contentRv, titleTv);
    }
    // Example: with titleTv absent the message ends in package:id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
