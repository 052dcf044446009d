// Stand-in for XPopup (com.lxj.xpopup): not served by Maven Central; only the members this app calls.
package com.lxj.xpopup.core;

import androidx.lifecycle.Lifecycle;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean isDestroyOnDismiss, isClickThrough, autoOpenSoftInput;
    public boolean hasShadowBg = true, isRequestFocus = true, dismissOnTouchOutside = true, dismissOnBackPressed = true;
    public PopupAnimation popupAnimation;
    public SimpleCallback callback;
    public Lifecycle hostLifecycle;
    public int popupWidth, popupHeight;
}
