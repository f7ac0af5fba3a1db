package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.VisitorDo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract pairing the visitor screen's view callbacks with the model call that fetches paged
 * visitor records.
 */
public interface VisitorContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * isRefresh tells the view to replace rather than append; isError tells it the request
         * failed.
         */
        void visitorList(List<VisitorDo> list,boolean isRefresh,boolean isError);

    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        /**
         * Fetches one page of visitor info for the given user; page and pageSize select the
         * slice.
         */
        Observable<ObserverResponse> userVisitorInfo (int userId,int page,int pageSize) ;
    }


}
