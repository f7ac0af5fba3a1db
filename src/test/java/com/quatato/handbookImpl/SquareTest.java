/*
 * Robolectric tests that drive the square screens of the app against the server the base class
 * provides, whose recorded requests the tests read through requests(), last(path) and since(mark,
 * path). Each test logs a user in by phone through home(), then moves through the screens. click()
 * taps a view and returns its activity, and next() builds the screen that activity started. The
 * tests wait on visible state with waitFor before checking both the screen and the requests that
 * reached the server. The package-private static helpers at the end hold no state of their own and
 * are shared with other tests in the package.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.ui.activity.FindActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookDetailActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.StarActivity;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.widget.AtMovementMethod;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;
import com.quatato.handbookImpl.widget.MsgEditText;
import com.quatato.stubserver.Recorded;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The square (喵喵星) from the home's planet button, a handbook's detail with likes,
 * favourites, comments and reports, search, and a published handbook used as a template. The
 * handbooks are the catalogue's second user's (星星喵, id 9001), and on the newest tab also
 * 小柒's and 阿喵's (30001, 30002).
 */
public class SquareTest extends AppTestCase {

    /** Tabs of handbooks with paging; a handbook liked and favourited, then both undone. */
    @Test
    public void squareTabsPageAndAHandbookIsLikedAndFavourited() throws Exception {
        // Each test logs in with its own phone number, so the likes, comments and follows it makes
        // belong to a user no other test in this class uses.
        MainActivity home = home("13800013001");
        // click returns the home activity that owns the planet button, and next drains its started
        // intents to build the StarActivity.
        StarActivity star = next(click(home.findViewById(R.id.ll_star)), StarActivity.class);
        BaseSmartRefreshLayout recommended = list(star, 0);
        // ids() skips rows whose id is 0, so the count of 2 is handbooks only, with ad slots left
        // out.
        waitFor("the recommended tab", () -> ids(recommended).size() == 2);
        assertEquals(Arrays.asList(7003, 7001), ids(recommended));
        // The first page's request is expected to carry tab=5 as a query parameter.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/handbook/square/getSquare") && "5".equals(r.param("tab"))));

        // The request count taken here is the mark: since(mark, path) is then asked only about
        // requests recorded after it.
        int mark = server.requests().size();
        SmartRefreshLayout pull = find(recommended, SmartRefreshLayout.class);
        // Load-more is only attempted once the first refresh has settled to RefreshState.None; the
        // assertion message reports the state if autoLoadMore still refuses.
        waitFor("the refresh to settle", () -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertTrue("load more in state " + pull.getState(), pull.autoLoadMore());
        // The second page is requested for the same tab with pageNum=2, and the list keeps the
        // same two ids afterwards.
        waitFor("the second page", () -> since(mark, "/handbook/square/getSquare") != null);
        assertEquals("5", since(mark, "/handbook/square/getSquare").param("tab"));
        assertEquals("2", since(mark, "/handbook/square/getSquare").param("pageNum"));
        assertEquals(Arrays.asList(7003, 7001), ids(recommended));

        ((TabLayout) star.findViewById(R.id.tab_item)).getTabAt(1).select();
        // Tab position 1 is the newest tab, which also holds the handbooks of two other users
        // (30001 and 30002).
        BaseSmartRefreshLayout newest = list(star, 1);
        waitFor("the newest tab", () -> ids(newest).size() == 5);
        assertEquals(Arrays.asList(7003, 7002, 30002, 30001, 7001), ids(newest));

        // open() scrolls to the row of 7001, taps its cover and builds the detail screen.
        HandbookDetailActivity detail = open(star, newest, 7001);
        TextView likes = detail.findViewById(R.id.tv_like_count);
        TextView favs = detail.findViewById(R.id.tv_fav_count);
        // A like count of "3" is the sign that the detail has loaded; the favourite count is read
        // only after it.
        waitFor("the handbook", () -> "3".equals(likes.getText().toString()));
        assertEquals("1", favs.getText().toString());
        assertEquals("春日野餐手帐", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());

        // Each tap raises its count by one (likes 3 to 4, favourites 1 to 2) and leaves the button
        // selected.
        click(detail.findViewById(R.id.rl_like));
        waitFor("the like", () -> "4".equals(likes.getText().toString()));
        click(detail.findViewById(R.id.rl_fav));
        waitFor("the favourite", () -> "2".equals(favs.getText().toString()));
        assertTrue(detail.findViewById(R.id.rl_like).isSelected());
        assertTrue(detail.findViewById(R.id.rl_fav).isSelected());
        // The like is sent with textId in the JSON body; json() returns the field as a string.
        assertEquals("7001", json(server.last("/handbook/userLike"), "textId"));

        // Tapping again undoes each action, so the counts fall back to 3 and 1.
        click(detail.findViewById(R.id.rl_like));
        waitFor("the like undone", () -> "3".equals(likes.getText().toString()));
        click(detail.findViewById(R.id.rl_fav));
        waitFor("the favourite undone", () -> "1".equals(favs.getText().toString()));
        assertFalse(detail.findViewById(R.id.rl_like).isSelected());
        // The favourite's removal carries the handbook id as the "ids" query parameter, not in a
        // JSON body.
        assertEquals("7001", server.last("/handbook/userFav/remove").param("ids"));
        saveScreen(detail, "square-detail");
    }

    /** A handbook by title, a user by nickname and by ID; a search with no result shows the empty page. */
    @Test
    public void searchFindsHandbooksAndUsers() throws Exception {
        // Search is reached from the square's find icon; all three searches go through the same
        // FindActivity and results list.
        MainActivity home = home("13800013003");
        StarActivity star = next(click(home.findViewById(R.id.ll_star)), StarActivity.class);
        FindActivity find = next(click(star.findViewById(R.id.iv_find)), FindActivity.class);
        BaseSmartRefreshLayout results = find.findViewById(R.id.bsrl_list);

        // search() fires the keyboard's search action rather than a button, then idles the main
        // looper.
        search(find, "星空");
        waitFor("the handbook found", () -> results.getAdapter().getItemCount() == 1);
        assertEquals(7002, ((SquareHBDo) results.getAdapter().getData().get(0)).getId());
        // A handbook title search is expected to send searchType 3.
        assertEquals("3", json(server.last("/handbook/square/search"), "searchType"));

        // The menu switches the search kind; shown() locates the choice in the menu it opens.
        click(find.findViewById(R.id.tv_find_menu));
        click(shown(find, R.id.tv_name));
        search(find, "星星");
        // The type check matters: the earlier handbook result also has a count of 1, so the count
        // alone could pass before the user result replaces it.
        waitFor("the user found", () -> results.getAdapter().getItemCount() == 1 && !(results.getAdapter().getData().get(0) instanceof SquareHBDo));
        RecyclerView rows = results.getRecyclerView();
        // The row must be laid out before its name can be read, so the test waits for one child
        // view.
        waitFor("the user's row", () -> rows.getChildCount() == 1);
        assertEquals("星星喵", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        click(find.findViewById(R.id.tv_find_menu));
        click(shown(find, R.id.tv_id));
        // Searching by ID goes to the user search endpoint with searchType 1.
        search(find, "9001");
        waitFor("the ID search", () -> "1".equals(json(server.last("/handbook/user/search"), "searchType")));
        waitFor("the user by ID", () -> results.getAdapter().getItemCount() == 1);

        search(find, "没有这个人");
        // A search with no match leaves the list in SMART_EMPTY rather than showing zero rows.
        waitFor("the empty page", () -> results.getShowType() == BaseSmartRefreshLayout.SMART_EMPTY);
    }

    /**
     * A comment, two replies (the first @-mentioning the author, whom the user
     * follows), the second-level list opened on a fresh visit, and the comment deleted.
     */
    @Test
    public void commentsRepliesWithMentionAndDelete() throws Exception {
        // detail() opens handbook 7002 from the newest tab after logging in.
        HandbookDetailActivity detail = detail("13800013002", 7002);
        RecyclerView rows = ((BaseSmartRefreshLayout) detail.findViewById(R.id.bsrl_list)).getRecyclerView();
        // Adapter position 0 is the header holding the author and the comment total; the comments
        // start at position 1.
        waitFor("the header", () -> rows.findViewHolderForAdapterPosition(0) != null);
        // The header's tv_fav button follows the author, and its text turns to "已关注" once the
        // follow is applied.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_fav));
        waitFor("the author followed", () -> "已关注".equals(
                ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_fav)).getText().toString()));

        // tv_comment opens the comment popup, into which send() types the text before tapping
        // send.
        click(detail.findViewById(R.id.tv_comment));
        send(detail, "好看的星空");
        waitFor("the comment", () -> rows.findViewHolderForAdapterPosition(1) != null);
        View comment = rows.findViewHolderForAdapterPosition(1).itemView;
        // The text is trimmed before comparing, since the shown content may carry surrounding
        // whitespace.
        assertEquals("好看的星空", ((TextView) comment.findViewById(R.id.tv_content)).getText().toString().trim());

        // Tapping the comment opens a reply popup, and its @ button lists the users who can be
        // mentioned.
        click(comment.findViewById(R.id.rl_comment));
        click(shown(detail, R.id.tv_at));
        // The mention list shares the id bsrl_list with the page's comment list, so the identity
        // check keeps the page's list from matching. The followed author is the single user
        // offered.
        waitFor("the users to mention", () -> {
            View list = shown(detail, R.id.bsrl_list);
            return list != null && list != detail.findViewById(R.id.bsrl_list)
                    && ((BaseSmartRefreshLayout) list).getRecyclerView().getChildCount() == 1;
        });
        BaseSmartRefreshLayout mentions = (BaseSmartRefreshLayout) shown(detail, R.id.bsrl_list);
        // Choosing the row inserts the mention text into the reply field.
        click(mentions.getRecyclerView().getChildAt(0).findViewById(R.id.rl_item));
        waitFor("the mention", () -> ((MsgEditText) shown(detail, R.id.et_content)).getText().toString().contains("@星星喵"));
        ((MsgEditText) shown(detail, R.id.et_content)).getText().append(" 谢谢分享");
        send(detail, null);
        // A reply is told apart from the earlier top-level comment by a positive parentCommentId.
        waitFor("the reply", () -> server.last("/handbook/comment").json().get("parentCommentId").getAsInt() > 0);
        Recorded reply = server.last("/handbook/comment");
        // The reply names the mentioned author by id 9001, and its content keeps the "@" text.
        assertEquals("9001", reply.json().get("atUserId").getAsString());
        assertTrue(reply.json().get("content").getAsString().contains("@星星喵"));

        // The popup closing and the comment's nested list holding one reply together show the
        // reply has been applied.
        waitFor("the reply shown", () -> shown(detail, R.id.tv_send) == null
                && ((RecyclerView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.rv_second)).getAdapter().getItemCount() == 1);
        // a changed row is drawn by a new holder, so the row is looked up afresh
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_comment));
        // A second reply to the same comment makes its nested list hold 2.
        send(detail, "再看一遍");
        waitFor("two replies", () -> ((RecyclerView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.rv_second)).getAdapter().getItemCount() == 2);
        // the header counts the new comment (replies are not counted)
        waitFor("the count up", () -> {
            // Scrolling to 0 makes the header's holder exist again if the list has moved away from
            // it.
            rows.scrollToPosition(0);
            return rows.findViewHolderForAdapterPosition(0) != null && "共有1条评论".equals(((TextView)
                    rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_total)).getText().toString());
        });

        // on a fresh visit the list shows one reply of two, and "more" opens the rest
        HandbookDetailActivity again = detail(detail, 7002);
        // The total read on a fresh screen comes from the server, so it shows the comment was
        // stored.
        RecyclerView rows2 = ((BaseSmartRefreshLayout) again.findViewById(R.id.bsrl_list)).getRecyclerView();
        waitFor("the count", () -> rows2.findViewHolderForAdapterPosition(0) != null && "共有1条评论".equals(((TextView)
                rows2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_total)).getText().toString()));
        // the cover fills the screen, so the comment is scrolled to as a user would
        waitFor("the comment again", () -> {
            rows2.scrollToPosition(1);
            return rows2.findViewHolderForAdapterPosition(1) != null;
        });
        View comment2 = rows2.findViewHolderForAdapterPosition(1).itemView;
        RecyclerView replies = comment2.findViewById(R.id.rv_second);
        // Only one of the two replies is shown at first; tv_more loads the rest and then hides
        // itself.
        assertEquals(1, replies.getAdapter().getItemCount());
        click(comment2.findViewById(R.id.tv_more));
        waitFor("the second-level list", () -> replies.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, comment2.findViewById(R.id.tv_more).getVisibility());
        // the mention is a link (AtMovementMethod) to the mentioned user's profile
        waitFor("the replies' rows", () -> replies.getChildCount() == 2);
        TextView mentioning = replies.getChildAt(0).findViewById(R.id.tv_content);
        assertTrue(mentioning.getMovementMethod() instanceof AtMovementMethod);
        assertTrue(mentioning.getText().toString().startsWith("@星星喵"));
        ((Spanned) mentioning.getText()).getSpans(0, mentioning.length(), ClickableSpan.class)[0].onClick(mentioning);
        assertEquals(9001, next(again, OtherInfoActivity.class).getIntent().getIntExtra("USER_ID", 0));

        // tv_opt offers deletion, and the confirm button carries it out.
        click(comment2.findViewById(R.id.tv_opt));
        click(shown(again, R.id.tv_confirm));
        // After the deletion only the header is left, so the adapter counts 1 item, and the total
        // returns to 0.
        waitFor("the comment deleted", () -> rows2.getAdapter().getItemCount() == 1);
        waitFor("the count down", () -> {
            rows2.scrollToPosition(0);
            return rows2.findViewHolderForAdapterPosition(0) != null && "共有0条评论".equals(((TextView)
                    rows2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_total)).getText().toString());
        });
    }

    /** An empty comment is not sent. */
    @Test
    public void emptyCommentIsRefused() throws Exception {
        // Three spaces count as empty: the toast asks for content, and no comment request is
        // recorded after the mark.
        HandbookDetailActivity detail = detail("13800013012", 7001);
        int mark = server.requests().size();
        click(detail.findViewById(R.id.tv_comment));
        send(detail, "   ");
        // click() has already idled the looper, so the toast and the request check need no wait.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertNull(since(mark, "/handbook/comment"));
    }

    /** A handbook reported from the detail's toolbar reaches the server. */
    @Test
    public void reportReachesTheServer() throws Exception {
        HandbookDetailActivity detail = detail("13800013006", 7002);
        // ll_right_1 is the toolbar action that opens the report popup with its own et_content
        // field.
        click(detail.findViewById(R.id.ll_right_1));
        ((EditText) shown(detail, R.id.et_content)).setText("内容抄袭");
        click(shown(detail, R.id.tv_report));
        // Both the recorded request and the success toast are waited for, because the toast comes
        // only after the server answers.
        waitFor("the report", () -> server.last("/handbook/userReport") != null
                && "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        Recorded report = server.last("/handbook/userReport");
        assertEquals("7002", json(report, "reportTextId"));
        assertEquals("内容抄袭", json(report, "reportContent"));
    }

    /**
     * A handbook its author lets others use opens in the editor with its page (after
     * following the author, as the code asks); one its author keeps to itself is refused.
     */
    @Test
    public void publishedHandbookIsUsedAsTemplate() throws Exception {
        // Handbook 7003's author does not allow its use, so the use button shows this refusal in a
        // popup instead of opening the editor.
        HandbookDetailActivity kept = detail("13800013008", 7003);
        click(kept.findViewById(R.id.tv_use));
        waitFor("the refusal", () -> shown(kept, R.id.tv_content) != null);
        assertEquals("该小主将这篇手帐为不可使用额～", ((TextView) shown(kept, R.id.tv_content)).getText().toString());

        // The second detail is opened from the first screen through the start helper, with no new
        // login.
        HandbookDetailActivity detail = detail(kept, 7002);
        // The first tap on use asks to follow the author, and confirming sends the follow; the
        // header's button then reads "已关注".
        click(detail.findViewById(R.id.tv_use));
        click(shown(detail, R.id.tv_confirm));
        RecyclerView rows = ((BaseSmartRefreshLayout) detail.findViewById(R.id.bsrl_list)).getRecyclerView();
        waitFor("the author followed", () -> server.last("/handbook/userFollow") != null
                && rows.findViewHolderForAdapterPosition(0) != null && "已关注".equals(((TextView)
                rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_fav)).getText().toString()));
        // With the author followed, a second tap downloads the page and starts the editor.
        click(detail.findViewById(R.id.tv_use));
        // peekNextStartedActivity leaves the intent in place, so next() still finds it afterwards.
        waitFor("the page downloaded", () -> shadowOf(detail).peekNextStartedActivity() != null
                && HandbookEditActivity.class.getName().equals(shadowOf(detail).peekNextStartedActivity().getComponent().getClassName()));
        HandbookEditActivity editor = next(detail, HandbookEditActivity.class);
        com.quatato.drawingboard.DrawingBoardView board = find(editor.getWindow().getDecorView(),
                com.quatato.drawingboard.DrawingBoardView.class);
        // The template's page holds 2 board items, and the second is the text "夏夜".
        waitFor("the template's page", () -> board.getItemCount() == 2);
        assertEquals("夏夜", ((com.quatato.drawingboard.item.BoardText) board.getAllItem().get(1)).getText());
        saveScreen(editor, "template-editor");
    }

    // --- shared steps of the square and other-people tests ---

    /** A logged-in user's home, the square, and the detail of the handbook there. */
    static HandbookDetailActivity detail(String phone, int textId) throws Exception {
        // Unlike the recommended tab, the newest tab is searched, and the wait lasts until the
        // wanted id appears in it.
        MainActivity home = home(phone);
        StarActivity star = next(click(home.findViewById(R.id.ll_star)), StarActivity.class);
        ((TabLayout) star.findViewById(R.id.tab_item)).getTabAt(1).select();
        BaseSmartRefreshLayout newest = list(star, 1);
        waitFor("the newest tab", () -> ids(newest).contains(textId));
        HandbookDetailActivity detail = open(star, newest, textId);
        // The null check covers the moment before the detail layout holds the like count; a
        // non-empty count means the handbook has loaded.
        waitFor("the handbook", () -> detail.findViewById(R.id.tv_like_count) != null
                && ((TextView) detail.findViewById(R.id.tv_like_count)).getText().length() > 0);
        return detail;
    }

    /** The same handbook's detail opened afresh from the detail screen's own start helper. */
    private static HandbookDetailActivity detail(Activity from, int textId) throws InterruptedException {
        // The detail screen's own static starter is called with the given activity, so next() can
        // pick up the intent it records.
        HandbookDetailActivity.startHandbookDetailActivity(from, textId);
        HandbookDetailActivity detail = next(from, HandbookDetailActivity.class);
        waitFor("the handbook", () -> ((TextView) detail.findViewById(R.id.tv_like_count)).getText().length() > 0);
        return detail;
    }

    /** Types the text into the comment popup (null: as it is) and taps send. */
    private static void send(Activity activity, String text) throws InterruptedException {
        // The popup counts as open once its send button is shown; the text field is taken from
        // that popup.
        waitFor("the comment popup", () -> shown(activity, R.id.tv_send) != null);
        MsgEditText field = (MsgEditText) shown(activity, R.id.et_content);
        if (text != null) {
            field.setText(text);
        }
        click(shown(activity, R.id.tv_send));
    }


    /** The home of a user logged in by SMS code (a phone of the square and other-people tests). */
    static MainActivity home(String phone) throws Exception {
        // The token from the SMS login is stored before the app starts, so startApp launches
        // already logged in.
        SPUtils.getInstance().put("token_key", HomeSessionTest.phoneLogin(phone));
        MainActivity home = HomeSessionTest.startApp();
        // The wait checks the session's phone against this one, not merely that someone is logged
        // in.
        waitFor("the session", () -> AppConstant.getInstance().isLogin()
                && AppConstant.getInstance().getUserInfo().getPhone() != null
                && AppConstant.getInstance().getUserInfo().getPhone().equals(phone));
        return home;
    }

    /** The screen of this class that the activity started last, built as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // The loop consumes every intent the activity has started and keeps the last one for the
        // wanted class. Earlier intents are discarded, and the assertion fails if none matches.
        Intent intent = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                intent = i;
            }
        }
        assertNotNull(type.getSimpleName() + " started", intent);
        // setup() takes the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap on the view, a second after the last (the app's buttons ignore faster taps); answers the view's activity. */
    static Activity click(View view) {
        // 1100 ms of main-looper time pass before every tap, so two taps in a row are always more
        // than a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotNull(view);
        view.performClick();
        // Idling after the tap runs the work the click posted to the main thread before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activityOf(view);
    }

    /**
     * A view's context may be a wrapper such as a themed context, so the base contexts are
     * followed until an Activity is reached.
     */
    private static Activity activityOf(View view) {
        android.content.Context c = view.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }

    /** The list of the square's tab at this position. */
    static BaseSmartRefreshLayout list(FragmentActivity activity, int tab) throws InterruptedException {
        // The list holds the result because a lambda cannot assign a local variable; the wait ends
        // once one view is found.
        List<BaseSmartRefreshLayout> found = new ArrayList<>();
        waitFor("tab " + tab + "'s list", () -> {
            // The tag "android:switcher:<pager id>:<position>" is the one FragmentPagerAdapter
            // gives its pages. For tab 1 it is "android:switcher:" + R.id.vp_detail + ":1"; the
            // size check skips the lookup until enough fragments exist.
            androidx.fragment.app.Fragment f = activity.getSupportFragmentManager().getFragments().size() > tab
                    ? activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_detail + ":" + tab) : null;
            if (f != null && f.getView() != null) {
                found.add(f.getView().findViewById(R.id.bsrl_list));
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** The handbook ids a list shows (the ad slots left out). */
    static List<Integer> ids(BaseSmartRefreshLayout list) {
        // The data is in display order, so rows [7003, ad (id 0), 7001] give [7003, 7001].
        List<Integer> ids = new ArrayList<>();
        for (Object item : list.getAdapter().getData()) {
            if (((SquareHBDo) item).getId() != 0) {
                ids.add(((SquareHBDo) item).getId());
            }
        }
        return ids;
    }

    /** Taps the handbook's cover in the list and answers the detail screen it opens. */
    static HandbookDetailActivity open(Activity from, BaseSmartRefreshLayout list, int textId) throws InterruptedException {
        RecyclerView rows = list.getRecyclerView();
        // The position is that of the first item with the id. get() throws NoSuchElementException
        // if the list does not hold it.
        int position = list.getAdapter().getData().indexOf(list.getAdapter().getData().stream()
                .filter(o -> ((SquareHBDo) o).getId() == textId).findFirst().get());
        // Scrolling first makes the RecyclerView create a holder for a row that may lie off
        // screen.
        rows.scrollToPosition(position);
        waitFor("the handbook's row", () -> rows.findViewHolderForAdapterPosition(position) != null);
        click(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.riv_template));
        return next(from, HandbookDetailActivity.class);
    }

    /**
     * A missing request gives null, so callers inside waitFor can compare without a null check;
     * numeric fields come back as text, such as "7001".
     */
    static String json(Recorded r, String name) {
        return r == null ? null : r.json().get(name).getAsString();
    }

    /**
     * The search is depth-first in child order and returns the first view of the type, the given
     * view itself included, or null if there is none.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void search(FindActivity find, String text) {
        EditText field = find.findViewById(R.id.et_find);
        // The query is set before the action fires, and the idle runs the search's posted work.
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
