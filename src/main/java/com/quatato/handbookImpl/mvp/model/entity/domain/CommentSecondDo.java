package com.quatato.handbookImpl.mvp.model.entity.domain;

import lombok.Data;

/**
 * 二级评论DO
 */
@Data
public class CommentSecondDo {

    /**
     * 头像
     */
    private String authorAvatar;

    /**
     * 用户ID
     */
    private int authorId;

    /**
     * 昵称
     */
    private String authorNickName;

    /**
     * 内容
     */
    private String content;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 来自哪里
     */
    private String fromCity;

    /**
     * 头像框ID
     */
    private long headFrameId;

    /**
     * id
     */
    private int id;

    /**
     * 文字ID
     */
    private int textId;

    /**
     * vip类型
     */
    private int vipType;

    /**
     * 官方标识
     */
    private int officialType;

    /**
     * 回复At用户ID
     */
    private String atUserId;

    /**
     * 被回复人昵称
     */
    private String replayToNickName;

    /**
     * 被回复人用户ID
     */
    private int replayToUserId;

    /**
     * 审核状态
     */
    private int status;
}
