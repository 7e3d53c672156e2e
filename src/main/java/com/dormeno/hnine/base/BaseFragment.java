/*
 * Base for the app's fragments, following the same pattern as the base activity. onCreateView
 * inflates the layout from getLayoutId, binds it with ButterKnife and calls initViews, and
 * onViewCreated runs lazyLoad once. Request code 1025 triggers onSystemPermissionReturned, and
 * onDestroy unregisters from EventBus and cancels the tip dialogs.
 */
package com.dormeno.hnine.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity activity;
    protected Context context;
    /**
     * lazyLoad runs once per fragment instance, on the first call of onViewCreated.
     */
    private boolean firstLoad = true;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingTipDialog;

    protected void initViews() {}
    protected abstract int getLayoutId();
    protected void lazyLoad() { }

    @Override
    protected View onCreateView() {
        this.activity = getActivity();
        this.context = getContext();
        // Inflated with a null parent, so layout params set on the layout's root element are not
        // applied.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        // Runs after binding, so bound fields are usable inside initViews.
        initViews();
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // lazyLoad runs before firstLoad is cleared, so if it throws, the flag stays set and the
        // next onViewCreated calls it again.
        if (firstLoad) {
            lazyLoad();
            firstLoad = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 从系统权限设置页返回
            case 1025:
                onSystemPermissionReturned();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Same EventBus cleanup as the activity base: only fragments that registered are
        // unregistered, before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingTipDialog != null) {
            loadingTipDialog.cancel();
            loadingTipDialog = null;
        }
    }


    protected void dismissLoadingTipDialog() {
        if (loadingTipDialog != null) {
            loadingTipDialog.dismiss();
        }
    }


    protected void onSystemPermissionReturned() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

}
