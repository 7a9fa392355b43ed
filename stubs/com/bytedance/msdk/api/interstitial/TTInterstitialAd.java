/*
 * Stand-in for the mediation ad SDK, which is not served here: an interstitial, ready once loaded
 * until it is shown. Shown, it covers the activity with an orange placeholder with the word AD and
 * a grey close control, and reports show, click when clicked and closed when closed.
 */
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.PlaceholderAd;

public class TTInterstitialAd extends PlaceholderAd {
    private boolean ready;
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /** The placeholder covers the whole activity, whatever size the slot expects. */
    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        answerLoad(error -> {
            ready = error == null;
            if (ready) {
                callback.onInterstitialLoad();
            } else {
                callback.onInterstitialLoadFail(error);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ready = false;
        FrameLayout view = new FrameLayout(activity);
        view.addView(placeholder("AD", 0xFFE65100, v -> {
            if (listener != null) listener.onInterstitialAdClick();
        }));
        addCloseControl(view, v -> {
            ((ViewGroup) view.getParent()).removeView(view);
            if (listener != null) listener.onInterstitialClosed();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onInterstitialShow();
    }
}
