/*
 * Plays one video chosen by the caller. start passes a title and a "rawId" string, and initPlayer
 * puts the title on the top bar and on a TxVideoPlayerController, then starts playback with the
 * native player type. A banner ad is shown alongside. The player held by NiceVideoPlayerManager is
 * released before the activity is destroyed, and the back key leaves full screen before it closes
 * the screen.
 */
package com.dormeno.hnine.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dormeno.hnine.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qutfubmt.bqgpjfa.xddwtzj.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    public static void start(Context context, String title, String rawId) {
        Intent starter = new Intent(context, SimplePlayer.class);
        starter.putExtra("title", title);
        starter.putExtra("rawId", rawId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        // The close button is placed on the right side of the top bar.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // rawId is handed to setUp as the video source, and null means no extra request headers.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View v) {

        finish();
    }

    @Override
    protected void initView() {
        initPlayer();
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so playback ends together with the screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // Example: in full screen, the first back press only exits full screen, and the next press
        // reaches super.doOnBackPressed.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
