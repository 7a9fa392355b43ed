/*
 * Manages one banner ad from the mediation SDK inside a full-screen RelativeLayout added over the
 * game view. createView must run first, because it builds that container. loadView stores the
 * position, the auto-show flag and a size scaled from the configured aspect ratio, destroys the
 * current banner, and then loads a new one, either at once or after the SDK config callback fires.
 * On load, the rendered view is placed at the stored dp position and shown or hidden according to
 * autoShow. Load, show, click and close events go to AppActivity.listenerMSDK_Banner.
 */
package org.cocos2dx.javascript.ad;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.UIUtils;

public class MBannerView {
    private TTBannerViewAd mTTBannerViewAd = null;
    private View slotView       = null;
    private boolean autoShow    = true;
    /**
     * -999 marks an unset coordinate, and showView keeps the stored position when either of its
     * arguments is -999.
     */
    private float showX         = -999;
    private float showY         = -999;
    private int showWidth       = AppConfig.ABannerWidth;
    /**
     * loadView overwrites this with the scaled height before each load request.
     */
    private int showHeight      = 150;
    /**
     * Created in createView and used by closeView, showView, hideView and the load callbacks, so
     * those must not run before createView.
     */
    private RelativeLayout mExpressContainer;

    /*
        创建
     */
    public void createView(){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mExpressContainer = new RelativeLayout(AppActivity.activity);
        mExpressContainer.setLayoutParams(layoutParams);
        AppActivity.activity.addSplashView(mExpressContainer);
        AppActivity.activity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
        AppActivity.activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        //-------------------调用 TTMediationAdSdk.requestPermissionIfNecessary，主动请求权限
        TTMediationAdSdk.requestPermissionIfNecessary(AppActivity.activity);
    }

    /*
        加载
     */
    public void loadView(float x, float y, float in_width, boolean show){
        this.autoShow = show;
        this.showX = x;
        this.showY = y;
        // Float division keeps the 600:90 ratio: a width of 400 gives 400 / 600 * 90 = 60.
        float in_height = in_width / AppConfig.ABannerWidth * AppConfig.ABannerHeight;
        Log.e(AppConfig.TAG,"调用加载banner广告 " + in_width + "  " + in_height);
        // The int cast truncates, so a width of 400.7 becomes 400.
        showWidth  = (int)in_width;
        showHeight = (int)in_height;
        // Destroys the previous ad and empties the container before the new request, so the old
        // banner is not left on screen.
        closeView();
        loadAdWithCallback();
    }

    /*
        关闭
     */
    public void closeView(){
        Log.e(AppConfig.TAG,"销毁 banner");
        if(null != mTTBannerViewAd) {
            mTTBannerViewAd.destroy();
            mTTBannerViewAd = null;
        }
        slotView = null;
        // The container only exists after createView, so this call needs createView to have run.
        mExpressContainer.removeAllViews();
    }

    /*
        显示
     */
    public void showView(float x, float y){
        // A null ad means loadView has not run or the banner was closed, so the container's
        // visibility is left untouched.
        if( null == mTTBannerViewAd ) {
            Log.e(AppConfig.TAG,"显示 banner 不存在");
            return;
        }
        // Coordinates are in dp and converted to pixels; slotView is the view stored by the last
        // successful load, and while a load is pending the position is only stored for it.
        if(x != -999 && y != -999 ) {
            this.showX = x;
            this.showY = y;
            if(null != slotView) {
                //-------------------设置view X轴的位置
                slotView.setX(UIUtils.dip2px(AppActivity.activity, this.showX));
                //-------------------设置view Y轴的位置
                slotView.setY(UIUtils.dip2px(AppActivity.activity, this.showY));
            }
        }
        mExpressContainer.setVisibility(View.VISIBLE);
        Log.e(AppConfig.TAG,"显示 banner");
    }

    /*
        隐藏
     */
    public void hideView(){
        if( null == mTTBannerViewAd ) {
            Log.e(AppConfig.TAG,"隐藏 banner 不存在");
            return;
        }
        mExpressContainer.setVisibility(View.GONE);
        Log.e(AppConfig.TAG,"隐藏 banner");
    }
    /*
        自动显示广告
     */
    public void showAuto(){
        // This only affects the next load that finishes, and a banner already on screen keeps its
        // current visibility.
        this.autoShow = true;
    }

    /*
        自动隐藏广告
     */
    public void hideAuto(){
        this.autoShow = false;
    }


    //------------------------------------------------接口回调
    TTAdBannerListener ttAdBannerListener = new TTAdBannerListener() {
        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG,"banner onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG,"banner onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            Log.d(AppConfig.TAG,"banner onAdClosed");
            // Closing destroys the ad, so showView and hideView return early until loadView runs
            // again.
            closeView();
            AppActivity.listenerMSDK_Banner("close");
        }

        @Override
        public void onAdClicked() {
            Log.d(AppConfig.TAG,"banner onAdClicked");
            AppActivity.listenerMSDK_Banner("click");
        }

        @Override
        public void onAdShow() {
            Log.d(AppConfig.TAG,"banner onAdShow");
            AppActivity.listenerMSDK_Banner("show");
        }
    };
    /**
     * This is registered only when the SDK config was not yet loaded, and its callback starts the
     * load that loadView requested.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG,"Banner load ad 在config 回调中加载广告");
            loadBannerAd();
        }
    };
    //banner 接口三
    private void loadAdWithCallback() {
        if (TTMediationAdSdk.configLoadSuccess()) {
            //当前config配置存在，直接加载广告
            Log.e(AppConfig.TAG,"Banner load ad 当前config配置存在，直接加载广告");
            loadBannerAd();
        } else {
            Log.e(AppConfig.TAG,"Banner load ad 当前config配置不存在，正在请求config配置....");
            //更新config!
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }
    //banner 接口二： 加载广告
    private void loadBannerAd() {
        // Each load makes a new ad object and stores it in the field before the callback arrives,
        // and a closeView in the meantime sets the field back to null.
        mTTBannerViewAd = new TTBannerViewAd(AppActivity.activity, AppConfig.ABannerID);

        //设置刷新时间
        mTTBannerViewAd.setRefreshTime(30);
        //允许展示关闭按钮
        mTTBannerViewAd.setAllowShowCloseBtn(true);

        //设置横幅广告的交互回调
        mTTBannerViewAd.setTTAdBannerListener(ttAdBannerListener);

        // The image size comes from the last loadView, for example 400 x 60 for a width of 400.
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1) //必传
                .setBannerSize(6) //必传
                .setImageAdSize(showWidth, showHeight) //广告宽高
                .build();

        mTTBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {

            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(AppConfig.TAG,"Banner load banner ad error : " + adError.code + ", " + adError.message);
                mExpressContainer.removeAllViews();
                // Error details are sent as a single-quoted JSON-like string holding code and
                // message.
                AppActivity.listenerMSDK_Banner("loadFail","{'code':'"+adError.code+"','message':'"+adError.message+"'}");
            }

            @Override
            public void onAdLoaded() {
                // Removes any earlier view, so only the newly rendered banner stays in the
                // container.
                mExpressContainer.removeAllViews();

                //加载成功后返回view添加到容器中进行展示
                if (mTTBannerViewAd != null) {
                    View bannerView = mTTBannerViewAd.getBannerView();
                    // Kept so that showView can move the view later, and it stays null if the SDK
                    // returns no view.
                    slotView = bannerView;
                    if (bannerView != null) { //成功获取渲染好的view，展示在app中
                        mExpressContainer.addView(bannerView);
                        //-------------------设置view X轴的位置
                        slotView.setX(UIUtils.dip2px(AppActivity.activity,showX));
                        //-------------------设置view Y轴的位置
                        slotView.setY(UIUtils.dip2px(AppActivity.activity,showY));
                    }
                    //-------------------是否显示
                    if(autoShow) {
                        mExpressContainer.setVisibility(View.VISIBLE);
                        Log.e(AppConfig.TAG,"广告Banner渲染成功  " + "显示 " + showX + "  " + showY);
                    }else{
                        mExpressContainer.setVisibility(View.GONE);
                        Log.e(AppConfig.TAG,"广告Banner渲染成功  " + "隐藏 " + showX + "  " + showY);
                    }
                }

                Log.i(AppConfig.TAG, "banner load success ");
                // closeView may have destroyed the ad while its load was pending.
                if (mTTBannerViewAd == null) {
                    return;
                }

                int mAdNetworkPlatformId = mTTBannerViewAd.getAdNetworkPlatformId();
                String mAdNetworkRitId = mTTBannerViewAd.getAdNetworkRitId();
                String mPreEcpm = mTTBannerViewAd.getPreEcpm();

                Log.e(AppConfig.TAG, "banner广告  信息 adNetworkPlatformId: " + mAdNetworkPlatformId+"   adNetworkRitId："+mAdNetworkRitId+"   preEcpm: "+mPreEcpm);
                // platformId is sent unquoted as a number, while adId and ecpm are quoted strings.
                AppActivity.listenerMSDK_Banner("loadSuccess","{'adId':'"+mAdNetworkRitId+"','ecpm':'"+mPreEcpm+"','platformId':"+mAdNetworkPlatformId+"}");


            }
        });
    }
}
