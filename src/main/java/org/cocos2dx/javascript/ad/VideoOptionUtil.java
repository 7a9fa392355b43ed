/*
 * Supplies default video options, an unconfigured TTVideoOption, for the interstitial's ad
 * request.
 */
package org.cocos2dx.javascript.ad;

import com.bytedance.msdk.api.TTVideoOption;

public class VideoOptionUtil {
    /*
        插屏广告的视频参数
     */
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption();
    }
}
