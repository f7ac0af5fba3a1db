/*
 * Centered popup listing ranked reward users, with week and month tabs over one list view. Lists
 * arrive through setRankUsers, which may run before or after onCreate. Each list is stored, and
 * pushed to the view only when its tab is showing and the adapter exists. Tab taps swap the
 * displayed list, and tapping a row opens that user's profile.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.domain.RankItemDo;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.RankRewardUsersAdapter;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;
import com.quatato.handbookImpl.widget.TabRankView;

import java.util.ArrayList;
import java.util.List;

public class RankRewardUsersPopup extends CenterPopupView {
  public RankRewardUsersPopup(Context context) {
    super(context);
  }

  TabRankView tabWeek;
  TabRankView tabMonth;
  BaseSmartRefreshLayout rvUsers;


  List<RankItemDo> weekList;
  List<RankItemDo> monthList;


  /**
   * 1 means the week tab and 2 the month tab; it starts on week, matching the initial tab
   * selection in onCreate.
   */
  int tabIndex=1;

  @Override
  protected int getImplLayoutId() {
    return R.layout.popup_rank_reward_users;
  }

  RankRewardUsersAdapter adapter;

  @Override
  protected void onCreate() {
    super.onCreate();
    tabWeek =findViewById(R.id.tab_week);
    tabMonth=findViewById(R.id.tab_month);
    rvUsers=findViewById(R.id.rv_users);
    tabWeek.setTvTab("周榜");
    tabMonth.setTvTab("月榜");
    tabWeek.setSelect(true);
    tabMonth.setSelect(false);
    adapter= new RankRewardUsersAdapter();
    adapter.setCallback(new RankRewardUsersAdapter.RankCallback() {
      @Override
      public void onItemClick(RankItemDo data) {
        // The cast requires the popup to be built with an Activity context.
        OtherInfoActivity.startOtherInfoActivity((Activity)getContext(),data.getUserId());
      }
    });
    rvUsers.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
    rvUsers.setAdapter(adapter);
    rvUsers.setEnableLoadMore(false);
    rvUsers.setEnableRefresh(false);

    // Week data delivered before creation is shown here; month data that arrived early appears
    // only when its tab is tapped.
    if(ObjectUtil.isNotNull(weekList)){
      rvUsers.setData(weekList);
    }

    tabWeek.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        tabIndex=1;
        tabWeek.setSelect(true);
        tabMonth.setSelect(false);
        rvUsers.setData(weekList);
      }
    });

    tabMonth.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        tabIndex=2;
        tabWeek.setSelect(false);
        tabMonth.setSelect(true);
        rvUsers.setData(monthList);
      }
    });

  }


  /**
   * Type 1 stores the week list and any other value stores the month list. The entries are copied
   * into a new ArrayList, so later adds or removes on the caller's list do not reach the popup.
   */
  public void setRankUsers(List<RankItemDo> list,int type){
    if(type==1){
      weekList = new ArrayList<>();
      weekList.addAll(list);
      if(tabIndex==1){
        // A null adapter means onCreate has not run yet and rvUsers is unset. The stored list is
        // then picked up in onCreate (week only) or on a tab tap.
        if(ObjectUtil.isNotNull(adapter)){
          rvUsers.setData(weekList);
        }
      }
    }else{
      monthList = new ArrayList<>();
      monthList.addAll(list);
      if(tabIndex==2){
        if(ObjectUtil.isNotNull(adapter)){
          rvUsers.setData(monthList);
        }
      }
    }
  }
}
