/*
 * Holds five per-category size limits as ints, each zero until set through the Lombok-generated
 * setters.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RelationConfigDo {
    private int buddyLimitSize;
    private int cpLimitSize;
    private int girlsLimitSize;
    private int studentLimitSize;
    private int teacherLimitSize;
}
