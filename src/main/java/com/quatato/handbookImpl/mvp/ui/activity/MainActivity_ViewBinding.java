/*
 * Binds MainActivity's view fields to views found by id under a root view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root. Every
 * lookup is required, so a missing id or a view of the wrong type fails at bind time with a
 * message naming the field. unbind may run only once per binding.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.HeadView;
import com.quatato.handbookImpl.widget.SceneView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which marks this binding as
   * cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class, failing with the quoted
    // field name if it is absent or of another type.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", RelativeLayout.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", RelativeLayout.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", RelativeLayout.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", SceneView.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.ivPop = Utils.findRequiredViewAsType(source, R.id.iv_pop, "field 'ivPop'", ImageView.class);
    target.lotPop = Utils.findRequiredViewAsType(source, R.id.lot_pop, "field 'lotPop'", LottieAnimationView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.llFloating = Utils.findRequiredViewAsType(source, R.id.ll_floating, "field 'llFloating'", RelativeLayout.class);
    target.hvHead = Utils.findRequiredViewAsType(source, R.id.hv_head, "field 'hvHead'", HeadView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'ivOfficial'", ImageView.class);
    target.rvMedal = Utils.findRequiredViewAsType(source, R.id.rv_medal, "field 'rvMedal'", RecyclerView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    // tvRedpoint is looked up as a plain View with no cast, so any view type with this id is
    // accepted.
    target.tvRedpoint = Utils.findRequiredView(source, R.id.tv_redpoint, "field 'tvRedpoint'");
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.rlOpt = Utils.findRequiredViewAsType(source, R.id.rl_opt, "field 'rlOpt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // keeps the activity reachable.
    this.target = null;

    // Every field set in the constructor is nulled here, which lets the activity release these
    // views.
    target.ivAdd = null;
    target.llHome = null;
    target.llStar = null;
    target.llStore = null;
    target.svView = null;
    target.ivMain = null;
    target.ivStar = null;
    target.ivStore = null;
    target.ivPop = null;
    target.lotPop = null;
    target.tvCountdown = null;
    target.llFloating = null;
    target.hvHead = null;
    target.tvName = null;
    target.tvVip = null;
    target.ivVip = null;
    target.ivOfficial = null;
    target.rvMedal = null;
    target.llUser = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.ivMessage = null;
    target.tvRedpoint = null;
    target.rlMessage = null;
    target.ivSetting = null;
    target.rlOpt = null;
  }
}
