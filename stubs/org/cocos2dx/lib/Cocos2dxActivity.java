/*
 * Stand-in for the Cocos2d-x engine's activity, which is not served here: its content is the game
 * view, a GLSurfaceView with no renderer, as there is no engine to draw the game.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private GLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGLSurfaceView = new GLSurfaceView(this);
        setContentView(mGLSurfaceView);
    }

    public GLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }

    /** With no GL thread here, the runnable is posted to the main thread. */
    public void runOnGLThread(Runnable runnable) {
        // Unlike Cocos2d-x, which queues the runnable on its GL surface view's render thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
