package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerOtherInfoComponent;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.helper.TabLayoutHelper;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.listener.TabSelectedListener;
import com.quatato.handbookImpl.mvp.contract.OtherInfoContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserExtInfo;
import com.quatato.handbookImpl.mvp.model.entity.response.MedalDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TodayVisitorDto;
import com.quatato.handbookImpl.mvp.presenter.OtherInfoPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.ReleItemAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.VisitorHeadItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.MedalPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.RelationSeePopup;
import com.quatato.handbookImpl.mvp.ui.fragment.OtherHandbookFragment;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.widget.HeadView;
import com.quatato.handbookImpl.widget.TabNormalView;

import java.util.ArrayList;
import java.util.List;

/**
 * Another user's profile: header, counts, follow and chat buttons, their relations, today's
 * visitors, and tabs of their public and starred handbooks.
 */
public class OtherInfoActivity extends HBBaseActivity<OtherInfoPresenter> implements OtherInfoContract.View {

    private static final String[] TAB_TITLES = {"手帐", "星标"};

    @BindView(R2.id.hv_head)
    HeadView hvHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_follow)
    TextView tvFollow;
    @BindView(R2.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R2.id.tv_fans)
    TextView tvFans;
    @BindView(R2.id.ll_fans)
    LinearLayout llFans;
    @BindView(R2.id.tv_get_like)
    TextView tvGetLike;
    @BindView(R2.id.ll_get_like)
    LinearLayout llGetLike;
    @BindView(R2.id.tv_fav)
    TextView tvFav;
    @BindView(R2.id.ll_user)
    LinearLayout llUser;
    @BindView(R2.id.tab_item)
    TabLayout tabItem;
    @BindView(R2.id.vp_detail)
    ViewPager vpDetail;
    @BindView(R2.id.tv_sign)
    TextView tvSign;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_vip)
    ImageView ivVip;
    @BindView(R2.id.iv_official)
    ImageView ivOfficial;
    @BindView(R2.id.ll_info)
    LinearLayout llInfo;
    @BindView(R2.id.rl_rele_top)
    RecyclerView rlReleTop;
    @BindView(R2.id.iv_manager)
    ImageView ivManager;
    @BindView(R2.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R2.id.ll_rele_opt)
    LinearLayout llReleOpt;
    @BindView(R2.id.rl_rele_2)
    RecyclerView rlRele2;
    @BindView(R2.id.ll_rele)
    LinearLayout llRele;
    @BindView(R2.id.rv_visitor)
    RecyclerView rvVisitor;
    @BindView(R2.id.tv_visitor)
    TextView tvVisitor;
    @BindView(R2.id.ll_visitor)
    LinearLayout llVisitor;
    @BindView(R2.id.ll_chat)
    LinearLayout llChat;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R2.id.iv_achievement)
    ImageView ivAchievement;

    private int userId;
    /**
     * The shown user; null until otherInfo arrives, so follow and chat wait for it.
     */
    FindResultDo userInfo;
    List<Fragment> fragments = new ArrayList<>();
    ReleItemAdapter fAdapter;
    ReleItemAdapter sAdapter;
    VisitorHeadItemAdapter vAdapter;

    public static void startOtherInfoActivity(Activity activity, int userId) {
        Intent intent = new Intent(activity, OtherInfoActivity.class);
        intent.putExtra("USER_ID", userId);
        activity.startActivity(intent);
    }

    /**
     * Used when jumping to a relation partner. Started from a profile, the new profile replaces it,
     * so moving between partners does not pile up profile pages.
     */
    public static void startOtherInfoActivity2(Activity activity, int userId) {
        startOtherInfoActivity(activity, userId);
        if (activity instanceof OtherInfoActivity) {
            activity.finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOtherInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_otherinfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userId = getIntent().getIntExtra("USER_ID", 0);
        fragments.add(OtherHandbookFragment.newInstance(userId, OtherHandbookFragment.HANDBOOK_PUBLIC));
        fragments.add(OtherHandbookFragment.newInstance(userId, OtherHandbookFragment.HANDBOOK_STAR));
        vpDetail.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, TAB_TITLES));
        tabItem.setupWithViewPager(vpDetail);
        new TabLayoutHelper().initTabView(tabItem, new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public View getTabView(int position) {
                TabNormalView view = new TabNormalView(OtherInfoActivity.this);
                view.setTvTab(TAB_TITLES[position]);
                view.setSelect(false);
                return view;
            }
        });
        GlideHelper.show(OtherUtils.getSceneIcon(AppConstant.getInstance().getSceneId(), "/top_bg_user.png"), ivTopBg);
        // Relations of another user are only looked at, not managed.
        ivManager.setVisibility(View.GONE);
        ivAchievement.setVisibility(View.GONE);
        initRelation();
        initVisitor();
        initClick();

        mPresenter.otherUserInfo(userId);
        mPresenter.otherUserExtInfo(userId);
        mPresenter.getRelationList(userId);
        mPresenter.userVisitorTodayInfo(userId);
    }

    private void initClick() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llFollow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                FollowActivity.startFollowActivity(OtherInfoActivity.this, userId);
            }
        });
        llFans.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                FansActivity.startFansActivity(OtherInfoActivity.this, userId);
            }
        });
        llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtil.isNull(userInfo)) {
                    return;
                }
                OtherUtils.copyClip(OtherInfoActivity.this, userInfo.getNickId(), "ID已复制");
            }
        });
        // isWatch 0 means followed: unfollowing asks first, following runs at once.
        tvFav.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNull(userInfo)) {
                    return;
                }
                OtherUtils.toCheckLogin(OtherInfoActivity.this, "他人主页关注", new Callback() {
                    @Override
                    public void onCallback() {
                        if (userInfo.getIsWatch() == 0) {
                            CurrencyPopup popup = new CurrencyPopup(OtherInfoActivity.this);
                            popup.setContent("是否取消关注").setCancelText("不了").setConfirmText("确定").setCallback(new CurrencyPopup.CurrencyCallback() {
                                @Override
                                public void onCancel() {
                                    popup.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    mPresenter.removeFollow(userId);
                                    popup.dismiss();
                                }
                            });
                            new XPopup.Builder(OtherInfoActivity.this).asCustom(popup).show();
                        } else {
                            mPresenter.follow(userId);
                        }
                    }
                });
            }
        });
        llChat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNull(userInfo)) {
                    return;
                }
                OtherUtils.toCheckLogin(OtherInfoActivity.this, "他人主页私聊", new Callback() {
                    @Override
                    public void onCallback() {
                        PrivateChatActivity.startPrivateChatActivity(OtherInfoActivity.this, userInfo.getId(),
                                userInfo.getNickName(), userInfo.getAvatar(), userInfo.getHeadFrameId());
                    }
                });
            }
        });
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean open = !ivSwitch.isSelected();
                ivSwitch.setSelected(open);
                rlRele2.setVisibility(open ? View.VISIBLE : View.GONE);
            }
        });
        llVisitor.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                VisitorActivity.startVisitorActivity(OtherInfoActivity.this, userId);
            }
        });
        ivAchievement.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNull(userInfo)) {
                    return;
                }
                MedalDto medal = AppConstant.getInstance().getMedalById(userInfo.getMedalId());
                if (ObjectUtil.isNotNull(medal)) {
                    new XPopup.Builder(OtherInfoActivity.this).asCustom(new MedalPopup(OtherInfoActivity.this, medal)).show();
                }
            }
        });
    }

    /**
     * The first three relations show in rlReleTop, the rest in rlRele2 behind ivSwitch. A tile
     * opens the comparison popup of this user and that relation.
     */
    private void initRelation() {
        ReleItemAdapter.ReleCallback callback = new ReleItemAdapter.ReleCallback() {
            @Override
            public void onClick(RelationDo data) {
                if (ObjectUtil.isNull(userInfo)) {
                    return;
                }
                new XPopup.Builder(OtherInfoActivity.this).asCustom(new RelationSeePopup(OtherInfoActivity.this, userInfo, data)).show();
            }
        };
        fAdapter = new ReleItemAdapter();
        fAdapter.setCallback(callback);
        rlReleTop.setLayoutManager(new GridLayoutManager(this, 4));
        rlReleTop.setAdapter(fAdapter);
        sAdapter = new ReleItemAdapter();
        sAdapter.setCallback(callback);
        rlRele2.setLayoutManager(new GridLayoutManager(this, 4));
        rlRele2.setAdapter(sAdapter);
        rlRele2.setVisibility(View.GONE);
        ivSwitch.setSelected(false);
        llRele.setVisibility(View.GONE);
    }

    private void initVisitor() {
        vAdapter = new VisitorHeadItemAdapter();
        vAdapter.setCallback(new VisitorHeadItemAdapter.HeadCallback() {
            @Override
            public void onClick() {
                VisitorActivity.startVisitorActivity(OtherInfoActivity.this, userId);
            }
        });
        rvVisitor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvVisitor.setAdapter(vAdapter);
    }

    @Override
    public void otherInfo(FindResultDo findResultDo) {
        if (ObjectUtil.isNull(findResultDo) || ObjectUtil.isNull(tvName)) {
            return;
        }
        userInfo = findResultDo;
        hvHead.setResource(userInfo.getAvatar(), AppConstant.getInstance().getFrameUrlById(userInfo.getHeadFrameId()));
        tvName.setText(userInfo.getNickName());
        tvInfo.setText("ID：" + userInfo.getNickId() + " · 来自" + userInfo.getCity());
        tvSign.setText(userInfo.getUserSign());
        if (userInfo.getOfficialType() > 0) {
            ivOfficial.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.GONE);
            ivOfficial.setImageDrawable(ContextCompat.getDrawable(this, OtherUtils.getOfficialIcon(userInfo.getOfficialType())));
        } else {
            ivOfficial.setVisibility(View.GONE);
            ivVip.setVisibility(userInfo.getVipType() > 0 ? View.VISIBLE : View.GONE);
        }
        MedalDto medal = AppConstant.getInstance().getMedalById(userInfo.getMedalId());
        if (ObjectUtil.isNotNull(medal)) {
            ivAchievement.setVisibility(View.VISIBLE);
            GlideHelper.show(medal.getMedalUrl(), ivAchievement);
        } else {
            ivAchievement.setVisibility(View.GONE);
        }
        OtherUtils.setStatus(tvState, userInfo.getStatus());
        showFollow();
    }

    private void showFollow() {
        tvFav.setText(userInfo.getIsWatch() == 0 ? "已关注" : "关注");
        tvFav.setSelected(userInfo.getIsWatch() == 0);
    }

    @Override
    public void otherExtInfo(UserExtInfo userExtInfo) {
        if (ObjectUtil.isNull(userExtInfo) || ObjectUtil.isNull(tvFollow)) {
            return;
        }
        tvFollow.setText("" + userExtInfo.getFollowNum());
        tvFans.setText("" + userExtInfo.getBeFollowNum());
        tvGetLike.setText("" + userExtInfo.getLikeNum());
    }

    /**
     * The fan count changes with the follow, so the counts are fetched again.
     */
    @Override
    public void followSuccess() {
        if (ObjectUtil.isNull(userInfo)) {
            return;
        }
        userInfo.setIsWatch(0);
        showFollow();
        mPresenter.otherUserExtInfo(userId);
    }

    @Override
    public void removeFollowSuccess() {
        if (ObjectUtil.isNull(userInfo)) {
            return;
        }
        userInfo.setIsWatch(1);
        showFollow();
        mPresenter.otherUserExtInfo(userId);
    }

    @Override
    public void relationList(List<RelationDo> relationDos) {
        if (ObjectUtil.isNull(llRele)) {
            return;
        }
        if (ObjectUtil.isEmpty(relationDos)) {
            llRele.setVisibility(View.GONE);
            return;
        }
        llRele.setVisibility(View.VISIBLE);
        if (relationDos.size() <= 3) {
            fAdapter.setData(new ArrayList<>(relationDos));
            ivSwitch.setVisibility(View.GONE);
        } else {
            fAdapter.setData(new ArrayList<>(relationDos.subList(0, 3)));
            sAdapter.setData(new ArrayList<>(relationDos.subList(3, relationDos.size())));
            ivSwitch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void todayVisitor(TodayVisitorDto todayVisitorDto) {
        if (ObjectUtil.isNull(tvVisitor)) {
            return;
        }
        if (ObjectUtil.isNull(todayVisitorDto) || ObjectUtil.isEmpty(todayVisitorDto.getVisitors())) {
            tvVisitor.setText("今日访客0");
            vAdapter.setData(new ArrayList<>());
            return;
        }
        vAdapter.setData(todayVisitorDto.getVisitors());
        tvVisitor.setText("今日访客" + todayVisitorDto.getTodayVistorNum());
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
        ButterKnife.bind(this);
    }
}
