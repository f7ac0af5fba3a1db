/*
 * Mutable holder of four int counters, each starting at 0, with Lombok accessors, toString, equals
 * and hashCode.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString()
@EqualsAndHashCode
@Setter
public class UserExtInfo
{
    @Getter
    private int beFollowNum = 0;

    @Getter
    private int followNum = 0;

    @Getter
    private int likeNum = 0;

    @Getter
    private int textNum = 0;
}
