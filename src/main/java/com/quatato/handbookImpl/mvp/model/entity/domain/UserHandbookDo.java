/*
 * Plain data holder for one user handbook record; Lombok @Data generates its getters, setters,
 * equals, hashCode and toString, so it carries no logic.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

@Data
public class UserHandbookDo {
    private String contentUrl;
    private String createTime;
    private int draft;
    private int favNum;
    private int folderId;
    private int id;
    private int likeNum;
    private String publishTime;
    private int status;
    private String textCoverUrl;
    private String title;
    private int userId;
    private String recordTime;
}
