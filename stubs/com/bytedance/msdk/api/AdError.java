/* Stand-in for the mediation ad SDK, which is not served here: why an ad did not load. */
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
