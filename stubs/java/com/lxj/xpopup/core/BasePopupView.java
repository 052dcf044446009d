// Stand-in for XPopup (com.lxj.xpopup): not served by Maven Central; only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import com.lxj.xpopup.enums.PopupAnimation;
import java.util.List;

/** A full-screen layer over the host activity's content; the popup content sits in it by gravity, a centre or
 *  bottom pop's on a light background when its layout gives none. */
public class BasePopupView extends FrameLayout implements LifecycleObserver {
    public PopupInfo popupInfo = new PopupInfo();
    private final int gravity;
    private final boolean fullWidth, fullHeight;
    private View content;
    private boolean shown;
    private Runnable afterDismiss;
    private Lifecycle lifecycle;

    protected BasePopupView(Context context, int gravity, boolean fullWidth, boolean fullHeight) {
        super(context);
        this.gravity = gravity;
        this.fullWidth = fullWidth;
        this.fullHeight = fullHeight;
    }

    protected int getImplLayoutId() { return 0; }

    protected View createContent() { return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false); }

    protected void onCreate() {}

    protected void onShow() {}

    protected void doAfterShow() {}

    protected void beforeDismiss() {}

    protected void doAfterDismiss() {}

    protected int getPopupWidth() { return popupInfo.popupWidth; }

    protected List<String> getInternalFragmentNames() { return null; }

    public boolean isShow() { return shown; }

    public BasePopupView show() {
        Activity activity = activity();
        if (shown || activity == null) return this;
        if (content == null) {
            content = createContent();
            LayoutParams lp = content.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) content.getLayoutParams() : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = gravity;
            if (fullWidth) lp.width = LayoutParams.MATCH_PARENT;
            if (fullHeight) lp.height = LayoutParams.MATCH_PARENT;
            if (getPopupWidth() > 0) lp.width = getPopupWidth();
            if (popupInfo.popupHeight > 0) lp.height = popupInfo.popupHeight;
            addView(content, lp);
            if (content.getBackground() == null && (this instanceof CenterPopupView || this instanceof BottomPopupView)) {
                GradientDrawable light = new GradientDrawable();
                light.setColor(0xFFFFFFFF);
                light.setCornerRadius(15 * getResources().getDisplayMetrics().density);
                content.setBackground(light);
            }
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shown = true;
        lifecycle = popupInfo.hostLifecycle != null ? popupInfo.hostLifecycle
                : activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
        if (lifecycle != null) lifecycle.addObserver(this);
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        // With no popupAnimation set, the content appears at once here; XPopup then animates with
        // its popup kind's default.
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromTop) {
            content.setTranslationY(-getResources().getDisplayMetrics().heightPixels);
            content.animate().translationY(0).setDuration(300);
        } else if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            content.setScaleX(0.8f);
            content.setScaleY(0.8f);
            content.setAlpha(0);
            content.animate().scaleX(1).scaleY(1).alpha(1).setDuration(300);
        }
        onShow();
        // doAfterShow runs at once here; XPopup runs it only after the show animation's duration.
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!shown) return;
        shown = false;
        // Removal follows at once with no exit animation; XPopup animates out first and only then
        // runs doAfterDismiss and the dismiss callback.
        beforeDismiss();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
        doAfterDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
        Runnable r = afterDismiss;
        afterDismiss = null;
        if (r != null) r.run();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Runs {@code r} once this popup has been dismissed (now, or later if it is not showing yet). */
    public void dismissWith(Runnable r) {
        afterDismiss = r;
        dismiss();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
        destroy();
    }

    private void destroy() {
        if (lifecycle != null) lifecycle.removeObserver(this);
        lifecycle = null;
        List<String> names = getInternalFragmentNames();
        if (names == null || !(activity() instanceof FragmentActivity)) return;
        FragmentManager fm = ((FragmentActivity) activity()).getSupportFragmentManager();
        if (fm.isDestroyed()) return;
        FragmentTransaction t = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) if (names.contains(f.getClass().getSimpleName())) t.remove(f);
        t.commitNowAllowingStateLoss();
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Rect r = new Rect();
        content.getHitRect(r);
        if (r.contains((int) e.getX(), (int) e.getY())) return true;
        if (e.getAction() == MotionEvent.ACTION_DOWN && popupInfo.dismissOnTouchOutside) post(this::dismiss);
        return !popupInfo.isClickThrough;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getKeyCode() != KeyEvent.KEYCODE_BACK || !shown) return super.dispatchKeyEvent(e);
        if (e.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss();
        return true;
    }
}
