package com.dormeno.hnine.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qutfubmt.bqgpjfa.xddwtzj.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SimplePlayer_ViewBinding implements Unbinder {


    @UiThread
    public SimplePlayer_ViewBinding(SimplePlayer target, View source) {

        target.topBar = c.c(source, R.id.topbar,
                "field 'topBar'", QMUITopBarLayout.class);

        target.videoPlayer = c.c(source, R.id.video_player,
                "field 'videoPlayer'", NiceVideoPlayer.class);

        target.bannerView = c.c(source, R.id.bannerView,
                "field 'bannerView'", ViewGroup.class);

    }

    @Override
    public void unbind() {
    }
}
