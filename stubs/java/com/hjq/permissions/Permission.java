// Stand-in for XXPermissions (com.hjq.permissions): not served by Maven Central; only the members this app calls.
package com.hjq.permissions;

public final class Permission {
    public static final class Group {
        public static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
