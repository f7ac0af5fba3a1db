/*
 * Carries an id, return URL and tool type, with Lombok-generated accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class ExtractBodyDo {

    private long id;
    private String returnUrl;
    private int toolType;
}
