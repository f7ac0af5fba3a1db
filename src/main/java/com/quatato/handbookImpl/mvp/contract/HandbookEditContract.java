/*
 * Declares the MVP contract for the handbook editor. It saves new or edited handbooks from a
 * HandbookParam, reports a user task, and loads folders, class infos, stickers and user items.
 * Each Model method returns an Observable of ObserverResponse. saveSuccess receives the
 * TaskRewardDto together with the HandbookParam.
 */
package com.quatato.handbookImpl.mvp.contract;

import android.graphics.Bitmap;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.StickerClassifyDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserItemClassifyDo;
import com.quatato.handbookImpl.mvp.model.entity.request.HandbookParam;
import com.quatato.handbookImpl.mvp.model.entity.request.UserTaskParam;
import com.quatato.handbookImpl.mvp.model.entity.response.ClassInfosDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;

import io.reactivex.Observable;

import java.util.List;

public interface HandbookEditContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void saveSuccess(TaskRewardDto taskReward, HandbookParam param);
        void taskFinish();
        void folderList(List<HandbookFolderDo> folderList);
        /**
         * Overload of folderList that adds a Bitmap, a TemplateData and a Runnable named
         * finishFunc beside the folder list.
         */
        void folderList(List<HandbookFolderDo> folderList, Bitmap bitmap, TemplateData templateData, Runnable finishFunc);

        void classInfoSuccess(ClassInfosDto classInfosDto);

        void stickerList(List<ItemInfoDo> data);

        /**
         * Gets back the itemType with its data, as itemList gets the itemId, so results of
         * separate requests can be told apart.
         */
        void itemClassify(int itemType, List<UserItemClassifyDo> data);

        void itemList(int itemId, List<ItemInfoDo> data);

        /**
         * The only paged callback here, with isRefresh and isError flags.
         */
        void stickerClassifyList(List<StickerClassifyDo> data, boolean isRefresh,boolean isError);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * addText and editText both take a HandbookParam.
         */
        Observable<ObserverResponse> addText(HandbookParam param);

        Observable<ObserverResponse> editText(HandbookParam param);

        Observable<ObserverResponse> userTask(UserTaskParam param);

        Observable<ObserverResponse> getUserFolder();

        Observable<ObserverResponse> getClassInfos();

        Observable<ObserverResponse> getStickerInfo(int id);

        /**
         * Fetches the items of one type, narrowed by tableId.
         */
        Observable<ObserverResponse> getUserItem(int classType, int tableId);

        Observable<ObserverResponse> getUserItemType(int type);

        /**
         * Takes a single type value like getUserItemType, while getUserItem also takes tableId.
         */
        Observable<ObserverResponse> getUserItemAll(int itemType);

        /**
         * Paged with pageNum rather than page.
         */
        Observable<ObserverResponse> getUserSticker(int pageNum, int pageSize);
    }
}
