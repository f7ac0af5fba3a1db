/*
 * Static sound helpers built on one SoundPoolUtil that init creates, so init must run before any
 * play method. playSoud1 respects the user's effect switch from AppConstant, while
 * playSoud1ByDirect and playGuideSound always play; canPlayBgm only reports the sound switch.
 */
package com.quatato.handbookImpl.utils;

import android.content.Context;

import com.quatato.audio.SoundPoolUtil;
import com.quatato.handbookImpl.app.AppConstant;

/**
 * 音效开关工具简介
 */

public class AudioUtils {

    private static Context context;
    private static SoundPoolUtil effectUtils;

    /**
     * 初始化音效工具
     *
     * @param mContext
     */
    public static void init(Context mContext) {
        context = mContext;
        effectUtils = new SoundPoolUtil(mContext);
    }

    /**
     * 是否可以播放bgm
     *
     * @return
     */
    public static boolean canPlayBgm() {
        return AppConstant.getInstance().getUserExtraInfo().isSound();
    }

    /**
     * 播放声音
     */
    public static void playSoud1ByDirect() {
        // Skips the effect-setting check that playSoud1 makes.
        effectUtils.playSoundOne();
    }

    public static void playSoud1() {
        if (AppConstant.getInstance().getUserExtraInfo().isEffect()) {
            effectUtils.playSoundOne();
        }
    }

    public static void playGuideSound(int sound_id) {
        effectUtils.playGuideSound(sound_id);
    }

}
