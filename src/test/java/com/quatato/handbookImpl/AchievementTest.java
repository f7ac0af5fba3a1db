/*
 * Starts a rewarded home whose start-up medal banner leads to the achievements screen, then checks
 * the medal grid: the first medal is unlocked and the second locked. Tapping the locked cell shows
 * how it is unlocked. Tapping the owned cell and confirming wears it, which reaches the server,
 * the cached user and the cell's in-use mark.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.response.MedalDto;
import com.quatato.handbookImpl.mvp.ui.activity.AchievementActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.MedalImageAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.MedalBannerPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.MedalPopup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** Achievements; the start's unlocked-medal banner leads to the medals, an owned one is worn. */
public class AchievementTest extends AppTestCase {

    @Test
    public void unlockedMedalIsOwnedAndWornLockedOneShowsHowToUnlockIt() throws Exception {
        // RewardsHome.start with this phone gives a home whose start-up popups include the medal
        // banner.
        MainActivity home = RewardsHome.start("13800009301").get();
        BasePopupView banner = RewardsHome.startPopups(home, MedalBannerPopup.class);
        banner.findViewById(R.id.tv_bt).performClick(); // "去看看"
        // The started intent is only recorded, so it is read back and used to build the
        // achievements screen with its extras.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), next.getComponent().getClassName());
        AchievementActivity medals = Robolectric.buildActivity(AchievementActivity.class, next).setup().get();
        RecyclerView grid = medals.findViewById(R.id.rv_medal);
        // Both cells must be laid out, since cell looks up view holders by adapter position.
        waitFor("the medals", () -> grid.getChildCount() == 2);
        List<MedalDto> shown = ((MedalImageAdapter) grid.getAdapter()).getData();
        assertTrue(shown.get(0).isUnlock());
        assertFalse(shown.get(1).isUnlock());

        // the locked medal tells how it is unlocked
        cell(grid, 1).performClick();
        MedalPopup locked = RewardsHome.shownPopup(medals, MedalPopup.class);
        assertEquals("累计签到7天", ((TextView) locked.findViewById(R.id.tv_desc)).getText().toString());
        // Closes the locked medal's popup so the next cell tap reaches the grid.
        locked.findViewById(R.id.tv_bt).performClick();

        // the owned medal is worn
        cell(grid, 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a cell takes one tap a second
        medals.findViewById(R.id.tv_confirm).performClick();
        // Medal id 1 is the unlocked first medal; the cached user changes only after the server
        // answers, hence the wait.
        waitFor("the medal worn", () -> AppConstant.getInstance().getUserInfo().getMedalId() == 1);
        assertEquals(1, server.last("/handbook/userMedal/equipMedal").json().get("medalId").getAsInt());
        // The in-use mark is read from the cell's current holder each time, because the grid
        // rebinds after wearing.
        waitFor("its mark", () -> grid.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_using).getVisibility() == View.VISIBLE);
    }

    /**
     * Answers the cell's rl_medal view, the one that takes taps; the holder is null for a position
     * that is not laid out.
     */
    private static View cell(RecyclerView grid, int index) {
        return grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rl_medal);
    }
}
