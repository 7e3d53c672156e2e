/*
 * Checks the privacy gate on first start. A dialog links to both policy pages. Agreeing stores
 * agreed=true in the privacy_gate preferences and goes on to LauncherActivity, while disagreeing
 * finishes without starting anything or storing anything. Once agreement is stored, a later start
 * skips the dialog and goes straight to LauncherActivity.
 */
package com.dormeno.hnine.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dormeno.hnine.AppTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class StartActivityTest extends AppTestSupport {

    /**
     * Defaults to false, which is how a fresh install reads.
     */
    private boolean agreed() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("privacy_gate", Context.MODE_PRIVATE).getBoolean("agreed", false);
    }

    @Test
    public void freshInstallAsksAndAgreeingGoesOnAndIsRemembered() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        TextView message = (TextView) findByText(dialog.getWindow().getDecorView(), "欢迎使用成长记录！请您阅读《隐私政策》和《用户协议》，同意后开始使用。");
        // The spans come in text order, privacy policy then user agreement, so the loop index
        // equals the expected type extra of 0 or 1.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        for (int type = 0; type < 2; type++) {
            links[type].onClick(message);
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(type, page.getIntExtra("type", -1));
        }

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets queued main-looper work run before the stored flag and the start are checked.
        idle();
        assertTrue(agreed());
        assertEquals(LauncherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Clears the recorded dialog, so the null check only covers the second start.
        ShadowDialog.reset();
        ActivityController<StartActivity> second = Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.get().isFinishing());
    }

    @Test
    public void disagreeingClosesTheAppAndRemembersNothing() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Disagreeing starts no screen at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(agreed());
    }
}
