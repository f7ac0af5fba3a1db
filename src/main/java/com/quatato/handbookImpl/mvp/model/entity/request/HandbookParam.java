/*
 * Holds a handbook request's fields behind Lombok accessors; inputData fills most of them from a
 * HandbookDo and pins the flag fields.
 */
package com.quatato.handbookImpl.mvp.model.entity.request;

import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;

import java.util.List;

import lombok.Data;

@Data
public class HandbookParam {

    private int id;

    /**
     * 文本oss地址
     */
    private String contentUrl;

    /**
     * 是否为草稿
     */
    private int draft;

    /**
     * 文件夹id
     */
    private int folderId;

    /**
     * 图片列表
     */
    private List<String> ossPaths;

    /**
     * 文本封皮oss地址
     */
    private String textCoverUrl;

    /**
     * 手册标题
     */
    private String title;

    /**
     * 放入广场
     */
    private int isSquare;

    /**
     * 原创
     */
    private int original;

    /**
     * 来源
     */
    private String fromUser;

    /**
     * 是否收费
     */
    private int useFree;

    /**
     * Lombok names this boolean's accessors isQuite() and setQuite(), dropping the field's own is
     * prefix.
     */
    private boolean isQuite;

    public void inputData(HandbookDo handbookDo){
        this.setId(handbookDo.getId());
        this.setTitle(handbookDo.getTitle());
        this.setFolderId(handbookDo.getFolderId());
        // isSquare, useFree and draft are each set to 1 whatever the HandbookDo holds, while
        // ossPaths, original and isQuite keep their current values.
        this.setIsSquare(1);
        this.setUseFree(1);
        this.setContentUrl(handbookDo.getContentUrl());
        this.setTextCoverUrl(handbookDo.getTextCoverUrl());
        this.setFromUser(handbookDo.getFromUser());
        this.setDraft(1);
    }
}
