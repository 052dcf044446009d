/*
 * Single-method callback receiving one untyped result object, which the receiver must cast.
 */
package com.solnerex.baselibrary.downlaod;

public interface OnCopyPublicFile2PackageListener {
    void onCopyPublicFile2Package(Object object);
}
