package com.quatato.drawingboard;

/**
 * The source position of the copy (clone) pen, which each stroke keeps its own copy of. Nothing
 * in the app sets a position, so a location holds none.
 */
public class CopyLocation {

    /**
     * Returns a separate location.
     */
    public CopyLocation copy() {
        // A new empty location each time, so two strokes never share one.
        return new CopyLocation();
    }
}
