/*
 * Starts the app the way a returning user does and checks the home's header, option columns, cat
 * words and token handling. startApp runs the splash and rebuilds the MainActivity it started.
 * phoneLogin gets a real token from the stub server by SMS code, and other tests use it to create
 * users. Each test marks the request count first, so since() only looks at what this start sent.
 * popups, text and optIds read the screen, returning null for views that aren't shown.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbook.SplashActivity;
import com.quatato.handbookImpl.base.HBApplication;
import com.quatato.handbookImpl.mvp.model.entity.HomeOptBean;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.OptItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.LoginPopup;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.widget.SceneView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home screen: the header, option columns and cat words a logged-out user sees, and the
 * session restored from a stored token (verified with the server).
 */
public class HomeSessionTest extends AppTestCase {

    @Test
    public void loggedOutHomeShowsLoginPromptOptionsAndCatWords() throws Exception {
        // Requests recorded before this mark are left out of since(), so earlier tests' calls on
        // the shared server don't count.
        int mark = server.requests().size();
        MainActivity activity = startApp();
        // The left column reaches five items only once the inner ad option has arrived; asserting
        // before that would see the default list.
        waitFor("inner ad option", () -> optIds(activity, R.id.rv_left).size() == 5);
        waitFor("cat words", () -> tips(activity).length() > 0);

        assertEquals("未登录", text(activity, R.id.tv_name));
        assertEquals("登录", text(activity, R.id.tv_vip));
        assertNull(shown(activity, R.id.iv_vip));
        assertNull(shown(activity, R.id.tv_redpoint));
        // the catalogue's one inner ad (slot 7) takes the place of "更多"; the right column is AppConfig's
        assertEquals(Arrays.asList(7, 100, 101, 102, 103), optIds(activity, R.id.rv_left));
        assertEquals(Arrays.asList(109, 105, 106, 104, 108), optIds(activity, R.id.rv_right));
        assertEquals("今天也要记得写手帐喵~", tips(activity));
        // without a token the server is not asked
        assertNull(since(mark, "/handbook/user/verifyToken"));
        saveScreen(activity, "home-logged-out");
    }

    @Test
    public void storedTokenIsVerifiedAndHeaderShowsTheUser() throws Exception {
        // A real login makes a token the server knows, so verification succeeds.
        String token = phoneLogin("13800000001");
        SPUtils.getInstance().put("token_key", token);
        int mark = server.requests().size();
        MainActivity activity = startApp();
        waitFor("nickname", () -> "喵友0001".equals(text(activity, R.id.tv_name)));

        // The token sent for verification must be the stored one, unchanged.
        assertEquals(token, since(mark, "/handbook/user/verifyToken").json().get("token").getAsString());
        assertEquals("激活喵大人", text(activity, R.id.tv_vip));
        waitFor("unread count", () -> since(mark, "/handbook/userMsg/getNewMsg") != null);
        // The unread-count request must carry the same session token.
        assertEquals(token, since(mark, "/handbook/userMsg/getNewMsg").token);
        saveScreen(activity, "home-logged-in");
    }

    @Test
    public void rejectedTokenIsDroppedAndLoginIsOffered() throws Exception {
        // The server has never issued this token, so verification rejects it.
        SPUtils.getInstance().put("token_key", "expired-token");
        MainActivity activity = startApp();
        waitFor("login prompt", () -> popups(activity).stream().anyMatch(p -> p instanceof LoginPopup));

        assertEquals("未登录", text(activity, R.id.tv_name));
        // The stored token is cleared to an empty string, not left in place.
        assertEquals("", SPUtils.getInstance().getString("token_key"));
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A returning user (policy agreed, storage granted before) starts the app: the splash loads the ad
     * config and opens the home.
     */
    static MainActivity startApp() throws InterruptedException {
        // is_agreement true makes this a user who has already accepted the policy.
        SPUtils.getInstance().put("is_agreement", true);
        HBApplication.getInstance().init();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes itself after starting the home. Robolectric does not launch that
        // next activity, so the recorded intent is used to build it.
        waitFor("the home to open", splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Logs in as a user does, by SMS code, and answers the session token the server gave. */
    static String phoneLogin(String phone) throws IOException {
        // The code must be requested first, so the stub server has one for this phone that smsCode
        // can hand back.
        post("handbook/user/getSmsCode", "{\"phone\":\"" + phone + "\"}");
        JsonObject answer = post("handbook/user/phoneLogin",
                "{\"phone\":\"" + phone + "\",\"verifyCode\":\"" + server.smsCode(phone) + "\"}");
        return answer.getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * The request goes out without a token, as a login from a logged-out client does.
     */
    private static JsonObject post(String path, String json) throws IOException {
        return call("POST", path, null, json);
    }

    /** The popups showing on the activity's content, back to front. */
    static List<BasePopupView> popups(Activity activity) {
        // Popups are added as children of the content view, so child order gives back-to-front
        // order; isShow() leaves out popups that are not showing.
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<BasePopupView> popups = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof BasePopupView && ((BasePopupView) child).isShow()) {
                popups.add((BasePopupView) child);
            }
        }
        return popups;
    }

    private static String text(Activity activity, int id) {
        View view = shown(activity, id);
        // Null stands for a view that is missing or hidden, so callers can compare with a string
        // or assert null.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static String tips(MainActivity activity) {
        return ((SceneView) activity.findViewById(R.id.sv_view)).getTipsView().getText().toString();
    }

    private static List<Integer> optIds(Activity activity, int id) {
        List<Integer> ids = new ArrayList<>();
        // The ids come from the adapter's data rather than from bound views, so items scrolled off
        // screen count too.
        for (HomeOptBean opt : ((OptItemAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter()).getData()) {
            ids.add(opt.getId());
        }
        return ids;
    }
}
