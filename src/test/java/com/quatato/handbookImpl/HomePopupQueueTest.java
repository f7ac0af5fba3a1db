package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.helper.HomePopupHelper;
import com.quatato.handbookImpl.mvp.model.entity.PopupQueueInfo;
import com.quatato.handbookImpl.mvp.ui.activity.AgreementActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.AppUploadPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.HeadFrameBannerPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.ImageNoticePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.MedalBannerPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SignInPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.VipSaleTipsPopup;
import com.quatato.handbookImpl.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The home screen: the popups of a returning user's start (update, sale offer, notice, unlock
 * banners, daily sign-in) queue in HomePopupHelper and show one at a time in its order.
 */
public class HomePopupQueueTest extends AppTestCase {

    /**
     * The queue's popup classes in the order the test expects; current() ignores any other popup,
     * such as a loading indicator.
     */
    private static final List<Class<?>> QUEUE = Arrays.asList(AppUploadPopup.class, VipSaleTipsPopup.class,
            ImageNoticePopup.class, MedalBannerPopup.class, HeadFrameBannerPopup.class, SignInPopup.class);

    @Before
    public void newVersionAndLinkedNotice() {
        // the helper is a process-wide singleton: close what earlier tests left in it
        HomePopupHelper helper = HomePopupHelper.getInstance();
        // Stops only when neither a showing nor a waiting popup is left, so each one found must be
        // given status 3.
        for (PopupQueueInfo p; (p = helper.getShowingPopup()) != null || (p = helper.getNextPopup()) != null; ) {
            p.setStatus(3);
        }
        // Version 32 is above the app's, so an update dialog is queued; the notice gets a link so
        // tapping it opens a page.
        server.editCatalogue(cat -> {
            JsonObject channel = cat.getAsJsonObject("channel");
            channel.addProperty("channelVersionCode", 32);
            channel.addProperty("channelVersionName", "1.3.4");
            channel.addProperty("isForce", 1); // with channelVersionMin 1 the app lets the user close it
            notice(cat).addProperty("jumpUrl", server.baseUrl() + "html/notice.html");
        });
    }

    @After
    public void restoreCatalogue() {
        // The catalogue stays on the shared server after this class, so the edits in
        // newVersionAndLinkedNotice are put back here.
        server.editCatalogue(cat -> {
            JsonObject channel = cat.getAsJsonObject("channel");
            channel.addProperty("channelVersionCode", 31);
            channel.addProperty("channelVersionName", "1.3.3");
            channel.addProperty("isForce", 0);
            notice(cat).addProperty("jumpUrl", "");
        });
    }

    @Test
    public void updateThenSaleThenNoticeThenUnlockBannersThenSignIn() throws Exception {
        // a new user is granted a medal and a head frame on registration, shown as unlocked on the next start
        SPUtils.getInstance().put("token_key", HomeSessionTest.phoneLogin("13800000002"));
        MainActivity activity = HomeSessionTest.startApp();
        waitFor("update dialog", () -> current(activity) instanceof AppUploadPopup);
        // sale offer, notice, two banners and the daily sign-in (its task is open) wait behind it
        waitFor("the other five queued", () -> queued() == 5L);

        // the update goes first; this optional one can be closed
        BasePopupView update = current(activity);
        assertTrue(update.findViewById(R.id.iv_close).isShown());
        update.findViewById(R.id.iv_close).performClick();

        assertTrue(current(activity) instanceof VipSaleTipsPopup);
        // The floating badge stays hidden while the offer is on screen.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_floating).getVisibility());
        current(activity).findViewById(R.id.tv_close).performClick();
        // closing the offer leaves its floating badge on the home
        assertNotNull(shown(activity, R.id.ll_floating));

        assertTrue(current(activity) instanceof ImageNoticePopup);
        current(activity).findViewById(R.id.iv_notice).performClick();
        // Takes the activity started by the notice tap off Robolectric's queue.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.baseUrl() + "html/notice.html", opened.getStringExtra("URL"));

        // the two banners share the notices' priority and follow in the order they arrived
        BasePopupView first = current(activity);
        first.findViewById(R.id.rl_page).performClick();
        BasePopupView second = current(activity);
        second.findViewById(R.id.rl_page).performClick();
        // Compared as sets because the order between the two banners depends on which arrived
        // first.
        assertEquals(new HashSet<>(Arrays.asList(MedalBannerPopup.class, HeadFrameBannerPopup.class)),
                new HashSet<>(Arrays.asList(first.getClass(), second.getClass())));
        // the sign-in has the lowest priority (6): it comes last, loading its days itself
        waitFor("sign-in", () -> current(activity) instanceof SignInPopup);
        current(activity).findViewById(R.id.iv_close).performClick();
        assertNull(current(activity));
        // After the last close nothing is left waiting.
        assertNull(HomePopupHelper.getInstance().getNextPopup());
    }

    /** The one popup of the queue on screen, or null (a loading indicator may show besides it). */
    private static BasePopupView current(MainActivity activity) {
        List<BasePopupView> shown = HomeSessionTest.popups(activity).stream()
                .filter(p -> QUEUE.contains(p.getClass())).collect(Collectors.toList());
        // Fails at once if two queue popups are on screen together.
        assertTrue("one at a time: " + shown, shown.size() <= 1);
        return shown.isEmpty() ? null : shown.get(0);
    }

    private static JsonObject notice(JsonObject cat) {
        return cat.getAsJsonArray("notices").get(0).getAsJsonObject();
    }

    /** How many popups wait in the queue (status 1). */
    private static long queued() {
        try {
            // Reads the private field "popups"; renaming it makes every use of queued() fail with
            // an AssertionError.
            java.lang.reflect.Field popups = HomePopupHelper.class.getDeclaredField("popups");
            popups.setAccessible(true);
            // Only status 1 counts, so shown or closed entries are not counted.
            return ((java.util.List<?>) popups.get(HomePopupHelper.getInstance())).stream()
                    .filter(p -> ((PopupQueueInfo) p).getStatus() == 1).count();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
