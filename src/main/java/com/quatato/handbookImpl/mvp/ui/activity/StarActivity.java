/*
 * Builds the square screen: one StarDetailsFragment per entry of SQUARE_IDS, paged by a ViewPager
 * under a TabLayout with TabView tabs. The header pictures are chosen by the current scene id, and
 * the Xiaoqi bubble shows random words that change on each tap. An AppBarLayout listener swaps the
 * decorated tab background for a plain bar once the header is fully collapsed. The fragments call
 * scaleTop while their header is dragged. A "login_success" event refreshes every page, and
 * reselecting a tab scrolls that page to the top.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerStarComponent;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.helper.TabLayoutHelper;
import com.quatato.handbookImpl.listener.TabSelectedListener;
import com.quatato.handbookImpl.mvp.contract.StarContract;
import com.quatato.handbookImpl.mvp.presenter.StarPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.mvp.ui.fragment.StarDetailsFragment;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.widget.TabView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 喵喵星: the public square, one StarDetailsFragment per square tab. The square ids follow the ad
 * posts of OtherUtils.getAdPost (5, 1, 2); -1 is the feed of the handbooks the user subscribed to.
 */
public class StarActivity extends HBBaseActivity<StarPresenter> implements StarContract.View {

    /**
     * Square id of each tab, in tab order; TAB_TITLES holds the title at the same index.
     */
    private static final int[] SQUARE_IDS = {5, 1, 2, -1};
    /**
     * Must stay the same length as SQUARE_IDS, because both the adapter's titles and getTabView
     * read it by position.
     */
    private static final String[] TAB_TITLES = {"推荐", "最新", "热门", "订阅"};

    @BindView(R2.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R2.id.tv_xiaoqi_words)
    TextView tvXiaoqiWords;
    @BindView(R2.id.iv_cat)
    ImageView ivCat;
    @BindView(R2.id.abl_star)
    AppBarLayout ablStar;
    @BindView(R2.id.view_top)
    View viewTop;
    @BindView(R2.id.tab_item)
    TabLayout tabItem;
    @BindView(R2.id.iv_top)
    ImageView ivTop;
    @BindView(R2.id.vp_detail)
    ViewPager vpDetail;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_find)
    ImageView ivFind;

    /**
     * Holds only StarDetailsFragment instances in SQUARE_IDS order. The casts in onTabReselected
     * and login rely on this.
     */
    List<Fragment> fragments = new ArrayList<>();
    FragmentAdapter tAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStarComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_star;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // One page per square id; the tab index equals the index into SQUARE_IDS.
        for (int squareId : SQUARE_IDS) {
            fragments.add(StarDetailsFragment.newInstance(squareId));
        }
        tAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, TAB_TITLES);
        vpDetail.setAdapter(tAdapter);
        tabItem.setupWithViewPager(vpDetail);
        // Both header pictures depend on the current scene id: this one is the header background
        // that scaleTop grows, and the next is the tab-row background.
        GlideHelper.show(OtherUtils.getSceneIcon(AppConstant.getInstance().getSceneId(), "/top_bg_star.png"), ivTopBg);
        GlideHelper.show(OtherUtils.getSceneIcon(AppConstant.getInstance().getSceneId(), "/top_bg_star_table.png"), ivTop);
        TabLayoutHelper helper = new TabLayoutHelper();
        helper.initTabView(tabItem, new TabSelectedListener() {
            // The tabs do not change their look on selection here, so this callback is empty.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public View getTabView(int position) {
                TabView view = new TabView(StarActivity.this);
                view.setTvTab(TAB_TITLES[position]);
                // Every tab view starts unselected.
                view.setSelect(false);
                return view;
            }
        });
        // Tapping the tab that is already shown scrolls its feed back to the top.
        tabItem.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselect fires only when the tab already shown is tapped again, and its position
            // indexes fragments directly.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ((StarDetailsFragment) fragments.get(tab.getPosition())).toTop();
            }
        });
        // Fills the bubble with random words for the value 4, the same value the click handlers
        // pass.
        OtherUtils.randomXiaoQiWords(4, tvXiaoqiWords);
        initClick();
    }

    private void initClick() {
        tvXiaoqiWords.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Each tap logs the event, handles the bubble's action, and then shows new words.
                UMEventUtils.umHomeClick(StarActivity.this, "喵喵星小七气泡");
                OtherUtils.xiaoqiWordsClick(StarActivity.this, 4, "/main");
                OtherUtils.randomXiaoQiWords(4, tvXiaoqiWords);
            }
        });
        ivCat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Same flow as the bubble, logged under its own event name.
                UMEventUtils.umHomeClick(StarActivity.this, "喵喵星小七");
                OtherUtils.xiaoqiWordsClick(StarActivity.this, 4, "/main");
                OtherUtils.randomXiaoQiWords(4, tvXiaoqiWords);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The search opens on handbook titles (find type 3); its menu switches to ID or nickname.
        ivFind.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                FindActivity.startFindActivity(StarActivity.this, FindActivity.FIND_HANDBOOK);
            }
        });
        ablStar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset listener can fire when the bound views are gone, so it returns
                // without touching them.
                if (ObjectUtil.isNull(ivTop) || ObjectUtil.isNull(viewTop)) {
                    return;
                }
                // Fully collapsed: the plain bar replaces the decorated tab background.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    ivTop.setVisibility(View.GONE);
                    viewTop.setVisibility(View.VISIBLE);
                } else {
                    // Only sets VISIBLE when the view was hidden, which avoids repeated calls
                    // while scrolling.
                    if (ivTop.getVisibility() == View.GONE)
                        ivTop.setVisibility(View.VISIBLE);
                    viewTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Called by StarDetailsFragment while its list header is dragged; scale is the drag progress,
     * mapped to scale/3+1, e.g. 0 gives 1.0 and 1.5 gives 1.5.
     */
    public void scaleTop(float scale) {
        // Dropped when the view is no longer bound.
        if (ObjectUtil.isNull(ivTopBg)) {
            return;
        }
        // For example, a scale of 0.3 becomes 0.3 / 3 + 1 = 1.1, so the picture grows by ten
        // percent.
        scale = scale / 3 + 1;
        ivTopBg.setScaleX(scale);
        ivTopBg.setScaleY(scale);
    }

    /**
     * After a login the feeds reload, so like and favourite states and the subscribed feed belong
     * to the new user.
     */
    @Subscriber(tag = "login_success")
    public void login(String str) {
        // Refreshes every page, not only the one on screen.
        for (Fragment fragment : fragments) {
            ((StarDetailsFragment) fragment).refresh();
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
