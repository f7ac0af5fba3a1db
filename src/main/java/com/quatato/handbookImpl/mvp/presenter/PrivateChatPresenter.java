/*
 * Drives a private chat screen: it loads message history page by page and, once the first page
 * arrives, polls the server for new messages on a timer that adapts its delay. getChatMsgs seeds
 * refreshList and starts the timer through refresh(). Each tick runs refreshMessage, which either
 * backs off or calls refreshPageList. refreshPageList compares page 1 against refreshList and
 * pushes only the newer items to the view. The delay, refreshSpace, grows by one second after each
 * poll that finds nothing, is clamped by refresh() to REFRESH_MIN..REFRESH_MAX, and drops to
 * REFRESH_MIN after userMsg sends a message.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;
import android.os.Handler;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.mvp.contract.PrivateChatContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChatItemDo;
import com.quatato.handbookImpl.mvp.model.entity.request.PrivateChatMessageParam;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PrivateChatPresenter extends BasePresenter<PrivateChatContract.Model, PrivateChatContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    int page = 1;
    int pageSize = 50;

    /**
     * Snapshot of the latest first page; its element 0 is the anchor that refreshPageList uses to
     * tell which fetched items are new.
     */
    List<ChatItemDo> refreshList = new ArrayList<>();
    int REFRESH_MIN = 3;
    int REFRESH_MAX = 15;
    /**
     * Seconds until the next poll; it starts at 15 and is clamped on every refresh() call.
     */
    int refreshSpace = 15;
    /**
     * Created lazily in refresh(), so it binds to the looper of the thread that first schedules a
     * poll.
     */
    Handler handler;

    /**
     * Chat partner used by the polling calls; it is set only when getChatMsgs runs with isRefresh
     * true.
     */
    int toUserId;

    @Inject
    public PrivateChatPresenter(PrivateChatContract.Model model, PrivateChatContract.View rootView) {
        super(model, rootView);
        // Positive configured values replace the defaults of 3 and 15 seconds. If reading them
        // throws, the error is logged and reported to UMCrash, and the defaults stay.
        try {
            int minSecond = AppConstant.getInstance().getChannelInfo().getSysConfig().getChatMinSeconds();
            if (minSecond > 0) {
                REFRESH_MIN = minSecond;
            }
            int maxSecond = AppConstant.getInstance().getChannelInfo().getSysConfig().getChatMaxSeconds();
            if (maxSecond > 0) {
                REFRESH_MAX = maxSecond;
            }
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "error");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending poll so refreshMessage cannot run after the presenter is torn down.
        if (ObjectUtil.isNotNull(handler)) {
            handler.removeCallbacksAndMessages(null);
        }
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Clamping here means the increments elsewhere need no bounds checks. With the defaults, a
     * refreshSpace of 16 becomes 15 and the poll fires after 15000 ms.
     */
    public void refresh() {
        if (refreshSpace < REFRESH_MIN) {
            refreshSpace = REFRESH_MIN;
        }
        if (refreshSpace > REFRESH_MAX) {
            refreshSpace = REFRESH_MAX;
        }
        if (handler == null) {
            handler = new Handler();
        }
        // Cancelling first keeps at most one poll pending, even when several callbacks reschedule
        // in a row.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshMessage();
            }
        }, refreshSpace * 1000);
    }

    public void getChatMsgs(int toUserId, boolean isRefresh) {
        if (isRefresh) {
            this.toUserId = toUserId;
            page = 1;
            refreshList.clear();
        }
        mModel.getChatMsgs(toUserId, page, pageSize).compose(RxHelper.observableIO2Main(true, mRootView)).subscribe(new ErrorHandleSubscriberHelper<List<ChatItemDo>>(mErrorHandler, new TypeToken<List<ChatItemDo>>() {
        }.getType()) {
            @Override
            public void success(List<ChatItemDo> data) {
                // Only page 1 seeds the snapshot and starts the poll timer; later pages are only
                // passed to the view.
                if (page == 1) {
                    refreshList.addAll(data);
                    refresh();
                }
                mRootView.chatList(data, isRefresh, false);
                // Advanced only on success, so after an error the next call asks for the same page
                // again.
                page++;
            }

            @Override
            public void errorMessage(String msg) {
                super.errorMessage(msg);
                mRootView.chatList(null, isRefresh, true);
            }
        });
    }

    public void refreshMessage() {
        mModel.getHasNewChatMsg(toUserId, 1, pageSize).compose(RxHelper.observableIO2Main(true, mRootView)).subscribe(new ErrorHandleSubscriberHelper<Boolean>(mErrorHandler, new TypeToken<Boolean>() {
        }.getType()) {
            @Override
            public void success(Boolean isHave) {
                // No news: the wait grows by one second and the next poll is scheduled.
                if (!isHave) {
                    refreshSpace++;
                    refresh();
                } else {
                    refreshPageList();
                }
            }

            @Override
            public void errorMessage(String msg) {
                // Does not call super.errorMessage; a failed poll only backs off and reschedules.
                refreshSpace++;
                refresh();
            }
        });
    }

    public void refreshPageList() {
        mModel.getChatMsgs(toUserId, 1, pageSize).compose(RxHelper.observableIO2Main(true, mRootView)).subscribe(new ErrorHandleSubscriberHelper<List<ChatItemDo>>(mErrorHandler, new TypeToken<List<ChatItemDo>>() {
        }.getType()) {
            @Override
            public void success(List<ChatItemDo> data) {
                int count = 0;
                if (ObjectUtil.isEmpty(data)) {
                    refreshSpace++;
                    refresh();
                    return;
                } else if (refreshList.size() > 0) {
                    // Counts the fetched items ahead of the anchor. For example, anchor id 40 and
                    // fetched ids 43, 42, 41, 40 give count 3, and only those three are pushed. If
                    // the anchor is absent, count equals the page length and the whole page is
                    // pushed.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId() == refreshList.get(0).getId()) {
                            break;
                        } else {
                            count++;
                        }
                    }
                    if (count > 0) {
                        refreshList.clear();
                        refreshList.addAll(data);
                        mRootView.refreshMessages(data.subList(0, count));
                    } else {
                        // Nothing new, so the interval backs off and the snapshot is left as is.
                        refreshSpace++;
                    }
                } else {
                    refreshList.addAll(data);
                    mRootView.refreshMessages(data);
                }
                // When new items were found, refreshSpace is unchanged, so polling keeps its
                // current pace.
                refresh();
            }

            @Override
            public void errorMessage(String msg) {
                refreshSpace++;
                refresh();
            }
        });
    }

    public void userMsg(PrivateChatMessageParam msg) {
        mModel.userMsg(msg).compose(RxHelper.observableIO2Main(true, mRootView)).subscribe(new ErrorHandleSubscriberHelper<ChatItemDo>(mErrorHandler, new TypeToken<ChatItemDo>() {
        }.getType()) {
            @Override
            public void success(ChatItemDo data) {
                mRootView.sendSuccess(data);
                // The shorter interval applies from the next refresh() call; a poll that is
                // already scheduled keeps its old delay.
                refreshSpace = REFRESH_MIN;
            }
        });
    }
}
