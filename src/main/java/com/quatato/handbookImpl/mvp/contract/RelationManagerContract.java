/*
 * Declares the contract for managing relations: a paged list of users who can be applied to, the
 * relation config, and a request to add a relation. Each request returns an RxJava Observable of
 * ObserverResponse.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationConfigDo;
import com.quatato.handbookImpl.mvp.model.entity.request.AddRelationParam;

import io.reactivex.Observable;

import java.util.List;

public interface RelationManagerContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void applyUserList(List<FindResultDo> findResultDos, boolean isRefresh, boolean isError);

        void addRelation();

        /**
         * Delivers the config together with a FindResultDo, so the View gets both in one call
         * rather than two.
         */
        void relationConfig(RelationConfigDo relationConfigDo, FindResultDo findResultDo);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Paging order is page then size, and no user id or filter is sent.
         */
        Observable<ObserverResponse> queryCanApply(int page, int size);

        Observable<ObserverResponse> addRelationMsg(AddRelationParam addRelationParam);

        Observable<ObserverResponse> getRelationConf();
    }
}
