/*
 * Shows the banned users in two swipeable pages, each a DarkRoomListFragment for one lock type,
 * with a tab strip above. The pager adapter gets the fragment list and TAB_TITLES, and the tabs
 * are linked to the pager. TabLayoutHelper then draws each tab with a TabNormalView whose text is
 * taken from TAB_TITLES by position. Page order, lock type order and title order must stay in
 * step.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerDarkRoomComponent;
import com.quatato.handbookImpl.helper.TabLayoutHelper;
import com.quatato.handbookImpl.listener.TabSelectedListener;
import com.quatato.handbookImpl.mvp.contract.DarkRoomContract;
import com.quatato.handbookImpl.mvp.presenter.DarkRoomPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.mvp.ui.fragment.DarkRoomListFragment;
import com.quatato.handbookImpl.widget.TabNormalView;

import java.util.ArrayList;
import java.util.List;

/**
 * 小黑屋: users under a ban, one list per lock type (1 handbook ban, 2 comment ban), the same
 * lockType values InterdictionEditPopup sends.
 */
public class DarkRoomActivity extends HBBaseActivity<DarkRoomPresenter> implements DarkRoomContract.View {

    /**
     * Indexed by tab position both in the adapter and in getTabView. There must be at least as
     * many titles as fragments, or getTabView reads past the end of the array.
     */
    private static final String[] TAB_TITLES = {"封手帐", "封评论"};

    @BindView(R2.id.tab_item)
    TabLayout tabItem;
    @BindView(R2.id.vp_detail)
    ViewPager vpDetail;

    /**
     * Filled once in initData and handed to FragmentAdapter. Its order decides which lock type
     * each tab shows.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDarkRoomComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_darkroom;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar comes from the base class and may be absent in this layout, hence the null
        // check.
        if (ObjectUtil.isNotNull(toolbar)) {
            toolbar.setTitle("小黑屋");
        }
        // Page i lists lock type i + 1.
        fragments.add(DarkRoomListFragment.newInstance(1));
        // Lock type 2 goes second, matching the second title "封评论".
        fragments.add(DarkRoomListFragment.newInstance(2));
        vpDetail.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, TAB_TITLES));
        // Linking creates one tab per adapter page with the adapter's titles, so the tabs exist
        // before initTabView builds their views.
        tabItem.setupWithViewPager(vpDetail);
        // Tab selection needs no extra action here; the pager change is handled by the TabLayout
        // link.
        new TabLayoutHelper().initTabView(tabItem, new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public View getTabView(int position) {
                TabNormalView view = new TabNormalView(DarkRoomActivity.this);
                view.setTvTab(TAB_TITLES[position]);
                // Every custom tab view is created in the unselected state.
                view.setSelect(false);
                return view;
            }
        });
    }

    /**
     * This screen shows no loading indicator, so both loading callbacks do nothing.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound after super.onCreate; views touched before this would still be null.
        ButterKnife.bind(this);
    }
}
