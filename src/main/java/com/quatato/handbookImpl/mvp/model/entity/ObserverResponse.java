/*
 * Holds an int code, a long total and a message, plus an Object data field that readers must cast.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import lombok.Data;

/**
 * 统一 返回体实体
 */
@Data
public class ObserverResponse {

    private int code;
    private long total;
    private Object data;
    private String msg;

}
