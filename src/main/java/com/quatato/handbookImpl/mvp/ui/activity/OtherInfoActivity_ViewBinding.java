/*
 * Binds the views of an OtherInfoActivity layout to the activity's fields, and clears them again.
 * The two-argument constructor looks up each view under a root view by resource id, checks its
 * type, and stores it in the matching field of the target. The one-argument constructor uses the
 * window's decor view as that root. unbind() releases the target and nulls every field it set, and
 * it may succeed only once per binding instance.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.HeadView;

public class OtherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null here means the bindings were already
   * cleared.
   */
  private OtherInfoActivity target;

  public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
    // The decor view covers the whole window content, so this constructor must run after the
    // activity's content view is set, or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public OtherInfoActivity_ViewBinding(OtherInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required. If no view with the id exists under source, or the view is not of
    // the given class, Butter Knife throws, and the quoted field name goes into the message. Any
    // field added here needs a matching id in the layout.
    target.hvHead = Utils.findRequiredViewAsType(source, R.id.hv_head, "field 'hvHead'", HeadView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.tvGetLike = Utils.findRequiredViewAsType(source, R.id.tv_get_like, "field 'tvGetLike'", TextView.class);
    target.llGetLike = Utils.findRequiredViewAsType(source, R.id.ll_get_like, "field 'llGetLike'", LinearLayout.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tabItem = Utils.findRequiredViewAsType(source, R.id.tab_item, "field 'tabItem'", TabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ViewPager.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'ivOfficial'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // Typed as RecyclerView, so the layout element with this id must be a RecyclerView or a
    // subclass of it.
    target.rlReleTop = Utils.findRequiredViewAsType(source, R.id.rl_rele_top, "field 'rlReleTop'", RecyclerView.class);
    target.ivManager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'ivManager'", ImageView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.llReleOpt = Utils.findRequiredViewAsType(source, R.id.ll_rele_opt, "field 'llReleOpt'", LinearLayout.class);
    target.rlRele2 = Utils.findRequiredViewAsType(source, R.id.rl_rele_2, "field 'rlRele2'", RecyclerView.class);
    target.llRele = Utils.findRequiredViewAsType(source, R.id.ll_rele, "field 'llRele'", LinearLayout.class);
    // The visitor list, its count text and its container are bound separately, so the activity can
    // change each one on its own.
    target.rvVisitor = Utils.findRequiredViewAsType(source, R.id.rv_visitor, "field 'rvVisitor'", RecyclerView.class);
    target.tvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    target.llVisitor = Utils.findRequiredViewAsType(source, R.id.ll_visitor, "field 'llVisitor'", LinearLayout.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivAchievement = Utils.findRequiredViewAsType(source, R.id.iv_achievement, "field 'ivAchievement'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the null check and the clearing below act on the same
    // instance.
    OtherInfoActivity target = this.target;
    // A second unbind() on the same binding fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the activity even
    // though the fields are still being reset.
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds references to the
    // views; any field added above needs a line here too.
    target.hvHead = null;
    target.tvName = null;
    target.tvFollow = null;
    target.llFollow = null;
    target.tvFans = null;
    target.llFans = null;
    target.tvGetLike = null;
    target.llGetLike = null;
    target.tvFav = null;
    target.llUser = null;
    target.tabItem = null;
    target.vpDetail = null;
    target.tvSign = null;
    target.tvInfo = null;
    target.ivBack = null;
    target.ivVip = null;
    target.ivOfficial = null;
    target.llInfo = null;
    target.rlReleTop = null;
    target.ivManager = null;
    target.ivSwitch = null;
    target.llReleOpt = null;
    target.rlRele2 = null;
    target.llRele = null;
    target.rvVisitor = null;
    target.tvVisitor = null;
    target.llVisitor = null;
    target.llChat = null;
    target.tvState = null;
    target.ivTopBg = null;
    target.ivAchievement = null;
  }
}
