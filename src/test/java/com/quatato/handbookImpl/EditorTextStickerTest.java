/*
 * Drives the editor's text and sticker panels on a blank page, after buying a font or a sticker
 * set through the server's API. Board items are reached with tapItem, which maps an item's centre
 * to touch coordinates. Each styling step is checked on the item itself, and one undo shows how
 * far the last change reaches. The third test follows the sticker panel's store button into the
 * store, buys a set there, and hands the store's result back to the editor so the panel relists.
 * stickerTab finds the store's sticker fragment once its view exists.
 */
package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookEditTest.blankEditor;
import static com.quatato.handbookImpl.HandbookEditTest.board;
import static com.quatato.handbookImpl.HandbookFolderTest.home;
import static com.quatato.handbookImpl.HandbookFolderTest.started;
import static com.quatato.handbookImpl.HandbookFolderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.item.BoardBitmap;
import com.quatato.drawingboard.item.BoardText;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.helper.DraftContinueHelper;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.StoreActivity;
import com.quatato.handbookImpl.mvp.ui.fragment.StoreDetailsFragment;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Text and stickers in the editor, and the store opened from their panels. */
public class EditorTextStickerTest extends AppTestCase {

    /**
     * Clears the crash draft after each test, so the next test's home does not offer to continue
     * this one.
     */
    @After
    public void dropDraft() {
        DraftContinueHelper.clearDraft();
    }

    /** Taps the page on the item (in board coordinates, its centre), as a finger would. */
    private static void tapItem(DrawingBoardView page, IBoardItem item) {
        // A drag with zero movement at the point where the item's pivot is drawn. toTouchX and
        // toTouchY turn board coordinates into view coordinates, so this still lands on the item
        // if the board is scaled.
        drag(page, page.toTouchX(item.getPivotX()), page.toTouchY(item.getPivotY()), 0, 0);
    }

    /**
     * Text: an empty input is refused; a text is added and styled in its panel (size, bold,
     * colour) and set in a font the user bought, whose file is downloaded; undo takes the font off.
     */
    @Test
    public void textIsAddedAndStyledInABoughtFont() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800010211");
        // The font is bought before the editor opens, so the font list loads it along with the
        // other entries.
        call("GET", "handbook/item/buyItem?itemId=2001&saleType=5", token, null);
        HandbookEditActivity editor = blankEditor(home(token));
        DrawingBoardView page = board(editor);

        editor.findViewById(R.id.tv_menu_text).performClick();
        waitFor("the input", () -> shown(editor, R.id.edit_text_input_ed) != null);
        // Confirming with the input empty shows a toast and adds nothing, which is why the page is
        // still expected to hold exactly one item after the next confirm.
        shown(editor, R.id.edit_text_sure).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) shown(editor, R.id.edit_text_input_ed)).setText("今天晴");
        shown(editor, R.id.edit_text_sure).performClick();
        waitFor("the text", () -> page.getAllItem().size() == 1);
        BoardText text = (BoardText) page.getAllItem().get(0);
        assertEquals("今天晴", text.getText());

        tapItem(page, text);
        waitFor("the text panel", () -> shown(editor, R.id.rv_front_type) != null);
        RecyclerView fonts = (RecyclerView) shown(editor, R.id.rv_front_type);
        // Two entries, with the bought font at position 1, which is the entry tapped below.
        waitFor("the bought font", () -> fonts.getAdapter().getItemCount() == 2);
        shown(editor, R.id.edit_add_font_size_bt).performClick();
        // After one press of the size-up button the size is 13.
        assertEquals(13, (int) text.getSize());
        shown(editor, R.id.edit_text_layout).performClick();
        shown(editor, R.id.ll_bold).performClick();
        assertTrue(text.isBold());
        shown(editor, R.id.edit_text_color_bt).performClick();
        RecyclerView colours = (RecyclerView) shown(editor, R.id.rv_color);
        // Colour tile 4 is the one expected to give #E53935.
        tap(colours, 4, R.id.rl_color);
        assertEquals("#E53935", text.getColor().getHEXColor());

        shown(editor, R.id.edit_text_font_bt).performClick();
        tap(fonts, 1, R.id.riv_font);
        // The font URL is set only after the font file has been fetched, so the test waits for it
        // before checking the URL.
        waitFor("the font set", () -> text.getItemData().getFontUrl() != null);
        assertEquals(server.baseUrl() + "font/2001.ttf", text.getItemData().getFontUrl());
        // A local file of more than 1000 bytes shows the font was actually downloaded, not just
        // referenced.
        assertTrue(new File(text.getItemData().getResLocalPath()).length() > 1000);
        // The board's typeface for an empty name serves as the default, and the bought font must
        // differ from it.
        assertNotEquals(page.getTypeface(""), text.getTypeface());
        saveScreen(editor, "10-editor-text");

        // One undo removes only the font: the colour set before it survives, so each styling
        // change is a separate undo step.
        page.undo();
        BoardText undone = (BoardText) page.getAllItem().get(0);
        assertEquals(page.getTypeface(""), undone.getTypeface());
        assertEquals("#E53935", undone.getColor().getHEXColor());
    }

    /** Sticker: a sticker of a set the user bought is added; its bar makes it see-through, one undo step. */
    @Test
    public void boughtStickerIsAddedAndMadeSeeThrough() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800010212");
        // Buying set 601 first means the panel lists one set with two stickers.
        call("GET", "handbook/sticker/buySticker?stickerId=601&saleType=5", token, null);
        HandbookEditActivity editor = blankEditor(home(token));
        DrawingBoardView page = board(editor);

        editor.findViewById(R.id.tv_menu_sticker).performClick();
        waitFor("the sticker panel", () -> shown(editor, R.id.rv_menu) != null);
        RecyclerView sets = (RecyclerView) shown(editor, R.id.rv_menu);
        waitFor("the bought set", () -> sets.getAdapter().getItemCount() == 1);
        RecyclerView stickers = (RecyclerView) shown(editor, R.id.rv_background);
        waitFor("its stickers", () -> stickers.getAdapter().getItemCount() == 2);
        // The page is captured before the sticker is added so the pixel under its centre can be
        // compared afterwards.
        Bitmap blank = drawn(page);
        tap(stickers, 0, R.id.riv_bg);
        waitFor("the sticker", () -> page.getAllItem().size() == 1);
        BoardBitmap sticker = (BoardBitmap) page.getAllItem().get(0);
        // Tapping position 0 adds the set's first sticker, whose image URL is checked here.
        assertEquals(server.baseUrl() + "img/sticker_6011.png", sticker.getItemData().getImageUrl());
        // drawn at once where it is added
        int x = (int) page.toTouchX(sticker.getPivotX());
        int y = (int) page.toTouchY(sticker.getPivotY());
        assertNotEquals(blank.getPixel(x, y), drawn(page).getPixel(x, y));

        tapItem(page, sticker);
        waitFor("the sticker bar", () -> shown(editor, R.id.sb_alpha) != null);
        View alpha = shown(editor, R.id.sb_alpha);
        // Slides from the bar's right edge to its middle, which lowers the alpha from full toward
        // a middle value.
        drag(alpha, alpha.getWidth() - 1, alpha.getHeight() / 2f, -alpha.getWidth() / 2f, 0);
        // Any value strictly between 0 and 200 passes, so the check does not depend on the bar's
        // exact scale.
        assertTrue(sticker.getAlpha() > 0 && sticker.getAlpha() < 200);
        saveScreen(editor, "10-editor-sticker");

        page.undo();
        // A single undo restores 255, full opacity, so the whole slide was recorded as one step.
        assertEquals(255, ((BoardBitmap) page.getAllItem().get(0)).getAlpha());
    }

    /** Store hand-off: the sticker panel's store button; a set bought there is listed on return. */
    @Test
    public void setBoughtInTheStoreFromThePanelIsListed() throws Exception {
        // A fresh account with nothing bought, so the sticker panel starts with no sets.
        HandbookEditActivity editor = blankEditor(home(HomeSessionTest.phoneLogin("13800010213")));
        editor.findViewById(R.id.tv_menu_sticker).performClick();
        waitFor("the sticker panel", () -> shown(editor, R.id.edit_store_un) != null);
        RecyclerView sets = (RecyclerView) shown(editor, R.id.rv_menu);
        // since(mark, ...) only looks at requests made after this count, so a purchase from an
        // earlier test cannot satisfy the wait below.
        int mark = server.requests().size();
        shown(editor, R.id.edit_store_un).performClick();

        Intent asked = started(editor, StoreActivity.class);
        assertEquals(0, asked.getIntExtra("TABLE_INDEX", -1));
        // Robolectric records the started intent but does not launch the activity, so the store is
        // built from that intent here.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, asked).setup().get();
        waitFor("the sticker tab", () -> stickerTab(store) != null);
        RecyclerView storeSets = ShopSession.list(stickerTab(store).findViewById(R.id.bsrl_itmes));
        waitFor("the store's sets", () -> storeSets.getAdapter().getItemCount() == 1);
        ShopSession.row(storeSets, 0).findViewById(R.id.iv_icon).performClick();
        waitFor("the set", () -> shown(store, R.id.ll_vip_buy) != null);
        shown(store, R.id.ll_vip_buy).performClick();
        waitFor("the ways to obtain it", () -> shown(store, R.id.ll_fish) != null);
        shown(store, R.id.ll_fish).performClick();
        waitFor("bought", () -> since(mark, "/handbook/sticker/buySticker") != null);

        // The panel is still empty while the store is open: it relists only after the store's
        // result reaches the editor.
        assertEquals(0, sets.getAdapter().getItemCount());
        store.onBackPressed();
        // Hands the store's result code and intent back to the editor, as the system would when
        // the store closes.
        shadowOf(editor).receiveResult(asked, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        waitFor("the set in the panel", () -> sets.getAdapter().getItemCount() == 1);
    }

    /** The store's sticker page, once shown. */
    private static View stickerTab(StoreActivity store) {
        // Returns null until the fragment with itemType 6 has a view, which lets the caller wait
        // for it without failing early.
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreDetailsFragment && ((StoreDetailsFragment) f).itemType == 6 && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }
}
