/*
 * Loads a user's public handbook entries page by page, and likes, unlikes, favourites or
 * unfavourites a single entry, for a fragment-scoped view. The list call resets on refresh and
 * advances only on success. The four toggle calls each send only textId to the model and, on
 * success, pass textId and the caller's position back to the view. addLike also forwards the
 * TaskRewardDto it decodes. None of the toggles overrides the error path, so no view callback is
 * made from this class when they fail.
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
import com.quatato.handbookImpl.mvp.contract.OtherHandbookContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class OtherHandbookPresenter extends BasePresenter<OtherHandbookContract.Model, OtherHandbookContract.View> {

  @Inject RxErrorHandler mErrorHandler;
  @Inject Application mApplication;
  @Inject ImageLoader mImageLoader;
  @Inject AppManager mAppManager;
  /**
   * page is the next 1-based page for getUserPublicText.
   */
  int page = 1,pageSize=20;

  @Inject
  public OtherHandbookPresenter(OtherHandbookContract.Model model, OtherHandbookContract.View rootView) {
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

  public void getUserPublicText(int userId,int queryType, boolean isRefresh) {
    if (isRefresh) {
      page = 1;
    }
    // The model receives its arguments in a different order from this method's parameters: userId,
    // page, pageSize, then queryType.
    mModel.getUserPublicText(userId,page,pageSize,queryType)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<List<SquareHBDo> >(mErrorHandler, new TypeToken<List<SquareHBDo> >(){}.getType()) {
          @Override
          public void success(List<SquareHBDo> list) {
            mRootView.handbookList(list,isRefresh,false);
            // Advancing only here means a failed request keeps the same page for the next attempt.
            page++;
          }
          @Override
          public void errorMessage(String msg) {
            super.errorMessage(msg);
            // After super's error handling, the view receives null data and true as the error
            // flag, keeping the refresh flag.
            mRootView.handbookList(null,isRefresh,true);
          }
        });
  }

  public void addLike(int textId, int position) {
    mModel.addLike(textId)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<TaskRewardDto>(mErrorHandler, new TypeToken<TaskRewardDto>(){}.getType()) {
          @Override
          public void success(TaskRewardDto data) {
            // Only addLike yields a payload; the TaskRewardDto is forwarded along with textId and
            // position.
            mRootView.addLikeSuccess(data,textId,position);
          }
        });
  }

  public void removeLike(int textId, int position) {
    mModel.removeLike(textId)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>(){}.getType()) {
          @Override
          public void success(String data) {
            // The String response is decoded but not used; only the fact that the request
            // succeeded matters.
            mRootView.removeLikeSuccess(textId,position);
          }
        });
  }

  public void addFav(int textId, int position) {
    mModel.addFav(textId)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>(){}.getType()) {
          @Override
          public void success(String data) {
            // The String response is ignored, as in removeLike, and textId and position go back to
            // the view.
            mRootView.addFavSuccess(textId,position);
          }
        });
  }

  public void removeFav(int textId, int position) {
    mModel.removeFav(textId)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>(){}.getType()) {
          @Override
          public void success(String data) {
            // The String response is ignored here too.
            mRootView.removeFavSuccess(textId,position);
          }
        });
  }
}
