/*
 * Pairs a rank position with a count; both default to zero.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RankSelfDo {
    private int rankIndex;
    private int count;
}
