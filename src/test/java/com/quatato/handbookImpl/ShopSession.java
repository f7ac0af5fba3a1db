package com.quatato.handbookImpl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.utils.SPUtils;

import org.robolectric.Robolectric;

import java.io.IOException;

/**
 * Shared steps of the store, VIP and exchange tests: a logged-in user on the home, the
 * next screen a tap opened, and the user's fish as the server keeps them.
 */
final class ShopSession {

    final String token;
    final MainActivity home;

    private ShopSession(String token, MainActivity home) {
        this.token = token;
        this.home = home;
    }

    /** Logs the phone in, opens the app and waits for the home to show the user. */
    static ShopSession home(String phone) throws Exception {
        String token = HomeSessionTest.phoneLogin(phone);
        // The token is stored before the app starts, so the start restores the session instead of
        // showing a logged-out home.
        SPUtils.getInstance().put("token_key", token);
        MainActivity home = HomeSessionTest.startApp();
        // Logged in is not enough: the wait also needs an id above zero, meaning the user's
        // profile has loaded.
        AppTestCase.waitFor("the user on the home", () -> AppConstant.getInstance().isLogin()
                && AppConstant.getInstance().getUserInfo().getId() > 0);
        return new ShopSession(token, home);
    }

    /**
     * A phone on its second launch, the first two days ago: past the first-day window in which the
     * channel shows no ads.
     */
    static void returningDevice() {
        // One earlier start is on record, so this launch is the second.
        SPUtils.getInstance().put("app_start_up_count", 1L);
        // Two days back is 2 * 24 * 3600_000 = 172,800,000 ms before now. The L keeps the
        // arithmetic in long.
        SPUtils.getInstance().put("ad_huawei_delay_tag", System.currentTimeMillis() - 2 * 24 * 3600_000L);
    }

    /** Builds the screen the activity started last, as Android would show it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // screens ask for permissions on start: those requests are passed over
        AppTestCase.waitFor(type.getSimpleName() + " to be started", () -> {
            // Intents without a component (the permission requests) are taken off and dropped,
            // until a screen's intent or nothing is left.
            while (shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The last started screen must be exactly the requested class. Anything else fails with
        // the intent in the message.
        if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The item view at this position of a list, laid out. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // A holder exists only once that position is laid out, so the test waits for it.
        AppTestCase.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A second tap on a button that ignores taps within a second of the last. */
    static void clickAgain(View button) throws InterruptedException {
        long start = SystemClock.elapsedRealtime();
        // 1100 ms clears the one-second window with 100 ms to spare.
        AppTestCase.waitFor("a second to pass", () -> SystemClock.elapsedRealtime() - start > 1100);
        button.performClick();
    }

    /** The first RecyclerView under the view. */
    static RecyclerView list(View view) {
        // The search is depth-first, in child order. It returns null when no list is under the
        // view.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user's fish as the server has them now. */
    int gold() throws IOException {
        // The balance is read from the server, not from the app's cached user, so credits are seen
        // as the server keeps them.
        return call("GET", "handbook/user/userInfo", null).getAsJsonObject("data").get("gold").getAsInt();
    }

    /** A call to the server as this user (token header). */
    JsonObject call(String method, String path, String json) throws IOException {
        return AppTestCase.call(method, path, token, json);
    }
}
