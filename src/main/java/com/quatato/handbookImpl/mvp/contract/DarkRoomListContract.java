/*
 * Declares the MVP contract for a paged black list. The Model takes blackType plus page and
 * pageSize. The View's blackList gets each page with the isRefresh and isError flags the other
 * paged callbacks use.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.response.DarkRoomDto;

import io.reactivex.Observable;

import java.util.List;

public interface DarkRoomListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void blackList(List<DarkRoomDto> data, boolean isRefresh, boolean isError);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<ObserverResponse> getBlackList(int blackType, int page, int pageSize);
    }
}
