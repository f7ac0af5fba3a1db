package com.quatato.handbook;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.InetAddresses;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.arialyy.aria.core.Aria;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatato.stubserver.Recorded;
import com.quatato.stubserver.StubServer;

import sun.net.www.protocol.http.Handler;
import sun.net.www.protocol.http.HttpURLConnection;


import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

/**
 * Shared setup of the app's tests: the server stand-in on loopback, the setting that points the app
 * at it, running the main looper until something happens, and saving what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = AppTestCase.NumericAddresses.class)
public abstract class AppTestCase {

    /**
     * Android tells a numeric address by its form alone; Robolectric resolves the name, so that
     * "localhost" counted as an IP and the OSS client sent its uploads path style ("//key").
     */
    @Implements(InetAddresses.class)
    public static class NumericAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+") || address.contains(":");
        }
    }

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException, ClassNotFoundException {
        if (server == null) {
            server = StubServer.start();
        }
        System.setProperty("handbook.server", server.baseUrl());
        retrofitAsOnAndroid();
        urlConnectionsAsOnAndroid();
    }

    /**
     * Android's HttpURLConnection looks header names up whatever their case (Aria reads
     * "Content-Length" from its header map); the JVM's does not, so plain-http connections get a
     * header map that ignores case.
     */
    private static void urlConnectionsAsOnAndroid() {
        try {
            // Only http is wrapped. Returning null for any other protocol, https included, leaves
            // the JVM's default handler in place.
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new Handler() {
                @Override
                protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
                    return new HttpURLConnection(url, proxy, this) {
                        @Override
                        public Map<String, List<String>> getHeaderFields() {
                            Map<String, List<String>> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                            super.getHeaderFields().forEach((name, values) -> {
                                // The status line comes back under a null key, and the
                                // case-insensitive comparator throws on null, so that entry is
                                // left out.
                                if (name != null) {
                                    fields.put(name, values);
                                }
                            });
                            return fields;
                        }
                    };
                }
            });
        } catch (Error alreadySetByAnEarlierSandbox) {
            // the factory is set once for the whole JVM
        }
    }

    /**
     * On a device Retrofit runs enqueue callbacks on the main thread (the app's popups rely on it).
     * It knows Android by the VM name, which the host lacks, and picks its platform once: here,
     * before the app's first Retrofit is built.
     */
    private static void retrofitAsOnAndroid() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Passing true runs the static initializer now, while the VM name reads "Dalvik",
            // which is when the platform is picked.
            Class.forName("retrofit2.Platform", true, AppTestCase.class.getClassLoader());
        } finally {
            // Restored even if loading fails, so later code reads the real VM name.
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * As on a device of a user who allowed storage: INTERNET is granted at install, and there is
     * free space (Robolectric's file systems report none; Aria checks both before a download).
     */
    @Before
    public void deviceAsAUsersPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registered for the root path: 1,000,000 blocks in all, with every one free and
        // available.
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000);
    }

    /**
     * Lets the downloads a screen started (Aria runs them on its own threads) end within this
     * test, so their callbacks do not reach the next one.
     */
    @After
    public void downloadsSettled() throws InterruptedException {
        // This is a bound, not a check: a download still running after 5 s is left, and the method
        // returns without failing.
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end) {
            List<?> tasks = Aria.download(this).getTotalTaskList();
            if (tasks == null || tasks.isEmpty()) {
                return;
            }
            // Idling moves the paused looper's clock 100 ms and runs what is due, so Aria's posted
            // callbacks run. The short real sleep gives its threads time to post them.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The deadline is wall-clock time, while each round moves the looper clock 100 ms.
            // With 20 ms sleeps, up to about 500 rounds fit, so up to about 50 s can pass on the
            // looper. A condition already true never times out.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Calls the stand-in as an app would (to set up what a user did before, or to read what the
     * server keeps), with the token header when given: its envelope, or null for no answer.
     */
    public static JsonObject call(String method, String path, String token, String json) throws IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        if (token != null) {
            http.setRequestProperty("token", token);
        }
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // An error status makes getInputStream throw, so a 4xx or 5xx answer fails the call
        // instead of returning its body.
        try (InputStream in = http.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // A body that is not a JSON object makes getAsJsonObject throw.
            return answer.isEmpty() ? null : JsonParser.parseString(answer).getAsJsonObject();
        }
    }

    /** The first request to this path after the first `mark` requests, or null. */
    protected static Recorded since(int mark, String path) {
        List<Recorded> all = server.requests();
        // subList throws if mark is larger than the number recorded. Requests from index mark on
        // are searched oldest first.
        for (Recorded r : all.subList(mark, all.size())) {
            if (r.path.equals(path)) {
                return r;
            }
        }
        return null;
    }

    /** A finger put down on the view at (x, y), moved by (dx, dy) and lifted; (0, 0) is a tap. */
    protected static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t, which ties them into one gesture; their event
        // times are 0, 50 and 100 ms after it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The first view with this id that is showing in the activity's window, or null. */
    protected static View shown(Activity activity, int id) {
        // Pending main-looper work runs first, so views added by posted calls are already in the
        // tree.
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView(), id);
    }

    private static View find(View view, int id) {
        // isShown() is false for a view hidden itself or by any ancestor, so hidden copies of an
        // id are passed over.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched last to first, so where views overlap, the one drawn on top
            // (such as a popup added after the screen) is found first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Saves what the activity's window shows as target/screens/NAME.png. */
    /** The view drawn once, as the screen would draw it. */
    protected static Bitmap drawn(View view) {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    protected static void saveScreen(Activity activity, String name) throws IOException {
        Bitmap bitmap = drawn(activity.getWindow().getDecorView());
        File dir = new File("target/screens");
        // The path is relative to the working directory, and an existing directory is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
