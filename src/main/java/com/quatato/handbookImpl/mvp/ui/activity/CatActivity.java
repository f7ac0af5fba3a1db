/*
 * Shows the signed-in user's profile screen: header details, follow, fan and like counts, a
 * relation grid, today's visitors and one detail fragment per tab in a pager. initData builds the
 * tabs, adapters and listeners, then asks the presenter for extended info, and also for relations
 * and visitors when logged in. The presenter's results come back through the CatContract.View
 * callbacks (userExtInfo, relationList, todayVisitor), which fill the same views that initUserInfo
 * seeds from AppConstant. Pull-to-refresh and the login, logout, profile-change and
 * relation-delete event subscribers re-run these same fetch and render steps. Nearly every branch
 * reads login state from AppConstant at call time, so views change when that state changes.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerCatComponent;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.helper.TabLayoutHelper;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.listener.TabSelectedListener;
import com.quatato.handbookImpl.mvp.contract.CatContract;
import com.quatato.handbookImpl.mvp.model.entity.AppConfig;
import com.quatato.handbookImpl.mvp.model.entity.TabTittleBean;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChannelDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserExtInfo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;
import com.quatato.handbookImpl.mvp.model.entity.response.MedalDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TodayVisitorDto;
import com.quatato.handbookImpl.mvp.presenter.CatPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.ReleItemAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.VisitorHeadItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.ChangeNicknamePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.LoginPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SettingPopup;
import com.quatato.handbookImpl.mvp.ui.fragment.CatDetailsFragment;
import com.quatato.handbookImpl.utils.CalculationUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.widget.HeadView;
import com.quatato.handbookImpl.widget.TabUserView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Binds its views with ButterKnife and takes a CatPresenter through the HBBaseActivity type
 * argument; setupActivityComponent wires the presenter, and every data request goes through
 * mPresenter.
 */
public class CatActivity extends HBBaseActivity<CatPresenter> implements CatContract.View {

    @BindView(R2.id.hv_head)
    HeadView hvHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.iv_official)
    ImageView ivOfficial;
    @BindView(R2.id.iv_vip)
    ImageView ivVip;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_sign)
    TextView tvSign;
    @BindView(R2.id.tv_term)
    TextView tvTerm;
    @BindView(R2.id.ll_fans)
    LinearLayout llFans;
    @BindView(R2.id.tv_fans)
    TextView tvFans;
    @BindView(R2.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R2.id.tv_follow)
    TextView tvFollow;
    @BindView(R2.id.ll_get_like)
    LinearLayout llGetLike;
    @BindView(R2.id.tv_get_like)
    TextView tvGetLike;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.vp_detail)
    ViewPager vpDetail;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.iv_cat)
    ImageView ivCat;
    @BindView(R2.id.tv_xiaoqi_words)
    TextView tvXiaoqiWords;
    @BindView(R2.id.tv_tutorials)
    TextView tvTutorials;
    @BindView(R2.id.tv_vip)
    TextView tvVip;
    @BindView(R2.id.tv_setting)
    TextView tvSetting;
    @BindView(R2.id.tv_qq)
    TextView tvQq;
    @BindView(R2.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R2.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R2.id.ctl_cat)
    CollapsingToolbarLayout ctlCat;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tab_item)
    TabLayout tabItem;

    @BindView(R2.id.abl_cat)
    AppBarLayout ablCat;
    @BindView(R2.id.view_top)
    View viewTop;
    @BindView(R2.id.iv_achievement)
    ImageView ivAchievement;

    @BindView(R2.id.rl_rele_top)
    RecyclerView rlReleTop;
    @BindView(R2.id.rl_rele_2)
    RecyclerView rlRele2;
    @BindView(R2.id.iv_manager)
    ImageView ivManager;
    @BindView(R2.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R2.id.ll_no_rele)
    LinearLayout llNoRele;
    @BindView(R2.id.ll_rele)
    LinearLayout llRele;
    @BindView(R2.id.ll_rele_opt)
    LinearLayout llReleOpt;

    @BindView(R2.id.rv_visitor)
    RecyclerView rvVisitor;
    @BindView(R2.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R2.id.ll_user)
    LinearLayout llUser;
    @BindView(R2.id.ll_visitor)
    LinearLayout llVisitor;
    @BindView(R2.id.ll_head)
    LinearLayout llHead;
    @BindView(R2.id.ll_info)
    LinearLayout llInfo;
    @BindView(R2.id.ll_sign)
    LinearLayout llSign;


    /**
     * Pager adapter built once in initData from fragments and the tab titles; the two must stay
     * the same length and order.
     */
    FragmentAdapter tAdapter;
    /**
     * One CatDetailsFragment per entry of AppConfig.USER_HB_TAB, in tab order; refresh() walks
     * this list to reset or reload each one.
     */
    List<Fragment> fragments = new ArrayList<>();
    int selectTab;
    /**
     * Adapter for the top relation grid, which holds at most the first three relations.
     */
    ReleItemAdapter fAdapter;
    /**
     * Most recently opened settings popup, kept so the logout subscriber can dismiss it; it stays
     * null until the settings button is first tapped.
     */
    SettingPopup popup;
    /**
     * Cached copy of the logged-in user, assigned only in the logged-in branch of initUserInfo;
     * the signature click handler refuses to open while it is null.
     */
    UserInfoDo userInfo;
    /**
     * Adapter for the second relation grid, which receives every relation from index 3 onward.
     */
    ReleItemAdapter sAdapter;
    /**
     * Whether the second relation grid is expanded; kept equal to ivSwitch's selected state and
     * rlRele2's visibility.
     */
    boolean isRelationOpen = false;
    /**
     * Adapter for the horizontal strip of today's visitor heads.
     */
    VisitorHeadItemAdapter vAdapter;

    /**
     * Builds the Dagger component from the app-wide component with this activity as the view, then
     * injects this activity so its dependencies, including the presenter, are filled before
     * initData runs.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCatComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cat;
    }

    /**
     * Order matters here: the adapters that the presenter callbacks write into (fAdapter,
     * sAdapter, vAdapter) are created by initRelation and initVisitor before any request is sent,
     * because relationList and todayVisitor dereference them directly.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Glide.with(this).asGif().load(R.drawable.cat_gif_right).into(ivCat);

        // Tab titles and fragments are built in one pass so index i in ss matches index i in
        // fragments.
        String[] ss = new String[AppConfig.USER_HB_TAB.size()];
        for (int i = 0; i < AppConfig.USER_HB_TAB.size(); i++) {
            ss[i] = AppConfig.USER_HB_TAB.get(i).getTitle();
            // Fragments receive a 1-based index: with three tabs the arguments are 1, 2 and 3.
            CatDetailsFragment fragment = CatDetailsFragment.newInstance(i + 1);
            fragments.add(fragment);
        }

        tAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, ss);
        vpDetail.setAdapter(tAdapter);
        // Linking the TabLayout to the pager creates tabs from the adapter; TabLayoutHelper then
        // supplies the custom tab views for them.
        tabItem.setupWithViewPager(vpDetail);

        // The top background image path depends on the current scene id from AppConstant.
        GlideHelper.show(OtherUtils.getSceneIcon(AppConstant.getInstance().getSceneId(),
                "/top_bg_user.png"), ivTopBg);


        new TabLayoutHelper().initTabView(tabItem, new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the chosen tab position; it is updated here only.
                selectTab = tab.getPosition();
            }

            @Override
            public View getTabView(int position) {
                // Positions beyond the configured tab list get no custom view (null is returned).
                if (position >= AppConfig.USER_HB_TAB.size()) {
                    return null;
                } else {
                    TabTittleBean bean = AppConfig.USER_HB_TAB.get(position);
                    TabUserView view = new TabUserView(CatActivity.this);
                    view.setTvTab(bean.getTitle());
                    view.setTabIcon(bean.getIconRes());
                    // Every custom tab view starts unselected.
                    view.setSelect(false);
                    return view;
                }
            }
        });

        // Shows viewTop only when the app bar has fully collapsed. For example, with a total
        // scroll range of 400 an offset of -400 shows it, while -399 hides it.
        ablCat.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Skips the update if the bound view reference is null when the offset callback fires.
            if (ObjectUtil.isNull(viewTop)) {
                return;
            }
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                //完全折叠
                viewTop.setVisibility(View.VISIBLE);
            } else {
                viewTop.setVisibility(View.GONE);
            }
        });

        initSrl();
        initUserInfo();
        initClick();
        randomXiaoQiWords();
        initRelation();
        initVisitor();

        // Extended counts are requested even when logged out; relations and visitors need a user
        // id, so logged-out users get the empty-relations panel instead.
        mPresenter.getExtInfo();
        if (AppConstant.getInstance().isLogin()) {
            mPresenter.getRelationList(AppConstant.getInstance().getUserInfo().getId());
            mPresenter.userVisitorTodayInfo(AppConstant.getInstance().getUserInfo().getId());
        } else {
            llNoRele.setVisibility(View.VISIBLE);
            llRele.setVisibility(View.GONE);
        }
    }

    /**
     * Configures pull-to-refresh: the refresh listener repeats the initData fetch sequence, and
     * the multi-listener only scales the top background while the header is dragged.
     */
    private void initSrl() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Passes null to CurrencyQueryHelper.callUserInfo before the presenter requests
                // are issued again.
                CurrencyQueryHelper.callUserInfo(null);
                mPresenter.getExtInfo();
                if (AppConstant.getInstance().isLogin()) {
                    mPresenter.getRelationList(AppConstant.getInstance().getUserInfo().getId());
                    mPresenter.userVisitorTodayInfo(AppConstant.getInstance().getUserInfo().getId());
                } else {
                    llNoRele.setVisibility(View.VISIBLE);
                    llRele.setVisibility(View.GONE);
                }
                // Ends the refresh animation after a 500 ms delay; this does not wait for the
                // presenter requests to finish.
                srlRefresh.finishRefresh(500);
                // Each refresh also picks new words for the cat speech text.
                randomXiaoQiWords();
            }
        });
        srlRefresh.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent,
                                       int offset, int headerHeight, int maxDragHeight) {
                if (ObjectUtil.isNull(ivTopBg)) {
                    return;
                }
                // Scales the background by up to one third of the drag fraction. For example,
                // offset 150 with maxDragHeight 300 gives v = 0.5 and a scale of about 1.167, and
                // a full drag gives 1.333.
                float v = (float) offset / maxDragHeight;
                float v1 = (v / 3) + 1;
                ivTopBg.setScaleX(v1);
                ivTopBg.setScaleY(v1);
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset,
                                       int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }
        });
    }

    /**
     * Re-renders the header from AppConstant, then either clears every detail fragment (logged
     * out) or asks each one to reload (logged in).
     */
    public void refresh() {
        initUserInfo();

        if (!AppConstant.getInstance().isLogin()) {
            for (Fragment fragment : fragments) {
                // The instanceof check keeps the cast valid if a different Fragment type is ever
                // placed in the list.
                if (fragment instanceof CatDetailsFragment) {
                    ((CatDetailsFragment) fragment).setEmpty();
                }
            }
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof CatDetailsFragment) {
                ((CatDetailsFragment) fragment).refresh();
            }
        }
    }

    /**
     * Fills the header from AppConstant. Logged out, it writes fixed placeholder texts, zero
     * counts and a login label on tvVip, then returns. Logged in, it caches userInfo and renders
     * the medal, name, ID and city, signature, badges, counts and status.
     */
    public void initUserInfo() {
        if (!AppConstant.getInstance().isLogin()) {
            // Logged out, the head view falls back to its setResource state, and the medal, VIP
            // and official icons, term text and status text are hidden.
            hvHead.setResource();
            ivAchievement.setVisibility(View.GONE);
            tvName.setText("未登录");
            tvInfo.setText("ID：??? · 来自???");
            setSign(getResources().getString(R.string.def_sign));

            tvVip.setText("登录");
            tvVip.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.GONE);
            ivOfficial.setVisibility(View.GONE);
            tvTerm.setVisibility(View.GONE);

            tvFollow.setText("0");
            tvFans.setText("0");
            tvGetLike.setText("0");

            tvState.setVisibility(View.GONE);
            return;
        } else {
            // This is the only place userInfo is assigned, so it remains null until a logged-in
            // pass has run.
            userInfo = AppConstant.getInstance().getUserInfo();
        }

        hvHead.setSelfHead();

        // A medal icon is shown only when AppConstant resolves the user's medal id to a MedalDto;
        // otherwise the icon is hidden.
        MedalDto medalById = AppConstant.getInstance().getMedalById(userInfo.getMedalId());
        if (ObjectUtil.isNotNull(medalById)) {
            ivAchievement.setVisibility(View.VISIBLE);
            GlideHelper.show(medalById.getMedalUrl(), ivAchievement);
        } else {
            ivAchievement.setVisibility(View.GONE);
        }

        tvName.setText(userInfo.getNickName());
        tvInfo.setText("ID：" + userInfo.getNickId() + " · 来自" + userInfo.getCity());

        setSign(userInfo.getUserSign());

        tvVip.setText("激活喵大人");
        // The activation label is shown only to non-VIP users.
        tvVip.setVisibility(userInfo.isVip() ? View.GONE : View.VISIBLE);
        // An official type above zero takes priority: the official icon is shown and the VIP icon
        // is hidden even if vipType is also positive. Otherwise the VIP icon appears when vipType
        // > 0.
        if (userInfo.getOfficialType() > 0) {
            ivOfficial.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.GONE);
            ivOfficial.setImageDrawable(ContextCompat.getDrawable(ivOfficial.getContext(),
                    OtherUtils.getOfficialIcon(userInfo.getOfficialType())));
        } else {
            ivOfficial.setVisibility(View.GONE);
            ivVip.setVisibility(userInfo.getVipType() > 0 ? View.VISIBLE : View.GONE);
        }

        // Counts are updated only when extended info is cached; otherwise the previous texts stay.
        // Here they go through CalculationUtils.getNumberRange, whereas userExtInfo writes the raw
        // numbers.
        if (ObjectUtil.isNotNull(AppConstant.getInstance().getUserExtInfo())) {
            tvFollow.setText(CalculationUtils.getNumberRange(AppConstant.getInstance().getUserExtInfo().getFollowNum()));
            tvFans.setText(CalculationUtils.getNumberRange(AppConstant.getInstance().getUserExtInfo().getBeFollowNum()));
            tvGetLike.setText(CalculationUtils.getNumberRange(AppConstant.getInstance().getUserExtInfo().getLikeNum()));

        }

        OtherUtils.setStatus(tvState, userInfo.getStatus());
    }

    /**
     * Attaches every click handler once. Handlers that need a user either check AppConstant
     * themselves or go through OtherUtils.toCheckLogin, which is given the action as a Callback.
     */
    public void initClick() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        llFollow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Logs the entry with UMEventUtils before opening the follow list at index 0; the
                // fans handler below does the same for its list.
                UMEventUtils.umHomeClick(CatActivity.this, "关注入口");
                FollowActivity.startFollowActivity(CatActivity.this, 0);
            }
        });

        llFans.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(CatActivity.this, "粉丝入口");
                FansActivity.startFansActivity(CatActivity.this, 0);
            }
        });

        tvTutorials.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AgreementActivity.startAgreementActivity(CatActivity.this, "http://static.guide" +
                        ".example/html/message_detail_view.html");
            }
        });

        tvVip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The VIP page opens only through toCheckLogin's callback, so the event is logged
                // inside that callback rather than before the check.
                OtherUtils.toCheckLogin(CatActivity.this, "喵本喵vip点击", new Callback() {
                    @Override
                    public void onCallback() {
                        UMEventUtils.umHomeClick(CatActivity.this, "喵本喵vip点击");
                        VipActivity.startVipActivity(CatActivity.this, "喵本喵vip点击");
                    }
                });
            }
        });

        // Unlike tvVip, this icon opens the VIP page without a login check; initUserInfo hides it
        // whenever the user is logged out.
        ivVip.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(CatActivity.this, "喵本喵vip图标点击");
                VipActivity.startVipActivity(CatActivity.this, "喵本喵vip图标点击");
            }
        });

        tvSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(CatActivity.this, "喵本喵设置点击");
                // A new popup is created on each tap, and the field keeps the latest one for
                // logout().
                popup = new SettingPopup(CatActivity.this);
                new XPopup.Builder(CatActivity.this)
                        .asCustom(popup).show();
            }
        });

        tvQq.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The group passed to OtherUtils.toQQGroup comes from AppConstant.getQqGroup,
                // unless channel info and its sysConfig are both present, in which case the
                // channel's value replaces it.
                String qqGroup = AppConstant.getInstance().getQqGroup();
                ChannelDo channelInfo = AppConstant.getInstance().getChannelInfo();
                if (ObjectUtil.isNotNull(channelInfo) && ObjectUtil.isNotNull(channelInfo.getSysConfig())) {
                    qqGroup = channelInfo.getSysConfig().getQq();
                }
                OtherUtils.toQQGroup(CatActivity.this, qqGroup);
            }
        });

        llHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(CatActivity.this, "头像点击");
                // Logged-in users only produce the analytics event here; the login popup appears
                // only when logged out.
                if (!AppConstant.getInstance().isLogin()) {
                    LoginPopup popup = new LoginPopup(CatActivity.this, "头像点击");
                    new XPopup.Builder(CatActivity.this)
                            .asCustom(popup)
                            .show();
                }
            }
        });

        llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMEventUtils.umHomeClick(CatActivity.this, "喵本喵id点击");
                // The event is logged even when logged out, but the nick ID is copied to the
                // clipboard only for a logged-in user.
                if (!AppConstant.getInstance().isLogin()) {
                    return;
                }
                OtherUtils.copyClip(CatActivity.this, AppConstant.getInstance().getUserInfo().getNickId(), "ID已复制");
            }
        });

        tvXiaoqiWords.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tapping the words or the cat image triggers the same two steps: xiaoqiWordsClick
                // with 3 and "/main", then a new random text.
                OtherUtils.xiaoqiWordsClick(CatActivity.this, 3, "/main");
                OtherUtils.randomXiaoQiWords(3, tvXiaoqiWords);
            }
        });

        ivCat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                OtherUtils.xiaoqiWordsClick(CatActivity.this, 3, "/main");
                OtherUtils.randomXiaoQiWords(3, tvXiaoqiWords);
            }
        });

        hvHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                OtherUtils.toCheckLogin(CatActivity.this, "头像点击", new Callback() {
                    @Override
                    public void onCallback() {
                        Intent intent = new Intent(CatActivity.this, ChangeUserInfoActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        ivAchievement.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AchievementActivity.startAchievementActivity(CatActivity.this, false);
            }
        });

        llNoRele.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                OtherUtils.toCheckLogin(CatActivity.this, "建立关系", new Callback() {
                    @Override
                    public void onCallback() {
                        Intent intent = new Intent(CatActivity.this, RelationManagerActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        ivManager.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                OtherUtils.toCheckLogin(CatActivity.this, "建立关系", new Callback() {
                    @Override
                    public void onCallback() {
                        Intent intent = new Intent(CatActivity.this, RelationManagerActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the current selected state: a selected switch becomes unselected and
                // collapses rlRele2, and an unselected one expands it.
                boolean selected = ivSwitch.isSelected();
                if (selected) {
                    isRelationOpen = false;
                } else {
                    isRelationOpen = true;
                }
                ivSwitch.setSelected(isRelationOpen);
                rlRele2.setVisibility(isRelationOpen ? View.VISIBLE : View.GONE);
            }
        });

        llVisitor.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Visitor details need the user id, so taps while logged out are ignored; the
                // visitor adapter's head callback applies the same rule.
                if (!AppConstant.getInstance().isLogin()) {
                    return;
                }
                VisitorActivity.startVisitorActivity(CatActivity.this, AppConstant.getInstance().getUserInfo()
                        .getId());
            }
        });

        llSign.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // userInfo is set only by a logged-in initUserInfo pass; without it a short toast
                // is shown and no popup opens.
                if (ObjectUtil.isNull(userInfo)) {
                    ToastUtils.showShort("数据异常");
                    return;
                }
                // Pre-fills the popup with the current signature and opens it in CHANGE_SIGN mode.
                ChangeNicknamePopup popup = new ChangeNicknamePopup(CatActivity.this, userInfo.getUserSign(), ChangeNicknamePopup.CHANGE_SIGN);
                popup.setCallback(new ChangeNicknamePopup.ChangeCallback() {
                    @Override
                    public void onChangeClick(String sign) {
                        // The update parameter carries only userSign; on success changSuccess
                        // calls CurrencyQueryHelper.callUserInfo.
                        UpdateInfoParam.UpdateInfoParamBuilder builder = UpdateInfoParam.builder();
                        builder.userSign(sign);
                        mPresenter.uploadUserInfo(builder.build());
                    }
                });
                new XPopup.Builder(CatActivity.this)
                        .asCustom(popup)
                        .show();
            }
        });

    }

    /**
     * Sets up both relation grids with four columns and the same click action, which opens
     * RelationInfoActivity for the tapped RelationDo.
     */
    private void initRelation() {
        fAdapter = new ReleItemAdapter();
        fAdapter.setCallback(new ReleItemAdapter.ReleCallback() {
            @Override
            public void onClick(RelationDo data) {
                RelationInfoActivity.startRelationInfoActivity(CatActivity.this, data);
            }
        });
        rlReleTop.setLayoutManager(new GridLayoutManager(this, 4));
        rlReleTop.setAdapter(fAdapter);

        sAdapter = new ReleItemAdapter();
        sAdapter.setCallback(new ReleItemAdapter.ReleCallback() {
            @Override
            public void onClick(RelationDo data) {
                RelationInfoActivity.startRelationInfoActivity(CatActivity.this, data);
            }
        });
        rlRele2.setLayoutManager(new GridLayoutManager(this, 4));
        rlRele2.setAdapter(sAdapter);

        // Logged out, the empty-relations panel is shown; logged in, the panels keep their layout
        // state until relationList decides.
        if (!AppConstant.getInstance().isLogin()) {
            llNoRele.setVisibility(View.VISIBLE);
            llRele.setVisibility(View.GONE);
        }

        // The second grid always starts collapsed, and the switch is synced with isRelationOpen
        // (false at this point).
        rlRele2.setVisibility(View.GONE);
        ivSwitch.setSelected(isRelationOpen);
    }

    private void initVisitor() {
        vAdapter = new VisitorHeadItemAdapter();
        vAdapter.setCallback(new VisitorHeadItemAdapter.HeadCallback() {
            @Override
            public void onClick() {
                if (!AppConstant.getInstance().isLogin()) {
                    return;
                }
                VisitorActivity.startVisitorActivity(CatActivity.this, AppConstant.getInstance().getUserInfo()
                        .getId());
            }
        });
        // Visitor heads scroll horizontally in a single row, left to right.
        rvVisitor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvVisitor.setAdapter(vAdapter);
    }


    /**
     * Appends two spaces and puts the sign icon on the last one, so a space separates the text
     * from the icon. For example, "hi" becomes "hi  " (length 4), and the span covers [3, 4).
     */
    private void setSign(String sing) {
        String text = sing + "  ";
        SpannableString builder = new SpannableString(text);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_sign);
        // ImageSpan needs explicit bounds; the drawable's intrinsic size is used.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable);
        builder.setSpan(imageSpan, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSign.setText(builder);
    }

    /**
     * Contract callback for extended info; a null result leaves the current counts unchanged, and
     * non-null counts are written unformatted.
     */
    @Override
    public void userExtInfo(UserExtInfo data) {
        if (ObjectUtil.isNull(data)) {
            return;
        }

        tvFollow.setText("" + data.getFollowNum());
        tvFans.setText("" + data.getBeFollowNum());
        tvGetLike.setText("" + data.getLikeNum());
    }

    /**
     * Splits relations across the two grids. An empty or null list shows the empty panel. Three or
     * fewer go to the top grid, and the switch is hidden and reset to collapsed. With more, the
     * first three go to the top grid and the rest to the second: 7 relations give 3 and 4.
     */
    @Override
    public void relationList(List<RelationDo> list) {
        if (ObjectUtil.isEmpty(list)) {
            llNoRele.setVisibility(View.VISIBLE);
            llRele.setVisibility(View.GONE);
            return;
        }
        llNoRele.setVisibility(View.GONE);
        llRele.setVisibility(View.VISIBLE);

        List<RelationDo> list1 = new ArrayList<>();
        if (list.size() <= 3) {
            list1.addAll(list);
            fAdapter.setData(list1);

            ivSwitch.setVisibility(View.GONE);
            isRelationOpen = false;
            ivSwitch.setSelected(isRelationOpen);
            rlRele2.setVisibility(View.GONE);
        } else {
            ivSwitch.setVisibility(View.VISIBLE);
            // subList views are copied into new lists so each adapter gets its own list, separate
            // from the caller's.
            list1.addAll(list.subList(0, 3));
            fAdapter.setData(list1);

            List<RelationDo> list2 = new ArrayList<>();
            // In this branch isRelationOpen and rlRele2's visibility are left as they were, so an
            // expanded grid stays expanded after new data arrives.
            list2.addAll(list.subList(3, list.size()));
            sAdapter.setData(list2);
        }
    }

    /**
     * A null result or an empty visitor list shows a count of 0 and clears the adapter, so heads
     * from an earlier load disappear. Otherwise the heads and the count from getTodayVistorNum are
     * shown.
     */
    @Override
    public void todayVisitor(TodayVisitorDto dto) {
        if (ObjectUtil.isNull(dto) || ObjectUtil.isEmpty(dto.getVisitors())) {
            tvVisitor.setText("今日访客0");
            vAdapter.setData(new ArrayList<>());
            return;
        }
        vAdapter.setData(dto.getVisitors());
        tvVisitor.setText("今日访客" + dto.getTodayVistorNum());
    }

    /**
     * After a successful profile update (such as the signature), CurrencyQueryHelper.callUserInfo
     * is called with null.
     */
    @Override
    public void changSuccess() {
        CurrencyQueryHelper.callUserInfo(null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles the "logout_success" event: dismisses any settings popup that was opened, then shows
     * the empty-relations panel and hides the visitor section.
     */
    @Subscriber(tag = "logout_success")
    public void logout(String str) {
        if (ObjectUtil.isNotNull(popup)) {
            popup.dismiss();
        }

        llNoRele.setVisibility(View.VISIBLE);
        llRele.setVisibility(View.GONE);
        llVisitor.setVisibility(View.GONE);
    }

    /**
     * Handles the "login_success" event: requests fresh data, shows the visitor section again for
     * a logged-in user, then re-renders the header and fragments through refresh().
     */
    @Subscriber(tag = "login_success")
    public void login(String str) {
        mPresenter.getExtInfo();
        if (AppConstant.getInstance().isLogin()) {
            llVisitor.setVisibility(View.VISIBLE);
            mPresenter.getRelationList(AppConstant.getInstance().getUserInfo().getId());
            mPresenter.userVisitorTodayInfo(AppConstant.getInstance().getUserInfo().getId());
        }
        refresh();
    }

    /**
     * Handles the "refresh_user_info" event by re-rendering the header and reloading or clearing
     * the detail fragments.
     */
    @Subscriber(tag = "refresh_user_info")
    public void refreshUser(String str) {
        refresh();
    }

    /**
     * Handles the "relation_delete" event by re-rendering from the relation list cached in
     * AppConstant, with no new request to the presenter.
     */
    @Subscriber(tag = "relation_delete")
    public void deleteRelation(String str) {
        relationList(AppConstant.getInstance().getRelationList());
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar through ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting it through ArmsUtils.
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
        // Binds the @BindView fields to this activity after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Picks new words for tvXiaoqiWords with the same argument 3 that the click handlers use.
     */
    public void randomXiaoQiWords() {
        OtherUtils.randomXiaoQiWords(3, tvXiaoqiWords);
    }
}
