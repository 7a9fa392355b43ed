/*
 * Passes the WeChat SDK intent that launched this activity to the shared AppActivity.wxApi, which
 * calls back onReq or onResp here. onResp sends a successful login's auth code to
 * AppActivity.listener_weiXin only while AppActivity.ReqState is 0. It then resets that state and
 * closes the activity.
 */
package com.zenvezo.pylls.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The catch stops an exception thrown here, such as one from an unset wxApi, from
            // crashing the activity.
            AppActivity.wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(AppConfig.TAG, "onPayFinish, errCode = " );
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(AppConfig.TAG, "微信回调" + baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:// 成功
                // A state of 0 is the only case read as a SendAuth login result, and the cast
                // below depends on it.
                if (AppActivity.ReqState == 0){
                    SendAuth.Resp newResp = (SendAuth.Resp) baseResp;
                    String code = newResp.code;
                    AppActivity.listener_weiXin(code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:// 取消
                Log.e(AppConfig.TAG, "发送取消");
            case BaseResp.ErrCode.ERR_AUTH_DENIED:// 被拒绝
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            default://发送返回
                Log.e(AppConfig.TAG, "发送返回");

                break;
        }
        // This runs after every error code, so no later response counts as a login until ReqState
        // is set to 0 again.
        AppActivity.ReqState = -1;
        WXEntryActivity.this.finish();
    }

}
