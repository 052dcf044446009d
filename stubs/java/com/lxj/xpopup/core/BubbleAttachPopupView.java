// Stand-in for XPopup (com.lxj.xpopup): not served by Maven Central; only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BubbleAttachPopupView extends BasePopupView {
    /**
     * Centred in the screen here; XPopup places a bubble beside its anchor view.
     */
    public BubbleAttachPopupView(Context context) { super(context, Gravity.CENTER, false, false); }
}
