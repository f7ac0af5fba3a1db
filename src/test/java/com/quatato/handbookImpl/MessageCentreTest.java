/*
 * Checks that unread messages shown in the message centre can be marked read and that the home's
 * red dot then clears. One user logs in, and another phone login follows them so the follow
 * creates an unread message. The home's message button starts MessageActivity for a result, and
 * that activity is built from the recorded intent. Each badged tab is marked read with the
 * read-all button, checking the msgType sent. The back result is then replayed to the home.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageInfoDo;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MessageActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;
import com.quatato.handbookImpl.widget.TabView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The message centre from the home's message button. */
public class MessageCentreTest extends AppTestCase {

    @Test
    public void unreadCountsAreShownMarkedReadAndTheHomeDotClears() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800014201");
        String xiaoqi = HomeSessionTest.phoneLogin(SocialUsers.XIAOQI_PHONE);
        // This follow is what creates the unread message on the 关注 tab.
        SocialUsers.callAs(xiaoqi, "POST", "handbook/userFollow", "{\"userId\":" + SocialUsers.id(token) + "}");
        MainActivity home = SocialUsers.home(token);
        waitFor("the red dot", () -> shown(home, R.id.tv_redpoint) != null);

        home.findViewById(R.id.rl_message).performClick();
        // The home expects a result, so it must start the message centre with request code 8321;
        // that code is checked here.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(8321, started.requestCode);
        Intent open = started.intent;
        // Robolectric records the start but does not launch it, so the activity is built from the
        // same intent.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        // the catalogue's welcome (系统, tab 4) and 小柒's follow (关注, tab 2) are unread
        waitFor("the badges", () -> "1".equals(badge(messages, 3)) && "1".equals(badge(messages, 1)));
        // Tab 0 has nothing unread, so its badge stays hidden.
        assertNull(badge(messages, 0));

        TabLayout tabs = messages.findViewById(R.id.tab_item);
        tabs.getTabAt(3).select();
        // The fragment comes from the pager adapter, so its list can be read once its view exists
        // and its data has loaded.
        Fragment system = ((FragmentAdapter) ((ViewPager) messages.findViewById(R.id.vp_detail)).getAdapter()).getItem(3);
        waitFor("the system messages", () -> system.getView() != null
                && !((BaseSmartRefreshLayout) system.getView().findViewById(R.id.bsrl_list)).getAdapter().getData().isEmpty());
        assertEquals("欢迎来到喵喵手帐", ((MessageInfoDo) ((BaseSmartRefreshLayout) system.getView()
                .findViewById(R.id.bsrl_list)).getAdapter().getData().get(0)).getTitle());
        // Each tab index is paired with the msgType that must be sent: index 3 sends 4 and index 1
        // sends 2.
        for (int tab : new int[] {3, 1}) {
            tabs.getTabAt(tab).select();
            // The mark is taken anew for each tab, so since() finds only this tab's oneKeyRead.
            int mark = server.requests().size();
            // a second tap within a second is ignored (OnMultiClickListener)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // ll_right_1 is the read-all action, and it is tapped after the one-second idle so the
            // click guard lets it through.
            messages.findViewById(R.id.ll_right_1).performClick();
            waitFor("the tab read", () -> badge(messages, tab) == null);
            assertEquals(tab == 3 ? 4 : 2, since(mark, "/handbook/userMsg/oneKeyRead").json().get("msgType").getAsInt());
        }
        saveScreen(messages, "14-messages-read");

        // Going back sets MESSAGE_BACK as the result, which the home uses to refresh its dot.
        messages.onBackPressed();
        ShadowActivity result = shadowOf(messages);
        assertEquals(MessageActivity.MESSAGE_BACK, result.getResultCode());
        // Robolectric does not deliver results between activities on its own, so the result is
        // handed to the home with the original intent.
        shadowOf(home).receiveResult(open, result.getResultCode(), result.getResultIntent());
        waitFor("the red dot to clear", () -> shown(home, R.id.tv_redpoint) == null);
    }

    /** The badge text of a tab, or null when it is hidden. */
    private static String badge(MessageActivity activity, int tab) {
        // Each tab has a custom TabView, and its tv_count is visible only while the tab has a
        // badge.
        TabLayout tabs = activity.findViewById(R.id.tab_item);
        TabView view = (TabView) tabs.getTabAt(tab).getCustomView();
        TextView count = view.findViewById(R.id.tv_count);
        return count.getVisibility() == android.view.View.VISIBLE ? count.getText().toString() : null;
    }
}
