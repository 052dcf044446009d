// Stand-in for UMeng common (com.umeng.commonsdk): the share SDK around it is not on Maven Central; only the members lib_um calls. Nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean preInitialized, initialized;

    public static void preInit(Context context, String appkey, String channel) { preInitialized = true; }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) { initialized = true; }
}
