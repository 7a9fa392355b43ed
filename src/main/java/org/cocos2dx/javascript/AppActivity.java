/*
 * Connects the game script to WeChat login and to the mediation ad SDK's banner and interstitial.
 * onCreate fills the static fields: it stores the activity, registers the WeChat API, starts the
 * ad SDK and builds one holder for each ad kind. Every static entry point reads those fields, so
 * none may be called before onCreate. Calls from the script move onto the UI thread. Answers go
 * back through callGame, which builds a window.<function>(...) string and evaluates it on the GL
 * thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MBannerView;
import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The game script calls its static methods through the engine's reflection
 * bridge; each runs on the UI thread. The listeners hand ad and login events back to the script.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Null until onCreate runs, so a script call made earlier throws a NullPointerException.
     */
    public static AppActivity activity;
    /**
     * Registered under AppConfig.wxAppId in onCreate; loginWeiXin sends its request through this
     * instance.
     */
    public static IWXAPI wxApi;
    /**
     * 0 while a WeChat login is asked for, -1 otherwise.
     */
    public static int ReqState = -1;
    /**
     * Built once in onCreate, and createView runs straight away; the tests find its container as
     * the second child of the content view right after start.
     */
    private static MBannerView bannerView;
    private static MInterstitialView interstitialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);
        // Starts the SDK's config fetch; the tests show that a banner load made before the config
        // arrives waits for it.
        TTMediationAdSdk.initialize(this, AppConfig.AppId);
        bannerView = new MBannerView();
        bannerView.createView();
        interstitialView = new MInterstitialView();
    }

    /*
        在游戏界面上加一层
     */
    public void addSplashView(View view) {
        // Layers the view over the game view instead of replacing it, using the view's own layout
        // params, so the caller sets them first.
        addContentView(view, view.getLayoutParams());
    }

    //------------------------------------------------游戏调用
    public static void loadBanner(float x, float y, float width, boolean show) {
        // The values pass on unconverted and are taken as dp: in the tests, 10 and 20 place the
        // banner at dip2px of those values. show=true makes it visible once it has loaded.
        activity.runOnUiThread(() -> bannerView.loadView(x, y, width, show));
    }

    public static void showBanner(float x, float y) {
        // With no banner yet, the tests expect only a log line; during a pending load, the banner
        // is placed here when it arrives.
        activity.runOnUiThread(() -> bannerView.showView(x, y));
    }

    public static void hideBanner() {
        activity.runOnUiThread(() -> bannerView.hideView());
    }

    public static void closeBanner() {
        activity.runOnUiThread(() -> bannerView.closeView());
    }

    public static void showAutoBanner() {
        activity.runOnUiThread(() -> bannerView.showAuto());
    }

    public static void hideAutoBanner() {
        activity.runOnUiThread(() -> bannerView.hideAuto());
    }

    public static void loadInsertAd(boolean show) {
        // show=true shows the ad as soon as it loads; with false, the script must call
        // showInsertAd, which shows a loaded ad only once.
        activity.runOnUiThread(() -> interstitialView.loadView(show));
    }

    public static void showInsertAd() {
        activity.runOnUiThread(() -> interstitialView.showView());
    }

    public static void loginWeiXin() {
        activity.runOnUiThread(() -> {
            // Set inside the runnable, before sending, so the answer handling can tell a requested
            // login from an unasked answer; the tests expect -1 again after any answer.
            ReqState = 0;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            wxApi.sendReq(req);
        });
    }

    //------------------------------------------------回调游戏
    public static void listener_weiXin(String code) {
        // The code is wrapped in single quotes, so code123 becomes
        // window.listener_weiXin('code123').
        callGame("listener_weiXin", "'" + code + "'");
    }

    public static void listenerMSDK_Banner(String type) {
        callGame("listenerMSDK_Banner", "'" + type + "'");
    }

    /*
        data 是 JS 对象字面量
     */
    public static void listenerMSDK_Banner(String type, String data) {
        // data goes in as raw script, so loadSuccess and {'adId':...} give
        // window.listenerMSDK_Banner('loadSuccess',{'adId':...}).
        callGame("listenerMSDK_Banner", "'" + type + "'," + data);
    }

    public static void listenerMSDK_InsertAd(String type) {
        callGame("listenerMSDK_InsertAd", "'" + type + "'");
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        callGame("listenerMSDK_InsertAd", "'" + type + "'," + data);
    }

    private static void callGame(String function, String args) {
        // The script string is built when the runnable runs on the GL thread, from the captured
        // arguments.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window." + function + "(" + args + ")"));
    }
}
