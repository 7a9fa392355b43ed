/*
 * Drives the interstitial through loadInsertAd and showInsertAd, then checks the views the shown
 * ad adds over the content and the script calls. The first test loads with auto-show, then clicks
 * the ad and its close control. The second covers a show with nothing loaded, a manual show that
 * works only once, and a failed load that leaves nothing new to show.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class MInterstitialViewTest extends AppTest {
    /**
     * show reports the unit id, ecpm and platform id as a script object, while loadSuccess carries
     * no data.
     */
    private static final String SHOW = "window.listenerMSDK_InsertAd('show',{'adId':'946644100','ecpm':'0','platformId':0})";

    @Test
    public void gameLoadsAnInterstitialThatShowsItself() {
        AppActivity app = startApp();
        idle(TTMediationAdSdk.CONFIG_DELAY_MS);
        ViewGroup content = app.findViewById(android.R.id.content);

        AppActivity.loadInsertAd(true);
        idle(0);
        // Child 2, because the game view and the banner container come first.
        ViewGroup ad = (ViewGroup) content.getChildAt(2);
        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick();
        idle(0);

        // Closing removed the ad, leaving only the two start-up children.
        assertEquals(2, content.getChildCount());
        assertEquals(Arrays.asList("window.listenerMSDK_InsertAd('loadSuccess')", SHOW,
                "window.listenerMSDK_InsertAd('click')", "window.listenerMSDK_InsertAd('close')"), gameCalls());
    }

    @Test
    public void interstitialShowsOnlyALoadedAdAndOnlyWhenAsked() {
        AppActivity app = startApp();
        idle(TTMediationAdSdk.CONFIG_DELAY_MS);
        ViewGroup content = app.findViewById(android.R.id.content);

        // show with nothing loaded
        AppActivity.showInsertAd();
        // With nothing loaded, only the app's log line is written and no script call is made.
        assertTrue(logs().contains("显示插屏失败"));

        // a load without auto-show shows only when asked, and only once
        AppActivity.loadInsertAd(false);
        idle(0);
        // A load with show=false sends only loadSuccess.
        assertEquals(Collections.singletonList("window.listenerMSDK_InsertAd('loadSuccess')"), gameCalls());
        AppActivity.showInsertAd();
        idle(0);
        assertEquals(SHOW, gameCalls().get(1));
        assertEquals(3, content.getChildCount());
        AppActivity.showInsertAd();
        // The shown ad is no longer ready, so a second show adds nothing.
        assertEquals(3, content.getChildCount());

        // a load with no network, and a show after it
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppActivity.loadInsertAd(true);
        idle(0);
        AppActivity.showInsertAd();
        idle(0);
        assertEquals(Arrays.asList("window.listenerMSDK_InsertAd('loadSuccess')", SHOW,
                "window.listenerMSDK_InsertAd('loadFail',{'code':'-1','message':'no network connection'})"), gameCalls());
        // The failed load leaves the ad not ready, so the show after it adds no view and sends no
        // call.
        assertEquals(3, content.getChildCount());
    }
}
