/*
 * Shows two ranking pages in a ViewPager under custom tabs, plus a rules popup and a reward users
 * popup. initData builds the two pages from RankListFragment with rank types 1 and 2 and binds the
 * pager to the TabLayout. It then gives each tab a TabRankView whose text grows when its tab is
 * chosen. Tapping the reward list opens a new popup and asks the presenter for both rank types;
 * the presenter answers through rewardList, which fills that popup.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerRankComponent;
import com.quatato.handbookImpl.helper.TabLayoutHelper;
import com.quatato.handbookImpl.listener.TabSelectedListener;
import com.quatato.handbookImpl.mvp.contract.RankContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.RankItemDo;
import com.quatato.handbookImpl.mvp.presenter.RankPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.RankGuizePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.RankRewardUsersPopup;
import com.quatato.handbookImpl.mvp.ui.fragment.RankListFragment;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.TabRankView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选榜: week (rank type 1) and month (rank type 2) rankings, each a RankListFragment. The rules
 * open RankGuizePopup; the reward list shows the rewarded users of both types.
 */
public class RankActivity extends HBBaseActivity<RankPresenter> implements RankContract.View {

    /**
     * Tab titles by page index: index 0 is the page built with rank type 1, and index 1 the page
     * with rank type 2.
     */
    private static final String[] TAB_TITLES = {"周榜", "月榜"};

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_guize)
    TextView tvGuize;
    @BindView(R2.id.tv_reward_list)
    TextView tvRewardList;
    @BindView(R2.id.tab_item)
    TabLayout tabItem;
    @BindView(R2.id.vp_detail)
    ViewPager vpDetail;

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Filled by getTabView. onTabSelected looks views up by tab position, so they must be added in
     * position order.
     */
    List<TabRankView> tabViews = new ArrayList<>();
    /**
     * Null until the reward list is first opened, then replaced by a new popup on each open.
     */
    RankRewardUsersPopup rewardUsersPopup;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRankComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rank;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order of these adds is the page order, and it must match TAB_TITLES.
        fragments.add(RankListFragment.newInstance(1));
        fragments.add(RankListFragment.newInstance(2));
        vpDetail.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, TAB_TITLES));
        tabItem.setupWithViewPager(vpDetail);
        // setupWithViewPager has just made one tab per page from the adapter's titles, and the
        // helper supplies each tab's view.
        new TabLayoutHelper().initTabView(tabItem, new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the chosen tab gets the large text; choosing tab 1 calls
                // setTvTabSize(false) on view 0 and setTvTabSize(true) on view 1.
                for (int i = 0; i < tabViews.size(); i++) {
                    tabViews.get(i).setTvTabSize(i == tab.getPosition());
                }
            }

            @Override
            public View getTabView(int position) {
                TabRankView view = new TabRankView(RankActivity.this);
                view.setTvTab(TAB_TITLES[position]);
                // The pager opens on page 0, so that tab starts with the large text.
                view.setTvTabSize(position == 0);
                view.setSelect(false);
                tabViews.add(view);
                return view;
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvGuize.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new XPopup.Builder(RankActivity.this).asCustom(new RankGuizePopup(RankActivity.this)).show();
            }
        });
        tvRewardList.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showRewardUsers();
            }
        });
    }

    /**
     * The popup opens at once; the week and month lists fill it as each request returns.
     */
    private void showRewardUsers() {
        // rewardList always writes into the popup made last.
        rewardUsersPopup = new RankRewardUsersPopup(this);
        new XPopup.Builder(this).asCustom(rewardUsersPopup).show();
        // Two separate requests; their answers can come back in either order, and the rankType
        // they carry tells them apart.
        mPresenter.getRewardUser(1);
        mPresenter.getRewardUser(2);
    }

    /**
     * rankType is the rank type asked for: 1 week, 2 month.
     */
    @Override
    public void rewardList(List<RankItemDo> list, int rankType) {
        // Answers that arrive before any popup was opened are dropped.
        if (ObjectUtil.isNull(rewardUsersPopup)) {
            return;
        }
        // A null list is passed on as an empty list, so the popup always gets a list.
        rewardUsersPopup.setRankUsers(ObjectUtil.isNull(list) ? new ArrayList<>() : list, rankType);
    }

    /**
     * This page shows no loading indicator, so both hooks are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent instead of starting anything.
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
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }
}
