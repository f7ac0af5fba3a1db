package com.quatato.drawingboard;

import android.graphics.Bitmap;

import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.entity.TemplateData;

public interface IBoardListener {
    void onReady(IBoard board);

    /**
     * Reports a finished save with the isDraft flag given to save, the board, a thumbnail and template data; runnable is
     * a follow-up action passed to the listener.
     */
    void onSaved(boolean isDraft, IBoard board, Bitmap thumbnail, TemplateData data, Runnable runnable);

    void onSaveError();

    void onSaveStart();
}
