/*
 * Stand-in for the mediation ad SDK, which is not served here: a banner, a blue placeholder with
 * the word AD and, when allowed, a grey close control. It reports show the first time it stands
 * visible in the window, click when clicked and close from its close control.
 */
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.PlaceholderAd;

public class TTBannerViewAd extends PlaceholderAd {
    private boolean allowShowCloseBtn;
    private boolean destroyed;
    private TTAdBannerListener listener;
    private View bannerView;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /** A placeholder has nothing new to show on a refresh. */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
        allowShowCloseBtn = allow;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callback) {
        answerLoad(error -> {
            if (destroyed) {
                return;
            }
            if (error != null) {
                callback.onAdFailedToLoad(error);
                return;
            }
            FrameLayout view = new FrameLayout(activity) {
                private boolean shown;

                // Checked a moment later, once the caller has set where and whether it shows.
                private void checkShown() {
                    post(() -> {
                        if (isShown() && !shown && listener != null) {
                            shown = true;
                            listener.onAdShow();
                        }
                    });
                }

                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    checkShown();
                }

                @Override
                protected void onVisibilityChanged(View changedView, int visibility) {
                    super.onVisibilityChanged(changedView, visibility);
                    checkShown();
                }
            };
            float density = activity.getResources().getDisplayMetrics().density;
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    (int) (adSlot.getImageWidth() * density), (int) (adSlot.getImageHeight() * density)));
            view.addView(placeholder("AD", 0xFF1565C0, v -> {
                if (listener != null) listener.onAdClicked();
            }));
            if (allowShowCloseBtn) {
                addCloseControl(view, v -> {
                    if (listener != null) listener.onAdClosed();
                });
            }
            bannerView = view;
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        bannerView = null;
    }
}
