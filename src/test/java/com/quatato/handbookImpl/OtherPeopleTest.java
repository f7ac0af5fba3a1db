/*
 * Drives three flows against the shared stub server, each from a home opened with its own phone
 * number through SquareTest's helpers. First, a square handbook leads to its author's profile,
 * where following and unfollowing change the button and fan count and show in the author's fans
 * list and my follow list. Second, four other users view my profile, and my visitors list shows
 * them with the oldest blurred for a non-VIP. Third, home option 104 opens the dark room, whose
 * two tabs list banned users. names, text and visit read lists and rows and send the profile
 * views.
 */
package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.SquareTest.click;
import static com.quatato.handbookImpl.SquareTest.home;
import static com.quatato.handbookImpl.SquareTest.list;
import static com.quatato.handbookImpl.SquareTest.next;
import static com.quatato.handbookImpl.SquareTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.HomeOptBean;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.ui.activity.CatActivity;
import com.quatato.handbookImpl.mvp.ui.activity.DarkRoomActivity;
import com.quatato.handbookImpl.mvp.ui.activity.FansActivity;
import com.quatato.handbookImpl.mvp.ui.activity.FollowActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookDetailActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.StarActivity;
import com.quatato.handbookImpl.mvp.ui.activity.VisitorActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.OptItemAdapter;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Another user's profile, follows and fans, my visitors and the dark room. */
public class OtherPeopleTest extends AppTestCase {

    /** The author's profile from a handbook, their handbooks, follow and unfollow; the lists show it. */
    @Test
    public void authorIsFollowedFromTheProfileAndTheListsShowIt() throws Exception {
        MainActivity home = home("13800013004");
        // My nickname is kept so the author's fans list can be checked for it.
        String me = AppConstant.getInstance().getUserInfo().getNickName();
        StarActivity star = next(click(home.findViewById(R.id.ll_star)), StarActivity.class);
        BaseSmartRefreshLayout square = list(star, 0);
        waitFor("the square", () -> !SquareTest.ids(square).isEmpty());
        // Handbook 7001 in the square is the one whose author is opened below.
        HandbookDetailActivity detail = open(star, square, 7001);
        RecyclerView rows = ((BaseSmartRefreshLayout) detail.findViewById(R.id.bsrl_list)).getRecyclerView();
        // The first row of the detail list holds the author's head, which opens their profile.
        waitFor("the handbook's author", () -> rows.findViewHolderForAdapterPosition(0) != null);
        OtherInfoActivity other = next(click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hv_head)),
                OtherInfoActivity.class);

        TextView name = other.findViewById(R.id.tv_name);
        TextView fans = other.findViewById(R.id.tv_fans);
        TextView follow = other.findViewById(R.id.tv_fav);
        waitFor("the profile", () -> "星星喵".equals(name.getText().toString()));
        BaseSmartRefreshLayout theirs = list(other, 0);
        // The author's profile lists four handbooks.
        waitFor("their handbooks", () -> SquareTest.ids(theirs).size() == 4);
        assertEquals("关注", follow.getText().toString());
        // other tests' users may follow the author too (the server is one per JVM): the count it has now
        int before = call("GET", "handbook/user/otherUserExtInfo?userId=9001", null, null)
                .getAsJsonObject("data").get("beFollowNum").getAsInt();
        waitFor("the counts", () -> String.valueOf(before).equals(fans.getText().toString()));

        // Following must both switch the button to 已关注 and raise the shown fan count by one.
        click(follow);
        waitFor("the follow", () -> "已关注".equals(follow.getText().toString())
                && String.valueOf(before + 1).equals(fans.getText().toString()));
        FansActivity fansList = next(click(other.findViewById(R.id.ll_fans)), FansActivity.class);
        // The author's fans list must include me, and it is loaded with the author's id 9001.
        assertTrue(names(fansList.findViewById(R.id.bsrl_list)).contains(me));
        assertEquals("9001", server.last("/handbook/userFollow/list").param("userId"));

        CatActivity cat = next(click(home.findViewById(R.id.ll_user)), CatActivity.class);
        FollowActivity followList = next(click(cat.findViewById(R.id.ll_follow)), FollowActivity.class);
        assertEquals(Arrays.asList("星星喵"), names(followList.findViewById(R.id.bsrl_list)));
        // My own follow list is requested with no userId parameter; this user follows only the
        // author, so the list is exactly that one name.
        assertEquals(null, server.last("/handbook/userFollow/watchList").param("userId"));

        // Unfollowing asks for confirmation first, so tv_confirm must be clicked before the counts
        // go back.
        click(follow);
        click(shown(other, R.id.tv_confirm));
        waitFor("the unfollow", () -> "关注".equals(follow.getText().toString())
                && String.valueOf(before).equals(fans.getText().toString()));
        // The remove request names the author in its ids parameter.
        assertEquals("9001", server.last("/handbook/userFollow/remove").param("ids"));
    }

    /** My visitors from the server; a non-VIP user sees the first three, the rest blurred behind "VIP". */
    @Test
    public void visitorsListShowsThreeClearlyToANonVip() throws Exception {
        MainActivity home = home("13800013005");
        int me = AppConstant.getInstance().getUserInfo().getId();
        // Four fresh users each open my profile with their own token, in this order, which makes
        // them my visitors.
        for (String phone : new String[] {"13800013051", "13800013052", "13800013053", "13800013054"}) {
            visit(HomeSessionTest.phoneLogin(phone), me);
        }
        CatActivity cat = next(click(home.findViewById(R.id.ll_user)), CatActivity.class);
        VisitorActivity visitors = next(click(cat.findViewById(R.id.ll_visitor)), VisitorActivity.class);
        RecyclerView rows = ((BaseSmartRefreshLayout) visitors.findViewById(R.id.bsrl_list)).getRecyclerView();
        // The list is filled only once all four rows are bound.
        waitFor("four visitors", () -> rows.getChildCount() == 4);

        // The newest visitor comes first: 3054 visited last and sits in row 0, and 3052 sits in
        // row 2.
        assertEquals("喵友3054", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("喵友3052", text(rows.getChildAt(2), R.id.tv_name));
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.tv_see).getVisibility());
        // The fourth row, the earliest visitor, is shown blurred. Its name is replaced by 喵～, and
        // tv_see is visible, unlike on the first three rows.
        assertEquals("喵～", text(rows.getChildAt(3), R.id.tv_name));
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById(R.id.tv_see).getVisibility());
        // The visitor list is requested for my own user id.
        assertEquals(String.valueOf(me), server.last("/handbook/user/userVisitorInfo").param("userId"));
        saveScreen(visitors, "visitors");
    }

    /** Home option 104 opens the dark room; its tabs list the users banned from handbooks and from comments. */
    @Test
    public void darkRoomTabsListTheBannedUsers() throws Exception {
        MainActivity home = home("13800013007");
        RecyclerView right = home.findViewById(R.id.rv_right);
        List<HomeOptBean> opts = ((OptItemAdapter) right.getAdapter()).getData();
        // Option 104's position is found in the adapter's data, because its place in the column
        // isn't fixed here.
        int position = opts.indexOf(opts.stream().filter(o -> o.getId() == 104).findFirst().get());
        // The row must be bound before its rl_opt view can be clicked.
        waitFor("the dark room option", () -> right.findViewHolderForAdapterPosition(position) != null);
        DarkRoomActivity dark = next(click(right.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_opt)),
                DarkRoomActivity.class);

        // Tab 0 lists handbook bans, which are fetched with queryType 1.
        RecyclerView handbookBans = list(dark, 0).getRecyclerView();
        waitFor("the handbook bans", () -> handbookBans.getChildCount() == 1);
        assertEquals("小黑喵", text(handbookBans.getChildAt(0), R.id.tv_name));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/handbook/black/list") && "1".equals(r.param("queryType"))));

        ((TabLayout) dark.findViewById(R.id.tab_item)).getTabAt(1).select();
        // Tab 1's list is read after the tab is selected; it lists the comment bans.
        RecyclerView commentBans = list(dark, 1).getRecyclerView();
        waitFor("the comment bans", () -> commentBans.getChildCount() == 1);
        assertEquals("小灰喵", text(commentBans.getChildAt(0), R.id.tv_name));
    }

    private static List<String> names(BaseSmartRefreshLayout list) throws InterruptedException {
        // The wait covers the list's asynchronous load. Each data item is a FindResultDo whose
        // nickname is collected in list order.
        waitFor("the list", () -> list.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (Object user : list.getAdapter().getData()) {
            names.add(((FindResultDo) user).getNickName());
        }
        return names;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Another logged-in user opens my profile (the server counts them as my visitor). */
    private static void visit(String token, int userId) throws Exception {
        // The GET carries the visitor's token as a header, so the server knows who viewed the
        // profile.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "handbook/user/otherUserInfo?userId=" + userId)
                .openConnection();
        http.setRequestProperty("token", token);
        // The body is read in full so the request completes; the answer itself is not needed.
        http.getInputStream().readAllBytes();
        http.disconnect();
    }
}
