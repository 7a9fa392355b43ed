/*
 * Stand-in for the Cocos2d-x JavaScript bridge, which is not served here: with no script engine,
 * evalString only logs the script it is given.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String value) {
        Log.d(TAG, value);
        return 1;
    }
}
