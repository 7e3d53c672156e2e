/*
 * Runs the launch sequence. It fetches remote ad configuration and then a set of close switches.
 * It then initialises the ad SDK and either shows a splash ad, waits on a consent result, or goes
 * straight to MainActivity. Control passes by callbacks: loadConfig or loadConfigWithPackage, then
 * loadCloseSwitch, then proceedToSplash, then initAdSdk after 500 ms, and every branch ends in
 * goToMain. The steps share state through static fields of AdConfig and AdActivity (adClosed,
 * needConsent, adMode, adDelayMs, the switches), so each step reads what the earlier ones wrote.
 */
package com.dormeno.hnine.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dormeno.hnine.App;
import com.dormeno.hnine.MainActivity;
import com.dormeno.hnine.util.BeianUtils;
import com.dormeno.hnine.util.PrivacyHelper;
import com.dormeno.hnine.util.TimedStore;
import com.dormeno.hnine.ad.AdActivity;
import com.dormeno.hnine.ad.AdConfig;
import com.dormeno.hnine.ad.AdSdkManager;
import com.dormeno.hnine.ad.ScreenUtils;
import com.dormeno.hnine.base.BaseActivity;
import com.dormeno.hnine.entity.AdConfigModel;
import com.dormeno.hnine.entity.CancelModel;
import com.qutfubmt.bqgpjfa.xddwtzj.R;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import java.util.Map;

/**
 * Splash入口 Activity
 */
public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.beian_numb)
    TextView beian_numb;

    /**
     * Retry budget shared by all three requests. Starting at 1, a failing request retries while
     * the count is at most 2: a failure at 1 makes it 2, a failure at 2 makes it 3, and a failure
     * at 3 moves on. That allows three attempts in total, and retries spent on config leave fewer
     * for loadCloseSwitch.
     */
    private int retryCount = 1;

    /**
     * The consent result decides the splash. When privacyEnabled is true, ads are closed and the
     * app goes straight to MainActivity. When it is false, showSplashAd runs and leads there itself.
     */
    private void initConsent() {
        // This only configures the helper and registers a callback; nothing here starts a check,
        // so the result arrives whenever PrivacyHelper calls onResult.
        PrivacyHelper privacyHelper = PrivacyHelper.get(this);
        privacyHelper.setShowDialog(false);
        privacyHelper.setCancelable(false);
        privacyHelper.setCallback(new PrivacyHelper.ConsentCallback() {
            @Override
            public void onResult(final boolean privacyEnabled) {
                // runOnUiThread keeps goToMain and showSplashAd on the UI thread, whichever thread
                // delivers the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (privacyEnabled) {
                            AdConfig.adClosed = true;
                            goToMain();
                        } else {
                            showSplashAd();
                        }
                        Log.i("8989", "run: " + PrivacyHelper.getResult());
                    }
                });

            }
        });
    }

    /**
     * Common exit for every branch. Emptying the container detaches any splash ad view before this
     * activity finishes, and the null check covers a call made before views are bound.
     */
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Queries config keyed by the channel. A delivered response and exhausted retries both
     * continue to loadCloseSwitch; onComplete is empty because onNext already moves on.
     */
    private void loadConfig() {
        RxHttpFormParam httpRequest = RxHttp.postForm("api/queryConfigByKey");
        httpRequest.add("key", AdConfig.getChannel());
        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle.
        httpRequest.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // Each retry sends a new request by recursion. Once the budget is spent
                        // the config step is skipped, but the close switches are still loaded.
                        if (retryCount > 2) {
                            loadCloseSwitch();
                        } else {
                            retryCount++;
                            loadConfig();
                        }
                    }

                    @Override
                    public void onNext(AdConfigModel baseModel) {
                        if (baseModel.getCode() == 200) {
                            Map<String, String> map = baseModel.getObj();
                            if (map != null) {
                                // Ads close when status is "0" and the entry keyed by this build's
                                // channel string reads "1.3", compared ignoring case; otherwise
                                // this check leaves adClosed as it was.
                                if ("0".equals(map.get("status")) && "1.3".equalsIgnoreCase(map.get(getString(R.string.channel)))) {  //关闭广告
                                    AdConfig.adClosed = true;
                                }
                                // closeAd == 1 also closes ads; neither check in this branch
                                // reopens them.
                                if (baseModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                // adMode starts from the response's vacation value and is
                                // overridden only by an adMode of "1" to "5". For example, "4"
                                // gives 4, while "7" or a missing key keeps the vacation value.
                                AdConfig.adMode = baseModel.getVacation();
                                String adMode = map.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }
                                String adDelayTime = map.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayTime)) {
                                    try {
                                        // adDelay is in minutes, so "5" becomes 5 × 60 × 1000 =
                                        // 300000 ms. A non-numeric value is logged and leaves
                                        // adDelayMs unchanged, and an empty or missing value skips
                                        // this step.
                                        AdActivity.adDelayMs = Integer.parseInt(adDelayTime) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Consent is needed when zol is empty and adMode is not 3, or when
                                // AdConfig.isValid() is false. For example, an empty zol with
                                // adMode 3 and a valid config gives false. loadCloseSwitch may
                                // still overwrite this.
                                if ((TextUtils.isEmpty(map.get("zol")) && (AdConfig.adMode != 3)) || !AdConfig.isValid()) {
                                    AdConfig.needConsent = true; //需要授权
                                } else {
                                    AdConfig.needConsent = false;//不需要授权
                                }
                            } else {
                                // Without a map, adClosed is assigned outright from closeAd, so 0
                                // reopens ads even if they were closed earlier; the non-200 branch
                                // below does the same.
                                AdConfig.adClosed = baseModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = baseModel.getCloseAd() == 1;
                        }
                        // Reached for both 200 and non-200 codes, so the close switches load after
                        // any delivered response.
                        loadCloseSwitch();
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * Called in initView before the warm-start check, so it also runs on launches that finish at
     * once.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.umengKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Final gate before navigation. With ads closed it goes straight to main. Otherwise SDK
     * success leads to the consent path when needConsent is set, or to main, and SDK failure sets
     * adClosed before going to main.
     */
    private void initAdSdk() {
        if (!AdConfig.adClosed) {
            Log.i("广告TAG", "开始初始化");
            AdSdkManager.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    if (AdConfig.needConsent) {
                        initConsent();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });

                    }
                }

                @Override
                public void fail(int code, String message) {
                    Log.i("广告TAG", "初始化失败");
                    AdConfig.adClosed = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    });
                }
            });
        } else {
            goToMain();
        }

    }

    /**
     * Throttled by a TimedStore named "adsp": a splash loads only when at least adDelayMs have
     * passed since its stored time and ads are open. For example, with adDelayMs 300000 and a last
     * time two minutes ago, 120000 < 300000, so it goes straight to main.
     */
    private void showSplashAd() {
        TimedStore timedStore = new TimedStore(baseActivity, "adsp");

        if (System.currentTimeMillis() - timedStore.getLastTime() >= AdActivity.adDelayMs && !AdConfig.adClosed) {
            // reset runs before the request is made, so it happens whatever the load's outcome.
            timedStore.reset();

            // The image size uses the full screen in pixels, while the express width and height
            // come from ScreenUtils; the height is derived from the screen height.
            int width = ScreenUtils.getScreenWidth(this);
            int height = ScreenUtils.getScreenHeight(this);
            float expressViewWidth = ScreenUtils.getExpressWidth(this);
            float expressViewHeight = ScreenUtils.getExpressHeight(this, height);

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getCodeId())
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(width, height)
                    .build();

            // Both failure callbacks and the ad's close lead to goToMain. The final argument,
            // 3500, is the load timeout in milliseconds.
            AdSdkManager.getInstance().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashLoadFail(CSJAdError csjAdError) {
                    goToMain();
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                    // A null ad returns here without showing anything or navigating.
                    if (csjSplashAd == null) {
                        return;
                    }
                    // The container is made visible before the ad view is placed into it.
                    mSplashContainer.setVisibility(View.VISIBLE);
                    csjSplashAd.showSplashView(mSplashContainer);
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            Log.d("广告TAG", "onAdShow");
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            Log.d("广告TAG", "onAdClicked");
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int type) {
                            goToMain();
                        }

                    });
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                    goToMain();

                }

                // Nothing is done on load; display waits for onSplashRenderSuccess.
                @Override
                public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                }
            }, 3500);
        } else {
            // Throttled or closed: go to main on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goToMain();
                }
            });
        }
    }

    //包名配置key
    private void loadConfigWithPackage() {
        // Same flow as loadConfig but keyed by the package name, used when the channel is "1" or
        // no code id is set. It also stores appName and the huawei, vivo, xiaomi, oppo and three
        // values into AdConfig. There is no status/"1.3" check, so only closeAd closes ads here.
        RxHttpFormParam httpRequest = RxHttp.postForm("api/queryConfigByKey");
        httpRequest.add("key", "com.qutfubmt.bqgpjfa.xddwtzj");
        httpRequest.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // Uses the same retryCount as the other requests, so its budget counts
                        // toward theirs.
                        if (retryCount > 2) {
                            loadCloseSwitch();
                        } else {
                            retryCount++;
                            loadConfigWithPackage();
                        }

                    }

                    @Override
                    public void onNext(AdConfigModel baseModel) {
                        if (baseModel.getCode() == 200) {
                            Map<String, String> map = baseModel.getObj();
                            if (map != null) {
                                AdConfig.setAppName(map.get("appName"));
                                AdConfig.setHuawei(map.get("huawei"));
                                AdConfig.setVivo(map.get("vivo"));
                                AdConfig.setXiaomi(map.get("xiaomi"));
                                AdConfig.setOppo(map.get("oppo"));
                                AdConfig.setThree(map.get("three"));

                                if (baseModel.getCloseAd() == 1) {
                                    AdConfig.adClosed = true;
                                }
                                AdConfig.adMode = baseModel.getVacation();
                                String adMode = map.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.adMode = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.adMode = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.adMode = 5;
                                }

                                String adDelayTime = map.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayTime)) {
                                    try {
                                        AdActivity.adDelayMs = Integer.parseInt(adDelayTime) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Same consent rule as loadConfig, and loadCloseSwitch may
                                // overwrite it too.
                                if ((TextUtils.isEmpty(map.get("zol")) && (AdConfig.adMode != 3)) || !AdConfig.isValid()) {
                                    AdConfig.needConsent = true; //需要授权
                                } else {
                                    AdConfig.needConsent = false;//不需要授权
                                }

                            } else {
                                AdConfig.adClosed = baseModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adClosed = baseModel.getCloseAd() == 1;
                        }
                        loadCloseSwitch();
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * Fetches per-channel switches. Each entry's sName picks a flag, and an isOpen of "1" sets it
     * true while any other value sets it false. Switch "1" overwrites needConsent from the config
     * step, unknown names are ignored, and a later duplicate wins. A non-200 code closes ads, and
     * success and exhausted retries both continue to proceedToSplash.
     */
    private void loadCloseSwitch() {
        RxHttpNoBodyParam httpRequest = RxHttp.get("api/vip/queryCloseSwitch");
        httpRequest.add("channel", App.getInstance().getString(R.string.channel));
        httpRequest.asClass(CancelModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<CancelModel>() {
                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            proceedToSplash();
                        } else {
                            retryCount++;
                            loadCloseSwitch();
                        }
                    }

                    @Override
                    public void onNext(CancelModel baseModel) {
                        if (baseModel.getCode() == 200) {
                            for (CancelModel.ObjDTO objDTO : baseModel.getObj()) {
                                switch (objDTO.getSName()) {
                                    case "1":
                                        AdConfig.needConsent = objDTO.getIsOpen().equals("1");
                                        break;
                                    case "2":
                                        AdConfig.switch2 = objDTO.getIsOpen().equals("1");
                                        break;
                                    case "3":
                                        AdConfig.switch3 = objDTO.getIsOpen().equals("1");
                                        break;
                                    case "4":
                                        AdConfig.switch4 = objDTO.getIsOpen().equals("1");
                                        break;
                                    case "5":
                                        AdConfig.switch5 = objDTO.getIsOpen().equals("1");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            AdConfig.adClosed = true;
                        }
                        proceedToSplash();
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    /**
     * An empty code id closes ads because there is no slot to load. new Handler() binds to the
     * calling thread's looper, which is main here because the request callbacks are delivered
     * there; initAdSdk then runs 500 ms later.
     */
    private void proceedToSplash() {
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.adClosed = true;
        }
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        initUmeng();
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a launch that brought an existing task forward.
        // Such a launch finishes at once, without resetting ad timers or reloading config.
        boolean isWarm = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (isWarm) {
            finish();
            return;
        }
        // Zeroes the shared ad and click times and marks a first launch before any config is
        // loaded.
        AdActivity.lastAdTime = 0;
        AdActivity.lastAdClickTime = 0;
        AdActivity.firstLaunch = true;
        // Channel "1" or an empty code id selects the package-keyed config; any other case uses
        // loadConfig.
        if ("1".equals(AdConfig.getChannel()) || TextUtils.isEmpty(AdConfig.getCodeId())) {  //通过包名获取配置开关
            loadConfigWithPackage();
        } else {
            loadConfig();
        }

        // The BeianUtils text is hidden when AdConfig.isValid() is true, so it shows only while
        // the config is invalid.
        beian_numb.setText(BeianUtils.getText());
        if (AdConfig.isValid()) {
            beian_numb.setVisibility(View.GONE);
        }

    }


    /**
     * Every finish, including the one in goToMain, skips the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window calls come before super.onCreate because a window feature must be requested
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, //设置全屏
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
