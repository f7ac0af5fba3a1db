/*
 * Lists the visitors of one user's home page in a BaseSmartRefreshLayout that supports
 * pull-to-refresh and load-more. startVisitorActivity passes the user id as an extra, and initData
 * reads it, wires the adapter callbacks, and starts the first load as a refresh. Each request goes
 * to the presenter with that id and a refresh flag, and the presenter reports back through
 * visitorList, which replaces or appends rows. Row taps lead either to the visitor's profile or to
 * the VIP page.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerVisitorComponent;
import com.quatato.handbookImpl.mvp.contract.VisitorContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.VisitorDo;
import com.quatato.handbookImpl.mvp.presenter.VisitorPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.VisitorItemAdapter;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.List;

/**
 * 访客列表
 */
public class VisitorActivity extends HBBaseActivity<VisitorPresenter> implements VisitorContract.View {

    /**
     * Opens the visitors of userId's home page. The id travels as the "USER_ID" extra.
     */
    public static void startVisitorActivity(Activity context, int userId) {
        // The caller must be an Activity, so no new-task flag is needed to start the screen.
        Intent intent = new Intent(context, VisitorActivity.class);
        intent.putExtra("USER_ID", userId);
        context.startActivity(intent);
    }

    @BindView(R2.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;

    /**
     * Set once in initData and reused by every refresh and load-more request.
     */
    private int userId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVisitorComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_visitor;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Falls back to 0 when the extra is missing, and that 0 is still sent to the presenter.
        userId = getIntent().getIntExtra("USER_ID", 0);
        VisitorItemAdapter adapter = new VisitorItemAdapter();
        adapter.setCallback(new VisitorItemAdapter.VisitorCallback() {
            @Override
            public void onClick(VisitorDo vo, int position) {
                // The adapter hides visitors from the fourth on for non-VIP users, so those rows
                // lead to the VIP page instead of the visitor's profile.
                if (position >= 3 && !AppConstant.getInstance().isVip()) {
                    VipActivity.startVipActivity(VisitorActivity.this, "访客");
                    return;
                }
                // Row positions 0 to 2, and every row for a VIP user, open the visitor's own
                // profile.
                OtherInfoActivity.startOtherInfoActivity(VisitorActivity.this, vo.getVisitorId());
            }

            @Override
            public void onVipSeeClick() {
                // A separate button in the list for non-VIP users, leading to the same VIP page as
                // a hidden row.
                VipActivity.startVipActivity(VisitorActivity.this, "访客");
            }
        });
        bsrlList.setAdapter(adapter);
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false is passed for load-more, true for pull-to-refresh and the first load.
                mPresenter.userVisitorInfo(userId, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.userVisitorInfo(userId, true);
            }
        });
        // The first load goes through the refresh path, so visitorList replaces the rows with
        // setData.
        mPresenter.userVisitorInfo(userId, true);
    }

    /**
     * On error only the spinner of that request stops; otherwise a refresh replaces the rows and a
     * load-more appends them.
     */
    @Override
    public void visitorList(List<VisitorDo> list, boolean isRefresh, boolean isError) {
        // Results that arrive after the view is unbound are ignored.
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
            // A refresh replaces all rows, while a load-more appends the new page after the rows
            // already shown.
            bsrlList.setData(list);
        } else {
            bsrlList.addData(list);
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
        // checkNotNull throws on a null message.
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
        ButterKnife.bind(this);
    }
}
