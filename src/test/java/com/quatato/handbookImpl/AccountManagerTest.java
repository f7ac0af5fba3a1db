/*
 * Drives the account manager screen end to end. Each test first creates its user on the server
 * with login or thirdLogin, writes the token with signIn, starts the home, then opens settings and
 * the 账号管理 row. It then acts on the screen and checks the home's labels, the app's cached state
 * and the server's own view of the account. The popup, settingRow and openAccountManager helpers
 * are also used by other tests; popup idles the main looper first, so a dialog shown by the
 * previous click is attached before it is looked up.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.ui.activity.AccountManagerActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.BindPhonePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SettingPopup;
import com.quatato.handbookImpl.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/**
 * From the home's settings, the account manager logs out, unregisters (asking the
 * server first) and binds a phone with an SMS code.
 */
public class AccountManagerTest extends AppTestCase {

    /**
     * Logging out must send the stored token to the logout endpoint and also clear it in the app;
     * the closing verifyToken call shows the server has dropped the session, not just the app.
     */
    @Test
    public void logOutEndsTheSessionAndTheHomeShowsLoggedOut() throws Exception {
        // The token is stored before the home starts, so the home reads a logged-in session on
        // launch.
        String token = signIn(login("13800008101"));
        MainActivity home = HomeSessionTest.startApp();
        // The nickname arrives after a server answer, so the test waits for it; the same home is
        // read again after the account screen closes.
        waitFor("the user", () -> "喵友8101".equals(AccountLoginTest.text(home, R.id.tv_name)));
        AccountManagerActivity account = openAccountManager(home);
        // For a phone login the bind row shows the phone number itself rather than a prompt.
        assertEquals(AppConstant.getInstance().getUserInfo().getNickId(), text(account, R.id.tv_nick_id));
        assertEquals("13800008101", text(account, R.id.tv_bind));

        account.findViewById(R.id.tv_logout).performClick();
        // Logging out is confirmed through a CurrencyPopup; without confirm the screen stays open
        // and the wait below times out.
        confirm(account);
        waitFor("the screen to close", account::isFinishing);

        // server.last answers the latest recorded request to that path, and its token must be the
        // one signIn stored.
        assertEquals(token, server.last("/handbook/user/logout").token);
        assertEquals("未登录", AccountLoginTest.text(home, R.id.tv_name));
        assertEquals("登录", AccountLoginTest.text(home, R.id.tv_vip));
        assertFalse(AppConstant.getInstance().isLogin());
        // Both the in-memory login state and the preference written by signIn must be reset.
        assertEquals("", SPUtils.getInstance().getString("token_key"));
        // the server no longer takes the session
        assertEquals(401, request("handbook/user/verifyToken", "{\"token\":\"" + token + "\"}", null).get("code").getAsInt());
    }

    /**
     * Unregistering is confirmed like logout. The test shows the server removed the user by
     * logging in again with the same phone and getting a different user id.
     */
    @Test
    public void unregisterAsksTheServerAndLogsOut() throws Exception {
        // The first login answer is kept so its user id can be compared after the account is gone.
        JsonObject before = login("13800008102");
        signIn(before);
        MainActivity home = HomeSessionTest.startApp();
        waitFor("the user", () -> "喵友8102".equals(AccountLoginTest.text(home, R.id.tv_name)));
        AccountManagerActivity account = openAccountManager(home);

        account.findViewById(R.id.tv_out).performClick();
        confirm(account);
        waitFor("the screen to close", account::isFinishing);

        // ShadowToast reads the latest toast the app showed, so this check comes after the screen
        // has closed.
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", AccountLoginTest.text(home, R.id.tv_name));
        assertEquals("", SPUtils.getInstance().getString("token_key"));
        // the account is gone: the same phone registers a new user
        assertNotEquals(id(before), id(login("13800008102")));
    }

    /**
     * A third-party user has no phone. The bind popup requests an SMS code, refuses a wrong code
     * while staying open, then binds with the right one, and the phone reaches both the cached
     * user and the server.
     */
    @Test
    public void aWeChatUserBindsAPhoneWithACode() throws Exception {
        // a user who signed in with WeChat earlier has no phone
        JsonObject weChatUser = request("handbook/user/thirdLogin",
                "{\"registerType\":2,\"thirdOpenId\":\"wx-8103\",\"nick_name\":\"微信喵8103\",\"avatar\":\"img/a.png\"}", null)
                .getAsJsonObject("data");
        // thirdLogin's data carries a top-level token like a phone login answer, so signIn can
        // take it.
        String token = signIn(weChatUser);
        MainActivity home = HomeSessionTest.startApp();
        waitFor("the user", () -> "微信喵8103".equals(AccountLoginTest.text(home, R.id.tv_name)));
        AccountManagerActivity account = openAccountManager(home);
        // With no phone, the bind row shows a prompt to bind instead of a number.
        assertEquals("未绑定，去绑定", text(account, R.id.tv_bind));

        account.findViewById(R.id.tv_bind).performClick();
        BasePopupView bind = popup(account, BindPhonePopup.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800008103");
        bind.findViewById(R.id.tv_get_code).performClick();
        // The server records the code it sends for each phone; waiting for it means the send has
        // landed before a code is typed.
        waitFor("code sent", () -> server.smsCode("13800008103") != null);

        // a wrong code is refused with the server's message
        ((EditText) bind.findViewById(R.id.et_code)).setText("000000");
        bind.findViewById(R.id.tv_bind).performClick();
        // A wrong code leaves the popup showing so the user can try again.
        waitFor("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isShow());

        ((EditText) bind.findViewById(R.id.et_code)).setText(server.smsCode("13800008103"));
        // The bind button was tapped moments ago, so the main looper's clock is moved on a second
        // before the next tap on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bind.findViewById(R.id.tv_bind).performClick();
        // The bind row swaps the prompt for the phone only after binding succeeds.
        waitFor("bound", () -> "13800008103".equals(text(account, R.id.tv_bind)));

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isShow());
        assertEquals("13800008103", AppConstant.getInstance().getUserInfo().getPhone());
        // The user is fetched with the same token to show the phone is stored on the server, not
        // only in the app's cache.
        JsonObject user = request("handbook/user/userInfo", null, token).getAsJsonObject("data");
        assertEquals("13800008103", user.get("phone").getAsString());
    }

    /** Settings from the home, row "账号管理": the account manager it starts. */
    static AccountManagerActivity openAccountManager(MainActivity home) {
        // The settings icon shows a SettingPopup; settingRow then finds the row among the popup's
        // laid-out rows.
        shown(home, R.id.iv_setting).performClick();
        settingRow(home, "账号管理").performClick();
        // Under Robolectric a started activity is only recorded; its intent is read back and built
        // by hand, so its real extras reach the screen.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountManagerActivity.class.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(AccountManagerActivity.class, next).setup().get();
    }

    /** The clickable row of the open settings popup named so. */
    static View settingRow(Activity activity, String name) {
        // Only rows laid out as RecyclerView children are searched, so a row that was never bound
        // would not be found.
        RecyclerView rows = (RecyclerView) popup(activity, SettingPopup.class).findViewById(R.id.rv_opt);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                // Answers the row's ll_opt view, which is the one callers click.
                return row.findViewById(R.id.ll_opt);
            }
        }
        // An AssertionError makes a missing row a test failure that names it.
        throw new AssertionError("no setting " + name);
    }

    /** The popup of this kind showing over the activity. */
    static BasePopupView popup(Activity activity, Class<?> kind) {
        // Idling first lets a popup whose show was just posted finish attaching.
        shadowOf(Looper.getMainLooper()).idle();
        for (BasePopupView popup : HomeSessionTest.popups(activity)) {
            // isInstance also matches subclasses; the first match in HomeSessionTest.popups order
            // is answered.
            if (kind.isInstance(popup)) {
                return popup;
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private static void confirm(Activity activity) {
        // tv_confirm accepts the confirmation dialog.
        popup(activity, CurrencyPopup.class).findViewById(R.id.tv_confirm).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stored session of a login answer (AppUserLoginDto), as the app keeps it; answers the token. */
    static String signIn(JsonObject login) {
        // The token goes under the same token_key key that the tests read back after logout.
        String token = login.get("token").getAsString();
        SPUtils.getInstance().put("token_key", token);
        return token;
    }

    private static int id(JsonObject login) {
        // The user id sits inside the answer's nested user object.
        return login.getAsJsonObject("user").get("id").getAsInt();
    }

    /** Logs in by SMS code as a user does: the login answer's data. */
    static JsonObject login(String phone) throws IOException {
        // Asking for a code first makes the server issue one for this phone, which server.smsCode
        // then reads back for the login body.
        request("handbook/user/getSmsCode", "{\"phone\":\"" + phone + "\"}", null);
        return request("handbook/user/phoneLogin",
                "{\"phone\":\"" + phone + "\",\"verifyCode\":\"" + server.smsCode(phone) + "\"}", null)
                .getAsJsonObject("data");
    }

    /** A request to the stand-in (a GET without a body), with the token header when given: its envelope. */
    static JsonObject request(String path, String json, String token) throws IOException {
        // A null body selects GET; any body makes it a POST.
        return call(json == null ? "GET" : "POST", path, token, json);
    }
}
