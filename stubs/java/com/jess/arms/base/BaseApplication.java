// Stand-in for MVPArms' BaseApplication: builds AppComponent from the ConfigModules named in the manifest.
package com.jess.arms.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;

/**
 * Base of the app's Application. onCreate starts AppManager's activity tracking, lets every
 * ConfigModule declared in the manifest ({@code <meta-data android:name="<class>"
 * android:value="ConfigModule"/>}) fill a GlobalConfigModule, and builds the AppComponent that
 * BaseActivity and BaseFragment hand to their setup*Component hooks.
 */
public class BaseApplication extends Application {
    private static final String CONFIG_MODULE_VALUE = "ConfigModule";

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getAppManager().init(this);
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        Bundle metaData = readMetaData();
        if (metaData != null) {
            for (String key : metaData.keySet()) {
                if (CONFIG_MODULE_VALUE.equals(metaData.get(key))) {
                    // Only applyOptions runs; MVPArms also lets each module add app, activity and
                    // fragment lifecycle callbacks.
                    newConfigModule(key).applyOptions(this, builder);
                }
            }
        }
        mAppComponent = new AppComponentImpl(this, builder.build());
    }

    /**
     * The application-wide component, built in onCreate.
     */
    @NonNull
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private Bundle readMetaData() {
        try {
            ApplicationInfo info = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Cannot read the manifest meta-data", e);
        }
    }

    private static ConfigModule newConfigModule(String className) {
        try {
            return (ConfigModule) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot create the ConfigModule " + className, e);
        }
    }
}
