/*
 * Process-wide setup: onCreate stores this instance for getInstance, starts LitePal on it and sets
 * RxHttp's domain from the server_url string. getInstance returns null until onCreate has run.
 */
package com.dormeno.hnine;

import android.app.Application;

import com.qutfubmt.bqgpjfa.xddwtzj.R;

import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;

public class App extends Application {

    private static App app;

    public static App getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        LitePal.initialize(this);
        RxHttp.domain = getString(R.string.server_url);
    }
}
