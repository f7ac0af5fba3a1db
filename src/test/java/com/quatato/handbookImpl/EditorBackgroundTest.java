/*
 * Opens a blank editor for a new user and works its background panel. The panel's grid has a first
 * tile holding the colour and custom entries, followed by one tile for each background the user
 * owns. One test buys a background on the server and sets it, then undoes it. One fills the page
 * with a colour and lowers its alpha. One picks a device photo, clips it, saves the page and
 * follows the uploaded picture to the server.
 */
package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookEditTest.blankEditor;
import static com.quatato.handbookImpl.HandbookEditTest.board;
import static com.quatato.handbookImpl.HandbookFolderTest.home;
import static com.quatato.handbookImpl.HandbookFolderTest.started;
import static com.quatato.handbookImpl.HandbookFolderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.helper.DraftContinueHelper;
import com.quatato.handbookImpl.helper.PicturePickerHelper;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.PictureClipActivity;
import com.quatato.handbookImpl.mvp.ui.activity.PicturePickerActivity;
import com.quatato.seekbar.IndicatorSeekBar;
import com.quatato.stubserver.Recorded;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Set a background (the editor's background panel). */
public class EditorBackgroundTest extends AppTestCase {

    /**
     * Runs after every test, so a draft left by one editor is cleared before another test opens an
     * editor.
     */
    @After
    public void dropDraft() {
        DraftContinueHelper.clearDraft();
    }

    /** The background panel's grid, opened from the menu, once it holds this many tiles. */
    private static RecyclerView backgrounds(HandbookEditActivity editor, int tiles) throws InterruptedException {
        // The menu tap opens the panel, but the tile count settles only after the user's
        // backgrounds arrive, so the wait checks both.
        editor.findViewById(R.id.tv_menu_background).performClick();
        waitFor("the backgrounds", () -> shown(editor, R.id.rv_background) != null
                && ((RecyclerView) shown(editor, R.id.rv_background)).getAdapter().getItemCount() == tiles);
        return (RecyclerView) shown(editor, R.id.rv_background);
    }

    /** A background bought in the store is set as the page's base background, with its picture from the server; undo takes it off. */
    @Test
    public void boughtBackgroundIsSetAndUndone() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800103101");
        // Buying item 1001 on the server first gives the user one owned background, so the grid
        // holds two tiles.
        call("GET", "handbook/item/buyItem?itemId=1001&saleType=4", token, null);
        HandbookEditActivity editor = blankEditor(home(token));
        DrawingBoardView page = board(editor);

        tap(backgrounds(editor, 2), 1, R.id.iv_bg); // tile 0 holds the colour and custom tiles
        // The page keeps the picture's full url, so the expected value joins the server's base url
        // with the item's image path.
        String url = server.baseUrl() + "img/bg_1001.png";
        waitFor("the background", () -> url.equals(page.getBackgroundCache().getImageUrl()));
        ItemDrawingData background = page.getBackgroundCache();
        assertEquals(4, background.getType());
        assertEquals(1, background.getScaleType()); // the item's canScale
        Bitmap served;
        // The picture is fetched from the server and decoded, so the page's bitmap is compared
        // with what was actually served.
        try (InputStream in = new URL(url).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        assertEquals(served.getPixel(0, 0), background.getBitmap().getPixel(10, 10));
        assertTrue(shown(editor, R.id.sb_alpha) != null); // its alpha bar

        // Undo takes the bought background off, so the page no longer names its url.
        editor.findViewById(R.id.tv_backward).performClick();
        assertFalse(url.equals(page.getBackgroundCache().getImageUrl()));
    }

    /** With no backgrounds of his own, the user colours the page from the colour tile and lowers its alpha. */
    @Test
    public void colourBackgroundFillsThePage() throws Exception {
        // With nothing bought, the grid holds only the first tile.
        HandbookEditActivity editor = blankEditor(home(HomeSessionTest.phoneLogin("13800103102")));
        DrawingBoardView page = board(editor);

        // ll_color_bg is the colour entry inside tile 0.
        tap(backgrounds(editor, 1), 0, R.id.ll_color_bg);
        waitFor("the colours", () -> shown(editor, R.id.rv_color) != null);
        tap((RecyclerView) shown(editor, R.id.rv_color), 0, R.id.rl_color); // #000000
        ItemDrawingData background = page.getBackgroundCache();
        assertEquals(6, background.getType());
        assertEquals("#000000", background.getAttrs().color().getHEXColor());
        // The background bitmap is filled with the chosen colour and is as wide as the page, so a
        // sampled pixel reads black.
        assertEquals(Color.BLACK, background.getBitmap().getPixel(5, 5));
        assertEquals((int) page.getPageWidth(), background.getBitmap().getWidth());

        ((IndicatorSeekBar) shown(editor, R.id.sb_alpha)).setProgress(128);
        assertEquals(128, page.getBackgroundCache().getAttrs().alpha());
    }

    /**
     * A photo picked from the device's pictures and clipped becomes the page's custom background;
     * on save it is uploaded and the saved page names it.
     */
    @Test
    public void pickedPhotoBackgroundIsUploadedOnSave() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800103103");
        HandbookEditActivity editor = blankEditor(home(token));
        DrawingBoardView page = board(editor);

        // the device's pictures: one red photo
        ContentValues picture = new ContentValues();
        // Inserting into MediaStore lets the app's picker find the picture as a device photo.
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "red.png");
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = editor.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        try (OutputStream out = editor.getContentResolver().openOutputStream(uri)) {
            // The 90 by 160 picture is red throughout, so any later sampled pixel of it or its
            // clip should read red.
            Bitmap red = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The custom entry starts the picker screen rather than changing the page.
        tap(backgrounds(editor, 1), 0, R.id.ll_custom_bg);
        Intent pick = started(editor, PicturePickerActivity.class);
        PicturePickerActivity picker = Robolectric.buildActivity(PicturePickerActivity.class, pick).setup().get();
        RecyclerView photos = picker.findViewById(R.id.rv_photos);
        waitFor("the photo", () -> photos.getAdapter().getItemCount() == 2); // the camera cell, the photo
        shown(picker, R.id.rv_photos);
        // Position 1 is the photo, after the camera cell at position 0.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.findViewById(R.id.tv_right_text).performClick();
        assertTrue(picker.isFinishing());
        // Results are not passed between hand-built activities, so the picker's result is given to
        // the editor along with the intent that started it.
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent clip = started(editor, PictureClipActivity.class);
        // The clip screen gets the background title through the mTitle extra.
        assertEquals(PicturePickerHelper.CLIP_TITLE_BG, clip.getStringExtra("mTitle"));
        PictureClipActivity clipper = Robolectric.buildActivity(PictureClipActivity.class, clip).setup().get();
        // The clip layout's first child shows the picture being clipped; its drawable is set only
        // after the picture loads.
        ImageView clipped = (ImageView) ((ViewGroup) clipper.findViewById(R.id.clipImageLayout)).getChildAt(0);
        waitFor("the photo to clip", () -> clipped.getDrawable() != null);
        saveScreen(clipper, "10-editor-background-clip"); // drawn, the frame knows its crop
        // ll_right_1 confirms the clip, and the screen finishes with its result.
        clipper.findViewById(R.id.ll_right_1).performClick();
        waitFor("the clip", clipper::isFinishing);
        shadowOf(editor).receiveResult(clip, shadowOf(clipper).getResultCode(), shadowOf(clipper).getResultIntent());

        // The clipped photo becomes the page's single custom background item, placed at the top of
        // the page.
        waitFor("the custom background", () -> page.getCustomBackground().size() == 1);
        ItemDrawingData custom = page.getCustomBackground().get(0).getItemData();
        assertEquals(0f, custom.getY(), 0);
        assertEquals(Color.RED, custom.getBitmap().getPixel(20, 20));
        assertTrue(shown(editor, R.id.tv_delete) != null); // its bar can take it off again
        saveScreen(editor, "10-editor-background");

        // saved into a folder of his: the picture is uploaded and the page names it
        call("POST", "handbook/userFolder", token, "{\"folderName\":\"日记\",\"folderType\":1,"
                + "\"folderCoverUrl\":\"" + server.baseUrl() + "handbook/folderCover/cat.png\"}");
        // Completing opens the save popup with its title field.
        editor.findViewById(R.id.tv_complete).performClick();
        waitFor("the save popup", () -> shown(editor, R.id.et_title) != null);
        ((EditText) shown(editor, R.id.et_title)).setText("红色背景");
        // The clock moves on a second before the save tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown(editor, R.id.tv_save).performClick();
        // Matching the title makes the wait stop at this page's save rather than at any earlier
        // recorded userText request.
        waitFor("saved", () -> server.last("/handbook/userText") != null
                && "红色背景".equals(server.last("/handbook/userText").json().get("title").getAsString()));
        Recorded added = server.last("/handbook/userText");
        // The saved entry's contentUrl points at the page's JSON; the leading slash is dropped so
        // call can join it to the base url.
        JsonObject saved = call("GET", added.json().get("contentUrl").getAsString().replaceFirst("^/", ""), token, null);
        String uploaded = saved.getAsJsonArray("customBackground").get(0).getAsJsonObject().get("imageUrl").getAsString();
        Bitmap stored;
        // The uploaded url may be absolute or a server path, so a relative one is joined to the
        // base url before it is read.
        try (InputStream in = new URL(uploaded.startsWith("http") ? uploaded : server.baseUrl() + uploaded.replaceFirst("^/", "")).openStream()) {
            stored = BitmapFactory.decodeStream(in);
        }
        // A red pixel shows the upload carried the clipped photo.
        assertEquals(Color.RED, stored.getPixel(5, 5));
    }
}
