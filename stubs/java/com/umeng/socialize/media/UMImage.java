// Stand-in for UMeng share (com.umeng.socialize): not served by Maven Central; only the members this app calls. No platform app is reachable.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    /** The Bitmap, drawable resource id (Integer) or URL the image was made from. */
    public final Object source;

    public UMImage(Context context, Bitmap bitmap) { source = bitmap; }
    public UMImage(Context context, int resId) { source = resId; }
    public UMImage(Context context, String url) { source = url; }
}
