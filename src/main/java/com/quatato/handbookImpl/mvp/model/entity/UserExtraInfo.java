/*
 * Holds three on/off preferences, true by default, and converts them to and from JSON with Gson.
 */
package com.quatato.handbookImpl.mvp.model.entity;

import com.google.gson.Gson;

import lombok.Data;

@Data
public class UserExtraInfo {
    private boolean effect = true;
    private boolean sound = true;
    private boolean personality = true;

    public UserExtraInfo() {

    }

    public UserExtraInfo(String json) {
        // Gson uses the no-argument constructor, so missing keys stay true: {"sound":false} yields
        // sound false and the others true; null or empty json makes info null and throws.
        UserExtraInfo info = new Gson().fromJson(json, UserExtraInfo.class);
        effect = info.isEffect();
        sound = info.isSound();
        personality = info.isPersonality();
    }

    public String getInfoJson() {
        return new Gson().toJson(this);
    }
}
