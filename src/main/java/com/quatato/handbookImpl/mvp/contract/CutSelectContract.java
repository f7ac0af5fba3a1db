/*
 * Declares the MVP contract for extracting a body from an image URL for an item and fetching a key
 * count. The View receives an ExtractBodyDo and a CutPictureCountDo.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.CutPictureCountDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExtractBodyDo;

import io.reactivex.Observable;

public interface CutSelectContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void extractSuccess(ExtractBodyDo data);

        void cutPictureCount(CutPictureCountDo data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * itemId is a long here, while the other ids in these contracts are int.
         */
        Observable<ObserverResponse> extractBody(long itemId, String bodyUrl);

        Observable<ObserverResponse> getKeyCount();
    }
}
