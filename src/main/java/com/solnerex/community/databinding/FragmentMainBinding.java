/*
 * Wraps the fragment_main layout in an object whose fields hold its fifteen required child views,
 * so callers reach them without repeated id lookups. Either inflate overload inflates the layout
 * and passes its root to bind. bind finds each view by id in a fixed order and builds the object
 * only when every one is present; otherwise it throws, naming the first id it could not find. All
 * fields are final and set once by the private constructor, so an instance never changes which
 * views it points to.
 */
package com.solnerex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.community.R;
import com.youth.banner.Banner;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * The root handed to bind. bind casts it to LinearLayout, so a root of any other type fails with
   * ClassCastException, but only after all fifteen lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesNumTv;

  @NonNull
  public final TextView caloriesTotal;

  @NonNull
  public final TextView caloriesTotalNumTv;

  @NonNull
  public final TextView caloriesTrendTv;

  @NonNull
  public final TextView connectStateTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView deviceIv;

  @NonNull
  public final TextView dumpPower;

  @NonNull
  public final TextView durationTotal;

  @NonNull
  public final TextView durationTotalNumTv;

  @NonNull
  public final RelativeLayout exerciseDataRl;

  @NonNull
  public final Banner mainBanner;

  @NonNull
  public final LinearLayout modelChangeLl;

  @NonNull
  public final TextView starFreeTrain;

  @NonNull
  public final TextView strengthTv;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull TextView caloriesNumTv,
      @NonNull TextView caloriesTotal, @NonNull TextView caloriesTotalNumTv,
      @NonNull TextView caloriesTrendTv, @NonNull TextView connectStateTv,
      @NonNull TextView dateTv, @NonNull ImageView deviceIv, @NonNull TextView dumpPower,
      @NonNull TextView durationTotal, @NonNull TextView durationTotalNumTv,
      @NonNull RelativeLayout exerciseDataRl, @NonNull Banner mainBanner,
      @NonNull LinearLayout modelChangeLl, @NonNull TextView starFreeTrain,
      @NonNull TextView strengthTv) {
    this.rootView = rootView;
    this.caloriesNumTv = caloriesNumTv;
    this.caloriesTotal = caloriesTotal;
    this.caloriesTotalNumTv = caloriesTotalNumTv;
    this.caloriesTrendTv = caloriesTrendTv;
    this.connectStateTv = connectStateTv;
    this.dateTv = dateTv;
    this.deviceIv = deviceIv;
    this.dumpPower = dumpPower;
    this.durationTotal = durationTotal;
    this.durationTotalNumTv = durationTotalNumTv;
    this.exerciseDataRl = exerciseDataRl;
    this.mainBanner = mainBanner;
    this.modelChangeLl = modelChangeLl;
    this.starFreeTrain = starFreeTrain;
    this.strengthTv = strengthTv;
  }

  /**
   * Narrows the View return of the ViewBinding interface to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent type from which to build layout params for the
   * root's layout_ attributes, and nothing is attached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root from the
    // parent. The call then returns the layout root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id whose lookup just failed.
    missingId: {
      id = R.id.caloriesNumTv;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      TextView caloriesNumTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesNumTv == null) {
        break missingId;
      }

      id = R.id.caloriesTotal;
      TextView caloriesTotal = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTotal == null) {
        break missingId;
      }

      id = R.id.caloriesTotalNumTv;
      TextView caloriesTotalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTotalNumTv == null) {
        break missingId;
      }

      id = R.id.caloriesTrendTv;
      TextView caloriesTrendTv = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTrendTv == null) {
        break missingId;
      }

      id = R.id.connectStateTv;
      TextView connectStateTv = ViewBindings.findChildViewById(rootView, id);
      if (connectStateTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.deviceIv;
      ImageView deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      id = R.id.dumpPower;
      TextView dumpPower = ViewBindings.findChildViewById(rootView, id);
      if (dumpPower == null) {
        break missingId;
      }

      id = R.id.durationTotal;
      TextView durationTotal = ViewBindings.findChildViewById(rootView, id);
      if (durationTotal == null) {
        break missingId;
      }

      id = R.id.durationTotalNumTv;
      TextView durationTotalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTotalNumTv == null) {
        break missingId;
      }

      id = R.id.exerciseDataRl;
      RelativeLayout exerciseDataRl = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDataRl == null) {
        break missingId;
      }

      id = R.id.mainBanner;
      Banner mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.modelChangeLl;
      LinearLayout modelChangeLl = ViewBindings.findChildViewById(rootView, id);
      if (modelChangeLl == null) {
        break missingId;
      }

      id = R.id.starFreeTrain;
      TextView starFreeTrain = ViewBindings.findChildViewById(rootView, id);
      if (starFreeTrain == null) {
        break missingId;
      }

      id = R.id.strengthTv;
      TextView strengthTv = ViewBindings.findChildViewById(rootView, id);
      if (strengthTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so every argument meets its
      // @NonNull mark.
      return new FragmentMainBinding((LinearLayout) rootView, caloriesNumTv, caloriesTotal,
          caloriesTotalNumTv, caloriesTrendTv, connectStateTv, dateTv, deviceIv, dumpPower,
          durationTotal, durationTotalNumTv, exerciseDataRl, mainBanner, modelChangeLl,
          starFreeTrain, strengthTv);
    }
    // Example: if the first three views exist but caloriesTrendTv does not, the fourth check
    // breaks out. id then equals R.id.caloriesTrendTv, and the message carries that id's full
    // resource name. Later views are never checked, so only the first missing one is reported per
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
