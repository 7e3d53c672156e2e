// Stand-in for the ad SDK (not rebuilt): init succeeds and every ad load fails with "no ad".
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    View getExpressAdView();
}
