/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that start puts in the intent. The matching load method posts a form request to
 * api/getPolicyInfo. A reply with code 200 loads the page at server_url plus the returned page
 * path, while any other code or a failed request loads a bundled asset page instead. When any page
 * finishes loading, the WebViewClient calls the page's setCompany and textModify script functions
 * with the company name and app name from string resources.
 */
package com.dormeno.hnine.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dormeno.hnine.base.BaseActivity;
import com.dormeno.hnine.entity.ChannelIdConfig;
import com.dormeno.hnine.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qutfubmt.bqgpjfa.xddwtzj.R;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    
    /**
     * A type of 0 opens the privacy policy, and any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }
    
    @Override
    protected void initView() {
        // A missing extra defaults to 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the evaluateJavascript calls in onPageFinished to run the
        // page's functions.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // onPageFinished fires for the remote page and the asset fallback alike, so both pages
        // must define these functions for the text to be replaced.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The resource string is placed inside single quotes as the function argument. The
                // callback ignores the returned value.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                // 页面加载完成，执行JS方法
                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

    private void loadPrivacyPolicy() {
        showLoadingTip("加载中...");

        // The two load methods differ only in the identifier sent here and the asset page used as
        // fallback.
        RxHttpFormParam httpRequest = RxHttp.postForm("api/getPolicyInfo");
        httpRequest.add("umengid", "com.qutfubmt.bqgpjfa.xddwtzj");
        httpRequest.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so the callbacks can touch webView directly.
        httpRequest.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        // A reply with any code other than 200 is still a successful request, yet
                        // it also falls back to the bundled page.
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl(getString(R.string.server_url) + policyInfoModel.getObj().getPageUrl());
                        }else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        System.out.println("onError: " + throwable.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        // The loading tip is closed in onError and onComplete but not in onNext,
                        // so it stays visible until the stream ends.
                        dismissLoadingTipDialog();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingTipDialog();
                    }

                });

    }

    private void loadUserAgreement() {
        showLoadingTip("加载中...");

        RxHttpFormParam httpRequest = RxHttp.postForm("api/getPolicyInfo");
        // Same endpoint as the privacy policy, with a different identifier string.
        httpRequest.add("umengid", "com.qutfubmt.bqgpjfa.xddwtzj.UserRule");
        httpRequest.add("channelId", ChannelIdConfig.getValue());
        httpRequest.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl(getString(R.string.server_url) + policyInfoModel.getObj().getPageUrl());
                        }else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        System.out.println("onError: " + throwable.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        dismissLoadingTipDialog();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        dismissLoadingTipDialog();
                    }

                });
    }

    private void onBackClick(View v) {
        finish();
    }
}
