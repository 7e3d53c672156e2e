// Stand-in for the ad SDK (not rebuilt): init succeeds and every ad load fails with "no ad".
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {

        /**
         * The setters drop their arguments here, while the SDK's builder keeps them in the slot.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
