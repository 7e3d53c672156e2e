// Stand-in for the ad SDK (not rebuilt): init succeeds and every ad load fails with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        // Every load here fails at once with NO_AD, while the SDK fetches ads over the network.
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
                listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad"));
            }

            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }
        };
    }
}
