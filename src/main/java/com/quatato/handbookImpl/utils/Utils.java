package com.quatato.handbookImpl.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * 基础工具: holds the Application and tracks the live activities.
 * <p>
 * {@link #init(Application)} must run first, in Application.onCreate. From then on every created
 * activity is kept in a list, moved to the end when it resumes, and dropped when it is destroyed,
 * so the last entry is the activity on top.
 */
public class Utils {

    private static Application sApp;

    /**
     * Changed only from lifecycle callbacks, which the framework runs on the main thread.
     */
    private static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Created, started and resumed all move the activity to the end. The top is
                    // whichever of these events happened last.
                    setTopActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    setTopActivity(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    setTopActivity(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // An activity created before init was never added. Its removal finds nothing
                    // and changes nothing.
                    ACTIVITY_LIST.remove(activity);
                }
            };

    private Utils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 初始化工具类; a second call with the same application does nothing.
     */
    public static void init(Application app) {
        // A null application is ignored and the current one stays in place.
        if (app == null || sApp == app) {
            return;
        }
        // When the application switches, the old callbacks are unregistered and the list is
        // cleared. Entries from the old application would otherwise never see onActivityDestroyed
        // and would stay forever.
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
            ACTIVITY_LIST.clear();
        }
        sApp = app;
        sApp.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static Application getApp() {
        if (sApp == null) {
            // Fails with a message naming the missing init call, instead of a bare
            // NullPointerException later in a caller.
            throw new NullPointerException("Utils.init(Application) has not been called");
        }
        return sApp;
    }

    /**
     * The application context (not an activity), safe to keep and to use after any screen closes.
     */
    public static Context getContext() {
        return getApp().getApplicationContext();
    }

    /**
     * The most recently created or resumed activity that is not destroyed, or null if none.
     */
    public static Activity getTopActivity() {
        return ACTIVITY_LIST.isEmpty() ? null : ACTIVITY_LIST.getLast();
    }

    /**
     * The live list itself, oldest first; finishing each entry closes every screen.
     */
    public static LinkedList<Activity> getActivityList() {
        // Callers get the tracked list itself, so anything they add or remove changes what
        // getTopActivity returns.
        return ACTIVITY_LIST;
    }

    private static void setTopActivity(Activity activity) {
        if (ACTIVITY_LIST.contains(activity)) {
            // getLast cannot fail here because contains just found the activity. An activity
            // already at the end is left where it is.
            if (!ACTIVITY_LIST.getLast().equals(activity)) {
                ACTIVITY_LIST.remove(activity);
                ACTIVITY_LIST.addLast(activity);
            }
        } else {
            ACTIVITY_LIST.addLast(activity);
        }
    }
}
