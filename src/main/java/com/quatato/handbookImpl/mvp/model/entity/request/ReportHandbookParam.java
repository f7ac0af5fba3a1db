/*
 * Report request pairing report content with a text id, created through the Lombok builder.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ReportHandbookParam {
    private String reportContent;
    private int reportTextId;
}
