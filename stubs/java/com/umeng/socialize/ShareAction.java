// Stand-in for UMeng share (com.umeng.socialize): not served by Maven Central; only the members this app calls. No platform app is reachable.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** share() records the request and reports that the target app is absent, unless a test sets installedForTest. */
public class ShareAction {
    /** Set only by tests: the target app counts as installed and the share succeeds. */
    public static boolean installedForTest;
    public static SHARE_MEDIA lastShared;
    public static Object lastMedia;

    private SHARE_MEDIA mPlatform;
    private Object mMedia;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {}

    public ShareAction setPlatform(SHARE_MEDIA platform) { mPlatform = platform; return this; }
    public ShareAction withMedia(UMImage image) { mMedia = image; return this; }
    public ShareAction withMedia(UMWeb web) { mMedia = web; return this; }
    public ShareAction setCallback(UMShareListener callback) { mCallback = callback; return this; }

    public void share() {
        lastShared = mPlatform;
        lastMedia = mMedia;
        if (mCallback == null) return;
        mCallback.onStart(mPlatform);
        if (installedForTest) mCallback.onResult(mPlatform);
        else mCallback.onError(mPlatform, new IllegalStateException("The " + mPlatform + " app is not installed"));
    }
}
