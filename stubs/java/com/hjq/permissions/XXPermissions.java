// Stand-in for XXPermissions (com.hjq.permissions): not served by Maven Central; only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Checks the permissions already granted; it shows no request dialog, so a denial is never reported as permanent. */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) { this.context = context; }

    public static XXPermissions with(Context context) { return new XXPermissions(context); }

    public XXPermissions permission(String[] permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        // A partial grant reports only onDenied here; XXPermissions also calls onGranted with the
        // granted permissions and false.
        if (denied.isEmpty()) callback.onGranted(new ArrayList<>(permissions), true);
        else callback.onDenied(denied, false);
    }

    /** Opens this app's system settings page, where the user can grant the permissions. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
