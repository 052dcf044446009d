/*
 * Binds fragment_exercise to nineteen typed child views plus its ConstraintLayout root, among them
 * two DcTextViewRunNumber counters, an ImageFilterView, a RecyclerView and a Banner. inflate
 * builds the tree and passes its root to bind. bind looks the children up one id at a time in a
 * fixed order, and only if all are found does it hand them to the private constructor. Each
 * instance therefore holds final, non-null references. If the layout lacks any id or has another
 * root type, bind throws instead.
 */
package com.solnerex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.DcTextViewRunNumber;
import com.solnerex.community.R;
import com.youth.banner.Banner;

/**
 * The class has no mutable state and registers nothing on its views. Holding an instance only
 * keeps the view tree reachable, and the holder decides how long that lasts.
 */
public final class FragmentExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calorieIncreaseTv;

  /**
   * Typed as DcTextViewRunNumber rather than TextView, so the view with this id in the layout must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final DcTextViewRunNumber calorieTotalTv;

  @NonNull
  public final TextView durationIncreaseTv;

  @NonNull
  public final DcTextViewRunNumber durationTotalTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView exerciseShareIv;

  @NonNull
  public final TextView exerciseShareTv;

  @NonNull
  public final ConstraintLayout exerciseTodayCl;

  @NonNull
  public final ImageView iconBarDeviceIv;

  @NonNull
  public final ImageFilterView mAvatarIv;

  @NonNull
  public final RecyclerView mDeviceRv;

  @NonNull
  public final TextView mDeviceTv;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final TextView mSignDays;

  @NonNull
  public final ImageView mSignDaysIv;

  @NonNull
  public final Banner mainBanner;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView toadyTotalTv;

  @NonNull
  public final ImageView userLevelIv;

  /**
   * Private and reached only from bind, after every lookup returned non-null. It copies its twenty
   * arguments, root first, into the fields without further checks.
   */
  private FragmentExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calorieIncreaseTv, @NonNull DcTextViewRunNumber calorieTotalTv,
      @NonNull TextView durationIncreaseTv, @NonNull DcTextViewRunNumber durationTotalTv,
      @NonNull TextView durationTv, @NonNull ImageView exerciseShareIv,
      @NonNull TextView exerciseShareTv, @NonNull ConstraintLayout exerciseTodayCl,
      @NonNull ImageView iconBarDeviceIv, @NonNull ImageFilterView mAvatarIv,
      @NonNull RecyclerView mDeviceRv, @NonNull TextView mDeviceTv, @NonNull TextView mNameTv,
      @NonNull TextView mSignDays, @NonNull ImageView mSignDaysIv, @NonNull Banner mainBanner,
      @NonNull TextView startBtn, @NonNull TextView toadyTotalTv, @NonNull ImageView userLevelIv) {
    this.rootView = rootView;
    this.calorieIncreaseTv = calorieIncreaseTv;
    this.calorieTotalTv = calorieTotalTv;
    this.durationIncreaseTv = durationIncreaseTv;
    this.durationTotalTv = durationTotalTv;
    this.durationTv = durationTv;
    this.exerciseShareIv = exerciseShareIv;
    this.exerciseShareTv = exerciseShareTv;
    this.exerciseTodayCl = exerciseTodayCl;
    this.iconBarDeviceIv = iconBarDeviceIv;
    this.mAvatarIv = mAvatarIv;
    this.mDeviceRv = mDeviceRv;
    this.mDeviceTv = mDeviceTv;
    this.mNameTv = mNameTv;
    this.mSignDays = mSignDays;
    this.mSignDaysIv = mSignDaysIv;
    this.mainBanner = mainBanner;
    this.startBtn = startBtn;
    this.toadyTotalTv = toadyTotalTv;
    this.userLevelIv = userLevelIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds LayoutParams from parent but keeps the return
    // value as the layout root. Attaching is a separate step, so bind always receives that root,
    // not parent.
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    // With attachToParent true a null parent is not allowed; addView would be called on null and
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the error path after the block can name the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id. A layout lacking both
      // calorieIncreaseTv and startBtn is reported by the name calorieIncreaseTv.
      id = R.id.calorieIncreaseTv;
      TextView calorieIncreaseTv = ViewBindings.findChildViewById(rootView, id);
      if (calorieIncreaseTv == null) {
        break missingId;
      }

      id = R.id.calorieTotalTv;
      // The generic result is cast to DcTextViewRunNumber on assignment. A plain TextView with
      // this id therefore throws ClassCastException here rather than being treated as not found.
      DcTextViewRunNumber calorieTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (calorieTotalTv == null) {
        break missingId;
      }

      id = R.id.durationIncreaseTv;
      TextView durationIncreaseTv = ViewBindings.findChildViewById(rootView, id);
      if (durationIncreaseTv == null) {
        break missingId;
      }

      id = R.id.durationTotalTv;
      DcTextViewRunNumber durationTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTotalTv == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.exerciseShareIv;
      ImageView exerciseShareIv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseShareIv == null) {
        break missingId;
      }

      id = R.id.exerciseShareTv;
      TextView exerciseShareTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseShareTv == null) {
        break missingId;
      }

      id = R.id.exerciseTodayCl;
      ConstraintLayout exerciseTodayCl = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTodayCl == null) {
        break missingId;
      }

      id = R.id.iconBarDeviceIv;
      ImageView iconBarDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (iconBarDeviceIv == null) {
        break missingId;
      }

      id = R.id.mAvatarIv;
      ImageFilterView mAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (mAvatarIv == null) {
        break missingId;
      }

      id = R.id.mDeviceRv;
      RecyclerView mDeviceRv = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceRv == null) {
        break missingId;
      }

      id = R.id.mDeviceTv;
      TextView mDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceTv == null) {
        break missingId;
      }

      id = R.id.mNameTv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.mSignDays;
      TextView mSignDays = ViewBindings.findChildViewById(rootView, id);
      if (mSignDays == null) {
        break missingId;
      }

      id = R.id.mSignDaysIv;
      ImageView mSignDaysIv = ViewBindings.findChildViewById(rootView, id);
      if (mSignDaysIv == null) {
        break missingId;
      }

      id = R.id.mainBanner;
      // The same rule holds for Banner: only a null result takes the break, and a view of another
      // class with this id fails the cast instead.
      Banner mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.toadyTotalTv;
      TextView toadyTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (toadyTotalTv == null) {
        break missingId;
      }

      id = R.id.userLevelIv;
      ImageView userLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIv == null) {
        break missingId;
      }

      // Reached only after all nineteen checks passed. The cast throws ClassCastException when
      // fragment_exercise has a root other than ConstraintLayout, which no lookup checked.
      return new FragmentExerciseBinding((ConstraintLayout) rootView, calorieIncreaseTv,
          calorieTotalTv, durationIncreaseTv, durationTotalTv, durationTv, exerciseShareIv,
          exerciseShareTv, exerciseTodayCl, iconBarDeviceIv, mAvatarIv, mDeviceRv, mDeviceTv,
          mNameTv, mSignDays, mSignDaysIv, mainBanner, startBtn, toadyTotalTv, userLevelIv);
    }
    // Builds a readable package:type/entry name from the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException means callers are not required to catch it, and a binding
    // with absent views is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
