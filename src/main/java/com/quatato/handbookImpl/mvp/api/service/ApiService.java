/*
 * Wraps the remote Api interface so callers can request server data as RxJava Observables of
 * ObserverResponse without handling Retrofit themselves. Most methods look up the Api service
 * through the shared IRepositoryManager on each call and pass their arguments on unchanged. A few
 * first pack loose arguments into a request object, with a builder or setters, or fill in fixed
 * values such as a leading 0 for drafts or page 1 with 20 entries for reward users. The repository
 * manager, set once in the constructor, is the only state; it also supplies the Context used to
 * read the app channel. Nothing here subscribes to the returned Observable or handles its errors,
 * so threading, subscription and error handling stay with the caller.
 */
package com.quatato.handbookImpl.mvp.api.service;

import com.jess.arms.integration.IRepositoryManager;
import com.quatato.handbookImpl.mvp.api.Api;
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
import com.quatato.handbookImpl.mvp.model.entity.request.HandbookParam;
import com.quatato.handbookImpl.mvp.model.entity.request.HeadFrameParam;
import com.quatato.handbookImpl.mvp.model.entity.request.InterdictionParam;
import com.quatato.handbookImpl.mvp.model.entity.request.MedalParam;
import com.quatato.handbookImpl.mvp.model.entity.request.MsgTypeParam;
import com.quatato.handbookImpl.mvp.model.entity.request.PrivateChatMessageParam;
import com.quatato.handbookImpl.mvp.model.entity.request.ReportHandbookParam;
import com.quatato.handbookImpl.mvp.model.entity.request.SceneParam;
import com.quatato.handbookImpl.mvp.model.entity.request.SendCommentParam;
import com.quatato.handbookImpl.mvp.model.entity.request.TextIdParam;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;
import com.quatato.handbookImpl.mvp.model.entity.request.UserTaskParam;
import com.quatato.handbookImpl.mvp.model.entity.request.VerifyTokenParam;
import com.quatato.handbookImpl.mvp.model.entity.request.VipPayParam;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressEditParamDto;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressParamDto;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.handbookImpl.utils.app.AppUtils;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

/**
 * Holds no state besides the repository manager and does no caching, retrying or argument checking
 * of its own, so whatever a caller passes reaches the Api method as given.
 */
public class ApiService {

    /**
     * Package-private and not final, but assigned only in the constructor. Every forwarding method
     * dereferences it, and queryChannel also reads its Context, so it must be set before any
     * request is built.
     */
    IRepositoryManager mRepositoryManager;

    /**
     * The manager is stored without a null check. A null value only fails later, as a
     * NullPointerException, when a request method first dereferences it.
     */
    public ApiService(IRepositoryManager repositoryManager) {
        mRepositoryManager = repositoryManager;
    }

    public Observable<ObserverResponse> getSmsCode(String phone) {
        return null;
    }

    public Observable<ObserverResponse> logon(String phone, String code) {
        return null;
    }

    /**
     * Builds the body from the token and the running app's version code and version name, so each
     * token check also reports which client build is asking.
     */
    public Observable<ObserverResponse> verifyToken(String token) {
        VerifyTokenParam.VerifyTokenParamBuilder builder = VerifyTokenParam.builder();
        // The version code is turned into its decimal string, so a code of 57 is sent as "57". The
        // result of this chain is discarded, so this step relies on the builder's setters changing
        // the builder object itself.
        builder.token(token).appVersionCode(Integer.toString(AppUtils.getVersionCode()))
                .appVersionName(AppUtils.getVersionName());
        // build() is called on the same builder configured above, so the token and both version
        // fields end up in the one VerifyTokenParam sent.
        return mRepositoryManager.obtainRetrofitService(Api.class).verifyToken(builder.build());
    }

    public Observable<ObserverResponse> queryChannel() {
        ChannelParam.ChannelParamBuilder builder = ChannelParam.builder();
        // The channel name comes from AppChannelUtil using the manager's Context, so the manager
        // must be able to supply a Context when this runs.
        builder.channelName(AppChannelUtil.getChannel(mRepositoryManager.getContext()));
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .queryChannel(builder.build());
    }

    /**
     * 注销账号
     */
    public Observable<ObserverResponse> unRegisterAccount() {
        return mRepositoryManager.obtainRetrofitService(Api.class).unRegisterAccount();
    }


    /**
     * The caller builds the whole UpdateInfoParam; no field is added or checked here.
     */
    public Observable<ObserverResponse> updateInfo(UpdateInfoParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).updateInfo(request);
    }

    public Observable<ObserverResponse> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserInfo();
    }

    public Observable<ObserverResponse> getExtInfo() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getExtInfo();
    }

    public Observable<ObserverResponse> getUserFolder() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserFolder();
    }

    public Observable<ObserverResponse> folderModelList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).folderModelList();
    }

    /**
     * userFolder and editFolder take the same FolderParam type, so a caller must fill it to suit
     * whichever call it makes.
     */
    public Observable<ObserverResponse> userFolder(FolderParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).userFolder(request);
    }

    public Observable<ObserverResponse> editFolder(FolderParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).editFolder(request);
    }

    /**
     * The id list goes to the server as given. An empty or duplicate-containing list is not
     * filtered here.
     */
    public Observable<ObserverResponse> removeFolder(List<Integer> folderIds) {
        return mRepositoryManager.obtainRetrofitService(Api.class).removeFolder(folderIds);
    }

    /**
     * draft, folderId, page and pageSize go straight through, and the page numbering base is
     * whatever the Api side expects.
     */
    public Observable<ObserverResponse> getUserText(int draft, int folderId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserText(draft, folderId, page, pageSize);
    }

    public Observable<ObserverResponse> getUserDraft(int page, int pageSize) {
        // Calls the Api's getUserDraft with a fixed 0 ahead of the caller's page and pageSize.
        // Callers cannot choose that first value through this method.
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserDraft(0, page, pageSize);
    }

    /**
     * addText and editText send the same HandbookParam type, so whatever distinguishes a new text
     * from an edited one must already be in the request.
     */
    public Observable<ObserverResponse> addText(HandbookParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addText(request);
    }

    /**
     * Takes a list so several texts can be deleted in one request. A single deletion needs a
     * one-element list.
     */
    public Observable<ObserverResponse> deleteText(List<Integer> textIds) {
        return mRepositoryManager.obtainRetrofitService(Api.class).deleteText(textIds);
    }

    public Observable<ObserverResponse> editText(HandbookParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).editText(request);
    }

    public Observable<ObserverResponse> getClassInfos() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getClassInfos();
    }

    /**
     * classType picks the item category. getUserItemType, getUserItem and getUserItemAll below all
     * take it, and getUserItem also narrows by tableId.
     */
    public Observable<ObserverResponse> getUserItemType(int classType) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserItemType(classType);
    }

    public Observable<ObserverResponse> getUserItem(int classType, int tableId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserItem(classType, tableId);
    }

    public Observable<ObserverResponse> getUserItemAll(int classType) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserItemAll(classType);
    }

    public Observable<ObserverResponse> getUserSticker(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserSticker(page, pageSize);
    }

    public Observable<ObserverResponse> getStickerInfo(int stickerId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getStickerInfo(stickerId);
    }

    public Observable<ObserverResponse> getItemList(int type, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getItemList(type, page, pageSize);
    }

    /**
     * Differs from getItemList only by the extra tag filter passed between type and page.
     */
    public Observable<ObserverResponse> getStoreItemList(int type, int tag, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getStoreItemList(type, tag, page, pageSize);
    }

    public Observable<ObserverResponse> getStickerList(int tag, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getStickerList(tag, page, pageSize);
    }

    /**
     * buyItem, buySticker and buySceneItem all pass an id with an int saleType, and none of them
     * maps or checks saleType here.
     */
    public Observable<ObserverResponse> buyItem(int id, int saleType) {
        return mRepositoryManager.obtainRetrofitService(Api.class).buyItem(id, saleType);
    }

    public Observable<ObserverResponse> buySticker(int id, int saleType) {
        return mRepositoryManager.obtainRetrofitService(Api.class).buySticker(id, saleType);
    }

    public Observable<ObserverResponse> getSquare(int tabId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getSquare(tabId, page, pageSize);
    }

    public Observable<ObserverResponse> getMySubStarHandbook(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getMySubStarHandbook(page, pageSize);
    }

    public Observable<ObserverResponse> getFavList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getFavList(page, pageSize);
    }

    /**
     * Wraps the single id in a TextIdParam body, while removeFav sends a list, so adding and
     * removing a favourite use different request shapes.
     */
    public Observable<ObserverResponse> addFav(int textId) {
        TextIdParam textIdParam = new TextIdParam();
        textIdParam.setTextId(textId);
        return mRepositoryManager.obtainRetrofitService(Api.class).addFav(textIdParam);
    }

    public Observable<ObserverResponse> removeFav(int textId) {
        // Arrays.asList boxes the int into a fixed-size one-element List, so textId 15 is sent as
        // [15].
        return mRepositoryManager.obtainRetrofitService(Api.class).removeFav(Arrays.asList(textId));
    }

    /**
     * Same shape as addFav: one id wrapped in a TextIdParam.
     */
    public Observable<ObserverResponse> addLike(int textId) {
        TextIdParam textIdParam = new TextIdParam();
        textIdParam.setTextId(textId);
        return mRepositoryManager.obtainRetrofitService(Api.class).addLike(textIdParam);
    }

    public Observable<ObserverResponse> removeLike(int textId) {
        // Same single-id-to-list wrapping as removeFav.
        return mRepositoryManager.obtainRetrofitService(Api.class).removeLike(Arrays.asList(textId));
    }

    public Observable<ObserverResponse> getLikeList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getLikeList(page, pageSize);
    }

    /**
     * rankType selects the ranking for the list, the caller's own position (getSelfRank) and the
     * rewarded users (getRewardUser).
     */
    public Observable<ObserverResponse> getRankList(int rankType, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getRankList(rankType, page, pageSize);
    }

    public Observable<ObserverResponse> getSelfRank(int rankType) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getSelfRank(rankType);
    }

    public Observable<ObserverResponse> getRewardUser(int rankType) {
        // Page and size are fixed at 1 and 20, so only that first page can be fetched through this
        // method.
        return mRepositoryManager.obtainRetrofitService(Api.class).getRewardUser(rankType, 1, 20);
    }

    /**
     * The method name is used as declared by the Api interface; type, page and pageSize are
     * forwarded unchanged.
     */
    public Observable<ObserverResponse> reciveList(int type, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).reciveList(type, page, pageSize);
    }

    public Observable<ObserverResponse> getNewMsg() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getNewMsg();
    }

    public Observable<ObserverResponse> msgUnreadCount() {
        return mRepositoryManager.obtainRetrofitService(Api.class).msgUnreadCount();
    }

    public Observable<ObserverResponse> oneKeyRead(int msgType) {
        // Packs msgType into a MsgTypeParam body instead of sending it as a loose argument.
        MsgTypeParam.MsgTypeParamBuilder builder = MsgTypeParam.builder();
        builder.msgType(msgType);
        return mRepositoryManager.obtainRetrofitService(Api.class).oneKeyRead(builder.build());
    }

    public Observable<ObserverResponse> getUserCommentList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserCommentList(page, pageSize);
    }

    public Observable<ObserverResponse> getTextInfo(int textId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getTextInfo(textId);
    }

    /**
     * Lists top-level comments of a text. getSecondlist fetches the replies under one of them by
     * parentCommentId, so the second call needs an id taken from the first result.
     */
    public Observable<ObserverResponse> getToplist(int textId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getToplist(textId, page, pageSize);
    }

    public Observable<ObserverResponse> getSecondlist(int textId, int parentCommentId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getSecondlist(textId, parentCommentId, page, pageSize);
    }

    /**
     * The caller supplies the full SendCommentParam, including any parent comment reference.
     */
    public Observable<ObserverResponse> sendComment(SendCommentParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).sendComment(request);
    }

    public Observable<ObserverResponse> watchList(int page, int pageSize, int userId) {
        // A userId of 0 or less is sent as null, and a positive id is boxed and sent as is. For
        // example, 0 becomes null and 42 becomes 42.
        return mRepositoryManager.obtainRetrofitService(Api.class).watchList(page, pageSize, userId > 0 ? userId : null);
    }

    public Observable<ObserverResponse> fansList(int page, int pageSize, int userId) {
        // Same userId rule as watchList: values above 0 pass through, anything else becomes null.
        return mRepositoryManager.obtainRetrofitService(Api.class).fansList(page, pageSize, userId > 0 ? userId : null);
    }

    /**
     * sValue is the search text for the list and is forwarded even when empty or null.
     */
    public Observable<ObserverResponse> atList(String sValue, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).atList(sValue, page, pageSize);
    }

    public Observable<ObserverResponse> follow(int userId) {
        // Follows one user through a FollowParam body, while removefollow takes a list of ids for
        // bulk removal.
        FollowParam followParam = new FollowParam();
        followParam.setUserId(userId);
        return mRepositoryManager.obtainRetrofitService(Api.class).follow(followParam);
    }

    public Observable<ObserverResponse> removefollow(List<Integer> userIds) {
        // Forwards to the Api's removeFollow; the list is passed as given, empty or not.
        return mRepositoryManager.obtainRetrofitService(Api.class).removeFollow(userIds);
    }

    public Observable<ObserverResponse> userTask(UserTaskParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).userTask(request);
    }

    public Observable<ObserverResponse> goodsList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).goodsList();
    }

    /**
     * Only forwards the VipPayParam. Nothing about the order or payment result is handled here.
     */
    public Observable<ObserverResponse> userOrder(VipPayParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).userOrder(request);
    }

    /**
     * search and searchHandbook share FindParam, so the same query object can go to either.
     */
    public Observable<ObserverResponse> search(FindParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).search(request);
    }

    public Observable<ObserverResponse> searchHandbook(FindParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).searchHandbook(request);
    }

    /**
     * otherUserInfo and otherUserExtInfo mirror getUserInfo and getExtInfo, but for the given
     * userId.
     */
    public Observable<ObserverResponse> otherUserInfo(int userId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).otherUserInfo(userId);
    }

    public Observable<ObserverResponse> otherUserExtInfo(int userId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).otherUserExtInfo(userId);
    }

    /**
     * queryType is forwarded as is to choose which of that user's public texts are listed.
     */
    public Observable<ObserverResponse> getUserPublicText(int userId, int page, int pageSize, int queryType) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserPublicText(userId, page, pageSize, queryType);
    }

    /**
     * The caller supplies the complete ChangePasswordParam.
     */
    public Observable<ObserverResponse> resetBookPwd(ChangePasswordParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).resetBookPwd(request);
    }

    public Observable<ObserverResponse> logout() {
        return mRepositoryManager.obtainRetrofitService(Api.class).logout();
    }

    public Observable<ObserverResponse> bindPhone(String phone, String code) {
        // The code argument is stored in the verifyCode field of the body next to the phone.
        BindPhoneParam.BindPhoneParamBuilder builder = BindPhoneParam.builder();
        builder.phone(phone).verifyCode(code);
        return mRepositoryManager.obtainRetrofitService(Api.class).bindPhone(builder.build());
    }

    /**
     * taskList and taskAllList both take only a type and differ only in which Api call they reach.
     */
    public Observable<ObserverResponse> taskList(int type) {
        return mRepositoryManager.obtainRetrofitService(Api.class).taskList(type);
    }

    public Observable<ObserverResponse> taskAllList(int type) {
        return mRepositoryManager.obtainRetrofitService(Api.class).taskAllList(type);
    }

    public Observable<ObserverResponse> reportHandbook(int textId, String content) {
        // Maps textId to reportTextId and content to reportContent. Neither value is checked
        // before sending.
        ReportHandbookParam.ReportHandbookParamBuilder builder = ReportHandbookParam.builder();
        builder.reportTextId(textId).reportContent(content);
        return mRepositoryManager.obtainRetrofitService(Api.class).reportHandbook(builder.build());
    }

    /**
     * rollback2Folder and recommend each act on one text identified by textId.
     */
    public Observable<ObserverResponse> rollback2Folder(int textId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).rollback2Folder(textId);
    }

    public Observable<ObserverResponse> recommend(int textId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).recommend(textId);
    }

    public Observable<ObserverResponse> getXiaoQiWords() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getXiaoQiWords();
    }

    public Observable<ObserverResponse> showFreeVipTrigger() {
        return mRepositoryManager.obtainRetrofitService(Api.class).showFreeVipTrigger();
    }


    public Observable<ObserverResponse> getFreeVip() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getFreeVip();
    }

    public Observable<ObserverResponse> getGGList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getGGList();
    }


    public Observable<ObserverResponse> getSaleOffer() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getSaleOffer();
    }

    public Observable<ObserverResponse> quitCountTrigger() {
        return mRepositoryManager.obtainRetrofitService(Api.class).quitCountTrigger();
    }

    /**
     * This is the only method here taking a long id. The id and ossUrl travel together in an
     * ExtractBodyParam.
     */
    public Observable<ObserverResponse> extractBody(long id, String ossUrl) {
        ExtractBodyParam.ExtractBodyParamBuilder builder = ExtractBodyParam.builder();
        builder.id(id).ossUrl(ossUrl);
        return mRepositoryManager.obtainRetrofitService(Api.class).extractBody(builder.build());
    }

    public Observable<ObserverResponse> getKeyCount() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getKeyCount();
    }

    public Observable<ObserverResponse> listInnerAd() {
        return mRepositoryManager.obtainRetrofitService(Api.class).listInnerAd();
    }

    /**
     * Deletes one comment by id. Unlike deleteText, no list is built.
     */
    public Observable<ObserverResponse> deleteComment(int id) {
        return mRepositoryManager.obtainRetrofitService(Api.class).deleteComment(id);
    }

    public Observable<ObserverResponse> exchangeList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).exchangeList(page, pageSize);
    }

    /**
     * The caller provides the full ExchangeOrderParam.
     */
    public Observable<ObserverResponse> subExchangeOrder(ExchangeOrderParam request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).subExchangeOrder(request);
    }

    public Observable<ObserverResponse> addressList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addressList(page, pageSize);
    }

    /**
     * The address bodies are DTO types from the response package that are sent here as requests.
     * Saving uses AddressParamDto and editing uses AddressEditParamDto.
     */
    public Observable<ObserverResponse> saveUserAddress(AddressParamDto request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).saveUserAddress(request);
    }

    public Observable<ObserverResponse> editUserAddress(AddressEditParamDto request) {
        return mRepositoryManager.obtainRetrofitService(Api.class).editUserAddress(request);
    }

    /**
     * Pages through exchange orders with the same page and pageSize pattern as exchangeList.
     */
    public Observable<ObserverResponse> exchangeOrderList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).exchangeOrderList(page, pageSize);
    }

    /**
     * uId selects whose relations are listed. The other relation calls below act on relation or
     * application ids.
     */
    public Observable<ObserverResponse> getRelationList(int uId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getRelationList(uId);
    }

    public Observable<ObserverResponse> queryCanApply(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryCanApply(page, pageSize);
    }

    public Observable<ObserverResponse> getRelationConf() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getRelationConf();
    }

    public Observable<ObserverResponse> addRelationMsg(AddRelationParam param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addRelationMsg(param);
    }

    /**
     * agree is an int passed through unchanged, so the caller supplies the numeric value; no
     * boolean mapping happens here.
     */
    public Observable<ObserverResponse> applyRelation(int agree, int id) {
        return mRepositoryManager.obtainRetrofitService(Api.class).applyRelation(agree, id);
    }

    public Observable<ObserverResponse> deleteRelation(int id) {
        return mRepositoryManager.obtainRetrofitService(Api.class).deleteRelation(id);
    }

    /**
     * userVisitorTodayInfo and userVisitorInfo both take the uid; only the second one pages.
     */
    public Observable<ObserverResponse> userVisitorTodayInfo(int uid) {
        return mRepositoryManager.obtainRetrofitService(Api.class).userVisitorTodayInfo(uid);
    }

    public Observable<ObserverResponse> userVisitorInfo(int uid, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).userVisitorInfo(uid, page, pageSize);
    }

    /**
     * getChatMsgs and getHasNewChatMsg take the same toUserId, page and pageSize arguments and
     * differ only in the Api call they reach.
     */
    public Observable<ObserverResponse> getChatMsgs(int toUserId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getChatMsgs(toUserId, page, pageSize);
    }

    public Observable<ObserverResponse> getChatUsers(int type, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getChatUsers(type, page, pageSize);
    }

    public Observable<ObserverResponse> getHasNewChatMsg(int toUserId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getHasNewChatMsg(toUserId, page, pageSize);
    }

    /**
     * Sends a private chat message built by the caller as a PrivateChatMessageParam.
     */
    public Observable<ObserverResponse> userMsg(PrivateChatMessageParam msg) {
        return mRepositoryManager.obtainRetrofitService(Api.class).userMsg(msg);
    }

    /**
     * addBlack takes an InterdictionParam body, and getBlackList pages by type.
     */
    public Observable<ObserverResponse> addBlack(InterdictionParam param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addBlack(param);
    }

    public Observable<ObserverResponse> getBlackList(int type, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getBlackList(type, page, pageSize);
    }

    /**
     * The scene calls are paired: add and edit share SceneParam, and the list and template lookups
     * take no arguments.
     */
    public Observable<ObserverResponse> getCurrentScene() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getCurrentScene();
    }

    public Observable<ObserverResponse> addUserScene(SceneParam param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).addUserScene(param);
    }

    public Observable<ObserverResponse> editUserScene(SceneParam param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).editUserScene(param);
    }

    public Observable<ObserverResponse> getSceneList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getSceneList();
    }

    public Observable<ObserverResponse> getSceneTemplates() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getSceneTemplates();
    }

    public Observable<ObserverResponse> buySceneItem(int itemId, int saleType) {
        return mRepositoryManager.obtainRetrofitService(Api.class).buySceneItem(itemId, saleType);
    }

    /**
     * The medal and head-frame calls follow the same pattern: a config list, the user's list and
     * the unlocked entries, each with no arguments.
     */
    public Observable<ObserverResponse> medalConfigList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).medalConfigList();
    }

    public Observable<ObserverResponse> medalList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).medalList();
    }

    public Observable<ObserverResponse> getUnlockMedal() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUnlockMedal();
    }

    public Observable<ObserverResponse> headConfigList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).headConfigList();
    }

    public Observable<ObserverResponse> headFrameList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).headFrameList();
    }

    public Observable<ObserverResponse> getUnlockHeadFrame() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getUnlockHeadFrame();
    }

    /**
     * equipMedal and equipHeadFrame each forward a caller-built param object unchanged.
     */
    public Observable<ObserverResponse> equipMedal(MedalParam param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).equipMedal(param);
    }

    public Observable<ObserverResponse> equipHeadFrame(HeadFrameParam param) {
        return mRepositoryManager.obtainRetrofitService(Api.class).equipHeadFrame(param);
    }
}
