package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookFolderTest.home;
import static com.quatato.handbookImpl.HandbookFolderTest.next;
import static com.quatato.handbookImpl.HandbookFolderTest.started;
import static com.quatato.handbookImpl.HandbookFolderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.drawingboard.BoardParams;
import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.item.BoardText;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.TemplateActivity;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import org.junit.Test;

/** Issue 10: the handbook editor, from the home's add button. */
public class HandbookEditTest extends AppTestCase {

    /** The page of an open editor. */
    static DrawingBoardView board(HandbookEditActivity editor) {
        return (DrawingBoardView) ((FrameLayout) editor.findViewById(R.id.fl_edit)).getChildAt(0);
    }

    /** The template screen, from the home's add button, once its list is in. */
    static TemplateActivity templates(MainActivity home) throws InterruptedException {
        home.findViewById(R.id.iv_add).performClick();
        TemplateActivity templates = next(home, TemplateActivity.class);
        RecyclerView list = ((BaseSmartRefreshLayout<?, ?>) templates.findViewById(R.id.bsrl_list)).getRecyclerView();
        waitFor("the templates", () -> list.getAdapter().getItemCount() >= 2);
        return templates;
    }

    /** Job 1: the blank tile opens a blank page; an official template opens with its items on the page. */
    @Test
    public void blankPageAndOfficialTemplateOpen() throws Exception {
        TemplateActivity templates = templates(home(HomeSessionTest.phoneLogin("13800010101")));
        RecyclerView list = ((BaseSmartRefreshLayout<?, ?>) templates.findViewById(R.id.bsrl_list)).getRecyclerView();

        tap(list, 0, R.id.riv_template);
        assertTrue(((BoardParams) started(templates, HandbookEditActivity.class).getSerializableExtra("BOARD_PARAMS")).isBlank);

        tap(list, 1, R.id.riv_template);
        HandbookEditActivity editor = next(templates, HandbookEditActivity.class);
        waitFor("the template's text", () -> board(editor).getAllItem().size() == 1);
        assertEquals("春日计划", ((BoardText) board(editor).getAllItem().get(0)).getText());
        saveScreen(editor, "10-editor-template");
    }
}
