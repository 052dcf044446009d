/*
 * Holds typed references to the five required children of the pop_value_input layout and to its
 * LinearLayout root. Inflation goes through bind, which can also be used on an existing view. bind
 * looks each child up by ID, throws naming the first absent one, and otherwise casts the root and
 * calls the private constructor.
 */
package com.solnerex.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.me.R;

public final class PopValueInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * mConfirmBtn is declared and looked up as a TextView. Code using it gets only TextView methods,
   * whatever subclass the layout actually holds.
   */
  @NonNull
  public final TextView mConfirmBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  /**
   * valueEt is the only EditText here. Reading its text is done by the caller, and this binding
   * keeps no value of its own.
   */
  @NonNull
  public final EditText valueEt;

  /**
   * Three parameters are TextViews in a row, so a swap between them would compile. This order must
   * stay matched with the call in bind.
   */
  private PopValueInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView mConfirmBtn, @NonNull TextView titleTv, @NonNull TextView unitTv,
      @NonNull EditText valueEt) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.mConfirmBtn = mConfirmBtn;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
    this.valueEt = valueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopValueInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopValueInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the code below, so the inflated root rather than parent
    // is bound. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_value_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopValueInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if closeIv and mConfirmBtn are found but titleTv is not, id holds R.id.titleTv at
    // the break. That is the ID reported, even if unitTv or valueEt are also missing.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.mConfirmBtn;
      TextView mConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (mConfirmBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.valueEt;
      EditText valueEt = ViewBindings.findChildViewById(rootView, id);
      if (valueEt == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all five lookups pass. A different root type fails
      // here with a ClassCastException.
      return new PopValueInputBinding((LinearLayout) rootView, closeIv, mConfirmBtn, titleTv,
          unitTv, valueEt);
    }
    // The numeric ID is converted to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
