/*
 * Acts as the first screen: it asks PrivacyGate whether the agreement dialog must be shown, and
 * each path ends by finishing this activity, either after opening LauncherActivity or, when the
 * user disagrees, without opening anything.
 */
package com.dormeno.hnine.activty;

import android.content.Intent;

import com.dormeno.hnine.base.BaseActivity;
import com.dormeno.hnine.view.PrivacyGate;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        
        return R.layout.activity_start_ui;
    }
    
    @Override
    protected void initView() {
        
        // Goes straight on when no agreement dialog has to be shown
        if (!PrivacyGate.showIfNeeded(
                this, new PrivacyGate.PrivacyGateCallback() {
                    @Override
                    public void onAgree() {
                        // Agreeing leads to the same launcher start as the branch that shows no
                        // dialog.
                        startActivity(new Intent(baseActivity, LauncherActivity.class));
                        finish();
                    }
                    @Override
                    public void onDisagree() {
                        finish();
                    }
                })) {
            
            // Both paths open LauncherActivity and then call finish, so this screen does not stay
            // on the back stack.
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }
}
