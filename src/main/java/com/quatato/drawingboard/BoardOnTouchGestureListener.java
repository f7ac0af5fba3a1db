package com.quatato.drawingboard;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.core.IBoardPen;
import com.quatato.drawingboard.core.IBoardSelectableItem;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.item.BoardBitmap;
import com.quatato.drawingboard.item.BoardItemBase;
import com.quatato.drawingboard.item.BoardPath;
import com.quatato.drawingboard.item.BoardRotatableItemBase;
import com.quatato.drawingboard.item.BoardText;
import com.quatato.drawingboard.util.TouchGestureDetector;

import java.util.List;

/**
 * The touch handling of the board, used as
 * {@code board.setDefaultTouchDetector(new BoardTouchDetector(context, new BoardOnTouchGestureListener(board)))}.
 * <p>
 * Draw mode, while the board pen is BRUSH, ERASER or COPY: a drag draws a stroke with that pen
 * and the board's paint attrs, following the finger for HAND_WRITE and from the start point to
 * the finger for the other shapes.
 * <p>
 * Select mode, for the other pens: a touch on an item selects it (topmost first); a touch on
 * nothing clears the selection and leaves the gesture to the parent, so a scroll container can
 * scroll. On the selected item, a drag moves it, the marks act (top left deletes, bottom left
 * copies, top right mirrors, or scales for text, bottom right rotates and scales), the edge
 * handles stretch an image or change a text's box width, and a pinch scales it. Each change is one
 * undo step.
 */
public class BoardOnTouchGestureListener implements TouchGestureDetector.IOnTouchGestureListener {

    /**
     * Scale bounds for items other than text, applied by the rotate mark, the zoom mark and a
     * pinch.
     */
    private static final float MIN_ITEM_SCALE = 0.1f;
    private static final float MAX_ITEM_SCALE = 10f;
    /**
     * Font size range of a text, as in the text panel. A text is zoomed through its font size, so
     * the panel shows the size it ends up with.
     */
    private static final float MIN_TEXT_SIZE = 8f;
    private static final float MAX_TEXT_SIZE = 80f;
    /**
     * Smallest width or height an image can be stretched to.
     */
    private static final int MIN_STRETCH_SIZE = 20;
    /**
     * How far a copy is placed from its original, in unit sizes.
     */
    private static final int COPY_OFFSET = 20;

    private enum Mode {
        NONE, DRAW, MOVE, ROTATE, ZOOM, STRETCH, DELETE, COPY, MIRROR, PINCH
    }

    private final DrawingBoardView mBoard;

    private IBoardSelectableItem mSelectedItem;
    private Mode mMode = Mode.NONE;

    /**
     * Board coordinates of the first finger at down, and at the last move.
     */
    private float mDownX, mDownY;
    private float mLastX, mLastY;

    private Path mCurrPath;
    private BoardPath mCurrBoardPath;

    /**
     * The edge handle being dragged: 0 left, 1 right, 2 top, 3 bottom.
     */
    private int mZoomIndex;
    private float mStartRotate;
    private float mStartScale;
    private float mStartSize;
    private float mStartWidth;
    /**
     * Product of the pinch scale factors since the pinch began.
     */
    private float mPinchRatio;
    /**
     * Angle and distance from the pivot to the down point; rotation and zoom are measured relative
     * to these.
     */
    private double mStartAngle;
    private double mStartDistance;
    /**
     * Text box width change not yet passed on, since BoardText keeps whole pixels only.
     */
    private float mTextWidthRest;

    private OnSelectListener mSelectListener;

    public BoardOnTouchGestureListener(DrawingBoardView board) {
        mBoard = board;
    }

    /** Told of each change of the selection (null when cleared), so the editor shows the item's panels. */
    public interface OnSelectListener {
        void onSelected(IBoardSelectableItem item);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    public IBoardSelectableItem getSelectedItem() {
        return mSelectedItem;
    }

    /**
     * Selects item, or clears the selection with null. The previous item is deselected first.
     */
    private void setSelectedItem(IBoardSelectableItem item) {
        IBoardSelectableItem old = mSelectedItem;
        // Selecting the same item again does nothing: no refresh and no listener call.
        if (old == item) {
            return;
        }
        mSelectedItem = item;
        if (old != null) {
            old.setSelected(false);
            if (old instanceof BoardRotatableItemBase) {
                ((BoardRotatableItemBase) old).setIsOpenZoom(false);
            }
        }
        if (item != null) {
            item.setSelected(true);
            // Images stretch and texts change their box width with the edge handles.
            if (item instanceof BoardBitmap || item instanceof BoardText) {
                ((BoardRotatableItemBase) item).setIsOpenZoom(true);
            }
        }
        mBoard.refresh();
        if (mSelectListener != null) {
            mSelectListener.onSelected(item);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mDownX = mLastX = mBoard.toX(e.getX());
        mDownY = mLastY = mBoard.toY(e.getY());
        mMode = Mode.NONE;

        // Draw pens never select, and drawing clears any selection first.
        if (isDrawPen(mBoard.getPen())) {
            setSelectedItem(null);
            mMode = Mode.DRAW;
            disallowParentIntercept();
            return true;
        }

        // An undo may have taken the selected item off the board.
        if (mSelectedItem != null && !mBoard.getAllItem().contains(mSelectedItem)) {
            setSelectedItem(null);
        }
        if (mSelectedItem instanceof BoardRotatableItemBase) {
            // Marks are tested before the item's body, so a mark lying over the body acts instead
            // of moving the item.
            mMode = markAt((BoardRotatableItemBase) mSelectedItem, mDownX, mDownY);
        }
        // A touch inside the selected item moves it, even when another item lies above it at that
        // point.
        if (mMode == Mode.NONE && mSelectedItem != null && mSelectedItem.contains(mDownX, mDownY)) {
            mMode = Mode.MOVE;
        }
        if (mMode == Mode.NONE) {
            IBoardSelectableItem hit = findItem(mDownX, mDownY);
            setSelectedItem(hit);
            if (hit == null) {
                // The selection is already cleared; returning false leaves the gesture to the
                // parent.
                return false;
            }
            mMode = Mode.MOVE;
        }
        disallowParentIntercept();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Taps only act on the delete, copy and mirror marks. A tap on the body keeps the
        // selection made at down.
        IBoardSelectableItem item = mSelectedItem;
        if (item == null) {
            return true;
        }
        if (mMode == Mode.DELETE) {
            // The selection is cleared before removal, so the listener gets null and no marks are
            // drawn for a removed item.
            setSelectedItem(null);
            mBoard.removeItem(item);
        } else if (mMode == Mode.COPY) {
            copyItem(item);
        } else if (mMode == Mode.MIRROR) {
            mirrorItem(item);
        }
        return true;
    }

    @Override
    public void onScrollBegin(MotionEvent e) {
        if (mMode == Mode.DRAW) {
            // A stroke begins only when a drag starts, so a tap with a draw pen adds nothing.
            startStroke(mBoard.toX(e.getX()), mBoard.toY(e.getY()));
            return;
        }
        if (mMode == Mode.DELETE || mMode == Mode.COPY || mMode == Mode.MIRROR) {
            // A drag that starts on one of these marks does nothing.
            mMode = Mode.NONE;
            return;
        }
        IBoardSelectableItem item = mSelectedItem;
        if (item == null || mMode == Mode.NONE) {
            return;
        }
        // The snapshot is taken once, before any change, so a whole drag undoes as one step.
        mBoard.saveDoStack(BoardStackHelper.STACK_REVISE_VALUE, ItemDrawingData.copy(item.getItemData()));
        if (item instanceof BoardRotatableItemBase) {
            BoardRotatableItemBase rotatable = (BoardRotatableItemBase) item;
            rotatable.setIsScroll(true);
            // Base lines show only while moving, and only if the board shows them.
            rotatable.setIsBaseLine(mMode == Mode.MOVE && mBoard.isShowBaseLine());
        }
        rememberStart(item);
        // Measured from the down point, where the finger touched the mark, not from where the drag
        // was detected.
        mStartAngle = angleToPivot(item, mDownX, mDownY);
        mStartDistance = distanceToPivot(item, mDownX, mDownY);
        mTextWidthRest = 0;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float x = mBoard.toX(e2.getX());
        float y = mBoard.toY(e2.getY());
        IBoardSelectableItem item = mSelectedItem;
        if (mMode == Mode.DRAW) {
            continueStroke(x, y);
        } else if (item != null) {
            if (mMode == Mode.MOVE) {
                // Moves by the change since the last event; mLastX and mLastY are updated after
                // every event.
                moveItem(item, x - mLastX, y - mLastY);
            } else if (mMode == Mode.ROTATE) {
                // The new rotation is the start rotation plus the angle swept around the pivot; %
                // 360 keeps it within (-360, 360). Example: start 30°, finger moved from 0° to 90°
                // around the pivot gives 120°.
                item.setItemRotate((float) ((mStartRotate + angleToPivot(item, x, y) - mStartAngle) % 360));
                // The bottom right mark rotates and scales in the same drag.
                scaleByDistance(item, x, y);
            } else if (mMode == Mode.ZOOM) {
                scaleByDistance(item, x, y);
            } else if (mMode == Mode.STRETCH) {
                stretchItem(item, x - mLastX, y - mLastY);
            }
        }
        // Updated in every mode, so deltas always count from the previous event.
        mLastX = x;
        mLastY = y;
        return true;
    }

    @Override
    public void onScrollEnd(MotionEvent e) {
        if (mMode == Mode.DRAW) {
            endStroke();
            return;
        }
        finishItemChange();
    }

    @Override
    public boolean onScaleBegin(TouchGestureDetector detector) {
        // No pinch while drawing or with nothing selected.
        if (mMode == Mode.DRAW || mSelectedItem == null) {
            return false;
        }
        // A pinch that ends and restarts when a finger is added or lifted stays one undo step.
        if (mMode != Mode.PINCH) {
            mBoard.saveDoStack(BoardStackHelper.STACK_REVISE_VALUE, ItemDrawingData.copy(mSelectedItem.getItemData()));
            mMode = Mode.PINCH;
            rememberStart(mSelectedItem);
            // The ratio accumulates and is applied to the start values, so each event does not
            // compound the scale. Example: factors 1.1 then 1.2 give 1.32 times the start.
            mPinchRatio = 1;
        }
        // Hides the marks during the pinch; finishItemChange shows them again.
        if (mSelectedItem instanceof BoardRotatableItemBase) {
            ((BoardRotatableItemBase) mSelectedItem).setIsScroll(true);
        }
        return true;
    }

    @Override
    public boolean onScale(TouchGestureDetector detector) {
        if (mSelectedItem != null) {
            mPinchRatio *= detector.getScaleFactor();
            zoomItem(mSelectedItem, mPinchRatio);
        }
        return true;
    }

    @Override
    public void onScaleEnd(TouchGestureDetector detector) {
        finishItemChange();
    }

    @Override
    public void onUpOrCancel(MotionEvent e) {
        // A stroke with no scroll end, as on a cancel, is finished here.
        if (mCurrBoardPath != null) {
            endStroke();
        }
        // Resetting the mode lets the next pinch, after all fingers lift, take its own undo
        // snapshot.
        mMode = Mode.NONE;
        mBoard.setIsScrolling(false);
        mBoard.refresh();
    }

    private boolean isDrawPen(IBoardPen pen) {
        // The pens are compared by identity with the BoardPen constants.
        return pen == BoardPen.BRUSH || pen == BoardPen.ERASER || pen == BoardPen.COPY;
    }

    /**
     * Keeps a scroll container from taking over a gesture the board is handling.
     */
    private void disallowParentIntercept() {
        ViewParent parent = mBoard.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Which mark or edge handle of the selected item is at (x, y). The marks are tested where they
     * were last drawn; edge handles only while they are shown.
     */
    private Mode markAt(BoardRotatableItemBase item, float x, float y) {
        if (item.isLTMark(x, y)) {
            return Mode.DELETE;
        }
        if (item.isRTMark(x, y)) {
            // A text's top right mark scales the text instead of mirroring it.
            return item instanceof BoardText ? Mode.ZOOM : Mode.MIRROR;
        }
        if (item.isLBMark(x, y)) {
            return Mode.COPY;
        }
        if (item.isRBMark(x, y)) {
            return Mode.ROTATE;
        }
        if (item.isOpenZoom()) {
            // isZoomMark gives 0 to 3 for a handle, as in mZoomIndex, and a negative value for
            // none.
            mZoomIndex = item.isZoomMark(x, y);
            if (mZoomIndex >= 0) {
                return Mode.STRETCH;
            }
        }
        return Mode.NONE;
    }

    /**
     * The topmost editable item at (x, y), or null.
     */
    private IBoardSelectableItem findItem(float x, float y) {
        List<IBoardItem> items = mBoard.getAllItem();
        // Searches from the end of the list, so the item added last is found first.
        for (int i = items.size() - 1; i >= 0; i--) {
            IBoardItem item = items.get(i);
            // Items that are not editable are skipped, so the touch reaches the items beneath
            // them.
            if (item instanceof IBoardSelectableItem && item.isDoodleEditable()
                    && ((IBoardSelectableItem) item).contains(x, y)) {
                return (IBoardSelectableItem) item;
            }
        }
        return null;
    }

    /**
     * Begins a stroke from the down point to (x, y). In optimized drawing it is only drawn on the
     * foreground until it is finished; otherwise it is added to the board at once, so it shows
     * while it grows.
     */
    private void startStroke(float x, float y) {
        BoardShape shape = mBoard.getPaintAttrs().shape();
        // A null shape draws by hand, like HAND_WRITE.
        if (shape == null || shape == BoardShape.HAND_WRITE) {
            mCurrPath = new Path();
            // The path starts at the down point, so the movement before the drag was detected is
            // not lost.
            mCurrPath.moveTo(mDownX, mDownY);
            mCurrBoardPath = BoardPath.toPath(mBoard, mCurrPath, mDownX, mDownY);
        } else {
            mCurrPath = null;
            mCurrBoardPath = BoardPath.toShape(mBoard, mDownX, mDownY, x, y);
        }
        mCurrBoardPath.setPen(mBoard.getPen().getDPen());
        if (mBoard.isOptimizeDrawing()) {
            mBoard.markItemToOptimizeDrawing(mCurrBoardPath);
        } else {
            mBoard.addItem(mCurrBoardPath);
        }
        mBoard.setIsScrolling(true);
    }

    /**
     * A hand-drawn stroke curves through the midpoint of each pair of touch points, the same
     * curve the template loader rebuilds from the stored points; a shape ends at (x, y).
     */
    private void continueStroke(float x, float y) {
        if (mCurrBoardPath == null) {
            return;
        }
        if (mCurrPath != null) {
            // The control point is the last touch and the curve ends at the midpoint. Example:
            // last (0,0), now (10,4): the curve ends at (5,2).
            mCurrPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
            mCurrBoardPath.updatePath(mCurrPath, x, y);
        } else {
            // A shape is rebuilt each time from the fixed down point to the finger.
            mCurrBoardPath.updateXY(mDownX, mDownY, x, y);
        }
        mBoard.refresh();
    }

    /**
     * Stores the finished path and points in the stroke's data; in optimized drawing the stroke is
     * added to the board now.
     */
    private void endStroke() {
        BoardPath path = mCurrBoardPath;
        // Cleared first, so the second call, after scroll end and then up, does nothing.
        mCurrBoardPath = null;
        mCurrPath = null;
        if (path == null) {
            return;
        }
        path.savePathOrPint();
        if (mBoard.isOptimizeDrawing()) {
            mBoard.notifyItemFinishedDrawing(path);
        } else {
            // the stroke was recorded (and the draft saved) at its first point; the draft takes the whole stroke
            mBoard.saveDraft();
        }
        mBoard.setIsScrolling(false);
        mBoard.refresh();
    }

    /**
     * Shows the marks again after a drag or pinch, and writes a moved stroke's points back into
     * its data.
     */
    private void finishItemChange() {
        IBoardSelectableItem item = mSelectedItem;
        if (item == null) {
            return;
        }
        if (item instanceof BoardRotatableItemBase) {
            ((BoardRotatableItemBase) item).setIsScroll(false);
            ((BoardRotatableItemBase) item).setIsBaseLine(false);
        }
        if (item instanceof BoardPath) {
            ((BoardPath) item).savePathOrPint();
        } else if (item instanceof BoardText) {
            // Centres the pivot on the text as last drawn, after a size change.
            ((BoardText) item).update();
        }
        mBoard.refresh();
    }

    /**
     * A stroke's location follows its points, so the points are moved; other items move their
     * location, and the pivot with it.
     */
    private void moveItem(IBoardSelectableItem item, float dx, float dy) {
        if (item instanceof BoardPath) {
            ((BoardPath) item).onTransform(dx, dy);
        } else {
            PointF location = item.getLocation();
            item.setLocation(location.x + dx, location.y + dy);
        }
    }

    /**
     * Zooms by how much farther from the pivot the finger is than at the start.
     */
    private void scaleByDistance(IBoardSelectableItem item, float x, float y) {
        // The start distance is 0 when the down point lies on the pivot; zooming is then skipped
        // instead of dividing by zero.
        if (mStartDistance <= 0) {
            return;
        }
        zoomItem(item, (float) (distanceToPivot(item, x, y) / mStartDistance));
    }

    private void rememberStart(IBoardSelectableItem item) {
        mStartRotate = item.getItemRotate();
        mStartScale = item.getScale();
        mStartSize = item.getSize();
        mStartWidth = item.getItemData().getWidth();
    }

    /**
     * Zooms the item to ratio times its size at the gesture's start. A text changes its font size
     * and its box width with it, so its lines wrap as before; other items change their scale.
     */
    private void zoomItem(IBoardSelectableItem item, float ratio) {
        if (item instanceof BoardText) {
            if (mStartSize <= 0) {
                return;
            }
            // The font size is clamped to 8–80, and the width follows the clamped size. Example:
            // size 20, width 200, ratio 5 gives size 80 and width 800 (times 4, not 5).
            float size = Math.max(MIN_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, mStartSize * ratio));
            item.getItemData().setWidth(mStartWidth * size / mStartSize);
            item.setSize(size);
        } else {
            // Example: start scale 1 and ratio 12 give 10.
            item.setScale(Math.max(MIN_ITEM_SCALE, Math.min(MAX_ITEM_SCALE, mStartScale * ratio)));
        }
    }

    private double angleToPivot(IBoardItem item, float x, float y) {
        // Degrees in (-180, 180], with y pointing down on the board.
        return Math.toDegrees(Math.atan2(y - item.getPivotY(), x - item.getPivotX()));
    }

    private double distanceToPivot(IBoardItem item, float x, float y) {
        return Math.hypot(x - item.getPivotX(), y - item.getPivotY());
    }

    /**
     * Drags one edge by (dx, dy) on the board, measured along the item's own rotated axes.
     */
    private void stretchItem(IBoardSelectableItem item, float dx, float dy) {
        double radian = Math.toRadians(item.getItemRotate());
        float cos = (float) Math.cos(radian);
        float sin = (float) Math.sin(radian);
        // Turns the board delta into the item's own axes. Example: at 90°, a drag of (0, 10) gives
        // localX 10, which grows the right edge.
        float localX = dx * cos + dy * sin;
        float localY = -dx * sin + dy * cos;
        // How far the dragged edge moves outward.
        float grow;
        if (mZoomIndex == 0) {
            grow = -localX;
        } else if (mZoomIndex == 1) {
            grow = localX;
        } else if (mZoomIndex == 2) {
            grow = -localY;
        } else {
            grow = localY;
        }
        // Converts to unscaled size. Example: scale 2 and a 10 px drag give a growth of 5.
        grow /= item.getScale();
        if (item instanceof BoardBitmap) {
            stretchBitmap((BoardBitmap) item, grow, cos, sin);
        } else if (item instanceof BoardText && mZoomIndex <= 1) {
            // Fractions accumulate. Example: three moves of 0.4 pass 1 on the third and leave 0.2.
            // The cast truncates toward zero for shrinking too, and the top and bottom handles
            // leave a text unchanged.
            mTextWidthRest += grow;
            int step = (int) mTextWidthRest;
            if (step != 0) {
                mTextWidthRest -= step;
                ((BoardText) item).setTextBoxWidth(step);
            }
        }
    }

    /**
     * Changes the image's free width or height (scale type free) by grow, keeping the opposite
     * edge in place: the centre moves half the change along the rotated axis, and the item is
     * placed again around it.
     */
    private void stretchBitmap(BoardBitmap item, float grow, float cos, float sin) {
        Bitmap bitmap = item.getBitmap();
        if (bitmap == null) {
            return;
        }
        ItemDrawingData data = item.getItemData();
        float width;
        float height;
        // The size the bounds are built from now (see BoardBitmap.resetBounds).
        if (data.getScaleType() == DrawingBoardView.SCALE_TYPE_FREE && data.getHeight() > 0) {
            width = data.getWidth();
            height = data.getHeight();
        } else {
            width = item.getSize();
            // The height follows the bitmap's aspect and is truncated. Example: size 300 with a
            // 400x200 bitmap gives 150.
            height = (int) (item.getSize() * bitmap.getHeight() / bitmap.getWidth());
        }
        float newWidth = width;
        float newHeight = height;
        if (mZoomIndex <= 1) {
            // Never narrower or lower than MIN_STRETCH_SIZE.
            newWidth = Math.max(MIN_STRETCH_SIZE, width + grow);
        } else {
            newHeight = Math.max(MIN_STRETCH_SIZE, height + grow);
        }
        // Half the change actually applied after clamping, in board units. Example: width 100 to
        // 140 at scale 2 gives 40. The left and top edges move the centre the other way.
        float shift = (mZoomIndex <= 1 ? newWidth - width : newHeight - height) * item.getScale() / 2;
        if (mZoomIndex == 0 || mZoomIndex == 2) {
            shift = -shift;
        }
        float pivotX = item.getPivotX();
        float pivotY = item.getPivotY();
        // Left and right handles shift the centre along the item's x axis (cos, sin); top and
        // bottom handles along its y axis (-sin, cos).
        if (mZoomIndex <= 1) {
            pivotX += shift * cos;
            pivotY += shift * sin;
        } else {
            pivotX -= shift * sin;
            pivotY += shift * cos;
        }
        // The free scale type makes the bounds use this width and height instead of the size and
        // the bitmap's aspect.
        data.setScaleType(DrawingBoardView.SCALE_TYPE_FREE);
        data.setWidth(newWidth);
        data.setHeight(newHeight);
        item.setLocation(pivotX - newWidth / 2f, pivotY - newHeight / 2f, false);
        // start() rebuilds the bounds from the new size and puts the pivot back at the centre.
        item.start();
    }

    /**
     * Adds a copy of the item, offset down and right, and selects it.
     */
    private void copyItem(IBoardSelectableItem item) {
        // The copy gets its own data, so changes to it leave the original's data alone.
        ItemDrawingData data = ItemDrawingData.copy(item.getItemData());
        float offset = COPY_OFFSET * mBoard.getUnitSize();
        BoardItemBase copy;
        if (item instanceof BoardPath) {
            // A stroke's location follows its points, so the points are moved and saved; other
            // items shift x and y in their data.
            BoardPath path = new BoardPath(mBoard).builder(data).start();
            path.onTransform(offset, offset);
            path.savePathOrPint();
            copy = path;
        } else if (item instanceof BoardText) {
            data.setX(data.getX() + offset);
            data.setY(data.getY() + offset);
            copy = new BoardText(mBoard).builder(data).start();
        } else if (item instanceof BoardBitmap) {
            data.setX(data.getX() + offset);
            data.setY(data.getY() + offset);
            copy = new BoardBitmap(mBoard).builder(data).start();
        } else {
            return;
        }
        mBoard.addItem(copy);
        setSelectedItem((IBoardSelectableItem) copy);
    }

    /**
     * Mirrors an image or a stroke left to right in its own frame.
     */
    private void mirrorItem(IBoardSelectableItem item) {
        if (item instanceof BoardBitmap) {
            // The snapshot is taken before the flip, so one undo restores it.
            mBoard.saveDoStack(BoardStackHelper.STACK_REVISE_VALUE, ItemDrawingData.copy(item.getItemData()));
            ((BoardBitmap) item).setFlipBitmap();
        } else if (item instanceof BoardPath) {
            mBoard.saveDoStack(BoardStackHelper.STACK_REVISE_VALUE, ItemDrawingData.copy(item.getItemData()));
            ((BoardPath) item).onPreScale(item.getPivotX(), item.getPivotY());
        }
    }
}
