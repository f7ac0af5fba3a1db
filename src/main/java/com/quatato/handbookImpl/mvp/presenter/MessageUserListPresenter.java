/*
 * Loads three paged lists of UserHandbookDo for a fragment-scoped view: liked entries, favourites
 * and the user's comments. Each method resets the page on refresh, requests page and pageSize from
 * the model, and on success hands the list to its own view method and advances the page. On error,
 * that view method receives null data with the error flag set. All three methods read and advance
 * the same page field.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.MessageUserListContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserHandbookDo;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * MessageUserListPresenter
 */
@FragmentScope
public class MessageUserListPresenter extends BasePresenter<MessageUserListContract.Model, MessageUserListContract.View> {

  @Inject RxErrorHandler mErrorHandler;
  @Inject Application mApplication;
  @Inject ImageLoader mImageLoader;
  @Inject AppManager mAppManager;
  /**
   * One page counter is shared by all three lists. For example, if getLikeList loads pages 1 and 2
   * and leaves page at 3, a following getFavList(false) asks for favourites page 3.
   */
  int page = 1,pageSize=20;

  @Inject
  public MessageUserListPresenter(MessageUserListContract.Model model, MessageUserListContract.View rootView) {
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
   * isRefresh resets the shared page to 1 before the request is built, so a refresh always fetches
   * the first page.
   */
  public void getLikeList(boolean isRefresh) {
    if (isRefresh) {
      page = 1;
    }
    mModel.getLikeList(page,pageSize)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<List<UserHandbookDo> >(mErrorHandler, new TypeToken<List<UserHandbookDo> >(){}.getType()) {
          @Override
          public void success(List<UserHandbookDo> data) {
            mRootView.myLikeList(data,isRefresh,false);
            // page advances only after a successful response, so an error leaves it pointing at
            // the page that failed.
            page++;
          }
          @Override
          public void errorMessage(String msg) {
            super.errorMessage(msg);
            // After super's error handling, the view receives null data, the original refresh
            // flag, and true as the error flag.
            mRootView.myLikeList(null,isRefresh,true);
          }
        });
  }

  public void getFavList(boolean isRefresh) {
    if (isRefresh) {
      page = 1;
    }
    // This follows the same paging rule as getLikeList, and on success it reports to myFavList.
    mModel.getFavList(page,pageSize)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<List<UserHandbookDo> >(mErrorHandler, new TypeToken<List<UserHandbookDo> >(){}.getType()) {
          @Override
          public void success(List<UserHandbookDo> data) {
            mRootView.myFavList(data,isRefresh,false);
            page++;
          }
          @Override
          public void errorMessage(String msg) {
            super.errorMessage(msg);
            mRootView.myFavList(null,isRefresh,true);
          }
        });
  }

  public void getUserCommentList(boolean isRefresh) {
    if (isRefresh) {
      page = 1;
    }
    // This follows the same paging rule again, and on success and failure it reports to myComList.
    mModel.getUserCommentList(page,pageSize)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<List<UserHandbookDo> >(mErrorHandler, new TypeToken<List<UserHandbookDo> >(){}.getType()) {
          @Override
          public void success(List<UserHandbookDo> data) {
            mRootView.myComList(data,isRefresh,false);
            page++;
          }
          @Override
          public void errorMessage(String msg) {
            super.errorMessage(msg);
            mRootView.myComList(null,isRefresh,true);
          }
        });
  }
}
