/*
 * Carries one text entry with type, position, content and link, and is Serializable so instances
 * can be serialized whole.
 */
package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.io.Serializable;

import lombok.Data;

@Data
public class XiaoQiWordsDo implements Serializable{
    private long   id;
    private int wordType;
    private int wordPos;
    private String content;
    private String jumpUrl;

}
