/*
 * Loads paged template lists, either unfiltered or filtered by a tag id, and the list of template
 * tags, for an activity. Both getItemList overloads pass a fixed first argument of 7 to the model
 * and share one page counter. A refresh resets the counter to 1, and each successful load raises
 * it by one. List results reach the view through templateList, whose first argument is -1 for the
 * unfiltered list and the tag id otherwise. getClassInfos reports separately through
 * classInfoSuccess.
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
import com.quatato.handbookImpl.mvp.contract.TemplateContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.response.ClassInfosDto;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TemplatePresenter extends BasePresenter<TemplateContract.Model, TemplateContract.View> {

    /**
     * Injected dependencies, set to null in onDestroy after the base teardown.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;



    /**
     * Next page, starting at 1 and shared by both overloads; when switching to another tag, pass
     * isRefresh true, or the new tag continues from the old page number.
     */
    int page = 1;
    int pageSize = 20;

    @Inject
    public TemplatePresenter(TemplateContract.Model model, TemplateContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 模板
     */
    public void getItemList( boolean isRefresh) {
        // Example: a refresh sends page 1; success makes page 2 before the view is told, so the
        // next non-refresh call sends page 2.
        if (isRefresh)page = 1;
        mModel.getItemList(7,page,pageSize)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ItemInfoDo>>(mErrorHandler,new TypeToken<List<ItemInfoDo>>() {}.getType()) {
                    @Override
                    public void success(List<ItemInfoDo> data) {
                        // The counter is raised before templateList runs, so while the view
                        // handles page N the presenter already holds N + 1.
                        page++;
                        mRootView.templateList(-1,data,isRefresh,false);
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // -1 stands in for the tag id here as on success; the list is null and the
                        // error flag is true.
                        mRootView.templateList(-1,null,isRefresh,true);
                    }
                });
    }


    /**
     * 模板tagId
     */
    public void getItemList(int tagId, boolean isRefresh) {
        if (isRefresh)page = 1;
        // tagId is sent between the fixed 7 and the paging arguments and is returned to
        // templateList, so the view can tell which tag a page belongs to.
        mModel.getItemList(7,tagId,page,pageSize)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ItemInfoDo>>(mErrorHandler,new TypeToken<List<ItemInfoDo>>() {}.getType()) {
                    @Override
                    public void success(List<ItemInfoDo> data) {
                        // Advanced only on success; a failure leaves the page as it was.
                        page++;
                        mRootView.templateList(tagId,data,isRefresh,false);
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.templateList(tagId,null,isRefresh,true);
                    }
                });
    }

    /**
     * 模板标签
     */
    public void getClassInfos() {
        // Fetches the tag list; with no errorMessage override, a failure never calls
        // classInfoSuccess.
        mModel.getClassInfos()
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ClassInfosDto>>(mErrorHandler,new TypeToken<List<ClassInfosDto>>() {}.getType()) {
                    @Override
                    public void success(List<ClassInfosDto> data) {
                        mRootView.classInfoSuccess(data);
                    }
                });
    }
}
