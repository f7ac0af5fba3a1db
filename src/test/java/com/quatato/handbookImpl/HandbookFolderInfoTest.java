/*
 * Robolectric tests of the screen that lists one folder's handbooks. Each test seeds the stub
 * server through `call` with a folder, a page file and handbook records. It then reaches the shelf
 * through `openHandbooks`, taps a folder tile and builds the list screen with `next`. The first
 * test checks the listing order, the intent that opens the editor, and a deletion whose new count
 * shows on the shelf. The second test saves a handbook into another folder from the editor. The
 * shelf activity stays alive under the screens opened over it, so its grid can still be read or
 * tapped afterwards.
 */
package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookFolderTest.call;
import static com.quatato.handbookImpl.HandbookFolderTest.next;
import static com.quatato.handbookImpl.HandbookFolderTest.openHandbooks;
import static com.quatato.handbookImpl.HandbookFolderTest.tap;
import static com.quatato.handbookImpl.HandbookFolderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookFolderInfoActivity;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import org.junit.After;
import org.junit.Test;

/** A folder's handbooks: listed, one opened in the editor, one deleted, one moved. */
public class HandbookFolderInfoTest extends AppTestCase {

    /**
     * Destroys and forgets the homes in the static `HandbookFolderTest.HOMES` list, which every
     * `openHandbooks` call adds to; a home left alive would keep reacting during the next test.
     */
    @After
    public void leaveTheApp() {
        HandbookFolderTest.closeHomes();
    }

    @Test
    public void handbooksAreListedOpenedAndDeleted() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800011301");
        // a folder with two handbooks the user saved before
        int folder = call("POST", "handbook/userFolder", token, "{\"folderName\":\"日常\",\"folderType\":1,\"folderCoverUrl\":\""
                + server.baseUrl() + "handbook/folderCover/cat.png\"}").getAsJsonObject("data").get("id").getAsInt();
        // Both handbooks point their `contentUrl` at this one file, so it has to exist before the
        // editor is asked for.
        call("PUT", "handbook/user/11301/text_1.json", token, "{\"width\":720,\"height\":1280,\"views\":[]}");
        // 周一 is posted before 周二, and the assertions below expect 周二 at row 0, so the list is
        // expected newest first.
        for (String title : new String[] {"周一", "周二"}) {
            call("POST", "handbook/userText", token, "{\"title\":\"" + title + "\",\"folderId\":" + folder
                    + ",\"draft\":1,\"contentUrl\":\"handbook/user/11301/text_1.json\",\"textCoverUrl\":\"handbook/user/11301/cover.png\"}");
        }
        HandbookActivity shelf = openHandbooks(token);
        RecyclerView grid = shelf.findViewById(R.id.recycler_view);
        // Row 0 is the folder here and the add tile follows it; waiting on its "共2篇" label also
        // proves both handbooks were counted by the server.
        waitFor("the folder", () -> "共2篇".equals(text(grid, 0, R.id.tv_num)));

        tap(grid, 0, R.id.pl_bg);
        // `next` waits until the shelf asks for a screen with a component, asserts it is this
        // class and builds it from that intent.
        HandbookFolderInfoActivity books = next(shelf, HandbookFolderInfoActivity.class);
        // The rows live in the RecyclerView held by the refresh layout, not in a view with its own
        // id.
        RecyclerView list = ((BaseSmartRefreshLayout<?, ?>) books.findViewById(R.id.bsrl_list)).getRecyclerView();
        waitFor("the handbooks", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("周二", text(list, 0, R.id.tv_title));
        assertEquals("周一", text(list, 1, R.id.tv_title));

        // a handbook opens in the editor once its page is downloaded
        tap(list, 1, R.id.ll_book);
        // `started` only captures the intent, so the editor is never built and `books` stays the
        // front screen for the edit-mode steps.
        Intent editor = HandbookFolderTest.started(books, HandbookEditActivity.class);
        assertEquals("周一", ((HandbookDo) editor.getSerializableExtra("HANDBOOK")).getTitle());

        // edit mode: the selected one is deleted, and the folder's count follows
        books.findViewById(R.id.ll_right_1).performClick();
        // In edit mode, tapping the book at row 0 (周二) selects it instead of opening the editor.
        tap(list, 0, R.id.ll_book);
        books.findViewById(R.id.tv_confirm).performClick();
        waitFor("one left", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("周一", text(list, 0, R.id.tv_title));
        // The shelf grid behind the list screen has to refresh its count from the deletion as
        // well.
        waitFor("the count refreshed", () -> "共1篇".equals(text(grid, 0, R.id.tv_num)));
        saveScreen(books, "11-folder-handbooks");
    }

    @Test
    public void handbookSavedIntoAnotherFolderMovesThere() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800011302");
        int from = folder(token, "草稿本");
        int to = folder(token, "收藏本");
        call("PUT", "handbook/user/11302/text_1.json", token, "{\"width\":720,\"height\":1280,\"views\":[]}");
        call("POST", "handbook/userText", token, "{\"title\":\"搬家\",\"folderId\":" + from
                + ",\"draft\":1,\"contentUrl\":\"handbook/user/11302/text_1.json\"}");
        HandbookActivity shelf = openHandbooks(token);
        RecyclerView grid = shelf.findViewById(R.id.recycler_view);
        // Three tiles means both folders plus the add tile.
        waitFor("the folders", () -> grid.getAdapter().getItemCount() == 3);
        // This test relies on tile 0 being the folder that holds the handbook (`from`) and tile 1
        // being `to`.
        tap(grid, 0, R.id.pl_bg);
        HandbookFolderInfoActivity books = next(shelf, HandbookFolderInfoActivity.class);
        RecyclerView list = ((BaseSmartRefreshLayout<?, ?>) books.findViewById(R.id.bsrl_list)).getRecyclerView();
        waitFor("the handbook", () -> list.getAdapter().getItemCount() == 1);
        tap(list, 0, R.id.ll_book);

        // the editor's save popup: the other folder is picked
        HandbookEditActivity editor = next(books, HandbookEditActivity.class);
        editor.findViewById(R.id.tv_complete).performClick();
        waitFor("the save popup", () -> shown(editor, R.id.rv_folders) != null);
        RecyclerView folders = (RecyclerView) shown(editor, R.id.rv_folders);
        // The row is scrolled into place so that it has a view holder;
        // `findViewHolderForAdapterPosition` returns null for a row that is not laid out.
        folders.scrollToPosition(1);
        tap(folders, 1, R.id.pl_bg);
        shown(editor, R.id.tv_save).performClick();
        waitFor("the saved handbook", () -> shown(editor, R.id.tv_quite) != null);
        shown(editor, R.id.tv_quite).performClick();
        assertTrue(editor.isFinishing());
        // `server.last` gives the latest request recorded on that path; its body must carry the
        // picked folder's id.
        assertEquals(to, server.last("/handbook/userText/edit").json().get("folderId").getAsInt());
        // the other folder lists it now
        tap(grid, 1, R.id.pl_bg);
        HandbookFolderInfoActivity moved = next(shelf, HandbookFolderInfoActivity.class);
        RecyclerView movedList = ((BaseSmartRefreshLayout<?, ?>) moved.findViewById(R.id.bsrl_list)).getRecyclerView();
        // The moved folder's list loads asynchronously, so the test waits for the title rather
        // than asserting it.
        waitFor("the moved handbook", () -> "搬家".equals(text(movedList, 0, R.id.tv_title)));
    }

    /**
     * Creates a public folder (type 1) with the cat cover and returns the id from the response's
     * `data`.
     */
    private static int folder(String token, String name) throws Exception {
        return call("POST", "handbook/userFolder", token, "{\"folderName\":\"" + name + "\",\"folderType\":1,\"folderCoverUrl\":\""
                + server.baseUrl() + "handbook/folderCover/cat.png\"}").getAsJsonObject("data").get("id").getAsInt();
    }
}
