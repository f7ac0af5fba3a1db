package com.quatato.drawingboard;

/**
 * The line style of a brush stroke. SOLID, RECTANGLE (dashes) and RECTANGULAR (flat caps) are
 * plain strokes; the others stamp a small shape along the path with a PathDashPathEffect. Stored
 * by name in the template JSON and compared with ==.
 */
public enum BoardColorShape {
    /**
     * Names are stored in the template JSON, so renaming or removing a constant breaks loading
     * saved templates.
     */
    SOLID,
    RECTANGLE,
    RECTANGULAR,
    DASHED,
    LOVE,
    STARS,
    SQUARE,
    CIRCLE,
    WAVY,
    POOR,
    DhLINE,
    ADD,
    RHOMBUS
}
