package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbook.SplashActivity;
import com.quatato.handbookImpl.base.HBApplication;
import com.quatato.handbookImpl.helper.HomePopupHelper;
import com.quatato.handbookImpl.mvp.model.entity.PopupQueueInfo;
import com.quatato.handbookImpl.mvp.ui.activity.CatActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.ChangeNicknamePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.InterdictionPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.LoginPopup;
import com.quatato.handbookImpl.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * A request answered 401 (here the profile's signature, after the session ended on the
 * server) clears the token and asks to log in; an account banned meanwhile (code 10017) is shown the
 * ban on the home.
 */
public class SessionErrorTest extends AppTestCase {

    /**
     * This phone is used both by the ban the test adds and by the cleanup that lifts it, so the
     * ban never outlives the test.
     */
    private static final String BANNED = "13800008302";

    /**
     * The popup queue and its login prompt are process-wide: what an earlier test left showing (on
     * a screen that test left open) is closed, and so is what this test leaves.
     */
    @Before
    @After
    public void noPopupsLeftOpen() throws ReflectiveOperationException {
        HomePopupHelper helper = HomePopupHelper.getInstance();
        // The loop ends only when neither getter returns a popup, so marking a popup with status 3
        // must take it out of both. Otherwise this loop never finishes.
        for (PopupQueueInfo p; (p = helper.getShowingPopup()) != null || (p = helper.getNextPopup()) != null; ) {
            p.setStatus(3);
        }
        // The login prompt has no getter and is reached through its private field. It is dismissed
        // only if one was created.
        Field login = HomePopupHelper.class.getDeclaredField("loginPopup");
        login.setAccessible(true);
        if (login.get(helper) != null) {
            ((BasePopupView) login.get(helper)).dismiss();
        }
    }

    @After
    public void liftBan() {
        // Also runs after the test that adds no ban. Removing a missing key leaves the catalogue
        // as it was.
        server.editCatalogue(cat -> cat.getAsJsonObject("bans").remove(BANNED));
    }

    @Test
    public void endedSessionClearsTheTokenAndAsksToLogIn() throws Exception {
        // The token is kept so the session can be ended from outside the app, with the app still
        // holding it.
        String token = AccountManagerTest.signIn(AccountManagerTest.login("13800008301"));
        ActivityController<MainActivity> home = startHome();
        waitFor("the user", () -> "喵友8301".equals(AccountLoginTest.text(home.get(), R.id.tv_name)));
        CatActivity profile = openProfile(home.get()).get();
        // the session ends on the server (logged out on another phone)
        AccountManagerTest.request("handbook/user/logout", "", token);

        // Any call that needs the session would do. The signature change is the first one to meet
        // the ended session.
        changeSignature(profile, "还在吗");
        waitFor("login asked", () -> HomeSessionTest.popups(profile).stream().anyMatch(p -> p instanceof LoginPopup));
        // The stored token must be cleared, not just ignored, so that a restart does not reuse it.
        assertEquals("", SPUtils.getInstance().getString("token_key"));
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannedAccountIsShownTheBanOnTheHome() throws Exception {
        AccountManagerTest.signIn(AccountManagerTest.login(BANNED));
        ActivityController<MainActivity> home = startHome();
        waitFor("the user", () -> "喵友8302".equals(AccountLoginTest.text(home.get(), R.id.tv_name)));
        ActivityController<CatActivity> profile = openProfile(home.get());
        // The ban is added only after the home has shown the user, so the login and the home's
        // loading go through. The first refused call is the signature change.
        server.editCatalogue(cat -> {
            JsonObject ban = new JsonObject();
            ban.addProperty("reason", "发布广告");
            ban.addProperty("createTime", "2026-12-01 10:00:00");
            // The assertion below expects this unlock time, far past the clock, to be shown as
            // permanent.
            ban.addProperty("unlockTime", "2099-12-01 10:00:00");
            cat.getAsJsonObject("bans").add(BANNED, ban);
        });

        changeSignature(profile.get(), "广告");
        waitFor("refused", () -> "账号已被冻结".equals(ShadowToast.getTextOfLatestToast()));
        // the ban waits for the home, where the queued popups show
        profile.pause().stop().destroy();
        // The home must be resumed before its queued popups can show.
        home.resume();
        // the start's offers and notices (queued before it) are closed one by one, as their buttons do
        waitFor("the ban", () -> {
            PopupQueueInfo showing = HomePopupHelper.getInstance().getShowingPopup();
            if (showing != null && showing.getPopupView() instanceof InterdictionPopup) {
                return true;
            }
            // Each pass closes the popup showing now so the next one in the queue can show. If the
            // ban is never queued, the wait times out.
            HomePopupHelper.getInstance().dismissPopup();
            return false;
        });
        BasePopupView ban = AccountManagerTest.popup(home.get(), InterdictionPopup.class);
        assertEquals("您于2026-12-01 10:00:00发布的内容违反了社区规范（发布广告），账号已被封禁。",
                ((TextView) ban.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("永久", ((TextView) ban.findViewById(R.id.tv_time)).getText().toString());
    }

    /** As HomeSessionTest.startApp, keeping the home's controller to come back to it. */
    private static ActivityController<MainActivity> startHome() throws InterruptedException {
        // The agreement is marked accepted before init and before the splash is built, which both
        // follow.
        SPUtils.getInstance().put("is_agreement", true);
        HBApplication.getInstance().init();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the home to open", splash::isFinishing);
        // The home is built from the intent the splash started, so it gets the same extras as a
        // real launch.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The controller is returned, not the activity, so a test can drive the home's lifecycle
        // later (resume).
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    private static ActivityController<CatActivity> openProfile(MainActivity home) {
        shown(home, R.id.ll_user).performClick();
        // The profile is built from the intent the home started when the user row was tapped.
        return Robolectric.buildActivity(CatActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static void changeSignature(CatActivity profile, String sign) {
        profile.findViewById(R.id.ll_sign).performClick();
        BasePopupView popup = AccountManagerTest.popup(profile, ChangeNicknamePopup.class);
        ((EditText) popup.findViewById(R.id.et_name)).setText(sign);
        popup.findViewById(R.id.tv_confirm).performClick();
    }
}
