// Stand-in for MMKV (com.tencent.mmkv): its native library cannot load on the JVM; stores in SharedPreferences "mmkv".
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) { this.prefs = prefs; }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        defaultInstance = null;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) { return prefs.edit().putBoolean(key, value).commit(); }

    public boolean encode(String key, float value) { return prefs.edit().putFloat(key, value).commit(); }

    public boolean encode(String key, String value) { return prefs.edit().putString(key, value).commit(); }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }

    public boolean decodeBool(String key, boolean defaultValue) { return prefs.getBoolean(key, defaultValue); }

    public float decodeFloat(String key, float defaultValue) { return prefs.getFloat(key, defaultValue); }

    public String decodeString(String key) { return decodeString(key, null); }

    public String decodeString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String data = decodeString(key);
        if (data == null) return null;
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return ((Parcelable.Creator<T>) tClass.getField("CREATOR").get(null)).createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no public static CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) { prefs.edit().remove(key).commit(); }
}
