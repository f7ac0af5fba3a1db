/*
 * Looks up each @BindView view of StoreActivity in a view tree, stores it in the matching field,
 * and clears those fields on unbind. unbind nulls its own target first, so a second call throws
 * IllegalStateException. It then nulls every view field, which is why StoreActivity's offset
 * listener checks for null.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quatato.handbookImpl.R;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // The decor view spans the whole window, so ids from the activity's content layout are found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has a different type.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivFish = Utils.findRequiredViewAsType(source, R.id.iv_fish, "field 'ivFish'", ImageView.class);
    target.tvFish = Utils.findRequiredViewAsType(source, R.id.tv_fish, "field 'tvFish'", TextView.class);
    target.rlFish = Utils.findRequiredViewAsType(source, R.id.rl_fish, "field 'rlFish'", RelativeLayout.class);
    target.tvXiaoqiWords = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqi_words, "field 'tvXiaoqiWords'", TextView.class);
    target.ivCat = Utils.findRequiredViewAsType(source, R.id.iv_cat, "field 'ivCat'", ImageView.class);
    target.ctlStore = Utils.findRequiredViewAsType(source, R.id.ctl_store, "field 'ctlStore'", CollapsingToolbarLayout.class);
    target.ablStore = Utils.findRequiredViewAsType(source, R.id.abl_store, "field 'ablStore'", AppBarLayout.class);
    // viewTop is bound as a plain View, so only its presence is checked, not its type.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tabItem = Utils.findRequiredViewAsType(source, R.id.tab_item, "field 'tabItem'", TabLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBg = null;
    target.ivFish = null;
    target.tvFish = null;
    target.rlFish = null;
    target.tvXiaoqiWords = null;
    target.ivCat = null;
    target.ctlStore = null;
    target.ablStore = null;
    target.viewTop = null;
    target.tabItem = null;
    target.ivTop = null;
    target.vpDetail = null;
    target.coordinator = null;
    target.ivBack = null;
    target.rlStore = null;
  }
}
