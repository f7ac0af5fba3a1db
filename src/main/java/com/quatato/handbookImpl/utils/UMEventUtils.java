/*
 * Wraps MobclickAgent analytics calls. Most tracking methods pack their arguments into a small map
 * under a fixed event id and pass it to umEventMapSend, which catches and reports any exception so
 * tracking never breaks the caller. umEventSend is a separate path for events with at most a
 * string label and no map. hasSimCard also stores its result in UmengInitalUtils.hasSimCard before
 * sending its own event. getOneDayCount and setOneDayCount keep a per-key daily counter in SPUtils
 * in the form "yyyyMMdd:count", and increaseOneDayCount reads that counter and rewrites it.
 */
package com.quatato.handbookImpl.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;
import com.quatato.umenglib.UmengInitalUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UMEventUtils {
    public final static String TAG = UMEventUtils.class.getSimpleName();

    //点击购买按钮时，[购买的类型]、[购买的商品ID]、[商品的类型]
    public static void umBuyItem(Context mContext, int buyType, int itemId, int itemType){
        // The three ints are autoboxed to Integer, so the event carries them as numbers rather
        // than strings.
        Map<String,Object> map = new HashMap<>();
        map.put("BuyType",buyType);
        map.put("ItemId",itemId);
        map.put("ItemType",itemType);

        umEventMapSend(mContext,"Event_BuyItem",map);
    }

    //贴纸字体背景点购买统计
    public static void umBuyItem(Context mContext, int type, String bookId, String categoryId) {
        //简单一点，点买按钮的时候，记录一下，[购买的商品ID]、[商品的类型]
        switch (type){
            // Only type codes 6, 3, 1 and 2 are tracked; any other type falls through the switch
            // and sends nothing. bookId becomes the map key and categoryId its value.
            case 6:
                umEventCollect(mContext,"event_buy_sticker",bookId,categoryId);
                break;
            case 3:
                umEventCollect(mContext,"event_buy_brushes",bookId,categoryId);
                break;
            case 1:
                umEventCollect(mContext,"event_buy_background",bookId,categoryId);
                break;
            case 2:
                umEventCollect(mContext,"event_buy_fonts",bookId,categoryId);
                break;
        }
    }

    //贴纸字体背景点购买统计，键为商品类型名
    public static void umBuyItem(Context mContext, int type, String value) {
        switch (type){
            // Same type-to-event mapping as the overload above, but the key is a fixed type name
            // and value is the only caller data; unknown types send nothing.
            case 6:
                umEventCollect(mContext,"event_buy_sticker","sticker",value);
                break;
            case 3:
                umEventCollect(mContext,"event_buy_brushes","brushes",value);
                break;
            case 1:
                umEventCollect(mContext,"event_buy_background","background",value);
                break;
            case 2:
                umEventCollect(mContext,"event_buy_fonts","fonts",value);
                break;
        }
    }


    //系统权限弹窗出现次数
    public static void umPermissionShow(Context mContext,String permission){
        Map<String,Object> map = new HashMap<>();
        map.put("type",permission);
        umEventMapSend(mContext,"event_permission_show",map);
    }

    //登录次数
    public static void umLoginCount(Context mContext,String logType,String loginResult){
        Map<String,Object> map = new HashMap<>();
        // logType is used as the map key, so each login type appears as its own property, with
        // loginResult as its value.
        map.put(logType,loginResult);
        umEventMapSend(mContext,"event_login_count",map);
    }

    //首页点击统计
    public static void umHomeClick(Context mContext,String stat){
        Map<String,Object> map = new HashMap<>();
        map.put("click",stat);
        UMEventUtils.umEventMapSend(mContext, "event_homepage_click", map);
    }

    public static void umLoginShow(Context mContext,String stat){
        Map<String,Object> map = new HashMap<>();
        map.put("enter",stat);
        UMEventUtils.umEventMapSend(mContext, "event_login_show", map);
    }

    //原始umEvent方法,各种冷门埋点用这一种就好
    public static void umEventCollect(Context context, String event, String key,String value){
        Map<String,Object> map = new HashMap<>();
        // The event carries exactly this one pair; HashMap accepts a null key or value, so nulls
        // reach the SDK unchanged.
        map.put(key,value);
        umEventMapSend(context, event, map);
    }

    //引导点击过程统计
    public static void umGuideJump(Context mContext, String stat) {
        Map<String,Object> map = new HashMap<>();
        map.put("stat",stat);
        UMEventUtils.umEventMapSend(mContext, "event_guide_click", map);
    }

    //引导点击完成情况统计
    public static void umGuideFinish(Context mContext, String stat) {
        Map<String,Object> map = new HashMap<>();
        map.put("results",stat);
        UMEventUtils.umEventMapSend(mContext, "event_guide_count", map);
    }

    /**
     * 商店弹窗统计，status 为键，uuid 为值
     */
    public static void umStorePopup(Context context,String status,String uuid){
        Map<String,Object> map = new HashMap<>();
        // status is the key, so each popup state becomes a separate property whose value is the
        // uuid.
        map.put(status,uuid);
        UMEventUtils.umEventMapSend(context, "event_storepop_count", map);
    }

    /**
     * Unknown, absent, card-IO-error and restricted SIM states count as no card, and every other
     * state counts as present. If the service lookup or the state read throws, the exception is
     * logged and reported, false is returned, and neither the shared flag nor the event is
     * updated.
     */
    public static boolean hasSimCard(Context mContext){
        boolean result = false;
        TelephonyManager telephonyManager = null;
        try {
            telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();
            switch (simState) {
                case TelephonyManager.SIM_STATE_UNKNOWN:
                case TelephonyManager.SIM_STATE_ABSENT:
                case TelephonyManager.SIM_STATE_CARD_IO_ERROR:
                case TelephonyManager.SIM_STATE_CARD_RESTRICTED:
                    result = false;
                    break;
                default:
                    result = true;
                    break;
            }

            // Set before the event is sent, so the shared flag holds the result even if sending
            // fails.
            UmengInitalUtils.hasSimCard = result;

            Map<String,Object> map = new HashMap<>();
            // The boolean is sent as the string "true" or "false" under EVENT_DONT_HAS_SIM.
            map.put("hasSimCard",String.valueOf(result));
            umEventMapSend(mContext,UmengInitalUtils.EVENT_DONT_HAS_SIM,map);
        } catch (Exception e) {
            Log.e("UMSIM", "hasSimCard: ", e );
            UMCrash.generateCustomLog(e,"hasSimCard");
        }
        return result;
    }

    //用而已的这个collect，方法
    public static void umEventMapSend(Context mContext, String type, Map<String, Object> eventMap){
        // Any exception from the SDK is caught here and written to the custom crash log and to
        // logcat, so callers never see it.
        try {
            MobclickAgent.onEventObject(mContext, type, eventMap);
        }catch (Exception e){
            UMCrash.generateCustomLog(e,"友盟多事件发送");
            Log.e("UMEVENTSEND", "um event object tag:"+type+" exception:"+e);
        }
    }

    /**
     * Delegates with an empty label, which takes the label-less onEvent branch below.
     */
    public static void umEventSend(Context mContext, String type) {
        umEventSend(mContext,type,"");
    }

    //想新增友盟埋点，就在这传一个值进去吧
    public static void umEventSend(Context mContext, String type, String stat) {
        try {
            // An empty stat sends a bare event; otherwise stat is passed as the event's label.
            if (StringUtils.isEmpty(stat)) {
                MobclickAgent.onEvent(mContext, type);
            } else {
                MobclickAgent.onEvent(mContext, type, stat);
            }
        }catch (Exception e){
            UMCrash.generateCustomLog(e,"友盟单事件发送");
            Log.e("UMEVENTSEND", "um event tag:"+type+" exception:"+e);
        }
    }

    //返回当天的触发个数
    public static int getOneDayCount(String key){
        // A missing value, or one stored on an earlier day, yields 0, so each key's count starts
        // over when the date changes.
        String todayDate = DateUtils.getDateStr(new Date(),"yyyyMMdd");
        String oneDayCountStr = SPUtils.getInstance().getString(key);
        int todayCount = 0;
        if (!StringUtils.isEmpty(oneDayCountStr)){
            String[] oneDayCountStrs = oneDayCountStr.split(":");
            if (todayDate.equals(oneDayCountStrs[0])){
                // Example: a stored "<today>:3" gives 3; the same string with an earlier date
                // gives 0.
                todayCount = Integer.parseInt(oneDayCountStrs[1]);
            }
        }
        return todayCount;
    }

    //把当天的埋后触发次数记录一下
    public static void setOneDayCount(String key, int count){
        String todayDate = DateUtils.getDateStr(new Date(),"yyyyMMdd");
        // Only today's date and the given count are kept, so any earlier day's entry is
        // overwritten.
        SPUtils.getInstance().put(key,todayDate+":"+count);
    }


    //增加当天各个埋点触发的次数
    public static void increaseOneDayCount(String key){
        // Read then write: with today's count at 3 this stores today:4, and with a stale or
        // missing entry it stores today:1. The pre-increment means the log shows the new value.
        int nowOneCount = getOneDayCount(key);
        setOneDayCount(key,++nowOneCount);
        Log.i(TAG, "increaseOneDayCount:  key:"+key+" count:" + nowOneCount);
    }
}
