/*
 * Runs a store screen with a collapsing header and one tabbed StoreDetailsFragment page per
 * AppConfig.STORE_TAB entry, each page tied to a store type. initData builds the pages, pager,
 * header images and custom tab views, jumps to any tab passed in the launching intent, then asks
 * the presenter for class information. That information comes back through classInfoSuccess, which
 * hands each entry's sub types to the page for its type. The header shows the user's gold count,
 * which is re-read on the "refresh_user_info" event or through refresh. Callers open it with
 * startStoreActivity, and STORE_SPACE_BACK serves as both the request code and the result code set
 * on back.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerStoreComponent;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.helper.TabLayoutHelper;
import com.quatato.handbookImpl.listener.TabSelectedListener;
import com.quatato.handbookImpl.mvp.contract.StoreContract;
import com.quatato.handbookImpl.mvp.model.entity.AppConfig;
import com.quatato.handbookImpl.mvp.model.entity.TabTittleBean;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.response.ClassInfosDto;
import com.quatato.handbookImpl.mvp.presenter.StorePresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.mvp.ui.fragment.StoreDetailsFragment;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.widget.TabView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class StoreActivity extends HBBaseActivity<StorePresenter> implements StoreContract.View {

    /**
     * Used as the request code in startStoreActivity and as the result code in onBackPressed, so
     * the caller can match both against one value.
     */
    public static final int STORE_SPACE_BACK = 32121;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_fish)
    ImageView ivFish;
    @BindView(R.id.tv_fish)
    TextView tvFish;
    @BindView(R.id.rl_fish)
    RelativeLayout rlFish;
    @BindView(R.id.tv_xiaoqi_words)
    TextView tvXiaoqiWords;
    @BindView(R.id.iv_cat)
    ImageView ivCat;
    @BindView(R.id.ctl_store)
    CollapsingToolbarLayout ctlStore;
    @BindView(R.id.abl_store)
    AppBarLayout ablStore;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tab_item)
    TabLayout tabItem;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.vp_detail)
    ViewPager vpDetail;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    /**
     * Pages in tab order; classInfoSuccess indexes it directly at positions 0 to 3, so it must
     * hold at least four StoreDetailsFragment instances before class data arrives.
     */
    List<Fragment> fragments = new ArrayList<>();
    FragmentAdapter tAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;
    /**
     * Position of the most recently selected tab, written by the tab listener set up in initData.
     */
    private int selectTab;

    /**
     * The tab index travels under "TABLE_INDEX" and is read back in initData, where 0 or a missing
     * extra leaves the first tab open.
     */
    public static void startStoreActivity(Activity activity,int openTable) {
        Intent intent = new Intent(activity, StoreActivity.class);
        intent.putExtra("TABLE_INDEX", openTable);
        activity.startActivityForResult(intent,STORE_SPACE_BACK);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStoreComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        int tabIndex = getIntent().getIntExtra("TABLE_INDEX", 0);

        // Four title slots match the four store types that getStoreType maps; each STORE_TAB entry
        // fills one slot and adds one page, so position 1, for example, gets a page for store type
        // 3.
        String[] titles = new String[4];
        for (int i = 0; i < AppConfig.STORE_TAB.size(); i++) {
            titles[i] = AppConfig.STORE_TAB.get(i).getTitle();
            StoreDetailsFragment fragment = StoreDetailsFragment.newInstance(getStoreType(i));
            fragments.add(fragment);
        }

        tAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vpDetail.setAdapter(tAdapter);
        // setupWithViewPager creates the tabs from the adapter's titles, and the helper below then
        // gives each tab a custom TabView.
        tabItem.setupWithViewPager(vpDetail);
        GlideHelper.show(OtherUtils.getSceneIcon(AppConstant.getInstance().getSceneId(), "/top_bg_store.png"), ivTopBg);
        GlideHelper.show(OtherUtils.getSceneIcon(AppConstant.getInstance().getSceneId(), "/top_bg_store_table.png"), ivTop);
        TabLayoutHelper helper = new TabLayoutHelper();
        helper.initTabView(tabItem, new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab = tab.getPosition();
            }
            @Override
            public View getTabView(int position) {
                // Positions past the configured tabs get no custom view.
                if (position>=AppConfig.STORE_TAB.size()) {
                    return null;
                }
                TabTittleBean bean = AppConfig.STORE_TAB.get(position);
                TabView view = new TabView(StoreActivity.this);
                view.setTvTab(bean.getTitle());
                view.setTabIcon(bean.getIconRes());
                view.setSelect(false);
                return view;
            }
        });

        // Page 0 is already the pager's default, so only a later tab needs a jump; posting it
        // delays the jump until initData has returned and the adapter and tabs are in place.
        if (tabIndex>0) {
            vpDetail.post(new Runnable() {
                @Override
                public void run() {
                    vpDetail.setCurrentItem(tabIndex);
                }
            });
        }

        // The result arrives in classInfoSuccess.
        mPresenter.getClassInfos();
        initUserInfo();
        randomXiaoQiWords();
        initClick();
    }

    private void initClick() {
        tvXiaoqiWords.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(StoreActivity.this, "喵喵集小七气泡");
                OtherUtils.xiaoqiWordsClick(StoreActivity.this, 2, "/main");
                OtherUtils.randomXiaoQiWords(2, tvXiaoqiWords);
            }
        });
        ivCat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(StoreActivity.this, "喵喵集小七");
                OtherUtils.xiaoqiWordsClick(StoreActivity.this, 2, "/main");
                OtherUtils.randomXiaoQiWords(2, tvXiaoqiWords);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ablStore.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // After unbind these fields are null, so offset callbacks that arrive late stop
                // here.
                if (ObjectUtil.isNull(ivTop) || ObjectUtil.isNull(viewTop)) {
                    return;
                }
                // verticalOffset is 0 when the bar is expanded and grows negative as it collapses;
                // with a range of 300, an offset of -300 means fully collapsed, so the plain
                // viewTop replaces the ivTop image, and any smaller offset swaps them back.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    ivTop.setVisibility(View.GONE);
                    viewTop.setVisibility(View.VISIBLE);
                } else {
                    if (ivTop.getVisibility() == View.GONE)
                        ivTop.setVisibility(View.VISIBLE);
                    viewTop.setVisibility(View.GONE);
                }
            }
        });
        rlFish.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // In ad pass mode, tapping the fish area does nothing.
                if (AppConstant.getInstance().isAdPassMode()) {
                    return;
                }
                Intent intent = new Intent(StoreActivity.this, ExchangeActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Shows the logged-in user's gold in tvFish, or "0" when logged out; the logged-in branch
     * relies on getUserInfo returning a user.
     */
    public void initUserInfo() {
        if (AppConstant.getInstance().isLogin()) {
            UserInfoDo userInfo = AppConstant.getInstance().getUserInfo();
            tvFish.setText(userInfo.getGold() + "");
        } else {
            tvFish.setText("0");
        }
    }

    /**
     * Updates the gold count first, then asks every StoreDetailsFragment to reload, but only for a
     * logged-in user.
     */
    public void refresh() {
        initUserInfo();
        if (!AppConstant.getInstance().isLogin()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof StoreDetailsFragment) {
                ((StoreDetailsFragment) fragment).refresh();
            }
        }
    }

    /**
     * Maps the input to scale/3+1 on both axes, so 0 keeps the header image at normal size and 0.3
     * enlarges it to 1.1.
     */
    public void scaleTop(float scale) {
        scale = scale/3+1;
        ivTopBg.setScaleX(scale);
        ivTopBg.setScaleY(scale);
    }

    @Override
    public void classInfoSuccess(List<ClassInfosDto> classifys) {
        for (ClassInfosDto dto : classifys) {
            if (dto.getType() == 6) {
                StoreDetailsFragment fragment = (StoreDetailsFragment) fragments.get(0);
                fragment.setTableList(dto.getSubTypes());
            } else if (dto.getType() == 3) {
                StoreDetailsFragment fragment = (StoreDetailsFragment) fragments.get(1);
                fragment.setTableList(dto.getSubTypes());
            } else if (dto.getType() == 2) {
                StoreDetailsFragment fragment = (StoreDetailsFragment) fragments.get(2);
                fragment.setTableList(dto.getSubTypes());
            } else if (dto.getType() == 1) {
                StoreDetailsFragment fragment = (StoreDetailsFragment) fragments.get(3);
                fragment.setTableList(dto.getSubTypes());
            }
        }
    }

    /**
     * Called through the event bus for the tag "refresh_user_info"; the string payload is ignored
     * and the count is re-read from AppConstant.
     */
    @Subscriber(tag = "refresh_user_info")
    public void refreshUser(String info) {
        initUserInfo();
    }

    public void randomXiaoQiWords() {
        OtherUtils.randomXiaoQiWords(2, tvXiaoqiWords);
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // Both the system back key and ivBack reach this method, so the caller always receives
        // STORE_SPACE_BACK with the launching intent, which still carries TABLE_INDEX, before the
        // base class handles back.
        setResult(STORE_SPACE_BACK,getIntent());
        super.onBackPressed();
    }

    /**
     * No loading indicator is shown, so both loading callbacks are empty.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before a snackbar is attempted.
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
        // Fills the @BindView fields through StoreActivity_ViewBinding after the base class's
        // onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Maps a page position to a store type: 0 to 6, 1 to 3, 2 to 2, 3 to 1; default shares case 0,
     * so any other position, such as 4 or -1, also yields 6.
     */
    public int getStoreType(int positon) {
        switch (positon) {
            default:
            case 0:
                return 6;
            case 1:
                return 3;
            case 2:
                return 2;
            case 3:
                return 1;
        }
    }



}
