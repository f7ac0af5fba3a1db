/*
 * Fetches the unread message count and marks messages as read in one step, for an activity-scoped
 * view. Both methods compose the model's observable through RxHelper with the root view, subscribe
 * an ErrorHandleSubscriberHelper, and call back into the view on success. Failures get only the
 * helper's default handling, because neither method overrides errorMessage.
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
import com.quatato.handbookImpl.mvp.contract.MessageContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageCountDo;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
  @Inject RxErrorHandler mErrorHandler;
  @Inject Application mApplication;
  @Inject ImageLoader mImageLoader;
  @Inject AppManager mAppManager;
  @Inject
  public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
    super(model, rootView);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // After the base teardown, the injected references are dropped.
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }

  public void msgUnreadCount() {
    mModel.msgUnreadCount()
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<MessageCountDo>(mErrorHandler, new TypeToken<MessageCountDo>(){}.getType()) {
          @Override
          public void success(MessageCountDo data) {
            // The decoded MessageCountDo goes straight to the view, without being checked or
            // changed here.
            mRootView.messageCount(data);
          }
        });
  }

  public void oneKeyRead(int type,int selectTab) {
    // Only type is sent to the model. selectTab never leaves the presenter and is handed back to
    // oneKeyReadSuccess on success.
    mModel.oneKeyRead(type)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<Void>(mErrorHandler, new TypeToken<Void>(){}.getType()) {
           @Override
           public void success(Void data) {
              mRootView.oneKeyReadSuccess(selectTab);
           }
        });
  }
}
