package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookFolderTest.call;
import static com.quatato.handbookImpl.HandbookFolderTest.next;
import static com.quatato.handbookImpl.HandbookFolderTest.openHandbooks;
import static com.quatato.handbookImpl.HandbookFolderTest.tap;
import static com.quatato.handbookImpl.HandbookFolderTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookFolderInfoActivity;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import org.junit.Test;

/** Issue 11 job 3: a folder's handbooks: listed, one opened in the editor, one deleted. */
public class HandbookFolderInfoTest extends AppTestCase {

    @Test
    public void handbooksAreListedOpenedAndDeleted() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800011301");
        // a folder with two handbooks the user saved before
        int folder = call("POST", "handbook/userFolder", token, "{\"folderName\":\"日常\",\"folderType\":1,\"folderCoverUrl\":\""
                + server.baseUrl() + "handbook/folderCover/cat.png\"}").getAsJsonObject("data").get("id").getAsInt();
        call("PUT", "handbook/user/11301/text_1.json", token, "{\"width\":720,\"height\":1280,\"views\":[]}");
        for (String title : new String[] {"周一", "周二"}) {
            call("POST", "handbook/userText", token, "{\"title\":\"" + title + "\",\"folderId\":" + folder
                    + ",\"draft\":1,\"contentUrl\":\"handbook/user/11301/text_1.json\",\"textCoverUrl\":\"handbook/user/11301/cover.png\"}");
        }
        HandbookActivity shelf = openHandbooks(token);
        RecyclerView grid = shelf.findViewById(R.id.recycler_view);
        waitFor("the folder", () -> "共2篇".equals(text(grid, 0, R.id.tv_num)));

        tap(grid, 0, R.id.pl_bg);
        HandbookFolderInfoActivity books = next(shelf, HandbookFolderInfoActivity.class);
        RecyclerView list = ((BaseSmartRefreshLayout<?, ?>) books.findViewById(R.id.bsrl_list)).getRecyclerView();
        waitFor("the handbooks", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("周二", text(list, 0, R.id.tv_title));
        assertEquals("周一", text(list, 1, R.id.tv_title));

        // a handbook opens in the editor once its page is downloaded
        tap(list, 1, R.id.ll_book);
        Intent[] editor = {null};
        waitFor("the editor", () -> (editor[0] = shadowOf(books).getNextStartedActivity()) != null);
        assertEquals(HandbookEditActivity.class.getName(), editor[0].getComponent().getClassName());
        assertEquals("周一", ((HandbookDo) editor[0].getSerializableExtra("HANDBOOK")).getTitle());

        // edit mode: the selected one is deleted, and the folder's count follows
        books.findViewById(R.id.ll_right_1).performClick();
        tap(list, 0, R.id.ll_book);
        books.findViewById(R.id.tv_confirm).performClick();
        waitFor("one left", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("周一", text(list, 0, R.id.tv_title));
        waitFor("the count refreshed", () -> "共1篇".equals(text(grid, 0, R.id.tv_num)));
        saveScreen(books, "11-folder-handbooks");
    }
}
