/*
 * Loads images into ImageViews with Glide through a single shared instance. Each glideLoad
 * overload first checks that its host (context, activity, fragment or view) can still accept a
 * request, logging and returning if not, because Glide.with rejects a destroyed activity. It then
 * starts a request that uses the shared disk-cache options and shows errorRes if the load fails.
 * The overloads differ only in the lifecycle owner passed to Glide.with, the type of the source,
 * and whether a listener is attached.
 */
package com.solnerex.baselibrary.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.solnerex.baselibrary.mvp.view.activity.BaseActivity;

/**
 * Description: Glide封装工具
 */
public class GlideLoadUtils {
    private String TAG = "ImageLoader";
    /**
     * One options object is shared by every request; ALL keeps both the original and the
     * transformed data in the disk cache.
     */
    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * The holder class is initialised on the first call to getInstance, and the JVM's class
     * initialisation makes the single construction thread-safe.
     */
    private static class GlideLoadUtilsHolder {
        private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();
    }

    public static GlideLoadUtils getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    public void glideLoad(Context context, String url, ImageView imageView, int errorRes) {
        if (context != null) {
            // Only a BaseActivity is checked for destruction; any other context goes straight to
            // Glide.with.
            if ((context instanceof BaseActivity) && ((BaseActivity) context).isDestroyed()) {
                Log.i(TAG, "Picture loading failed,activity is Destroyed");
                return;
            }
            Glide.with(context).load(url).apply(options).error(errorRes).into(imageView);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * Same as the URL variant, but it loads a resource id such as a drawable.
     */
    public void glideLoad(Context context, int source, ImageView imageView, int errorRes) {
        if (context != null) {
            if ((context instanceof BaseActivity) && ((BaseActivity) context).isDestroyed()) {
                Log.i(TAG, "Picture loading failed,activity is Destroyed");
                return;
            }
            Glide.with(context).load(source).apply(options).error(errorRes).into(imageView);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * The listener is told whether the load succeeded or failed, so callers can react, for example
     * by hiding a placeholder.
     */
    public void glideLoad(Context context, String url, ImageView imageView, int errorRes, RequestListener<Drawable> requestListener) {
        if (context != null) {
            if ((context instanceof BaseActivity) && ((BaseActivity) context).isDestroyed()) {
                Log.i(TAG, "Picture loading failed,activity is Destroyed");
                return;
            }
            Glide.with(context).load(url)
                    .apply(options)
                    .error(errorRes)
                    .listener(requestListener)
                    .into(imageView);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    public void glideLoad(BaseActivity activity, String url, ImageView imageView, int errorRes) {
        // The activity is not null-checked here, so a null argument fails on this call.
        if (activity.isDestroyed()) {
            Log.i(TAG, "Picture loading failed,activity is Destroyed");
            return;
        }
        Glide.with(activity).load(url).apply(options).error(errorRes).into(imageView);
    }

    public void glideLoad(Fragment fragment, String url, ImageView imageView, int errorRes) {
        // A fragment that is not attached has a null activity, and Glide.with would reject it.
        if (fragment == null || fragment.getActivity() == null) {
            Log.i(TAG, "Picture loading failed,fragment is null");
            return;
        }
        Glide.with(fragment).load(url).apply(options).error(errorRes).into(imageView);
    }

    public void glideLoad(android.app.Fragment fragment, String url, ImageView imageView, int errorRes) {
        if (fragment == null || fragment.getActivity() == null) {
            Log.i(TAG, "Picture loading failed,android.app.Fragment is null");
            return;
        }
        Glide.with(fragment).load(url).apply(options).error(errorRes).into(imageView);
    }

    /**
     * Glide.with(view) ties the request to the lifecycle of the fragment or activity that hosts
     * the view.
     */
    public void glideLoad(View view, String url, ImageView imageView, int errorRes) {
        if (view == null) {
            Log.i(TAG, "Picture loading failed,fragment is null");
            return;
        }
        Glide.with(view).load(url).apply(options).error(errorRes).into(imageView);
    }

}
