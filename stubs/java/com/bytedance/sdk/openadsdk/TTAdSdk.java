// Stand-in for the ad SDK (not rebuilt): init succeeds and every ad load fails with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    /**
     * Reports success at once here, while the SDK sets up asynchronously and can report fail.
     */
    public static void init(Context context, Callback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
