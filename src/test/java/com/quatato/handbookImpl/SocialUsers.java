package com.quatato.handbookImpl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.utils.SPUtils;

import org.robolectric.Robolectric;

import java.io.IOException;

/**
 * What the social tests share: the users (the stand-in's catalogue holds 小柒, a VIP,
 * and 阿喵, who log in by SMS like anyone), another user's calls to the server, the home of a
 * logged-in user and the screen a click there starts.
 */
final class SocialUsers extends AppTestCase {

    /**
     * Each user id goes with the phone declared just above it.
     */
    static final String XIAOQI_PHONE = "13914000001";
    static final int XIAOQI = 20001;
    static final String AMIAO_PHONE = "13914000002";
    static final int AMIAO = 20002;

    private SocialUsers() {
    }

    /** What the other user's app would send: the envelope the server answers. */
    static JsonObject callAs(String token, String method, String pathAndQuery, String json) throws IOException {
        return AppTestCase.call(method, pathAndQuery, token, json);
    }

    static int id(String token) throws IOException {
        return callAs(token, "GET", "handbook/user/userInfo", null).getAsJsonObject("data").get("id").getAsInt();
    }

    /** Each user follows the other. */
    static void friends(String token, int id, String otherToken, int otherId) throws IOException {
        // A follow is one-way, so each user sends their own.
        callAs(token, "POST", "handbook/userFollow", "{\"userId\":" + otherId + "}");
        callAs(otherToken, "POST", "handbook/userFollow", "{\"userId\":" + id + "}");
    }

    /** The home of the user the token belongs to, their session restored. */
    static MainActivity home(String token) throws InterruptedException {
        // The token is stored before the home is built. The home is built directly, without the
        // splash, and restores the session from the token.
        SPUtils.getInstance().put("token_key", token);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the session", () -> com.quatato.handbookImpl.app.AppConstant.getInstance().isLogin());
        return home;
    }

    /** Clicks the view and answers the intent of the screen that the activity starts. */
    static Intent click(Activity activity, View view) throws InterruptedException {
        view.performClick();
        // Any started screen ends the wait. The caller checks which screen it is.
        waitFor("a screen to start", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The row of a list at a position, laid out. */
    static View row(RecyclerView list, int position) {
        // The list is measured 1080 wide and at most 1920 tall, then laid out at its measured
        // height, so holders exist only for rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // A position past the laid-out rows has no holder, which gives a NullPointerException
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
