/*
 * Single callback that receives a TemplateData snapshot to store.
 */
package com.quatato.drawingboard.core;

import com.quatato.drawingboard.entity.TemplateData;

public interface IBoardSaveDraft {
    void saveTemp(TemplateData templateData);
}
