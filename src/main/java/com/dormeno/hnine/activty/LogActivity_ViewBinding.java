package com.dormeno.hnine.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

public class LogActivity_ViewBinding implements Unbinder {
    @UiThread
    public LogActivity_ViewBinding(LogActivity target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.et_title = c.c(source, R.id.title, "field 'et_title'", EditText.class);
        target.et_content = c.c(source, R.id.content, "field 'et_content'", EditText.class);
        target.time = c.c(source, R.id.time, "field 'time'", TextView.class);
        target.add = c.c(source, R.id.add, "field 'add'", TextView.class);
        target.img = c.c(source, R.id.img, "field 'img'", ImageView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
