/*
 * Collects the game's fixed settings as static fields that the activity and ad classes read:
 * names, package, channel and version codes, ad slot ids, banner and interstitial sizes, SDK keys
 * and the WeChat app id. Most fields are final constants, but VERTICAL and wxAppId are not final
 * and can be reassigned at runtime.
 */
package org.cocos2dx.javascript;

public class AppConfig {
    public static final String GameName                = "漂移拉力赛";              //游戏名字，用于融合sdk
    public static final String GamePackageName         = "com.zenvezo.pylls"; //游戏包名, 用于融合sdk
    public static final String JLInitId                = "YOUR_JL_INIT_ID";         //极光短信的初始化id
    public static final String Organization            = "YOUR_ORGANIZATION";       //组织标识
    public static final String GameCode                = "3";                       //游戏渠道代码
    public static final String JLChannel               = "piaoyilalisai";           //极光通过渠道
    public static final String GameCodeName            = "1.0.3";                   //游戏版本
    public static final String AppName                 = "漂移拉力赛";                //应用的名字
    public static final String PublicKey               = "";                        //公钥
    public static final String ASplashID               = "887557010";               //开屏广告id
    public static final String ASplash_CSJ_ID          = "YOUR_CSJ_APP_ID";         //穿山甲开屏id
    public static final String ASplash_CSJ_AD_ID       = "693079";                  //广告位id(穿山甲_adn_config)
    public static final String ASplash_CSJ_Code_ID     = "";                        //穿山甲kotlin code_id
    public static final String ARewardedVideoID        = "946644101";               //激励广告id
    public static final String AInterstitialID         = "946644100";               //插屏广告id
    public static final String ANativeID               = "";                        //原生广告id
    public static final String ABannerID               = "946644099";               //banner广告id
    public static final String FullvideoID             = "946644102";               //全屏视频广告 key
    /**
     * Banner width and height set the aspect ratio that MBannerView.loadView scales to: a
     * requested width of 300 gives a height of 300 / 600 * 90 = 45.
     */
    public static final int ABannerWidth               = 600;                       //banner广告的宽度
    public static final int ABannerHeight              = 90;                        //banner广告的高度
    /**
     * MInterstitialView passes this size as the expected image size of each interstitial AdSlot.
     */
    public static final int AInsertWidth               = 600;                       //插屏广告的宽度
    public static final int AInsertHeight              = 900;                       //插屏广告的高度
    public static final String UMInitId                = "YOUR_UMENG_APP_KEY";      //友盟上报id
    public static boolean VERTICAL                     = true; //是否是竖屏
    /**
     * Every log call in the WeChat entry, banner and interstitial classes uses this tag.
     */
    public static final String TAG                     = "AD_TAG";                  //打印日志 TAG
    /**
     * 是否输出调试日志
     */
    public static final Boolean isDebugLog             = false;
    /**
     * shumeisetAppId 是 App 在数美平台上的标识，是一个字符串。
     */
    public static final String shumeisetAppId          = "YOUR_SHUMEI_APP_ID";
    /**
     * fairguardkey 是一个字符串。
     */
    public static final String fairguardkey            = "YOUR_FAIRGUARD_KEY";
    /*
        微信设置
     */
    public static final String AppId                   = "YOUR_CSJ_APP_ID"; //穿山甲的appid
    public static final String AppKey                  = "";
    /**
     * Unlike the other ids this one is not final, so code can replace it at runtime.
     */
    public static String wxAppId                       = "YOUR_WX_APP_ID";

}
