/*
 * Builds itself from a JSON string: Gson parses a temporary instance, and only its drawType is
 * kept.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import com.google.gson.Gson;

import lombok.Data;

@Data
public class BgScaleExtraInfo {
    private int drawType;

    public BgScaleExtraInfo(String json) {
        BgScaleExtraInfo ext = new Gson().fromJson(json, BgScaleExtraInfo.class);
        this.drawType = ext.getDrawType();
    }
}
