/*
 * Robolectric base for the app tests. Before each test it starts a local config server, points
 * RxHttp at it, and resets the static ad fields, which otherwise survive between tests in one
 * process. The helpers run the main looper until an async answer appears, find started screens,
 * lay out lists so their rows exist, and click dialog views by text.
 */
package com.dormeno.hnine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormeno.hnine.ad.AdActivity;
import com.dormeno.hnine.ad.AdConfig;

import configserver.ConfigServer;
import rxhttp.wrapper.param.RxHttp;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Each test gets its own config server on a free port and the app's static ad state as at a cold start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected ConfigServer server;

    @Before
    public void startServer() throws Exception {
        server = new ConfigServer(0);
        RxHttp.domain = "http://127.0.0.1:" + server.port() + "/";
        // Without this reset, a value left by the previous test, such as a recent lastAdTime,
        // would suppress the next interstitial for 30 s.
        AdConfig.adClosed = false;
        AdConfig.needConsent = false;
        AdConfig.adMode = 0;
        AdConfig.switch2 = AdConfig.switch3 = AdConfig.switch4 = AdConfig.switch5 = false;
        AdConfig.setHuawei(null);
        AdActivity.lastAdTime = 0;
        AdActivity.adDelayMs = 30 * 1000;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, and lets requests off the main thread answer, until there is a result. */
    protected static <T> T await(Supplier<T> result) {
        // Up to 300 rounds of 50 ms looper time plus a 10 ms real sleep: about 3 s of real waiting
        // and 15 s of simulated main-thread time before the test fails.
        for (int i = 0; i < 300; i++) {
            T value = result.get();
            if (value != null) {
                return value;
            }
            // idleFor advances the main looper's clock and runs tasks that fall due; the sleep
            // gives background request threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
        // Never reached because fail throws, but the method still needs a return statement.
        return null;
    }

    /** The next screen started whose class is the given one, skipping others. */
    protected static Intent awaitStarted(Class<?> screen) {
        return await(() -> {
            Intent intent;
            // Drains the queue of started activities; intents for other screens are consumed, so a
            // later await for them will not find them.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    return intent;
                }
            }
            return null;
        });
    }

    /** The row at that position, once the list is laid out. */
    protected static View item(RecyclerView list, int position) {
        // RecyclerView creates rows only during layout, so a fixed 480 by 4000 px measure and
        // layout brings the early positions into existence; a position outside that area gives
        // null, and .itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing that text in the latest dialog. */
    protected static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = findByText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no " + text + " in the dialog");
        }
        view.performClick();
        // Idles so the work the click posts, such as a dismiss or a callback, runs before the test
        // continues.
        idle();
    }

    protected static View findByText(View root, String text) {
        // contentEquals compares the CharSequence contents, so spanned dialog text still matches a
        // plain String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first search: the first match in child order wins.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
