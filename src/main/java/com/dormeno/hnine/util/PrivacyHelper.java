/*
 * Consent helper created per call with get, configured with the setters, then run by setCallback.
 * The choice is kept in the privacy_helper preferences under privacyEnabled. The last reported
 * value is also kept in a static field, so getResult works for code that has no helper at hand.
 */
package com.dormeno.hnine.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The user's choice on personalised ads. privacyEnabled true means the user keeps their privacy,
 * so no ads. With the dialog on and no stored choice the user is asked; otherwise the stored
 * choice is reported (none stored: privacy off).
 */
public class PrivacyHelper {

    public interface ConsentCallback {
        void onResult(boolean privacyEnabled);
    }

    /**
     * Shared by all instances; it stays false until a report happens in this process.
     */
    private static boolean result;

    private final Context context;
    private final SharedPreferences preferences;
    private boolean showDialog = true;
    private boolean cancelable = true;

    private PrivacyHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("privacy_helper", Context.MODE_PRIVATE);
    }

    public static PrivacyHelper get(Context context) {
        return new PrivacyHelper(context);
    }

    public static boolean getResult() {
        return result;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCallback(ConsentCallback callback) {
        // Asks only once, because after either button the key exists and later calls report the
        // stored value without a dialog. With showDialog false and nothing stored, false is
        // reported and nothing is saved.
        if (showDialog && !preferences.contains("privacyEnabled")) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setTitle("个性化广告");
            builder.setMessage("是否允许我们为您展示个性化广告？");
            // When the dialog is cancelable, dismissing it without a button stores nothing and
            // never calls the callback, so the next call asks again.
            builder.setCancelable(cancelable);
            builder.addAction("不允许", (dialog, index) -> {
                dialog.dismiss();
                preferences.edit().putBoolean("privacyEnabled", true).apply();
                report(true, callback);
            });
            builder.addAction("允许", (dialog, index) -> {
                dialog.dismiss();
                preferences.edit().putBoolean("privacyEnabled", false).apply();
                report(false, callback);
            });
            builder.show();
        } else {
            report(preferences.getBoolean("privacyEnabled", false), callback);
        }
    }

    private void report(boolean privacyEnabled, ConsentCallback callback) {
        result = privacyEnabled;
        callback.onResult(privacyEnabled);
    }
}
