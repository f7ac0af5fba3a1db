// Stand-in for MVPArms' RxLifecycleUtils: ends a request stream when the view's androidx lifecycle is destroyed.
package com.jess.arms.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Binds streams to the lifecycle of the view (an activity or fragment) that will show their
 * results.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * Completes the stream (disposing the upstream) when the view's lifecycle reaches ON_DESTROY,
     * or at once if it is already destroyed. A view that is no LifecycleOwner leaves the stream
     * as it is.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull IView view) {
        if (!(view instanceof LifecycleOwner)) {
            // Such a view passes through here; MVPArms throws IllegalArgumentException for a view
            // that is not Lifecycleable.
            return upstream -> upstream;
        }
        Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        return upstream -> upstream.takeUntil(destroyed(lifecycle));
    }

    /**
     * Emits once when the lifecycle is destroyed. The lifecycle observer is added and removed on
     * the main thread, as androidx requires.
     */
    private static Observable<Lifecycle.Event> destroyed(Lifecycle lifecycle) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
