/*
 * Runs the app's home screen. On start it asks the presenter for token, channel and inner-ad data,
 * builds the two option columns, starts background music with a foreground/background listener,
 * and replays a launch-intent link after one second. Presenter results come back through the
 * MainContract.View callbacks and EventBus @Subscriber methods; these refresh the user header,
 * load the current scene into SceneView, and hand announcement, upgrade, sale and unlock popups to
 * HomePopupHelper, whose start() runs in onResume. The sceneInfo field links scene loading,
 * switching and saving, and it decides whether a save edits or adds a record. One Timer ticks
 * every second into mHandler, driving the sale countdown and a 15-tick rotation of tip words; the
 * same handler receives Alipay results, and onDestroy stops music, the spring animation, pending
 * messages and the timer.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.sdk.app.PayTask;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.umcrash.UMCrash;
import com.quatato.audio.ForegroundCallbacks;
import com.quatato.audio.PlayMusicServices;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerMainComponent;
import com.quatato.handbookImpl.helper.AdManagerHelper;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.helper.DraftContinueHelper;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.helper.HomePopupHelper;
import com.quatato.handbookImpl.helper.SceneHelper;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.listener.OnSavePictureListener;
import com.quatato.handbookImpl.listener.SaveCallback;
import com.quatato.handbookImpl.mvp.contract.MainContract;
import com.quatato.handbookImpl.mvp.model.entity.AppConfig;
import com.quatato.handbookImpl.mvp.model.entity.HomeOptBean;
import com.quatato.handbookImpl.mvp.model.entity.PayResult;
import com.quatato.handbookImpl.mvp.model.entity.SceneInfo;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChannelDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FreeVipReceiveDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FreeVipTriggerDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.GongGaoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.InnerAdDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SceneDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserExtInfo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.XiaoQiWordsDo;
import com.quatato.handbookImpl.mvp.model.entity.request.SceneParam;
import com.quatato.handbookImpl.mvp.model.entity.request.VipPayParam;
import com.quatato.handbookImpl.mvp.model.entity.response.HeadFrameDto;
import com.quatato.handbookImpl.mvp.model.entity.response.MedalDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskDto;
import com.quatato.handbookImpl.mvp.model.entity.response.VipOrderSuccessDto;
import com.quatato.handbookImpl.mvp.model.entity.response.VipSaleDto;
import com.quatato.handbookImpl.mvp.presenter.MainPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.OptItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.AppUploadPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.HeadFrameBannerPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.ImageNoticePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.LoginPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.MedalBannerPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.OptPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.ScenePhotoPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SettingPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SignInPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.TasksPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.VipFreePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.VipReceivePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.VipSalePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.VipSaleTipsPopup;
import com.quatato.handbookImpl.utils.AudioUtils;
import com.quatato.handbookImpl.utils.BitmapUtils;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.PermissionUtils;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.handbookImpl.utils.app.AppUtils;
import com.quatato.handbookImpl.utils.status.StatusBarUtils;
import com.quatato.handbookImpl.widget.HeadView;
import com.quatato.handbookImpl.widget.SceneView;
import com.quatato.umenglib.UmengInitalUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;

/**
 * 喵本喵
 */
public class MainActivity extends HBBaseActivity<MainPresenter> implements MainContract.View, View.OnClickListener {

  @BindView(R2.id.tv_vip)
  TextView tvVip;
  @BindView(R2.id.tv_name)
  TextView tvName;
  @BindView(R2.id.tv_redpoint)
  View tvRedpoint; // 消息小红点

  @BindView(R2.id.rl_opt)
  RelativeLayout rlOpt; // 主页四大金刚
  @BindView(R2.id.rl_home)
  RelativeLayout llHome;
  @BindView(R2.id.ll_star)
  RelativeLayout llStar;
  @BindView(R2.id.ll_store)
  RelativeLayout llStore;

  @BindView(R2.id.iv_vip)
  ImageView ivVip; // vip标识
  @BindView(R2.id.iv_officical)
  ImageView ivOfficial; // 官方标识
  @BindView(R2.id.hv_head)
  HeadView hvHead;

  @BindView(R2.id.iv_main)
  ImageView ivMain;
  @BindView(R2.id.iv_star)
  ImageView ivStar;
  @BindView(R2.id.iv_store)
  ImageView ivStore;
  @BindView(R2.id.iv_add)
  ImageView ivAdd; // 创建模板
  @BindView(R2.id.iv_message)
  ImageView ivMessage;
  @BindView(R2.id.iv_setting)
  ImageView ivSetting;

  @BindView(R2.id.ll_user)
  LinearLayout llUser; // 用户信息

  @BindView(R2.id.rv_left)
  RecyclerView rvLeft; // 左侧选项
  @BindView(R2.id.rv_right)
  RecyclerView rvRight; // 右侧选项
  /**
   * Both adapters send clicks to onOptOnClick. leftAdapter's list is rebuilt by setLeftOps
   * whenever inner-ad data arrives.
   */
  OptItemAdapter leftAdapter;
  OptItemAdapter rightAdapter;

  @BindView(R2.id.ll_floating)
  RelativeLayout llFloating; // 浮窗
  @BindView(R2.id.iv_pop)
  ImageView ivPop;
  @BindView(R2.id.lot_pop)
  LottieAnimationView lotPop;
  @BindView(R2.id.tv_countdown)
  TextView tvCountdown;

  @BindView(R2.id.sv_view)
  SceneView svView;
  @BindView(R2.id.rl_message)
  RelativeLayout rlMessage;
  @BindView(R2.id.rv_medal) RecyclerView rvMedal; // 徽章

  /**
   * Remaining time of the sale floating window's countdown. mHandler lowers it by 1000 on each
   * one-second tick, so it is handled in milliseconds and formatted by
   * DateUtils.getCountDownString.
   */
  long floatCountdown;

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the Dagger component with this activity as the MVP view and injects it, which
    // supplies the mPresenter used throughout the class.
    DaggerMainComponent
      .builder()
      .appComponent(appComponent)
      .view(this)
      .build()
      .inject(this);
  }

  @Override public void initStatusBar() {
    StatusBarUtils.setTranslucentForImageView(this, 0, false, null);
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_main;
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // Sends the startup requests, whose answers arrive later through initChannel, setInnerAd and
    // the other view callbacks. initOpt creates leftAdapter in this same call, and setLeftOps
    // needs that adapter when setInnerAd runs.
    mPresenter.verifyToken(); // token校验
    mPresenter.queryChannel(); // 渠道版本信息
    mPresenter.listInnerAd(); // 内部广告
    initOpt(); // 初始化选项
    initClick();
    initAudio(); // 背景音乐及前后台监听
    initScene();

    // Links carried by the launch Intent are handled one second after startup. Passing null makes
    // handlePush read getIntent().getData().
    ivStore.postDelayed(new Runnable() {
      @Override public void run() {
        handlePush(null);
      }
    }, 1000);

    ToastUtils.initToast(); // 初始化吐司
  }

  // 切换场景
  private void initSceneUI(int sceneId) {
    // Re-themes every home icon for sceneId. Options that have an icon path get their resource id
    // zeroed and a scene-specific URL, and each adapter is refreshed. The six fixed buttons then
    // load scene URLs through Glide, and music type 4 is sent when AudioUtils allows background
    // music. Runs after a scene config has been downloaded, from sceneInfo and sceneChange.
    for (HomeOptBean opt : rightAdapter.getData()) {
      String value = OtherUtils.getHomeOptIconUrl(opt.getId());
      if (ObjectUtil.isNotEmpty(value)) {
        opt.setIconRes(0);
        opt.setIconUrl(OtherUtils.getSceneIcon(sceneId, value));
      }
    }
    rightAdapter.notifyDataSetChanged();

    for (HomeOptBean opt : leftAdapter.getData()) {
      String value = OtherUtils.getHomeOptIconUrl(opt.getId());
      if (ObjectUtil.isNotEmpty(value)) {
        opt.setIconRes(0);
        opt.setIconUrl(OtherUtils.getSceneIcon(sceneId, value));
      }
    }
    leftAdapter.notifyDataSetChanged();

    // 主页icon
    GlideHelper.show(OtherUtils.getSceneIcon(sceneId, "/icon_volume.png"), ivMain);
    GlideHelper.show(OtherUtils.getSceneIcon(sceneId, "/icon_star.png"), ivStar);
    GlideHelper.show(OtherUtils.getSceneIcon(sceneId, "/icon_store.png"), ivStore);
    GlideHelper.show(OtherUtils.getSceneIcon(sceneId, "/icon_add.png"), ivAdd);
    GlideHelper.show(OtherUtils.getSceneIcon(sceneId, "/icon_msg.png"), ivMessage);
    GlideHelper.show(OtherUtils.getSceneIcon(sceneId, "/icon_setting.png"), ivSetting);

    if (AudioUtils.canPlayBgm()) {
      playMusic(4);
    }
  }

  private void initOpt() {
    // Both columns use a vertical LinearLayoutManager. The right column gets a new list holding
    // the AppConfig.HOME_OPT_RIGHT entries, so the adapter's list can change without touching the
    // constant list; the beans themselves are the same objects.
    leftAdapter = new OptItemAdapter();
    leftAdapter.setCallback(new OptItemAdapter.OptCallback() {
      @Override public void onItemClick(HomeOptBean data, View child) {
        onOptOnClick(data, child);
      }
    });
    rvLeft.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    rvLeft.setAdapter(leftAdapter);
    setLeftOps();

    rightAdapter = new OptItemAdapter();
    rightAdapter.setCallback(new OptItemAdapter.OptCallback() {
      @Override public void onItemClick(HomeOptBean data, View child) {
        onOptOnClick(data, child);
      }
    });
    rvRight.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    rvRight.setAdapter(rightAdapter);
    List<HomeOptBean> rightOpts = new ArrayList<>();
    rightOpts.addAll(AppConfig.HOME_OPT_RIGHT);
    rightAdapter.setData(rightOpts);
  }

  private void initUserInfo() {
    // In the logged-out state the avatar, name and badges are reset and the method returns early,
    // leaving the vip text as a login prompt.
    if (!AppConstant.getInstance().isLogin()) {
      hvHead.setResource();
      tvName.setText("未登录");
      tvVip.setText("登录");
      tvVip.setVisibility(View.VISIBLE);
      ivVip.setVisibility(View.GONE);
      ivOfficial.setVisibility(View.GONE);
      tvRedpoint.setVisibility(View.GONE);
      return;
    }

    UserInfoDo userInfo = AppConstant.getInstance().getUserInfo();
    hvHead.setSelfHead();
    tvName.setText(userInfo.getNickName());

    tvVip.setText("激活喵大人");
    // The activate text is hidden for vip users and shown to everyone else who is logged in.
    tvVip.setVisibility(userInfo.isVip() ? View.GONE : View.VISIBLE);

    // An official account shows the icon chosen by officialType and hides the vip badge. Otherwise
    // the vip badge shows only when vipType is above zero. Example: officialType 0 and vipType 2
    // show ivVip and hide ivOfficial.
    if (userInfo.getOfficialType() > 0) { // 官方
      ivOfficial.setVisibility(View.VISIBLE);
      ivVip.setVisibility(View.GONE);
      ivOfficial.setImageDrawable(ContextCompat.getDrawable(ivOfficial.getContext(), OtherUtils.getOfficialIcon(userInfo.getOfficialType())));
    } else { // 非官方
      ivOfficial.setVisibility(View.GONE);
      ivVip.setVisibility(userInfo.getVipType() > 0 ? View.VISIBLE : View.GONE);
    }
  }

  private void initClick() {
    // Every header tap uses OnMultiClickListener. The vip text requires login through
    // OtherUtils.toCheckLogin before opening VipActivity, while the vip badge and both
    // floating-window views open it directly; each passes its own source string.
    tvVip.setOnClickListener(new OnMultiClickListener() {
      @Override public void onMultiClick(View v) {
        OtherUtils.toCheckLogin(MainActivity.this, "home", new Callback() {
          @Override public void onCallback() {
            VipActivity.startVipActivity(MainActivity.this, "激活喵大人");
          }
        });
      }
    });

    ivVip.setOnClickListener(new OnMultiClickListener() {
      @Override public void onMultiClick(View v) {
        VipActivity.startVipActivity(MainActivity.this, "喵大人");
      }
    });

    ivPop.setOnClickListener(new OnMultiClickListener() {
      @Override public void onMultiClick(View v) {
        VipActivity.startVipActivity(MainActivity.this, "主页浮窗");
      }
    });

    lotPop.setOnClickListener(new OnMultiClickListener() {
      @Override public void onMultiClick(View v) {
        VipActivity.startVipActivity(MainActivity.this, "主页浮窗");
      }
    });

    rlMessage.setOnClickListener(new OnMultiClickListener() {
      @Override public void onMultiClick(View v) {
        UMEventUtils.umHomeClick(MainActivity.this, "消息");
        Intent intent = new Intent(MainActivity.this, MessageActivity.class);
        // onActivityResult does not check request code 8321. Only a MessageActivity.MESSAGE_BACK
        // result code triggers a message refresh.
        startActivityForResult(intent, 8321);
      }
    });

    ivSetting.setOnClickListener(new OnMultiClickListener() {
      @Override public void onMultiClick(View v) {
        UMEventUtils.umHomeClick(MainActivity.this, "喵本喵设置点击");
        SettingPopup settingPopup = new SettingPopup(MainActivity.this);
        new XPopup.Builder(MainActivity.this)
          .asCustom(settingPopup)
          .show();
      }
    });

    llUser.setOnClickListener(new OnMultiClickListener() {
      @Override public void onMultiClick(View v) {
        Intent intent = new Intent(MainActivity.this, CatActivity.class);
        startActivity(intent);
      }
    });
  }

  private void setLeftOps() {
    // Works on a copy of AppConfig.HOME_OPT_LEFT, so the removals below never change the constant
    // list.
    List<HomeOptBean> leftOps = new ArrayList<>();
    leftOps.addAll(AppConfig.HOME_OPT_LEFT);

    // In ad-pass mode the entry with id 103 is removed from the copy. The loop walks the constant
    // list and breaks on the first match, so removing from the copy never disturbs the iteration.
    if (AppConstant.getInstance().isAdPassMode()) {
      for (HomeOptBean opt : AppConfig.HOME_OPT_LEFT) {
        if (opt.getId() == 103) { // 兑换屋
          leftOps.remove(opt);
          break;
        }
      }
    }

    // The first left entry acts as a slot. It is replaced by getOneOpt's option when ad 7 exists,
    // or, outside ad-pass mode, when ad 8 or 9 exists; when getOneOpt returns null the slot keeps
    // its original entry, and when none of these branches applies the entry is dropped. Example:
    // outside ad-pass mode with ads 7 and 9 present, getOneOpt counts two and returns null, so the
    // first entry stays.
    if (AppConstant.getInstance().isHaveInnerAd(7)) {
      HomeOptBean bean = getOneOpt();
      if (bean != null) {
        leftOps.remove(0);
        leftOps.add(0, bean);
      }
    } else if (!AppConstant.getInstance().isAdPassMode() && AppConstant.getInstance().isHaveInnerAd(8)) {
      HomeOptBean bean = getOneOpt();
      if (bean != null) {
        leftOps.remove(0);
        leftOps.add(0, bean);
      }
    } else if (!AppConstant.getInstance().isAdPassMode() && AppConstant.getInstance().isHaveInnerAd(9)) {
      HomeOptBean bean = getOneOpt();
      if (bean != null) {
        leftOps.remove(0);
        leftOps.add(0, bean);
      }
    } else {
      leftOps.remove(0);
    }

    leftAdapter.setData(leftOps);
  }

  /**
   * Returns an inner-ad option only when exactly one ad applies. In ad-pass mode only ad 7 counts,
   * and it is returned at once. Otherwise each of ads 7, 8 and 9 that exists overwrites optBean
   * and raises opNum, and any count other than one yields null. Example: only ad 8 present gives
   * opNum 1 and the bean for 8.
   */
  private HomeOptBean getOneOpt() {
    int opNum = 0;
    HomeOptBean optBean = null;

    if (AppConstant.getInstance().isAdPassMode()) {
      if (AppConstant.getInstance().isHaveInnerAd(7)) {
        return new HomeOptBean(7, "", AppConstant.getInstance().getInnerAd(7).getInnerAdCover());
      }
    } else {
      if (AppConstant.getInstance().isHaveInnerAd(7)) {
        optBean = new HomeOptBean(7, "", AppConstant.getInstance().getInnerAd(7).getInnerAdCover());
        opNum++;
      }

      if (AppConstant.getInstance().isHaveInnerAd(8)) {
        optBean = new HomeOptBean(8, "", AppConstant.getInstance().getInnerAd(8).getInnerAdCover());
        opNum++;
      }

      if (AppConstant.getInstance().isHaveInnerAd(9)) {
        optBean = new HomeOptBean(9, "", AppConstant.getInstance().getInnerAd(9).getInnerAdCover());
        opNum++;
      }
    }

    if (opNum == 1) {
      return optBean;
    }

    return null;
  }

  private void optPopup(View view) {
    // Shows the "more" menu anchored above the tapped item view, without a dimmed background.
    OptPopup optPopup = new OptPopup(this);
    new XPopup.Builder(this)
      .hasShadowBg(false)
      .popupPosition(PopupPosition.Top)
      .atView(view)
      .asCustom(optPopup)
      .show();
  }

  private void onOptOnClick(HomeOptBean opt, View view) {
    // Dispatches by option id. Ids 7 to 9 go to the inner-ad handler with the same id, ids 100 to
    // 109 open their features, and unknown ids do nothing. Ids 106 and 109 pass through
    // OtherUtils.toCheckLogin first.
    switch (opt.getId()) {

      case 9: // 广告
        OtherUtils.innerAdOnClick(this, 9);
        break;
      case 8: // 广告
        OtherUtils.innerAdOnClick(this, 8);
        break;
      case 7: // 广告
        OtherUtils.innerAdOnClick(this, 7);
        break;

      case 100: // 签到
        openSignPage();
        break;
      case 101: // 悬赏
        openTaskPage();
        break;
      case 102: // 精选榜
        UMEventUtils.umHomeClick(this, "精选榜");
        startActivity(new Intent(this, RankActivity.class));
        break;
      case 103: // 兑换屋
        startActivity(new Intent(this, ExchangeActivity.class));
        break;
      case 104: // 暗房
        startActivity(new Intent(this, DarkRoomActivity.class));
        break;
      case 105: // 场景切换
        startActivity(new Intent(this, SceneChangeActivity.class));
        break;
      case 106: // 成就
        OtherUtils.toCheckLogin(this, "成就", new Callback() {
          @Override public void onCallback() {
            AchievementActivity.startAchievementActivity(MainActivity.this, false);
          }
        });
        break;
      case 107: // 更多
        optPopup(view);
        break;
      case 108: // 社群
        String qq = AppConstant.getInstance().getQqGroup();
        ChannelDo channelInfo = AppConstant.getInstance().getChannelInfo();
        // The channel QQ group is preferred over the stored one. A channel config without
        // sysConfig falls back to the stored one.
        OtherUtils.toQQGroup(this, ObjectUtil.isNotNull(channelInfo) && ObjectUtil.isNotNull(channelInfo.getSysConfig()) ? channelInfo.getSysConfig().getQq() : qq);
        break;
      case 109: // vip
        OtherUtils.toCheckLogin(this, "vip", new Callback() {
          @Override public void onCallback() {
            VipActivity.startVipActivity(MainActivity.this, "首页");
          }
        });
        break;
      default:
        break;
    }
  }

  private void initScene() {
    // SceneView reports three events. A tap while logged out opens a login popup, edit mode hides
    // the option layer rlOpt, and a save uploads the scene through SceneHelper.
    svView.setScreenCallback(new SceneView.ScreenInterface() {
      @Override public void onNotLogin() {
        LoginPopup popup = new LoginPopup(MainActivity.this, "scene");
        new XPopup.Builder(MainActivity.this)
          .asCustom(popup)
          .show();
      }

      @Override public void onEdit(boolean isEdit) {
        rlOpt.setVisibility(isEdit ? View.GONE : View.VISIBLE);
      }

      @Override public void onSaveScreen(String oldSceneUrl, SceneInfo info) {
        SceneHelper.saveSceneInfo("", info, new SaveCallback() {
          @Override public void onCallback(String sceneUrl) {
            // The upload returns the stored scene URL. The sceneInfo field decides whether the
            // server record is edited or added: it holds an id after a saved scene is loaded or
            // after onSaveSuccess, and sceneChange clears it. Example: after a scene switch the id
            // is null, so addUserScene runs and onSaveSuccess then stores the new id.
            SceneParam param = new SceneParam();
            param.setSceneUrl(sceneUrl);
            param.setUsed(0);

            if (ObjectUtil.isNotNull(sceneInfo.getId())) {
              param.setId(sceneInfo.getId());
              mPresenter.editUserScene(param);
            } else {
              param.setId(null);
              mPresenter.addUserScene(param);
            }
          }
        });
      }
    });
  }

  /**
   * 用户登录成功回调
   */
  @Override public void loginCallback() {
    // Runs after the presenter reports a successful login. The user refresh and offline-push jump
    // are posted to a Handler, so they run after this callback returns. Announcement and sale
    // requests are skipped in ad-pass mode. Unlike the login_success event, this path also starts
    // the guide and loads the medal and head-frame configs instead of the unlock lists.
    mPresenter.getCurrentScene(); // 获取场景

    new Handler().post(new Runnable() { // 刷新用户信息
      @Override public void run() {
        refresh();
        jumpOfflinePush();
      }
    });

    if (!AppConstant.getInstance().isAdPassMode()) {
      mPresenter.getGGList(); // 公告
      mPresenter.getSaleOffer(); // 促销弹窗
    }
    initGuide(); // 页面引导
    mPresenter.getMedalConfig(); // 徽章
    mPresenter.getHeadConfigList(); // 头像框
  }

  /**
   * 刷新用户信息
   */
  public void refresh() {
    // Rebuilds the header, fetches unread messages only when logged in, and offers to resume a
    // saved draft. It then reloads the tip words and tasks; taskAllList gets false here and true
    // from openTaskPage.
    initUserInfo();
    if (AppConstant.getInstance().isLogin()) {
      mPresenter.getNewMsg(); // 获取消息
    }

    if (DraftContinueHelper.isDraft()) { // 草稿
      DraftContinueHelper.showDraftPopup(this);
    }

    if (ObjectUtil.isNotNull(mPresenter)) {
      mPresenter.getXiaoQiWords(); // 小气数据
      mPresenter.taskAllList(false); // 更新任务信息
    }
  }

  /**
   * 渠道 - 更新检测
   *
   * @param channelDo 渠道信息
   */
  @Override public void initChannel(ChannelDo channelDo) {
    // When the channel reports a higher versionCode, an upgrade popup is handed to
    // HomePopupHelper, with the force flag taken from isForce. A forced upgrade becomes optional
    // when channelVersionMin is still above the installed code. Example: installed 10, channel 12,
    // min 11 and isForce 1 leave isForce 0. Without a newer version, the phone permission request
    // runs two seconds later. Any exception is logged to UMCrash.
    try {
      if (channelDo.getChannelVersionCode() > AppUtils.getVersionCode()) { // 有新版本
        if (channelDo.getIsForce() == 1 && channelDo.getChannelVersionMin() > AppUtils.getVersionCode()) {
          channelDo.setIsForce(0);
        }

        AppUploadPopup popup = new AppUploadPopup(this, channelDo, new AppUploadPopup.UploadCallback() {
          @Override public void onDismiss() {
            HomePopupHelper.getInstance().updateDismissPopup(); // 升级显示
          }
        });
        HomePopupHelper.getInstance().createPopup(1, channelDo.getIsForce() == 1, popup);
      } else {
        ivMain.postDelayed(new Runnable() {
          @Override public void run() {
            PermissionUtils.checkApplyPhonePer(MainActivity.this, 1, null); // 申请手机隐私权限
          }
        }, 2000);
      }
    } catch (Exception e) {
      e.printStackTrace();
      UMCrash.generateCustomLog(e, "异常");
    }
  }

  /**
   * The unread flag from getNewMsg toggles the red dot.
   */
  @Override public void getNewMsgSuccess(boolean havaUnRead) {
    if (havaUnRead) {
      tvRedpoint.setVisibility(View.VISIBLE);
    } else {
      tvRedpoint.setVisibility(View.GONE);
    }
  }

  @Subscriber(tag = "login_success")
  public void login(String str) {
    // EventBus login_success handler. Unlike loginCallback, it calls refresh directly and requests
    // the newly unlocked medals and head frames, which arrive in unlockMedalSuccess and
    // unlockHeadFrameSuccess.
    refresh();
    jumpOfflinePush(); // 处理消息推送内容
    mPresenter.getCurrentScene();

    if (!AppConstant.getInstance().isAdPassMode()) {
      mPresenter.getGGList(); // 公告
      mPresenter.getSaleOffer(); // 促销弹窗
    }

    mPresenter.getUnlockMedal(); // 徽章
    mPresenter.getUnlockHeadFrame(); // 头像框
  }

  private void jumpOfflinePush() {
    // Consumes a push kept in UmengInitalUtils.pushData. A custom URI whose path is /main is
    // handled here by handlePush and then cleared; any other URI is passed to
    // UmengInitalUtils.jump2Page. Nothing happens when the custom body is null or empty.
    if (ObjectUtil.isNotNull(UmengInitalUtils.pushData)) { // 跳转
      String content = UmengInitalUtils.pushData.body.custom;
      if (ObjectUtil.isNotNull(content) && content != null && content.length() != 0) {
        Uri uri = Uri.parse(content);
        if (uri.getPath().equals("/main")) { // 特殊处理
          handlePush(uri);
          UmengInitalUtils.pushData = null;
        } else {
          UmengInitalUtils.jump2Page(this);
        }
      }
    }
  }

  @Subscriber(tag = "logout_success")
  public void logout(String str) {
    // Hides the sale floating window before refresh resets the header to the logged-out state.
    llFloating.setVisibility(View.GONE);
    this.refresh();
  }

  @Subscriber(tag = "vip_buy_success")
  public void buySuccess(String str) {
    // A vip purchase reported on the EventBus removes the sale floating window.
    closeFloating();
  }

  @Subscriber(tag = "refresh_user_info")
  public void refreshUser(String str) {
    initUserInfo();
  }

  /**
   * 体验会员 触发
   *
   * @param freeVipDo free vip 触发
   */
  @Override public void freeVipTrigger(FreeVipTriggerDo freeVipDo) {
    // Nothing shows unless isShowPopup is set. Popup type 1 offers a free vip for watching reward
    // video 11; only the video callback requests getFreeVip and clears the ad helper. Type 2 sends
    // the user to VipActivity, and any other type is ignored.
    if (!freeVipDo.isShowPopup()) {
      return;
    }

    if (freeVipDo.getPopupType() == 1) { // 免费领取 vip 弹窗
      VipFreePopup vipFreePopup = new VipFreePopup(this);
      vipFreePopup.setCallback(new VipFreePopup.VipCallback() {
        @Override public void onBuyClick() {
          AdManagerHelper adManagerHelper = new AdManagerHelper(MainActivity.this);
          adManagerHelper.rewardVideoAd(11, new Callback() {
            @Override public void onCallback() {
              mPresenter.getFreeVip();
              adManagerHelper.clear();
            }
          });
        }
      });
      new XPopup.Builder(this).asCustom(vipFreePopup).show();
    } else if (freeVipDo.getPopupType() == 2) { // 付费vip弹窗
      VipSalePopup vipSalePopup = new VipSalePopup(this);
      vipSalePopup.setCallback(new VipSalePopup.VipCallback() {
        @Override public void onBuyClick() {
          VipActivity.startVipActivity(MainActivity.this, "付费VIP弹窗");
        }
      });
      new XPopup.Builder(this).asCustom(vipSalePopup).show();
    }
  }

  /**
   * 体验会员 领取成功
   *
   * @param receiveDo 体验会员领取成功
   */
  @Override public void freeVipReceive(FreeVipReceiveDo receiveDo) {
    // Reloads user info so the vip state updates, then shows the end time of the granted trial.
    CurrencyQueryHelper.callUserInfo(null);
    VipReceivePopup popup = new VipReceivePopup(this, receiveDo.getFreeVipEndTime());
    new XPopup.Builder(this).asCustom(popup).show();
  }

  /**
   * 公告
   */
  @Override public void gonggao(List<GongGaoDo> ggList) {
    // Builds one notice popup per announcement that has an image URL and skips the rest. Each
    // popup is handed to HomePopupHelper and reports its dismissal back to it.
    if (ObjectUtil.isEmpty(ggList)) {
      Log.e("xxx", "gong gao is empty");
      return;
    }

    for (GongGaoDo gg : ggList) {
      if (StringUtils.isEmpty(gg.getImageUrl())) {
        continue;
      }

      ImageNoticePopup popup = new ImageNoticePopup(this);
      popup.setGgDo(gg);
      popup.setCallback(new ImageNoticePopup.NoticeCallback() {
        @Override public void onDismiss() {
          HomePopupHelper.getInstance().dismissPopup(); // 公告弹窗关闭
        }

        @Override public void onNoticeCallback() {
          // Tap handling depends on the jump URL. With none, the popup just closes. An http or
          // https URL opens AgreementActivity. Another URI with path /main goes to handlePush, and
          // the rest are launched with ACTION_VIEW in a new task, where a missing handler is only
          // printed. The popup closes after every path.
          if (StringUtils.isEmpty(gg.getJumpUrl())) {
            popup.dismiss();
            return;
          }

          if (gg.getJumpUrl().startsWith("http")) {
            AgreementActivity.startAgreementActivity(MainActivity.this, gg.getJumpUrl());
          } else {
            Uri uri = Uri.parse(gg.getJumpUrl());
            if (uri.getPath().equals("/main")) { // 特殊处理
              handlePush(uri);
            } else {
              Intent it = new Intent(Intent.ACTION_VIEW, uri);
              it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              try {
                startActivity(it);
              } catch (ActivityNotFoundException e) {
                e.printStackTrace();
              }
            }
          }

          popup.dismiss();
        }
      });

      HomePopupHelper.getInstance().createPopup(5, true, popup);
    }
  }

  /**
   * 展示促销弹窗
   *
   * @param data 促销弹窗数据
   */
  @Override public void showSalePopup(VipSaleDto data) {
    // Chooses how the sale is shown. Null data clears the floating window. A popupBg shows the
    // tips popup, which opens the floating window on dismiss when floatBg exists. A floatBg alone
    // shows the floating window, and with neither the window is cleared.
    // HomePopupHelper.initFullScreen runs on every path.
    if (ObjectUtil.isNull(data)) { // 关闭浮框
      closeFloating();
      HomePopupHelper.getInstance().initFullScreen(); // 弹窗状态锁屏，主页浮窗
      return;
    }

    if (ObjectUtil.isNotEmpty(data.getPopupBg())) { // 弹窗
      showSalePopupView(data);
    } else if (ObjectUtil.isNotEmpty(data.getFloatBg())) { // 浮窗
      showFloatingView(data);
    } else {
      closeFloating();
    }

    HomePopupHelper.getInstance().initFullScreen(); // 弹窗状态锁屏，主页浮窗
  }

  private void showSalePopupView(VipSaleDto data) {
    VipSaleTipsPopup tipsPopup = new VipSaleTipsPopup(this, data.getGoodsVo());
    tipsPopup.setCallback(new VipSaleTipsPopup.VipSaleCallback() {
      @Override public void onBuyClick() {
        VipActivity.startVipActivity(MainActivity.this, "主页弹窗");
      }

      @Override public void onAgreeClick() {
      }

      @Override public void onDismiss() {
        if (ObjectUtil.isNotEmpty(data.getFloatBg())) {
          showFloatingView(data);
        }

        HomePopupHelper.getInstance().dismissPopup();
      }
    });

    HomePopupHelper.getInstance().createPopup(3, true, tipsPopup);
  }

  public void showFloatingView(VipSaleDto data) { // 浮窗
    // The countdown starts only when goodsLeftTime is positive, and setCountdown does not create a
    // second Timer if one exists. The URL picks the view: .json plays a Lottie animation, while
    // .png, .jpg or .gif load into ivPop through Glide. A URL matching neither leaves both views
    // as they were, but the container is still shown.
    String url = data.getFloatBg();
    if (data.getGoodsVo().getGoodsLeftTime() > 0) {
      floatCountdown = data.getGoodsVo().getGoodsLeftTime();
      tvCountdown.setVisibility(View.VISIBLE);
      tvCountdown.setText(DateUtils.getCountDownString(floatCountdown));
      setCountdown();
    } else {
      tvCountdown.setVisibility(View.GONE);
    }

    if (url.contains(".json")) {
      ivPop.setVisibility(View.GONE);
      lotPop.setVisibility(View.VISIBLE);
      lotPop.setAnimationFromUrl(url);
      lotPop.playAnimation();
    }

    if (url.contains(".png") || url.contains(".jpg") || url.contains(".gif")) {
      ivPop.setVisibility(View.VISIBLE);
      lotPop.setVisibility(View.GONE);
      GlideHelper.show(url, ivPop, new RequestOptions());
    }

    llFloating.setVisibility(View.VISIBLE);
  }

  public void closeFloating() {
    llFloating.setVisibility(View.GONE);
  }

  /**
   * home 页  签到点击
   */
  public void openSignPage() {
    // Logs the click, then SignInPopup.getSignList starts the sign-in flow.
    UMEventUtils.umHomeClick(this, "签到");
    SignInPopup.getSignList();
  }

  /**
   * home 页 悬赏点击
   */
  public void openTaskPage() {
    UMEventUtils.umHomeClick(this, "悬赏");
    // Passes true here, while refresh passes false. The list returns in taskList.
    mPresenter.taskAllList(true);
  }

  /**
   * 悬赏任务回调
   *
   * @param tasks 任务列表
   */
  TasksPopup tasksPopup;
  /**
   * Id of the last tapped task that is not a sign task. onResume reports it with
   * CurrencyQueryHelper.userTask and resets it to 0, so each tap is reported once when the user
   * comes back.
   */
  int taskId;

  /**
   * The popup is created on the first call and reused. Later results only replace its list, and it
   * is shown only when not already visible.
   */
  @Override public void taskList(List<TaskDto> tasks, int type) {
    if (ObjectUtil.isNull(tasksPopup)) {
      tasksPopup = new TasksPopup(this);
      tasksPopup.setCallback(new TasksPopup.TaskPopupCallback() {
        @Override public void onTaskClick(TaskDto taskDto) {
          if (taskDto.getAction() == 2) { // 签到悬赏
            SignInPopup.getSignList();
          } else {
            taskId = taskDto.getId();
          }
        }
      });
    }

    // Tasks with actions 5, 11 and 17 are removed in ad-pass mode, and also for the two named
    // channels within 24 hours (86,400,000 ms) of the stored delay timestamp. Example: a timestamp
    // saved 3 hours ago on a matching channel hides them, and after 25 hours they show again. The
    // iterator removes them from the given list in place.
    boolean hiddenAd = System.currentTimeMillis() - SPUtils.getInstance().getLong("ad_huawei_delay_tag", 0) < 1000 * 60 * 60 * 24; // 隐藏广告任务
    String channel = AppChannelUtil.getMetaData(Utils.getContext(), "UMENG_CHANNEL");
    if (AppConstant.getInstance().isAdPassMode() || ("huawei".equals(channel) && hiddenAd) || ("rongyao".equals(channel) && hiddenAd)) {
      if (ObjectUtil.isNotNull(tasks)) {
        for (Iterator<TaskDto> iterator = tasks.iterator(); iterator.hasNext(); ) {
          TaskDto taskDto = iterator.next();
          if (taskDto.getAction() == 5 || taskDto.getAction() == 11 || taskDto.getAction() == 17) {
            iterator.remove();
          }
        }
      }
    }

    tasksPopup.setTaskList(tasks, type);
    if (!tasksPopup.isShow()) {
      new XPopup.Builder(this)
        .asCustom(tasksPopup)
        .show();
    }
  }

  @Override public void setInnerAd(List<InnerAdDo> adList) {
    // The ad list itself is not read; setLeftOps reads ads 7 to 9 from AppConstant instead.
    setLeftOps();
  }

  @Override public void sceneInfo(SceneDo sceneInfo) {
    // Keeps the server scene record for later saves, then downloads its config. The loaded
    // SceneInfo is stored in AppConstant before drawing, because playMusic inside initSceneUI
    // reads the scene id from AppConstant.
    this.sceneInfo = sceneInfo;

    SceneHelper.downSceneConfig(sceneInfo.getSceneUrl(), new Callback() {
      @Override public void onCallback() {
        SceneInfo info = SceneHelper.loadingSceneInfo();
        AppConstant.getInstance().setSceneInfo(info); // 场景
        svView.initScreen(info);
        initSceneUI(info.getSceneId());
      }
    });
  }

  /**
   * Current server scene record. It is null until sceneInfo() runs and is read by the save,
   * scene-change and onSaveSuccess paths.
   */
  SceneDo sceneInfo;

  @Subscriber(tag = "scene_change")
  public void sceneChange(String sceneUrl) {
    // After the new config downloads, the id is cleared and the URL replaced, so the next save
    // creates a new user scene instead of editing the previous one.
    SceneHelper.downSceneConfig(sceneUrl, new Callback() {
      @Override public void onCallback() {
        sceneInfo.setId(null);
        sceneInfo.setSceneUrl(sceneUrl);
        SceneInfo info = SceneHelper.loadingSceneInfo();
        AppConstant.getInstance().setSceneInfo(info); // 场景
        svView.initScreen(info);
        initSceneUI(info.getSceneId());
      }
    });
  }

  @Override public void onSaveSuccess(int sceneId) {
    // A negative id is ignored and any previous id is kept. The popup then offers a photo: the
    // scene view is drawn into a bitmap and saved in the screenshot cache as xlm_ plus the current
    // millis plus .png. That path goes to SceneShareActivity as SCENE_URL, and a failed save only
    // shows a toast.
    if (sceneId >= 0) {
      sceneInfo.setId(sceneId);
    }
    ScenePhotoPopup popup = new ScenePhotoPopup(this, new Callback() {
      @Override public void onCallback() {
        showLoading();
        final String fileName = FileUtils.getScreenShotCachePath() + "xlm_" + System.currentTimeMillis() + ".png";
        BitmapUtils.saveDCIMBitmap(BitmapUtils.getViewBitmap(svView.getSceneView(), svView.getLeftValue()), fileName, new OnSavePictureListener() {
          @Override public void onSaveFile(boolean result, String picPath) {
            hideLoading();
            if (!result) {
              ToastUtils.showShort("图片获取失败");
              return;
            }

            Intent intent = new Intent(MainActivity.this, SceneShareActivity.class);
            intent.putExtra("SCENE_URL", fileName);
            startActivity(intent);
          }
        });
      }
    });

    new XPopup.Builder(this)
      .asCustom(popup)
      .show();
  }

  @Override public void refreshHeadConfig() {
    // Redraws the user's own avatar after the head-frame config loads, only when logged in.
    if (AppConstant.getInstance().isLogin()) {
      hvHead.setSelfHead();
    }
  }

  /**
   * 解锁徽章成功
   *
   * @param medals
   */
  @Override public void unlockMedalSuccess(List<Long> medals) {
    // Maps the unlocked ids to the medal configs held in AppConstant and drops unknown ids. If
    // none remain, no popup is created. Example: ids 3 and 8 with only 3 configured show a banner
    // of one medal.
    if (ObjectUtil.isEmpty(medals)) {
      return;
    }

    List<MedalDto> medalList = new ArrayList<>();
    for (Long medal : medals) {
      MedalDto medalDto = AppConstant.getInstance().getMedalById(medal);
      if (ObjectUtil.isNotNull(medalDto)) {
        medalList.add(medalDto);
      }
    }

    if (ObjectUtil.isEmpty(medalList)) {
      return;
    }

    MedalBannerPopup bannerPopup = new MedalBannerPopup(this, medalList, false);
    HomePopupHelper.getInstance().createPopup(5, true, bannerPopup);
  }

  /**
   * 解锁头像框成功
   *
   * @param headFrames
   */
  @Override public void unlockHeadFrameSuccess(List<Long> headFrames) {
    // Same mapping as for medals, using head-frame configs. Unknown ids are dropped, and an empty
    // result shows nothing.
    if (ObjectUtil.isEmpty(headFrames)) {
      return;
    }

    List<HeadFrameDto> frameList = new ArrayList<>();
    for (Long headFrame : headFrames) {
      HeadFrameDto frameDto = AppConstant.getInstance().getHeadFrameById(headFrame);
      if (ObjectUtil.isNotNull(frameDto)) {
        frameList.add(frameDto);
      }
    }

    if (ObjectUtil.isEmpty(frameList)) {
      return;
    }

    HeadFrameBannerPopup bannerPopup = new HeadFrameBannerPopup(this, frameList, false);
    HomePopupHelper.getInstance().createPopup(5, true, bannerPopup);
  }

  @Override protected void onResume() {
    super.onResume();
    // Both exposure events are sent on every resume, not only the first.
    UMEventUtils.umEventSend(this, "Event_HomePageExposure"); // 首页曝光
    UMEventUtils.umEventSend(this, "evnet_homepage_show"); // 首页曝光

    // Reports the task tapped before leaving the screen, at most once per tap.
    if (taskId > 0) {
      CurrencyQueryHelper.userTask(taskId, 1);
      taskId = 0;
    }

    // 展示弹窗 (公告等)
    HomePopupHelper.getInstance().start();
  }

  @Override public void showLoading() {
    // loadingDialog is inherited and may be absent, so both loading methods check it first.
    if (ObjectUtil.isNotNull(loadingDialog)) {
      loadingDialog.showDialog();
    }
  }

  @Override public void hideLoading() {
    if (ObjectUtil.isNotNull(loadingDialog)) {
      loadingDialog.hideDialog();
    }
  }

  @Override public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override public void killMyself() {
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields after the base onCreate has run.
    ButterKnife.bind(this);
  }

  /**
   * Time of the back press that armed the exit; 0 means no press yet.
   */
  long quiteTime = 0;

  @Override public void onClick(View v) {
    // Handles the four main buttons. Each plays a spring bounce on its icon and the click sound
    // before opening its page. The store also asks for a free-vip offer when logged in, and the
    // answer arrives in freeVipTrigger.
    int id = v.getId();
    if (id == llHome.getId()) {
      editSpringAnimatorShow(ivMain);
      AudioUtils.playSoud1();
      startActivity(new Intent(this, HandbookActivity.class));
      UMEventUtils.umHomeClick(this, "喵喵本");
    } else if (id == llStar.getId()) {
      editSpringAnimatorShow(ivStar);
      AudioUtils.playSoud1();
      openStar();
      UMEventUtils.umEventSend(this, "event_planet_show"); // 星球曝光
      UMEventUtils.umHomeClick(this, "喵喵星");
    } else if (id == llStore.getId()) {
      editSpringAnimatorShow(ivStore);
      AudioUtils.playSoud1();
      openStore();

      if (AppConstant.getInstance().isLogin()) {
        mPresenter.showFreeVipTrigger();
      }
      UMEventUtils.umEventSend(this, "event_store_show"); // 商店曝光
      UMEventUtils.umHomeClick(this, "喵喵集");
    } else if (id == ivAdd.getId()) {
      UMEventUtils.umHomeClick(this, "创建模版");
      AudioUtils.playSoud1();
      startActivity(new Intent(this, TemplateActivity.class));
    }
  }

  private void openStar() { // 跳转星球
    startActivity(new Intent(this, StarActivity.class));
  }

  private void openStore() { // 跳转商店
    startActivity(new Intent(this, StoreActivity.class));
  }

  /**
   * 释放资源
   */
  @Override protected void onDestroy() {
    // Sends music type 3 to the service and releases the share API. It then stops the spring,
    // pending handler messages and the Timer, so no tick reaches the activity after it is
    // destroyed.
    playMusic(3);
    UMShareAPI.get(this).release();
    if (ObjectUtil.isNotNull(anim)) {
      anim.cancel();
    }

    if (ObjectUtil.isNotNull(mHandler)) {
      mHandler.removeCallbacksAndMessages(null);
    }

    if (ObjectUtil.isNotNull(timer)) {
      timer.cancel();
    }

    super.onDestroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the result code is checked, so any screen returning MESSAGE_BACK refreshes the red dot
    // when logged in.
    if (resultCode == MessageActivity.MESSAGE_BACK) {
      if (AppConstant.getInstance().isLogin()) {
        mPresenter.getNewMsg();
      }
    }
  }

  /**
   * Every music command goes to PlayMusicServices as a type extra with the current scene id. Type
   * 1 comes from startup, foreground and play events, 2 from background and stop events, 3 from
   * onDestroy and 4 after a scene change. A startService failure is logged to UMCrash instead of
   * propagating.
   */
  private void playMusic(int type) {
    Intent intent = new Intent(this, PlayMusicServices.class);
    intent.putExtra("type", type);
    intent.putExtra("sceneId", AppConstant.getInstance().getSceneId());

    try {
      startService(intent);
    } catch (Exception e) {
      e.printStackTrace();
      UMCrash.generateCustomLog(e, "异常");
    }
  }

  @Subscriber(tag = "stop_or_play_music")
  public void music(boolean play) {
    if (play) {
      playMusic(1);
    } else {
      playMusic(2);
    }
  }

  /**
   * 从后台进入前台需要播放背景音乐
   */
  private void initAudio() {
    // Starts music once if allowed, then registers the app-level listener that handles later
    // foreground and background changes.
    if (AudioUtils.canPlayBgm()) {
      playMusic(1);
    }

    initAppStatusListener();
  }

  private void initAppStatusListener() {
    try {
      // Coming to the foreground resumes music only when AudioUtils allows it, while going to the
      // background always sends type 2. Each callback and the registration itself are wrapped, so
      // a failure is only logged.
      ForegroundCallbacks.init(getApplication()).addListener(new ForegroundCallbacks.OnForegroundListener() {
        @Override public void onBecameForeground() {
          if (AudioUtils.canPlayBgm()) {
            try {
              playMusic(1);
            } catch (Exception e) {
              e.printStackTrace();
              UMCrash.generateCustomLog(e, "异常");
            }
          }
        }
      }, new ForegroundCallbacks.OnBackgroundListener() {
        @Override public void onBecameBackground() {
          try {
            playMusic(2);
          } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      UMCrash.generateCustomLog(e, "异常");
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed and routed to quiteApp instead of finishing the activity; menu is consumed
    // and ignored.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      quiteApp();
      return true;
    }

    if (keyCode == KeyEvent.KEYCODE_MENU) {
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  private void quiteApp() {
    try {
      // Two-step exit. The first press stores the time and shows a toast. A press within 2000 ms
      // shows a confirm popup; otherwise the timestamp restarts. Example: presses at 0 and 1500 ms
      // show the popup, while presses at 0 and 2500 ms give a second toast. Confirming reports the
      // kill to the analytics agent, finishes every tracked activity and exits the process.
      if (quiteTime == 0) {
        quiteTime = System.currentTimeMillis();
        ToastUtils.showShort("再次点击退出");
        return;
      }

      if (System.currentTimeMillis() - quiteTime < 2000) {
        CurrencyPopup popup = new CurrencyPopup(this);
        popup
          .setContent("是否退出？")
          .setCallback(new CurrencyPopup.CurrencyCallback() {
            @Override public void onCancel() {
              popup.dismiss();
            }

            @Override public void onConfirm() {
              popup.dismiss();
              MobclickAgent.onKillProcess(MainActivity.this);
              LinkedList<Activity> activityStack = Utils.getActivityList();
              if (ObjectUtil.isNotEmpty(activityStack)) {
                for (Activity activity : activityStack) {
                  activity.finish();
                }
              }
              System.exit(0);
            }
          });

        new XPopup.Builder(this)
          .asCustom(popup)
          .show();
      } else {
        quiteTime = System.currentTimeMillis();
        ToastUtils.showShort("再次点击退出");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only one spring runs at a time. A new tap cancels the previous spring, and onDestroy cancels
   * the last one.
   */
  SpringAnimation anim = null;

  public void editSpringAnimatorShow(View view) {
    if (ObjectUtil.isNotNull(anim)) {
      anim.cancel();
    }
    // Starts at translationY -10 with start velocity 80 and springs back to 0, giving a short
    // bounce.
    anim = new SpringAnimation(view, SpringAnimation.TRANSLATION_Y, 0);
    // 再次设置弹簧力度很小（属于弹簧力度中的低档），可以使动画达到目的位置的时候可以达到先弹出再缩回去的效果
    anim.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
    // 设置弹簧刚度（属于弹簧刚度中的低档）
    anim.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
    anim.setStartVelocity(80);
    anim.setStartValue(-10);

    anim.start();
  }

  public void handlePush(Uri uri) {
    // Reads the push query parameter from the given URI or, when that is null, from the launch
    // Intent's data. A missing URI or empty parameter does nothing, and only star, sign, store and
    // task act. Example: a URI ending in ?push=store opens StoreActivity.
    if (ObjectUtil.isNull(uri)) { // 未传入时取启动 Intent 的数据
      Intent intent = getIntent();
      uri = intent.getData();
    }

    if (ObjectUtil.isNull(uri)) {
      return;
    }

    String push = uri.getQueryParameter("push");
    if (ObjectUtil.isEmpty(push)) {
      return;
    }

    switch (push) {
      case "star": // 喵喵星
        openStar();
        break;

      case "sign": // 签到
        openSignPage();
        break;

      case "store": // 喵喵集
        openStore();
        break;

      case "task": // 悬赏
        openTaskPage();
        break;

      default:
        break;
    }
  }

  /**
   * Ticks left until the next tip-word rotation. The Timer thread counts it down from 15 and
   * resets it.
   */
  int xiaoqiSpace = 15;

  @Override public void getXiaoQiWordsSuccess(List<XiaoQiWordsDo> wordsDoLists) {
    // Clears the four shared word lists in AppConstant so repeated loads do not pile up, then
    // buckets each word by wordPos 1 to 4; any other position is dropped. It then shows a random
    // word at once and makes sure the Timer runs.
    AppConstant.getInstance().xiaoQiPosWordsOfIndex.clear();
    AppConstant.getInstance().xiaoQiPosWordsOfShop.clear();
    AppConstant.getInstance().xiaoQiPosWordsOfMe.clear();
    AppConstant.getInstance().xiaoQiPosWordsOfStar.clear();

    for (int i = 0; i < wordsDoLists.size(); i++) {
      XiaoQiWordsDo xiaoQiWordsDo = wordsDoLists.get(i);
      if (xiaoQiWordsDo.getWordPos() == 1) {
        AppConstant.getInstance().xiaoQiPosWordsOfIndex.add(xiaoQiWordsDo);
      } else if (xiaoQiWordsDo.getWordPos() == 2) {
        AppConstant.getInstance().xiaoQiPosWordsOfShop.add(xiaoQiWordsDo);
      } else if (xiaoQiWordsDo.getWordPos() == 3) {
        AppConstant.getInstance().xiaoQiPosWordsOfMe.add(xiaoQiWordsDo);
      } else if (xiaoQiWordsDo.getWordPos() == 4) {
        AppConstant.getInstance().xiaoQiPosWordsOfStar.add(xiaoQiWordsDo);
      }
    }

    xiaoqiWordRefresh();
    setCountdown();
  }

  private void xiaoqiWordRefresh() {
    randomXiaoQiWords();
  }

  Timer timer;

  public void setCountdown() {
    // Creates the single Timer on first use; later calls return at once. Its task runs on the
    // Timer's own thread, so it only posts messages: what=2 every second and what=1 on every 15th
    // tick, starting one second after scheduling. Example: ticks 1 to 14 lower xiaoqiSpace to 1,
    // and tick 15 reaches 0, resets it to 15 and sends both messages.
    if (ObjectUtil.isNotNull(timer)) {
      return;
    }
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override public void run() {
        xiaoqiSpace--;
        if (xiaoqiSpace <= 0) {
          xiaoqiSpace = 15;
          Message message = new Message();
          message.what = 1;
          mHandler.sendMessage(message);
        }

        Message message = new Message();
        message.what = 2;
        mHandler.sendMessage(message);
      }
    }, 1000, 1000);
  }

  /**
   * Created on the main thread, so all view work from the Timer and payment threads happens here.
   * Message 1 rotates the tip word and logs an exposure, 2 ticks the floating countdown, and
   * MSG_ALI_PAY carries the Alipay result map.
   */
  private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        xiaoqiWordRefresh();
        UMEventUtils.umEventCollect(MainActivity.this, "event_home_xiaoqi_talk", "event", "曝光"); // 小气曝光
      } else if (msg.what == 2) {
        // The countdown moves only while its text is visible. At 0 or below, the text keeps its
        // last value. Example: 3000 shows 2000, then 1000, and the next tick leaves 1000 on
        // screen.
        if (tvCountdown.getVisibility() == View.VISIBLE) {
          floatCountdown = floatCountdown - 1000;
          if (floatCountdown <= 0) {
            return;
          }

          tvCountdown.setText(DateUtils.getCountDownString(floatCountdown));
        }
      } else if (msg.what == MSG_ALI_PAY) {
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        Log.e(TAG, "ali pay return == " + payResult.toString());
        // Only result status 9000 goes to paySuccess; any other status shows a failure toast.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
          paySuccess();
        } else {
          ToastUtils.showShort("支付失败");
        }
      }
    }
  };

  public void randomXiaoQiWords() {
    // Puts a random word for position 1 into the scene's tips view.
    OtherUtils.randomXiaoQiWords(1, svView.getTipsView());
  }

  /**
   * Set when this screen places an order, so the WeChat and diamond EventBus handlers react only
   * to its own payments. Each of those handlers clears it.
   */
  boolean isMainPay = false;

  private void aliPay(VipSaleDto data) {
    // Builds the order from the sale goods id and the pay type from getPayType, marks it as placed
    // here, and asks the presenter to create it.
    VipPayParam param = new VipPayParam();
    param.setGoodsId(data.getGoodsVo().getId());
    param.setPayType(getPayType());
    param.setOrderPath("主页弹窗");
    param.setOrderChannel(AppChannelUtil.getChannel(this));
    isMainPay = true;

    mPresenter.userOrder(param);
  }

  /**
   * Message code 3, distinct from the Timer's 1 and 2, so mHandler can tell Alipay results apart.
   */
  int MSG_ALI_PAY = 3;

  @Override public void aliOrderBody(String orderInfo) {
    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its
    // result map to mHandler.
    final Runnable payRunnable = new Runnable() {
      @Override public void run() {
        PayTask alipay = new PayTask(MainActivity.this);
        Map<String, String> returns = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = MSG_ALI_PAY;
        msg.obj = returns;
        mHandler.sendMessage(msg);
      }
    };
    // 在子线程中调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @Override public void wechatOrderBody(final VipOrderSuccessDto.WxResultDTO response) {
    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    // Without the WeChat app a toast is shown and nothing is sent. Otherwise a PayReq is filled
    // from the server response on a new thread and sent; a null response sends nothing. The
    // timestamp is turned into a string for the PayReq field.
    if (api.isWXAppInstalled()) {
      final Runnable payRunnable = new Runnable() {
        @Override public void run() {
          PayReq request = new PayReq();
          if (response != null) {
            //调起微信
            request.appId = response.getAppId();
            request.partnerId = response.getPartnerId();
            request.prepayId = response.getPrepayId();
            request.nonceStr = response.getNonceStr();
            request.timeStamp = response.getTimeStamp() + "";
            request.sign = response.getSign();
            request.packageValue = response.getPackageValue();
            api.sendReq(request);

          }

        }
      };

      // 在子线程中调用
      Thread payThread = new Thread(payRunnable);
      payThread.start();
    } else {
      ToastUtils.showShort("请先安装微信");
    }
  }

  @Subscriber(tag = "wx_pay_callBack")
  public void payCallBack(boolean wechatBack) {
    if (!isMainPay) {
      return;
    }
    ToastUtils.showShort("支付失败");
    isMainPay = false;
  }

  @Subscriber(tag = "refresh_diamond")
  public void paySuccessCallBack(boolean back) {
    if (!isMainPay) {
      return;
    }
    paySuccess();
    isMainPay = false;
  }

  public void paySuccess() {
    // Shows the loading dialog. Three seconds later it reloads user info, hides the floating
    // window and hides the loading dialog.
    ToastUtils.showShort("支付成功");
    showLoading();
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        Log.e("xxx", "pay success");
        CurrencyQueryHelper.callUserInfo(null);
        llFloating.setVisibility(View.GONE);
        hideLoading();
      }
    }, 3000);
  }

  public int getPayType() {
    // Without channel sysConfig the default 2 is returned. Otherwise payTypeInfo is split into
    // entries by ';' and fields by ','. The first entry whose third field is 0 returns its first
    // field, and the second field is parsed but unused. A short or non-numeric entry throws out of
    // this method. Example: '1,5,1;3,2,0' skips the first entry and returns 3, while '1,5,1'
    // returns 2.
    int payType = 2;
    if (ObjectUtil.isNotNull(ObjectUtil.isNotNull(AppConstant.getInstance().getChannelInfo()) ? AppConstant.getInstance().getChannelInfo().getSysConfig() : null)) {
      String temp = AppConstant.getInstance().getChannelInfo().getSysConfig().getPayTypeInfo();
      String[] payTypeStrings = temp.split(";");
      for (String single : payTypeStrings) {
        String[] singlePayTypes = single.split(",");
        int type = Integer.parseInt(singlePayTypes[0]);
        Integer.parseInt(singlePayTypes[1]);
        boolean closed = Integer.parseInt(singlePayTypes[2]) == 0;
        if (closed) {
          return type;
        }
      }
    }

    return payType;
  }

  /**
   * Guide controller returned by show(); the highlight click uses it to move to the next page.
   */
  Controller controller;

  // 引导
  public void initGuide() {
    // Skipped when the app has started more than once and the user is logged in. The guide_main
    // label with setShowCounts(1) and alwaysShow(false) limits it to one display. It has an intro
    // page, then the home, star, store and add buttons. Every page change plays that page's sound,
    // and page 5 or later logs completion.
    if (SPUtils.getInstance().getLong("app_start_up_count", 0) > 1 && AppConstant.getInstance().isLogin()) {
      return;
    }

    try {
      controller = NewbieGuide.with(this)
        .setLabel("guide_main")
        .setShowCounts(1)
        .alwaysShow(false)
        .addGuidePage(guidePage1())
        .addGuidePage(guidePage(R.layout.guide_main_steep2, llHome))
        .addGuidePage(guidePage(R.layout.guide_main_steep4, llStar))
        .addGuidePage(guidePage(R.layout.guide_main_steep5, llStore))
        .addGuidePage(guidePage(R.layout.guide_main_steep6, ivAdd))
        .setOnPageChangedListener(new OnPageChangedListener() {
          @Override public void onPageChanged(int page) {
            Log.e("xxx", "main guide page === " + page);
            AudioUtils.playGuideSound(OtherUtils.getMainSoundRes(page));

            if (page >= 5) {
              UMEventUtils.umGuideFinish(MainActivity.this, "完成主页引导");
            }
          }
        })
        .setOnGuideChangedListener(new OnGuideChangedListener() {
          @Override public void onShowed(Controller controller) {
          }

          @Override public void onRemoved(Controller controller) {
          }
        })
        .show();
    } catch (Exception e) {
      e.printStackTrace();
      UMCrash.generateCustomLog(e, "异常");
    }
  }

  /**
   * Intro page without a highlight. It shows the cat GIF, its skip button removes the whole guide,
   * and a tap anywhere cancels the page.
   */
  public GuidePage guidePage1() {
    GuidePage guidePage = GuidePage.newInstance()
      .setLayoutRes(R.layout.guide_main_steep1)
      .setEverywhereCancelable(true)
      .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
        @Override public void onLayoutInflated(View view, Controller controller) {
          ImageView ivCat = view.findViewById(R.id.iv_cat);
          Glide.with(MainActivity.this).asGif().load(R.drawable.main_cat).into(ivCat);

          TextView tvOut = view.findViewById(R.id.tv_out);
          tvOut.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              UMEventUtils.umGuideJump(MainActivity.this, "跳过主页");
              controller.remove();
            }
          });
        }
      });
    return guidePage;
  }

  /**
   * Same cat and skip button as the intro, plus a GIF arrow centred over highLightView and a
   * rounded highlight whose tap advances the guide. Arrow example: view x 100, width 200 and arrow
   * width 60 give 100 + 100 - 30 = 170. An error while placing the arrow is only printed.
   */
  public GuidePage guidePage(int layoutId, View highLightView) {
    GuidePage guidePage = GuidePage.newInstance()
      .setLayoutRes(layoutId)
      .setEverywhereCancelable(true)
      .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
        @Override public void onLayoutInflated(View view, Controller controller) {
          ImageView ivCat = view.findViewById(R.id.iv_cat);
          Glide.with(MainActivity.this).asGif().load(R.drawable.main_cat).into(ivCat);

          TextView tvOut = view.findViewById(R.id.tv_out);
          tvOut.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              UMEventUtils.umGuideJump(MainActivity.this, "跳过主页");
              controller.remove();
            }
          });

          try {
            ImageView ivArrow = view.findViewById(R.id.iv_arrow);
            Glide.with(MainActivity.this).asGif().load(R.drawable.arrow).into(ivArrow);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivArrow.getLayoutParams();
            layoutParams.leftMargin = ((int) highLightView.getX()) + (highLightView.getWidth() / 2 - layoutParams.width / 2);
            ivArrow.setLayoutParams(layoutParams);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      })
      .addHighLightWithOptions(highLightView, HighLight.Shape.ROUND_RECTANGLE, 20, 10,
        new HighlightOptions.Builder()
          .setOnClickListener(new OnMultiClickListener() {
            @Override public void onMultiClick(View v) {
              if (ObjectUtil.isNotNull(controller)) {
                controller.showNextPage();
              }
            }
          })
          .build());
    return guidePage;
  }

  @Override public void refreshExtInfo(UserExtInfo extInfo) {}
}
