package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the draft list. It covers paging and deleting drafts.
 */
public interface DraftContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void userDraftList(List<HandbookDo> list, boolean isRefresh, boolean isError);

        /**
         * Takes the list position of the deleted draft, so the View can remove that row.
         */
        void deleteDraft(int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<ObserverResponse> getUserDraft(int page, int pageSize );

        Observable<ObserverResponse> deleteText(List<Integer> handBookIdList );
    }
}
