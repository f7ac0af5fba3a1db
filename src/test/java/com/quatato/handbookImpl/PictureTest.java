/*
 * Drives the picture features from start to finish under Robolectric. Photos are seeded into an
 * in-memory media store. Then each test walks the picker, select, clip, cut and permission
 * screens, building every started activity from its captured intent and feeding its result back
 * with handBack or picked. Several helpers are shared: photo writes a JPEG and inserts its row,
 * cutScreen reaches the cut screen from a blank editor, and assertCut checks a saved cut's pixels.
 * Results are handed back innermost screen first, so each caller receives its child's result.
 * Server effects are checked only among requests recorded after a mark taken before the action.
 */
package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookFolderTest.home;
import static com.quatato.handbookImpl.HandbookFolderTest.next;
import static com.quatato.handbookImpl.HandbookFolderTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.drawingboard.item.BoardBitmap;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.helper.DraftContinueHelper;
import com.quatato.handbookImpl.helper.PicturePickerHelper;
import com.quatato.handbookImpl.mvp.ui.activity.BodyCutActivity;
import com.quatato.handbookImpl.mvp.ui.activity.CatActivity;
import com.quatato.handbookImpl.mvp.ui.activity.ChangeUserInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.CutSelectActivity;
import com.quatato.handbookImpl.mvp.ui.activity.FreeCutActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.PictureClipActivity;
import com.quatato.handbookImpl.mvp.ui.activity.PicturePickerActivity;
import com.quatato.handbookImpl.mvp.ui.activity.PictureSelectActivity;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.widget.CutView;
import com.quatato.stubserver.Recorded;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Pictures: pick, select, frame and shape crop, avatar clip, AI and free cut-out. */
public class PictureTest extends AppTestCase {

    /** The device's media store of pictures (MediaStore.Images), holding what a test put in. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Rows are kept in insertion order and never removed. So the id that insert returns, a
         * 1-based position in this list, keeps naming the same row for the whole test.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /** Newest first, the columns asked for. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the requested columns. A column that a row never set comes
            // back null, because ContentValues.get returns null for an absent key. Walking from
            // the last index gives newest first: rows [first, second] yield second, then first.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = rows.size() - 1; i >= 0; i--) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    row[c] = rows.get(i).get(projection[c]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned Uri is the table Uri with the row's 1-based position appended. For
            // example, the second insert returns it with /2 on the end.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as a JPEG, the only MIME type that photo inserts.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report zero rows, so the store only grows
            // within a test.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void mediaStore() {
        // Runs before each test, registering the provider under the media store's authority so
        // that resolver calls for MediaStore Uris reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void dropDraft() {
        // Runs after every test, pass or fail, so a draft or an open home left by one test does
        // not carry into the next.
        DraftContinueHelper.clearDraft();
        HandbookFolderTest.closeHomes();
    }

    /** A photo as a camera leaves it: a white picture with a red square in the middle, in the media store. */
    static String photo(Context context, String name) throws IOException {
        // 120x90 is 4:3, which freeCutLandsInTheCutLibrary relies on when placing its outline. The
        // red square spans x 40 to 80 and y 25 to 65, so it covers the photo's centre (60, 45),
        // while the corners stay white.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(40, 25, 80, 65, red);
        // Written into the app's external DCIM files directory with .jpg added. Calling twice with
        // the same name overwrites the file but inserts a second media row.
        File file = new File(context.getExternalFilesDir("DCIM"), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 keeps the decoded colours close to the drawn ones. assertCut's thresholds
            // still leave room for JPEG's colour drift.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is in seconds, hence the division of the millisecond clock by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        // Goes through the resolver to the MediaStoreProvider registered in mediaStore, so this
        // needs that @Before to have run.
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    /** The finished screen's result handed to the screen that asked for it, as the system does. */
    static void handBack(Activity to, Intent request, Activity done) {
        // Fails at once if the child screen did not finish, because a real result only arrives
        // from a finished screen.
        assertTrue(done.isFinishing());
        // Delivers the child's result code and intent to the caller's onActivityResult, matched to
        // the request intent that started the child.
        shadowOf(to).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** The picker's answer as a device's picker gives it (pickedPhotosOneFramedLandOnThePage drives the picker itself). */
    static void picked(Activity to, Intent request, String path) {
        // Builds a RESULT_OK answer holding one path under KEY_SELECTED_PHOTOS, so the picker
        // screen is never built.
        ArrayList<String> photos = new ArrayList<>();
        photos.add(path);
        shadowOf(to).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS, photos));
    }

    /** Taps the toolbar's right button (完成, 下一步, 保存). */
    static void toolbarRight(Activity activity) {
        // ll_right_1 is the right-hand toolbar button on the clip, cut and select screens alike,
        // so this one helper finishes any of them.
        activity.findViewById(R.id.ll_right_1).performClick();
    }

    /**
     * Checks the view with shown, then returns it typed as a RecyclerView so holders can be looked
     * up by position.
     */
    static RecyclerView list(Activity activity, int id) {
        shown(activity, id);
        return activity.findViewById(id);
    }

    /** Two photos picked, the second framed on the select screen; both land on the page. */
    @Test
    public void pickedPhotosOneFramedLandOnThePage() throws Exception {
        // Each test signs in with its own phone number before opening a blank editor.
        HandbookEditActivity editor = HandbookEditTest.blankEditor(home(HomeSessionTest.phoneLogin("13800012101")));
        // With two photos inserted, the picker's newest-first grid shows second at position 0 and
        // first at position 1.
        photo(editor, "first");
        photo(editor, "second");

        editor.findViewById(R.id.tv_menu_photo).performClick();
        // started returns the intent the editor launched. The picker is then built from it, as the
        // system would build it.
        Intent pick = started(editor, PicturePickerActivity.class);
        PicturePickerActivity picker = Robolectric.buildActivity(PicturePickerActivity.class, pick).setup().get();
        RecyclerView grid = list(picker, R.id.rv_photos);
        // Waiting for the holder at position 1 waits until both photos are bound.
        waitFor("the two photos", () -> grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // After the first tap, the holder at position 1 is looked up again once it exists rather
        // than being reused.
        waitFor("the grid again", () -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The title counts the chosen photos against the picker's limit: two of at most five.
        assertEquals("已选择 2/5", ((TextView) picker.findViewById(R.id.title_choose)).getText().toString());
        picker.findViewById(R.id.tv_right_text).performClick();
        // Handing the picker's selection back makes the editor start the select screen below.
        handBack(editor, pick, picker);

        Intent select = started(editor, PictureSelectActivity.class);
        PictureSelectActivity selectScreen = Robolectric.buildActivity(PictureSelectActivity.class, select).setup().get();
        RecyclerView strip = list(selectScreen, R.id.recycler_view);
        // With two photos, the strip's count reaches 3. The photos sit at positions 1 and 2, which
        // the taps below use.
        waitFor("the compressed photos", () -> strip.getAdapter().getItemCount() == 3);
        shown(selectScreen, R.id.recycler_view);
        ((ViewGroup) strip.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        // Tapping the first child of the holder at position 1 selects that photo. add_frame then
        // opens the clip screen for it.
        selectScreen.findViewById(R.id.add_frame).performClick();

        Intent clip = started(selectScreen, PictureClipActivity.class);
        // Checks that the clip screen was asked to open with the frame title.
        assertEquals(PicturePickerHelper.CLIP_TITLE_FRAME, clip.getStringExtra("mTitle"));
        PictureClipActivity clipScreen = Robolectric.buildActivity(PictureClipActivity.class, clip).setup().get();
        ViewGroup clipLayout = clipScreen.findViewById(R.id.clipImageLayout);
        // The clip layout's first child is an ImageView. A drawable there means the photo has
        // loaded.
        waitFor("the photo to frame", () -> ((android.widget.ImageView) clipLayout.getChildAt(0)).getDrawable() != null);
        // Chooses the frame at position 1 of the frames list.
        list(clipScreen, R.id.recyclerView).findViewHolderForAdapterPosition(1).itemView.performClick();
        // the crop frame is measured when the screen is drawn
        saveScreen(clipScreen, "12-clip-frame");
        toolbarRight(clipScreen);
        handBack(selectScreen, clip, clipScreen);
        // The framed picture's path is read from the clip screen's own result, so it can be
        // matched against the page items later.
        String framed = shadowOf(clipScreen).getResultIntent().getStringExtra("picture");
        // the other photo, sent to the frames and passed on with none chosen, comes back as it was
        waitFor("the other photo", () -> strip.findViewHolderForAdapterPosition(2) != null);
        ((ViewGroup) strip.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        // The photo at strip position 2 goes to the frame screen too, this time without any frame
        // being chosen.
        selectScreen.findViewById(R.id.add_frame).performClick();
        Intent unframed = started(selectScreen, PictureClipActivity.class);
        PictureClipActivity unframedScreen = Robolectric.buildActivity(PictureClipActivity.class, unframed).setup().get();
        // No frame is picked and the screen is never drawn, yet the right button still finishes it
        // with a result.
        toolbarRight(unframedScreen);
        assertTrue(unframedScreen.isFinishing());
        handBack(selectScreen, unframed, unframedScreen);
        // The unframed photo's returned path is later required to be on the page.
        String kept = shadowOf(unframedScreen).getResultIntent().getStringExtra("picture");

        // Finishing the select screen hands both pictures back to the editor, which places them on
        // its board.
        toolbarRight(selectScreen);
        handBack(editor, select, selectScreen);
        // Board items arrive asynchronously. Exactly two means neither photo was doubled or
        // dropped.
        waitFor("two pictures on the page", () -> HandbookEditTest.board(editor).getAllItem().size() == 2);
        List<String> paths = new ArrayList<>();
        for (Object item : HandbookEditTest.board(editor).getAllItem()) {
            // Each board item is a BoardBitmap, and its local path tells which picture it is.
            paths.add(((BoardBitmap) item).getItemData().getResLocalPath());
        }
        assertTrue(paths + " " + framed, paths.contains(framed));
        assertTrue(paths + " " + kept, paths.contains(kept));
        // The framed picture is a file whose name starts with ic_, while the clipped avatar below
        // starts with bg_.
        assertTrue(framed, new File(framed).getName().startsWith("ic_"));
        saveScreen(editor, "12-editor-photos");
    }

    /**
     * The profile edit's head, a picked photo clipped on the clip screen; the clipped picture is
     * what is uploaded and saved as the avatar.
     */
    @Test
    public void clippedAvatarIsWhatIsUploaded() throws Exception {
        // Signs in and starts the app, then goes from home to the profile and on to its edit
        // screen. next opens whichever screen each tap started.
        AccountManagerTest.signIn(AccountManagerTest.login("13800012201"));
        MainActivity home = HomeSessionTest.startApp();
        shown(home, R.id.ll_user).performClick();
        CatActivity profile = next(home, CatActivity.class);
        profile.findViewById(R.id.hv_head).performClick();
        ChangeUserInfoActivity edit = next(profile, ChangeUserInfoActivity.class);
        // mark is the request count so far. The later lookups consider only requests made after
        // this point.
        int mark = server.requests().size();

        edit.findViewById(R.id.hv_head).performClick();
        // The head tap starts a screen for a result. picked answers it with a fresh photo.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        picked(edit, pick, photo(edit, "selfie"));
        // The picked photo goes straight to the clip screen.
        Intent clip = started(edit, PictureClipActivity.class);
        PictureClipActivity clipScreen = Robolectric.buildActivity(PictureClipActivity.class, clip).setup().get();
        ViewGroup clipLayout = clipScreen.findViewById(R.id.clipImageLayout);
        waitFor("the photo to clip", () -> ((android.widget.ImageView) clipLayout.getChildAt(0)).getDrawable() != null);
        saveScreen(clipScreen, "12-clip-avatar");
        toolbarRight(clipScreen);
        handBack(edit, clip, clipScreen);
        File clipped = new File(shadowOf(clipScreen).getResultIntent().getStringExtra("picture"));
        // The avatar clip is saved as a new file whose name starts with bg_.
        assertTrue(clipped.getName(), clipped.getName().startsWith("bg_"));

        // Waits for the profile update request. Its avatar field must point at the uploaded file.
        waitFor("the avatar saved", () -> since(mark, "/handbook/user/updateInfo") != null);
        String avatar = since(mark, "/handbook/user/updateInfo").json().get("avatar").getAsString();
        // The upload is the first PUT after mark. Its path, without the leading slash, is what the
        // avatar value must end with.
        Recorded put = server.requests().subList(mark, server.requests().size()).stream()
                .filter(r -> "PUT".equals(r.method)).findFirst().orElse(null);
        assertNotNull(put);
        assertTrue(avatar, avatar.endsWith(put.path.substring(1)));
        // Downloads the stored object from the stub server and compares it byte for byte with the
        // clipped file, so the clip itself, not the original photo, must have been uploaded.
        try (InputStream in = new URL(server.baseUrl() + put.path.substring(1)).openStream()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(clipped.toPath()), in.readAllBytes()));
        }
    }

    /** The editor's cut panel, its free-cut slot tapped and a photo picked: the cut screen. */
    static CutSelectActivity cutScreen(HandbookEditActivity editor, Intent[] request) throws Exception {
        // Opens the editor's cut panel. The holder at library position 0 has a pl_cut button that
        // starts the picker.
        editor.findViewById(R.id.tv_menu_cut).performClick();
        RecyclerView library = list(editor, R.id.rv_picture);
        library.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pl_cut).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The started screen must be the app's PicturePickerActivity. Its answer is then supplied
        // directly by picked.
        assertEquals(PicturePickerActivity.class.getName(), pick.getComponent().getClassName());
        picked(editor, pick, photo(editor, "cat"));
        // request is a one-element array used as an out parameter. It carries the cut screen's
        // start intent back to the caller, which needs that intent to hand the cut screen's result
        // to the editor.
        request[0] = started(editor, CutSelectActivity.class);
        return Robolectric.buildActivity(CutSelectActivity.class, request[0]).setup().get();
    }

    /** A saved cut: transparent at the corner, the red square kept. */
    static void assertCut(String path) {
        // decodeFile returns null for a missing or unreadable file, so the next line would then
        // throw instead of failing an assertion.
        Bitmap cut = BitmapFactory.decodeFile(path);
        // Pixel (1, 1) is a corner, which must be fully transparent in a cut.
        assertEquals(0, Color.alpha(cut.getPixel(1, 1)));
        // The centre pixel must be opaque and strongly red: red above 200, green below 80. Its hex
        // value is the failure message.
        int middle = cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2);
        assertEquals(255, Color.alpha(middle));
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 200 && Color.green(middle) < 80);
    }

    /**
     * The AI cut-out: the photo uploaded, the server extracts the body (its background made
     * transparent), the count of cuts left drops, and the cut is listed in the editor's cut panel.
     */
    @Test
    public void aiCutOutLandsInTheCutLibrary() throws Exception {
        HandbookEditActivity editor = HandbookEditTest.blankEditor(home(HomeSessionTest.phoneLogin("13800012301")));
        // Filled by cutScreen with the cut screen's request intent, which is needed later to hand
        // its result to the editor.
        Intent[] request = {null};
        CutSelectActivity cut = cutScreen(editor, request);
        TextView count = cut.findViewById(R.id.tv_count);
        // A new account starts with three cuts of three left.
        waitFor("the cuts left", () -> "今日剩余 3/3 次".equals(count.getText().toString()));

        // Only requests after this mark are searched for the extraction call.
        int mark = server.requests().size();
        cut.findViewById(R.id.tv_body_cut).performClick();
        Intent bodyRequest = started(cut, BodyCutActivity.class);
        // The extractBody request names the uploaded photo's key. That key must sit under the
        // user's numeric folder with a cut_picture_ name and a .jpg ending.
        assertTrue(since(mark, "/handbook/handBookTools/extractBody").json().get("ossUrl").getAsString()
                .matches("handbook/user/\\d+/cut_picture_\\w+\\.jpg"));
        // The count drops from 3/3 to 2/3 after the extraction.
        waitFor("one cut fewer", () -> "今日剩余 2/3 次".equals(count.getText().toString()));
        BodyCutActivity body = Robolectric.buildActivity(BodyCutActivity.class, bodyRequest).setup().get();
        // The cut's URL reaches the body cut screen as CUT_URL. The downloaded file lies in the
        // cut pictures folder, named by FileUtils.getUrlName of that URL.
        String url = bodyRequest.getStringExtra("CUT_URL");
        File saved = new File(FileUtils.getCutPicturePath() + FileUtils.getUrlName(url));
        // A drawable on iv_picture means the download finished, so the saved file can be checked.
        waitFor("the cut downloaded", () -> ((android.widget.ImageView) body.findViewById(R.id.iv_picture)).getDrawable() != null);
        assertCut(saved.getPath());
        toolbarRight(body);
        // Results go back innermost first: the body cut screen to the cut screen, then the cut
        // screen to the editor.
        handBack(cut, bodyRequest, body);
        handBack(editor, request[0], cut);

        RecyclerView library = list(editor, R.id.rv_picture);
        // The library had one entry before, its slot at position 0. Two entries means the new cut
        // is listed.
        waitFor("the cut listed", () -> library.getAdapter().getItemCount() == 2);
    }

    /** The AI cut-outs of the day used up: the server refuses the next one and its message shows. */
    @Test
    public void aiCutOutRefusedWhenNoneLeft() throws Exception {
        // The server's daily quota is lowered to one for this test and restored to three in
        // finally, so later tests see three even if this one fails.
        server.editCatalogue(cat -> cat.addProperty("cutQuota", 1));
        try {
            HandbookEditActivity editor = HandbookEditTest.blankEditor(home(HomeSessionTest.phoneLogin("13800012302")));
            // new Intent[1] discards the cut screen's request intent, since this test never hands
            // a result back to the editor.
            CutSelectActivity cut = cutScreen(editor, new Intent[1]);
            TextView count = cut.findViewById(R.id.tv_count);
            cut.findViewById(R.id.tv_body_cut).performClick();
            // The first cut is accepted and starts the body cut screen, using up the single cut.
            started(cut, BodyCutActivity.class);
            waitFor("none left", () -> "今日剩余 0/1 次".equals(count.getText().toString()));

            // Time moves on a second before the second tap. That tap must still reach the server,
            // as checked below.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            int mark = server.requests().size();
            cut.findViewById(R.id.tv_body_cut).performClick();
            // The extractBody request is sent, the server's refusal text shows as a toast, and no
            // screen is started.
            waitFor("the refusal", () -> "今日抠图次数已用完".equals(ShadowToast.getTextOfLatestToast()));
            assertNotNull(since(mark, "/handbook/handBookTools/extractBody"));
            assertTrue(HandbookFolderTest.startedScreens(cut, new Intent[1]).isEmpty());
        } finally {
            server.editCatalogue(cat -> cat.addProperty("cutQuota", 3));
        }
    }

    /** The free cut: an outline drawn round the square keeps it; the cut is listed and goes on the page. */
    @Test
    public void freeCutLandsInTheCutLibrary() throws Exception {
        HandbookEditActivity editor = HandbookEditTest.blankEditor(home(HomeSessionTest.phoneLogin("13800012401")));
        Intent[] request = {null};
        CutSelectActivity cut = cutScreen(editor, request);
        cut.findViewById(R.id.tv_free).performClick();
        Intent freeRequest = started(cut, FreeCutActivity.class);
        FreeCutActivity free = Robolectric.buildActivity(FreeCutActivity.class, freeRequest).setup().get();
        CutView cutView = free.findViewById(R.id.cut_view);
        // Width is zero until layout, and the outline below is computed from it.
        waitFor("the photo laid out", () -> cutView.getWidth() > 0);

        // the photo (4:3) fills the view's width, centred: an outline round its middle third
        float w = cutView.getWidth(), h = w * 3 / 4, top = (cutView.getHeight() - h) / 2;
        // Example: for a 1080-wide view, h is 810, and the outline spans x 360 to 720 and y
        // top+202.5 to top+607.5. In photo terms that is x 40 to 80 and y 22.5 to 67.5 of the
        // 120x90 picture, enclosing the red square. The fifth point returns to within a pixel of
        // the first corner.
        float[][] outline = {{w / 3, top + h / 4}, {w * 2 / 3, top + h / 4}, {w * 2 / 3, top + h * 3 / 4},
                {w / 3, top + h * 3 / 4}, {w / 3 + 1, top + h / 4 + 1}};
        // All events share the down time t. Each move comes 20 ms after the one before.
        long t = SystemClock.uptimeMillis();
        // The down lands 40 pixels up and to the left of the outline's first corner.
        cutView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 3 - 40, top + h / 4 - 40, 0));
        for (float[] p : outline) {
            cutView.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, p[0], p[1], 0));
        }
        // The up is at the first corner, closing the outline where the moves began.
        cutView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w / 3, top + h / 4, 0));
        toolbarRight(free);
        handBack(cut, freeRequest, free);
        // The free cut screen returns its saved file under PIC_PATH. The path must be in the cut
        // pictures folder with an fc_ name.
        String path = shadowOf(free).getResultIntent().getStringExtra("PIC_PATH");
        assertTrue(path, path.startsWith(FileUtils.getCutPicturePath() + "fc_"));
        // The same pixel checks as the AI cut: a transparent corner and a red, opaque centre.
        assertCut(path);
        handBack(editor, request[0], cut);

        RecyclerView library = list(editor, R.id.rv_picture);
        waitFor("the cut listed", () -> library.getAdapter().getItemCount() == 2);
        shown(editor, R.id.rv_picture);
        // Tapping the new cut's riv_bg at position 1 puts it on the blank page as its only item,
        // with the same path.
        library.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.riv_bg).performClick();
        waitFor("the cut on the page", () -> HandbookEditTest.board(editor).getAllItem().size() == 1);
        assertEquals(path, ((BoardBitmap) HandbookEditTest.board(editor).getAllItem().get(0)).getItemData().getResLocalPath());
    }

    /**
     * Storage refused: the app explains why it asks, the user agrees and the system request is
     * refused; the app then offers its settings page, and no picker opens.
     */
    @Test
    public void refusedStorageOffersTheSettings() throws Exception {
        HandbookEditActivity editor = HandbookEditTest.blankEditor(home(HomeSessionTest.phoneLogin("13800012501")));
        // Both storage permissions are denied on the application before the photo button is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        editor.findViewById(R.id.tv_menu_photo).performClick();
        // The app first shows its explanation, the apply_sdcard_permission_explain string.
        View explain = shown(editor, R.id.tv_content);
        assertEquals(editor.getString(R.string.apply_sdcard_permission_explain), ((TextView) explain).getText().toString());
        shown(editor, R.id.tv_confirm).performClick();
        // Idling the main looper runs the confirm tap's work, after which the system permission
        // request is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        assertNotNull(asked);
        // Robolectric does not answer permission requests itself, so the test delivers the denial.
        // It passes the recorded request code and two PERMISSION_DENIED results, one for each
        // storage permission.
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // After the denial, a dialog offering the settings page must be showing.
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(settings);
        assertTrue(settings.isShowing());
        assertEquals("该功能缺乏必要的存储权限，是否前往手动授予该权限？", shadowOf(settings).getMessage().toString());
        // No screen was started, so the picker never opened.
        assertTrue(HandbookFolderTest.startedScreens(editor, new Intent[1]).isEmpty());
    }
}
