/*
 * Loads paged message lists and chat messages for a fragment-scoped view, and runs follow,
 * unfollow and relation-request actions for it. Each method asks the model for an observable,
 * composes it through RxHelper with the root view, and subscribes an ErrorHandleSubscriberHelper
 * whose success callback forwards the decoded result to a matching view method. The two list
 * methods keep separate page counters, which are reset on refresh and advanced only on success.
 * Both lists use the same pageSize of 20.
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
import com.quatato.handbookImpl.mvp.contract.MessageListContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChatMessageDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageInfoDo;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 *消息列表
 */
@FragmentScope
public class MessageListPresenter extends BasePresenter<MessageListContract.Model, MessageListContract.View> {

  @Inject RxErrorHandler mErrorHandler;
  @Inject Application mApplication;
  @Inject ImageLoader mImageLoader;
  @Inject AppManager mAppManager;
  /**
   * page is the next 1-based page for reciveList and chatPage is the next one for chatMessageList,
   * so the two lists page independently.
   */
  int page = 1,pageSize=20;
  int chatPage = 1;

  @Inject
  public MessageListPresenter(MessageListContract.Model model, MessageListContract.View rootView) {
    super(model, rootView);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The injected references are cleared only after the base class teardown has run.
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }

  /**
   * When isRefresh is true, the request restarts from page 1; otherwise the current page is
   * requested. For example, a refresh loads page 1 and leaves page at 2, so the next call with
   * false loads page 2.
   */
  public void reciveList(int type,boolean isRefresh) {
    if (isRefresh) {
        page = 1;
    }
    mModel.reciveList(type,page,pageSize)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<List<MessageInfoDo> >(mErrorHandler, new TypeToken<List<MessageInfoDo> >(){}.getType()) {
          @Override
          public void success(List<MessageInfoDo> data) {
            // The view receives the rows, whether this was a refresh, and false as the error flag.
            mRootView.messageList(data,isRefresh,false);
            // Advancing here rather than before the request means a failed load leaves page
            // unchanged, so the next call asks for the same page again.
            page++;
          }
        @Override
        public void errorMessage(String msg) {
          super.errorMessage(msg);
          // After the base error handling in super, the view receives null data with the error
          // flag set to true, keeping the refresh flag so it knows which kind of load failed.
          mRootView.messageList(null,isRefresh,true);
        }
        });
  }

  public void follow(int userId,int position) {
    mModel.follow(userId)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>(){}.getType()) {
          @Override
          public void success(String dto) {
            ToastUtils.showShort("关注成功");
            // The caller's position is passed back unchanged on success, together with a short
            // confirmation toast.
            mRootView.followSuccess(position);
          }
        });
  }

  public void removeFollow(int id,int position) {
    // Arrays.asList wraps the single id in a one-element list, because the model's removeFollow
    // takes a list.
    mModel.removeFollow(Arrays.asList(id))
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>(){}.getType()) {
          @Override
          public void success(String dto) {
            ToastUtils.showShort("取消关注成功");
            mRootView.removeFollowSuccess(position);
          }
        });
  }

  public void applyRelation(int agree, int mId, int position) {
    mModel.applyRelation(agree,mId)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>(){}.getType()) {
          @Override
          public void success(String dto) {
            // agree and position are echoed back unchanged to relationOptBack; no toast is shown
            // here, unlike follow and removeFollow.
            mRootView.relationOptBack(agree,position);
          }
        });
  }

  public void chatMessageList( boolean isRefresh) {
    if (isRefresh) {
      chatPage = 1;
    }
    // The type argument is fixed at 7, so callers cannot choose it as they can in reciveList.
    // Paging follows the same reset-and-advance rule as reciveList but uses chatPage.
    mModel.chatMessageList(7,chatPage,pageSize)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<List<ChatMessageDo> >(mErrorHandler, new TypeToken<List<ChatMessageDo> >(){}.getType()) {
          @Override
          public void success(List<ChatMessageDo> data) {
            mRootView.chatMessages(data,isRefresh,false);
            chatPage++;
          }
          @Override
          public void errorMessage(String msg) {
            super.errorMessage(msg);
            mRootView.chatMessages(null,isRefresh,true);
          }
        });
  }
}
