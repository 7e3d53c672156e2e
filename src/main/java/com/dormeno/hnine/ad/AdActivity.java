/*
 * Base activity for screens with ads. Subclasses call showBannerAd to fill a banner slot, and call
 * requestInterstitialAd instead of navigating directly, overriding openPendingScreen with the
 * navigation itself. Both load through the openadsdk manager from AdSdkManager with the code id
 * from AdConfig. The static fields are shared by every screen in the process, so the interstitial
 * gap applies across activities.
 */
package com.dormeno.hnine.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dormeno.hnine.base.BaseActivity;

import java.util.List;

/**
 * Base of the screens that show ads: a banner, and an interstitial before a pending screen.
 */
public abstract class AdActivity extends BaseActivity {

    /** When the last interstitial or splash was tried; one is tried at most once per adDelayMs. */
    public static long lastAdTime;
    public static long lastAdClickTime;
    public static boolean firstLaunch;
    /**
     * Default gap of 30 000 ms between interstitial attempts; it is public and non-final, so it
     * can be changed at runtime.
     */
    public static long adDelayMs = 30 * 1000;

    /**
     * Loads a banner into bannerView. The container is hidden when ads are closed or no banner
     * comes.
     */
    protected void showBannerAd(ViewGroup bannerView, ViewGroup container) {
        if (AdConfig.adClosed) {
            container.setVisibility(View.GONE);
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.getExpressWidth(this), 0)
                .build();
        AdSdkManager.getInstance().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    container.setVisibility(View.GONE);
                    return;
                }
                // Clears any earlier banner so repeated calls replace it instead of stacking ads;
                // only the first ad of the list is shown.
                bannerView.removeAllViews();
                bannerView.addView(ads.get(0).getExpressAdView());
            }
        });
    }

    /**
     * Shows an interstitial, then opens the pending screen when it closes. The screen opens at
     * once when ads are closed, the last ad was less than adDelayMs ago, or no ad comes.
     */
    protected void requestInterstitialAd() {
        // Example: with adDelayMs 30 000 and an attempt at t=10 000, every call before t=40 000
        // opens the screen directly without loading an ad.
        if (AdConfig.adClosed || System.currentTimeMillis() - lastAdTime < adDelayMs) {
            openPendingScreen();
            return;
        }
        // Stamped before loading, so a failed load also counts and the next attempt waits the full
        // delay.
        lastAdTime = System.currentTimeMillis();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .build();
        AdSdkManager.getInstance().createAdNative(this).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error still navigates; otherwise the user would stay on this screen.
                openPendingScreen();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(() -> openPendingScreen());
                ad.showFullScreenVideoAd(AdActivity.this);
            }
        });
    }

    /** The screen that waits for the interstitial. */
    protected void openPendingScreen() {
    }
}
