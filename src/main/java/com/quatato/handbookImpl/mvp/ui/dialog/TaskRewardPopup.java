/*
 * Shows a reward dialog for a task and reports the task through CurrencyQueryHelper.userTask when
 * it closes. openTaskRewardPopup looks the task up by action and shows nothing unless both task
 * and reward exist and gold is positive. The get button reports with 1. The ad button plays
 * rewarded video slot 2 and reports with 0 once the video completes. Both buttons clear
 * isOnlyDismiss before dismissing, so onDismiss does not report a second time, and any other close
 * reports with 1.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.AdManagerHelper;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.Utils;

/**
 * 任务奖励弹窗
 */
public class TaskRewardPopup extends CenterPopupView {
    LinearLayout llAd;
    LinearLayout llGet;
    TextView tvContent;
    TextView tvTitle;
    /**
     * Stays true until a button has reported the task itself; onDismiss reports only while it is
     * still true.
     */
    boolean isOnlyDismiss = true;
    TaskDto task;
    TaskRewardDto reward;
    public TaskRewardPopup(Context context, TaskDto taskDto, TaskRewardDto rewardDto) {
        super(context);
        this.task = taskDto;
        this.reward = rewardDto;
    }

    public static void openTaskRewardPopup(Context context, int tAction, TaskRewardDto rewardDto){
        TaskDto task = AppConstant.getInstance().getTask(tAction);
        if(ObjectUtil.isNull(task) || ObjectUtil.isNull(rewardDto)
                || rewardDto.getGold() <= 0){
            return;
        }
        TaskRewardPopup taskRewardPopup = new TaskRewardPopup(context, task, rewardDto);
        new XPopup.Builder(context).asCustom(taskRewardPopup).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_reward;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        llGet = findViewById(R.id.ll_get);
        llAd = findViewById(R.id.ll_ad);
        tvTitle.setText(task.getName());
        tvContent.setText("鱼干 * "+reward.getGold());
        // When isAdPassMode is on, the ad button is hidden and only the get button remains.
        llAd.setVisibility(AppConstant.getInstance().isAdPassMode() ? View.GONE : View.VISIBLE);
        llGet.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                isOnlyDismiss = false;
                CurrencyQueryHelper.userTask(task.getId(), 1);
                dismiss();
            }
        });
        llAd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AdManagerHelper adManagerHelper = new AdManagerHelper(Utils.getTopActivity());
                adManagerHelper.rewardVideoAd(2, new Callback(){
                    @Override
                    public void onCallback() {
                        // Completing the ad reports with 0 where the get button uses 1.
                        CurrencyQueryHelper.userTask(task.getId(), 0);
                        adManagerHelper.clear();
                        // Cleared before dismiss so the check in onDismiss sees it and skips a
                        // second report.
                        isOnlyDismiss = false;
                        dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Covers closing without either button, such as before the ad completes. The task is still
        // reported, with 1, the same as the get button.
        if(isOnlyDismiss){
            CurrencyQueryHelper.userTask(task.getId(), 1);
        }
    }
}
