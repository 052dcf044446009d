/*
 * Binds the video player's own layout: a CardView root, a loading indicator and a FrameLayout that
 * holds the video surface. bind takes the root itself as cardBg and finds the other two views by
 * id. It throws and names the first missing id when either view is absent.
 */
package com.solnerex.lib_ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.lib_ble.R;

import moe.codeest.enviews.ENDownloadView;

public final class EmptyControlVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardBg;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final FrameLayout surfaceContainer;

  private EmptyControlVideoBinding(@NonNull CardView rootView, @NonNull CardView cardBg,
      @NonNull ENDownloadView loading, @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.loading = loading;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_control_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyControlVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root carries the cardBg id itself, and findChildViewById searches only descendants, so
      // the root is cast directly; cardBg and rootView are the same object.
      CardView cardBg = (CardView) rootView;

      // This is the first check that can fail; if the root is not a CardView, the cast above has
      // already thrown a ClassCastException.
      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The resource id uses underscores, while the field name is its camel-case form.
      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // The same CardView fills both the private root and the public cardBg field.
      return new EmptyControlVideoBinding((CardView) rootView, cardBg, loading, surfaceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
