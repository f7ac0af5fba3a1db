package com.quatato.drawingboard;

import java.io.Serializable;

/**
 * Start options of the handbook editor, passed as an Intent extra. A blank board starts empty; a
 * board that is not blank loads the template the opener has prepared.
 */
public class BoardParams implements Serializable {

    /**
     * Kept fixed so a serialised extra still reads back after compatible fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * True for a new, empty handbook. False when the editor must load a prepared template.
     */
    public boolean isBlank = true;

    /**
     * Resets to the defaults, which describe a blank board.
     */
    public BoardParams defaultParams() {
        isBlank = true;
        return this;
    }

    /**
     * Marks the board as opened from a template, so the editor loads it.
     */
    public BoardParams isNotBlank() {
        // Chained by the opener, so the same params object goes into the Intent.
        isBlank = false;
        return this;
    }
}
