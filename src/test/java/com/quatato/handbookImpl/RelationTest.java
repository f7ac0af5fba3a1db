/*
 * Covers relations between two users on the stub server. The tests ask for a relation, get refused
 * as a non-VIP, and open the manager before any relations are cached. profile reopens the profile
 * from a home and waits for its relation list request. ask finds a user by id among the manager's
 * candidates and confirms CreateRelationPopup. Acceptance is sent to the server as the other user
 * through SocialUsers.callAs, so the message centre screen is not driven. Outcomes are checked on
 * toasts, popups, view visibility and requests recorded after a mark.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.ui.activity.CatActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.RelationInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.RelationManagerActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.CreateRelationPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.DeleteRelationPopup;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** A relation asked for from the profile's relation manager, accepted, shown and dissolved. */
public class RelationTest extends AppTestCase {

    @Test
    public void askedAcceptedShownAndDissolved() throws Exception {
        // My session token; me is the server id of that user, used as the target of the request.
        String mine = HomeSessionTest.phoneLogin("13800014401");
        int me = SocialUsers.id(mine);
        String xiaoqi = HomeSessionTest.phoneLogin(SocialUsers.XIAOQI_PHONE);
        SocialUsers.friends(xiaoqi, SocialUsers.XIAOQI, mine, me);
        // 小柒 is a VIP: she asks me from her profile
        MainActivity home = SocialUsers.home(xiaoqi);
        CatActivity cat = profile(home);
        // ll_no_rele is the area the profile shows when there is no relation; its click starts the
        // manager, built here from the captured intent.
        RelationManagerActivity manager = Robolectric.buildActivity(RelationManagerActivity.class,
                SocialUsers.click(cat, cat.findViewById(R.id.ll_no_rele))).setup().get();
        int mark = server.requests().size();
        ask(manager, me);
        waitFor("the request sent", () -> "请求已发送，等待对方同意".equals(ShadowToast.getTextOfLatestToast()));
        // The request sent after the mark must be addressed to my id.
        assertEquals(me, since(mark, "/handbook/hbUserRelation/addRelationMsg").json().get("toUserId").getAsInt());

        // I accept in my message centre's relation tab (the same call its "同意" makes)
        JsonObject asked = SocialUsers.callAs(mine, "GET", "handbook/userMsg/reciveList?type=6&pageNum=1&pageSize=20", null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // agreeOrReject=0 is the accept answer; a response code of 200 means the server took it.
        assertEquals(200, SocialUsers.callAs(mine, "GET", "handbook/hbUserRelation/applyRelation?agreeOrReject=0&msgId="
                + asked.get("id").getAsInt(), null).get("code").getAsInt());

        // The profile is reopened from the same home so it reloads relations, now holding the
        // accepted one.
        CatActivity again = profile(home);
        waitFor("the relation on the profile", () -> shown(again, R.id.ll_rele) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // iv_manager is the manage button of the profile's relation area; it opens the manager
        // listing the relation.
        RelationManagerActivity managed = Robolectric.buildActivity(RelationManagerActivity.class,
                SocialUsers.click(again, again.findViewById(R.id.iv_manager))).setup().get();
        // Row 0 of rv_friend is the only relation, the one just accepted.
        View row = SocialUsers.row(managed.findViewById(R.id.rv_friend), 0);
        RelationInfoActivity info = Robolectric.buildActivity(RelationInfoActivity.class,
                SocialUsers.click(managed, row.findViewById(R.id.iv_opt))).setup().get();
        // The other party in the relation info is my user.
        assertEquals("喵友4401", ((TextView) info.findViewById(R.id.tv_other_name)).getText().toString());
        saveScreen(info, "14-relation-info");

        // The steps to dissolve run in order: the options button opens DeleteRelationPopup,
        // tv_delete asks for confirmation, and tv_confirm dissolves.
        info.findViewById(R.id.iv_opt).performClick();
        waitFor("the dissolve popup", () -> HomeSessionTest.popups(info).stream().anyMatch(p -> p instanceof DeleteRelationPopup));
        shown(info, R.id.tv_delete).performClick();
        waitFor("the confirmation", () -> shown(info, R.id.tv_confirm) != null);
        shown(info, R.id.tv_confirm).performClick();
        // The info screen finishes once the server has dissolved the relation, so finishing marks
        // the end of the flow.
        waitFor("the relation dissolved", info::isFinishing);
        assertEquals("解除关系成功", ShadowToast.getTextOfLatestToast());
        // The earlier profile shows its empty relation area again and the manager hides its list,
        // so both screens followed the dissolution.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_no_rele).getVisibility());
        assertEquals(View.GONE, managed.findViewById(R.id.ll_friend).getVisibility());
        // The server lists no relations from my id after the dissolution.
        assertEquals(0, SocialUsers.callAs(mine, "GET", "handbook/hbUserRelation/list?fromUserId=" + me, null)
                .getAsJsonArray("data").size());
    }

    @Test
    public void onlyAVipMayAskForARelation() throws Exception {
        String mine = HomeSessionTest.phoneLogin("13800014402");
        // Neither new user is a VIP, so asking is expected to be refused.
        int friendId = friendOf(mine, "13800014403");
        CatActivity cat = profile(SocialUsers.home(mine));
        RelationManagerActivity manager = Robolectric.buildActivity(RelationManagerActivity.class,
                SocialUsers.click(cat, cat.findViewById(R.id.ll_no_rele))).setup().get();
        int mark = server.requests().size();

        ask(manager, friendId);

        // For a non-VIP, the app answers the ask with a CurrencyPopup prompt.
        waitFor("the VIP prompt", () -> HomeSessionTest.popups(manager).stream().anyMatch(p -> p instanceof CurrencyPopup));
        assertEquals("喵大人才可以建立关系额！赶快成为喵大人吧！", ((TextView) shown(manager, R.id.tv_content)).getText().toString());
        // No addRelationMsg after the mark shows the app refused before contacting the server.
        assertNull(since(mark, "/handbook/hbUserRelation/addRelationMsg"));
    }

    /** Before the user's own profile has loaded the relations (as after a start), the manager still lists whom one may ask. */
    @Test
    public void managerOpenedBeforeTheProfileListsWhomOneMayAsk() throws Exception {
        String mine = HomeSessionTest.phoneLogin("13800014404");
        int friendId = friendOf(mine, "13800014405");
        SocialUsers.home(mine);
        // Clearing the cached relation list recreates a fresh start where the profile has not
        // loaded relations yet.
        AppConstant.getInstance().setRelationList(null);
        // Built without an intent, as when the manager is opened directly.
        RelationManagerActivity manager = Robolectric.buildActivity(RelationManagerActivity.class).setup().get();
        BaseSmartRefreshLayout candidates = manager.findViewById(R.id.bsrl_list);
        // The candidates must still appear even though the relation list is missing.
        waitFor("the user to ask", () -> position(candidates.getAdapter().getData(), friendId) >= 0);
    }

    /** Logs in a user by the phone, makes them friends with mine and gives their id. */
    private static int friendOf(String mine, String phone) throws Exception {
        String friend = HomeSessionTest.phoneLogin(phone);
        int friendId = SocialUsers.id(friend);
        SocialUsers.friends(mine, SocialUsers.id(mine), friend, friendId);
        return friendId;
    }

    /** The user's profile from the home, its relations loaded. */
    private static CatActivity profile(MainActivity home) throws InterruptedException {
        // Idling a second before the tap lets pending main-thread work settle, so the click is
        // handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int mark = server.requests().size();
        CatActivity cat = Robolectric.buildActivity(CatActivity.class,
                SocialUsers.click(home, home.findViewById(R.id.ll_user))).setup().get();
        // A relation list request after the mark shows the profile asked for relations; the second
        // idle lets the answer reach the views.
        waitFor("the relations", () -> since(mark, "/handbook/hbUserRelation/list") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return cat;
    }

    /** Picks the user among those one may ask and presses "建立亲密关系" for the first relation type (闺蜜). */
    private static void ask(RelationManagerActivity manager, int userId) throws InterruptedException {
        BaseSmartRefreshLayout candidates = manager.findViewById(R.id.bsrl_list);
        // Candidates load asynchronously, so the user's row is waited for before its position is
        // used.
        waitFor("the user to ask", () -> position(candidates.getAdapter().getData(), userId) >= 0);
        SocialUsers.row(candidates.getRecyclerView(), position(candidates.getAdapter().getData(), userId))
                .findViewById(R.id.iv_opt).performClick();
        waitFor("the relation types", () -> HomeSessionTest.popups(manager).stream().anyMatch(p -> p instanceof CreateRelationPopup));
        // tv_create confirms the relation type that is preselected in the popup.
        shown(manager, R.id.tv_create).performClick();
    }

    /**
     * Searches candidates by id, assuming the adapter holds FindResultDo items; -1 when the user
     * is absent.
     */
    private static int position(List<?> users, int id) {
        for (int i = 0; i < users.size(); i++) {
            if (((FindResultDo) users.get(i)).getId() == id) {
                return i;
            }
        }
        return -1;
    }
}
