/*
 * Drives the launch screen through Robolectric against the stub server. Each test builds a
 * SplashActivity, runs the paused main looper until the policy popup or the finish happens,
 * answers by clicking, and checks that the activity finishes with an intent for MainActivity.
 * Consent is read back from SPUtils under "is_agreement"; the last test stores it beforehand to
 * skip the popups. The first test counts the server's recorded requests before launch, so that
 * since() sees only the ad list and start-up calls of this launch, then opens the home and the
 * editor and saves screenshots of each.
 */
package com.quatato.handbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.HandbookEditTest;
import com.quatato.handbookImpl.helper.DraftContinueHelper;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.stubserver.Recorded;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Launch and consent: the policy popups, the ad config and start-up report, and the way on. */
public class SplashActivityTest extends AppTestCase {

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static Intent nextStarted(SplashActivity activity) {
        // Robolectric's shadow hands out each started intent once, removing it from its queue, so
        // a test that needs the intent twice keeps the returned value.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The start command: a first-time user agrees to the policy and the app goes on to the home screen. */
    @Test
    public void firstLaunchAgreesAndOpensHome() throws Exception {
        int before = server.requests().size();
        SplashActivity activity = launch();
        waitFor("the policy popup", () -> shown(activity, R.id.tv_confirm) != null);
        TextView text = (TextView) shown(activity, R.id.tv_agreement_content);
        assertTrue(text.getText().toString().contains("《隐私政策》"));
        saveScreen(activity, "1-splash-policy");

        shown(activity, R.id.tv_confirm).performClick();
        waitFor("the home screen", () -> activity.isFinishing());
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the home it opens, once it has asked for its scene
        int asked = server.requests().size();
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the home's scene", () -> since(asked, "/handbook/userScene/getCurrentScene") != null);
        long placed = SystemClock.uptimeMillis();
        // waitFor moves the looper clock on by 100 ms a round, so this holds after eleven rounds
        // (1100 ms > 1000 ms), giving the home's pictures time to appear before the screenshot.
        waitFor("its pictures", () -> SystemClock.uptimeMillis() - placed > 1000);
        saveScreen(home, "2-home");
        assertTrue(SPUtils.getInstance().getBoolean("is_agreement"));
        assertEquals(1, SPUtils.getInstance().getLong("app_start_up_count", 0));

        Recorded adConfig = since(before, "/handbook/ad/list");
        assertEquals("vivo", adConfig.param("channel"));
        assertEquals("31", adConfig.param("versionCode"));
        assertEquals("vivo", since(before, "/handbook/user/startup").json().get("channel").getAsString());

        // the add button's blank page in the editor, with a page drawn
        HandbookEditActivity editor = HandbookEditTest.blankEditor((MainActivity) home);
        HandbookEditTest.draw(editor, 3);
        saveScreen(editor, "3-editor");
        DraftContinueHelper.clearDraft(); // the page's crash draft is not offered to the next test's home
    }

    @Test
    public void decliningOnceAsksAgainAndAgreeingThenGoesOn() throws Exception {
        SplashActivity activity = launch();
        waitFor("the policy popup", () -> shown(activity, R.id.tv_cancel) != null);
        shown(activity, R.id.tv_cancel).performClick();
        // shown returns null until the second popup is up, hence the null check before the cast;
        // the text prefix tells the second popup from the first, which uses the same view ids.
        waitFor("the second popup", () -> shown(activity, R.id.tv_agreement_content) != null
                && ((TextView) shown(activity, R.id.tv_agreement_content)).getText().toString().startsWith("您需要同意"));
        assertTrue(!SPUtils.getInstance().getBoolean("is_agreement"));

        shown(activity, R.id.tv_confirm).performClick();
        waitFor("the home screen", () -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(SPUtils.getInstance().getBoolean("is_agreement"));
    }

    @Test
    public void laterLaunchSkipsThePopups() throws Exception {
        // Stored before launch so the splash meets a user who has already agreed.
        SPUtils.getInstance().put("is_agreement", true);
        SplashActivity activity = launch();
        waitFor("the home screen", () -> activity.isFinishing());
        // Checked once the splash is finishing: no popup was ever shown on this path.
        assertNull(shown(activity, R.id.tv_confirm));
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
