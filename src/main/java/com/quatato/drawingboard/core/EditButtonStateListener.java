/*
 * Single no-argument callback for reporting a change in undo or redo state.
 */
package com.quatato.drawingboard.core;

public interface EditButtonStateListener {
    void undoOrRedoStateChange();
}
