/*
 * Stand-in for the mediation ad SDK, which is not served here: what its banner and interstitial
 * share. A load answers on the main thread, with an AdError when the device has no network
 * connection; the ad is a plain placeholder from the stand-in's own network.
 */
package com.bytedance.msdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class PlaceholderAd {
    public static final int NETWORK_ID = 0;
    public static final int ERROR_NO_NETWORK = -1;
    protected final Activity activity;
    private final String adUnitId;

    protected PlaceholderAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public int getAdNetworkPlatformId() {
        return NETWORK_ID;
    }

    /** The stand-in's network places the ad under the unit's own id. */
    public String getAdNetworkRitId() {
        return adUnitId;
    }

    /** A placeholder earns nothing. */
    public String getPreEcpm() {
        return "0";
    }

    /** Answers with null when the ad loaded, else with its error. */
    protected void answerLoad(Consumer<AdError> answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            answer.accept(network != null && network.isConnected()
                    ? null : new AdError(ERROR_NO_NETWORK, "no network connection"));
        });
    }

    /** A part of the ad: a word in white on a solid colour. */
    protected TextView placeholder(String word, int colour, View.OnClickListener onClick) {
        TextView view = new TextView(activity);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(onClick);
        return view;
    }

    /** Adds the grey close control at the top right of the ad. */
    protected void addCloseControl(FrameLayout ad, View.OnClickListener onClose) {
        ad.addView(placeholder("×", 0xFF424242, onClose), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
