package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.StickerClassifyDo;

import io.reactivex.Observable;

import java.util.List;

public interface StoreDetailsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Sends the classify info, its items and the list position together so the view can lay
         * them out in one pass.
         */
        void stickerInfoList(StickerClassifyDo stickerClassifyDo, List<ItemInfoDo> list, int position);

        /**
         * Returns both ids so the view can mark the item as bought within its classify.
         */
        void buyItemSuccess(int itemId, int classifyId);

        void buyStickerSuccess(int stickerId, int classifyId);

        void storeItemList(List<ItemInfoDo> items, boolean isRefresh, boolean isError);

        void storeStickerList(List<StickerClassifyDo> items, boolean isRefresh, boolean isError);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The tagId filter sits between itemType and the paging values.
         */
        Observable<ObserverResponse> getStoreItemList(int itemType, int tagId, int page, int pageSize);

        Observable<ObserverResponse> getStickerList(int tagId, int page, int size);

        Observable<ObserverResponse> getStickerInfo(int classifyId);

        /**
         * payType comes first in both buy requests, before the item or sticker id.
         */
        Observable<ObserverResponse> buyItem(int payType, int itemId);

        Observable<ObserverResponse> buySticker(int payType, int stickerId);
    }
}
