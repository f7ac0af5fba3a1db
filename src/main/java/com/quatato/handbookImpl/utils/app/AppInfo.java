package com.quatato.handbookImpl.utils.app;

import android.graphics.drawable.Drawable;

/**
 * 已安装应用信息, filled by AppUtils.getAppInfos.
 */
public class AppInfo {

    private String appName;
    /**
     * The Drawable object itself is held, so a list of AppInfo keeps every icon in memory for as
     * long as the list is kept.
     */
    private Drawable icon;
    private String packageName;
    /**
     * true for a user-installed app, false for a system app
     */
    private boolean userApp;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }
}
