/*
 * Stand-in for the mediation ad SDK, which is not served here: the video options of a request.
 * Its placeholder ads are no videos, so it holds none.
 */
package com.bytedance.msdk.api;

public class TTVideoOption {
}
