/*
 * Lets PictureSelector load pictures through Glide from one shared instance. Plain, folder and
 * grid loads go straight into the ImageView; folder and grid images are decoded at fixed sizes and
 * centre-cropped. The preview load decodes a bitmap itself, reports loading state to the callback,
 * and shows the picture in either the ImageView or the subsampling view depending on its shape.
 */
package com.solnerex.baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** PictureSelector image loading through Glide. */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview: long images go to the subsampling view, others to imageView. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads as a Bitmap so its width and height are known before a view is chosen. The target
        // is bound to imageView, so a later request on imageView replaces this one.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failure only ends the loading state; neither view is changed.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(Bitmap bitmap) {
                // When the request is cleared Glide passes null here, and both views are left as
                // they are.
                if (bitmap == null) return;
                if (callback != null) callback.onHideLoading();
                // Without longImageView every picture goes to imageView. Otherwise MediaUtils
                // decides from the bitmap's width and height, and exactly one of the two views is
                // left visible.
                boolean isLong = longImageView != null && MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (longImageView != null) longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                // The decoded bitmap is handed over as a cached source, so the subsampling view
                // shows it without loading it again.
                if (isLong) longImageView.setImage(ImageSource.cachedBitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                else imageView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // override decodes folder covers at 180x180 px whatever the view's size, and centerCrop
        // fills that square.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells are decoded the same way, at 200x200 px.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
