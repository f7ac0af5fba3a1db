package com.quatato.picturelib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查
 */
public class PermissionsUtils {

    private PermissionsUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 检查多个权限, reporting exactly one of:
     * <ul>
     * <li>onHasPermission: all are granted;</li>
     * <li>onUserHasAlreadyTurnedDown(missing): the user refused at least one before and may still
     * be asked (the system would show a rationale);</li>
     * <li>onUserHasAlreadyTurnedDownAndDontAsk(missing): none of the missing ones may show a
     * rationale, that is they were never asked for, or the user chose "don't ask again".</li>
     * </ul>
     * It asks the system for nothing; the callback decides whether to request.
     */
    public static void checkMorePermissions(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        List<String> missing = new ArrayList<>();
        // An empty permissions array leaves missing empty and reports onHasPermission.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        String[] missingArray = missing.toArray(new String[0]);
        // Only the missing permissions are asked about, so a granted one cannot steer which
        // callback runs.
        if (judgePermission(activity, missingArray)) {
            callBack.onUserHasAlreadyTurnedDown(missingArray);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(missingArray);
        }
    }

    /**
     * 是否可以再次申请: true when at least one of the permissions was refused before and may still
     * be asked for (shouldShowRequestPermissionRationale). False for a context that is not an
     * activity.
     */
    public static boolean judgePermission(Context context, String[] permissions) {
        // shouldShowRequestPermissionRationale needs an Activity. From any other context the
        // answer is false, which is the "don't ask" side.
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 去设置页: asks with message whether to open the app's system settings page, where the
     * permission can be granted by hand, and opens it on confirm.
     */
    public static void toAppSetting(final Activity activity, String message) {
        // A dialog cannot be shown on a finishing activity, so nothing happens then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The settings page is chosen by the URI "package:" followed by this app's
                        // package name.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 权限检查结果
     */
    public interface PermissionCheckCallBack {
        /**
         * 已全部授权
         */
        void onHasPermission();

        /**
         * 用户曾拒绝, 仍可再次申请
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * 从未申请过, 或用户已选择不再询问
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }
}
