/*
 * Holds typed references to the 28 views of the activity_info layout under its RelativeLayout
 * root, so callers reach each view through a final field instead of looking it up again. Both
 * inflate overloads load the layout and hand its root to bind. bind looks up every required child
 * id in a fixed order and builds the instance through the private constructor. bind can also be
 * called directly on a view already inflated from the same layout. A missing child makes bind
 * throw, so a returned binding never has a null field, and no field changes after construction.
 */
package com.solnerex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnerex.baselibrary.widget.RulerView;
import com.solnerex.login.R;

public final class ActivityInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which fulfils the ViewBinding contract; it is
   * the same view object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View addressBg;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final View bgHeadView;

  @NonNull
  public final ImageView cameraIv;

  @NonNull
  public final ImageView genderManIv;

  @NonNull
  public final LinearLayout genderManLl;

  @NonNull
  public final RelativeLayout genderRl;

  @NonNull
  public final ImageView genderWoManIv;

  @NonNull
  public final LinearLayout genderWoManLl;

  @NonNull
  public final View halfLine;

  @NonNull
  public final ConstraintLayout headRl;

  @NonNull
  public final LinearLayout heightLl;

  @NonNull
  public final RulerView heightRule;

  @NonNull
  public final ImageView lastBtn;

  @NonNull
  public final View nameBg;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final TextView nicknameTitle;

  @NonNull
  public final ImageView purposeManIv;

  @NonNull
  public final LinearLayout purposeManLl;

  @NonNull
  public final ImageView purposeWoManIv;

  @NonNull
  public final LinearLayout purposeWoManLl;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageFilterView userHeadIv;

  @NonNull
  public final RulerView weightRule;

  /**
   * Private so that instances come only from bind, which has already null-checked every child
   * view; the constructor itself stores its arguments without any checks.
   */
  private ActivityInfoBinding(@NonNull RelativeLayout rootView, @NonNull View addressBg,
      @NonNull TextView addressTitle, @NonNull TextView addressTv, @NonNull View bgHeadView,
      @NonNull ImageView cameraIv, @NonNull ImageView genderManIv,
      @NonNull LinearLayout genderManLl, @NonNull RelativeLayout genderRl,
      @NonNull ImageView genderWoManIv, @NonNull LinearLayout genderWoManLl,
      @NonNull View halfLine, @NonNull ConstraintLayout headRl,
      @NonNull LinearLayout heightLl, @NonNull RulerView heightRule, @NonNull ImageView lastBtn,
      @NonNull View nameBg, @NonNull EditText nameEt, @NonNull AppCompatButton nextBtn,
      @NonNull TextView nicknameTitle, @NonNull ImageView purposeManIv,
      @NonNull LinearLayout purposeManLl, @NonNull ImageView purposeWoManIv,
      @NonNull LinearLayout purposeWoManLl, @NonNull TextView skipTv, @NonNull TextView tipTv,
      @NonNull TextView title, @NonNull ImageFilterView userHeadIv,
      @NonNull RulerView weightRule) {
    this.rootView = rootView;
    this.addressBg = addressBg;
    this.addressTitle = addressTitle;
    this.addressTv = addressTv;
    this.bgHeadView = bgHeadView;
    this.cameraIv = cameraIv;
    this.genderManIv = genderManIv;
    this.genderManLl = genderManLl;
    this.genderRl = genderRl;
    this.genderWoManIv = genderWoManIv;
    this.genderWoManLl = genderWoManLl;
    this.halfLine = halfLine;
    this.headRl = headRl;
    this.heightLl = heightLl;
    this.heightRule = heightRule;
    this.lastBtn = lastBtn;
    this.nameBg = nameBg;
    this.nameEt = nameEt;
    this.nextBtn = nextBtn;
    this.nicknameTitle = nicknameTitle;
    this.purposeManIv = purposeManIv;
    this.purposeManLl = purposeManLl;
    this.purposeWoManIv = purposeWoManIv;
    this.purposeWoManLl = purposeWoManLl;
    this.skipTv = skipTv;
    this.tipTv = tipTv;
    this.title = title;
    this.userHeadIv = userHeadIv;
    this.weightRule = weightRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // that match the parent's type without adding the view. With attachToRoot true the inflater
    // would return the parent instead of the layout's root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id
    // whose lookup failed, for the error message below.
    int id;
    // Each step assigns id before searching, and the first null lookup jumps past the constructor
    // call. Lookups run in field order, so if both addressBg and nameEt are absent, the error
    // names addressBg, not nameEt.
    missingId: {
      id = R.id.addressBg;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The assignment to a typed local needs the layout's view to be of that class, or it throws
      // ClassCastException.
      View addressBg = ViewBindings.findChildViewById(rootView, id);
      if (addressBg == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.bgHeadView;
      View bgHeadView = ViewBindings.findChildViewById(rootView, id);
      if (bgHeadView == null) {
        break missingId;
      }

      id = R.id.cameraIv;
      ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.genderManIv;
      ImageView genderManIv = ViewBindings.findChildViewById(rootView, id);
      if (genderManIv == null) {
        break missingId;
      }

      id = R.id.genderManLl;
      LinearLayout genderManLl = ViewBindings.findChildViewById(rootView, id);
      if (genderManLl == null) {
        break missingId;
      }

      id = R.id.genderRl;
      RelativeLayout genderRl = ViewBindings.findChildViewById(rootView, id);
      if (genderRl == null) {
        break missingId;
      }

      id = R.id.genderWoManIv;
      ImageView genderWoManIv = ViewBindings.findChildViewById(rootView, id);
      if (genderWoManIv == null) {
        break missingId;
      }

      id = R.id.genderWoManLl;
      LinearLayout genderWoManLl = ViewBindings.findChildViewById(rootView, id);
      if (genderWoManLl == null) {
        break missingId;
      }

      id = R.id.halfLine;
      View halfLine = ViewBindings.findChildViewById(rootView, id);
      if (halfLine == null) {
        break missingId;
      }

      id = R.id.headRl;
      ConstraintLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.heightLl;
      LinearLayout heightLl = ViewBindings.findChildViewById(rootView, id);
      if (heightLl == null) {
        break missingId;
      }

      id = R.id.heightRule;
      // The lookup needs a view with this id that is a RulerView from the base library; a plain
      // View with the same id would fail on assignment.
      RulerView heightRule = ViewBindings.findChildViewById(rootView, id);
      if (heightRule == null) {
        break missingId;
      }

      id = R.id.lastBtn;
      ImageView lastBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastBtn == null) {
        break missingId;
      }

      id = R.id.nameBg;
      View nameBg = ViewBindings.findChildViewById(rootView, id);
      if (nameBg == null) {
        break missingId;
      }

      id = R.id.nameEt;
      // Typed as EditText, so the layout must declare an EditText or a subclass under this id.
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nicknameTitle;
      TextView nicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTitle == null) {
        break missingId;
      }

      id = R.id.purposeManIv;
      ImageView purposeManIv = ViewBindings.findChildViewById(rootView, id);
      if (purposeManIv == null) {
        break missingId;
      }

      id = R.id.purposeManLl;
      LinearLayout purposeManLl = ViewBindings.findChildViewById(rootView, id);
      if (purposeManLl == null) {
        break missingId;
      }

      id = R.id.purposeWoManIv;
      ImageView purposeWoManIv = ViewBindings.findChildViewById(rootView, id);
      if (purposeWoManIv == null) {
        break missingId;
      }

      id = R.id.purposeWoManLl;
      LinearLayout purposeWoManLl = ViewBindings.findChildViewById(rootView, id);
      if (purposeWoManLl == null) {
        break missingId;
      }

      id = R.id.skipTv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      // ImageFilterView comes from ConstraintLayout's utils package, so the layout must use that
      // class for this id.
      ImageFilterView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.weightRule;
      RulerView weightRule = ViewBindings.findChildViewById(rootView, id);
      if (weightRule == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast requires the inflated layout's root
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityInfoBinding((RelativeLayout) rootView, addressBg, addressTitle, addressTv,
          bgHeadView, cameraIv, genderManIv, genderManLl, genderRl, genderWoManIv, genderWoManLl,
          halfLine, headRl, heightLl, heightRule, lastBtn, nameBg, nameEt, nextBtn, nicknameTitle,
          purposeManIv, purposeManLl, purposeWoManIv, purposeWoManLl, skipTv, tipTv, title,
          userHeadIv, weightRule);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // addressBg is reported with a name ending in id/addressBg rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object;
    // the layout file and this class must keep the same ids to avoid this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
