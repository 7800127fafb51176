package com.lorleno.sports.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The id this install goes by: the Android id when the system gives one, else a random id made
 * once and kept in preferences.
 */
public class DeviceIDGetTools {

    private static String deviceId;

    public static synchronized String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        SharedPreferences prefs = ResourceUtils.getAppContext().getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", "");
        if (TextUtils.isEmpty(id)) {
            id = ResourceUtils.getAndroidId();
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            prefs.edit().putString("id", id).apply();
        }
        deviceId = id;
        return id;
    }
}
