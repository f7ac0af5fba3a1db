/*
 * Reads the scale type out of a JSON string through a temporary Gson-parsed instance; on any
 * exception it prints the error, logs it to UMCrash and leaves scaleType at 0.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import com.google.gson.Gson;
import com.umeng.umcrash.UMCrash;

import lombok.Data;

/**
 * 贴纸缩放信息，保存贴纸的缩放规则
 */
@Data
public class StickerScaleExtraInfo {
    //缩放规则：
    // 1.按内容最长边缩放
    // 2.按宽度缩放
    // 3.按高度缩放
    private int scaleType;

    public StickerScaleExtraInfo(String json) {
        try {
            StickerScaleExtraInfo info = new Gson().fromJson(json, StickerScaleExtraInfo.class);
            // Gson returns null for null or empty json, so this line throws and the catch keeps
            // scaleType at 0.
            scaleType = info.getScaleType();
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }
}
