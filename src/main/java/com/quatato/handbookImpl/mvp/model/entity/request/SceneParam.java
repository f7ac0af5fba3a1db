/*
 * Scene request with an id, a scene URL and a used value; Lombok @Data supplies its accessors.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import lombok.Data;

@Data
public class SceneParam {
    /**
     * Boxed, so it stays null when unset, while the int used defaults to 0.
     */
    private Integer id;
    private String sceneUrl;
    private int used;
}
