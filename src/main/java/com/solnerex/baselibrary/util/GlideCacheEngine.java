/*
 * Keeps one lazily created shared instance. createCacheEngine checks it, locks on the class and
 * checks again before constructing, and the private constructor stops other code from creating
 * more.
 */
package com.solnerex.baselibrary.util;

public class GlideCacheEngine {
    private static GlideCacheEngine instance;
    //指定Glide版本
    private static final int GLIDE_VERSION = 4;

    private GlideCacheEngine() {

    }

    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            synchronized (GlideCacheEngine.class) {
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

}
