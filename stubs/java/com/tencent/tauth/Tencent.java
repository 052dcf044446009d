// Stand-in for the QQ open SDK (com.tencent.tauth): not served by Maven Central; only the members this app calls. QQ is never reachable.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/** Login reports that QQ is absent; onActivityResultData delivers resultForTest when a test set it. */
public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    /** Set only by tests: the login response QQ would have returned (e.g. with "access_token"). */
    public static JSONObject resultForTest;

    public static Tencent createInstance(String appId, Context context) { return new Tencent(); }

    public void loginServerSide(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not installed", null));
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) return false;
        if (resultForTest != null) listener.onComplete(resultForTest);
        else listener.onError(new UiError(-1, "No result from QQ", null));
        return true;
    }
}
