/*
 * Drives the banner through the static script entry points, then checks the container's views and
 * the resulting script calls. The first test waits out the SDK's config delay, then loads, hides,
 * shows and closes a banner. The second covers calls made before any banner, a load made before
 * the config, the ad's own click and close, a show during a pending load, and a failed load. Loads
 * answer on the main looper, so each step idles it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.junit.Test;

import java.util.Arrays;

public class MBannerViewTest extends AppTest {
    @Test
    public void gameLoadsShowsHidesAndClosesABanner() {
        AppActivity app = startApp();
        // Waits for the stub SDK's config so the load below is not held back.
        idle(TTMediationAdSdk.CONFIG_DELAY_MS);
        RelativeLayout container = bannerContainer(app);

        AppActivity.loadBanner(10, 20, 300, true);
        idle(0);

        View banner = container.getChildAt(0);
        // 10 and 20 are dp, so at density 2 the expected position would be 20 and 40 px.
        assertEquals(UIUtils.dip2px(app, 10), banner.getX(), 0);
        assertEquals(UIUtils.dip2px(app, 20), banner.getY(), 0);
        // The banner is expected to be 45 dp high, cast to whole px.
        assertEquals((int) UIUtils.dip2px(app, 45), banner.getLayoutParams().height);
        assertEquals(View.VISIBLE, container.getVisibility());
        // loadSuccess carries the unit id, ecpm and platform id as a script object; show follows
        // once the banner stands visible in the window.
        assertEquals(Arrays.asList(
                "window.listenerMSDK_Banner('loadSuccess',{'adId':'946644099','ecpm':'0','platformId':0})",
                "window.listenerMSDK_Banner('show')"), gameCalls());

        // Hide and show act on the container at once, with no idling, because the test runs on the
        // main thread.
        AppActivity.hideBanner();
        assertEquals(View.GONE, container.getVisibility());
        AppActivity.showBanner(30, 40);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The existing banner moves, so its y follows the new 40 dp.
        assertEquals(UIUtils.dip2px(app, 40), banner.getY(), 0);
        AppActivity.closeBanner();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerErrorsWaitsAndAdEvents() {
        AppActivity app = startApp();
        RelativeLayout container = bannerContainer(app);

        // show or hide before any banner
        AppActivity.showBanner(1, 1);
        AppActivity.hideBanner();
        assertTrue(logs().containsAll(Arrays.asList("显示 banner 不存在", "隐藏 banner 不存在")));
        // With nothing to hide, the container keeps its starting visibility.
        assertEquals(View.VISIBLE, container.getVisibility());

        // a load before the config has arrived waits for it, and auto-show off keeps it hidden
        AppActivity.loadBanner(0, 0, 600, false);
        idle(0);
        // The config has not arrived, so the load is held and nothing is added yet.
        assertEquals(0, container.getChildCount());
        idle(TTMediationAdSdk.CONFIG_DELAY_MS);
        assertEquals(1, container.getChildCount());
        // show=false leaves the container GONE even though the banner is in it.
        assertEquals(View.GONE, container.getVisibility());

        // the ad's own click and close
        AppActivity.showBanner(-999, -999);
        // Far-off coordinates; only the show and the events after it matter here.
        idle(0);
        ViewGroup banner = (ViewGroup) container.getChildAt(0);
        // Child 0 of the placeholder is its AD part; child 1 is its close control.
        banner.getChildAt(0).performClick();
        banner.getChildAt(1).performClick();
        idle(0);
        assertEquals(0, container.getChildCount());
        // The list starts at index 1 to skip this load's loadSuccess at index 0.
        assertEquals(Arrays.asList("window.listenerMSDK_Banner('show')", "window.listenerMSDK_Banner('click')",
                "window.listenerMSDK_Banner('close')"), gameCalls().subList(1, 4));

        // a show with a position while the load is pending places the banner when it arrives
        AppActivity.loadBanner(0, 0, 600, true);
        // This show comes before the load answers, yet the banner lands at its y.
        AppActivity.showBanner(30, 40);
        idle(0);
        assertEquals(UIUtils.dip2px(app, 40), container.getChildAt(0).getY(), 0);

        // a load with no network
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With the active network cleared, the stub's load fails.
        AppActivity.loadBanner(0, 0, 600, true);
        idle(0);
        assertEquals(0, container.getChildCount());
        // Index 6 follows this test's earlier calls: indexes 0 to 3 come from the first load, and
        // 4 and 5 are loadSuccess and show from the pending load.
        assertEquals("window.listenerMSDK_Banner('loadFail',{'code':'-1','message':'no network connection'})",
                gameCalls().get(6));
    }
}
