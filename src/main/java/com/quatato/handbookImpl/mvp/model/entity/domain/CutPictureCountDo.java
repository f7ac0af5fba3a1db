/*
 * Carries three cut-picture counters: the free total, the remaining count and today's total.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class CutPictureCountDo {

    /**
     * 免费总次数
     */
    private int freeTotalCnt;

    /**
     * 剩余次数
     */
    private int leftCnt;

    /**
     * 当天总次数
     */
    private int todayTotalCnt;
}
