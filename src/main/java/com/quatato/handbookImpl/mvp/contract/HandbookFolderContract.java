/*
 * Declares the MVP contract for managing handbook folders: loading folder models, adding, editing
 * and removing a folder, and setting the handbook password. addSuccess receives the created
 * HandbookFolderDo, while editSuccess takes a FolderParam.
 */
package com.quatato.handbookImpl.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.mvp.model.entity.domain.FolderModelDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;
import com.quatato.handbookImpl.mvp.model.entity.request.FolderParam;

import io.reactivex.Observable;

import java.util.List;

public interface HandbookFolderContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void folderModelList(List<FolderModelDo> data);

        void addSuccess(HandbookFolderDo data);

        void editSuccess(FolderParam editParam);

        void deleteSuccess();

        /**
         * Takes no argument, so the password is not handed back to the View.
         */
        void setPassword();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ObserverResponse> getFolderModelList();

        Observable<ObserverResponse> addUserFolder(FolderParam param);

        Observable<ObserverResponse> editFolder(FolderParam param);

        /**
         * Takes only the folder id, and deleteSuccess carries no data.
         */
        Observable<ObserverResponse> removeFolder(int folderId);

        /**
         * Has the same signature as setHandbookPassword in HandbookContract.
         */
        Observable<ObserverResponse> setHandbookPassword(String password);
    }
}
