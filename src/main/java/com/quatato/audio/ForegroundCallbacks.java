package com.quatato.audio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 前后台监听: the app is in the foreground while at least one of its activities is started. The
 * switch to background is reported after a short delay, so that passing from one screen to
 * another (or rotating) does not count. It is created in the foreground, from a running screen.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * 判定进入后台的延时(ms)
     */
    private static final long CHECK_DELAY = 500;

    /**
     * One instance per application. Calling init with a different Application unregisters the old
     * instance and registers a new one, which starts in the foreground again.
     */
    private static ForegroundCallbacks instance;

    private final Application application;
    /**
     * Lifecycle callbacks arrive on the main thread and the delayed check runs there too, so the
     * fields are only touched from one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * started activities; weak, so a screen that never stops is not kept alive
     */
    private final Set<Activity> started = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    private final List<OnForegroundListener> foregroundListeners = new ArrayList<>();
    private final List<OnBackgroundListener> backgroundListeners = new ArrayList<>();
    /**
     * Starts true because it is created from a running screen, so that screen's first start
     * reports nothing.
     */
    private boolean foreground = true;

    private final Runnable backgroundCheck = new Runnable() {
        @Override
        public void run() {
            // Checked again when it runs: a screen started during the delay keeps the app in the
            // foreground, and an app already in the background is not reported twice.
            if (foreground && started.isEmpty()) {
                foreground = false;
                // Iterates over a copy so a listener can add listeners while it is being told.
                for (OnBackgroundListener listener : new ArrayList<>(backgroundListeners)) {
                    listener.onBecameBackground();
                }
            }
        }
    };

    private ForegroundCallbacks(Application application) {
        this.application = application;
    }

    /**
     * The single instance for the application; the first call registers it.
     */
    public static ForegroundCallbacks init(Application application) {
        if (instance == null || instance.application != application) {
            if (instance != null) {
                instance.application.unregisterActivityLifecycleCallbacks(instance);
            }
            instance = new ForegroundCallbacks(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * 添加监听; either may be null.
     */
    public void addListener(OnForegroundListener foregroundListener, OnBackgroundListener backgroundListener) {
        if (foregroundListener != null) {
            foregroundListeners.add(foregroundListener);
        }
        if (backgroundListener != null) {
            backgroundListeners.add(backgroundListener);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started.add(activity);
        // Cancels a pending background check, so a screen that starts within CHECK_DELAY of the
        // last stop never counts as going to the background.
        handler.removeCallbacks(backgroundCheck);
        if (!foreground) {
            foreground = true;
            for (OnForegroundListener listener : new ArrayList<>(foregroundListeners)) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started.remove(activity);
        if (started.isEmpty()) {
            handler.removeCallbacks(backgroundCheck);
            // Removing first restarts the delay from the latest stop and keeps at most one check
            // pending.
            handler.postDelayed(backgroundCheck, CHECK_DELAY);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * 进入前台
     */
    public interface OnForegroundListener {
        void onBecameForeground();
    }

    /**
     * 进入后台
     */
    public interface OnBackgroundListener {
        void onBecameBackground();
    }
}
