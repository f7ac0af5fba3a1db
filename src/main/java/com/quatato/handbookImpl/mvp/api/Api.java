/*
 * Describes the app's server contract for Retrofit, which builds the working implementation at run
 * time from the annotations. Each abstract method names one HTTP GET or POST path. Its @Query
 * arguments go into the query string, and its @Body argument is turned into the request body by
 * the converter set on the Retrofit instance. Every endpoint yields the shared ObserverResponse
 * wrapper except downloadApk, which returns the raw ResponseBody. Several methods share one path,
 * such as getUserDraft and getUserText, or userTask and userTaskCall, so the server tells them
 * apart only by the query keys or body sent. The string constants hold the API host, the static
 * page host, and page URLs built on it.
 */
package com.quatato.handbookImpl.mvp.api;

import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.AddRelationParam;
import com.quatato.handbookImpl.mvp.model.entity.request.BindPhoneParam;
import com.quatato.handbookImpl.mvp.model.entity.request.ChangePasswordParam;
import com.quatato.handbookImpl.mvp.model.entity.request.ChannelParam;
import com.quatato.handbookImpl.mvp.model.entity.request.ExchangeOrderParam;
import com.quatato.handbookImpl.mvp.model.entity.request.ExtractBodyParam;
import com.quatato.handbookImpl.mvp.model.entity.request.FindParam;
import com.quatato.handbookImpl.mvp.model.entity.request.FolderParam;
import com.quatato.handbookImpl.mvp.model.entity.request.FollowParam;
import com.quatato.handbookImpl.mvp.model.entity.request.GuideBindParam;
import com.quatato.handbookImpl.mvp.model.entity.request.GuideLoginParam;
import com.quatato.handbookImpl.mvp.model.entity.request.HandbookParam;
import com.quatato.handbookImpl.mvp.model.entity.request.HeadFrameParam;
import com.quatato.handbookImpl.mvp.model.entity.request.InterdictionParam;
import com.quatato.handbookImpl.mvp.model.entity.request.MedalParam;
import com.quatato.handbookImpl.mvp.model.entity.request.MsgTypeParam;
import com.quatato.handbookImpl.mvp.model.entity.request.PhoneLoginParam;
import com.quatato.handbookImpl.mvp.model.entity.request.PrivateChatMessageParam;
import com.quatato.handbookImpl.mvp.model.entity.request.ReportHandbookParam;
import com.quatato.handbookImpl.mvp.model.entity.request.SceneParam;
import com.quatato.handbookImpl.mvp.model.entity.request.SendCommentParam;
import com.quatato.handbookImpl.mvp.model.entity.request.SignParam;
import com.quatato.handbookImpl.mvp.model.entity.request.SmsParam;
import com.quatato.handbookImpl.mvp.model.entity.request.StartUpParam;
import com.quatato.handbookImpl.mvp.model.entity.request.TaskParam;
import com.quatato.handbookImpl.mvp.model.entity.request.TextIdParam;
import com.quatato.handbookImpl.mvp.model.entity.request.ThirdLoginParam;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;
import com.quatato.handbookImpl.mvp.model.entity.request.UserTaskParam;
import com.quatato.handbookImpl.mvp.model.entity.request.VerifyTokenParam;
import com.quatato.handbookImpl.mvp.model.entity.request.VipPayParam;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressEditParamDto;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressParamDto;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Api {

    String APP_DOMAIN = "https://api.example/";

    String OSS_DOMAIN = "http://static.example/";

    /**
     * Resolves to OSS_DOMAIN + "html/ys2.html". It pairs with PRIVACY_AGREEMENT_HW, which differs
     * only by the "_hw" suffix on the file name. Nothing in this interface chooses between the
     * two; that choice is left to whatever code reads them.
     */
    String PRIVACY_AGREEMENT = OSS_DOMAIN + "html/ys2.html";

    /**
     * Lives in the same html folder as PRIVACY_AGREEMENT, so moving the pages on the static host
     * means updating both names together. Otherwise one variant breaks while the other still
     * loads.
     */
    String PRIVACY_AGREEMENT_HW = OSS_DOMAIN + "html/ys2_hw.html";

    /**
     * A complete absolute URL, unlike SCENE_ICON_OSS, so it can be loaded as it stands without
     * further joining. Note that the constant is spelled USR_AGREEMENT, while the page file is
     * user.html.
     */
    String USR_AGREEMENT = OSS_DOMAIN + "html/user.html";

    /**
     * Like the other page constants, it is built from OSS_DOMAIN, so switching that host moves
     * this page too. The file name sdk.html must match the file on the static host exactly.
     */
    String SDK_AGREEMENT = OSS_DOMAIN + "html/sdk.html";
    /**
     * Points at html/children.html on the static host, alongside the other agreement pages.
     */
    String CHILDREN_AGREEMENT = OSS_DOMAIN + "html/children.html";
    /**
     * Sits one folder deeper than the rest, at html/gongyue/gongyue.html. Any relative links
     * inside that page therefore resolve against the gongyue folder, not html.
     */
    String GONG_YUE = OSS_DOMAIN + "html/gongyue/gongyue.html";
    /**
     * Points at html/renewal.html. Like every constant here it is a fixed string, so the page
     * version shown depends only on what the static host serves at that path.
     */
    String RENEW_AGREEMENT = OSS_DOMAIN + "html/renewal.html";
    /**
     * Named with a _URL suffix, unlike the agreement constants, but built the same way from
     * OSS_DOMAIN + "html/message_detail_view.html".
     */
    String FRESH_MAN_URL = OSS_DOMAIN + "html/message_detail_view.html";

    /**
     * The file name vipService.html is mixed case. On a case-sensitive static host the capital S
     * must match the stored file exactly, or the request gets a not-found reply.
     */
    String PRIVACY_VIP_SERVICE = OSS_DOMAIN + "html/vipService.html";

    /**
     * Points at html/xsyd_koutu_view.html on the static host. It is a plain page URL, not an API
     * endpoint, so Retrofit never calls it.
     */
    String CUT_PICTURE = OSS_DOMAIN + "html/xsyd_koutu_view.html";

    /**
     * 获取ICP备案号的工信部网址
     * */
    String ICP_URL = "https://beian.miit.gov.cn/#/Integrated/recordQuery";


    /**
     * Unlike the constants above, it holds no scheme, host or leading slash. It is only a relative
     * folder path ending in "/", so a file name can be appended directly: SCENE_ICON_OSS + "a.png"
     * gives "handbook/sceneItem/ui_icon/a.png". A host or storage location has to be combined with
     * it elsewhere before anything can be fetched. Dropping the trailing slash would glue the
     * folder and file names together.
     */
    String SCENE_ICON_OSS = "handbook/sceneItem/ui_icon/";

    /**广告配置*/
    @GET("/handbook/ad/list")
    Call<ObserverResponse> adConfig(@Query("channel") String channel,
                                     @Query("versionCode") int versionCode);
    /**关注用户*/
    @POST("/handbook/userFollow")
    Observable<ObserverResponse> follow(@Body FollowParam param);
    /**取消关注*/
    @GET("/handbook/userFollow/remove")
    Observable<ObserverResponse> removeFollow(@Query("ids") List<Integer> ids);
    /**获取关注列表*/
    @GET("/handbook/userFollow/watchList")
    Observable<ObserverResponse> watchList(@Query("pageNum") int page,
                                           @Query("pageSize") int limit,
                                           @Query("userId") Integer otherUserId);
    /**获取粉丝列表*/
    @GET("/handbook/userFollow/list")
    Observable<ObserverResponse> fansList(@Query("pageNum") int page,
                                          @Query("pageSize") int limit,
                                          @Query("userId") Integer otherUserId);

    /**点赞*/
    @POST("/handbook/userLike")
    Observable<ObserverResponse> addLike(@Body TextIdParam param);
    /**取消点赞*/
    @GET("/handbook/userLike/remove")
    Observable<ObserverResponse> removeLike(@Query("ids") List<Integer> ids);

    /**收藏*/
    @POST("/handbook/userFav")
    Observable<ObserverResponse> addFav(@Body TextIdParam param);
    /**取消收藏*/
    @GET("/handbook/userFav/remove")
    Observable<ObserverResponse> removeFav(@Query("ids") List<Integer> ids);


    /**用户中心信息*/
    @GET("/handbook/user/userInfo")
    Observable<ObserverResponse> getUserInfo();
    /**黑名单列表*/
    @GET("/handbook/black/list")
    Observable<ObserverResponse> getBlackList(@Query("queryType") int queryType,
                                                        @Query("pageNum") int page,
                                                        @Query("pageSize") int limit);
    /**拉黑*/
    @POST("/handbook/black/add")
    Observable<ObserverResponse> addBlack(@Body InterdictionParam param);
    /**用户扩展信息*/
    @GET("/handbook/user/userExtInfo")
    Observable<ObserverResponse> getExtInfo();
    /**收藏夹列表*/
    @GET("/handbook/userFolder/list")
    Observable<ObserverResponse> folderModelList();
    /**查看新消息*/
    @GET("/handbook/userMsg/getNewMsg")
    Observable<ObserverResponse> getNewMsg();
    /**私信详情-我和用户的所有消息*/
    @GET("/handbook/userMsg/getChatMsgs")
    Observable<ObserverResponse> getChatMsgs(@Query("toUserId") int userId,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);
    /**查看是否有新私信*/
    @GET("/handbook/userMsg/getHasNewChatMsg")
    Observable<ObserverResponse> getHasNewChatMsg(@Query("toUserId") int userId,
                                                @Query("pageNum") int pageNum,
                                                @Query("pageSize") int pageSize);
    /**发送私信内容*/
    @POST("/handbook/userMsg")
    Observable<ObserverResponse> userMsg(@Body PrivateChatMessageParam param);
    /**私信用户列表*/
    @GET("/handbook/userMsg/getChatUsers")
    Observable<ObserverResponse> getChatUsers(@Query("type") int type,
                                              @Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize);
    /**游客账号绑定*/
    @POST("/handbook/user/bindGuest")
    Call<ObserverResponse> bindGuest(@Body GuideBindParam param);

    /**游客登录*/
    @POST("/handbook/user/guestLogin")
    Observable<ObserverResponse> guestLogin(@Body GuideLoginParam param);

    /**编辑用户名简介*/
    @POST("/handbook/user/updateInfo")
    Observable<ObserverResponse> updateInfo(@Body UpdateInfoParam param);

    /**绑定手机号*/
    @POST("/handbook/user/bindPhone")
    Observable<ObserverResponse> bindPhone(@Body BindPhoneParam param);

    /**注销账号*/
    @POST("/handbook/user/unRegisterAccount")
    Observable<ObserverResponse> unRegisterAccount();
    /**获取分类信息*/
    @GET("/handbook/handbookSysConfig/getClassInfos")
    Observable<ObserverResponse> getClassInfos();
    /**校验token*/
    @POST("/handbook/user/verifyToken")
    Observable<ObserverResponse> verifyToken(@Body VerifyTokenParam param);
    /**获取验证码*/
    @POST("/handbook/user/getSmsCode")
    Call<ObserverResponse> getSmsCode(@Body SmsParam param);
    /**贴纸列表*/
    @GET("/handbook/sticker/list")
    Observable<ObserverResponse> getStickerList(@Query("tagId") int tagId,
                                                @Query("pageNum") int pageNum,
                                                @Query("pageSize") int pageSize);
    /**个人贴纸列表*/
    @GET("/handbook/sticker/getUserSticker")
    Observable<ObserverResponse> getUserSticker(@Query("pageNum") int pageNum,
                                                @Query("pageSize") int pageSize);
    /**贴纸详情*/
    @GET("/handbook/sticker/getStickerInfo")
    Observable<ObserverResponse> getStickerInfo(@Query("stickerId") int stickerId);

    /**重置手册密码*/
    @POST("/handbook/user/resetBookPwd")
    Observable<ObserverResponse> resetBookPwd(@Body ChangePasswordParam param);

    /**手机号登录*/
    @POST("/handbook/user/phoneLogin")
    Call<ObserverResponse> phoneLogin(@Body PhoneLoginParam param);

    /**第三方登录*/
    @POST("/handbook/user/thirdLogin")
    Call<ObserverResponse> thirdLogin(@Body ThirdLoginParam param);
    /**用户收藏夹*/
    @GET("/handbook/userFolder/getUserFolder")
    Observable<ObserverResponse> getUserFolder();
    /**获取候选语句*/
    @GET("/handbook/words/list")
    Observable<ObserverResponse> getXiaoQiWords();
    /**提取主体*/
    @POST("/handbook/handBookTools/extractBody")
    Observable<ObserverResponse> extractBody(@Body ExtractBodyParam param);
    /**搜索用户*/
    @POST("/handbook/user/search")
    Observable<ObserverResponse> search(@Body FindParam param);
    /**搜索手册*/
    @POST("/handbook/square/search")
    Observable<ObserverResponse> searchHandbook(@Body FindParam param);
    /**新增收藏夹*/
    @POST("/handbook/userFolder")
    Observable<ObserverResponse> userFolder(@Body FolderParam param);
    /**编辑收藏夹*/
    @POST("/handbook/userFolder/edit")
    Observable<ObserverResponse> editFolder(@Body FolderParam param);
    /**删除收藏夹*/
    @GET("/handbook/userFolder/remove")
    Observable<ObserverResponse> removeFolder(@Query("ids") List<Integer> ids);
    /**新增手册*/
    @POST("/handbook/userText")
    Observable<ObserverResponse> addText(@Body HandbookParam param);
    /**编辑手册*/
    @POST("/handbook/userText/edit")
    Observable<ObserverResponse> editText(@Body HandbookParam param);
    /**举报手册*/
    @POST("/handbook/userReport")
    Observable<ObserverResponse> reportHandbook(@Body ReportHandbookParam param);

    /**退出登录*/
    @POST("/handbook/user/logout")
    Observable<ObserverResponse> logout();
    /**获取用户公开手册列表*/
    @GET("/handbook/userText/getUserPublicText")
    Observable<ObserverResponse> getUserPublicText(@Query("otherUserId") int otherUserId,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("queryType") int queryType);

    /**收藏列表*/
    @GET("/handbook/userFav/list")
    Observable<ObserverResponse> getFavList(@Query("pageNum") int pageNum,
                                            @Query("pageSize") int pageSize);
    /**点赞列表*/
    @GET("/handbook/userLike/list")
    Observable<ObserverResponse> getLikeList(@Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);
    /**排行榜列表*/
    @GET("/handbook/textRank/list")
    Observable<ObserverResponse> getRankList(@Query("rankType") int rankType,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);
    /**排行榜奖励用户*/
    @GET("/handbook/textRank/getRewardUser")
    Observable<ObserverResponse> getRewardUser(@Query("rankType") int rankType,
                                               @Query("pageNum") int pageNum,
                                               @Query("pageSize") int pageSize);
    /**该用户排行榜信息*/
    @GET("/handbook/textRank/getSelfRank")
    Observable<ObserverResponse> getSelfRank(@Query("rankType") int rankType);
    /**签到*/
    @POST("/handbook/userSign")
    Call<ObserverResponse> userSign(@Body SignParam param);
    /**内部广告列表*/
    @GET("/handbook/ad/listInnerAd")
    Observable<ObserverResponse> listInnerAd();
    /**全部任务列表*/
    @GET("/handbook/userTask/listAll")
    Observable<ObserverResponse> taskAllList(@Query("type") int taskType);
    /**任务列表*/
    @GET("/handbook/userTask/list")
    Observable<ObserverResponse> taskList(@Query("type") int taskType);
    /**提交任务*/
    @POST("/handbook/userTask")
    Observable<ObserverResponse> userTask(@Body UserTaskParam param);
    /**提交任务*/
    @POST("/handbook/userTask")
    Call<ObserverResponse> userTaskCall(@Body TaskParam param);
    /**查询手册的具体信息*/
    @GET("/handbook/userText/getTextInfo")
    Observable<ObserverResponse> getTextInfo(@Query("textId") int textId);
    /**获取钥匙数量*/
    @POST("/handbook/user/getKeyCount")
    Observable<ObserverResponse> getKeyCount();
    /**获取用户草稿列表*/
    @GET("/handbook/userText/getUserText")
    Observable<ObserverResponse> getUserDraft(@Query("draft") int draft,
                                              @Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize);
    /**获取用户手册列表*/
    @GET("/handbook/userText/getUserText")
    Observable<ObserverResponse> getUserText(@Query("draft") int draft,
                                             @Query("folderId") int folderId,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);
    /**批量删除手册*/
    @GET("/handbook/userText/deleteUserText")
    Observable<ObserverResponse> deleteText(@Query("ids") List<Integer> ids);
    /**发表评论*/
    @POST("/handbook/comment")
    Observable<ObserverResponse> sendComment(@Body SendCommentParam param);
    /**删除评论*/
    @GET("/handbook/comment/deleteTextComment")
    Observable<ObserverResponse> deleteComment(@Query("id") int commentId);
    /**获取一级评论信息*/
    @GET("/handbook/comment/getToplist")
    Observable<ObserverResponse> getToplist(@Query("textId") int textId,
                                            @Query("pageNum") int page,
                                            @Query("pageSize") int limit);
    /**获取二级评论信息*/
    @GET("/handbook/comment/getSecondlist")
    Observable<ObserverResponse> getSecondlist(@Query("textId") int textId,
                                               @Query("parentCommentId") int parentCommentId,
                                               @Query("pageNum") int page,
                                               @Query("pageSize") int limit);
    /**获取用户评论信息*/
    @GET("/handbook/comment/getUserCommentList")
    Observable<ObserverResponse> getUserCommentList(@Query("pageNum") int page,
                                                    @Query("pageSize") int limit);
    /**VIP市场商品列表*/
    @GET("/handbook/vipMarket/list")
    Observable<ObserverResponse> goodsList();
    /**vip支付*/
    @POST("/handbook/userOrder")
    Observable<ObserverResponse> userOrder(@Body VipPayParam param);
    /**兑换商城列表*/
    @GET("/handbook/hbShop/list")
    Observable<ObserverResponse> exchangeList(@Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize);

    /**关系列表*/
    @GET("/handbook/hbUserRelation/list")
    Observable<ObserverResponse> getRelationList(@Query("fromUserId") int fromUserId);
    /**关系配置*/
    @GET("/handbook/hbUserRelation/getRelationConf")
    Observable<ObserverResponse> getRelationConf();
    /**兑换订单列表*/
    @GET("/handbook/HbShopOrder/list")
    Observable<ObserverResponse> exchangeOrderList(@Query("pageNum") int pageNum,
                                                   @Query("pageSize") int pageSize);
    /**可申请关系的用户列表*/
    @GET("/handbook/hbUserRelation/queryCanApply")
    Observable<ObserverResponse> queryCanApply(@Query("pageNum") int page,
                                               @Query("pageSize") int limit);
    /**发送关系申请*/
    @POST("/handbook/hbUserRelation/addRelationMsg")
    Observable<ObserverResponse> addRelationMsg(@Body AddRelationParam param);
    /**删除关系*/
    @GET("/handbook/hbUserRelation/remove")
    Observable<ObserverResponse> deleteRelation(@Query("id") int id);
    /**获取商品列表*/
    @GET("/handbook/item/list")
    Observable<ObserverResponse> getStoreItemList(@Query("itemType") int itemType,
                                                  @Query("tagId") int tagId,
                                                  @Query("pageNum") int pageNum,
                                                  @Query("pageSize") int pageSize);
    /**获取商品列表*/
    @GET("/handbook/item/list")
    Observable<ObserverResponse> getItemList(@Query("itemType") int itemType,
                                             @Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);
    /**获取用户商品类别*/
    @GET("/handbook/item/getUserItemType")
    Observable<ObserverResponse> getUserItemType(@Query("itemType") int itemType);
    /**按标签获取用户物品*/
    @GET("/handbook/item/getUserItem")
    Observable<ObserverResponse> getUserItem(@Query("itemType") int itemType,
                                             @Query("tagId") int tagId);
    /**获取用户全部物品*/
    @GET("/handbook/item/getUserItem")
    Observable<ObserverResponse> getUserItemAll(@Query("itemType") int itemType);
    /**领取免费VIP*/
    @POST("/handbook/user/getFreeVip")
    Observable<ObserverResponse> getFreeVip();
    /**查看各类消息未读数*/
    @GET("/handbook/userMsg/getUnreadCountByType")
    Observable<ObserverResponse> msgUnreadCount();
    /**查看他人个人信息*/
    @GET("/handbook/user/otherUserInfo")
    Observable<ObserverResponse> otherUserInfo(@Query("userId") int userId);
    /**查看他人个人更多信息*/
    @GET("/handbook/user/otherUserExtInfo")
    Observable<ObserverResponse> otherUserExtInfo(@Query("userId") int userId);
    /**可@的用户列表*/
    @GET("/handbook/userFollow/atList")
    Observable<ObserverResponse> atList(@Query("searchValue") String searchValue,
                                        @Query("pageNum") int pageNum,
                                        @Query("pageSize") int pageSize);
    /**公告列表*/
    @GET("/handbook/gonggao/list")
    Observable<ObserverResponse> getGGList();
    /**访客信息*/
    @GET("/handbook/user/userVisitorInfo")
    Observable<ObserverResponse> userVisitorInfo(@Query("userId") int userId,
                                                 @Query("pageNum") int pageNum,
                                                 @Query("pageSize") int pageSize);
    /**今日访客信息*/
    @GET("/handbook/user/userVisitorTodayInfo")
    Observable<ObserverResponse> userVisitorTodayInfo(@Query("userId") int userId);
    /**一键已读-交互信息*/
    @POST("/handbook/userMsg/oneKeyRead")
    Observable<ObserverResponse> oneKeyRead(@Body MsgTypeParam param);
    /**广场列表*/
    @GET("/handbook/square/getSquare")
    Observable<ObserverResponse> getSquare(@Query("tab") int tab,
                                           @Query("pageNum") int pageNum,
                                           @Query("pageSize") int pageSize);
    /**我订阅的星标手册*/
    @GET("/handbook/square/getMySubStarHandbook")
    Observable<ObserverResponse> getMySubStarHandbook(@Query("pageNum") int pageNum,
                                                      @Query("pageSize") int pageSize);
    /**申请OSS临时身份*/
    @GET("/oss/applyOssToken")
    Call<ObserverResponse> applyOssToken();
    /**收到的消息列表*/
    @GET("/handbook/userMsg/reciveList")
    Observable<ObserverResponse> reciveList(@Query("type") int type,
                                                         @Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize);

    /**签到列表*/
    @GET("/handbook/userSign/list")
    Call<ObserverResponse> signList();

    /**同意或拒绝关系申请*/
    @GET("/handbook/hbUserRelation/applyRelation")
    Observable<ObserverResponse> applyRelation(@Query("agreeOrReject") int agreeOrReject,
                                                    @Query("msgId") int msgId);

    /**获取用户头像框列表*/
    @GET("/handbook/userHeadFrame/list")
    Observable<ObserverResponse> headFrameList();
    /**获取头像框配置列表*/
    @GET("/handbook/headFrameConf/list")
    Observable<ObserverResponse> headConfigList();
    /**获取已解锁的头像框*/
    @GET("/handbook/userHeadFrame/getUnlockHeadFrame")
    Observable<ObserverResponse> getUnlockHeadFrame();
    /**装备头像框*/
    @POST("/handbook/userHeadFrame/equipHeadFrame")
    Observable<ObserverResponse> equipHeadFrame(@Body HeadFrameParam param);
    /**获取用户徽章列表*/
    @GET("/handbook/userMedal/list")
    Observable<ObserverResponse> medalList();
    /**获取徽章配置列表*/
    @GET("/handbook/medalConf/list")
    Observable<ObserverResponse> medalConfigList();
    /**获取已解锁的徽章*/
    @GET("/handbook/userMedal/getUnlockMedal")
    Observable<ObserverResponse> getUnlockMedal();
    /**装备徽章*/
    @POST("/handbook/userMedal/equipMedal")
    Observable<ObserverResponse> equipMedal(@Body MedalParam param);

    /**提交兑换订单*/
    @POST("/handbook/HbShopOrder")
    Observable<ObserverResponse> subExchangeOrder(@Body ExchangeOrderParam params);
    /**我的地址列表*/
    @GET("/handbook/hbUserAddr/list")
    Observable<ObserverResponse> addressList(@Query("pageNum") int pageNum,
                                             @Query("pageSize") int pageSize);
    /**保存地址*/
    @POST("/handbook/hbUserAddr")
    Observable<ObserverResponse> saveUserAddress(@Body AddressParamDto params);
    /**编辑地址*/
    @POST("/handbook/hbUserAddr/edit")
    Observable<ObserverResponse> editUserAddress(@Body AddressEditParamDto params);
    /**推荐*/
    @GET("/handbook/square/recommend")
    Observable<ObserverResponse> recommend(@Query("id") long textId);
    /**退回收藏夹*/
    @GET("/handbook/square/rollback2Folder")
    Observable<ObserverResponse> rollback2Folder(@Query("id") long textId);

    /**启动上报*/
    @POST("/handbook/user/startup")
    Call<ObserverResponse> startup(@Body StartUpParam params);

    /**获取VIP优惠*/
    @POST("/handbook/vipMarket/getSaleOffer")
    Observable<ObserverResponse> getSaleOffer();

    /**退出计数触发*/
    @POST("/handbook/vipMarket/quitCountTrigger")
    Observable<ObserverResponse> quitCountTrigger();
    /**免费VIP展示触发*/
    @POST("/handbook/user/showFreeVipTrigger")
    Observable<ObserverResponse> showFreeVipTrigger();

    /**新增用户场景*/
    @POST("/handbook/userScene")
    Observable<ObserverResponse> addUserScene(@Body SceneParam params);

    /**用户场景列表*/
    @GET("/handbook/userScene/list")
    Observable<ObserverResponse> getSceneList();

    /**查询渠道信息*/
    @POST("/handbook/handbookChannel/getInfo")
    Observable<ObserverResponse> queryChannel(@Body ChannelParam params);

    /**编辑用户场景*/
    @POST("/handbook/userScene/edit")
    Observable<ObserverResponse> editUserScene(@Body SceneParam params);

    /**获取当前场景*/
    @GET("/handbook/userScene/getCurrentScene")
    Observable<ObserverResponse> getCurrentScene();

    /**场景模板列表*/
    @GET("/handbook/sceneItem/listSceneTemplate")
    Observable<ObserverResponse> getSceneTemplates();

    /**购买场景物品*/
    @GET("/handbook/userSceneItem/buySceneItem")
    Observable<ObserverResponse> buySceneItem(@Query("itemId") int itemId,
                                              @Query("saleType") int saleType);

    /**购买物品*/
    @GET("/handbook/item/buyItem")
    Observable<ObserverResponse> buyItem(@Query("itemId") int itemId,
                                         @Query("saleType") int saleType);

    /**购买贴纸*/
    @GET("/handbook/sticker/buySticker")
    Observable<ObserverResponse> buySticker(@Query("stickerId") int stickerId,
                                            @Query("saleType") int saleType);

    /**用户中心信息（同步调用）*/
    @GET("/handbook/user/userInfo")
    Call<ObserverResponse> callUserInfo();

    /**下载apk*/
    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Url String url);

}
