/*
 * Checks the private chat against the stub server. One account signs in, and a second test user
 * sends it 51 messages. The chat is then opened from the message centre's chat tab, paged back
 * through, and used to send a reply that the other user then sees. Polling for new messages must
 * stop once the screen is destroyed. A blank message must be refused without any request.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChatItemDo;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MessageActivity;
import com.quatato.handbookImpl.mvp.ui.activity.PrivateChatActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.ChatMessageAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The private chat, opened from the message centre's chat tab. */
public class PrivateChatTest extends AppTestCase {

    @Test
    public void conversationPagesBackSendsAndStopsPollingWhenLeft() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800014301");
        int me = SocialUsers.id(token);
        String xiaoqi = HomeSessionTest.phoneLogin(SocialUsers.XIAOQI_PHONE);
        // Fifty-one messages is one more than a page of 50, so the first load shows 50 and the
        // older page holds just one.
        for (int i = 1; i <= 51; i++) {
            SocialUsers.callAs(xiaoqi, "POST", "handbook/userMsg",
                    "{\"content\":\"第" + i + "条\",\"fromUserId\":" + SocialUsers.XIAOQI + ",\"toUserId\":" + me + ",\"type\":7}");
        }
        MainActivity home = SocialUsers.home(token);
        home.findViewById(R.id.rl_message).performClick();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        ((TabLayout) messages.findViewById(R.id.tab_item)).getTabAt(6).select();
        // Index 6 is used in both the tab bar and the pager's adapter to reach the chat list
        // fragment.
        Fragment chats = ((FragmentAdapter) ((ViewPager) messages.findViewById(R.id.vp_detail)).getAdapter()).getItem(6);
        // Exactly one conversation row is expected, since only one user has written.
        waitFor("the chat list", () -> chats.getView() != null
                && ((BaseSmartRefreshLayout) chats.getView().findViewById(R.id.bsrl_list)).getAdapter().getData().size() == 1);
        RecyclerView users = ((BaseSmartRefreshLayout) chats.getView().findViewById(R.id.bsrl_list)).getRecyclerView();
        // Tapping the row's rl_comment view starts the chat. The intent it started is captured to
        // build the screen.
        Intent open = SocialUsers.click(messages, SocialUsers.row(users, 0).findViewById(R.id.rl_comment));

        // The controller is kept so the activity can later be paused, stopped and destroyed.
        ActivityController<PrivateChatActivity> controller = Robolectric.buildActivity(PrivateChatActivity.class, open).setup();
        PrivateChatActivity chat = controller.get();
        ChatMessageAdapter adapter = (ChatMessageAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter();
        waitFor("the newest page", () -> adapter.getData().size() == 50);
        // Newest first: position 0 holds message 51.
        assertEquals("第51条", adapter.getData().get(0).getContent());
        ((SmartRefreshLayout) chat.findViewById(R.id.srl_refresh)).autoRefresh();
        // Pulling to refresh loads the older page. Its single message, message 1, is appended at
        // position 50.
        waitFor("the older page", () -> adapter.getData().size() == 51);
        assertEquals("第1条", adapter.getData().get(50).getContent());

        ((EditText) chat.findViewById(R.id.et_content)).setText("你好小柒");
        // The sent text must appear at position 0, as the newest message, with this account as its
        // sender.
        chat.findViewById(R.id.tv_send).performClick();
        waitFor("my message", () -> "你好小柒".equals(adapter.getData().get(0).getContent()));
        List<ChatItemDo> shown = adapter.getData();
        assertEquals(me, shown.get(0).getFromUserId());
        // The other user's chat list, read through the server, must show this account's message.
        JsonObject hers = SocialUsers.callAs(xiaoqi, "GET", "handbook/userMsg/getChatUsers?type=7&pageNum=1&pageSize=20", null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(me, hers.get("fromUserId").getAsInt());
        assertEquals("你好小柒", hers.get("content").getAsString());
        saveScreen(chat, "14-private-chat");

        int mark = server.requests().size();
        // The open chat polls for new messages. Seeing one poll after mark shows polling has
        // started.
        waitFor("a poll for new messages", () -> since(mark, "/handbook/userMsg/getHasNewChatMsg") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the screen is torn down, any poll request after left would mean polling kept
        // running.
        controller.pause().stop().destroy();
        int left = server.requests().size();
        // Two minutes of idle main-looper time gives any scheduled poll the chance to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertNull(since(left, "/handbook/userMsg/getHasNewChatMsg"));
    }

    @Test
    public void emptyMessageIsRefused() throws Exception {
        MainActivity home = SocialUsers.home(HomeSessionTest.phoneLogin("13800014302"));
        // Opens a chat directly with the other test user, bypassing the message centre.
        PrivateChatActivity.startPrivateChatActivity(home, SocialUsers.XIAOQI, "小柒", "", 0);
        PrivateChatActivity chat = Robolectric.buildActivity(PrivateChatActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        int mark = server.requests().size();

        ((EditText) chat.findViewById(R.id.et_content)).setText("   ");
        // Spaces alone count as empty, so the send is refused with a toast.
        chat.findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // No request to the message path is made after mark.
        assertNull(since(mark, "/handbook/userMsg"));
    }
}
