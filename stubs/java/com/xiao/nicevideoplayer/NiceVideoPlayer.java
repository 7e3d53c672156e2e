// Stand-in for NiceVideoPlayer (not served): plays setUp(url, headers) through Android's VideoView,
// under a TxVideoPlayerController, and can take the whole screen.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    /** The player type that plays through Android's own MediaPlayer. */
    public static final int TYPE_NATIVE = 222;

    private final FrameLayout container;
    private final VideoView videoView;
    private int playerType;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        videoView = new VideoView(context);
        container.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerType(int playerType) {
        // The type is stored but never read, so playback always goes through VideoView;
        // NiceVideoPlayer uses it to choose between ijkplayer and Android's MediaPlayer.
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        videoView.setVideoURI(Uri.parse(url), headers);
    }

    public void setController(TxVideoPlayerController controller) {
        controller.player = this;
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        NiceVideoPlayerManager.instance().current = this;
        videoView.start();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Unlike NiceVideoPlayer, this only sets the full-screen flag and moves the container; it
     * neither turns the screen to landscape nor hides the action bar.
     */
    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        Activity activity = (Activity) getContext();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(container);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    /** Leaves full screen; false when it was not full screen. */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        Activity activity = (Activity) getContext();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        return true;
    }

    public void release() {
        exitFullScreen();
        videoView.stopPlayback();
    }
}
