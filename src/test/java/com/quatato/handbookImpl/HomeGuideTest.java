package com.quatato.handbookImpl;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.hubert.guide.core.GuideLayout;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The first-use guide on the home: its pages in order, each pointing at its button, then gone for good. */
public class HomeGuideTest extends AppTestCase {

    @Test
    public void guideShowsItsPagesOnceAndEnds() throws Exception {
        // No login here, so this is a first start and the guide shows.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = first.get();
        int[] texts = {R.string.txt_guide_main_steep1, R.string.txt_guide_main_steep2,
                R.string.txt_guide_main_steep4, R.string.txt_guide_main_steep5, R.string.txt_guide_main_steep6};
        // the welcome page goes on with a tap anywhere, the others with a tap on the button they point at
        int[] buttons = {0, R.id.rl_home, R.id.ll_star, R.id.ll_store, R.id.iv_add};
        for (int page = 0; page < texts.length; page++) {
            String text = home.getString(texts[page]);
            waitFor("guide page " + (page + 1), () -> guide(home) != null && showsText(guide(home), text));
            GuideLayout guide = guide(home);
            if (page == 0) {
                saveScreen(home, "home-guide-1");
                // A press at the centre of the guide.
                drag(guide, guide.getWidth() / 2f, guide.getHeight() / 2f, 0, 0);
            } else {
                View button = home.findViewById(buttons[page]);
                // The guide hangs on the decor view, so the press point is the centre of the
                // button in window coordinates.
                int[] at = new int[2];
                button.getLocationInWindow(at);
                drag(guide, at[0] + button.getWidth() / 2f, at[1] + button.getHeight() / 2f, 0, 0);
            }
        }
        // After the last page, the guide is gone from the decor view.
        assertNull(guide(home));
        // the first home's scene file is in before it closes (its download would end on a closed screen)
        waitFor("the first home's scene", () -> AppConstant.getInstance().getSceneInfo() != null);
        first.pause().stop().destroy();

        // the next start of the home shows no guide
        int before = server.requests().size();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the second home's own scene request, so the home has loaded before the guide
        // check.
        waitFor("the home's scene", () -> since(before, "/handbook/userScene/getCurrentScene") != null);
        // Gives a guide posted with up to a second's delay time to appear before asserting there
        // is none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(guide(again));
    }

    /**
     * Looks only among the decor view's direct children; answers null when no guide is there.
     */
    private static GuideLayout guide(MainActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideLayout) {
                return (GuideLayout) decor.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches depth-first. contentEquals compares the characters, so styled text also matches.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
