/*
 * Fetches a URL through Glide into its disk cache and returns the cached File, or null on any
 * failure. Each method blocks on FutureTarget.get, so callers should run it off the main thread.
 * The two methods differ only in the Glide request API they use.
 */
package com.solnerex.baselibrary.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageCacheUtils {
    /**
     * Uses the 4.x downloadOnly builder, which submits at original size.
     */
    public static File getCacheFileTo4x(Context context, String cacheUrl) {
        File cacheFile = null;
        try {
            FutureTarget<File> downloadOnly = Glide.with(context).downloadOnly().load(cacheUrl).submit();
            cacheFile = downloadOnly.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheFile;
    }

    public static File getCacheFileTo3x(Context context, String cacheUrl) {
        File cacheFile = null;
        try {
            // Uses the older form, which calls downloadOnly on the request with explicit original
            // dimensions.
            FutureTarget<File> downloadOnly = Glide.with(context).load(cacheUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            cacheFile = downloadOnly.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheFile;
    }
}
