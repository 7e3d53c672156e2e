/*
 * Checks the ad steps in front of a screen change, using NoteActivity's add button, which opens
 * LogActivity. In this build every ad load fails, so the banner stays hidden and the pending
 * screen must still open. AdActivity.lastAdTime holds when an interstitial was last tried, and
 * adDelayMs sets the least gap between tries.
 */
package com.dormeno.hnine.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dormeno.hnine.AppTestSupport;
import com.dormeno.hnine.activty.LauncherActivity;
import com.dormeno.hnine.activty.LogActivity;
import com.dormeno.hnine.activty.NoteActivity;
import com.dormeno.hnine.MainActivity;
import com.dormeno.hnine.util.TimedStore;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdActivityTest extends AppTestSupport {

    private NoteActivity notes() {
        return Robolectric.buildActivity(NoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class).putExtra("kind", "2")).setup().get();
    }

    @Test
    public void withAdsClosedThereIsNoBannerAndThePendingScreenOpensAtOnce() {
        AdConfig.adClosed = true;
        NoteActivity notes = notes();
        assertEquals(View.GONE, notes.findViewById(R.id.bannerView2).getVisibility());
        notes.findViewById(R.id.add).performClick();
        awaitStarted(LogActivity.class);
        // With ads closed no interstitial is tried, so lastAdTime stays 0.
        assertEquals(0, AdActivity.lastAdTime);
    }

    @Test
    public void withAdsOpenFailedAdsLeadOnAndInterstitialsAreSpacedOut() {
        NoteActivity notes = notes();
        assertEquals(View.GONE, notes.findViewById(R.id.bannerView2).getVisibility());
        notes.findViewById(R.id.add).performClick();
        awaitStarted(LogActivity.class);
        long tried = AdActivity.lastAdTime;
        // The first tap tries an ad, so lastAdTime is set within the last 5 s.
        assertTrue(System.currentTimeMillis() - tried < 5000);

        // Moving the last try back 1000 ms still leaves it within adDelayMs, so no new try happens
        // and the value stays as set.
        AdActivity.lastAdTime = tried - 1000;
        notes.findViewById(R.id.add).performClick();
        awaitStarted(LogActivity.class);
        assertEquals(tried - 1000, AdActivity.lastAdTime);

        // With a 500 ms gap, the 1000 ms that have passed are enough, so the next tap tries again
        // and sets lastAdTime to now, at least tried.
        AdActivity.adDelayMs = 500;
        notes.findViewById(R.id.add).performClick();
        awaitStarted(LogActivity.class);
        assertTrue(AdActivity.lastAdTime >= tried);
    }

    @Test
    public void theSplashIsNotTriedAgainWithinTheDelay() {
        TimedStore splash = new TimedStore(RuntimeEnvironment.getApplication(), "adsp");
        splash.reset();
        // The time stored after reset must survive the launch, which shows the splash was not
        // tried again.
        long last = splash.getLastTime();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        awaitStarted(MainActivity.class);
        assertEquals(last, splash.getLastTime());
    }
}
