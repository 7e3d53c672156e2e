/*
 * Asks for permissions through the activity's result registry, registering a one-shot launcher for
 * each call and removing it when the answer arrives. If every permission is granted, the callback
 * runs. Any refusal instead shows a dialog that names the reason and offers the app's settings
 * page; the callback does not run then.
 */
package com.dormeno.hnine.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Map;

/**
 * Runs a callback once the permissions are held: at once when they are, else after asking. When
 * they are refused, the user may open the settings page (request code 1025).
 */
public class PermissionUtils {

    public interface Callback {
        void onGranted();
    }

    public static void request(FragmentActivity activity, String reason, Callback callback, String... permissions) {
        // A one-element array lets the result lambda reach the launcher, which exists only after
        // register returns.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register("permissions",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> granted) -> {
                    launcher[0].unregister();
                    // containsValue(false) is true if any permission was refused; an empty map, as
                    // from passing no permissions, counts as granted.
                    if (!granted.containsValue(false)) {
                        callback.onGranted();
                        return;
                    }
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage(reason + "需要您授予权限，请在设置中开启");
                    builder.addAction("取消", (dialog, index) -> dialog.dismiss());
                    builder.addAction("去设置", (dialog, index) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // The settings result comes back through onActivityResult with request
                        // code 1025; nothing here checks the permissions again afterwards.
                        activity.startActivityForResult(intent, 1025);
                    });
                    builder.show();
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}
