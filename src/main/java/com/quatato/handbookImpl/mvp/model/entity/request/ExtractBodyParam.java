/*
 * Pairs a numeric id with a URL string and is built with Lombok's builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ExtractBodyParam {
    private long id;
    private String ossUrl;
}
