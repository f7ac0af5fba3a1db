/*
 * Manages the user's relationships on one screen: the top section lists relations already held,
 * read from the app-wide AppConstant list, and the paged bottom list shows users a relation
 * request can be sent to. initData wires both adapters and calls queryCanApply(true), and the
 * presenter's reply comes back through applyUserList. Sending a request needs the quota config:
 * the first candidate click fetches it through getRelationConf, and relationConfig stores it
 * before createRelation opens the type picker. An EventBus "relation_delete" event re-reads the
 * cached list and redraws the top section.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerRelationManagerComponent;
import com.quatato.handbookImpl.mvp.contract.RelationManagerContract;
import com.quatato.handbookImpl.mvp.model.entity.AppConfig;
import com.quatato.handbookImpl.mvp.model.entity.RelationBean;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationConfigDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationDo;
import com.quatato.handbookImpl.mvp.model.entity.request.AddRelationParam;
import com.quatato.handbookImpl.mvp.model.entity.response.RelationApplyMsg;
import com.quatato.handbookImpl.mvp.presenter.RelationManagerPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.RelationFindItemAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.RelationItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CreateRelationPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class RelationManagerActivity extends HBBaseActivity<RelationManagerPresenter> implements RelationManagerContract.View {

    @BindView(R2.id.ctl_star)
    CollapsingToolbarLayout ctlStar;
    @BindView(R2.id.abl_star)
    AppBarLayout ablStar;
    @BindView(R2.id.view_top)
    View viewTop;
    @BindView(R2.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R2.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R2.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;
    @BindView(R2.id.iv_question)
    ImageView ivQuestion;

    /**
     * Adapter for the held relations; it is filled from AppConstant in initData and filled again
     * in deleteRelation.
     */
    RelationItemAdapter fAdapter;
    /**
     * Adapter for the candidate users. It is handed to bsrlList, which pages it through setData
     * and addData.
     */
    RelationFindItemAdapter uAdapter;

    /**
     * Stays null until relationConfig stores it; after that, candidate clicks go straight to
     * createRelation. getValueOfConfig reads from it, so createRelation must only run once it is
     * set.
     */
    RelationConfigDo config;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRelationManagerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_relationmanager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fAdapter = new RelationItemAdapter();
        fAdapter.setCallback(new RelationItemAdapter.ReleCallback() {
            @Override
            public void headClick(int fId) {
                OtherInfoActivity.startOtherInfoActivity(RelationManagerActivity.this, fId);
            }

            @Override
            public void optClick(RelationDo data) {
                RelationInfoActivity.startRelationInfoActivity(RelationManagerActivity.this,data);
            }
        });
        rvFriend.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        rvFriend.setAdapter(fAdapter);


        uAdapter = new RelationFindItemAdapter();
        uAdapter.setCallback(new RelationFindItemAdapter.ReleCallback() {
            @Override
            public void headClick(int fId) {
                OtherInfoActivity.startOtherInfoActivity(RelationManagerActivity.this, fId);
            }

            @Override
            public void onClick(FindResultDo user) {
                // 关系额度配置未加载时先请求配置
                if(ObjectUtil.isNotNull(config)){
                    createRelation(user);
                }else{
                    mPresenter.getRelationConf(user);
                }
            }
        });
        // Tip shown when the candidate list is empty: only users who follow each other can form a
        // close relation.
        bsrlList.setEmptyTipsTv("相互关注的小主才可以建立亲密关系哟~");
        bsrlList.setAdapter(uAdapter);
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // false asks for the next page; applyUserList then appends it with addData.
                mPresenter.queryCanApply(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true reloads from the start; applyUserList then replaces the list with setData.
                mPresenter.queryCanApply(true);
            }
        });

        // A null or empty cached list hides the whole relations section rather than showing an
        // empty list.
        List<RelationDo> relationList = AppConstant.getInstance().getRelationList();
        if(ObjectUtil.isEmpty(relationList)){
            llFriend.setVisibility(View.GONE);
        }else{
            llFriend.setVisibility(View.VISIBLE);
            fAdapter.setData(relationList);
        }

        ablStar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // viewTop appears only when the app bar is fully collapsed. With a scroll range of
                // 300, an offset of -300 shows it, while -120 hides it.
                if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()){
                    viewTop.setVisibility(View.VISIBLE);
                }else{
                    viewTop.setVisibility(View.GONE);
                }
            }
        });

        initClick();
        mPresenter.queryCanApply(true);
    }

    private void initClick(){
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The help icon opens a popup with a single confirm button that repeats the empty-list
        // tip.
        ivQuestion.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                CurrencyPopup cPopup = new CurrencyPopup(RelationManagerActivity.this);
                cPopup.setOnlyConfirm()
                        .setConfirmText("我知道了")
                        .setContent("相互关注的小主才可以建立亲密关系哟~")
                .setCallback(new CurrencyPopup.CurrencyCallback() {
                    @Override
                    public void onConfirm() {
                        cPopup.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                new XPopup.Builder(RelationManagerActivity.this)
                        .asCustom(cPopup)
                        .show();
            }
        });
    }

    /**
     * Builds the type menu for the picker, then sends a request for the chosen type or, for
     * non-VIP users, shows an upsell. The list is new, but its beans are the same RelationBean
     * objects held in RELATION_MENU, so each call writes totals and counts into those shared
     * entries.
     */
    private void createRelation(FindResultDo user){
        // 按配置填入各关系类型的额度，并统计当前关系各自数量
        List<RelationBean> list = new ArrayList<>();
        list.addAll(AppConfig.RELATION_MENU);
        for(RelationBean bean : list){
            // For example, a type 3 bean gets the CP limit as its total and, as its count, the
            // number of cached relations with relationType 3.
            bean.setTotal(getValueOfConfig(bean.getType()));
            bean.setCount(getNowCount(bean.getType()));
        }

        CreateRelationPopup popup = new CreateRelationPopup(this,user,list);
        popup.setCallback(new CreateRelationPopup.CreateCallback() {
            @Override
            public void onCreate(RelationBean data) {
                // Only VIP users can create a relation. Confirming the upsell dismisses it and
                // opens VipActivity with a source label.
                if(!AppConstant.getInstance().isVip()){
                    CurrencyPopup cPopup = new CurrencyPopup(RelationManagerActivity.this);
                    cPopup.setOnlyConfirm()
                            .setConfirmText("喵大人免费")
                            .setContent("喵大人才可以建立关系额！赶快成为喵大人吧！")
                            .setCallback(new CurrencyPopup.CurrencyCallback() {
                                @Override
                                public void onConfirm() {
                                    cPopup.dismiss();
                                    VipActivity.startVipActivity(RelationManagerActivity.this,"创建关系");
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    new XPopup.Builder(RelationManagerActivity.this)
                            .asCustom(cPopup)
                            .show();
                }else{
                    // The chosen relation type travels as JSON in the param's extra field. The
                    // request goes to the clicked candidate's id, with the type fixed at 6 for
                    // every request sent from here.
                    RelationApplyMsg msg = new RelationApplyMsg();
                    msg.setRelationType(data.getType());
                    String s = new Gson().toJson(msg);

                    AddRelationParam param = new AddRelationParam();
                    param.setExtra(s);
                    param.setToUserId(user.getId());
                    param.setType(6);

                    mPresenter.addRelationMsg(param);
                }
            }
        });
        new XPopup.Builder(this)
                .asCustom(popup)
                .show();
    }

    /**
     * Presenter callback after the config request that a candidate click started. It caches the
     * config so later clicks skip the request, then continues with the same user.
     */
    @Override
    public void relationConfig(RelationConfigDo config, FindResultDo user) {
        this.config = config;
        createRelation(user);
    }

    @Override
    public void addRelation() {
        ToastUtils.showShort("请求已发送，等待对方同意");
    }

    /**
     * Returns early if the list view is no longer bound. On error it only stops the refresh or
     * load-more indicator and leaves the shown data as it is.
     */
    @Override
    public void applyUserList(List<FindResultDo> uList, boolean isRefresh, boolean isError) {
        if(ObjectUtil.isNull(bsrlList)){
            return;
        }
        if(isError){
            if(isRefresh){
                bsrlList.finishRefresh();
            }else{
                bsrlList.finishLoadMore();
            }
            return;
        }
        // 过滤掉已建立关系的用户
        List<RelationDo> relationList = AppConstant.getInstance().getRelationList();
        Iterator<FindResultDo> iterator = uList.iterator();
        while (ObjectUtil.isNotNull(relationList) && iterator.hasNext()){
            FindResultDo frd = iterator.next();
            for(RelationDo rd : relationList){
                if(frd.getId() == rd.getToUserId()){
                    iterator.remove();
                    break;
                }
            }
        }
        // Filtering runs on each page separately, so a refresh replaces the list and a load-more
        // appends only the filtered new page.
        if(isRefresh){
            bsrlList.setData(uList);
        }else{
            bsrlList.addData(uList);
        }
    }

    /**
     * Maps relation types 1 to 5 to their limit in config; any other type gets a total of 0.
     * config must be non-null here.
     */
    private int getValueOfConfig(int rType){
        switch (rType){
            case 1:
                return config.getGirlsLimitSize();
            case 2:
                return config.getBuddyLimitSize();
            case 3:
                return config.getCpLimitSize();
            case 4:
                return config.getTeacherLimitSize();
            case 5:
                return config.getStudentLimitSize();
            default:
                return 0;
        }
    }

    /**
     * Counts cached relations of the given type and returns 0 when the list is null or empty. For
     * example, types [1, 3, 3] give 2 for rType 3.
     */
    private int getNowCount(int rType){
        List<RelationDo> relationList = AppConstant.getInstance().getRelationList();
        if(ObjectUtil.isEmpty(relationList)){
            return 0;
        }
        int count = 0;
        for(RelationDo rd : relationList){
            if(rd.getRelationType() == rType){
                count ++;
            }
        }
        return count;
    }

    /**
     * Runs on the EventBus tag "relation_delete". The string payload is ignored; the top section
     * is rebuilt from the cached list the same way initData does it, and the candidate list is
     * left untouched.
     */
    @Subscriber(tag = "relation_delete")
    public void deleteRelation(String str){
        List<RelationDo> relationList = AppConstant.getInstance().getRelationList();
        if(ObjectUtil.isEmpty(relationList)){
            llFriend.setVisibility(View.GONE);
        }else{
            llFriend.setVisibility(View.VISIBLE);
            fAdapter.setData(relationList);
        }
    }

    /**
     * Loading display is left as a no-op for this screen, as is hideLoading below.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A null message fails the precondition check; otherwise the message is shown as a snackbar.
     */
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
