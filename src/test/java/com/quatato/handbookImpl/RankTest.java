/*
 * Opens the leaderboard from the home's option 102 and checks its week and month pages, the jump
 * to a ranked user's page, and the rules and rewarded-users popups. position looks up the option's
 * row by id in the left column's adapter data. SocialUsers.click captures the intent that row
 * starts, and RankActivity is built from it. The page fragments are read from the ViewPager's
 * FragmentAdapter. rewarded searches the showing popups for RankRewardUsersPopup and returns its
 * list, or null before that popup appears.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.model.entity.HomeOptBean;
import com.quatato.handbookImpl.mvp.model.entity.domain.RankItemDo;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.RankActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.OptItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.RankGuizePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.RankRewardUsersPopup;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** The leaderboard from the home's option 102. */
public class RankTest extends AppTestCase {

    @Test
    public void weekAndMonthRanksOpenAUserAndShowRulesAndRewards() throws Exception {
        MainActivity home = SocialUsers.home(HomeSessionTest.phoneLogin("13800014501"));
        RecyclerView left = home.findViewById(R.id.rv_left);
        // The home loads its options asynchronously; position stays -1 until option 102 is in the
        // adapter data.
        waitFor("the options", () -> position(left, 102) >= 0);
        Intent open = SocialUsers.click(home, SocialUsers.row(left, position(left, 102)).findViewById(R.id.rl_opt));
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, open).setup().get();
        FragmentAdapter pages = (FragmentAdapter) ((ViewPager) rank.findViewById(R.id.vp_detail)).getAdapter();

        // this week 小柒's handbook got the most likes, in the last 30 days 阿喵's
        View week = pages.getItem(0).getView();
        // Page 0 is the week page; its podium fills in after its data arrives, so the first name
        // is waited for.
        waitFor("the week's podium", () -> "小柒".equals(text(week, R.id.tv_first_name)));
        assertEquals("阿喵", text(week, R.id.tv_second_name));
        // The signed-in user is new and has no ranked handbook, so the own-rank line shows the
        // unranked text.
        assertEquals("我的排名：未上榜", text(week, R.id.tv_my_rank));
        ((TabLayout) rank.findViewById(R.id.tab_item)).getTabAt(1).select();
        // The second page's fragment view exists only after its tab is selected, so the wait
        // checks for null before reading it.
        waitFor("the month's podium", () -> pages.getItem(1).getView() != null
                && "阿喵".equals(text(pages.getItem(1).getView(), R.id.tv_first_name)));
        assertEquals("小柒", text(pages.getItem(1).getView(), R.id.tv_second_name));
        saveScreen(rank, "14-rank-month");

        // Tapping the week's first place opens that user's page; the USER_ID extra defaults to 0
        // when missing, which would fail the comparison.
        Intent user = SocialUsers.click(rank, week.findViewById(R.id.ll_first));
        assertEquals(OtherInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(SocialUsers.XIAOQI, user.getIntExtra("USER_ID", 0));

        rank.findViewById(R.id.tv_guize).performClick();
        waitFor("the rules", () -> HomeSessionTest.popups(rank).stream().anyMatch(p -> p instanceof RankGuizePopup));
        // All showing popups are dismissed so the rules popup does not cover the next tap, and the
        // one-second idle lets the dismissal finish.
        HomeSessionTest.popups(rank).forEach(BasePopupView::dismiss);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rank.findViewById(R.id.tv_reward_list).performClick();
        // rewarded returns null until the popup shows, so null is checked before size; one entry
        // is one winner for the period.
        waitFor("the rewarded users", () -> rewarded(rank) != null && rewarded(rank).getAdapter().getData().size() == 1);
        // the last full week's winner was 小柒, the last full month's 阿喵
        assertEquals(SocialUsers.XIAOQI, ((RankItemDo) rewarded(rank).getAdapter().getData().get(0)).getUserId());
        // The month tab reloads the popup's list, which still holds the week's entry until then,
        // so the wait checks the user id as well as the size.
        shown(rank, R.id.tab_month).performClick();
        waitFor("the month's rewarded", () -> rewarded(rank).getAdapter().getData().size() == 1
                && ((RankItemDo) rewarded(rank).getAdapter().getData().get(0)).getUserId() == SocialUsers.AMIAO);
    }

    private static BaseSmartRefreshLayout rewarded(RankActivity rank) {
        for (BasePopupView popup : HomeSessionTest.popups(rank)) {
            if (popup instanceof RankRewardUsersPopup) {
                // The popup's list view, read through its adapter by the caller.
                return popup.findViewById(R.id.rv_users);
            }
        }
        return null;
    }

    /**
     * Linear search of the option beans by id; -1 when the option is absent, for example before
     * the options have loaded.
     */
    private static int position(RecyclerView options, int id) {
        List<HomeOptBean> data = ((OptItemAdapter) options.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    private static String text(View root, int id) {
        // Assumes the view with this id under root is a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
