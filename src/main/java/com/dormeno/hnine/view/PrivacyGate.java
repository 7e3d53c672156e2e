/*
 * First-start consent dialog. It builds a message with two tappable links, shows it as a
 * non-cancelable AlertDialog and records agreement in the privacy_gate preferences. Only agreement
 * is stored, so after a disagree the dialog returns on the next call, and the callback decides
 * what disagree does. The return value tells the caller whether to wait for the callback or go on
 * at once.
 */
package com.dormeno.hnine.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dormeno.hnine.activty.PrivacyActivity;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

/**
 * The agreement asked for on first start, with links to the privacy policy and the user agreement.
 */
public class PrivacyGate {

    public interface PrivacyGateCallback {
        void onAgree();

        void onDisagree();
    }

    /** Shows the dialog unless the user agreed before; true when it is shown. */
    public static boolean showIfNeeded(Activity activity, PrivacyGateCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences("privacy_gate", Context.MODE_PRIVATE);
        if (preferences.getBoolean("agreed", false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name) + "！请您阅读");
        appendLink(text, "《隐私政策》", activity, 0);
        text.append("和");
        appendLink(text, "《用户协议》", activity, 1);
        text.append("，同意后开始使用。");
        TextView message = new TextView(activity);
        message.setText(text);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the links would
        // be plain text.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setPadding(48, 24, 48, 0);
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策和用户协议")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    preferences.edit().putBoolean("agreed", true).apply();
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onDisagree())
                .show();
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String label, Activity activity, int type) {
        // start and the length after appending mark exactly the label's range;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as 和, out of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
