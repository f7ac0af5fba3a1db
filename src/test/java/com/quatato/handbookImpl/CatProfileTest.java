/*
 * Signs in as the catalogue's user, and through the server likes and favourites a text and writes
 * a new one. It then opens that user's profile from the home and checks the header and the first
 * row of each of the four tabs. It deletes the new text from the drafts tab and checks the server
 * count. Finally it clicks each header entry and checks which screen starts and with what user id.
 * list moves the pager to a tab and waits for that fragment's view before reading it, and opens
 * moves the clock on a second before every click.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserHandbookDo;
import com.quatato.handbookImpl.mvp.ui.activity.AchievementActivity;
import com.quatato.handbookImpl.mvp.ui.activity.CatActivity;
import com.quatato.handbookImpl.mvp.ui.activity.ChangeUserInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.FansActivity;
import com.quatato.handbookImpl.mvp.ui.activity.FollowActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HeadFrameActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.VisitorActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.SettingPopup;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** My profile (阿喵's: the catalogue gives her a handbook with likes and a medal) from the home. */
public class CatProfileTest extends AppTestCase {

    @Test
    public void headerTabsDeleteADraftAndEntriesOpenTheirScreens() throws Exception {
        String token = HomeSessionTest.phoneLogin(SocialUsers.AMIAO_PHONE);
        // The like and favourite are sent before the home starts, so the profile loads with them
        // already counted.
        SocialUsers.callAs(token, "POST", "handbook/userLike", "{\"textId\":30001}");
        SocialUsers.callAs(token, "POST", "handbook/userFav", "{\"textId\":30001}");
        // This text is what the drafts tab lists and the test later deletes.
        SocialUsers.callAs(token, "POST", "handbook/userText", "{\"title\":\"阿喵的草稿\",\"contentUrl\":\"handbook/text/d.json\","
                + "\"textCoverUrl\":\"img/d.png\",\"folderId\":0,\"draft\":0,\"isSquare\":1}");
        MainActivity home = SocialUsers.home(token);
        // SocialUsers.click answers the intent the user row starts; building the activity from it
        // carries its extras.
        CatActivity cat = Robolectric.buildActivity(CatActivity.class,
                SocialUsers.click(home, home.findViewById(R.id.ll_user))).setup().get();

        // The like count is filled in from a server answer, so the test waits for it before
        // reading the other header fields.
        waitFor("the counts", () -> "29".equals(text(cat, R.id.tv_get_like)));
        assertEquals("阿喵", text(cat, R.id.tv_name));
        assertEquals("ID：20002 · 来自成都", text(cat, R.id.tv_info));
        // Each tab holds a different row type: square handbooks first, then the user's handbooks
        // in two tabs, then drafts as HandbookDo.
        assertEquals("秋日手帐", ((SquareHBDo) rows(cat, 0).get(0)).getTitle());
        assertEquals("夏日手帐", ((UserHandbookDo) rows(cat, 1).get(0)).getTitle());
        assertEquals("夏日手帐", ((UserHandbookDo) rows(cat, 2).get(0)).getTitle());
        assertEquals("阿喵的草稿", ((HandbookDo) rows(cat, 3).get(0)).getTitle());
        saveScreen(cat, "14-profile-drafts");

        BaseSmartRefreshLayout drafts = list(cat, 3);
        // The delete icon only asks for confirmation; the confirm tap sends the delete.
        SocialUsers.row(drafts.getRecyclerView(), 0).findViewById(R.id.iv_delete).performClick();
        shown(cat, R.id.tv_confirm).performClick();
        waitFor("the draft deleted", () -> drafts.getAdapter().getData().isEmpty());
        // The server's total for that listing shows the delete reached the server, not only that
        // the row left the list.
        assertEquals("0", SocialUsers.callAs(token, "GET", "handbook/userText/getUserText?draft=0&pageNum=1&pageSize=20", null)
                .get("total").getAsString());

        // The follow and fans screens are opened with user id 0, while the visitor screen gets the
        // profile's own user id.
        assertEquals(0, opens(cat, R.id.ll_follow, FollowActivity.class).getIntExtra("USER_ID", -1));
        assertEquals(0, opens(cat, R.id.ll_fans, FansActivity.class).getIntExtra("USER_ID", -1));
        assertEquals(SocialUsers.AMIAO, opens(cat, R.id.ll_visitor, VisitorActivity.class).getIntExtra("USER_ID", -1));
        opens(cat, R.id.iv_achievement, AchievementActivity.class);
        // The avatar leads to the change-info screen, which is built here so its frame row can be
        // checked in turn.
        Intent change = opens(cat, R.id.hv_head, ChangeUserInfoActivity.class);
        Activity changeInfo = Robolectric.buildActivity(ChangeUserInfoActivity.class, change).setup().get();
        opens(changeInfo, R.id.tv_frame, HeadFrameActivity.class); // the 头像框 row
        cat.findViewById(R.id.tv_setting).performClick();
        // Settings show as a popup rather than a screen, so the test waits for a SettingPopup
        // among the shown popups.
        waitFor("the settings", () -> HomeSessionTest.popups(cat).stream().anyMatch(p -> p instanceof SettingPopup));
    }

    /** Clicks the entry and answers the intent of the screen it starts, checking which screen that is. */
    private static Intent opens(Activity activity, int id, Class<?> screen) throws InterruptedException {
        // Entries are clicked one after another on the same screens, so the clock moves on a
        // second before each click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = SocialUsers.click(activity, activity.findViewById(id));
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static BaseSmartRefreshLayout list(CatActivity cat, int tab) throws InterruptedException {
        ((ViewPager) cat.findViewById(R.id.vp_detail)).setCurrentItem(tab);
        FragmentAdapter pages = (FragmentAdapter) ((ViewPager) cat.findViewById(R.id.vp_detail)).getAdapter();
        // setCurrentItem makes the pager build the tab; its fragment has a view only once the
        // pager has attached it.
        waitFor("the tab's list", () -> pages.getItem(tab).getView() != null);
        return pages.getItem(tab).getView().findViewById(R.id.bsrl_list);
    }

    private static List<?> rows(CatActivity cat, int tab) throws InterruptedException {
        BaseSmartRefreshLayout list = list(cat, tab);
        // Waiting for rows means a tab whose data never arrives fails the wait rather than
        // answering an empty list.
        waitFor("the tab's rows", () -> !list.getAdapter().getData().isEmpty());
        return list.getAdapter().getData();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
