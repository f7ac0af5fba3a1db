/*
 * Robolectric tests that drive a DrawingBoardView with synthetic MotionEvents sent through
 * dispatchTouchEvent, under a paused main looper that idle() runs by hand. Each test gets a board
 * from newBoard. Helpers build strokes, texts and bitmaps, select an item by tapping it, and then
 * draw once so its marks are placed. Page state is compared as the JSON of DataUtil.getItems;
 * those snapshots check undo and redo step by step and check that a saved page reloads unchanged
 * into a fresh board. The board's listener writes into the fields savedJson, savedBitmap,
 * saveStarted and stateChanges, and the tests wait on or count them.
 */
package com.quatato.drawingboard;

import static com.quatato.handbook.AppTestCase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.drawingboard.item.BoardBitmap;
import com.quatato.drawingboard.item.BoardPath;
import com.quatato.drawingboard.item.BoardText;
import com.quatato.drawingboard.util.DataUtil;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.LoadHandbookTemplateHelper;
import com.quatato.handbookImpl.utils.BitmapPool;
import com.quatato.handbookImpl.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The drawing board as the editor sets it up (HandbookEditActivity): a DrawingBoardView in an
 * activity, driven by MotionEvents through BoardTouchDetector and BoardOnTouchGestureListener.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingBoardViewTest {

    /**
     * A single Gson serialises page data, so two snapshots are equal when the stored item state is
     * equal by value.
     */
    private static final Gson GSON = new Gson();

    private Activity activity;
    private DrawingBoardView board;
    private BoardOnTouchGestureListener gestures;
    /**
     * Counts calls to the state listener; the undo/redo test expects exactly one per undo and one
     * per redo.
     */
    private int stateChanges;
    private boolean saveStarted;
    /**
     * Filled by onSaved; a non-null savedJson is the signal that the asynchronous save has
     * finished.
     */
    private Bitmap savedBitmap;
    private String savedJson;
    /**
     * Event clock shared by every gesture in a test, advanced 20 ms per event so each event comes
     * later than the one before.
     */
    private long time;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        board = newBoard();
    }

    /** A board set up as the editor does, shown in the activity and laid out. */
    private DrawingBoardView newBoard() {
        DrawingBoardView b = new DrawingBoardView(activity);
        b.setTypeface("", ResourcesCompat.getFont(activity, R.font.qingsong));
        b.setIBoardListener(new IBoardListener() {
            @Override
            public void onReady(IBoard ready) {
                // The pen is set in onReady; newBoard asserts it after idling, which shows that
                // the ready callback has run.
                b.setPen(BoardPen.BRUSH);
            }

            @Override
            public void onSaved(boolean isDraft, IBoard saved, Bitmap thumbnail, TemplateData data, Runnable done) {
                // These tests only ever call save(false), so a draft save counts as a failure.
                assertFalse(isDraft);
                savedBitmap = thumbnail;
                savedJson = GSON.toJson(data);
                // Hands control back to the board, which waits for this call to finish the save.
                done.run();
            }

            @Override
            public void onSaveError() {
            }

            @Override
            public void onSaveStart() {
                saveStarted = true;
            }
        });
        b.setStateListener(() -> stateChanges++);
        // Kept in a field so tests can read which item a tap selected.
        gestures = new BoardOnTouchGestureListener(b);
        b.setDefaultTouchDetector(new BoardTouchDetector(activity, gestures));
        activity.setContentView(b);
        // Runs layout and posted work, so the board has a real size for draw() and onReady has
        // run.
        idle();
        assertSame(BoardPen.BRUSH, b.getPen());
        return b;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh board that has loaded this page data from temp.json, where the editor's openers leave it. */
    private DrawingBoardView loadIntoFreshBoard(String json) throws Exception {
        // The loader reads the page from temp.json in the temp path; the missing-file test deletes
        // that same file.
        try (Writer out = new FileWriter(FileUtils.getTempPath() + "temp.json")) {
            out.write(json);
        }
        DrawingBoardView fresh = newBoard();
        boolean[] loaded = {false};
        LoadHandbookTemplateHelper.loadTemplate(fresh, () -> loaded[0] = true);
        // loadTemplate finishes asynchronously, so the test polls the flag until the callback has
        // fired.
        waitFor("the page to load", () -> loaded[0]);
        return fresh;
    }

    private void touch(int action, float x, float y) {
        time += 20;
        // A single-pointer event with down time 0 and the rising event clock; there are no meta
        // keys.
        MotionEvent e = MotionEvent.obtain(0, time, action, x, y, 0);
        // Sent through dispatchTouchEvent so it reaches the board's touch detector, as a real
        // touch would.
        board.dispatchTouchEvent(e);
        e.recycle();
    }

    /** One finger down at the first point, through the others, and up at the last. */
    private void drag(float... xy) {
        touch(MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        // The up event repeats the last point, so a single point makes a tap: down and up with no
        // move.
        touch(MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
        idle();
    }

    private void tap(float x, float y) {
        drag(x, y);
    }

    /**
     * A first finger down at (x, y) and a second one the first span to its right, which then
     * moves through the other spans; the pinch begins at the second span.
     */
    private void pinch(float x, float y, float... spans) {
        // The pointer ids are 0 (the default) and 1.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i <= spans.length; i++) {
            // The first pass puts the second finger down, the last pass lifts it, and the passes
            // between are moves. With spans 100, 110 and 165, the finger goes down at 100, moves
            // to 110 and then to 165, and lifts at 165.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_2_DOWN : i == spans.length ? MotionEvent.ACTION_POINTER_2_UP : MotionEvent.ACTION_MOVE;
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = x;
            // Both fingers share one y, so the span is just the x distance between them.
            coords[0].y = coords[1].y = y;
            coords[1].x = x + spans[Math.min(i, spans.length - 1)];
            time += 20;
            MotionEvent e = MotionEvent.obtain(0, time, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
            board.dispatchTouchEvent(e);
            e.recycle();
        }
        // Lifting the first finger ends the gesture.
        touch(MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** Draws the board once, which places the marks of the selected item. */
    private void draw() {
        // Needs the board's laid-out size, since a bitmap cannot be created with zero width or
        // height.
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The items as the page data stores them. */
    private String items(DrawingBoardView b) {
        return GSON.toJson(DataUtil.getItems(b.getAllItem()));
    }

    private void strokeBrush() {
        board.getPaintAttrs().color(new BoardColor(Color.RED)).size(12);
        // Four points; the test checks the first, (40, 40), and the last, (100, 80).
        drag(40, 40, 60, 50, 80, 70, 100, 80);
    }

    private void strokeShape() {
        board.getPaintAttrs().shape(BoardShape.HOLLOW_RECT).color(new BoardColor("#00FF00"));
        // With the rectangle shape, the first and last points of the drag, (50, 150) and (150,
        // 230), become its corners.
        drag(50, 150, 80, 180, 150, 230);
        // Goes back to freehand so that later strokes are not rectangles.
        board.getPaintAttrs().shape(BoardShape.HAND_WRITE);
    }

    private void strokeEraser() {
        board.setPen(BoardPen.ERASER);
        // A horizontal stroke at y 60 that crosses the brush stroke.
        drag(40, 60, 70, 60, 120, 60);
    }

    private BoardText addText() {
        BoardText text = new BoardText(board, "Hello", 160, 300).start();
        board.addItem(text);
        return text;
    }

    private BoardBitmap addBitmap() {
        Bitmap sticker = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.BLUE);
        // As DownloadHelper does before the editor loads a page.
        BitmapPool.addBitmap("sticker.png", sticker);
        BoardBitmap bitmap = new BoardBitmap(board, sticker, "sticker.png", "sticker.png",
                DrawingBoardView.SCALE_TYPE_NO, BoardShape.HAND_WRITE, 100, 400).start();
        board.addItem(bitmap);
        return bitmap;
    }

    /**
     * Selects the item by a tap at its centre, with a pen that does not draw, and draws a frame,
     * which places its marks.
     */
    private void select(IBoardItem item) {
        // A pen that does not draw, so the tap selects an item instead of adding a stroke.
        board.setPen(item instanceof BoardText ? BoardPen.TEXT : BoardPen.BITMAP);
        tap(item.getPivotX(), item.getPivotY());
        assertSame(item, gestures.getSelectedItem());
        draw();
    }

    private void pinch(IBoardItem item) {
        // The pinch factor is 165 / 110 = 1.5: text size goes from 18 to 27, and a bitmap's scale
        // goes from 2 to 3.
        pinch(item.getPivotX(), item.getPivotY(), 100, 110, 165);
    }

    private void moveBy(IBoardItem item, float dx, float dy) {
        float x = item.getPivotX();
        float y = item.getPivotY();
        // Moves through a midpoint and ends exactly (dx, dy) from the pivot; the tests expect the
        // location to shift by the same amount.
        drag(x, y, x + dx / 2, y, x + dx, y + dy);
    }

    /** Where the selected, unrotated item's corner mark was drawn, on the board. */
    private PointF mark(BoardBitmap item, boolean right, boolean bottom) {
        Rect b = item.getBounds();
        // Marks are drawn 10 board units outside the item's bounds.
        float pad = 10 * board.getUnitSize();
        return new PointF(item.getLocation().x + (right ? b.right + pad : b.left - pad),
                item.getLocation().y + (bottom ? b.bottom + pad : b.top - pad));
    }

    /** Drags the selected item's bottom right mark a quarter turn about its centre, twice as far out. */
    private void rotateByMark(BoardBitmap item) {
        PointF m = mark(item, true, true);
        float px = item.getPivotX();
        float py = item.getPivotY();
        float dx = m.x - px;
        float dy = m.y - py;
        // (dx, dy) runs from the pivot to the mark. The middle point turns it by about 45 degrees
        // (0.7 approximates cos 45°); the end point (-dy, dx) times 2 is the same offset turned a
        // quarter and doubled. The test therefore expects a 90 degree rotation and a scale of 2.
        drag(m.x, m.y, px + dx * 0.7f - dy * 0.7f, py + dy * 0.7f + dx * 0.7f, px - dy * 2, py + dx * 2);
    }

    @Test
    public void strokesTakePenShapeAndColourAndTheEraserDrawsToo() {
        strokeBrush();
        strokeShape();
        strokeEraser();

        List<IBoardItem> items = board.getAllItem();
        // The eraser stroke is an item of its own, so three strokes make three items.
        assertEquals(3, items.size());
        BoardPath stroke = (BoardPath) items.get(0);
        assertSame(BoardPen.BRUSH, stroke.getPen());
        assertSame(BoardShape.HAND_WRITE, stroke.getShape());
        assertEquals(Color.RED, stroke.getColor().getColor());
        assertEquals(12, stroke.getSize(), 0);
        List<PointF> points = stroke.getItemData().getBrushPoints();
        assertEquals(new PointF(40, 40), points.get(0));
        assertEquals(new PointF(100, 80), points.get(points.size() - 1));

        BoardPath rect = (BoardPath) items.get(1);
        assertSame(BoardShape.HOLLOW_RECT, rect.getShape());
        assertEquals("#00FF00", rect.getColor().getHEXColor());
        assertEquals(new PointF(50, 150), rect.getItemData().getBrushPoint()[0]);
        assertEquals(new PointF(150, 230), rect.getItemData().getBrushPoint()[1]);

        assertSame(BoardPen.ERASER, ((BoardPath) items.get(2)).getPen());
        // Eraser strokes cannot be selected for editing.
        assertFalse(items.get(2).isDoodleEditable());
        // Each stroke keeps its own attrs; the board's later changes do not reach it.
        assertNotSame(board.getPaintAttrs(), rect.getPaintAttrs());
        assertTrue(board.isHaveUndo());
    }

    @Test
    public void textAndBitmapAreSelectedMovedRotatedAndScaledByTouch() {
        BoardText text = addText();
        BoardBitmap bitmap = addBitmap();
        assertEquals(2, board.getItemCount());
        select(text);
        assertTrue(text.isSelected());
        // A text zooms through its font size.
        pinch(text);
        // Expects the starting size of 18 multiplied by the pinch factor of 1.5.
        assertEquals(18 * 1.5f, text.getSize(), 0.01);

        select(bitmap);
        // Selecting the bitmap clears the text's selection.
        assertFalse(text.isSelected());
        PointF start = new PointF(bitmap.getLocation().x, bitmap.getLocation().y);
        moveBy(bitmap, 30, 20);
        assertEquals(start.x + 30, bitmap.getLocation().x, 0.01);
        assertEquals(start.y + 20, bitmap.getLocation().y, 0.01);

        rotateByMark(bitmap);
        assertEquals(90, bitmap.getItemRotate(), 0.5);
        assertEquals(2, bitmap.getScale(), 0.01);

        pinch(bitmap);
        // The second pinch multiplies the rotate step's scale of 2 by 1.5; the stored item data
        // carries the same scale.
        assertEquals(3, bitmap.getScale(), 0.01);
        assertEquals(3, bitmap.getItemData().getScale(), 0.01);
    }

    @Test
    public void eachStepUndoesAndRedoes() {
        List<String> states = new ArrayList<>();
        states.add(items(board));
        strokeBrush();
        states.add(items(board));
        strokeShape();
        states.add(items(board));
        strokeEraser();
        states.add(items(board));
        BoardText text = addText();
        states.add(items(board));
        BoardBitmap bitmap = addBitmap();
        states.add(items(board));
        select(text);
        pinch(text);
        states.add(items(board));
        select(bitmap);
        moveBy(bitmap, 30, 20);
        states.add(items(board));
        rotateByMark(bitmap);
        states.add(items(board));
        pinch(bitmap);
        states.add(items(board));
        // Every step must change the stored state; otherwise two equal snapshots would let a
        // missed undo step go unnoticed.
        for (int i = 1; i < states.size(); i++) {
            assertNotEquals("step " + i, states.get(i - 1), states.get(i));
        }

        int changes = stateChanges;
        // Ten snapshots mean nine undos, each one stepping back exactly one snapshot.
        for (int i = states.size() - 1; i > 0; i--) {
            board.undo();
            assertEquals("undo to " + (i - 1), states.get(i - 1), items(board));
        }
        assertFalse(board.isHaveUndo());
        assertTrue(board.isHaveRedo());
        for (int i = 1; i < states.size(); i++) {
            // Redoes one step at a time, so each snapshot is checked in turn.
            board.redo(1);
            assertEquals("redo to " + i, states.get(i), items(board));
        }
        assertFalse(board.isHaveRedo());
        // Nine undos and nine redos are expected to add 18 state changes.
        assertEquals(changes + 2 * (states.size() - 1), stateChanges);
    }

    @Test
    public void savedPageLoadsBackIntoAFreshBoard() throws Exception {
        strokeBrush();
        strokeShape();
        strokeEraser();
        addText();
        BoardBitmap bitmap = addBitmap();
        select(bitmap);
        moveBy(bitmap, 30, 20);
        rotateByMark(bitmap);
        String before = items(board);

        board.save(false);
        waitFor("the saved page", () -> savedJson != null);
        assertTrue(saveStarted);
        // The thumbnail is expected to match the board's size.
        assertEquals(board.getWidth(), savedBitmap.getWidth());
        assertEquals(board.getHeight(), savedBitmap.getHeight());
        TemplateData data = GSON.fromJson(savedJson, TemplateData.class);
        // Three strokes, one text and one bitmap.
        assertEquals(5, data.getViews().size());
        assertEquals(board.getPageWidth(), data.getWidth(), 0);
        assertEquals(before, GSON.toJson(data.getViews()));

        assertEquals(before, items(loadIntoFreshBoard(savedJson)));
    }

    // Rules and error paths the tests above rest on.

    @Test
    public void aMovedStrokeUndoesAndRedoesWithItsPoints() {
        strokeBrush();
        String drawn = items(board);
        IBoardItem stroke = board.getAllItem().get(0);
        board.setPen(BoardPen.BITMAP);
        // (70, 60) lies on the brush stroke, between its points (60, 50) and (80, 70).
        tap(70, 60);
        assertSame(stroke, gestures.getSelectedItem());
        draw();
        moveBy(stroke, 30, 20);
        String moved = items(board);
        // After the move by (30, 20), the stroke's first point (40, 40) is now (70, 60): the
        // points themselves shift, so undo has to restore them.
        assertEquals(new PointF(70, 60), stroke.getItemData().getBrushPoints().get(0));
        board.undo();
        assertEquals(drawn, items(board));
        board.redo(1);
        assertEquals(moved, items(board));
    }

    @Test
    public void theCopyAndDeleteMarksAreUndoableSteps() {
        BoardBitmap bitmap = addBitmap();
        String one = items(board);
        select(bitmap);
        // Per mark(), the copy mark is the bottom-left one and the delete mark is the top-left
        // one.
        PointF copyMark = mark(bitmap, false, true);
        tap(copyMark.x, copyMark.y);
        BoardBitmap copy = (BoardBitmap) gestures.getSelectedItem();
        assertEquals(2, board.getItemCount());
        // The copy is expected 20 units to the right of the original.
        assertEquals(bitmap.getLocation().x + 20 * board.getUnitSize(), copy.getLocation().x, 0.01);
        String two = items(board);
        // Places the copy's marks before its delete mark is tapped.
        draw();
        PointF deleteMark = mark(copy, false, false);
        tap(deleteMark.x, deleteMark.y);
        assertEquals(one, items(board));
        // Undo reverses the delete first, then the copy.
        board.undo();
        assertEquals(two, items(board));
        board.undo();
        assertEquals(one, items(board));
        board.redo(1);
        assertEquals(two, items(board));
    }

    @Test
    public void aMissingPageFileEndsTheLoadOnceOnTheMainThread() throws Exception {
        // Makes sure there is no page file to load.
        new File(FileUtils.getTempPath() + "temp.json").delete();
        List<Boolean> calls = new ArrayList<>();
        // Records, for each callback, whether it ran on the main thread.
        LoadHandbookTemplateHelper.loadTemplate(board, () -> calls.add(Looper.myLooper() == Looper.getMainLooper()));
        waitFor("the load callback", () -> !calls.isEmpty());
        // Gives a second callback time to arrive, so a double call would show up in calls.
        Thread.sleep(200);
        idle();
        assertEquals(Collections.singletonList(true), calls);
        assertEquals(0, board.getItemCount());
    }

    @Test
    public void loadScalesFromTheSavedPageAndSkipsAnImageNotInThePool() throws Exception {
        strokeShape();
        addBitmap();
        addText();
        board.save(false);
        waitFor("the saved page", () -> savedJson != null);
        TemplateData data = GSON.fromJson(savedJson, TemplateData.class);
        // Doubling the saved page size makes the loader scale items by one half, so the rectangle
        // corner (50, 150) should load as (25, 75).
        data.setWidth(data.getWidth() * 2);
        data.setHeight(data.getHeight() * 2);
        // View 1 is the bitmap (the order is shape, bitmap, text); its new path has no pool entry,
        // so only two items are expected to load.
        data.getViews().get(1).setResLocalPath("gone.png");
        List<IBoardItem> items = loadIntoFreshBoard(GSON.toJson(data)).getAllItem();
        assertEquals(2, items.size());
        assertEquals(new PointF(25, 75), items.get(0).getItemData().getBrushPoint()[0]);
        assertEquals("Hello", ((BoardText) items.get(1)).getText());
    }
}
