/*
 * Mutable holder of twenty configuration values. Lombok generates setters for every field,
 * per-field getters, and toString, equals and hashCode over all of them.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString()
@EqualsAndHashCode
@Setter
public class SysConfigDo
{
    @Getter
    private int adMode;
    @Getter
    private String bucketName;
    /**
     * This is the only long field; the others are ints or Strings.
     */
    @Getter
    private long curServerTime;
    @Getter
    private String dyUserId;
    @Getter
    private String endPoint;
    @Getter
    private String ksUserId;
    @Getter
    private String ossRootUrl;
    @Getter
    private String ossTempRootUrl;
    @Getter
    private String payTypeInfo;
    @Getter
    private String qq;
    @Getter
    private String xhsUserId;
    @Getter
    private String shareAppUrl;
    @Getter
    private int originTextItemCount;
    @Getter
    private int compressQuality;
    @Getter
    private int saleVipType;
    /**
     * The three mistake values are plain ints with no range check, so setters accept negatives or
     * values above 100.
     */
    @Getter
    private int mistakeInterval;
    @Getter
    private int mistakePercent;
    @Getter
    private int mistakeTotal;
    /**
     * Nothing keeps chatMinSeconds at or below chatMaxSeconds, so callers must not assume that
     * order.
     */
    @Getter
    private int chatMinSeconds;
    @Getter
    private int chatMaxSeconds;
}
