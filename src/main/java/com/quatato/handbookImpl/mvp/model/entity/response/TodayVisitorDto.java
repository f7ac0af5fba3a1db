/*
 * Pairs today's visitor count with a list of visitors; the count is stored, not computed from the
 * list.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import com.quatato.handbookImpl.mvp.model.entity.domain.VisitorDo;

import java.util.List;

import lombok.Data;

@Data
public class TodayVisitorDto {
    /**
     * {"todayVistorNum":18,"visitors":[]}
     */
    private int todayVistorNum;
    private List<VisitorDo> visitors;

}
