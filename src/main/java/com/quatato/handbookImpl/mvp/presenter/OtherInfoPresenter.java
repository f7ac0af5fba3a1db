/*
 * Loads another user's profile, extended info, relation list and today's visitor data for an
 * activity-scoped view, and follows or unfollows that user. Each call is independent: the model's
 * observable is composed through RxHelper with the root view, and the success callback forwards
 * the decoded object to one view method. Only getRelationList overrides the error path.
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
import com.quatato.handbookImpl.mvp.contract.OtherInfoContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserExtInfo;
import com.quatato.handbookImpl.mvp.model.entity.response.TodayVisitorDto;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OtherInfoPresenter extends BasePresenter<OtherInfoContract.Model, OtherInfoContract.View> {

  @Inject RxErrorHandler mErrorHandler;
  @Inject Application mApplication;
  @Inject ImageLoader mImageLoader;
  @Inject AppManager mAppManager;
  int page = 1,pageSize=20;

  @Inject
  public OtherInfoPresenter(OtherInfoContract.Model model, OtherInfoContract.View rootView) {
    super(model, rootView);
  }

  @Override
  public void onDestroy() {
    // The injected references are set to null only after the base teardown has finished.
    super.onDestroy();
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }

  /**
   * The profile and the extended info are separate requests, so their callbacks arrive
   * independently and in no fixed order.
   */
  public void otherUserInfo(int userId) {
    mModel.otherUserInfo(userId)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<FindResultDo>(mErrorHandler, new TypeToken<FindResultDo>(){}.getType()) {
          @Override
          public void success(FindResultDo data) {
            mRootView.otherInfo(data);
          }
        });
  }

  public void otherUserExtInfo(int userId) {
    mModel.otherUserExtInfo(userId)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<UserExtInfo>(mErrorHandler, new TypeToken<UserExtInfo>(){}.getType()) {
          @Override
          public void success(UserExtInfo data) {
            mRootView.otherExtInfo(data);
          }
        });
  }

  /**
   * No position is carried here: success shows a confirmation toast and calls followSuccess with
   * no arguments.
   */
  public void follow(int userId) {
    mModel.follow(userId)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>(){}.getType()) {
          @Override
          public void success(String dto) {
            ToastUtils.showShort("关注成功");
            mRootView.followSuccess();
          }
        });
  }

  public void removeFollow(int id) {
    // Arrays.asList wraps the single id in a one-element list, because the model's removeFollow
    // takes a list.
    mModel.removeFollow(Arrays.asList(id))
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>(){}.getType()) {
          @Override
          public void success(String dto) {
            ToastUtils.showShort("取消关注成功");
            mRootView.removeFollowSuccess();
          }
        });
  }

  public void getRelationList(int uId) {
    mModel.getRelationList(uId)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<List<RelationDo> >(mErrorHandler, new TypeToken<List<RelationDo> >(){}.getType()) {
          @Override
          public void success(List<RelationDo>list) {
            mRootView.relationList(list);
          }
          @Override
          public void errorMessage(String msg) {
            super.errorMessage(msg);
            // After super's error handling, the view receives a new empty list instead of null, so
            // relationList gets a list object even on failure.
            mRootView.relationList(new ArrayList<>());
          }
        });
  }

  /**
   * The TodayVisitorDto is passed straight to todayVisitor on success. There is no error override,
   * so failures get only the helper's default handling.
   */
  public void userVisitorTodayInfo(int uId) {
    mModel.userVisitorTodayInfo(uId)
        .compose(RxHelper.observableIO2Main(true,mRootView))
        .subscribe(new ErrorHandleSubscriberHelper<TodayVisitorDto>(mErrorHandler, new TypeToken<TodayVisitorDto>(){}.getType()) {
          @Override
          public void success(TodayVisitorDto data) {
            mRootView.todayVisitor(data);
          }
        });
  }
}
