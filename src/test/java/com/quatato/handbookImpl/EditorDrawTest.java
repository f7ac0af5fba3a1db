/*
 * Exercises the editor's drawing board. A user who bought a colour brush picks it with a colour
 * and size and draws. In box-select mode a stroke is moved, turned and scaled with its mark,
 * copied and deleted with other marks, and moved between levels. Pages are added up to the limit
 * and one is removed. A user with no brush buys one in the store and sees it listed on return.
 * Board and view coordinates differ, so the helpers convert with toTouchX and toTouchY before
 * dragging.
 */
package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookEditTest.blankEditor;
import static com.quatato.handbookImpl.HandbookEditTest.board;
import static com.quatato.handbookImpl.HandbookEditTest.draw;
import static com.quatato.handbookImpl.HandbookFolderTest.home;
import static com.quatato.handbookImpl.HandbookFolderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.graphics.Rect;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.drawingboard.BoardColorShape;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.item.BoardPath;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.helper.DraftContinueHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.StoreActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.BaseAdapter;
import com.quatato.handbookImpl.mvp.ui.fragment.StoreDetailsFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The editor's drawing side: brushes, the selected item's marks and level bar, pages. */
public class EditorDrawTest extends AppTestCase {

    /**
     * Clears the editor's draft and closes the homes opened through HandbookFolderTest.home, after
     * every test.
     */
    @After
    public void leave() {
        DraftContinueHelper.clearDraft();
        HandbookFolderTest.closeHomes();
    }

    /** The brush panel (画笔) of an editor whose user bought the colour brush 彩虹笔 (3001) with fish. */
    private static HandbookEditActivity editorWithBrushPanel(String phone) throws Exception {
        String token = HomeSessionTest.phoneLogin(phone);
        // The brush is bought on the server before the editor starts, so the panel lists exactly
        // one brush.
        call("GET", "handbook/item/buyItem?itemId=3001&saleType=5", token, null);
        HandbookEditActivity editor = blankEditor(home(token));
        editor.findViewById(R.id.tv_menu_paint).performClick();
        // The brush list uses the same rv_background id as the background grid.
        RecyclerView brushes = (RecyclerView) shown(editor, R.id.rv_background);
        // The brush panel only appears after the user's single brush is tapped.
        waitFor("the user's brushes", () -> brushes.getAdapter().getItemCount() == 1);
        tap(brushes, 0, R.id.riv_bg);
        waitFor("the brush panel", () -> shown(editor, R.id.tv_kx) != null);
        return editor;
    }

    /** Draws the page once, as the screen would, which places the selected item's marks. */
    private static void drawPage(DrawingBoardView page) {
        drawn(page);
    }

    /** Where a mark of the selected, unrotated item is drawn, on the board view. */
    private static PointF mark(DrawingBoardView page, IBoardItem item, boolean right, boolean bottom) {
        // A mark sits one pad outside the stroke's bounds, offset by the item's location, then
        // converted to view coordinates.
        Rect b = ((BoardPath) item).getBounds();
        // Dividing by the doodle scale keeps the pad the same size on screen as the board zooms;
        // with a unit of 1 and a scale of 2 the pad is 5 board units.
        float pad = 10 * page.getUnitSize() / page.getDoodleScale();
        return new PointF(page.toTouchX(item.getLocation().x + (right ? b.right + pad : b.left - pad)),
                page.toTouchY(item.getLocation().y + (bottom ? b.bottom + pad : b.top - pad)));
    }

    private static void tapOn(DrawingBoardView page, IBoardItem item) {
        // A zero-length drag on the pivot acts as a tap, which selects the item.
        drag(page, page.toTouchX(item.getPivotX()), page.toTouchY(item.getPivotY()), 0, 0);
    }

    /** Draw with a chosen (bought) brush, colour and size: the stroke carries them. */
    @Test
    public void strokeTakesTheChosenBrushColourAndSize() throws Exception {
        HandbookEditActivity editor = editorWithBrushPanel("13800102001");
        // The brush list was asked for with tagId 31.
        assertEquals("31", server.last("/handbook/item/getUserItem").param("tagId"));

        RecyclerView colours = (RecyclerView) shown(editor, R.id.rv_color);
        colours.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.rl_color).performClick(); // #E53935
        shown(editor, R.id.tv_thickness).performClick();
        View size = shown(editor, R.id.sb_size);
        drag(size, size.getWidth(), size.getHeight() / 2f, 0, 0); // the far end: 100
        draw(editor, 1);

        // The single drawn stroke is the board's only item, at index 0.
        BoardPath stroke = (BoardPath) board(editor).getAllItem().get(0);
        assertSame(BoardPen.BRUSH, stroke.getPen());
        // The bought colour brush paints with the STARS colour shape.
        assertSame(BoardColorShape.STARS, stroke.getPaintAttrs().colorShape());
        assertEquals("#E53935", stroke.getColor().getHEXColor());
        // The far end of the size bar gives size 100.
        assertEquals(100, stroke.getSize(), 0);
        saveScreen(editor, "10-editor-brush");
    }

    /**
     * In box-select mode a stroke is selected, moved, rotated and scaled with its mark, copied and the
     * copy deleted with the marks, and its level changed with the level bar.
     */
    @Test
    public void selectedItemIsMovedRotatedCopiedDeletedAndLevelled() throws Exception {
        HandbookEditActivity editor = editorWithBrushPanel("13800102002");
        DrawingBoardView page = board(editor);
        // Two separate drags at different heights make two strokes; the first is the one later
        // selected.
        drag(page, 60, 100, 80, 40);
        drag(page, 60, 400, 80, 40);
        waitFor("two strokes", () -> page.getItemCount() == 2);
        IBoardItem first = page.getAllItem().get(0);
        shown(editor, R.id.tv_kx).performClick(); // 框选
        // Box select switches the board's pen to BITMAP.
        assertSame(BoardPen.BITMAP, page.getPen());

        tapOn(page, first);
        assertTrue(((BoardPath) first).isSelected());
        waitFor("the level bar", () -> shown(editor, R.id.bt_level_top) != null && shown(editor, R.id.tv_rotate) != null);
        saveScreen(editor, "10-editor-selected");

        PointF at = new PointF(first.getLocation().x, first.getLocation().y);
        drag(page, page.toTouchX(first.getPivotX()), page.toTouchY(first.getPivotY()), 30, 20);
        // toX(30) - toX(0) turns the 30-pixel drag into board units; at a doodle scale of 2 the
        // item moves 15 units, checked within 1.
        assertEquals(at.x + page.toX(30) - page.toX(0), first.getLocation().x, 1);
        assertEquals(at.y + page.toY(20) - page.toY(0), first.getLocation().y, 1);

        // the bottom right mark turned a quarter about the centre, twice as far out
        drawPage(page);
        PointF rb = mark(page, first, true, true);
        float px = page.toTouchX(first.getPivotX());
        float py = page.toTouchY(first.getPivotY());
        // The drag ends at the mark's offset from the pivot turned a quarter and doubled, minus
        // the start, since drag takes deltas. For a mark 10 right and 10 below the pivot, the end
        // is 20 left and 20 below it.
        drag(page, rb.x, rb.y, px - (rb.y - py) * 2 - rb.x, py + (rb.x - px) * 2 - rb.y);
        assertEquals(90, first.getItemRotate(), 0.5);
        assertEquals(2, first.getScale(), 0.01);
        // Undo reverts the turn and scale, so the rotation is back to 0.
        page.undo();
        assertEquals(0, first.getItemRotate(), 0.5);

        drawPage(page);
        PointF lb = mark(page, first, false, true);
        // Tapping the bottom-left mark copies the item; the copy is appended at index 2 and
        // becomes the selected item.
        drag(page, lb.x, lb.y, 0, 0);
        assertEquals(3, page.getItemCount());
        IBoardItem copy = page.getAllItem().get(2);
        assertTrue(((BoardPath) copy).isSelected());
        drawPage(page);
        PointF lt = mark(page, copy, false, false);
        // Tapping the copy's top-left mark deletes it, leaving the two strokes.
        drag(page, lt.x, lt.y, 0, 0);
        assertEquals(2, page.getItemCount());

        tapOn(page, first);
        shown(editor, R.id.bt_level_top).performClick();
        // Level top moves the first stroke to the last index of the two; level bottom returns it
        // to index 0.
        assertSame(first, page.getAllItem().get(1));
        shown(editor, R.id.bt_level_bottom).performClick();
        assertSame(first, page.getAllItem().get(0));
    }

    /** Pages are added up to the editor's limit of four and deleted again. */
    @Test
    public void pagesAreAddedUpToTheLimitAndDeleted() throws Exception {
        HandbookEditActivity editor = blankEditor(home(HomeSessionTest.phoneLogin("13800102003")));
        DrawingBoardView page = board(editor);
        // The starting height is the unit against which the page heights below are compared.
        int one = page.getLayoutParams().height;
        View add = editor.findViewById(R.id.tv_add_page);
        // Five taps are made against a limit of four, so the last one only shows the limit toast.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // one tap a second
            add.performClick();
        }
        assertEquals(DrawingBoardView.MAX_ADD_PAGE_SIZE, page.addPageSize);
        // The two checks fit half the starting height per added page: 1 + 4 × 0.5 = 3 with four
        // pages, and 1 + 3 × 0.5 = 2.5 after one delete, within 4 pixels.
        assertEquals(one * 3, page.getLayoutParams().height, 4);
        assertEquals("最多只能加4页", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.tv_del_page).performClick();
        assertEquals(3, page.addPageSize);
        assertEquals(one * 5 / 2, page.getLayoutParams().height, 4);
    }

    /**
     * The store hand-off: with no brush yet, the panel's store button opens the store on its brush
     * tab; a brush bought there with fish is listed in the panel on the way back.
     */
    @Test
    public void brushBoughtInTheStoreIsListedOnReturn() throws Exception {
        HandbookEditActivity editor = blankEditor(home(HomeSessionTest.phoneLogin("13800102004")));
        // The recorded-request count marks a point, so since only looks at requests made after the
        // panel opens.
        int mark = server.requests().size();
        editor.findViewById(R.id.tv_menu_paint).performClick();
        RecyclerView brushes = (RecyclerView) shown(editor, R.id.rv_background);
        waitFor("the panel asked for the brushes", () -> since(mark, "/handbook/item/getUserItemType") != null);
        // A new user owns no brushes, so the list is empty and the store button shows.
        assertEquals(0, brushes.getAdapter().getItemCount());

        shown(editor, R.id.edit_store_un).performClick();
        Intent asked = HandbookFolderTest.started(editor, StoreActivity.class);
        // TABLE_INDEX 1 opens the store on its brush tab.
        assertEquals(1, asked.getIntExtra("TABLE_INDEX", -1));
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, asked).setup().get();
        // A one-element array lets the waiting lambda keep the list it finds.
        RecyclerView[] onSale = {null};
        waitFor("the brush tab", () -> {
            for (Fragment f : store.getSupportFragmentManager().getFragments()) {
                // itemType 3 picks the brush tab's fragment, and only once its view exists.
                if (f instanceof StoreDetailsFragment && ((StoreDetailsFragment) f).itemType == 3 && f.getView() != null) {
                    onSale[0] = ShopSession.list(f.getView().findViewById(R.id.bsrl_itmes));
                }
            }
            return onSale[0] != null && onSale[0].getAdapter().getItemCount() == 3;
        });
        RecyclerView list = onSale[0];
        ShopSession.row(list, 0).findViewById(R.id.pl_item).performClick();
        waitFor("the fish row", () -> shown(store, R.id.ll_fish) != null);
        shown(store, R.id.ll_fish).performClick();
        // authType 1 on the first row marks the brush as bought.
        waitFor("bought", () -> ((ItemInfoDo) ((BaseAdapter<?, ?>) list.getAdapter()).getData().get(0)).getAuthType() == 1);
        store.onBackPressed();
        // The store's result is handed to the editor by hand, with the intent that started the
        // store.
        shadowOf(editor).receiveResult(asked, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());

        // The wait passes once the panel lists the bought brush.
        waitFor("the brush in the panel", () -> brushes.getAdapter().getItemCount() == 1);
    }
}
