/*
 * Declares the MVP contract for saving an address. The Model either creates one from an
 * AddressParamDto or edits one from an AddressEditParamDto.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressEditParamDto;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressParamDto;

import io.reactivex.Observable;

public interface AddressEditContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The only View callback, so creating and editing an address share this one success signal
         * with no data.
         */
        void saveSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> saveUserAddress(AddressParamDto param);

        Observable<ObserverResponse> editUserAddress(AddressEditParamDto param);
    }
}
