/*
 * Pairs a handbook record with its drawing-template data; Lombok generates the accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;

import lombok.Data;

@Data
public class EditDraftBean {
    private HandbookDo handbook;
    private TemplateData template;
}
