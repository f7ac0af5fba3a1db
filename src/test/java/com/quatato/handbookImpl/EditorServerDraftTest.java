/*
 * Seeds a folder and an unfinished handbook through the test server's API, then reaches the drafts
 * tab from the home's profile button and opens that handbook in the editor. Two strokes are added
 * and the save popup is confirmed. The server state is then read back through the same API: no
 * drafts are left, and the folder's handbook page holds three views. The editor's crash draft is
 * cleared after each test.
 */
package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookEditTest.board;
import static com.quatato.handbookImpl.HandbookFolderTest.home;
import static com.quatato.handbookImpl.HandbookFolderTest.next;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quatato.drawingboard.item.BoardText;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.helper.DraftContinueHelper;
import com.quatato.handbookImpl.mvp.ui.activity.CatActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import org.junit.After;
import org.junit.Test;

/** A server draft: re-edited from my profile's drafts. */
public class EditorServerDraftTest extends AppTestCase {

    /**
     * Runs after each test, whether it passed or failed, so a crash draft from an editor left open
     * cannot surface in a later test's home.
     */
    @After
    public void dropDraft() {
        DraftContinueHelper.clearDraft();
    }

    /** A draft of mine opens in the editor from my profile's drafts with its page; saved, it is a handbook and no longer a draft. */
    @Test
    public void draftFromMyProfileIsEditedAndSaved() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800103201");
        // The folder id comes from the response's data.id and ties the seeded handbook to the
        // folder listing read at the end.
        int folder = call("POST", "handbook/userFolder", token, "{\"folderName\":\"日记\",\"folderType\":1,"
                + "\"folderCoverUrl\":\"" + server.baseUrl() + "handbook/folderCover/cat.png\"}").getAsJsonObject("data").get("id").getAsInt();
        // Seeded with draft 0 and a template's page, which holds one text. The assertions below
        // treat draft 0 as a draft and draft 1 as a saved handbook.
        call("POST", "handbook/userText", token, "{\"title\":\"没写完\",\"contentUrl\":\"handbook/template/7001/temp.json\","
                + "\"textCoverUrl\":\"img/d.png\",\"folderId\":" + folder + ",\"draft\":0,\"isSquare\":1}");
        MainActivity home = home(token);
        home.findViewById(R.id.ll_user).performClick();
        CatActivity cat = next(home, CatActivity.class);

        ViewPager pages = cat.findViewById(R.id.vp_detail);
        pages.setCurrentItem(3); // 草稿
        FragmentAdapter tabs = (FragmentAdapter) pages.getAdapter();
        // The tab's fragment has no view until the pager creates it, so the list is looked up only
        // once getView returns non-null.
        waitFor("the drafts", () -> tabs.getItem(3).getView() != null);
        BaseSmartRefreshLayout<?, ?> drafts = tabs.getItem(3).getView().findViewById(R.id.bsrl_list);
        waitFor("my draft", () -> drafts.getAdapter().getItemCount() == 1);
        RecyclerView list = drafts.getRecyclerView();
        // Unless the list is measured and laid out, it has no view holders, and
        // findViewHolderForAdapterPosition(0) below would return null. 1080 wide and at most 1920
        // high is enough room for the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.riv_book).performClick();

        HandbookEditActivity editor = next(cat, HandbookEditActivity.class);
        waitFor("the draft's page", () -> board(editor).getAllItem().size() == 1);
        assertEquals("春日计划", ((BoardText) board(editor).getAllItem().get(0)).getText());
        drag(board(editor), 60, 100, 80, 40);
        drag(board(editor), 110, 160, 80, 40);
        // Three items: the template's one text plus the two strokes.
        waitFor("the strokes", () -> board(editor).getAllItem().size() == 3);
        editor.findViewById(R.id.tv_complete).performClick();
        waitFor("the save popup", () -> shown(editor, R.id.et_title) != null);
        // The title typed when the draft was made is already in the popup.
        assertEquals("没写完", ((EditText) shown(editor, R.id.et_title)).getText().toString());
        shown(editor, R.id.tv_save).performClick();
        // The save goes to the edit endpoint, so the existing record is updated rather than a new
        // one added.
        waitFor("saved", () -> server.last("/handbook/userText/edit") != null);

        // total comes back as a string, so it is compared as "0".
        assertEquals("0", call("GET", "handbook/userText/getUserText?draft=0&pageNum=1&pageSize=20", token, null)
                .get("total").getAsString());
        // The leading slash is stripped so the contentUrl can be fetched as a path relative to the
        // server.
        String page = call("GET", "handbook/userText/getUserText?folderId=" + folder + "&draft=1&pageNum=1&pageSize=10", token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("contentUrl").getAsString().replaceFirst("^/", "");
        assertEquals(3, call("GET", page, token, null).getAsJsonArray("views").size());
    }
}
