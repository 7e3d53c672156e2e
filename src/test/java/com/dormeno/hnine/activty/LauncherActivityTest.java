/*
 * Runs LauncherActivity against edited answers from the test server and checks the static ad
 * settings it leaves in AdConfig and AdActivity. Each test changes server.data or static fields
 * before launching. launch waits for MainActivity to start and requires the launcher to be
 * finishing, so every path must still end in MainActivity, including error answers and a stopped
 * server.
 */
package com.dormeno.hnine.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.dormeno.hnine.App;
import com.dormeno.hnine.AppTestSupport;
import com.dormeno.hnine.MainActivity;
import com.dormeno.hnine.ad.AdActivity;
import com.dormeno.hnine.ad.AdConfig;
import com.dormeno.hnine.util.TimedStore;
import com.google.gson.JsonParser;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class LauncherActivityTest extends AppTestSupport {

    /** The app as built with no ad code id. */
    public static class NoCodeIdApp extends App {
        private Resources resources;

        @Override
        public Resources getResources() {
            // Built once on first use, so every call returns the same wrapping Resources object.
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.code_id ? "" : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    private LauncherActivity launch() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        awaitStarted(MainActivity.class);
        assertTrue(activity.isFinishing());
        return activity;
    }

    /**
     * Adds or replaces the answer for key in one section. The answer is parsed, so it is stored as
     * a JSON value rather than a quoted string.
     */
    private void serve(String section, String key, String answer) {
        server.data.getAsJsonObject(section).add(key, JsonParser.parseString(answer));
    }

    @Test
    public void channelKeyedConfigLeadsThroughConsentAndSplashToMain() {
        LauncherActivity activity = launch();
        // With the unedited served data, the launch leaves ads open, mode 2, a 60000 ms delay,
        // consent needed, switch2 on and switch3 off.
        assertFalse(AdConfig.adClosed);
        assertEquals(2, AdConfig.adMode);
        assertEquals(60 * 1000, AdActivity.adDelayMs);
        assertTrue(AdConfig.needConsent);
        assertTrue(AdConfig.switch2);
        assertFalse(AdConfig.switch3);
        // consent reported no stored choice (privacy off), so the splash was tried
        assertTrue(System.currentTimeMillis() - new TimedStore(activity, "adsp").getLastTime() < 60 * 1000);
        assertEquals(View.GONE, activity.beian_numb.getVisibility());
    }

    @Test
    public void aStoredChoiceToKeepPrivacyClosesAdsAndStillLeadsToMain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_helper", Context.MODE_PRIVATE)
                .edit().putBoolean("privacyEnabled", true).commit();
        launch();
        assertTrue(AdConfig.adClosed);
    }

    @Test
    @Config(application = NoCodeIdApp.class)
    public void withoutCodeIdThePackageKeyedConfigIsUsedAndAdsClose() {
        // The channel key answers code 500. The package-name entry answers 200, and its adMode of
        // 3 can only reach AdConfig through that entry.
        serve("config", "huawei", "{\"code\":500}");
        serve("config", "com.qutfubmt.bqgpjfa.xddwtzj", "{\"code\":200,\"closeAd\":0,\"vacation\":5,\"obj\":{\"huawei\":\"1.3\",\"zol\":\"1\",\"adMode\":\"3\"}}");
        launch();
        assertEquals(3, AdConfig.adMode);
        assertFalse(AdConfig.isValid());
        assertTrue(AdConfig.needConsent);
        assertTrue(AdConfig.adClosed);
    }

    @Test
    public void statusZeroWithThisVersionClosesAdsAndModeDelayConsentAndSwitchesAreRead() {
        // adDelay counts minutes, so "5" becomes 5 × 60 × 1000 = 300000 ms. Status 0 with this
        // version closes ads, yet mode, delay and consent are still read.
        serve("config", "huawei", "{\"code\":200,\"closeAd\":0,\"vacation\":2,\"obj\":{\"status\":\"0\",\"huawei\":\"1.3\",\"adMode\":\"4\",\"adDelay\":\"5\"}}");
        // Open switches 3, 4 and 5 set switch3 to switch5. Switch 2 is not listed, so switch2 ends
        // false.
        serve("switches", "huawei", "{\"code\":200,\"obj\":[{\"sName\":\"3\",\"isOpen\":\"1\"},{\"sName\":\"4\",\"isOpen\":\"1\"},{\"sName\":\"5\",\"isOpen\":\"1\"},{\"sName\":\"9\",\"isOpen\":\"1\"}]}");
        launch();
        assertTrue(AdConfig.adClosed);
        assertEquals(4, AdConfig.adMode);
        assertEquals(5 * 60 * 1000, AdActivity.adDelayMs);
        assertTrue(AdConfig.needConsent);
        assertFalse(AdConfig.switch2);
        assertTrue(AdConfig.switch3 && AdConfig.switch4 && AdConfig.switch5);
    }

    @Test
    public void closeAdWinsOtherModesKeepVacationBadDelayIsIgnoredAndSwitchOneDecidesConsent() {
        // closeAd 1 closes ads. adMode "9" is not taken, so the mode equals vacation 3. "soon"
        // does not parse, so the pre-set delay of 1234 survives. Switch 1 closed clears
        // needConsent even though it was set to true.
        serve("config", "huawei", "{\"code\":200,\"closeAd\":1,\"vacation\":3,\"obj\":{\"adMode\":\"9\",\"adDelay\":\"soon\",\"zol\":\"1\"}}");
        serve("switches", "huawei", "{\"code\":200,\"obj\":[{\"sName\":\"1\",\"isOpen\":\"0\"}]}");
        AdActivity.adDelayMs = 1234;
        AdConfig.needConsent = true;
        launch();
        assertTrue(AdConfig.adClosed);
        assertEquals(3, AdConfig.adMode);
        assertEquals(1234, AdActivity.adDelayMs);
        assertFalse(AdConfig.needConsent);
    }

    @Test
    public void aCloseSwitchAnswerOtherThan200ClosesAds() {
        // With no entry for the channel key, the switches answer is not 200, and that alone closes
        // ads.
        server.data.getAsJsonObject("switches").remove("huawei");
        launch();
        assertTrue(AdConfig.adClosed);
    }

    @Test
    public void withTheServerDownTheRetriesStillEndInMain() {
        // The launch still reaches main after the failed requests, and ads stay open.
        server.stop();
        launch();
        assertFalse(AdConfig.adClosed);
    }

    @Test
    public void theBeianTextShowsWhileTheStoreReviewsThisVersion() {
        // Marks version 1.3 as under store review. The test treats this as the build's version, so
        // the record-number text must show and must not be empty.
        AdConfig.setHuawei("1.3");
        LauncherActivity activity = launch();
        assertEquals(View.VISIBLE, activity.beian_numb.getVisibility());
        assertNotEquals("", activity.beian_numb.getText().toString());
    }
}
