/*
 * Lists the users that a given user follows, page by page, and lets the viewer follow or unfollow
 * each row. userId comes from the "USER_ID" extra, and every watchList call passes it on. Follow
 * and unfollow requests carry the row's position. When the presenter confirms one, it answers
 * through followSuccess or removeFollowSuccess, which flip that row's isWatch and redraw only that
 * row. Tapping a row or its avatar opens that user's profile.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerFollowComponent;
import com.quatato.handbookImpl.mvp.contract.FollowContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.presenter.FollowPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.FollowItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.List;

/**
 * 关注列表
 */
public class FollowActivity extends HBBaseActivity<FollowPresenter> implements FollowContract.View {

    /**
     * Opens the list of users that userId follows; 0 stands for the logged-in user. The id travels
     * as the "USER_ID" extra, as in FansActivity.
     */
    public static void startFollowActivity(Activity context, int userId) {
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("USER_ID", userId);
        context.startActivity(intent);
    }

    @BindView(R2.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;

    /**
     * Read once in initData and reused by every page request.
     */
    private int userId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFollowComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_follow;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0.
        userId = getIntent().getIntExtra("USER_ID", 0);
        FollowItemAdapter adapter = new FollowItemAdapter();
        adapter.setCallback(new FollowItemAdapter.FollowCallback() {
            @Override
            public void onItemClick(FindResultDo frd, int position) {
                // Row taps and avatar taps both open the profile of the user in that row.
                OtherInfoActivity.startOtherInfoActivity(FollowActivity.this, frd.getId());
            }

            @Override
            public void onHeadClick(FindResultDo frd, int position) {
                OtherInfoActivity.startOtherInfoActivity(FollowActivity.this, frd.getId());
            }

            @Override
            public void onFollowClick(FindResultDo frd, int position) {
                // isWatch 0 means followed: unfollowing asks first, following happens at once.
                if (frd.getIsWatch() == 0) {
                    // The popup is held in a local variable so its own callbacks can dismiss it.
                    CurrencyPopup popup = new CurrencyPopup(FollowActivity.this);
                    popup.setContent("是否取消关注").setCancelText("不了").setConfirmText("确定").setCallback(new CurrencyPopup.CurrencyCallback() {
                        @Override
                        public void onCancel() {
                            popup.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            // The position goes with the request so that removeFollowSuccess can
                            // update the same row.
                            mPresenter.removeFollow(frd.getId(), position);
                            popup.dismiss();
                        }
                    });
                    new XPopup.Builder(FollowActivity.this).asCustom(popup).show();
                } else {
                    // Any isWatch other than 0 follows at once, with no confirmation.
                    mPresenter.follow(frd.getId(), position);
                }
            }
        });
        bsrlList.setAdapter(adapter);
        // Load-more appends the next page for the same userId, and refresh reloads the list from
        // its start.
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.watchList(userId, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.watchList(userId, true);
            }
        });
        // The first page is requested as a refresh, so followList replaces the empty list.
        mPresenter.watchList(userId, true);
    }

    /**
     * On error only the spinner of that request stops and the rows shown stay; otherwise a
     * refresh replaces the rows and a load-more appends them.
     */
    @Override
    public void followList(List<FindResultDo> dataList, boolean isRefresh, boolean isError) {
        // The answer can come after the view is gone; it is then dropped.
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        if (isError) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
        } else if (isRefresh) {
            bsrlList.setData(dataList);
        } else {
            bsrlList.addData(dataList);
        }
    }

    @Override
    public void followSuccess(int position) {
        // Reads the row at the position sent with the request and marks it as followed (0). For
        // example, followSuccess(3) makes the next tap on row 3 open the unfollow prompt.
        FindResultDo frd = (FindResultDo) bsrlList.getAdapter().getData().get(position);
        frd.setIsWatch(0);
        bsrlList.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void removeFollowSuccess(int position) {
        FindResultDo frd = (FindResultDo) bsrlList.getAdapter().getData().get(position);
        // Sets 1, so the next tap on this row follows straight away instead of asking.
        frd.setIsWatch(1);
        bsrlList.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close the screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds bsrlList after super.onCreate.
        ButterKnife.bind(this);
    }
}
