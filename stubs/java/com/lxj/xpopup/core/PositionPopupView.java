// Stand-in for XPopup (com.lxj.xpopup): not served by Maven Central; only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) { super(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL, false, false); }
}
