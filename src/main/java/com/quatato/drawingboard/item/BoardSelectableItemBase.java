package com.quatato.drawingboard.item;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardSelectableItem;
import com.quatato.drawingboard.util.BoardUtil;

/**
 * An item that can be selected and hit-tested. Its bounds are in the item's own coordinates
 * (origin at the location, not rotated) with the item scale already applied about the pivot.
 */
public abstract class BoardSelectableItemBase extends BoardItemBase implements IBoardSelectableItem {

    /**
     * Hit padding around the bounds, in unit sizes, matching the selection frame.
     */
    public static final int ITEM_PADDING = 10;

    private Rect mBounds = new Rect();
    private boolean mIsSelected = false;
    /**
     * Scratch objects reused by contains, so a hit test allocates nothing.
     */
    private PointF mTemp = new PointF();
    private RectF mRectTemp = new RectF();

    public BoardSelectableItemBase(IBoard doodle) {
        super(doodle);
    }

    /**
     * Writes the unscaled bounds of the item, with (0, 0) at its location.
     */
    protected abstract void resetBounds(Rect bounds);

    /**
     * resetBounds, then scaled by the item scale about the pivot.
     */
    protected void resetBoundsScaled(Rect bounds) {
        resetBounds(bounds);
        // Example: bounds (0, 0, 100, 50), pivot at (50, 25) from the location, scale 2, giving
        // (-50, -25, 150, 75).
        BoardUtil.scaleRect(bounds, getScale(), getPivotX() - getLocation().x, getPivotY() - getLocation().y);
    }

    @Override
    public void setScale(float scale) {
        super.setScale(scale);
        // Rebuilt from resetBounds each time rather than scaled from the old bounds, so repeated
        // scale changes do not compound.
        resetBoundsScaled(mBounds);
        refresh();
    }

    /**
     * The bounds themselves, which callers may change.
     */
    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    /**
     * A selected item is not clipped to the page, so its frame and marks show in full.
     */
    @Override
    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
        // Deselecting clips the item to the page again.
        setNeedClipOutside(!isSelected);
        refresh();
    }

    /**
     * Whether the board point (x, y) falls on the item: it is turned back by the item's rotation
     * about the pivot and tested against the bounds grown by ITEM_PADDING units on each side.
     */
    @Override
    public boolean contains(float x, float y) {
        PointF location = getLocation();
        // The negative angle undoes the item rotation. Subtracting the location brings the point
        // into the frame of the bounds.
        BoardUtil.rotatePoint(mTemp, -getItemRotate(), x - location.x, y - location.y,
                getPivotX() - location.x, getPivotY() - location.y);
        // Divided by the board zoom so the padding keeps one size on screen. Example: unit size 3
        // at zoom 2 gives 10 × 3 / 2 = 15 board units.
        float padding = ITEM_PADDING * getDoodle().getUnitSize() / getDoodle().getDoodleScale();
        mRectTemp.set(mBounds);
        mRectTemp.inset(-padding, -padding);
        return mRectTemp.contains(mTemp.x, mTemp.y);
    }

    /**
     * Moves to the location and rotates about the pivot, without the item scale (the bounds
     * already carry it), then calls doDrawAtTheTop.
     */
    @Override
    public void drawAtTheTop(Canvas canvas) {
        int count = canvas.save();
        PointF location = getLocation();
        canvas.translate(location.x, location.y);
        // No item scale here: the bounds already include it.
        canvas.rotate(getItemRotate(), getPivotX() - location.x, getPivotY() - location.y);
        doDrawAtTheTop(canvas);
        canvas.restoreToCount(count);
    }

    /**
     * Draws above every item, in the frame drawAtTheTop sets up.
     */
    public void doDrawAtTheTop(Canvas canvas) {
    }
}
