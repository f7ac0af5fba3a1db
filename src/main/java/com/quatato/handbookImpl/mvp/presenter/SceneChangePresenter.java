/*
 * Loads scene templates, saves a user scene and buys a scene item, each as one model request that
 * RxHelper composes to run on IO and deliver on main. Results reach the view through
 * sceneTemplateSuccess and onSaveSuccess. No state is held between calls.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.SceneChangeContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.SceneTemplateDo;
import com.quatato.handbookImpl.mvp.model.entity.request.SceneParam;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SceneChangePresenter extends BasePresenter<SceneChangeContract.Model, SceneChangeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SceneChangePresenter(SceneChangeContract.Model model, SceneChangeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getSceneList() {
        mModel.getSceneTemplates()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<SceneTemplateDo>>(mErrorHandler, new TypeToken<List<SceneTemplateDo>>() {
                }.getType()) {
                    @Override
                    public void success(List<SceneTemplateDo> data) {

                        // Logs the template count before handing the list to the view.
                        Log.e("xxx", "scene list " + data.size());
                        mRootView.sceneTemplateSuccess(data);
                    }
                });
    }
    /**
     * Only a successful save is reported, and the response string is ignored. Errors go to
     * ErrorHandleSubscriberHelper's own errorMessage, since it is not overridden here.
     */
    public void addUserScene(SceneParam param) {
        mModel.addUserScene(param)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.onSaveSuccess();
                    }
                });
    }
    /**
     * Sends the item id and sale type to the model in one purchase request.
     */
    public void  buySceneItem(int itemId,int saleType){
        mModel.buySceneItem(itemId,saleType)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                    }
                });

    }
}
