/*
 * Checks the WeChat login round trip under Robolectric. The setup installs a fake WeChat package
 * so that the Open SDK will send to it, then starts the game. The request that loginWeiXin sends
 * is read from the shadow application's started intents. answer builds a SendAuth response bundle,
 * delivers it to WXEntryActivity through the SDK's own MMessageActV2, and builds that activity
 * from the started intent. What reached the game is read back from the bridge's log through
 * gameCalls.
 */
package com.zenvezo.pylls.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.AppTest;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The test plays WeChat with the real Open SDK. */
public class WXEntryActivityTest extends AppTest {
    private AppActivity app;

    @Before
    public void installWeChatAndStart() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0102")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        app = startApp();
    }

    /** WeChat answers the app: the activity that the answer starts. */
    private WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token marks the bundle as a message from WeChat, which the SDK's intent handling
        // checks before passing the answer on.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppConfig.GamePackageName;
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Under Robolectric, send only records the started intent, so the intent is taken here and
        // the activity is built from it by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, started).create().get();
        // Runs the main-thread tasks that the answer posted, including the bridge call, which the
        // stubbed runOnGLThread posts to the main looper.
        idle(0);
        return entry;
    }

    @Test
    public void gameLogsInWithWeChatAndGetsTheCode() {
        AppActivity.loginWeiXin();

        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(toWeChat.getExtras()).scope);
        // The test runs on the main thread, so runOnUiThread ran the runnable at once and ReqState
        // is already 0.
        assertEquals(0, AppActivity.ReqState);

        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "code123");
        // Exactly one call reaches the script, with the code in quotes.
        assertEquals(Collections.singletonList("window.listener_weiXin('code123')"), gameCalls());
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledOrUnaskedAnswersGiveTheGameNoCode() {
        AppActivity.loginWeiXin();
        // Drops the request intent, so that answer reads only the intent each answer starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // A cancelled answer gives no code but still resets ReqState to -1.
        assertEquals(-1, AppActivity.ReqState);

        answer(BaseResp.ErrCode.ERR_OK, "unasked");
        // With ReqState already -1, an OK answer counts as unasked: only the expected log line
        // appears, and nothing reaches the game.
        assertTrue(logs().contains("微信回调0"));
        assertEquals(-1, AppActivity.ReqState);
        assertEquals(Collections.emptyList(), gameCalls());
    }
}
