/*
 * Process-wide ad settings held in static fields. The switches are set by other code, and the
 * per-channel values fed through the setters are what isValid compares with the installed
 * versionName. Channel, code id and umeng key are read from string resources through
 * App.getInstance, so this class must not be loaded before App.onCreate has run.
 */
package com.dormeno.hnine.ad;

import android.content.pm.PackageManager;

import com.dormeno.hnine.App;
import com.qutfubmt.bqgpjfa.xddwtzj.R;

/**
 * Ad switches and the values of the remote config, as the splash leaves them.
 */
public class AdConfig {

    public static boolean adClosed;
    public static boolean needConsent;
    public static int adMode;
    public static boolean switch2, switch3, switch4, switch5;
    /**
     * Read once, when the class is first loaded, and not on each access.
     */
    public static String umengKey = App.getInstance().getString(R.string.umeng_key);

    private static String appName, huawei, vivo, xiaomi, oppo, three;

    public static String getChannel() {
        return App.getInstance().getString(R.string.channel);
    }

    public static String getCodeId() {
        return App.getInstance().getString(R.string.code_id);
    }

    /**
     * False while the store of this channel reviews this version: the value stored for the channel
     * equals the app's versionName.
     */
    public static boolean isValid() {
        String reviewed;
        // Any channel other than the four named ones, including an unknown one, uses the value set
        // by setThree.
        switch (getChannel()) {
            case "huawei":
                reviewed = huawei;
                break;
            case "vivo":
                reviewed = vivo;
                break;
            case "xiaomi":
                reviewed = xiaomi;
                break;
            case "oppo":
                reviewed = oppo;
                break;
            default:
                reviewed = three;
                break;
        }
        try {
            App app = App.getInstance();
            // With no value stored for the channel, equals(null) is false and the method returns
            // true; only an exact string match returns false.
            return !app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName.equals(reviewed);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdConfig.oppo = oppo;
    }

    public static void setThree(String three) {
        AdConfig.three = three;
    }
}
