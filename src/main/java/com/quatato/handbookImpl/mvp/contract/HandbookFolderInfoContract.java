package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pairs the folder screen's View callbacks with the Model requests that feed them.
 */
public interface HandbookFolderInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * isRefresh tells the view to replace its list rather than append; isError tells it the
         * request failed.
         */
        void userTextList(List<HandbookDo> list, boolean isRefresh, boolean isError);

        void deleteSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * page and pageSize drive paging; the results reach the view through userTextList.
         */
        Observable<ObserverResponse> getUserText(int isDraft, int folderId, int page, int pageSize);


        /**
         * Takes several ids so a batch can be removed in one request.
         */
        Observable<ObserverResponse> deleteText(List<Integer> ids);


    }
}
