/*
 * Declares the drawing board contract: items are added, removed, moved to bottom, down, top or up,
 * and listed. The view is translated, scaled about a focus point and rotated. Edits are recorded
 * with saveDoStack and reversed with undo and redo. The board also exposes the current pen and
 * paint attributes, the handle icons items draw, the base and custom backgrounds, and saving as a
 * draft or final. Items reach back to a board through IBoardItem.setDoodle, so one implementation
 * serves both the view and its items.
 */
package com.quatato.drawingboard.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;

import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.entity.ItemBaseData;
import com.quatato.drawingboard.entity.ItemDrawingData;

import java.util.List;
import java.util.Map;

public interface IBoard {
    void setPen(IBoardPen pen);
    void setPaintAttrs(BoardPaintAttrs paintAttrs);
    void bottomItem(IBoardItem item);
    void downItem(IBoardItem item);
    void topItem(IBoardItem item);
    void upItem(IBoardItem item);
    void refresh();
    void removeItem(IBoardItem item);
    int getItemCount();
    List<IBoardItem> getAllItem();
    /**
     * Redo entries come back as maps keyed by Integer, not as IBoardItem objects, so callers read
     * them differently from getAllItem.
     */
    List<Map<Integer, Object>> getAllRedoItem();
    int getRedoItemCount();
    void clear();
    void setDoodleTranslation(float dx, float dy);
    void setDoodleTranslationX(float dx);
    void setDoodleTranslationY(float dy);
    float getDoodleTranslationY();
    float getDoodleTranslationX();
    void setDoodleScale(float scale, float focusX, float focusY);
    float getDoodleScale();
    int getDoodleRotation();
    void setDoodleRotation(int rotation);
    void addItem(IBoardItem item);
    Context getMContext();
    int getDoodleWidth();
    int getDoodleHeight();
    Matrix getMMatrix();
    float getDoodleMinScale();
    float getDoodleMaxScale();
    void setDoodleMinScale(float minDoodleScale);
    void setDoodleMaxScale(float maxDoodleScale);
    int getRotatableLineColor();
    Bitmap getRotateIcon();
    Bitmap getZoomIcon();
    Bitmap getMirrorIcon();
    Bitmap getZoomLRIcon();
    Bitmap getZoomTBIcon();
    Bitmap getDeleteIcon();
    Bitmap getCopyIcon();
    float getUnitSize();
    boolean isDrawableOutside();
    void setIsDrawableOutside(boolean isDrawableOutside);
    boolean isShowOriginal();
    void setShowOriginal(boolean showOriginal);
    BoardPaintAttrs getPaintAttrs();
    IBoardPen getPen();
    Bitmap getBitmap();
    Bitmap getDoodleBitmap();
    void templateSetBitmap(Bitmap bitmap, ItemBaseData baseData);
    Typeface getTypeface(String textFontPath);
    float[] getMatrixValues();

    /**
     * 保存涂鸦
     *
     * @param isDraft 是否保存为草稿
     */
    void save(boolean isDraft);

    boolean undo();

    boolean undo(int step);

    boolean redo(int step);

    boolean isEditMode();

    void refreshBackground();

    /**
     * Takes a bitmap together with its source fields (image URL, local path, colour string) plus
     * separate scaleType and type codes.
     */
    void setBaseBackground(Bitmap bitmap,int scaleType, String imageUrl, String localPath, String color,int type);

    List<IBoardItem> getCustomBackground();

    boolean isHaveUndo();

    boolean isHaveRedo();

    /**
     * Pushes item data onto the undo stack under the given BoardStackHelper.STACK_ type; the list form records several items
     * as one step.
     */
    void saveDoStack(int type, List<ItemDrawingData> datas);
    /**
     * Single-item form of saveDoStack.
     */
    void saveDoStack(int type, ItemDrawingData data);
    void templateAddItem(IBoardItem item);
    void setIsScrolling(boolean isScrolling);


}
