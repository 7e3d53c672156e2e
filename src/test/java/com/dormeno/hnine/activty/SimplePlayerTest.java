/*
 * Starts SimplePlayer with a title and a raw clip URI, as the skill list would, and checks the
 * shown title, the URI given to the inner VideoView, playback starting and stopping, and how back
 * behaves in full screen.
 */
package com.dormeno.hnine.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.dormeno.hnine.AppTestSupport;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

public class SimplePlayerTest extends AppTestSupport {

    /**
     * The same URI form the skill list passes, built from the package name and the raw resource
     * id.
     */
    private static final String CLIP = "android.resource://com.qutfubmt.bqgpjfa.xddwtzj/" + R.raw.clip;
    private ActivityController<SimplePlayer> controller;

    private SimplePlayer play() {
        controller = Robolectric.buildActivity(SimplePlayer.class, new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "饮食搭配技巧").putExtra("rawId", CLIP)).setup();
        return controller.get();
    }

    private VideoView video(SimplePlayer player) {
        // Reaches the VideoView as the first child of videoPlayer's first child, so a change to
        // the player's layout breaks this path.
        return (VideoView) ((ViewGroup) player.videoPlayer.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void playsTheClipUnderItsTitleAndTheTopBarButtonLeaves() {
        SimplePlayer player = play();
        assertEquals("饮食搭配技巧", player.topBar.getTitleView().getText().toString());
        // VideoView has no getter for its URI, so the field is read by reflection.
        assertEquals(CLIP, ReflectionHelpers.getField(video(player), "mUri").toString());
        ShadowVideoView video = shadowOf(video(player));
        // Setup alone starts playback.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        player.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(player.isFinishing());
        controller.destroy();
        // Destroying the activity stops the video.
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
    }

    @Test
    public void backInFullScreenLeavesFullScreenFirst() {
        SimplePlayer player = play();
        findByText(player.videoPlayer, "全屏").performClick();
        assertTrue(player.videoPlayer.isFullScreen());
        // The first back only leaves full screen and keeps the activity. The second back finishes
        // it.
        player.onBackPressed();
        assertFalse(player.videoPlayer.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
