/* Stand-in for the mediation ad SDK, which is not served here: told when the config arrives. */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
