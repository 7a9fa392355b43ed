/*
 * Checks what starting the game leaves in place and what the merged manifest declares. The first
 * test expects the content view to hold the game view and then the full-width banner container,
 * with the static activity and WeChat API set. The second test reads the package manager.
 * WXEntryActivity must be exported so another app can start it, and TT_PANGOLIN must be both the
 * first declared permission and a requested one.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.zenvezo.pylls.wxapi.WXEntryActivity;
import com.zenvezo.scdcg.Manifest;

import org.junit.Test;

import java.util.Arrays;

public class AppActivityTest extends AppTest {
    @Test
    public void launcherStartsTheGameWithTheBannerContainerOverIt() {
        AppActivity app = startApp();

        assertSame(app, AppActivity.activity);
        ViewGroup content = app.findViewById(android.R.id.content);
        // Exactly two children; any extra view added at start would shift what bannerContainer
        // reads as child 1.
        assertEquals(2, content.getChildCount());
        assertSame(app.getGLSurfaceView(), content.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, bannerContainer(app).getLayoutParams().width);
        assertNotNull(AppActivity.wxApi);
    }

    @Test
    public void manifestDeclaresThePermissionAndExportsTheWeChatActivity() throws Exception {
        PackageManager pm = startApp().getPackageManager();

        assertTrue(pm.getActivityInfo(new ComponentName(AppConfig.GamePackageName, WXEntryActivity.class.getName()), 0).exported);
        PackageInfo info = pm.getPackageInfo(AppConfig.GamePackageName, PackageManager.GET_PERMISSIONS);
        assertEquals(Manifest.permission.TT_PANGOLIN, info.permissions[0].name);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.TT_PANGOLIN));
    }
}
