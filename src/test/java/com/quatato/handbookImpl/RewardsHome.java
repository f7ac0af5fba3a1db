package com.quatato.handbookImpl;

import static com.quatato.handbook.AppTestCase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.quatato.handbook.SplashActivity;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBApplication;
import com.quatato.handbookImpl.helper.HomePopupHelper;
import com.quatato.handbookImpl.mvp.model.entity.HomeOptBean;
import com.quatato.handbookImpl.mvp.model.entity.PopupQueueInfo;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.OptItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.HeadFrameBannerPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.ImageNoticePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.MedalBannerPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SignInPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.VipSaleTipsPopup;
import com.quatato.handbookImpl.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Shared steps of the rewards tests: a new user's home, its start popups, its options. */
final class RewardsHome {

    /** What a new user's start queues: sale offer, notice, the medal and frame unlock banners, sign-in. */
    private static final List<Class<?>> START = Arrays.asList(VipSaleTipsPopup.class, ImageNoticePopup.class,
            MedalBannerPopup.class, HeadFrameBannerPopup.class, SignInPopup.class);

    /**
     * Holds only static steps; never instantiated.
     */
    private RewardsHome() {
    }

    /**
     * A user registered by SMS code starts the app, installed two days ago and launched once
     * before (so the store channel's first-day ad pause is over), and lands on the home.
     */
    static ActivityController<MainActivity> start(String phone) throws IOException, InterruptedException {
        // Loops until the helper has neither a showing nor a next popup; 3 is the status live
        // treats as closed.
        HomePopupHelper helper = HomePopupHelper.getInstance();
        for (PopupQueueInfo p; (p = helper.getShowingPopup()) != null || (p = helper.getNextPopup()) != null; ) {
            p.setStatus(3); // the helper is process-wide: close what earlier tests left in it
        }
        // The stored token makes the start logged in, and is_agreement skips the agreement.
        SPUtils.getInstance().put("token_key", HomeSessionTest.phoneLogin(phone));
        SPUtils.getInstance().put("is_agreement", true);
        ShopSession.returningDevice();
        // Initializes the app again so the start reads the values just stored.
        HBApplication.getInstance().init();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the home to open", splash::isFinishing);
        // The activity the splash starts next is the home, with its intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /**
     * Closes the start popups one at a time, in the queue's order, until one of the wanted class
     * shows (answered) or, for null, until all are closed (in ad-pass mode there is no offer or notice).
     */
    static BasePopupView startPopups(MainActivity home, Class<?> wanted) throws InterruptedException {
        // A normal start queues five popups; ad-pass mode leaves out the offer and the notice, so
        // three.
        waitFor("the start popups queued", () -> live() == (AppConstant.getInstance().isAdPassMode() ? 3 : 5));
        // The queue shows one popup at a time, the next only after the previous has closed.
        while (live() > 0) {
            waitFor("a start popup", () -> current(home) != null);
            BasePopupView popup = current(home);
            // The class must match exactly; a null wanted never matches, so every popup is closed.
            if (popup.getClass() == wanted) {
                return popup;
            }
            popup.dismiss();
            // Waits for the close, or current could find the same popup again.
            waitFor("it to close", () -> !popup.isShow());
        }
        return null;
    }

    /** Taps a home option (AppConfig's ids, e.g. 101 tasks) in the left or right column. */
    static void tapOption(MainActivity home, int columnId, int optionId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // an option takes one tap a second
        RecyclerView column = home.findViewById(columnId);
        List<HomeOptBean> options = ((OptItemAdapter) column.getAdapter()).getData();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getId() == optionId) {
                column.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl_opt).performClick();
                return;
            }
        }
        // Fails the test when the column has no such option.
        throw new AssertionError("no option " + optionId);
    }

    /** The popup of this class showing on the screen, or null. */
    static <T extends BasePopupView> T shownPopup(android.app.Activity activity, Class<T> type) {
        for (BasePopupView p : HomeSessionTest.popups(activity)) {
            if (type.isInstance(p)) {
                return type.cast(p);
            }
        }
        return null;
    }

    /**
     * The last shown popup of the start classes, or null; other popups are ignored.
     */
    private static BasePopupView current(MainActivity home) {
        List<BasePopupView> shown = HomeSessionTest.popups(home).stream()
                .filter(p -> START.contains(p.getClass())).collect(Collectors.toList());
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** Popups of the queue waiting or showing. */
    private static long live() {
        try {
            // The queue's list is private; read by reflection, it counts the waiting and the
            // showing popups, closed ones not.
            java.lang.reflect.Field popups = HomePopupHelper.class.getDeclaredField("popups");
            popups.setAccessible(true);
            return ((List<?>) popups.get(HomePopupHelper.getInstance())).stream()
                    .filter(p -> ((PopupQueueInfo) p).getStatus() != 3).count();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test.
            throw new AssertionError(e);
        }
    }
}
