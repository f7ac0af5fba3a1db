package com.quatato.drawingboard;

/**
 * The source position of the copy (clone) pen. Each hand-drawn stroke keeps its own copy of it,
 * so moving the shared location later does not change strokes already drawn.
 */
public class CopyLocation {

    private float mCopyX;
    private float mCopyY;

    /**
     * Returns a separate location holding the same position.
     */
    public CopyLocation copy() {
        CopyLocation location = new CopyLocation();
        location.mCopyX = mCopyX;
        location.mCopyY = mCopyY;
        return location;
    }
}
