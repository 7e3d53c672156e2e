/*
 * Thin wrapper over TTAdSdk: init starts it on the application from App.getInstance, and
 * getInstance returns the SDK's ad manager, not an instance of this class.
 */
package com.dormeno.hnine.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dormeno.hnine.App;

public class AdSdkManager {

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getInstance(), callback);
    }

    public static TTAdManager getInstance() {
        return TTAdSdk.getAdManager();
    }
}
