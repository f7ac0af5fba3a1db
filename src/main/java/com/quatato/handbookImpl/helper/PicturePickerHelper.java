/*
 * Launches PicturePickerActivity for result from an Activity or Fragment, but only after external
 * storage permission is granted. PhotoPickerBuilder collects picker options in a Bundle and copies
 * them into an Intent when it launches. getPermission checks the permission through
 * PermissionsUtils; if the permission is missing, request shows an explanation popup, and on
 * confirm RxPermissions asks the system and passes the result to OnPermissionListener. When the
 * result is a denial, each start overload sends the user to the app settings if the permission is
 * still not held. The class also defines the extra keys, default values, request codes and clip
 * titles as constants.
 */
package com.quatato.handbookImpl.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.ui.activity.PicturePickerActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyApplyPermissionPopup;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.picturelib.utils.PermissionsConstant;
import com.quatato.picturelib.utils.PermissionsUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PicturePickerHelper {

    /**
     * Extra keys under which the builder's setters store options in the launch intent.
     */
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String EXTRA_GRID_COLUMN = "column";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    public static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";
    public static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    /**
     * The builder never writes these itself, so an option whose setter was not called is simply
     * absent from the extras.
     */
    public static final int DEFAULT_MAX_COUNT = 9;
    public static final int DEFAULT_COLUMN_NUMBER = 3;
    /**
     * Request code used by start(Activity) and start(Context, Fragment); other overloads take
     * their own code.
     */
    public static final int REQUEST_CODE = 1001;
    public static final int REQUEST_SELECT_CODE = 1002;
    public static final int REQUEST_BG_CODE = 1003;
    public static final int REQUEST_CORP_CODE = 1004;
    public static final int REQUEST_CUT_CODE = 1005;
    public static final String CLIP_TITLE_SHAPE = "剪形状";
    public static final String CLIP_TITLE_BG = "背景剪切";
    public static final String CLIP_TITLE_HEAD = "剪切头像";
    public static final String CLIP_TITLE_HAND = "手帐本封面";
    public static final String CLIP_TITLE_FRAME = "加相框";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }


    public static class PhotoPickerBuilder {
        /**
         * One Bundle and one Intent are reused for the builder's whole life, so every getIntent
         * call returns the same Intent with the current options merged in.
         */
        private Bundle mPickerOptionsBundle;
        private Intent mPickerIntent;

        public PhotoPickerBuilder() {
            mPickerOptionsBundle = new Bundle();
            mPickerIntent = new Intent();
        }

        /**
         * Same as start(activity, REQUEST_CODE), including the permission check.
         */
        public void start(Activity activity) {
            start(activity, REQUEST_CODE);
        }

        /**
         * Permission is checked against the fragment's host activity, and the result goes back to
         * the fragment under REQUEST_CODE; the context only sets the intent's target class.
         */
        public void start(final Context context, final Fragment fragment){
            getPermission(fragment.getActivity(), new OnPermissionListener() {
                @Override
                public void accept(Boolean aBoolean) {
                    if(aBoolean){
                        fragment.startActivityForResult(getIntent(context), REQUEST_CODE);
                    }else {
                        if (!PermissionsUtils.judgePermission(fragment.getActivity(), PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                            PermissionsUtils.toAppSetting(fragment.getActivity(),"该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                        }
                    }
                }
            });
        }

        /**
         * Same as the overload above but with a caller-chosen request code.
         */
        public void start(final Context context, final Fragment fragment,int requestCode){
            getPermission(fragment.getActivity(), new OnPermissionListener() {
                @Override
                public void accept(Boolean aBoolean) {
                    if(aBoolean){
                        fragment.startActivityForResult(getIntent(context), requestCode);
                    }else {
                        if (!PermissionsUtils.judgePermission(fragment.getActivity(), PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                            PermissionsUtils.toAppSetting(fragment.getActivity(),"该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                        }
                    }
                }
            });
        }


        /**
         * The activity serves for the permission check, the intent and the result; on denial it
         * leads to settings only if the permission is still not held.
         */
        public void start(final Activity activity, final int requestCode) {
            getPermission(activity, new OnPermissionListener() {
                @Override
                public void accept(Boolean aBoolean) {
                    if(aBoolean){
                        activity.startActivityForResult(getIntent(activity), requestCode);
                    }else {
                        if (!PermissionsUtils.judgePermission(activity, PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                            PermissionsUtils.toAppSetting(activity,"该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                        }
                    }
                }
            });
        }

        /**
         * Has no permission check; putExtras merges, so keys set by earlier calls stay on the
         * reused Intent.
         */
        public Intent getIntent(Context context) {
            mPickerIntent.setClass(context, PicturePickerActivity.class);
            mPickerIntent.putExtras(mPickerOptionsBundle);
            return mPickerIntent;
        }

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            mPickerOptionsBundle.putInt(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        public PhotoPickerBuilder setGridColumnCount(int columnCount) {
            mPickerOptionsBundle.putInt(EXTRA_GRID_COLUMN, columnCount);
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            mPickerOptionsBundle.putBoolean(EXTRA_SHOW_GIF, showGif);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            mPickerOptionsBundle.putBoolean(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        /**
         * Stored under EXTRA_ORIGINAL_PHOTOS.
         */
        public PhotoPickerBuilder setSelected(ArrayList<String> imagesUri) {
            mPickerOptionsBundle.putStringArrayList(EXTRA_ORIGINAL_PHOTOS, imagesUri);
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            mPickerOptionsBundle.putBoolean(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }
    }

    /**
     * The activity is cast to FragmentActivity inside the try, so a ClassCastException or any
     * other failure is only logged and the listener is never called. The listener gets true at
     * once when the permission is held; otherwise the result comes later from the popup flow in
     * request, or the user is sent to settings.
     */
    public static void getPermission(final Activity activity, final OnPermissionListener onPermissionListener){
        try {
            PermissionsUtils.checkMorePermissions((FragmentActivity) activity, PermissionsConstant.PERMISSIONS_EXTERNAL, new PermissionsUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    if(onPermissionListener != null){
                        onPermissionListener.accept(true);
                    }
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // If judgePermission returns false the explanation popup is shown; if it
                    // returns true the user is sent to settings and the listener is not called.
                    if (!PermissionsUtils.judgePermission(activity, PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                        request(activity, onPermissionListener);
                    }else {
                        PermissionsUtils.toAppSetting(activity,"该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                    }
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    request(activity, onPermissionListener);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }

    /**
     * Shows the popup on Utils.getTopActivity(), while the permission request uses the passed
     * activity. The popup is dismissed right after subscribing, without waiting for the result.
     * Cancel only dismisses it, so the listener is never called and nothing is launched.
     */
    private static void request(final Activity activity, final OnPermissionListener onPermissionListener){
        final CurrencyApplyPermissionPopup popup = new CurrencyApplyPermissionPopup(activity);
        popup.setContent(activity.getResources().getString(R.string.apply_sdcard_permission_explain));
        popup.setCallback(new CurrencyApplyPermissionPopup.ExplainCallback() {
            @Override
            public void onConfirm() {
                RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
                rxPermission.request(PermissionsConstant.PERMISSIONS_EXTERNAL).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (onPermissionListener!=null){
                            onPermissionListener.accept(aBoolean);
                        }
                    }
                });
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                popup.dismiss();
            }
        });
        new XPopup.Builder(Utils.getTopActivity())
                .asCustom(popup).show();
    }


    /**
     * Receives true when storage permission is held or granted, false when the request is denied.
     */
    public interface OnPermissionListener{
        void accept(Boolean aBoolean);
    }
}
