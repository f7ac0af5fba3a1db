/*
 * Exercises the home's settings popup through its visible controls. The popup is opened from the
 * settings icon and looked up as a SettingPopup, and each row is found by its label with its
 * switch read as a CompoundButton. The switch test starts the app a second time to show that the
 * three switches were stored, not only toggled on screen. The cache test plants a file and follows
 * the toasts through two clearings. The legal-page test follows each link's started intent into
 * the web page screen and fetches the URL it loaded over HTTP to check the page title.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.ui.activity.AgreementActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SettingPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The home's settings (switches kept across a restart, clearing the cache,
 * sharing the app, the version) and the legal pages they open in the app's web page.
 */
public class SettingsTest extends AppTestCase {

    @Test
    public void switchesStayAsSetAfterARestart() throws Exception {
        MainActivity home = HomeSessionTest.startApp();
        BasePopupView settings = openSettings(home);
        // Sound and music turn off with a single tap each, with no confirmation.
        AccountManagerTest.settingRow(home, "音效").performClick();
        AccountManagerTest.settingRow(home, "音乐").performClick();
        // switching recommendations off asks first
        AccountManagerTest.settingRow(home, "个性推荐").performClick();
        // Recommendations ask for confirmation through a CurrencyPopup, and the assert below
        // expects that switch off only after this confirm tap.
        AccountManagerTest.popup(home, CurrencyPopup.class).findViewById(R.id.tv_confirm).performClick();
        // The assert fails if any one of the three switches is still on.
        assertFalse(checked(home, "音效") || checked(home, "音乐") || checked(home, "个性推荐"));
        settings.dismiss();
        // The popup is awaited closed before the second start, so the next SettingPopup lookup
        // meets the new home's popup.
        waitFor("settings closed", () -> !settings.isShow());

        // The new start must read the stored values: the switches come back off on screen, and
        // sound is also checked in the user's extra info.
        MainActivity again = HomeSessionTest.startApp();
        openSettings(again);
        assertFalse(checked(again, "音效") || checked(again, "音乐") || checked(again, "个性推荐"));
        assertFalse(AppConstant.getInstance().getUserExtraInfo().isSound());
    }

    @Test
    public void clearCacheShareAndVersion() throws Exception {
        MainActivity home = HomeSessionTest.startApp();
        // 4096 bytes in the cache directory make the first clear tap find something to remove, so
        // it takes the clearing path rather than the nothing-to-clear one.
        File cached = new File(home.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        BasePopupView settings = openSettings(home);
        assertEquals("vivo_v1.3.3", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        settings.findViewById(R.id.ll_clear).performClick();
        AccountManagerTest.popup(home, CurrencyPopup.class).findViewById(R.id.tv_confirm).performClick();
        // The in-progress toast appears as soon as the clearing is confirmed, while the completion
        // toast arrives later, hence the wait below.
        assertEquals("缓存清理中", ShadowToast.getTextOfLatestToast());
        waitFor("cache cleared", () -> "缓存清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        // Advancing the main looper by a second before tapping again runs posted work; with the
        // planted file gone, the second tap must report that there is nothing to clear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(R.id.ll_clear).performClick();
        assertEquals("暂无缓存，不需要清理", ShadowToast.getTextOfLatestToast());

        // the share stand-in shows no board; the settings close
        settings.findViewById(R.id.ll_share).performClick();
        // The share call is detected through the ShareAction log tag, where a message starting
        // with open shows it was invoked.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").stream().anyMatch(l -> l.msg.startsWith("open")));
        waitFor("settings closed", () -> !settings.isShow());
    }

    @Test
    public void legalPagesOpenInTheAppFromTheStandIn() throws Exception {
        MainActivity home = HomeSessionTest.startApp();
        BasePopupView settings = openSettings(home);
        // links and titles are parallel arrays: index i pairs a link view with the title its page
        // must carry, so index 0 pairs tv_user with the first title.
        int[] links = {R.id.tv_user, R.id.tv_private, R.id.tv_sdk, R.id.tv_children};
        String[] titles = {"用户协议", "隐私政策", "第三方SDK列表", "儿童隐私保护指引"};
        for (int i = 0; i < links.length; i++) {
            settings.findViewById(links[i]).performClick();
            // Taking the next started intent also consumes it, so each loop round reads the intent
            // its own link started.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
            // Robolectric's WebView shadow records the URL rather than rendering it, so the page
            // is fetched separately below.
            String loaded = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            // The page must be served under html/ on the test server; the URL doubles as the
            // assertion message when it is not.
            assertTrue(loaded, loaded.startsWith(server.baseUrl() + "html/"));
            assertTrue(get(loaded).contains("<title>" + titles[i] + "</title>"));
        }
    }

    private static BasePopupView openSettings(MainActivity home) {
        shown(home, R.id.iv_setting).performClick();
        return AccountManagerTest.popup(home, SettingPopup.class);
    }

    /**
     * Finds the row by its label and casts its s_switch to CompoundButton to read the checked
     * state.
     */
    private static boolean checked(Activity activity, String row) {
        View switchView = AccountManagerTest.settingRow(activity, row).findViewById(R.id.s_switch);
        return ((CompoundButton) switchView).isChecked();
    }

    /**
     * A plain GET whose content type must start with text/html before the body is decoded as
     * UTF-8.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(http.getContentType().startsWith("text/html"));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
