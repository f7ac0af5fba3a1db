/*
 * Lombok data holder for a scene template: its placement (x, y, width, height), sale and auth
 * settings, ordering and resource links; @Data bases equals and hashCode on all fields.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class SceneTemplateDo {
    private int authType;
    private int canMove;
    private String extroInfo;
    private int height;
    private int id;
    private String label;
    private int multiple;
    private String name;
    private int orderIndex;
    private String resUrl;
    private int saleGold;
    private int saleType;
    private int sceneLevel;
    private String scenePreview;
    private int sceneType;
    private int status;
    private int width;
    private int x;
    private int y;
}
