/*
 * Wraps the view tree of the fragment_me layout, whose root is a NestedScrollView, in one object
 * with a public final field for each of 34 views looked up by id beneath that root. Callers get an
 * instance from inflate, which builds the tree from R.layout.fragment_me and hands it to bind, or
 * from bind directly with a tree inflated elsewhere. bind looks every required view up by its R.id
 * in a fixed order and calls the private constructor only once all of them are found, so an
 * instance never holds a null field. A missing view ends the lookup with a NullPointerException
 * that names its id.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

/**
 * Instances are immutable: every field is final and set once in the constructor, so a different
 * view tree needs a new binding.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as NestedScrollView
   * rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field's type matches the widget class the layout declares for that id. The generic lookup
   * in bind is cast on assignment, so a mismatch between layout and field fails there with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout BMIChangeLl;

  @NonNull
  public final TextView BMIChangeTv;

  @NonNull
  public final RelativeLayout BMILl;

  @NonNull
  public final TextView BMIResultTv;

  @NonNull
  public final TextView BMITv;

  @NonNull
  public final ImageView BMIUpOrDownIv;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView focusNumTv;

  @NonNull
  public final TextView followNumTv;

  @NonNull
  public final ImageView headBgIv;

  @NonNull
  public final LinearLayout heightChangeLl;

  @NonNull
  public final TextView heightChangeTv;

  @NonNull
  public final RelativeLayout heightLl;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final ImageView heightUpOrDownIv;

  @NonNull
  public final TextView lastUpdateTv;

  @NonNull
  public final RelativeLayout mDeviceRl;

  @NonNull
  public final RelativeLayout mDynamicRl;

  @NonNull
  public final RelativeLayout mExerciseDataRl;

  @NonNull
  public final RelativeLayout mFeedbackRl;

  @NonNull
  public final LinearLayout mFocusLl;

  @NonNull
  public final LinearLayout mFollowLl;

  @NonNull
  public final RelativeLayout mMedalRl;

  @NonNull
  public final RelativeLayout mRankingListRl;

  @NonNull
  public final RelativeLayout mSettingRl;

  @NonNull
  public final LinearLayout mVisitLl;

  @NonNull
  public final RelativeLayout myHealthRl;

  /**
   * ImageFilterView comes from the ConstraintLayout utilities and extends ImageView, so ImageView
   * calls work on it too.
   */
  @NonNull
  public final ImageFilterView userHeadIv;

  @NonNull
  public final TextView userIntroTv;

  @NonNull
  public final ImageView userLevelIv;

  @NonNull
  public final TextView userLevelTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView vistorNumTv;

  /**
   * Private, so bind is the only way to build an instance. The arguments are stored without checks
   * because bind has already rejected nulls.
   */
  private FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout BMIChangeLl,
      @NonNull TextView BMIChangeTv, @NonNull RelativeLayout BMILl, @NonNull TextView BMIResultTv,
      @NonNull TextView BMITv, @NonNull ImageView BMIUpOrDownIv, @NonNull LinearLayout bottomLl,
      @NonNull View centerLine, @NonNull TextView focusNumTv, @NonNull TextView followNumTv,
      @NonNull ImageView headBgIv, @NonNull LinearLayout heightChangeLl,
      @NonNull TextView heightChangeTv, @NonNull RelativeLayout heightLl,
      @NonNull TextView heightTv, @NonNull ImageView heightUpOrDownIv,
      @NonNull TextView lastUpdateTv, @NonNull RelativeLayout mDeviceRl,
      @NonNull RelativeLayout mDynamicRl, @NonNull RelativeLayout mExerciseDataRl,
      @NonNull RelativeLayout mFeedbackRl, @NonNull LinearLayout mFocusLl,
      @NonNull LinearLayout mFollowLl, @NonNull RelativeLayout mMedalRl,
      @NonNull RelativeLayout mRankingListRl, @NonNull RelativeLayout mSettingRl,
      @NonNull LinearLayout mVisitLl, @NonNull RelativeLayout myHealthRl,
      @NonNull ImageFilterView userHeadIv, @NonNull TextView userIntroTv,
      @NonNull ImageView userLevelIv, @NonNull TextView userLevelTv, @NonNull TextView userNameTv,
      @NonNull TextView vistorNumTv) {
    this.rootView = rootView;
    this.BMIChangeLl = BMIChangeLl;
    this.BMIChangeTv = BMIChangeTv;
    this.BMILl = BMILl;
    this.BMIResultTv = BMIResultTv;
    this.BMITv = BMITv;
    this.BMIUpOrDownIv = BMIUpOrDownIv;
    this.bottomLl = bottomLl;
    this.centerLine = centerLine;
    this.focusNumTv = focusNumTv;
    this.followNumTv = followNumTv;
    this.headBgIv = headBgIv;
    this.heightChangeLl = heightChangeLl;
    this.heightChangeTv = heightChangeTv;
    this.heightLl = heightLl;
    this.heightTv = heightTv;
    this.heightUpOrDownIv = heightUpOrDownIv;
    this.lastUpdateTv = lastUpdateTv;
    this.mDeviceRl = mDeviceRl;
    this.mDynamicRl = mDynamicRl;
    this.mExerciseDataRl = mExerciseDataRl;
    this.mFeedbackRl = mFeedbackRl;
    this.mFocusLl = mFocusLl;
    this.mFollowLl = mFollowLl;
    this.mMedalRl = mMedalRl;
    this.mRankingListRl = mRankingListRl;
    this.mSettingRl = mSettingRl;
    this.mVisitLl = mVisitLl;
    this.myHealthRl = myHealthRl;
    this.userHeadIv = userHeadIv;
    this.userIntroTv = userIntroTv;
    this.userLevelIv = userLevelIv;
    this.userLevelTv = userLevelTv;
    this.userNameTv = userNameTv;
    this.vistorNumTv = vistorNumTv;
  }

  /**
   * Returns the stored root on each call: the view inflate produced, or the view that was passed
   * to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into LayoutParams until a container adds the view.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, parent.addView throws a NullPointerException, so
   * true must be paired with a non-null parent.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. The parent still supplies LayoutParams for the
    // root, and LayoutInflater then returns the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned root equal to the layout's own top view; addView
      // places it as the last child of parent.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though the root was
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. rootView must be a NestedScrollView or the cast in the
   * return throws ClassCastException, and that cast is reached only after all 34 lookups succeed.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, the labelled block lets control jump past the return to the error path
    // below, with the failed id still held in the outer variable id.
    missingId: {
      // id is set before each lookup, so on a break it holds the id that was not found. Lookups
      // run in this order, so only the first missing id is reported even when several are absent.
      id = R.id.BMIChangeLl;
      LinearLayout BMIChangeLl = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view with the id exists under rootView; every
      // lookup below repeats this check.
      if (BMIChangeLl == null) {
        break missingId;
      }

      id = R.id.BMIChangeTv;
      TextView BMIChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (BMIChangeTv == null) {
        break missingId;
      }

      id = R.id.BMILl;
      RelativeLayout BMILl = ViewBindings.findChildViewById(rootView, id);
      if (BMILl == null) {
        break missingId;
      }

      id = R.id.BMIResultTv;
      TextView BMIResultTv = ViewBindings.findChildViewById(rootView, id);
      if (BMIResultTv == null) {
        break missingId;
      }

      id = R.id.BMITv;
      TextView BMITv = ViewBindings.findChildViewById(rootView, id);
      if (BMITv == null) {
        break missingId;
      }

      id = R.id.BMIUpOrDownIv;
      ImageView BMIUpOrDownIv = ViewBindings.findChildViewById(rootView, id);
      if (BMIUpOrDownIv == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.centerLine;
      // Only View is required here, so any view class the layout uses for centerLine passes this
      // lookup.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.focusNumTv;
      TextView focusNumTv = ViewBindings.findChildViewById(rootView, id);
      if (focusNumTv == null) {
        break missingId;
      }

      id = R.id.followNumTv;
      TextView followNumTv = ViewBindings.findChildViewById(rootView, id);
      if (followNumTv == null) {
        break missingId;
      }

      id = R.id.headBgIv;
      ImageView headBgIv = ViewBindings.findChildViewById(rootView, id);
      if (headBgIv == null) {
        break missingId;
      }

      id = R.id.heightChangeLl;
      LinearLayout heightChangeLl = ViewBindings.findChildViewById(rootView, id);
      if (heightChangeLl == null) {
        break missingId;
      }

      id = R.id.heightChangeTv;
      TextView heightChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (heightChangeTv == null) {
        break missingId;
      }

      id = R.id.heightLl;
      RelativeLayout heightLl = ViewBindings.findChildViewById(rootView, id);
      if (heightLl == null) {
        break missingId;
      }

      id = R.id.heightTv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.heightUpOrDownIv;
      ImageView heightUpOrDownIv = ViewBindings.findChildViewById(rootView, id);
      if (heightUpOrDownIv == null) {
        break missingId;
      }

      id = R.id.lastUpdateTv;
      TextView lastUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTv == null) {
        break missingId;
      }

      id = R.id.mDeviceRl;
      RelativeLayout mDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (mDeviceRl == null) {
        break missingId;
      }

      id = R.id.mDynamicRl;
      RelativeLayout mDynamicRl = ViewBindings.findChildViewById(rootView, id);
      if (mDynamicRl == null) {
        break missingId;
      }

      id = R.id.mExerciseDataRl;
      RelativeLayout mExerciseDataRl = ViewBindings.findChildViewById(rootView, id);
      if (mExerciseDataRl == null) {
        break missingId;
      }

      id = R.id.mFeedbackRl;
      RelativeLayout mFeedbackRl = ViewBindings.findChildViewById(rootView, id);
      if (mFeedbackRl == null) {
        break missingId;
      }

      id = R.id.mFocusLl;
      LinearLayout mFocusLl = ViewBindings.findChildViewById(rootView, id);
      if (mFocusLl == null) {
        break missingId;
      }

      id = R.id.mFollowLl;
      LinearLayout mFollowLl = ViewBindings.findChildViewById(rootView, id);
      if (mFollowLl == null) {
        break missingId;
      }

      id = R.id.mMedalRl;
      RelativeLayout mMedalRl = ViewBindings.findChildViewById(rootView, id);
      if (mMedalRl == null) {
        break missingId;
      }

      id = R.id.mRankingListRl;
      RelativeLayout mRankingListRl = ViewBindings.findChildViewById(rootView, id);
      if (mRankingListRl == null) {
        break missingId;
      }

      id = R.id.mSettingRl;
      RelativeLayout mSettingRl = ViewBindings.findChildViewById(rootView, id);
      if (mSettingRl == null) {
        break missingId;
      }

      id = R.id.mVisitLl;
      LinearLayout mVisitLl = ViewBindings.findChildViewById(rootView, id);
      if (mVisitLl == null) {
        break missingId;
      }

      id = R.id.myHealthRl;
      RelativeLayout myHealthRl = ViewBindings.findChildViewById(rootView, id);
      if (myHealthRl == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      // Unlike most lookups here, this result is cast to ImageFilterView, so the layout must
      // declare that class or a subclass for userHeadIv.
      ImageFilterView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userIntroTv;
      TextView userIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (userIntroTv == null) {
        break missingId;
      }

      id = R.id.userLevelIv;
      ImageView userLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelIv == null) {
        break missingId;
      }

      id = R.id.userLevelTv;
      TextView userLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.vistorNumTv;
      TextView vistorNumTv = ViewBindings.findChildViewById(rootView, id);
      if (vistorNumTv == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null. The cast of rootView happens here, so
      // a wrong root type fails after all the views were found.
      return new FragmentMeBinding((NestedScrollView) rootView, BMIChangeLl, BMIChangeTv, BMILl,
          BMIResultTv, BMITv, BMIUpOrDownIv, bottomLl, centerLine, focusNumTv, followNumTv, headBgIv,
          heightChangeLl, heightChangeTv, heightLl, heightTv, heightUpOrDownIv, lastUpdateTv,
          mDeviceRl, mDynamicRl, mExerciseDataRl, mFeedbackRl, mFocusLl, mFollowLl, mMedalRl,
          mRankingListRl, mSettingRl, mVisitLl, myHealthRl, userHeadIv, userIntroTv, userLevelIv,
          userLevelTv, userNameTv, vistorNumTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It can
    // itself throw Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers need no try block. It signals that
    // the layout no longer contains a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
