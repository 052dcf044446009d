// Stand-in for ARouter (com.alibaba.android.arouter): routes registered at run time; only the members this app calls.
package com.alibaba.android.arouter.facade;

import android.os.Bundle;
import android.os.Parcelable;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Unlike ARouter's Postcard, this one does not extend RouteMeta, so it has no type or destination.
 */
public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) { this.path = path; }

    public String getPath() { return path; }

    public Bundle getExtras() { return extras; }

    public Postcard withString(String key, String value) { extras.putString(key, value); return this; }

    public Postcard withInt(String key, int value) { extras.putInt(key, value); return this; }

    public Postcard withParcelable(String key, Parcelable value) { extras.putParcelable(key, value); return this; }

    /** Starts the activity (returns null), or returns the fragment or the provider of the path. */
    public Object navigation() { return ARouter.getInstance().navigation(this); }
}
