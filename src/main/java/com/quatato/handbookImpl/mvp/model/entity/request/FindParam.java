/*
 * Carries paging numbers and a search type and value through Lombok accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class FindParam {
    private int pageNum;

    private int pageSize;

    private int searchType;

    private String searchValue;
}
