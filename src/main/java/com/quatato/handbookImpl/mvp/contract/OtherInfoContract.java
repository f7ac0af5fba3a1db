/*
 * Declares the contract for viewing another user's profile. Four Model requests read data keyed by
 * an int userId: base info, extension info, today's visitors and relations. Two more follow or
 * unfollow, and all of them return an RxJava Observable of ObserverResponse. The View gets one
 * decoded object or list per read, plus argument-less follow and unfollow signals.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserExtInfo;
import com.quatato.handbookImpl.mvp.model.entity.response.TodayVisitorDto;

import io.reactivex.Observable;

import java.util.List;

public interface OtherInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void otherInfo(FindResultDo findResultDo);

        void otherExtInfo(UserExtInfo userExtInfo);

        /**
         * Unlike the list screens, these follow callbacks carry no position, since only one user
         * is on screen.
         */
        void followSuccess();

        void removeFollowSuccess();

        void relationList(List<RelationDo> relationDos);

        void todayVisitor(TodayVisitorDto todayVisitorDto);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> otherUserInfo(int userId);

        Observable<ObserverResponse> otherUserExtInfo(int userId);

        Observable<ObserverResponse> userVisitorTodayInfo(int userId);

        /**
         * follow takes a single id, while removeFollow takes a List<Integer>, so unfollowing one
         * user means wrapping its id in a list.
         */
        Observable<ObserverResponse> follow(int followUserId);

        Observable<ObserverResponse> removeFollow(List<Integer> ids);

        Observable<ObserverResponse> getRelationList(int userId);
    }
}
