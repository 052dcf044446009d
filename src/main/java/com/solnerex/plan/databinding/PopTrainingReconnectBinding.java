/*
 * Gives typed access to the pop_training_reconnect layout, a LinearLayout holding a TextView and a
 * RecyclerView. inflate builds the tree and hands it to bind, which looks up both children by id
 * and throws naming whichever is missing first, so a returned instance always has both final
 * fields set.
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

public final class PopTrainingReconnectBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView continueTrainingTv;

  @NonNull public final RecyclerView reconnectDeviceRv;

  /**
   * Private; bind calls it only after both views are found.
   */
  private PopTrainingReconnectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueTrainingTv, @NonNull RecyclerView reconnectDeviceRv) {
    this.rootView = rootView;
    this.continueTrainingTv = continueTrainingTv;
    this.reconnectDeviceRv = reconnectDeviceRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTrainingReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTrainingReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root is what comes back; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.pop_training_reconnect, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTrainingReconnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // continueTrainingTv is checked before reconnectDeviceRv, and a null result breaks out with id
    // naming that view.
    missingId: {
      id = R.id.continueTrainingTv;
      TextView continueTrainingTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTrainingTv == null) {
        break missingId;
      }

      id = R.id.reconnectDeviceRv;
      RecyclerView reconnectDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (reconnectDeviceRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PopTrainingReconnectBinding((LinearLayout) rootView, continueTrainingTv,
          reconnectDeviceRv);
    }
    // Example: without reconnectDeviceRv the message ends in package:id/reconnectDeviceRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
