/*
 * Shows the user's fish balance above a two-column, paged grid of exchange goods. The presenter
 * loads pages through exchangeList(isRefresh) and answers in setExchangeList, which replaces the
 * grid on a refresh and appends on a load-more. A tap opens the item's detail screen, and "我的兑换"
 * opens the order list. Two event bus subscribers keep the screen current: one reloads the list
 * after an exchange, the other rereads the balance when user info is refreshed.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerExchangeComponent;
import com.quatato.handbookImpl.mvp.contract.ExchangeContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExchangeItemDo;
import com.quatato.handbookImpl.mvp.presenter.ExchangePresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.ExchangeItemAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * The fish exchange shop: the user's fish count over a paged grid of goods that can be bought
 * with fish.
 */
public class ExchangeActivity extends HBBaseActivity<ExchangePresenter>
        implements ExchangeContract.View {

    @BindView(R2.id.tv_fish)
    TextView tvFish;
    @BindView(R2.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;
    @BindView(R2.id.tv_order)
    TextView tvOrder;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerExchangeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_exchange;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (toolbar != null) {
            toolbar.setTitle("小鱼干兑换");
        }
        // The balance header is filled from the cached login state before any list request is
        // made.
        initUserInfo();
        // Two goods per row.
        bsrlList.setLayoutManager(new GridLayoutManager(this, 2));
        ExchangeItemAdapter adapter = new ExchangeItemAdapter();
        // A tap opens the item's details; "我的兑换" lists the user's orders.
        adapter.setCallback(item -> ExchangeInfoActivity.startExchangeInfoActivity(this, item));
        bsrlList.setAdapter(adapter);
        tvOrder.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The order list needs no extras, so a plain intent is used.
                startActivity(new Intent(ExchangeActivity.this, ExchangeOrderActivity.class));
            }
        });
        // Pull-down reloads page 1; scrolling to the end appends the next page.
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false asks the presenter for the next page; true restarts from the first page.
                mPresenter.exchangeList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.exchangeList(true);
            }
        });
        // The first page loads as soon as the screen opens, the same way a pull-down refresh does.
        mPresenter.exchangeList(true);
    }

    /**
     * Shows the fish (gold) count when logged in, otherwise "0", as the store header does.
     */
    public void initUserInfo() {
        if (AppConstant.getInstance().isLogin()) {
            // Concatenating with "" turns the gold number into text, so a balance of 120 shows
            // "120". getUserInfo is expected to be non-null whenever isLogin is true.
            tvFish.setText(AppConstant.getInstance().getUserInfo().getGold() + "");
        } else {
            tvFish.setText("0");
        }
    }

    /**
     * On error only the spinner of that request stops and the shown list stays; on success a
     * refresh replaces the list and a load-more appends to it.
     */
    @Override
    public void setExchangeList(List<ExchangeItemDo> list, boolean isRefresh, boolean isError) {
        // If the list view is not bound, the result is dropped.
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        if (isError) {
            if (isRefresh) {
                // Only the spinner of the failed request is stopped. The items already shown stay
                // unchanged.
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
        } else if (isRefresh) {
            bsrlList.setData(list);
        } else {
            bsrlList.addData(list);
        }
    }

    /**
     * An order took fish and stock: the list is loaded again.
     */
    @Subscriber(tag = "exchange_success")
    public void exchangeSuccess(String event) {
        // Reloads from page 1, replacing the list so stock left after the order is shown. The
        // event string is not read.
        mPresenter.exchangeList(true);
    }

    @Subscriber(tag = "refresh_user_info")
    public void refreshUser(String info) {
        // Rereads the balance from AppConstant; the event payload is ignored.
        initUserInfo();
    }

    /**
     * No loading indicator here; the refresh layout's own spinners show progress.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before the snackbar.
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields after super.onCreate; they are null until then.
        ButterKnife.bind(this);
    }
}
