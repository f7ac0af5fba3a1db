/*
 * Serializable Lombok data holder for one published item in a shared listing, with author details,
 * like and favourite counts, and the requesting user's own like and favourite values.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.io.Serializable;

import lombok.Data;

@Data
public class SquareHBDo implements Serializable {
    private String avatar;
    private String contentUrl;
    private int favNum;
    private int id;
    private int likeNum;
    private String nickName;
    private String publishTime;
    private int selfFav;
    private int selfLike;
    private String textCoverUrl;
    private String title;
    private int userId;
    private int recommend;
    private int userFree;
    private String fromUser;
}
