/*
 * Lombok data holder for one scene record tied to a user id.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class SceneDo {
    private String extraInfo;
    /**
     * Boxed Integer, so the id can be null, unlike the other numeric fields.
     */
    private Integer id;
    private String sceneUrl;
    private int used;
    private int userId;
}
