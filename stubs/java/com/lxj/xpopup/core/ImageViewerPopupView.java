// Stand-in for XPopup (com.lxj.xpopup): not served by Maven Central; only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.util.List;

/** Pages through the images full screen; a tap closes it. The placeholder masks the source view meanwhile. */
public class ImageViewerPopupView extends BasePopupView {
    private final List<?> urls;
    private final int position;
    private final OnSrcViewUpdateListener srcListener;
    private final XPopupImageLoader loader;
    private ImageView srcView;
    /**
     * showPlaceholder starts false, so there is no mask until isShowPlaceholder(true); XPopup
     * shows the placeholder unless it is turned off.
     */
    private boolean infinite, showPlaceholder;
    private final GradientDrawable mask = new GradientDrawable();

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<?> urls,
                                OnSrcViewUpdateListener srcListener, XPopupImageLoader loader) {
        super(context, Gravity.CENTER, true, true);
        this.srcView = srcView;
        this.position = position;
        this.urls = urls;
        this.srcListener = srcListener;
        this.loader = loader;
    }

    public ImageViewerPopupView isInfinite(boolean infinite) { this.infinite = infinite; return this; }

    public ImageViewerPopupView isShowPlaceholder(boolean show) { showPlaceholder = show; return this; }

    public ImageViewerPopupView setPlaceholderColor(int color) { mask.setColor(color); return this; }

    public ImageViewerPopupView setPlaceholderStrokeColor(int color) {
        mask.setStroke((int) getResources().getDisplayMetrics().density, color);
        return this;
    }

    public void updateSrcView(ImageView view) {
        mask(false);
        srcView = view;
        if (isShow()) mask(true);
    }

    private void mask(boolean on) {
        if (srcView == null || !showPlaceholder) return;
        if (!on) { srcView.getOverlay().remove(mask); return; }
        mask.setBounds(0, 0, srcView.getWidth(), srcView.getHeight());
        srcView.getOverlay().add(mask);
    }

    @Override
    protected View createContent() {
        int n = urls.size();
        ViewPager pager = new ViewPager(getContext());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return infinite ? n * 20000 : n; }

            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override public Object instantiateItem(ViewGroup container, int p) {
                ImageView iv = new ImageView(getContext());
                loader.loadImage(p % n, urls.get(p % n), iv);
                iv.setOnClickListener(v -> dismiss());
                container.addView(iv);
                return iv;
            }

            @Override public void destroyItem(ViewGroup container, int p, Object object) { container.removeView((View) object); }
        });
        pager.setCurrentItem((infinite ? n * 10000 : 0) + position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int p) {
                if (srcListener != null) srcListener.onSrcViewUpdate(ImageViewerPopupView.this, p % n);
            }
        });
        return pager;
    }

    @Override
    protected void onShow() { mask(true); }

    @Override
    protected void doAfterDismiss() { mask(false); }
}
