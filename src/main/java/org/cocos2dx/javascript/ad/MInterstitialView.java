/*
 * Loads and shows one interstitial ad through the mediation SDK and reports its events to
 * AppActivity.listenerMSDK_InsertAd. loadView records whether to show the ad automatically, then
 * loads at once if the SDK config is ready or waits for the config callback. A successful load
 * sets isLoadSuccess. If the ad also reports ready, loadSuccess is signalled and the ad is shown
 * when autoShow is set. showView only displays an ad that has loaded and is ready, and it attaches
 * the event listener just before display.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    private TTInterstitialAd mInterstitialAd = null;
    /**
     * The load callbacks set this flag, and together with isReady it decides whether showView
     * displays anything.
     */
    private boolean isLoadSuccess = false;
    /**
     * This is read when the load finishes, not when loadView is called, so a change made in
     * between still decides whether the ad shows automatically.
     */
    public  boolean autoShow = true;

    /**
     * The Boolean argument is unboxed on assignment, so a null argument throws.
     */
    public void loadView(Boolean show){
        this.autoShow = show;
        if (TTMediationAdSdk.configLoadSuccess()) {
            //当前config配置存在，直接加载广告
            Log.e(AppConfig.TAG,"load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG,"load ad 当前config配置不存在，正在请求config配置....");
            //更新config!
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }
    public void showView(){
        if(mInterstitialAd!=null)
        {
            Log.e(AppConfig.TAG, "isLoadSuccess="+isLoadSuccess+",mInterstitialAd.isload="+mInterstitialAd.isReady());
        }
        // All three checks must pass: a failed load clears the flag, a missing ad has nothing to
        // show, and a loaded ad may not be cached yet.
        if(isLoadSuccess && null != mInterstitialAd && mInterstitialAd.isReady()) {
            // The listener is attached each time, right before showAd.
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            mInterstitialAd.showAd(AppActivity.activity);
        } else {
            Log.d(AppConfig.TAG,"显示插屏失败");
        }
    }

    //插屏接口一
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG,"插屏广告show onInterstitialShow");

            // Reads the network info from the field, which the next load replaces with a new ad
            // object.
            int mAdNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            String mAdNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            String mPreEcpm = mInterstitialAd.getPreEcpm();

            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + mAdNetworkPlatformId+"   adNetworkRitId："+mAdNetworkRitId+"   preEcpm: "+mPreEcpm);
            AppActivity.listenerMSDK_InsertAd("show","{'adId':'"+mAdNetworkRitId+"','ecpm':'"+mPreEcpm+"','platformId':"+mAdNetworkPlatformId+"}");
        }

        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG,"插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG,"插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");
        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG,"插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG,"插屏广告onAdLeftApplication");
        }
    };

    //插屏接口二
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG,"load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    //插屏接口三
    private void loadInteractionAd() {
        //初始化插屏广告
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);

        //可选: 提前创建视频参数配置，方便复用
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1) //必传：广告样式
                .setTTVideoOption(ttVideoOption) //可选参数：视频参数
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)//expressview宽高为期望view大小
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                // The flag is set before the readiness check so that the showView called below
                // passes its own check.
                isLoadSuccess = true;
                Log.e(AppConfig.TAG,"调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                //获取插屏ad准备好的回调，一般在该回调中展示插屏广告。
                //通过TTInterstitialAd对象，判断广告是否已经缓存，再决定是否显示广告
                boolean isLoad = mInterstitialAd.isReady();
                Log.e(AppConfig.TAG,"缓存结果："+(isLoad? "有":"没有"));

                // isLoadSuccess is already true here, so the outcome depends only on isReady, and
                // an uncached ad reports loadFail even though the load callback fired.
                if(isLoadSuccess && null != mInterstitialAd && mInterstitialAd.isReady()) {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    if(autoShow)
                        showView();
                } else {
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }


            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // Clearing the flag makes showView refuse to show until a later load succeeds.
                isLoadSuccess = false;
                Log.e(AppConfig.TAG,"调用插屏广告异步请求接口 失败 load interaction ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_InsertAd("loadFail","{'code':'"+adError.code+"','message':'"+adError.message+"'}");
            }
        });
    }
}
