// Stand-in for XPopup (com.lxj.xpopup): not served by Maven Central; only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;
import androidx.lifecycle.Lifecycle;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.util.Collections;
import java.util.List;

public class XPopup {
    /** Options for the next popup. popupType, isViewMode, isLightStatusBar, hasBlurBg and hasStatusBarShadow have no
     *  effect here: a popup's kind comes from its class and it is always a view over the activity's content. */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) { this.context = context; }

        public Builder isDestroyOnDismiss(boolean b) { info.isDestroyOnDismiss = b; return this; }

        public Builder hasShadowBg(boolean b) { info.hasShadowBg = b; return this; }

        public Builder popupAnimation(PopupAnimation a) { info.popupAnimation = a; return this; }

        public Builder isRequestFocus(boolean b) { info.isRequestFocus = b; return this; }

        public Builder isClickThrough(boolean b) { info.isClickThrough = b; return this; }

        public Builder dismissOnTouchOutside(boolean b) { info.dismissOnTouchOutside = b; return this; }

        public Builder dismissOnBackPressed(boolean b) { info.dismissOnBackPressed = b; return this; }

        public Builder autoOpenSoftInput(boolean b) { info.autoOpenSoftInput = b; return this; }

        public Builder setPopupCallback(SimpleCallback callback) { info.callback = callback; return this; }

        public Builder customHostLifecycle(Lifecycle lifecycle) { info.hostLifecycle = lifecycle; return this; }

        public Builder popupWidth(int width) { info.popupWidth = width; return this; }

        public Builder popupHeight(int height) { info.popupHeight = height; return this; }

        public Builder popupType(PopupType type) { return this; }

        public Builder isViewMode(boolean b) { return this; }

        public Builder isLightStatusBar(boolean b) { return this; }

        public Builder hasBlurBg(boolean b) { return this; }

        public Builder hasStatusBarShadow(boolean b) { return this; }

        public BasePopupView asCustom(BasePopupView popup) { return with(popup); }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false, 0);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel, 0);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel,
                                          int bindLayoutId) {
            return with(new ConfirmPopupView(context, bindLayoutId, title, content, cancelText, confirmText, confirmListener,
                    cancelListener, isHideCancel, null, null, null));
        }

        public ConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent, CharSequence hint,
                                               OnInputConfirmListener listener) {
            return with(new ConfirmPopupView(context, 0, title, content, null, null, null, null, false, listener, inputContent, hint));
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return with(new BottomListPopupView(context, title, data, listener));
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
            return with(new ImageViewerPopupView(context, srcView, 0, Collections.singletonList(url), null, loader));
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader loader) {
            return with(new ImageViewerPopupView(context, srcView, currentPosition, urls, srcViewUpdateListener, loader));
        }

        private <T extends BasePopupView> T with(T popup) {
            popup.popupInfo = info;
            return popup;
        }
    }
}
