/*
 * Connects RankListFragment's view fields to the inflated layout and clears them again. The
 * constructor looks up each field's id under source and casts it to that field's type. unbind
 * drops the target and nulls the same fields, which the fragment's null check on bsrlList in
 * rankList relies on. Both construction and unbind are marked for the UI thread.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;
import com.quatato.handbookImpl.widget.HeadView;

public class RankListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the flag that makes a second unbind fail.
   */
  private RankListFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view has another type,
   * naming the field in the message. A layout missing any of these views therefore fails here
   * rather than at first use.
   */
  @UiThread
  public RankListFragment_ViewBinding(RankListFragment target, View source) {
    this.target = target;

    target.hvFirst = Utils.findRequiredViewAsType(source, R.id.hv_first, "field 'hvFirst'", HeadView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvFirstLike = Utils.findRequiredViewAsType(source, R.id.tv_first_like, "field 'tvFirstLike'", TextView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", RelativeLayout.class);
    target.hvSecond = Utils.findRequiredViewAsType(source, R.id.hv_second, "field 'hvSecond'", HeadView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvSecondLike = Utils.findRequiredViewAsType(source, R.id.tv_second_like, "field 'tvSecondLike'", TextView.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", RelativeLayout.class);
    target.hvThird = Utils.findRequiredViewAsType(source, R.id.hv_third, "field 'hvThird'", HeadView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
    target.tvThirdLike = Utils.findRequiredViewAsType(source, R.id.tv_third_like, "field 'tvThirdLike'", TextView.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", RelativeLayout.class);
    target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.bsrlList = Utils.findRequiredViewAsType(source, R.id.bsrl_list, "field 'bsrlList'", BaseSmartRefreshLayout.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    target.tvMyLike = Utils.findRequiredViewAsType(source, R.id.tv_my_like, "field 'tvMyLike'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", ImageView.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'ivThird'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared before the view fields are nulled, so a
    // second call hits the IllegalStateException instead of running again.
    RankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment keeps no references to
    // views of a destroyed layout.
    target.hvFirst = null;
    target.tvFirstName = null;
    target.tvFirstLike = null;
    target.llFirst = null;
    target.hvSecond = null;
    target.tvSecondName = null;
    target.tvSecondLike = null;
    target.llSecond = null;
    target.hvThird = null;
    target.tvThirdName = null;
    target.tvThirdLike = null;
    target.llThird = null;
    target.rlFirst = null;
    target.rlTop = null;
    target.bsrlList = null;
    target.tvMyRank = null;
    target.tvMyLike = null;
    target.ivFirst = null;
    target.ivSecond = null;
    target.ivThird = null;
  }
}
