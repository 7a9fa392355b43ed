/* Stand-in for the mediation ad SDK, which is not served here: what an ad request asks for. */
package com.bytedance.msdk.api;

public class AdSlot {
    private int imageWidth;
    private int imageHeight;

    /** The wanted ad size in dp. */
    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /** The stand-in has one style and one banner size, so these change nothing. */
        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        /** Placeholder ads are no videos, so the option changes nothing. */
        public Builder setTTVideoOption(TTVideoOption option) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
