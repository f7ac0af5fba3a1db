/*
 * Base activity for the app's MVP screens. It creates a loading dialog and a share listener that
 * shows the dialog while a share runs and closes it on result, error or cancel. It also sets the
 * status bar, wires the standard toolbar and back button, and routes resources and the base
 * context through DensityUtils. Activity results are forwarded to UMShareAPI so that share
 * callbacks are delivered. On destroy it unregisters from EventBus and disposes of the dialog.
 */
package com.quatato.handbookImpl.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.ui.dialog.LoadingDialog;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.status.StatusBarUtils;
import com.quatato.handbookImpl.widget.ToolbarView;

import org.simple.eventbus.EventBus;

public abstract class HBBaseActivity<P extends IPresenter> extends BaseActivity<P> {

    protected LoadingDialog loadingDialog;

    protected ToolbarView toolbar;

    /**
     * Public so that share calls made by subclasses or helpers can pass it to the Umeng share API.
     */
    public UMShareListener shareListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created before the listener; the listener's callbacks read the field when
        // they run, not when the listener is created.
        loadingDialog = new LoadingDialog(this);
        initStatusBar();
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
                SocializeUtils.safeShowDialog(loadingDialog);
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {

                SocializeUtils.safeCloseDialog(loadingDialog);
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                SocializeUtils.safeCloseDialog(loadingDialog);
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
                SocializeUtils.safeCloseDialog(loadingDialog);
            }
        };

    }


    //重写来设置更改状态栏背景等操作
    public void initStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, 0, false, null);
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        try {
            // The cast assumes the view with id toolbar is a ToolbarView; layouts without one stop
            // here, leaving toolbar null.
            toolbar = (ToolbarView) findViewById(R.id.toolbar);
            if (toolbar == null) {
                return;
            }

            if (findViewById(R.id.toolbar_back) != null) {
                findViewById(R.id.toolbar_back).setOnClickListener(v -> onBackPressed());
            }

            // On notched screens the toolbar's top height is recalculated.
            if (DensityUtils.hasNotchScreen(this)) {
                toolbar.resetTopHeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e,"异常");
        }
    }


    /**
     * 获取手机屏幕宽度
     * @return
     */
    public int getWindowsWidth() {
        // Reads the system resources rather than this activity's overridden getResources, so the
        // value is the physical screen width in pixels, unaffected by DensityUtils.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, share and login results from the Umeng SDK would not reach
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through DensityUtils with factor 1f, the same factor
        // attachBaseContext uses, so the two stay consistent.
        return DensityUtils.getResources(this, super.getResources(), 1f);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(DensityUtils.attachBaseContext(newBase, 1f));
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy; after it the loadingDialog field is null.
        EventBus.getDefault().unregister(this); // 移除 EventBus 的注册
        if (loadingDialog != null){
            loadingDialog.hideDialog();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
