/*
 * Shows a bottom sheet of app settings: a two-column grid of switch and action items plus rows for
 * clearing the cache, sharing, and opening agreement pages. onCreate binds the views, fills the
 * grid from the saved config, then wires the row clicks. Grid taps go through onOptClick, which
 * dispatches on the item id to toggle a flag in infoConfig and redraw that cell, or to run a
 * navigation action. The toggled flags live only in infoConfig until onDismiss writes them back
 * under the same preference key that initSetting reads. Cache clearing runs on a worker thread and
 * reports completion through a main-looper handler.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.mvp.model.entity.AppConfig;
import com.quatato.handbookImpl.mvp.model.entity.SettingBean;
import com.quatato.handbookImpl.mvp.model.entity.UserExtraInfo;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChannelDo;
import com.quatato.handbookImpl.mvp.ui.activity.AccountManagerActivity;
import com.quatato.handbookImpl.mvp.ui.activity.AgreementActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.SettingItemAdapter;
import com.quatato.handbookImpl.utils.AudioUtils;
import com.quatato.handbookImpl.utils.CacheUtil;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.handbookImpl.utils.app.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 设置弹框
 */
public class SettingPopup extends BottomPopupView {
    /**
     * Grid of setting items; its adapter positions are the post values passed to the toggle
     * methods.
     */
    RecyclerView rvOpt;
    LinearLayout llClear;
    LinearLayout llShare;
    LinearLayout llSet;
    TextView tvVersion;

    SettingItemAdapter sAdapter;
    /**
     * Working copy of the effect, sound and personality flags, created in initSetting and saved in
     * onDismiss; it is null until onCreate runs.
     */
    UserExtraInfo infoConfig;

    TextView tvUser;
    TextView tvPrivate;
    TextView tvSdk;
    TextView tvChildren;
    TextView tvIcp;
    /**
     * The hosting activity is kept apart from getContext() because starting an activity, checking
     * login and sharing all need an Activity.
     */
    Activity activity;


    /**
     * The popup must be built with an Activity, which is stored for the later navigation and share
     * calls.
     */
    public SettingPopup(Activity context) {
        super(context);
        this.activity = context;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_setting;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        rvOpt = (RecyclerView) findViewById(R.id.rv_opt);
        llClear = (LinearLayout) findViewById(R.id.ll_clear);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        llSet = (LinearLayout) findViewById(R.id.ll_set);
        tvUser = (TextView) findViewById(R.id.tv_user);
        tvPrivate = (TextView) findViewById(R.id.tv_private);
        tvSdk = (TextView)findViewById(R.id.tv_sdk);
        tvChildren = (TextView)findViewById(R.id.tv_children);
        tvIcp = (TextView)findViewById(R.id.tv_icp);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        // The label joins the channel name and the version name, so channel "abc" with version
        // 1.2.0 shows "abc_v1.2.0".
        String versionStr = AppChannelUtil.getChannel(getContext()) + "_v" + AppUtils.getVersionName();
        tvVersion.setText(versionStr);

        sAdapter = new SettingItemAdapter();
        // Adapter taps are forwarded with the tapped bean and its position, so onOptClick can
        // dispatch on the id and update that cell.
        sAdapter.setCallback(new SettingItemAdapter.SettingCallback() {
            @Override
            public void onItemClick(SettingBean data, int post) {
                onOptClick(data,post);
            }
        });
        // Two columns, so the items fill the grid in rows of two.
        rvOpt.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvOpt.setAdapter(sAdapter);

        // The grid must be filled before the click handlers are set, and both need the views bound
        // above.
        initSetting();
        initClick();
    }

    /**
     * 初始化设置
     */
    private void initSetting() {
        // This is the same key onDismiss writes, so the switches show the values saved when the
        // popup was last closed.
        String configJson = SPUtils.getInstance().getString("setting_config");
        List<SettingBean> list = new ArrayList<>();
        list.addAll(AppConfig.SETTING_BEANS);

        // With no saved config, the first three switches default to on and a fresh UserExtraInfo
        // is used.
        if (StringUtils.isEmpty(configJson)) {
            infoConfig = new UserExtraInfo();
            list.get(0).setSwitch(true);
            list.get(1).setSwitch(true);
            list.get(2).setSwitch(true);
        } else {
            // The first three list entries are assumed to be effect, sound and personality, in
            // that order.
            infoConfig = new UserExtraInfo(configJson);
            list.get(0).setSwitch(infoConfig.isEffect());
            list.get(1).setSwitch(infoConfig.isSound());
            list.get(2).setSwitch(infoConfig.isPersonality());
        }

        // For two specific build channels in ad pass mode, the third item, personalised
        // recommendation, is hidden.
        if ((("huawei").equals(AppChannelUtil.getMetaData(getContext(), "UMENG_CHANNEL")) ||
                ("rongyao").equals(AppChannelUtil.getMetaData(getContext(), "UMENG_CHANNEL"))) && AppConstant.getInstance().isAdPassMode()) {
            // Removing index 2 shifts the later items up one place; the first two keep positions 0
            // and 1, which the toggle methods rely on.
            list.remove(2);
        }

        sAdapter.setData(list);
    }

    /**
     * 选项点击 1:音效 2:音乐 3:个性推荐 4:QQ群 5:账号管理 6:鼓励我们
     */
    private void onOptClick(SettingBean bean, int post) {
        // The switch is on the bean's id rather than its position, so it still works after the
        // third item is removed.
        switch (bean.getId()) {
            case 1:
                setEffect(post);
                break;
            case 2:
                setSound(post);
                break;
            case 3:
                setPrivate(post);
                break;
            case 4:
                //跳转QQ群
                UMEventUtils.umHomeClick(getContext(), "喵本喵设置QQ");
                // The group id from the app constants is only a default; a channel system config,
                // when present, overrides it.
                String qqGroup = AppConstant.getInstance().getQqGroup();
                ChannelDo channelDo = AppConstant.getInstance().getChannelInfo();
                if (ObjectUtil.isNotNull(channelDo) && ObjectUtil.isNotNull(channelDo.getSysConfig())) {
                    qqGroup = channelDo.getSysConfig().getQq();
                }
                OtherUtils.toQQGroup(getContext(), qqGroup);
                break;
            case 5:
                UMEventUtils.umHomeClick(getContext(), "喵本喵设置账号管理");
                // The account screen opens only after the login check runs the callback.
                OtherUtils.toCheckLogin(activity, "喵本喵设置账号管理", new Callback() {
                    @Override
                    public void onCallback() {
                        Intent intent = new Intent(getContext(), AccountManagerActivity.class);
                        activity.startActivity(intent);
                        // The popup closes after the account screen is launched, and that
                        // dismissal saves the config.
                        dismiss();
                    }
                });
                break;
            case 6:
                UMEventUtils.umHomeClick(getContext(), "喵本喵设置鼓励我们");
                AppUtils.openScore();
                break;
            default:
                break;
        }
    }

    /**
     * 开关音效
     */
    private void setEffect(int post) {
        // Each toggle flips the flag in infoConfig and copies the new value into the tapped cell,
        // so the model and the UI stay in step.
        UMEventUtils.umHomeClick(getContext(), "喵本喵设置音效");
        infoConfig.setEffect(!infoConfig.isEffect());
        // post is the adapter position from the click, so the cell updated is the one that was
        // tapped.
        sAdapter.getData().get(post).setSwitch(infoConfig.isEffect());
        sAdapter.notifyItemChanged(post);
        //开启时播放一个音效
        if (infoConfig.isEffect()) AudioUtils.playSoud1ByDirect();
    }

    /**
     * 开关背景音乐
     */
    private void setSound(int post) {

        UMEventUtils.umHomeClick(getContext(), "喵本喵设置音乐");
        // The new sound state is also broadcast on the event bus under the music tag, with true to
        // play and false to stop.
        infoConfig.setSound(!infoConfig.isSound());
        sAdapter.getData().get(post).setSwitch(infoConfig.isSound());
        sAdapter.notifyItemChanged(post);

        if (infoConfig.isSound()) EventBus.getDefault().post(true, "stop_or_play_music");
        else EventBus.getDefault().post(false, "stop_or_play_music");

    }

    /**
     * 开关个性推荐，关闭前需确认
     */
    private void setPrivate(int post) {
        UMEventUtils.umHomeClick(getContext(), "喵本喵设置个性推荐");
        // Turning personalisation off needs a confirmation; turning it on happens at once.
        // Cancelling leaves the flag unchanged.
        if (infoConfig.isPersonality()) {
            CurrencyPopup popup = new CurrencyPopup(getContext());
            popup.setContent(getResources().getString(R.string.close_personal_tips));
            popup.setCallback(new CurrencyPopup.CurrencyCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // The flag only changes on confirm, so closing the confirmation any other way
                    // keeps it on.
                    infoConfig.setPersonality(!infoConfig.isPersonality());
                    sAdapter.getData().get(post).setSwitch(infoConfig.isPersonality());
                    sAdapter.notifyItemChanged(post);
                    popup.dismiss();
                }
            });
            new XPopup.Builder(getContext()).asCustom(popup).show();
        } else {
            // This branch is reached only when the flag is off, so flipping it always turns it on.
            infoConfig.setPersonality(!infoConfig.isPersonality());
            sAdapter.getData().get(post).setSwitch(infoConfig.isPersonality());
            sAdapter.notifyItemChanged(post);
        }
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        // The multi-click listener wraps each handler below, and the cache size is checked before
        // any confirmation is shown.
        llClear.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(getContext(), "喵本喵设置清楚缓存");
                try {
                    // A size text that begins with "0" counts as empty, so the user gets a notice
                    // and no confirmation.
                    if (CacheUtil.getInstance(getContext()).getTotalCacheSize().startsWith("0")) {
                        ToastUtils.showShort("暂无缓存，不需要清理");
                        return;
                    }
                    CurrencyPopup popup = new CurrencyPopup(getContext());
                    popup.setCancelText("取消")
                            .setConfirmText("确定")
                            .setContent("继续吗?")
                            .setCallback(new CurrencyPopup.CurrencyCallback() {
                                @Override
                                public void onCancel() {
                                    popup.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    ToastUtils.showShort("缓存清理中");
                                    // Clearing runs on a new thread so the file work stays off the
                                    // UI thread, and the confirmation closes straight away.
                                    new Thread(new ClearCache()).start();
                                    popup.dismiss();
                                }
                            });
                    new XPopup.Builder(getContext()).asCustom(popup).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    UMCrash.generateCustomLog(e, "异常");
                }

            }
        });

        llShare.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(getContext(), "喵本喵设置分享小七");
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.app_icon);
                // The app icon drawable is cast to BitmapDrawable so its bitmap can be passed to
                // the share call.
                OtherUtils.webShare(activity, ((BitmapDrawable) drawable).getBitmap());
                // The share task is reported only for logged-in users, using the task id at index
                // 2.
                if (AppConstant.getInstance().isLogin()) {
                    CurrencyQueryHelper.userTask(AppConstant.getInstance().getTaskId(2), 1);
                }
                // Dismissing here also saves the current setting flags through onDismiss.
                dismiss();
            }
        });

        tvUser.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(getContext(), "喵本喵设置用户协议");
                AgreementActivity.startAgreementActivity(getContext(), "http://static.app.example/html/user.html");
            }
        });

        tvPrivate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(getContext(), "喵本喵设置隐私协议");
                AgreementActivity.startAgreementActivity(getContext(), OtherUtils.getPrivacyUrl(getContext()));
            }
        });

        //常用sdk列表
        tvSdk.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(getContext(), "喵本喵设置sdk协议");
                AgreementActivity.startAgreementActivity(getContext(), "http://static.app.example/html/sdk.html");
            }
        });

        //儿童隐私协议
        tvChildren.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                UMEventUtils.umHomeClick(getContext(), "喵本喵设置儿童隐私协议");
                AgreementActivity.startAgreementActivity(getContext(), "http://static.app.example/html/children.html");
            }
        });

        //处理icp备案
        tvIcp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The ICP row text is copied to the clipboard before the record query page opens.
                OtherUtils.copyClip(Utils.getTopActivity(),tvIcp.getText().toString(),"备案号已复制");
                UMEventUtils.umHomeClick(getContext(), "icp备案");
                AgreementActivity.startAgreementActivity(getContext(), "https://beian.miit.gov.cn/#/Integrated/recordQuery");
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Saving happens on every dismissal, so any toggle made while the popup was open is kept
        // even if the popup is closed by some other means.
        SPUtils.getInstance().put("setting_config", infoConfig.getInfoJson());
        // The user extra info is reloaded only after the save, so the reload runs after the new
        // JSON has been stored.
        AppConstant.getInstance().reloadUserExtInfo();
    }


    /**
     * 清理缓存
     */
    private class ClearCache implements Runnable {

        @Override
        public void run() {
            try {
                // Runs on the worker thread started from the clear-cache confirmation.
                CacheUtil.getInstance(getContext()).clearAllCache();
                // The fixed 1.5 second wait comes before the size is measured again.
                Thread.sleep(1500);
                // The completion message is sent only if the size now reads as zero; otherwise
                // nothing is shown.
                if (CacheUtil.getInstance(getContext()).getTotalCacheSize().startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UMCrash.generateCustomLog(e, "异常");
            }
        }
    }

    /**
     * Bound to the main looper, so the completion toast sent from the worker thread runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtils.showShort("缓存清理完成");
        }
    };
}
