/*
 * Pairs a draft value with a folder id through Lombok accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class HandbooksParam {
    private int draft;

    private int folderId;
}
