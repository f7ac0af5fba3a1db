/*
 * Declares the MVP contract that loads a user's relation list, extended info and today's visitor
 * info, and uploads user info. The Model returns each as an Observable of ObserverResponse. The
 * View receives typed results: a RelationDo list, a UserExtInfo and a TodayVisitorDto.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserExtInfo;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;
import com.quatato.handbookImpl.mvp.model.entity.response.TodayVisitorDto;

import io.reactivex.Observable;

import java.util.List;

public interface CatContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void relationList(List<RelationDo> list);

        void userExtInfo(UserExtInfo data);

        void todayVisitor(TodayVisitorDto data);

        /**
         * Carries no data, so the View must keep the UpdateInfoParam it sent if it needs the new
         * values.
         */
        void changSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes the id of the user whose relations are listed; the list is not paged.
         */
        Observable<ObserverResponse> getRelationList(int userId);

        /**
         * Unlike the other two reads here, it takes no user id.
         */
        Observable<ObserverResponse> getExtInfo();

        Observable<ObserverResponse> userVisitorTodayInfo(int userId);

        Observable<ObserverResponse> uploadUserInfo(UpdateInfoParam updateInfoParam);
    }
}
