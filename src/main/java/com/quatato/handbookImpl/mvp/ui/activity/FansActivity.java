/*
 * Shows a refreshable, paged list of one user's fans and lets the viewer follow or unfollow each
 * fan. initData reads the user id from the launch intent and installs an adapter whose callbacks
 * open profiles or call the presenter's follow and removeFollow. It then asks the presenter for
 * the first page. The presenter answers through fansList, followSuccess and removeFollowSuccess,
 * which update the list held by bsrlList. Each entry's isWatch flag is the shared state: 0 marks a
 * followed fan and 1 an unfollowed one, and both the click handlers and the success callbacks rely
 * on that meaning.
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
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerFansComponent;
import com.quatato.handbookImpl.mvp.contract.FansContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.presenter.FansPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.FansItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.List;

/**
 * 粉丝列表
 */
public class FansActivity extends HBBaseActivity<FansPresenter> implements FansContract.View {

    /**
     * Stores the user id under the "USER_ID" extra, which initData reads back.
     */
    public static void startFansActivity(Activity context, int userId) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("USER_ID", userId);
        context.startActivity(intent);
    }

    @BindView(R.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;

    /**
     * Id of the user whose fans are listed; it is set once in initData and sent with every page
     * request.
     */
    private int userId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFansComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fans;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A launch without the extra yields 0, and that 0 is still sent to the presenter.
        userId = getIntent().getIntExtra("USER_ID",0);
        FansItemAdapter adapter = new FansItemAdapter();
        adapter.setCallback(new FansItemAdapter.FansCallback() {
            @Override
            public void onHeadClick(FindResultDo data, int position) {
                OtherInfoActivity.startOtherInfoActivity(FansActivity.this,data.getId());
            }

            @Override
            public void onFansClick(FindResultDo data, int position) {
                // isWatch 0 means the fan is already followed, since followSuccess sets it to 0.
                // This branch therefore asks for confirmation before unfollowing, while any other
                // value follows straight away without a prompt.
                if(data.getIsWatch() == 0){
                    CurrencyPopup popup = new CurrencyPopup(FansActivity.this);
                    popup.setContent("是否取消关注").setCancelText("不了").setConfirmText("确定").setCallback(new CurrencyPopup.CurrencyCallback() {
                        @Override
                        public void onCancel() {
                            popup.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            // position is the row index at click time; removeFollowSuccess later
                            // uses it to set that row's flag to 1.
                            mPresenter.removeFollow(data.getId(),position);
                            popup.dismiss();
                        }
                    });
                    new XPopup.Builder(FansActivity.this).asCustom(popup).show();
                }else{
                    mPresenter.follow(data.getId(),position);
                }
            }

            @Override
            public void onItemClick(FindResultDo data, int position) {

            }
        });
        bsrlList.setAdapter(adapter);
        // Pull-down asks for the list from the start (isRefresh true), and scrolling to the end
        // asks for more rows (false).
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.fansList(userId,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.fansList(userId,true);
            }
        });
        // Requests the first page immediately so the list fills when the screen opens.
        mPresenter.fansList(userId,true);
    }

    @Override
    public void fansList(List<FindResultDo> fans, boolean isRefresh, boolean isError) {
        // bsrlList is set to null when the bindings are cleared, so a reply arriving after that is
        // ignored.
        if(ObjectUtil.isNull(bsrlList)){
            return;
        }
        // On error only the indicator of the matching gesture is stopped and the rows on screen
        // stay unchanged. On success a refresh replaces the data, while a load-more appends to it.
        if(isError){
            if(isRefresh){
                bsrlList.finishRefresh();
            }else{
                bsrlList.finishLoadMore();
            }
        }else{
            if(isRefresh){
                bsrlList.setData(fans);
            }else{
                bsrlList.addData(fans);
            }
        }
    }

    @Override
    public void fansListError() {
        // Stops only the load-more indicator.
        bsrlList.finishLoadMore();
    }

    @Override
    public void followSuccess(int position) {
        // Finds the row by the position captured at click time and sets isWatch to 0 (followed),
        // then redraws just that row.
        FindResultDo frd = (FindResultDo) bsrlList.getAdapter().getData().get(position);
        frd.setIsWatch(0);
        bsrlList.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void removeFollowSuccess(int position) {
        // Mirror of followSuccess: isWatch 1 marks the fan as no longer followed.
        FindResultDo frd = (FindResultDo) bsrlList.getAdapter().getData().get(position);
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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the bsrlList field to the view with id bsrl_list through FansActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
