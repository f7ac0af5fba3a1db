// Stand-in for AndroidEventBus' EventBus: delivers tagged events to registered @Subscriber methods on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An event reaches each registered {@link Subscriber} method whose tag equals the posted tag and
 * whose parameter type (boxed when primitive) accepts the event. Delivery happens on the main
 * thread: directly when posted from it, otherwise through the main looper.
 */
public final class EventBus {
    private static final EventBus sDefault = new EventBus();

    private static final Map<Class<?>, Class<?>> BOXED = new HashMap<>();

    static {
        BOXED.put(boolean.class, Boolean.class);
        BOXED.put(byte.class, Byte.class);
        BOXED.put(char.class, Character.class);
        BOXED.put(short.class, Short.class);
        BOXED.put(int.class, Integer.class);
        BOXED.put(long.class, Long.class);
        BOXED.put(float.class, Float.class);
        BOXED.put(double.class, Double.class);
    }

    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return sDefault;
    }

    /**
     * Registers the object's public {@link Subscriber} methods; registering an object again has no
     * effect.
     */
    public synchronized void register(Object subscriber) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.target == subscriber) {
                return;
            }
        }
        for (Method method : subscriber.getClass().getMethods()) {
            Subscriber annotation = method.getAnnotation(Subscriber.class);
            if (annotation != null && method.getParameterTypes().length == 1) {
                Class<?> type = method.getParameterTypes()[0];
                Class<?> boxed = BOXED.get(type);
                mSubscriptions.add(new Subscription(subscriber, method, annotation.tag(),
                        boxed != null ? boxed : type));
            }
        }
    }

    /**
     * Removes every subscription of the object; an object that is not registered is ignored.
     */
    public synchronized void unregister(Object subscriber) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.target == subscriber) {
                mSubscriptions.remove(subscription);
            }
        }
    }

    /**
     * Posts the event under the tag.
     */
    public void post(Object event, String tag) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.tag.equals(tag) && subscription.eventType.isInstance(event)) {
                // Always the main thread here, unlike AndroidEventBus, which follows the
                // subscriber's thread mode.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    subscription.deliver(event);
                } else {
                    mMainHandler.post(() -> subscription.deliver(event));
                }
            }
        }
    }

    private final class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final Class<?> eventType;

        Subscription(Object target, Method method, String tag, Class<?> eventType) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.eventType = eventType;
        }

        /**
         * Calls the method unless its object was unregistered after the event was posted.
         */
        void deliver(Object event) {
            if (!mSubscriptions.contains(this)) {
                return;
            }
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
    }
}
