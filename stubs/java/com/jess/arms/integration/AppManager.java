// Stand-in for MVPArms' AppManager: injected into the presenters; tracks the activity in front for ArmsUtils.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One instance per process. BaseApplication calls {@link #init(Application)}, after which the
 * last resumed activity that is not yet destroyed is the current activity.
 */
public final class AppManager {
    private static final AppManager sAppManager = new AppManager();

    private Application mApplication;
    /**
     * Only the activity in front is kept; MVPArms' AppManager also keeps a list of the open
     * activities.
     */
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    /**
     * Starts tracking the activities of the application.
     */
    public void init(@NonNull Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }
        });
    }

    /**
     * The application given to {@link #init(Application)}.
     */
    public Application getApplication() {
        return mApplication;
    }

    /**
     * The activity in front, or null when none is resumed and alive.
     */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }
}
