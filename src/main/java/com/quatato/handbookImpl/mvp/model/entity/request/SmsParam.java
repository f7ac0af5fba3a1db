/*
 * Request payload carrying only a phone string, created through Lombok's generated builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class SmsParam {
    private String phone;
}
