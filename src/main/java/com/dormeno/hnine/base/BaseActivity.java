/*
 * Base for the app's activities: onCreate sets the status bar style, the enter animation and the
 * layout, then binds views with ButterKnife and calls initView, and finish plays the matching back
 * animation. Subclasses supply the layout id and initView, and may override isLightStatusBar,
 * initBeforeContent and onSystemPermissionReturned. It also manages two tip dialogs, a loading one
 * and a short-lived error or success one, and on destroy it unregisters from EventBus and cancels
 * both dialogs.
 */
package com.dormeno.hnine.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.main.res.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * baseActivity, selfActivity and context all point to this activity once onCreate has run.
     */
    protected BaseActivity baseActivity;
    protected BaseActivity selfActivity;
    protected Context context;
    private QMUITipDialog loadingTipDialog;
    private QMUITipDialog delayedTipDialog;

    protected abstract int getLayoutId();
    protected abstract void initView();
    /**
     * Returns true by default, which puts the status bar in light mode. Return false for dark
     * mode.
     */
    protected boolean isLightStatusBar() {return true;}

    @Override
    public void finish() {
        super.finish();
        // Set right after finish so the back_enter and back_exit animations replace the default
        // exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 从系统权限设置页返回
            case 1025:
                // Runs the hook that subclasses override to react when the user comes back from
                // permission settings.
                onSystemPermissionReturned();
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here. initBeforeContent must run before setContentView, ButterKnife.bind needs
     * the inflated layout, and initView runs only after views are bound.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏样式
        if (isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        this.context = this;
        this.selfActivity = this;
        this.baseActivity = this;
        //activity开启动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        //绑定布局
        initBeforeContent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        //初始化布局
        initView();
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so an activity registered with EventBus stops getting
        // events. Activities that never registered are skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Both dialogs are cancelled and cleared so neither stays on screen after the activity is
        // gone.
        if (delayedTipDialog != null) {
            delayedTipDialog.cancel();
            delayedTipDialog = null;
        }
        if (loadingTipDialog != null) {
            loadingTipDialog.cancel();
            loadingTipDialog = null;
        }
    }

    /**
     * 在 setContentView 之前调用
     */
    protected void initBeforeContent() {

    }

    private void dismissDelayedTipDialog() {
        if (delayedTipDialog != null && delayedTipDialog.isShowing()) {
            delayedTipDialog.dismiss();
        }
    }

    protected void dismissLoadingTipDialog() {
        if (loadingTipDialog != null) {
            loadingTipDialog.dismiss();
        }
    }

    /**
     * Error and success tips share delayedTipDialog. A new tip closes the one before it, and each
     * closes itself 1000 ms later through a post on target.
     */
    protected void showErrorTip(View target, String tipWord) {
        dismissDelayedTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(tipWord);
        delayedTipDialog = builder.create();
        delayedTipDialog.show();
        // The delayed dismiss is not tied to the dialog that posted it. If one tip shows at 0 ms
        // and another at 600 ms, the first post closes the second tip at 1000 ms, 400 ms after it
        // appeared.
        target.postDelayed(this::dismissDelayedTipDialog, 1000);
    }

    protected void showSuccessTip(View target, String tipWord) {
        dismissDelayedTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(tipWord);
        delayedTipDialog = builder.create();
        delayedTipDialog.show();
        target.postDelayed(this::dismissDelayedTipDialog, 1000);
    }

    /**
     * Each call closes the loading dialog before it and builds a new one. Callers close it with
     * dismissLoadingTipDialog.
     */
    protected void showLoadingTip(String tipWord) {
        dismissLoadingTipDialog();
        loadingTipDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tipWord);
        loadingTipDialog = builder.create();
        loadingTipDialog.show();
    }

    /**
     * By default this only prints a log line. Override it to act on the return from permission
     * settings.
     */
    protected void onSystemPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

}
