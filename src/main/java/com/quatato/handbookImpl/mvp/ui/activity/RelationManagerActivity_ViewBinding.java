/*
 * Binds and releases RelationManagerActivity's view fields. The constructor looks up each view by
 * id under a root view and assigns it to the matching field; the quoted field name is used in the
 * error raised when a view is missing or has the wrong type. unbind sets every bound field and the
 * stored target to null.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

public class RelationManagerActivity_ViewBinding implements Unbinder {
  private RelationManagerActivity target;

  public RelationManagerActivity_ViewBinding(RelationManagerActivity target) {
    // With no root given, the search runs over the window's decor view, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RelationManagerActivity_ViewBinding(RelationManagerActivity target, View source) {
    this.target = target;

    target.ctlStar = Utils.findRequiredViewAsType(source, R.id.ctl_star, "field 'ctlStar'", CollapsingToolbarLayout.class);
    target.ablStar = Utils.findRequiredViewAsType(source, R.id.abl_star, "field 'ablStar'", AppBarLayout.class);
    // No type argument is needed here because viewTop is declared as a plain View.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
    target.llFriend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.bsrlList = Utils.findRequiredViewAsType(source, R.id.bsrl_list, "field 'bsrlList'", BaseSmartRefreshLayout.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
  }

  @Override
  public void unbind() {
    RelationManagerActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws IllegalStateException
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlStar = null;
    target.ablStar = null;
    target.viewTop = null;
    target.rvFriend = null;
    target.llFriend = null;
    target.coordinator = null;
    target.ivBack = null;
    target.bsrlList = null;
    target.ivQuestion = null;
  }
}
