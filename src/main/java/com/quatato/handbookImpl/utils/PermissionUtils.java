package com.quatato.handbookImpl.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quatato.handbookImpl.listener.PermissionCallback;

/**
 * 权限工具
 */
public class PermissionUtils {

    /**
     * The throw also stops an instance from being made through reflection, so only the static
     * method is used.
     */
    private PermissionUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 申请手机状态权限 (READ_PHONE_STATE). When it is already granted the callback gets true at
     * once; otherwise the system dialog is requested with requestCode and the callback gets false,
     * since the answer only arrives in the activity's onRequestPermissionsResult. The callback may
     * be null.
     */
    public static void checkApplyPhonePer(Activity activity, int requestCode, PermissionCallback callback) {
        // A finishing activity cannot show the permission dialog. In that case nothing is
        // requested and the callback is never called, not even with false.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, requestCode);
        }
        if (callback != null) {
            callback.onCallback(granted);
        }
    }
}
