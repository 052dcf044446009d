// Stand-in for XUpdate (com.xuexiang.xupdate): not served by Maven Central; only the members this app calls.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    public static final int CHECK_NET_REQUEST = 2000, CHECK_NO_WIFI = 2001, CHECK_NO_NEW_VERSION = 2004,
            CHECK_JSON_EMPTY = 2005, CHECK_PARSE = 2006, DOWNLOAD_FAILED = 4000;
    private final int mCode;

    public UpdateError(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() { return mCode; }
}
