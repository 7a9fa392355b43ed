/*
 * Stand-in for the mediation ad SDK, which is not served here: its config arrives on the main
 * thread a moment after the start call, and then the registered callbacks are called.
 */
package com.bytedance.msdk.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class TTMediationAdSdk {
    public static final long CONFIG_DELAY_MS = 500;
    private static final Set<TTSettingConfigCallback> configCallbacks = new LinkedHashSet<>();
    private static boolean configLoaded;

    /** Starts the SDK for an app id: its config is asked for again. */
    public static void initialize(Context context, String appId) {
        configLoaded = false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.d("TTMediationAdSdk", "config of " + appId + " loaded");
            configLoaded = true;
            for (TTSettingConfigCallback callback : new ArrayList<>(configCallbacks)) {
                callback.configLoad();
            }
            configCallbacks.clear();
        }, CONFIG_DELAY_MS);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }

    /** Asks for the permission that the network check of a load needs, when it is not granted. */
    public static void requestPermissionIfNecessary(Context context) {
        String permission = Manifest.permission.ACCESS_NETWORK_STATE;
        if (context instanceof Activity && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{permission}, 0);
        }
    }
}
