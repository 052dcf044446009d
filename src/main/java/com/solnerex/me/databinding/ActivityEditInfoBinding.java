/*
 * Binds the activity_edit_info layout, rooted at a ConstraintLayout, to twenty-one typed view
 * fields: three image views, five relative layouts, five text views, two edit texts, a linear
 * layout, a header bar, a circular image, a constraint Group, a plain View and a button. inflate
 * creates the tree and always hands it to bind, which resolves each child by id in a fixed order.
 * Only when every lookup succeeds is the binding built, so all public fields are non-null for the
 * life of the object. The first missing view aborts with an exception naming it.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.CircleImageView;
import com.solnerex.baselibrary.widget.HeaderBar;
import com.solnerex.me.R;

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCameraIv;

  @NonNull
  public final ImageView bgIv;

  /**
   * Typed as plain View, so the layout may declare any view class for this id; only View methods
   * are available without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView cameraIv;

  @NonNull
  public final RelativeLayout mAddressRl;

  @NonNull
  public final TextView mAddressTv;

  @NonNull
  public final RelativeLayout mBirthDayRl;

  @NonNull
  public final TextView mBirthDayTv;

  @NonNull
  public final RelativeLayout mGenderRl;

  @NonNull
  public final TextView mGenderTv;

  @NonNull
  public final HeaderBar mHeadBar;

  @NonNull
  public final CircleImageView mHeadIv;

  /**
   * A ConstraintLayout Group rather than a container: it holds no children of its own and controls
   * the visibility of the views it references.
   */
  @NonNull
  public final Group mHeadRl;

  @NonNull
  public final EditText mIntroduceEt;

  @NonNull
  public final LinearLayout mIntroduceLl;

  @NonNull
  public final EditText mNameEt;

  @NonNull
  public final RelativeLayout mPurposeRl;

  @NonNull
  public final TextView mPurposeTv;

  @NonNull
  public final RelativeLayout nameRl;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView tipText;

  /**
   * Private, taking views in the same order bind finds them; arguments are stored unchanged with
   * no checks here, since bind has already done them.
   */
  private ActivityEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgCameraIv, @NonNull ImageView bgIv, @NonNull View bottomLine,
      @NonNull ImageView cameraIv, @NonNull RelativeLayout mAddressRl,
      @NonNull TextView mAddressTv, @NonNull RelativeLayout mBirthDayRl,
      @NonNull TextView mBirthDayTv, @NonNull RelativeLayout mGenderRl,
      @NonNull TextView mGenderTv, @NonNull HeaderBar mHeadBar, @NonNull CircleImageView mHeadIv,
      @NonNull Group mHeadRl, @NonNull EditText mIntroduceEt,
      @NonNull LinearLayout mIntroduceLl, @NonNull EditText mNameEt,
      @NonNull RelativeLayout mPurposeRl, @NonNull TextView mPurposeTv,
      @NonNull RelativeLayout nameRl, @NonNull Button saveBtn, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.bgCameraIv = bgCameraIv;
    this.bgIv = bgIv;
    this.bottomLine = bottomLine;
    this.cameraIv = cameraIv;
    this.mAddressRl = mAddressRl;
    this.mAddressTv = mAddressTv;
    this.mBirthDayRl = mBirthDayRl;
    this.mBirthDayTv = mBirthDayTv;
    this.mGenderRl = mGenderRl;
    this.mGenderTv = mGenderTv;
    this.mHeadBar = mHeadBar;
    this.mHeadIv = mHeadIv;
    this.mHeadRl = mHeadRl;
    this.mIntroduceEt = mIntroduceEt;
    this.mIntroduceLl = mIntroduceLl;
    this.mNameEt = mNameEt;
    this.mPurposeRl = mPurposeRl;
    this.mPurposeTv = mPurposeTv;
    this.nameRl = nameRl;
    this.saveBtn = saveBtn;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root is created without parent layout params and left detached.
   */
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: with true, inflate would return parent instead of the new
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true; parent.addView would throw
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups follow the field order, so with several views absent the exception names the
      // earliest, for instance bgCameraIv ahead of tipText.
      id = R.id.bgCameraIv;
      ImageView bgCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (bgCameraIv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cameraIv;
      ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.mAddressRl;
      RelativeLayout mAddressRl = ViewBindings.findChildViewById(rootView, id);
      if (mAddressRl == null) {
        break missingId;
      }

      id = R.id.mAddressTv;
      TextView mAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (mAddressTv == null) {
        break missingId;
      }

      id = R.id.mBirthDayRl;
      RelativeLayout mBirthDayRl = ViewBindings.findChildViewById(rootView, id);
      if (mBirthDayRl == null) {
        break missingId;
      }

      id = R.id.mBirthDayTv;
      TextView mBirthDayTv = ViewBindings.findChildViewById(rootView, id);
      if (mBirthDayTv == null) {
        break missingId;
      }

      id = R.id.mGenderRl;
      RelativeLayout mGenderRl = ViewBindings.findChildViewById(rootView, id);
      if (mGenderRl == null) {
        break missingId;
      }

      id = R.id.mGenderTv;
      TextView mGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (mGenderTv == null) {
        break missingId;
      }

      id = R.id.mHeadBar;
      HeaderBar mHeadBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeadBar == null) {
        break missingId;
      }

      id = R.id.mHeadIv;
      CircleImageView mHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mHeadIv == null) {
        break missingId;
      }

      // The Group is found like any other child because it is itself a View placed in the
      // hierarchy.
      id = R.id.mHeadRl;
      Group mHeadRl = ViewBindings.findChildViewById(rootView, id);
      if (mHeadRl == null) {
        break missingId;
      }

      id = R.id.mIntroduceEt;
      EditText mIntroduceEt = ViewBindings.findChildViewById(rootView, id);
      if (mIntroduceEt == null) {
        break missingId;
      }

      id = R.id.mIntroduceLl;
      LinearLayout mIntroduceLl = ViewBindings.findChildViewById(rootView, id);
      if (mIntroduceLl == null) {
        break missingId;
      }

      id = R.id.mNameEt;
      EditText mNameEt = ViewBindings.findChildViewById(rootView, id);
      if (mNameEt == null) {
        break missingId;
      }

      id = R.id.mPurposeRl;
      RelativeLayout mPurposeRl = ViewBindings.findChildViewById(rootView, id);
      if (mPurposeRl == null) {
        break missingId;
      }

      id = R.id.mPurposeTv;
      TextView mPurposeTv = ViewBindings.findChildViewById(rootView, id);
      if (mPurposeTv == null) {
        break missingId;
      }

      id = R.id.nameRl;
      RelativeLayout nameRl = ViewBindings.findChildViewById(rootView, id);
      if (nameRl == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityEditInfoBinding((ConstraintLayout) rootView, bgCameraIv, bgIv, bottomLine,
          cameraIv, mAddressRl, mAddressTv, mBirthDayRl, mBirthDayTv, mGenderRl, mGenderTv,
          mHeadBar, mHeadIv, mHeadRl, mIntroduceEt, mIntroduceLl, mNameEt, mPurposeRl, mPurposeTv,
          nameRl, saveBtn, tipText);
    }
    // Reached only by a break, with id left at the lookup that failed; getResourceName turns that
    // number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
