package com.quatato.drawingboard.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.core.IBoardItemListener;
import com.quatato.drawingboard.core.IBoardPen;
import com.quatato.drawingboard.entity.ItemDrawingData;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every board item. The item's state lives in its ItemDrawingData (location, rotation,
 * scale, and the paint attrs for pen, shape, size, colour and alpha), because undo and save copy
 * that data. Only the pivot, the rotation and scale centre in board coordinates, is kept here;
 * subclasses set it again whenever they rebuild their bounds.
 */
public abstract class BoardItemBase implements IBoardItem {

    private IBoard mDoodle;
    private ItemDrawingData mItemData;
    /**
     * Top left of the item in board coordinates; kept in step with the data's x and y.
     */
    private PointF mLocation = new PointF();
    private float mPivotX;
    private float mPivotY;
    /**
     * True between onAdd and onRemove; refresh only reaches the board while it is set.
     */
    private boolean mIsAdded;
    /**
     * Items start clipped to the page; setSelected turns this off while selected.
     */
    private boolean mNeedClipOutside = true;
    /**
     * No nulls or duplicates; listeners are told in the order they were added.
     */
    private List<IBoardItemListener> mItemListeners = new ArrayList<>();

    /**
     * Only stores the board. Subclass fields do not exist yet here, so nothing else is set up;
     * init(ItemDrawingData) does that.
     */
    public BoardItemBase(IBoard doodle) {
        mDoodle = doodle;
    }

    /**
     * Rebuilds this item from data (undo, redo and copies), returning this.
     */
    public abstract BoardItemBase builder(ItemDrawingData data);

    /**
     * Rebuilds this item from template data whose coordinates are in design units, returning
     * this.
     */
    public abstract BoardItemBase tempBuilder(ItemDrawingData data);

    /**
     * Recomputes bounds and pivot after a builder call, returning this.
     */
    public abstract BoardItemBase start();

    /**
     * Draws the item in its own coordinates; draw() has already applied location, rotation and
     * scale.
     */
    protected abstract void doDraw(Canvas canvas);

    /**
     * Takes data as this item's state. The location comes from its x and y and the pivot starts
     * there; a scale of 0 (unset) becomes 1. An image item (type 2) takes its stored width as its
     * size, which is the width its bounds are built from.
     */
    public void init(ItemDrawingData data) {
        mItemData = data;
        // Negative scales become 1 as well, and the change is written into data itself.
        if (data.getScale() <= 0) {
            data.setScale(1);
        }
        // A width of 0 or less leaves the stored size as it is.
        if (data.getType() == 2 && data.getWidth() > 0) {
            data.getAttrs().size(data.getWidth());
        }
        mLocation.set(data.getX(), data.getY());
        // Pivot starts at the top left; start() in the subclass moves it to the real centre.
        mPivotX = mLocation.x;
        mPivotY = mLocation.y;
    }

    /**
     * The item's data, with x and y brought up to date from the location (which callers may move
     * directly through getLocation()).
     */
    @Override
    public ItemDrawingData getItemData() {
        // Null before init, and then returned as null.
        if (mItemData != null) {
            mItemData.setX(mLocation.x);
            mItemData.setY(mLocation.y);
        }
        return mItemData;
    }

    @Override
    public void setItemData(ItemDrawingData itemDrawingData) {
        mItemData = itemDrawingData;
    }

    @Override
    public IBoard getDoodle() {
        return mDoodle;
    }

    @Override
    public void setDoodle(IBoard doodle) {
        mDoodle = doodle;
    }

    /**
     * The location itself, not a copy.
     */
    @Override
    public PointF getLocation() {
        return mLocation;
    }

    /**
     * Moves the item, and its pivot with it.
     */
    @Override
    public void setLocation(float x, float y) {
        setLocation(x, y, true);
    }

    /**
     * Moves the item to (x, y). With changePivot the pivot moves by the same offset; without it the
     * pivot stays where it is in board coordinates.
     */
    public void setLocation(float x, float y, boolean changePivot) {
        // The offset has to be taken before mLocation.set, which overwrites the old position.
        float diffX = x - mLocation.x;
        float diffY = y - mLocation.y;
        mLocation.set(x, y);
        // Needs init first: mItemData is null before it.
        mItemData.setX(x);
        mItemData.setY(y);
        onPropertyChanged(IBoardItemListener.PROPERTY_LOCATION);
        // Example: location (10, 10), pivot (50, 40), move to (30, 10). With changePivot the pivot
        // goes to (70, 40); without it, it stays at (50, 40), so the item then turns about another
        // point inside itself.
        if (changePivot) {
            mPivotX += diffX;
            mPivotY += diffY;
            onPropertyChanged(IBoardItemListener.PROPERTY_PIVOT_X);
            onPropertyChanged(IBoardItemListener.PROPERTY_PIVOT_Y);
        }
        refresh();
    }

    /**
     * Moves the item so its pivot, its centre, lands on (centerX, centerY). Used while a template
     * is built, so the board is not refreshed.
     */
    @Override
    public void setTemplateLocation(float centerX, float centerY) {
        // Example: location (10, 20), pivot (50, 40), centre (100, 100). The offset (50, 60) puts
        // the location at (60, 80). Listeners are not told.
        mLocation.offset(centerX - mPivotX, centerY - mPivotY);
        mPivotX = centerX;
        mPivotY = centerY;
        mItemData.setX(mLocation.x);
        mItemData.setY(mLocation.y);
    }

    @Override
    public void setPivotX(float pivotX) {
        mPivotX = pivotX;
        onPropertyChanged(IBoardItemListener.PROPERTY_PIVOT_X);
    }

    @Override
    public void setPivotY(float pivotY) {
        mPivotY = pivotY;
        onPropertyChanged(IBoardItemListener.PROPERTY_PIVOT_Y);
    }

    @Override
    public float getPivotX() {
        return mPivotX;
    }

    @Override
    public float getPivotY() {
        return mPivotY;
    }

    /**
     * Rotation in degrees about the pivot, clockwise.
     */
    @Override
    public void setItemRotate(float rotate) {
        // Only the angle changes; the pivot stays, so the turn is about the current pivot.
        mItemData.setRotate(rotate);
        onPropertyChanged(IBoardItemListener.PROPERTY_ROTATE);
        refresh();
    }

    @Override
    public float getItemRotate() {
        return mItemData.getRotate();
    }

    /**
     * Scale about the pivot.
     */
    @Override
    public void setScale(float scale) {
        mItemData.setScale(scale);
        onPropertyChanged(IBoardItemListener.PROPERTY_SCALE);
        refresh();
    }

    @Override
    public float getScale() {
        return mItemData.getScale();
    }

    @Override
    public void setSize(float size) {
        getPaintAttrs().size(size);
        onPropertyChanged(IBoardItemListener.PROPERTY_SIZE);
        refresh();
    }

    @Override
    public float getSize() {
        return getPaintAttrs().size();
    }

    /**
     * The pen size is the item's size.
     */
    @Override
    public void setPenSize(float penSize) {
        setSize(penSize);
    }

    @Override
    public float getPenSize() {
        return getSize();
    }

    @Override
    public void setColor(BoardColor color) {
        getPaintAttrs().color(color);
        onPropertyChanged(IBoardItemListener.PROPERTY_COLOR);
        refresh();
    }

    @Override
    public BoardColor getColor() {
        return getPaintAttrs().color();
    }

    @Override
    public void setAlpha(int alpha) {
        // Unlike size and colour, no listener is told about alpha, shape or pen; only the board is
        // redrawn.
        getPaintAttrs().alpha(alpha);
        refresh();
    }

    @Override
    public int getAlpha() {
        return getPaintAttrs().alpha();
    }

    @Override
    public void setShape(BoardShape shape) {
        getPaintAttrs().shape(shape);
        refresh();
    }

    @Override
    public BoardShape getShape() {
        return getPaintAttrs().shape();
    }

    @Override
    public void setPen(BoardPen pen) {
        getPaintAttrs().pen(pen);
        refresh();
    }

    @Override
    public IBoardPen getPen() {
        return getPaintAttrs().pen();
    }

    /**
     * The attrs of the item data, not a copy.
     */
    @Override
    public BoardPaintAttrs getPaintAttrs() {
        return mItemData.getAttrs();
    }

    @Override
    public void setPaintAttrs(BoardPaintAttrs paintAttrs) {
        mItemData.setAttrs(paintAttrs);
        refresh();
    }

    /**
     * Redraws the board, once the item has been added to it.
     */
    @Override
    public void refresh() {
        // Before onAdd, after onRemove or without a board, nothing is redrawn.
        if (mIsAdded && mDoodle != null) {
            mDoodle.refresh();
        }
    }

    @Override
    public void onAdd() {
        mIsAdded = true;
    }

    @Override
    public void onRemove() {
        mIsAdded = false;
    }

    @Override
    public boolean isDoodleEditable() {
        return true;
    }

    /**
     * drawBefore in board coordinates, then doDraw moved to the location and rotated and scaled
     * about the pivot, then drawAfter in board coordinates again.
     */
    @Override
    public void draw(Canvas canvas) {
        drawBefore(canvas);
        // restoreToCount drops every save down to this one, even if doDraw leaves its own saves
        // open.
        int count = canvas.save();
        canvas.translate(mLocation.x, mLocation.y);
        // Pivot relative to the location, the origin after translate.
        float px = mPivotX - mLocation.x;
        float py = mPivotY - mLocation.y;
        // Rotate and scale are pre-applied, so a point is scaled first, then rotated, then moved.
        // BoardPen.config builds the same matrix, so the two must change together.
        canvas.rotate(getItemRotate(), px, py);
        canvas.scale(getScale(), getScale(), px, py);
        doDraw(canvas);
        canvas.restoreToCount(count);
        drawAfter(canvas);
    }

    @Override
    public void drawBefore(Canvas canvas) {
    }

    public void drawAfter(Canvas canvas) {
    }

    @Override
    public void drawAtTheTop(Canvas canvas) {
    }

    /**
     * Only items that hold a bitmap of their own take it; others ignore it.
     */
    @Override
    public void setBitmap(Bitmap bitmap) {
    }

    /**
     * True (the default) when the item is clipped to the page.
     */
    @Override
    public boolean isNeedClipOutside() {
        return mNeedClipOutside;
    }

    @Override
    public void setNeedClipOutside(boolean can) {
        mNeedClipOutside = can;
    }

    @Override
    public void addItemListener(IBoardItemListener itemListener) {
        // Null and already added listeners are ignored.
        if (itemListener == null || mItemListeners.contains(itemListener)) {
            return;
        }
        mItemListeners.add(itemListener);
    }

    @Override
    public void removeItemListener(IBoardItemListener itemListener) {
        mItemListeners.remove(itemListener);
    }

    private void onPropertyChanged(int property) {
        // A listener must not add or remove listeners inside its callback: changing the ArrayList
        // while iterating throws ConcurrentModificationException.
        for (IBoardItemListener listener : mItemListeners) {
            listener.onPropertyChanged(property);
        }
    }
}
