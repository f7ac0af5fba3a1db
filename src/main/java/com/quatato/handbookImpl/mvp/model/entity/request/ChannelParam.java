/*
 * Wraps a single channel name and is built through the Lombok builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ChannelParam {
    private String channelName;
}
