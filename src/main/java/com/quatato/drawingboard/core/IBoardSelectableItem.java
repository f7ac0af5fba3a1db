/*
 * Item that can be selected, hit-tested at a local point, and asked for bounds.
 */
package com.quatato.drawingboard.core;

import android.graphics.Rect;

public interface IBoardSelectableItem extends IBoardItem {
    boolean isSelected();
    void setSelected(boolean selected);
    boolean contains(float localX, float localY);
    Rect getBounds();
}
