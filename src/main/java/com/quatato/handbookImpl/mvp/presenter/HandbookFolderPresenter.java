/*
 * Presenter for managing handbook folders: it lists folder models, adds, edits and removes
 * folders, and sets the handbook password. Each method makes one model request and, on success,
 * forwards the result or the sent parameters to the view. Errors go to ErrorHandleSubscriberHelper
 * with the injected error handler; no method here overrides the error path, so the view gets no
 * failure callback. No state is shared between calls apart from the injected references.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.HandbookFolderContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FolderModelDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;
import com.quatato.handbookImpl.mvp.model.entity.request.FolderParam;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HandbookFolderPresenter extends BasePresenter<HandbookFolderContract.Model, HandbookFolderContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HandbookFolderPresenter(HandbookFolderContract.Model model, HandbookFolderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after base teardown so they are not held past the presenter's
     * lifetime.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loads the folder models and passes the list to the view unchanged.
     */
    public void getFolderModelList() {
        Type type = new TypeToken<List<FolderModelDo>>() {
        }.getType();
        mModel.getFolderModelList().compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<FolderModelDo>>(mErrorHandler, type) {
                    @Override
                    public void success(List<FolderModelDo> folderModeDoList) {
                        mRootView.folderModelList(folderModeDoList);
                    }


                });
    }

    /**
     * The server returns the created folder as a HandbookFolderDo, and the view gets it so it can
     * show the new folder with the fields the server assigned.
     */
    public void addUserFolder(FolderParam param) {
        Type type = new TypeToken<HandbookFolderDo>() {
        }.getType();
        mModel.addUserFolder(param).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<HandbookFolderDo>(mErrorHandler, type) {
                    @Override
                    public void success(HandbookFolderDo handbookFolderDo) {
                        mRootView.addSuccess(handbookFolderDo);
                    }


                });
    }

    /**
     * The server's string reply is not used; the view receives the same FolderParam that was sent,
     * so it shows the values the user entered.
     */
    public void editFolder(FolderParam param) {
        Type type = new TypeToken<String>() {
        }.getType();
        mModel.editFolder(param).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, type) {
                    @Override
                    public void success(String response) {
                        mRootView.editSuccess(param);
                    }
                });
    }

    /**
     * Removes the folder with this id; on success the view's deleteSuccess is called without
     * arguments.
     */
    public void removeFolder(int folderId) {
        Type type = new TypeToken<String>() {
        }.getType();
        mModel.removeFolder(folderId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, type) {
                    @Override
                    public void success(String response) {
                        mRootView.deleteSuccess();
                    }
                });
    }

    /**
     * The password is passed to the model exactly as given, and on success the view's setPassword
     * is called without arguments.
     */
    public void setHandbookPassword(String password) {
        Type type = new TypeToken<String>() {
        }.getType();
        mModel.setHandbookPassword(password).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, type) {
                    @Override
                    public void success(String res) {
                        mRootView.setPassword();
                    }
                });
    }
}
