/*
 * Butter Knife binding for LauncherActivity. The constructor finds mSplashContainer and beian_numb
 * by id in source, and findRequiredViewAsType throws if either is missing or of the wrong type.
 * unbind clears nothing.
 */
package com.dormeno.hnine.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qutfubmt.bqgpjfa.xddwtzj.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    @UiThread
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
        target.beian_numb = Utils.findRequiredViewAsType(source, R.id.beian_numb, "field 'beian_numb'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
