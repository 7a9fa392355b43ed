/*
 * Converts dp to px by scaling with the screen density, so 10 dp at density 2 gives 20 px.
 */
package org.cocos2dx.javascript;

import android.content.Context;

public class UIUtils {
    /*
        dp 转 px
     */
    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
