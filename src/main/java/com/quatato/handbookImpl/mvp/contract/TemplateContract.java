package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.response.ClassInfosDto;

import io.reactivex.Observable;

import java.util.List;

public interface TemplateContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void classInfoSuccess(List<ClassInfosDto> classInfos);

        /**
         * notifyType comes first here and tells the view how to refresh, alongside the usual
         * paging flags.
         */
        void templateList(int notifyType, List<ItemInfoDo> list, boolean isRefresh, boolean isError);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> getClassInfos();

        /**
         * Overloaded with a version that also takes isSell; mind the argument order, where isSell
         * sits between page and size.
         */
        Observable<ObserverResponse> getItemList(int classifyId, int page, int size);

        /**
         * Same request as above with an extra isSell filter placed before size.
         */
        Observable<ObserverResponse> getItemList(int classifyId, int page, int isSell, int size);
    }
}
