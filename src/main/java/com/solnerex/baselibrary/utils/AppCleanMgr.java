package com.solnerex.baselibrary.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/** Size and clearing of the app's caches (internal and external cache dirs). */
public class AppCleanMgr {
    public static String getAppClearSize(Context context) {
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void cleanApplicationData(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long size(File f) {
        if (f == null) return 0;
        File[] children = f.listFiles();
        if (children == null) return f.length();
        long total = 0;
        for (File c : children) total += size(c);
        return total;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            clear(c);
            c.delete();
        }
    }
}
