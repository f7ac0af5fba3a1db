package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.LoginPopup;
import com.quatato.handbookImpl.utils.SPUtils;

import org.junit.Before;
import org.simple.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A logged-out user logs in from the home with phone and SMS code; WeChat and
 * QQ sign-in go through UMThirdLoginManager to the sign-in stand-in, which never authorizes.
 */
public class AccountLoginTest extends AppTestCase {

    /**
     * Logged out, with one home listening: the screens earlier tests left open (the event bus is
     * process-wide) stop listening as closed screens do, else each would load its scene on the login.
     */
    @Before
    public void loggedOutWithOneHome() throws ReflectiveOperationException {
        // Starting logged out makes the home show the login button that openLogin taps.
        AppConstant.getInstance().setLogin(false);
        Field subscriptions = EventBus.class.getDeclaredField("mSubscriptions");
        subscriptions.setAccessible(true);
        // The subscription list is copied first because unregister changes it, and changing a list
        // while iterating it would throw.
        for (Object subscription : new ArrayList<>((List<?>) subscriptions.get(EventBus.getDefault()))) {
            Field target = subscription.getClass().getDeclaredField("target");
            target.setAccessible(true);
            // Only subscribers that are activities are dropped, so anything else registered on the
            // bus keeps listening.
            if (target.get(subscription) instanceof Activity) {
                EventBus.getDefault().unregister(target.get(subscription));
            }
        }
    }

    @Test
    public void phoneAndSmsCodeLogInAndTheHomeShowsTheUser() throws Exception {
        MainActivity home = HomeSessionTest.startApp();
        // the user looks at the home's scene before logging in (the login loads the user's scene anew)
        waitFor("the scene", () -> {
            View sofa = home.findViewById(R.id.sv_view).findViewById(201);
            return sofa != null && sofa.getWidth() > 0;
        });
        downloadsSettled();
        BasePopupView login = openLogin(home);
        login.findViewById(R.id.ll_phone).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800008001");
        // The agreement has to be ticked first; untouched, the WeChat test below shows a tap is
        // refused with a toast.
        login.findViewById(R.id.iv_agree).performClick();
        TextView getCode = login.findViewById(R.id.tv_get_code);
        getCode.performClick();

        // the stand-in prints the code it "sent"; the button counts down meanwhile
        waitFor("code sent", () -> server.smsCode("13800008001") != null);
        // The button shows the seconds left, such as "59s", and stays disabled until the countdown
        // ends.
        waitFor("countdown", () -> getCode.getText().toString().matches("\\d+s"));
        assertFalse(getCode.isEnabled());
        assertTrue(ShadowToast.showedToast("获取验证码成功"));

        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode("13800008001"));
        login.findViewById(R.id.tv_login).performClick();
        // The expected nickname carries the phone's last four digits: 13800008001 gives 喵友8001.
        waitFor("the user on the home header", () -> "喵友8001".equals(text(home, R.id.tv_name)));

        assertTrue(AppConstant.getInstance().isLogin());
        assertEquals("13800008001", AppConstant.getInstance().getUserInfo().getPhone());
        assertFalse(SPUtils.getInstance().getString("token_key").isEmpty());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isShow());
    }

    @Test
    public void emptyOrWrongCodeIsRefused() throws Exception {
        MainActivity home = HomeSessionTest.startApp();
        BasePopupView login = openLogin(home);
        login.findViewById(R.id.ll_phone).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800008002");
        login.findViewById(R.id.iv_agree).performClick();
        // Only requests made after this count mark are searched by since, so earlier logins by
        // other tests cannot match.
        int mark = server.requests().size();

        // With the code field empty, the refusal happens in the app and no phoneLogin request is
        // sent.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(since(mark, "/handbook/user/phoneLogin"));

        ((EditText) login.findViewById(R.id.et_code)).setText("000000");
        // a second tap of the same button counts after a second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        login.findViewById(R.id.tv_login).performClick();
        waitFor("the server's answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppConstant.getInstance().isLogin());
        assertEquals("未登录", text(home, R.id.tv_name));
    }

    @Test
    public void weChatAndQqSignInAreNotAuthorizedAndTheUserStaysLoggedOut() throws Exception {
        // this user has WeChat on the phone but not QQ
        PackageInfo weChat = new PackageInfo();
        // Registering a package by this name makes WeChat look installed; QQ's is never
        // registered.
        weChat.packageName = "com.tencent.mm";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(weChat);
        MainActivity home = HomeSessionTest.startApp();
        BasePopupView login = openLogin(home);
        int mark = server.requests().size();

        // without the agreement ticked nothing starts
        login.findViewById(R.id.ll_wechat).performClick();
        assertEquals("请先阅读并接受用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.iv_agree).performClick();
        // A second tap within a second is not counted, so the clock moves on before the WeChat
        // button is tapped again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // WeChat asks the sign-in stand-in, which answers with an error
        login.findViewById(R.id.ll_wechat).performClick();
        waitFor("WeChat refused", () -> "授权登陆失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        // QQ is not installed: the user is told so
        login.findViewById(R.id.ll_qq).performClick();
        // showedToast looks at every toast shown, while the latest one is the refusal text again.
        assertTrue(ShadowToast.showedToast("请先安装QQ"));
        assertEquals("授权登陆失败，请稍后再试", ShadowToast.getTextOfLatestToast());

        // Neither sign-in reached the server's thirdLogin, and the popup stays open for another
        // try.
        assertNull(since(mark, "/handbook/user/thirdLogin"));
        assertFalse(AppConstant.getInstance().isLogin());
        assertTrue(login.isShow());
        assertEquals("未登录", text(home, R.id.tv_name));
    }

    /** The logged-out home's "登录" button asks to log in. */
    static BasePopupView openLogin(MainActivity home) {
        shown(home, R.id.tv_vip).performClick();
        for (BasePopupView popup : HomeSessionTest.popups(home)) {
            if (popup instanceof LoginPopup) {
                return popup;
            }
        }
        // The test fails when tapping the button opened no login popup.
        throw new AssertionError("no login popup");
    }

    static String text(Activity activity, int id) {
        View view = shown(activity, id);
        // shown may answer null, and then so does text.
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
