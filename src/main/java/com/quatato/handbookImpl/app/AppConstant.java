/*
 * Holds app-wide state in one shared instance reached through getInstance: the login flag and
 * user, channel and ad configuration, tasks, medal and head-frame lists, and local settings.
 * Network or startup code fills it through the setters. The getters fall back to built-in defaults
 * or create empty objects when nothing has been set. onLoginSuccess and onLogoutSuccess update the
 * user and store the token and VIP flag through SPUtils; login also registers a push alias and
 * recomputes push tags on a background task. getAdId weighs the SDK flag, pass mode, weekday, a
 * stored delay timestamp, the channel and VIP status to decide whether any ad ID is returned.
 */
package com.quatato.handbookImpl.app;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.mvp.model.entity.SceneInfo;
import com.quatato.handbookImpl.mvp.model.entity.UserExtraInfo;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChannelDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.InnerAdDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserExtInfo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.XiaoQiWordsDo;
import com.quatato.handbookImpl.mvp.model.entity.response.AdConfigDto;
import com.quatato.handbookImpl.mvp.model.entity.response.AppUserLoginDto;
import com.quatato.handbookImpl.mvp.model.entity.response.HeadFrameDto;
import com.quatato.handbookImpl.mvp.model.entity.response.MedalDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskDto;
import com.quatato.handbookImpl.mvp.model.entity.response.VipSaleDto;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.umenglib.UmengInitalUtils;
import com.quatato.umenglib.UmengTagListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppConstant {

    private static final String TAG = AppConstant.class.getSimpleName();

    /**
     * 是否登陆
     */
    private boolean isLogin =false;

    /**
     * 用户信息
     */
    private UserInfoDo userInfo;

    /**
     * 用户的本地配置
     */
    UserExtraInfo userExtraInfo = null;

    /**
     * Null until set; getUserExtInfo creates an empty one on first read.
     */
    private UserExtInfo userExtInfo;

    /**
     * 渠道信息
     */
    private ChannelDo channelInfo;

    private VipSaleDto specialOfferVo;


    /**
     * 用于控制 AD 是否已经初始化;
     */
    private boolean isInitAdSdk;

    /**
     * Null until setTaskList is called; the task lookups below treat null and empty alike and find
     * no match.
     */
    private List<TaskDto> taskList ;

    private SceneInfo sceneInfo ;

    /**
     * Holds the tag task while it runs; onPostExecute sets it back to null, and a new call
     * replaces the reference without cancelling a running task.
     */
    private AsyncTask calcTagTask;

    /**
     * 整个APP的广告方案
     */
    private AdConfigDto adConfig ;

    /**
     * 整个勋章的礼物配置
     */
    private List<MedalDto> medalConfig =new ArrayList<>();

    /**
     * 整个头像框的配置
     */
    private List<HeadFrameDto> headFrameConfig =new ArrayList<>();

    /**
     * 小崎君的话
     */
    public XiaoQiWordsDo xiaoqiIndex;

    public XiaoQiWordsDo xiaoqiShop;

    public XiaoQiWordsDo xiaoqiStar;

    public XiaoQiWordsDo xiaoqiMe;

    /**
     * 开启引导动画后xiaoqi的配置信息
     * 首页
     */
    public List<XiaoQiWordsDo> xiaoQiPosWordsOfIndex = new ArrayList<>();

    /**
     * 开启引导动画后xiaoqi的配置信息
     * 商城
     */
    public List<XiaoQiWordsDo> xiaoQiPosWordsOfShop = new ArrayList<>();

    /**
     * 开启引导动画后xiaoqi的配置信息
     * 明星
     */
    public List<XiaoQiWordsDo> xiaoQiPosWordsOfStar = new ArrayList<>();

    /**
     * 开启引导动画后xiaoqi的配置信息
     * 我的
     */
    public List<XiaoQiWordsDo> xiaoQiPosWordsOfMe = new ArrayList<>();

    /**
     * Default returned by getQqGroup until setQqGroup replaces it.
     */
    private String qqGroup = "123456789";
    /**
     * Has no setter in this class, so getShareUrl always returns this value.
     */
    private String shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.quatato.handbook";

    private List<RelationDo> relationList;


    /**
     * 错题本时间间隔
     */
    private int mistakeInterval = 60;
    /**
     * 错题本显示比例
     */
    private int mistakePercent = 30;
    /**
     * 错题本数量
     */
    private int mistakeTotal = 5;

    /**
     * AD配置的内部广告position
     */
    List<InnerAdDo> innerAds = new ArrayList<>();

    // 使用枚举实现单例模式:优点：实现简单、枚举本身就是单例模式、无偿的提供了序列化机制、绝对防止多次实例化
    public enum AppConstantEnum {
        INSTANCE;
        /**
         * Created once in the enum constructor, which the JVM runs a single time when the enum
         * class is initialized, so every caller of getInstance shares this object.
         */
        private final AppConstant instance;

        AppConstantEnum() {
            instance = new AppConstant();
        }

        public AppConstant getInstance() {
            return instance;
        }
    }

    /**
     * Returns the single object held by the enum; all state below lives on that object.
     */
    public static AppConstant getInstance() {

        return AppConstantEnum.INSTANCE.getInstance();
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public void setQqGroup(String qqGroup) {
        this.qqGroup = qqGroup;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ChannelDo getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(ChannelDo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public AdConfigDto getAdConfig() {
        return adConfig;
    }

    /**
     * 设置广告配置;
     * @param config AdConfigDto
     */
    public void setAdConfig(AdConfigDto config) {
        // Also drives isAdPassMode, which treats a null config as pass mode.
        this.adConfig = config;
    }

    public boolean isInitAdSdk() {
        return isInitAdSdk;
    }

    public void setInitAdSdk(boolean initAdSdk) {
        isInitAdSdk = initAdSdk;
    }

    public List<TaskDto> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskDto> taskList) {
        this.taskList = taskList;
    }

    public void setUserExtInfo(UserExtInfo userExtInfo) {
        this.userExtInfo = userExtInfo;
    }

    public SceneInfo getSceneInfo() {
        return sceneInfo;
    }

    public void setSceneInfo(SceneInfo sceneInfo) {
        this.sceneInfo = sceneInfo;
    }

    public List<MedalDto> getMedalConfig() {
        return medalConfig;
    }

    public void setMedalConfig(List<MedalDto> medalConfig) {
        this.medalConfig = medalConfig;
    }

    public List<HeadFrameDto> getHeadFrameConfig() {
        return headFrameConfig;
    }

    public void setHeadFrameConfig(List<HeadFrameDto> headFrameConfig) {
        this.headFrameConfig = headFrameConfig;
    }

    public int getSceneId(){
        // Falls back to scene ID 5 when no scene has been set.
        if(ObjectUtil.isNull(sceneInfo)){
            return 5;
        }
        return sceneInfo.getSceneId();
    }

    public UserExtInfo getUserExtInfo() {
        // Creates an empty object on first use so callers never get null; the same object is
        // returned until setUserExtInfo replaces it.
        if(ObjectUtil.isNull(userExtInfo)){
            userExtInfo = new UserExtInfo();
        }
        return userExtInfo;
    }

    public VipSaleDto getSpecialOfferVo() {
        return specialOfferVo;
    }

    public void setSpecialOfferVo(VipSaleDto specialOfferVo) {
        this.specialOfferVo = specialOfferVo;
    }

    public List<InnerAdDo> getInnerAds() {
        return innerAds;
    }

    public void setInnerAds(List<InnerAdDo> innerAds) {
        // Copies into the existing list instead of swapping it, so a list earlier returned by
        // getInnerAds sees the new entries; a null argument throws from addAll.
        this.innerAds.clear();
        this.innerAds.addAll(innerAds);
    }

    public List<RelationDo> getRelationList() {
        return relationList;
    }

    public void setRelationList(List<RelationDo> relationList) {
        this.relationList = relationList;
    }

    /**
     * 用于登陆事件设置用户信息;
     */
    public void onLoginSuccess(Context context, AppUserLoginDto data){

        isLogin = true;

        // 保存token
        SPUtils.getInstance().put("token_key", data.getToken());

        // data.getUser() must not be null, because its ID is read on the next line. userInfo is
        // set before resetCalacAllTags so that the background tag computation sees the new user.
        userInfo = data.getUser();

        final String userId = String.valueOf(userInfo.getId());

        // Registers the user ID as the push alias; only success is logged.
        UmengInitalUtils.addAlias(userId, context, new UmengTagListener() {
            @Override
            public void onSuccess(List<String> tagList) {
                Log.i(TAG, "onSuccess: 添加别名成功:"+userId);
            }
        });
        // Recomputes push tags off the main thread, from the user just stored.
        resetCalacAllTags(context);

        // Stores the VIP flag so it survives restarts; onLogoutSuccess writes false to the same
        // key.
        SPUtils.getInstance().put("last_user_is_vip", data.getUser().isVip());
        // getUserInfo never returns null, so only the VIP flag of the logged-in user decides
        // whether the two VIP events are sent.
        if(ObjectUtil.isNotNull(AppConstant.getInstance().getUserInfo()) && AppConstant.getInstance().getUserInfo().isVip()){
            UMEventUtils.umEventSend(context, "Event_ActiveVipUser");
            UMEventUtils.umEventSend(context, "event_vipuser");
        }
        //用户登录结果统计
        UMEventUtils.umLoginCount(context, "results", "成功");

    }

    public void onLogoutSuccess(){
        isLogin = false;
        // 删除token
        SPUtils.getInstance().put("token_key", "");
        // After this, isVip and getOfficialType return false and 0, while getUserInfo hands out a
        // fresh empty object.
        userInfo = null;
        SPUtils.getInstance().put("last_user_is_vip", false);
    }

    public UserInfoDo getUserInfo() {
        // Creates an empty UserInfoDo when none is stored, so this getter never returns null;
        // calling it while logged out keeps that empty object in userInfo.
        if(ObjectUtil.isNull(userInfo)){
            userInfo = new UserInfoDo();
        }
        return userInfo;
    }

    public void setUserInfo(UserInfoDo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public int getOfficialType() {
        int i = 0;
        // Reads the field directly, so it returns 0 with no user and does not create an empty one.
        if(ObjectUtil.isNotNull(userInfo)){
            i = userInfo.getOfficialType();
        }
        return i;
    }

    /**
     * App启动重新计算所有的标签,登录,退出登录都会重新计算;
     */
    public void resetCalacAllTags(Context context) {

        // Each call starts a new task. doInBackground computes and uploads the tags off the main
        // thread, and onPostExecute runs on the main thread to clear the reference.
        calcTagTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                List<String> tags = calcPushTags(context);
                UmengInitalUtils.recalcDeviceTags(context, tags);
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                Log.i(TAG, "onPostExecute: 计算完成");
                calcTagTask = null;
            }
        }.execute();
    }

    /**
     * 根据存储的用户信息,计算出当前用户的PUSH TAG;
     */
    public List<String> calcPushTags(Context context) {
        Log.i(TAG, "onMessage calcPushTags: ---------------开始重新计算TAG--------------------");
        List<String> tags = new ArrayList<>();
        // The channel tag always comes first, whether or not a user exists.
        tags.add(AppChannelUtil.getChannel(context));
        if(ObjectUtil.isNotNull(AppConstant.getInstance().getUserInfo())){
            if(AppConstant.getInstance().getUserInfo().isVip()){
                tags.add("vip_user");
            }else{
                tags.add("unvip_user");
            }
            // No vipTime gives unbuy_first_order_user; a vipTime with isVip false gives
            // unbuy_renew_order_user. Example: a lapsed member with vipTime set and isVip false
            // yields [channel, unvip_user, unbuy_renew_order_user].
            if(ObjectUtil.isEmpty(getInstance().getUserInfo().getVipTime())){
                tags.add("unbuy_first_order_user");
            }
            if(ObjectUtil.isNotEmpty(getInstance().getUserInfo().getVipTime()) && !getInstance().getUserInfo().isVip()){
                tags.add("unbuy_renew_order_user");
            }
        }
        for(String name:tags){
            Log.i(TAG, "onMessage calcPushTags: 待添加tag:"+name);
        }
        Log.i(TAG, "onMessage calcPushTags: ---------------结束重新计算TAG--------------------");
        return tags;
    }

    public boolean isVip() {

        boolean flag = false;

        // Reads the field rather than calling getUserInfo, so it returns false when no user is
        // stored and does not create one.
        if(ObjectUtil.isNotNull(userInfo)){
            flag = userInfo.isVip();
        }
        return flag;
    }

    public UserExtraInfo reloadUserExtInfo(){
        UserExtraInfo info = new UserExtraInfo();
        String settingInfo = SPUtils.getInstance().getString("setting_config");
        // An empty stored setting_config means defaults, with effect, personality and sound all
        // on; otherwise the object is built from the stored string.
        if(StringUtils.isEmpty(settingInfo)){
            info.setEffect(true);
            info.setPersonality(true);
            info.setSound(true);
        }else{
            info = new UserExtraInfo(settingInfo);
        }
        // Caches the result, so getUserExtraInfo returns it without reading preferences again
        // until this method runs again.
        userExtraInfo = info;
        return userExtraInfo;
    }

    /**
     * 获取用户的设置信息;
     */
    public UserExtraInfo getUserExtraInfo() {
        if(ObjectUtil.isNotNull(userExtraInfo)){
            return userExtraInfo;
        }
        return reloadUserExtInfo();
    }


    /**
     * 获取广告ID;
     * @param pos AD的位置
     * @return ID
     */
    public String getAdId(int pos){

        // Returns an empty ID, meaning no ad, until setInitAdSdk(true) has been called and an ad
        // config with pass mode off is present.
        if(!isInitAdSdk || isAdPassMode()){
            Log.e("AD","is not init sdk");
            return "";
        }

        long timeStamp = System.currentTimeMillis();
        Date date = new Date(timeStamp);
        // Date.getDay works in the local time zone, where 0 is Sunday and 6 is Saturday.
        boolean weekendFlag = date.getDay() == 0 || date.getDay() == 6;

        long delay = SPUtils.getInstance().getLong("ad_huawei_delay_tag",0L);
        // True when the stored timestamp is under 24 hours (86,400,000 ms) old. With nothing
        // stored, the default 0 makes the gap huge and the flag false. Example: stored at 10:00,
        // now 09:00 the next day, gap 23 h, so the flag is true.
        boolean delayFlag = (timeStamp-delay) < 24*3600*1000;

        String channel = AppChannelUtil.getMetaData(Utils.getContext(), "UMENG_CHANNEL");
        // For these two channels the delay alone suppresses ads, on any day.
        if(("huawei".equals(channel) || "rongyao".equals(channel)) && delayFlag){
            return "";
        }
        // For the channels listed here the delay suppresses ads only on weekdays; on Saturday or
        // Sunday they fall through to the checks below.
        if(!weekendFlag&&( delayFlag &&("xiaomi".equals(channel)||"yingyongbao".equals(channel)||"wandoujia".equals(channel)
                ||"baidu".equals(channel)||"vivo".equals(channel)||"oppo".equals(channel)||"meizu".equals(channel)||"c360".equals(channel)||
                "samsung".equals(channel)))){
            return "";
        }
        // Positions 1, 4 and 13 return no ID for a VIP user. userInfo is read directly, so with no
        // user stored these positions are not suppressed.
        if(pos==1
                ||pos==4
                ||pos==13){
            if(userInfo!=null&&userInfo.isVip())return "";
        }

        String adId = "";
        if(ObjectUtil.isNotNull(adConfig)){
            // The ad config maps the position number to the ID that is returned.
            adId = adConfig.getAdIdByPos(pos);
        }
        Log.e("AD","ad id == " + adId);
        return adId;
    }

    /**
     * 将任务标记为可领取
     * @param taskId 任务ID
     */
    public void changeTaskStatus(int taskId){

        // Does nothing when the list is null or empty. Otherwise it marks only the first task with
        // the given ID, editing the shared TaskDto in place so every holder of the list sees the
        // change.
        if(!ObjectUtil.isNotEmpty(getTaskList())){
            return ;
        }
        for(TaskDto task:getTaskList()){
            if(task.getId()==taskId){
                task.setCanAccepted(1);
                break;
            }
        }
    }

    public boolean isAdPassMode() {

        // A missing ad config counts as pass mode, which makes getAdId return an empty string.
        return ObjectUtil.isNotNull(adConfig)?adConfig.isPassMode():true;
    }

    /**
     * 根据用户的行为,获取任务
     * @param action 任务的行为
     */
    public int getTaskId(int action) {
        // Stays 0 when the list is null or empty or no task has this action; the first match wins.
        int taskId = 0;
        if(ObjectUtil.isNotEmpty(getTaskList())){
            for (TaskDto task:getTaskList()) {
                if(task.getAction()==action){
                    taskId = task.getId();
                    break;
                }
            }
        }
        return taskId;
    }
    /**
     * Uses the same first-match search as getTaskId, but returns the task itself, or null.
     */
    public TaskDto getTask(int action) {
        if(ObjectUtil.isNotEmpty(getTaskList())){
            for (TaskDto task:getTaskList()) {
                if(task.getAction()==action){
                    return task;
                }
            }
        }
        return null;
    }

    public int getOriginTextItemCount(){
        int count = 6;

        // Once the channel carries a sys config, its value is used as is, even zero. The defaults
        // (6 here, 70, and the mistake fields) apply only while no sys config is present.
        if(ObjectUtil.isNotNull(channelInfo)&& ObjectUtil.isNotNull(channelInfo.getSysConfig())){
            return channelInfo.getSysConfig().getOriginTextItemCount();
        }
        return count;
    }

    public int getCompressQuality(){
        int quality = 70;
        if(ObjectUtil.isNotNull(channelInfo)&& ObjectUtil.isNotNull(channelInfo.getSysConfig())){
            return channelInfo.getSysConfig().getCompressQuality();
        }
        return quality;
    }
    public int getMistakeInterval(){
        if(ObjectUtil.isNotNull(channelInfo)&& ObjectUtil.isNotNull(channelInfo.getSysConfig())){
            return channelInfo.getSysConfig().getMistakeInterval();
        }
        return mistakeInterval;
    }
    public int getMistakePercent(){
        if(ObjectUtil.isNotNull(channelInfo)&& ObjectUtil.isNotNull(channelInfo.getSysConfig())){
            return channelInfo.getSysConfig().getMistakePercent();
        }
        return mistakePercent;
    }
    public int getMistakeTotal(){
        if(ObjectUtil.isNotNull(channelInfo)&& ObjectUtil.isNotNull(channelInfo.getSysConfig())){
            return channelInfo.getSysConfig().getMistakeTotal();
        }
        return mistakeTotal;
    }

    /**
     * 广告穿插
     * @param adPost 位置
     * @return 判断当前位置是否有聚合广告;
     */
    public boolean isHaveInnerAd(int adPost){
        // Scans innerAds in order and stops at the first entry whose position matches.
        boolean flag =false;
        for (InnerAdDo iad: innerAds) {
            if(iad.getInnerAdPos()==adPost){
                flag =true;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns the first matching entry or null; isHaveInnerAd runs the same test without returning
     * the object.
     */
    public InnerAdDo getInnerAd(int adPost){
        InnerAdDo iad = null;
        for (InnerAdDo ad: innerAds) {
            if(ad.getInnerAdPos()==adPost){
                iad = ad;
                break;
            }
        }
        return iad;
    }

    /**
     * 根据ID获取勋章配置;
     */
    public MedalDto getMedalById(Long id){

        // id must not be null, because longValue() unboxes it; returns the first matching medal or
        // null.
        for(MedalDto vo: medalConfig){
            if(vo.getId()==id.longValue()){
                return vo;
            }
        }
        return null;
    }

    /**
     * 根据ID获取头像框配置;
     */
    public HeadFrameDto getHeadFrameById(Long id){

        // Same lookup as getMedalById, over the head-frame list; a null id throws on unboxing.
        for(HeadFrameDto vo: headFrameConfig){
            if(vo.getId()==id.longValue()){
                return vo;
            }
        }
        return null;
    }
    public String getFrameUrlById(Long id){

        // Returns an empty string when no frame has this ID; for a found frame its URL is returned
        // as is.
        String url = "";
        HeadFrameDto vo = getHeadFrameById(id);
        if(ObjectUtil.isNull(vo)){
            return url;
        }
        return vo.getHeadFrameUrl();
    }
}
