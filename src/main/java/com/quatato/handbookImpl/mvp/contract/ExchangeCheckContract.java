package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.request.ExchangeOrderParam;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressDto;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the exchange checkout. It covers paged addresses and order submission.
 */
public interface ExchangeCheckContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The two flags come from the page request and tell the View how to merge the list and
         * whether the request failed.
         */
        void setAddressList(List<AddressDto> addressList, boolean isRefresh, boolean isError);

        void subSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<ObserverResponse> addressList(int page, int pageSize);

        Observable<ObserverResponse> subExchangeOrder(ExchangeOrderParam param);
    }
}
