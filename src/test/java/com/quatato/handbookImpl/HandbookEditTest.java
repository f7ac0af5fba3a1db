/*
 * Tests the handbook editor reached from the home's add button, and publishes static helpers that
 * the other editor tests import: board, templates, blankEditor and draw. The tests open the blank
 * tile and an official template, and save a drawn page into a folder created from the save popup.
 * They also re-edit one of the user's handbooks from its folder and restore an unsaved page
 * through the home's continue popup. Results are checked both on the page's items and through the
 * test server's API.
 */
package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookFolderTest.home;
import static com.quatato.handbookImpl.HandbookFolderTest.next;
import static com.quatato.handbookImpl.HandbookFolderTest.started;
import static com.quatato.handbookImpl.HandbookFolderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quatato.drawingboard.BoardParams;
import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.item.BoardText;
import com.quatato.drawingboard.util.DataUtil;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.helper.DraftContinueHelper;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookFolderInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookFolderActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.TemplateActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.HandbookSaveSuccessPopup;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import com.quatato.stubserver.Recorded;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The handbook editor, from the home's add button. */
public class HandbookEditTest extends AppTestCase {

    /** An editor left open keeps its crash draft; the next test's home would offer it. */
    @After
    public void dropDraft() {
        DraftContinueHelper.clearDraft();
    }

    /** The page of an open editor. */
    public static DrawingBoardView board(HandbookEditActivity editor) {
        // The page is taken to be the first child of the fl_edit frame, and the cast fails if
        // anything else sits there.
        return (DrawingBoardView) ((FrameLayout) editor.findViewById(R.id.fl_edit)).getChildAt(0);
    }

    /** The template screen, from the home's add button, once its list is in. */
    static TemplateActivity templates(MainActivity home) throws InterruptedException {
        home.findViewById(R.id.iv_add).performClick();
        TemplateActivity templates = next(home, TemplateActivity.class);
        RecyclerView list = ((BaseSmartRefreshLayout<?, ?>) templates.findViewById(R.id.bsrl_list)).getRecyclerView();
        // At least two entries are needed, the blank tile at 0 and a template at 1, because the
        // tests tap both positions.
        waitFor("the templates", () -> list.getAdapter().getItemCount() >= 2);
        return templates;
    }

    /** The blank tile opens a blank page; an official template opens with its items on the page. */
    @Test
    public void blankPageAndOfficialTemplateOpen() throws Exception {
        TemplateActivity templates = templates(home(HomeSessionTest.phoneLogin("13800010101")));
        RecyclerView list = ((BaseSmartRefreshLayout<?, ?>) templates.findViewById(R.id.bsrl_list)).getRecyclerView();

        tap(list, 0, R.id.riv_template);
        // Only the started intent is checked: its BOARD_PARAMS mark the page as blank, and no
        // editor is built for it.
        assertTrue(((BoardParams) started(templates, HandbookEditActivity.class).getSerializableExtra("BOARD_PARAMS")).isBlank);

        tap(list, 1, R.id.riv_template);
        HandbookEditActivity editor = next(templates, HandbookEditActivity.class);
        // The official template's page carries a single text item.
        waitFor("the template's text", () -> board(editor).getAllItem().size() == 1);
        assertEquals("春日计划", ((BoardText) board(editor).getAllItem().get(0)).getText());
        saveScreen(editor, "10-editor-template");
    }

    /** The blank tile's editor, laid out and ready to draw. */
    public static HandbookEditActivity blankEditor(MainActivity home) throws InterruptedException {
        TemplateActivity templates = templates(home);
        RecyclerView list = ((BaseSmartRefreshLayout<?, ?>) templates.findViewById(R.id.bsrl_list)).getRecyclerView();
        tap(list, 0, R.id.riv_template);
        HandbookEditActivity editor = next(templates, HandbookEditActivity.class);
        // A width above zero means the board is laid out, so the touch coordinates used by drag
        // land on it.
        waitFor("the page", () -> board(editor).getWidth() > 0);
        return editor;
    }

    /** Draws this many strokes with the default brush. */
    public static void draw(HandbookEditActivity editor, int strokes) throws InterruptedException {
        DrawingBoardView page = board(editor);
        for (int i = 0; i < strokes; i++) {
            // Each stroke starts 50 further right and 60 further down than the one before, so
            // stroke 2 starts at (160, 220) and no two strokes share a start point.
            drag(page, 60 + i * 50, 100 + i * 60, 80, 40);
        }
        // The item count equals the number of strokes only if the page was empty before, as it is
        // for blankEditor.
        waitFor("the strokes", () -> page.getAllItem().size() == strokes);
    }

    /**
     * A drawn page is saved into a folder made from the save popup (the user has none yet) and
     * published; the pages are uploaded, the handbook is listed, and the reward is claimed.
     */
    @Test
    public void pageIsSavedIntoANewFolderAndPublished() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800010301");
        HandbookEditActivity editor = blankEditor(home(token));
        draw(editor, 6); // publishing asks for a few own items (originTextItemCount)
        editor.findViewById(R.id.tv_complete).performClick();
        waitFor("the save popup", () -> shown(editor, R.id.rv_folders) != null);

        // an empty title is refused by the popup
        int mark = server.requests().size();
        // Tapping save with the title still empty.
        shown(editor, R.id.tv_save).performClick();
        assertEquals("写一个名字吧", ShadowToast.getTextOfLatestToast());

        // no folder yet: the add tile opens the folder screen, and the new folder is chosen
        RecyclerView folders = (RecyclerView) shown(editor, R.id.rv_folders);
        // The user has no folder yet, so position 0 is the add tile.
        tap(folders, 0, R.id.pl_bg);
        Intent ask = started(editor, HandbookFolderActivity.class);
        // The folder screen is built from the recorded intent because Robolectric does not launch
        // it.
        HandbookFolderActivity create = Robolectric.buildActivity(HandbookFolderActivity.class, ask).setup().get();
        RecyclerView covers = create.findViewById(R.id.recyclerView);
        waitFor("the covers", () -> covers.getAdapter().getItemCount() == 3);
        ((EditText) create.findViewById(R.id.et_name)).setText("手帐本");
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the folder", create::isFinishing);
        // The result is sent as cancelled with no data, yet the popup still lists the new folder.
        // Its reload therefore does not depend on the result code.
        shadowOf(editor).receiveResult(ask, Activity.RESULT_CANCELED, null);
        // Two entries: the add tile and the folder just made.
        waitFor("the folder in the popup", () -> folders.getAdapter().getItemCount() == 2);

        ((EditText) shown(editor, R.id.et_title)).setText("第一篇");
        assertTrue(shown(editor, R.id.tv_is_square).isSelected()); // published by default
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the save button takes one tap a second
        shown(editor, R.id.tv_save).performClick();
        waitFor("the reward", () -> shown(editor, R.id.tv_reward) != null);
        Recorded added = server.last("/handbook/userText");
        assertEquals("第一篇", added.json().get("title").getAsString());
        // The publish toggle shown as selected is sent as isSquare 0, and a saved handbook as
        // draft 1.
        assertEquals(0, added.json().get("isSquare").getAsInt());
        assertEquals(1, added.json().get("draft").getAsInt());
        String page = added.json().get("contentUrl").getAsString().replaceFirst("^/", "");
        // The uploaded page holds one view for each of the six strokes.
        assertEquals(6, HandbookFolderTest.call("GET", page, token, null).getAsJsonArray("views").size());
        assertEquals("领取20小鱼干", ((TextView) shown(editor, R.id.tv_reward)).getText().toString());
        assertEquals("恭喜完成第1篇手帐", ((TextView) AccountManagerTest.popup(editor, HandbookSaveSuccessPopup.class)
                .findViewById(R.id.tv_title)).getText().toString());
        saveScreen(editor, "10-editor-saved");

        shown(editor, R.id.tv_reward).performClick();
        waitFor("the editor closed", editor::isFinishing);
        // Claiming the reward sends a task request with taskId 2.
        assertEquals(2, server.last("/handbook/userTask").json().get("taskId").getAsInt());
        assertEquals("第一篇", HandbookFolderTest.call("GET", "handbook/userText/getUserText?folderId="
                + added.json().get("folderId").getAsInt() + "&draft=1&pageNum=1&pageSize=10", token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
        // No folder edit request appears after the mark: the folder screen created the folder
        // rather than editing one.
        assertNull(since(mark, "/handbook/userFolder/edit"));
    }

    /** One of my handbooks, opened from its folder, gets another stroke and is saved: the server copy changes. */
    @Test
    public void myHandbookIsReEditedAndSaved() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800010501");
        int folder = HandbookFolderTest.call("POST", "handbook/userFolder", token, "{\"folderName\":\"日记\",\"folderType\":1,"
                + "\"folderCoverUrl\":\"" + server.baseUrl() + "handbook/folderCover/cat.png\"}").getAsJsonObject("data").get("id").getAsInt();
        // The page file must exist on the server before the handbook record that points to it. It
        // starts with no views.
        HandbookFolderTest.call("PUT", "handbook/user/10501/text_1.json", token, "{\"width\":720,\"height\":1280,\"views\":[]}");
        HandbookFolderTest.call("POST", "handbook/userText", token, "{\"title\":\"旧的一页\",\"folderId\":" + folder
                + ",\"draft\":1,\"contentUrl\":\"handbook/user/10501/text_1.json\"}");
        HandbookActivity shelf = HandbookFolderTest.openHandbooks(token);
        RecyclerView grid = shelf.findViewById(R.id.recycler_view);
        // The grid shows two tiles, with the seeded folder at position 0.
        waitFor("the folder", () -> grid.getAdapter().getItemCount() == 2);
        tap(grid, 0, R.id.pl_bg);
        HandbookFolderInfoActivity books = next(shelf, HandbookFolderInfoActivity.class);
        RecyclerView list = ((BaseSmartRefreshLayout<?, ?>) books.findViewById(R.id.bsrl_list)).getRecyclerView();
        waitFor("the handbook", () -> list.getAdapter().getItemCount() == 1);
        tap(list, 0, R.id.ll_book);
        HandbookEditActivity editor = next(books, HandbookEditActivity.class);
        waitFor("the page", () -> board(editor).getWidth() > 0);

        draw(editor, 1);
        editor.findViewById(R.id.tv_complete).performClick();
        waitFor("the save popup", () -> shown(editor, R.id.rv_folders) != null);
        assertEquals("旧的一页", ((EditText) shown(editor, R.id.et_title)).getText().toString());
        shown(editor, R.id.tv_save).performClick();
        // Saving an existing handbook brings up the tv_quite button instead of the reward shown
        // for a new one.
        waitFor("saved", () -> shown(editor, R.id.tv_quite) != null);
        Recorded edited = server.last("/handbook/userText/edit");
        String page = edited.json().get("contentUrl").getAsString().replaceFirst("^/", "");
        // The empty stored page plus the one new stroke gives a single view.
        assertEquals(1, HandbookFolderTest.call("GET", page, token, null).getAsJsonArray("views").size());
        // The folder listing now points at the same contentUrl as the edit request, so the record
        // itself was updated.
        assertEquals(page, HandbookFolderTest.call("GET", "handbook/userText/getUserText?folderId=" + folder
                + "&draft=1&pageNum=1&pageSize=10", token, null).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("contentUrl").getAsString().replaceFirst("^/", ""));
        shown(editor, R.id.tv_quite).performClick();
        assertTrue(editor.isFinishing());
    }

    /** A page left unsaved is offered again when the app starts, and continuing restores it. */
    @Test
    public void unsavedPageIsOfferedAgainAndRestored() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800010401");
        HandbookEditActivity left = blankEditor(home(token));
        draw(left, 2);
        // The items are serialized to JSON so the restored page can be compared field by field.
        String before = new Gson().toJson(DataUtil.getItems(board(left).getAllItem()));

        // the app starts again: the home asks to continue
        MainActivity home = home(token);
        waitFor("the continue popup", () -> shown(home, R.id.tv_confirm) != null);
        shown(home, R.id.tv_confirm).performClick();
        HandbookEditActivity editor = next(home, HandbookEditActivity.class);
        waitFor("the page restored", () -> board(editor).getAllItem().size() == 2);
        // The restored items serialize to exactly the same JSON as the page that was left.
        assertEquals(before, new Gson().toJson(DataUtil.getItems(board(editor).getAllItem())));
    }
}
