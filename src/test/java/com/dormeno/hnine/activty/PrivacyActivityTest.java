/*
 * Opens PrivacyActivity with type 0 for the privacy policy or 1 for the user agreement, and checks
 * which URL its WebView loads. A 200 answer loads the server page under server_url, and any other
 * answer or a failed request loads the matching bundled asset page. page builds a new activity for
 * each call and waits until its WebView has loaded something.
 */
package com.dormeno.hnine.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dormeno.hnine.AppTestSupport;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class PrivacyActivityTest extends AppTestSupport {

    private PrivacyActivity activity;

    private String page(int type) {
        activity = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type)).setup().get();
        return await(() -> shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void theServersPageLoadsFromTheSettingsHostAndGetsTheNames() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_url) + "page/privacy_policy.html", page(0));
        idle();
        // The loading tip must be closed once the server page has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowWebView webView = shadowOf(activity.webView);
        // Page-finished is fired by hand because the shadow WebView runs no page. The client must
        // then evaluate textModify with the name string.
        webView.getWebViewClient().onPageFinished(activity.webView, webView.getLastLoadedUrl());
        assertEquals("textModify('成长记录')", webView.getLastEvaluatedJavascript());
    }

    @Test
    public void anAnswerOtherThan200LoadsTheBundledPage() {
        // Removes the agreement entry, so type 1 gets an answer other than 200.
        server.data.getAsJsonObject("policy").remove("com.qutfubmt.bqgpjfa.xddwtzj.UserRule");
        assertEquals("file:///android_asset/user_agreement.html", page(1));
    }

    @Test
    public void aFailedRequestLoadsTheBundledPageAndClosesTheLoadingTip() {
        server.stop();
        assertEquals("file:///android_asset/privacy_policy.html", page(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second activity is built here, so the tip checked is the new one's, and it must be
        // closed as well.
        assertEquals("file:///android_asset/user_agreement.html", page(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
