// Stand-in for XUpdate (com.xuexiang.xupdate): not served by Maven Central; only the members this app calls.
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads XUpdate's JSON answer {"Code":0,"Msg":"","UpdateStatus":0|1|2,"VersionCode":n,"VersionName":"",
 * "ModifyContent":"","DownloadUrl":""}; UpdateStatus 0 means none, 2 a forced update.
 */
public class DefaultUpdateChecker {
    public void processCheckResult(String result, XUpdate.Builder builder) {
        if (result == null || result.isEmpty()) {
            XUpdate.onUpdateError(UpdateError.CHECK_JSON_EMPTY, "Empty update information");
            return;
        }
        JSONObject info;
        try {
            info = new JSONObject(result);
        } catch (JSONException e) {
            XUpdate.onUpdateError(UpdateError.CHECK_PARSE, e.getMessage());
            return;
        }
        if (info.optInt("Code") != 0) XUpdate.onUpdateError(UpdateError.CHECK_PARSE, info.optString("Msg"));
        else if (info.optInt("UpdateStatus") == 0 || info.optLong("VersionCode") <= builder.versionCode()) noNewVersion(null);
        else builder.showPrompt(info);
    }

    public void noNewVersion(Throwable throwable) {
        XUpdate.onUpdateError(UpdateError.CHECK_NO_NEW_VERSION, throwable != null ? throwable.getMessage() : "已经是最新版本了");
    }
}
