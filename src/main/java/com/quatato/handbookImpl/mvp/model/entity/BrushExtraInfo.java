/*
 * Builds itself from JSON through a Gson-parsed temporary instance, copying paintType and
 * paintEnum.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import com.google.gson.Gson;

import lombok.Data;

@Data
public class BrushExtraInfo {
    private int paintType;
    private int paintEnum;

    public BrushExtraInfo(String json) {
        // Null or empty JSON makes fromJson return null, so the getter calls below throw.
        BrushExtraInfo ext = new Gson().fromJson(json, BrushExtraInfo.class);
        this.paintType = ext.getPaintType();
        this.paintEnum = ext.getPaintEnum();
    }
}
