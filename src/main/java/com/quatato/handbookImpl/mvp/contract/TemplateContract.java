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
         * tagId comes first here (-1 for the untagged list) and tells the view which tag the page
         * belongs to, alongside the usual paging flags.
         */
        void templateList(int tagId, List<ItemInfoDo> list, boolean isRefresh, boolean isError);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> getClassInfos();

        /**
         * Overloaded with a version that also takes tagId; mind the argument order, where tagId
         * sits between itemType and page.
         */
        Observable<ObserverResponse> getItemList(int itemType, int page, int pageSize);

        /**
         * Same request as above with an extra tagId filter placed before page.
         */
        Observable<ObserverResponse> getItemList(int itemType, int tagId, int page, int pageSize);
    }
}
