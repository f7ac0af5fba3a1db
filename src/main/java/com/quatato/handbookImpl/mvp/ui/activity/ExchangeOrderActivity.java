/*
 * Shows the user's exchange orders as a list that refreshes and loads page by page. Dagger injects
 * the presenter. initData sets up the list and asks for the first page. The swipe and load-more
 * gestures ask the presenter for a fresh list or the next page. The presenter answers through
 * orderList with the same isRefresh flag it was asked with, so that flag decides whether rows are
 * replaced or appended.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerExchangeOrderComponent;
import com.quatato.handbookImpl.mvp.contract.ExchangeOrderContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExchangeOrderDo;
import com.quatato.handbookImpl.mvp.presenter.ExchangeOrderPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.ExchangeOrderAdapter;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的兑换: the user's exchange orders, newest first, page by page (read only).
 */
public class ExchangeOrderActivity extends HBBaseActivity<ExchangeOrderPresenter> implements ExchangeOrderContract.View {

    @BindView(R2.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, then injects the
        // fields; this is what gives the list callbacks below their mPresenter.
        DaggerExchangeOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout becomes the content view; bsrlList is bound from it.
        return R.layout.activity_exchangeorder;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar is checked for null because the title is only set when one exists.
        if (toolbar != null) {
            toolbar.setTitle("我的兑换");
        }
        bsrlList.setLayoutManager(new LinearLayoutManager(this));
        // The refresh layout keeps this adapter; setData and addData in orderList fill it.
        bsrlList.setAdapter(new ExchangeOrderAdapter());
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false asks for the page after those already shown; orderList then appends it.
                mPresenter.exchangeOrderList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true asks for the list from its start; orderList then replaces the rows.
                mPresenter.exchangeOrderList(true);
            }
        });
        // The first page is requested as a refresh, so orderList replaces the empty list rather
        // than appending to it.
        mPresenter.exchangeOrderList(true);
    }

    /**
     * On error only the spinner stops; a refresh replaces the list and a load-more appends.
     */
    @Override
    public void orderList(List<ExchangeOrderDo> data, boolean isRefresh, boolean isError) {
        // The answer can come after the list view is gone; it is then ignored.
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
            bsrlList.setData(data);
        } else {
            bsrlList.addData(data);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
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
        // Lets the presenter close this screen.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
