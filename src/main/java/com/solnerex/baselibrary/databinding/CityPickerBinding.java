/*
 * Binds the city_picker layout to typed fields: a LinearLayout root with an exit and an ok text
 * view and three WheelRecyclerView wheels for province, city and county. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each view by id, then either builds
 * the binding or throws an exception that names the first id it could not find. An instance only
 * holds references to views that already exist, and every field is final.
 */
package com.solnerex.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.R;
import com.solnerex.baselibrary.widget.WheelRecyclerView;

public final class CityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelRecyclerView wheelCity;

  @NonNull
  public final WheelRecyclerView wheelCounty;

  @NonNull
  public final WheelRecyclerView wheelProvince;

  private CityPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExit,
      @NonNull TextView tvOk, @NonNull WheelRecyclerView wheelCity,
      @NonNull WheelRecyclerView wheelCounty, @NonNull WheelRecyclerView wheelProvince) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvOk = tvOk;
    this.wheelCity = wheelCity;
    this.wheelCounty = wheelCounty;
    this.wheelProvince = wheelProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always happens in the explicit addView below, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the listed order. If both tvOk and wheel_city are absent, id still holds
    // R.id.tvOk when the break runs, so the message names tvOk.
    missingId: {
      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wheel_city;
      WheelRecyclerView wheelCity = ViewBindings.findChildViewById(rootView, id);
      if (wheelCity == null) {
        break missingId;
      }

      id = R.id.wheel_county;
      WheelRecyclerView wheelCounty = ViewBindings.findChildViewById(rootView, id);
      if (wheelCounty == null) {
        break missingId;
      }

      id = R.id.wheel_province;
      WheelRecyclerView wheelProvince = ViewBindings.findChildViewById(rootView, id);
      if (wheelProvince == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CityPickerBinding((LinearLayout) rootView, tvExit, tvOk, wheelCity, wheelCounty,
          wheelProvince);
    }
    // Turns the numeric id into its package:type/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
