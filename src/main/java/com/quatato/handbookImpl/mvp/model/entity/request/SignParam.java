/*
 * Request payload carrying a day and isWatchAd, built through Lombok's generated builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class SignParam {
    private int day;
    private int isWatchAd;
}
