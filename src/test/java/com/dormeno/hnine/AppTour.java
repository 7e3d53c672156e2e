/*
 * Manual walk-through run as a JUnit test. It starts the config server on the fixed port 8089 and
 * takes StartActivity through its dialog. It then builds each following screen from the intent it
 * started and prints the visible text of every screen. Robolectric records started activities
 * without creating them, so each step is built with buildActivity from the recorded intent.
 */
package com.dormeno.hnine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dormeno.hnine.activty.LauncherActivity;
import com.dormeno.hnine.activty.StartActivity;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the config server on the port of the app's setting, launches
 * the app from StartActivity under Robolectric, agrees, lets the splash run and prints each screen
 * it reaches, up to MainActivity. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {

    @Test
    public void run() throws Exception {
        ConfigServer server = new ConfigServer(8089);
        try {
            Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            print(start, dialog.getWindow().getDecorView());
            System.out.println("-> 同意");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the positive button's posted work on the main looper, so the start of the next
            // screen is recorded.
            AppTestSupport.idle();

            Activity launcher = Robolectric.buildActivity(LauncherActivity.class, AppTestSupport.awaitStarted(LauncherActivity.class)).setup().get();
            print(launcher, launcher.getWindow().getDecorView());

            Intent main = AppTestSupport.awaitStarted(MainActivity.class);
            Activity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            print(mainActivity, mainActivity.getWindow().getDecorView());
        } finally {
            // Stopped in finally so the fixed port is freed even when a step fails.
            server.stop();
        }
    }

    private static void print(Activity screen, View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("[" + screen.getClass().getSimpleName() + "]" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // Views that are not VISIBLE are skipped along with all their children, so only on-screen
        // text is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, and each text goes on its own indented line.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
