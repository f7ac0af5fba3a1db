/*
 * Ad configuration holding a pass-mode flag, show counts and per-position ad entries. getAdIdByPos
 * takes the first entry whose position matches and returns its ad id. It returns an empty string
 * when the list is empty, no entry matches, the entry's status is 1, or the count
 * UMEventUtils.getOneDayCount reports for that position's key has reached the daily limit parsed
 * from the entry's extra field.
 */
package com.quatato.handbookImpl.mvp.model.entity.response;

import android.util.Log;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.mvp.model.entity.domain.AdConfigDo;
import com.quatato.handbookImpl.utils.UMEventUtils;

import java.util.List;

import lombok.Data;

/**
 * 广告配置
 */
@Data
public class AdConfigDto {
    public static final String TAG = AdConfigDto.class.getSimpleName();
    // 通过模式(0表示否 1表示是)
    private int passMode;
    // 开屏展示次数
    private int splashShowCount;
    // 插屏广告展示次数
    private int chaPingShowCount;
    // 广告位配置列表
    private List<AdConfigDo>  adList;

    public boolean isPassMode(){
        return this.passMode == 1;
    }

    public String getAdIdByPos(int pos){
        if (ObjectUtil.isNotEmpty(this.adList)){
            //查询需要的广告位的ID
            AdConfigDo adConfigDo = null;
            for (AdConfigDo adConfig : adList) {
                if (adConfig.getAdPos() == pos){
                    adConfigDo = adConfig;
                    break;
                }
            }

            if(ObjectUtil.isNull(adConfigDo)){
                return "";
            }

            //判断广告状态
            if (adConfigDo.getAdStatus() == 1){
                Log.e("AD","ad status is disable");
                return "";
            }

            // -1 means no limit; it stays -1 when the extra field does not parse as an integer, so
            // the limit check below is skipped.
            int dayLimit = -1;
            try {
                dayLimit = Integer.parseInt(adConfigDo.getAdExtra());
            }catch (Exception e){
                Log.e(TAG, "getAdIdByPos: ", e);
            }
            if(dayLimit >= 0){
                String key = "ad_pos_day_count_"+pos;
                int oneDayCount = UMEventUtils.getOneDayCount(key);
                // E.g. a limit of 3 with a count of 3 returns empty.
                if(oneDayCount >= dayLimit){
                    Log.i(TAG, "getAdIdByPos: 观看次数超过每日限制: key:"+ key + " value:"+ oneDayCount + " dayLimit:"+ dayLimit);
                    return "";
                }
            }
            return adConfigDo.getAdId();
        }
        return "";
    }
}
