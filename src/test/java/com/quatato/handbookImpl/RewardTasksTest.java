/*
 * Exercises the reward tasks popup opened by the home's option 101. RewardsHome.start signs a new
 * user in and starts the home through the splash screen. startPopups with null closes every start
 * popup so the task popup can show. openCommonTasks taps the option, switches to the common tab
 * and waits for both rows, which row and text read by adapter position. Credits are checked on the
 * cached user's gold in AppConstant and in the recorded requests. The ad-pass test changes the
 * server's adConfig and restores it in finally.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Reward tasks from the home; a task's action runs, then its fish are credited once. */
public class RewardTasksTest extends AppTestCase {

    @Test
    public void sharedAndAdTasksAreCreditedOnce() throws Exception {
        // The controller is kept so the home can be paused and resumed, which is how a return from
        // sharing is played.
        ActivityController<MainActivity> controller = RewardsHome.start("13800009101");
        MainActivity home = controller.get();
        // null asks startPopups to close all start popups instead of stopping at one.
        RewardsHome.startPopups(home, null);

        RecyclerView tasks = openCommonTasks(home);
        // Row 0 is the share task and row 1 the video task; the indices below rely on this order.
        assertEquals("分享给好友", text(tasks, 0, R.id.tv_title));
        assertEquals("看视频领鱼干", text(tasks, 1, R.id.tv_title));
        // share (through the share stand-in, which shares nothing); the task is reported when the user comes back
        row(tasks, 0).performClick();
        // Pausing and resuming plays the user leaving to share and coming back, which triggers the
        // task report.
        controller.pause().resume();
        // The new user's gold starts at 100 here: 100 + 30 for the share gives 130.
        waitFor("the share's 30 fish", () -> AppConstant.getInstance().getUserInfo().getGold() == 130);

        tasks = openCommonTasks(home);
        // After one share, the row's action text shows the task as done.
        assertEquals("已完成", text(tasks, 0, R.id.tv_opt));
        // sharing again is not credited again
        int mark = server.requests().size();
        row(tasks, 0).performClick();
        controller.pause().resume();
        // The app reloads userInfo after reporting; once that request is seen, the gold must still
        // be 130, with no second credit.
        waitFor("the refused report", () -> since(mark, "/handbook/user/userInfo") != null);
        assertEquals(130, AppConstant.getInstance().getUserInfo().getGold());

        // the ad task: confirm, the rewarded ad reports its reward, then the app reports the task
        tasks = openCommonTasks(home);
        row(tasks, 1).performClick();
        // The video task asks for confirmation first; confirming starts the rewarded ad.
        RewardsHome.shownPopup(home, CurrencyPopup.class).findViewById(R.id.tv_confirm).performClick();
        // The ad's reward adds 15: 130 + 15 = 145.
        waitFor("the ad's 15 fish", () -> AppConstant.getInstance().getUserInfo().getGold() == 145);
        // The task report for the ad carries taskId 5.
        assertEquals(5, server.last("/handbook/userTask").json().get("taskId").getAsInt());
    }

    @Test
    public void adTasksAreHiddenInAdPassMode() throws Exception {
        // passMode 1 turns on ad-pass mode in the catalogue the app reads at start.
        server.editCatalogue(cat -> cat.getAsJsonObject("adConfig").addProperty("passMode", 1));
        try {
            MainActivity home = RewardsHome.start("13800009102").get();
            // In ad-pass mode, startPopups expects 3 queued start popups instead of 5.
            RewardsHome.startPopups(home, null);
            RewardsHome.tapOption(home, R.id.rv_left, 101);
            waitFor("the task popup", () -> shown(home, R.id.rl_task) != null);
            shown(home, R.id.tab_com).performClick();
            RecyclerView tasks = (RecyclerView) shown(home, R.id.rl_task);
            waitFor("the common tasks", () -> tasks.getChildCount() > 0);
            // Only the share task is left because the video task is hidden.
            assertEquals(1, tasks.getAdapter().getItemCount());
            assertEquals("分享给好友", text(tasks, 0, R.id.tv_title));
        } finally {
            // The catalogue is shared with later tests, so passMode is set back to 0 even when an
            // assertion fails.
            server.editCatalogue(cat -> cat.getAsJsonObject("adConfig").addProperty("passMode", 0));
        }
    }

    /** Option 101 opens the tasks from the server; the second tab lists the common (once-only) ones. */
    private static RecyclerView openCommonTasks(MainActivity home) throws InterruptedException {
        RewardsHome.tapOption(home, R.id.rv_left, 101);
        waitFor("the task popup", () -> shown(home, R.id.rl_task) != null);
        shown(home, R.id.tab_com).performClick();
        RecyclerView tasks = (RecyclerView) shown(home, R.id.rl_task);
        // Waiting for exactly two laid-out rows makes sure both view holders exist before
        // findViewHolderForAdapterPosition reads them.
        waitFor("the common tasks", () -> tasks.getChildCount() == 2);
        return tasks;
    }

    private static View row(RecyclerView tasks, int index) {
        // Returns null views if the row is not laid out; callers wait for the rows first.
        return tasks.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.ll_task);
    }

    private static String text(RecyclerView tasks, int index, int id) {
        return ((TextView) tasks.findViewHolderForAdapterPosition(index).itemView.findViewById(id)).getText().toString();
    }
}
