/*
 * Wraps a list of HandbookDo items under texts; Lombok adds public accessors for the
 * package-private field.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;

import java.util.List;

import lombok.Data;

@Data
public class HandbooksDto {
    List<HandbookDo> texts;
}
