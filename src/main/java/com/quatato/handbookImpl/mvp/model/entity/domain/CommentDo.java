/*
 * Holds one top-level comment, with its author's display data, content, time, origin city and
 * review status, and nests that comment's replies as a list of second-level comment objects.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.util.List;

import lombok.Data;

@Data
public class CommentDo {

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
     * 二级评论列表
     */
    private List<CommentSecondDo> secondComment;

    /**
     * 二级评论数
     */
    private int secondCommentNum;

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
     * 审核状态
     */
    private int status;
}
