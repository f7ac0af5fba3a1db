/*
 * Connects CatActivity's view fields to the views in a layout and later clears them. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id under the given root and casts it to the field's type. unbind sets
 * every field back to null and drops the target. A binding can be cleared only once; a second
 * unbind throws.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.HeadView;

public class CatActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a cleared binding is recognised.
   */
  private CatActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set when this runs.
   */
  public CatActivity_ViewBinding(CatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A layout missing any of these ids, or holding a view of another
   * type, stops binding with an exception, and only the fields before that point are set. The
   * quoted field names appear only in the error text.
   */
  public CatActivity_ViewBinding(CatActivity target, View source) {
    this.target = target;

    // Top area: background image, the cat image with its words, and the QQ, tutorials and setting
    // entries.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvXiaoqiWords = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqi_words, "field 'tvXiaoqiWords'", TextView.class);
    target.ivCat = Utils.findRequiredViewAsType(source, R.id.iv_cat, "field 'ivCat'", ImageView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvTutorials = Utils.findRequiredViewAsType(source, R.id.tv_tutorials, "field 'tvTutorials'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    // User card: head view, name, VIP and official marks, term, info and their containers.
    target.hvHead = Utils.findRequiredViewAsType(source, R.id.hv_head, "field 'hvHead'", HeadView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'ivOfficial'", ImageView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // The follow, fans and likes counters each pair a TextView with the LinearLayout that holds
    // it.
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.tvGetLike = Utils.findRequiredViewAsType(source, R.id.tv_get_like, "field 'tvGetLike'", TextView.class);
    target.llGetLike = Utils.findRequiredViewAsType(source, R.id.ll_get_like, "field 'llGetLike'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    // Collapsing toolbar and app bar layout for the top of the screen.
    target.ctlCat = Utils.findRequiredViewAsType(source, R.id.ctl_cat, "field 'ctlCat'", CollapsingToolbarLayout.class);
    target.ablCat = Utils.findRequiredViewAsType(source, R.id.abl_cat, "field 'ablCat'", AppBarLayout.class);
    // viewTop uses findRequiredView, which returns a plain View, because its field needs no
    // narrower type.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // Tabs and pager for the detail pages, then the coordinator and the SmartRefreshLayout
    // container.
    target.tabItem = Utils.findRequiredViewAsType(source, R.id.tab_item, "field 'tabItem'", TabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Rele section: the empty-state layout, two RecyclerViews, and the manager and switch icons
    // with their llReleOpt row.
    target.llNoRele = Utils.findRequiredViewAsType(source, R.id.ll_no_rele, "field 'llNoRele'", LinearLayout.class);
    target.rlReleTop = Utils.findRequiredViewAsType(source, R.id.rl_rele_top, "field 'rlReleTop'", RecyclerView.class);
    target.ivManager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'ivManager'", ImageView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.llReleOpt = Utils.findRequiredViewAsType(source, R.id.ll_rele_opt, "field 'llReleOpt'", LinearLayout.class);
    target.rlRele2 = Utils.findRequiredViewAsType(source, R.id.rl_rele_2, "field 'rlRele2'", RecyclerView.class);
    target.llRele = Utils.findRequiredViewAsType(source, R.id.ll_rele, "field 'llRele'", LinearLayout.class);
    // Visitor list and its label, then the sign row, the state text and the achievement image.
    target.rvVisitor = Utils.findRequiredViewAsType(source, R.id.rv_visitor, "field 'rvVisitor'", RecyclerView.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    target.llVisitor = Utils.findRequiredViewAsType(source, R.id.ll_visitor, "field 'llVisitor'", LinearLayout.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivAchievement = Utils.findRequiredViewAsType(source, R.id.iv_achievement, "field 'ivAchievement'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the field can be cleared before the views are released.
    CatActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds these views after unbinding. Every
    // field bound in the constructor is cleared here.
    target.ivTopBg = null;
    target.tvXiaoqiWords = null;
    target.ivCat = null;
    target.tvQq = null;
    target.tvTutorials = null;
    target.tvSetting = null;
    target.hvHead = null;
    target.tvName = null;
    target.tvVip = null;
    target.ivVip = null;
    target.ivOfficial = null;
    target.tvTerm = null;
    target.tvInfo = null;
    target.llInfo = null;
    target.llHead = null;
    target.tvSign = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.tvFans = null;
    target.llFans = null;
    target.tvGetLike = null;
    target.llGetLike = null;
    target.llUser = null;
    target.ctlCat = null;
    target.ablCat = null;
    target.viewTop = null;
    target.tabItem = null;
    target.vpDetail = null;
    target.coordinator = null;
    target.srlRefresh = null;
    target.ivBack = null;
    target.llNoRele = null;
    target.rlReleTop = null;
    target.ivManager = null;
    target.ivSwitch = null;
    target.llReleOpt = null;
    target.rlRele2 = null;
    target.llRele = null;
    target.rvVisitor = null;
    target.tvVisitor = null;
    target.llVisitor = null;
    target.llSign = null;
    target.tvState = null;
    target.ivAchievement = null;
  }
}
