/*
 * Shows a centered popup with two tabs of tasks and turns a tapped task into an action. Task lists
 * arrive through setTaskList and are kept in two lists, days and coms. These can be filled before
 * or after the view exists. onCreate builds the adapter, and tab clicks swap which list it shows,
 * with tabSelect recording the visible one. A tapped row comes back from TaskItemAdapter into
 * taskClick, which switches on the task's action code to open an activity, an external app or
 * link, or a rewarded-ad prompt; for many codes it notifies the TaskPopupCallback, and it usually
 * dismisses the popup.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.AdManagerHelper;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChannelDo;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskDto;
import com.quatato.handbookImpl.mvp.ui.activity.StarActivity;
import com.quatato.handbookImpl.mvp.ui.activity.TemplateActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.TaskItemAdapter;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.utils.UpdateUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.handbookImpl.utils.app.AppUtils;
import com.quatato.handbookImpl.widget.TabView;

import java.util.ArrayList;
import java.util.List;

public class TasksPopup extends CenterPopupView {
    RelativeLayout rlPopup;
    LinearLayout llTable;
    RecyclerView rlTask;
    TaskPopupCallback callback;
    ImageView ivClose;
    TabView tabDay;
    TabView tabCom;
    /**
     * Tab labels: index 0 goes to tabDay and index 1 to tabCom in onCreate.
     */
    String[] titles = {"每日任务","普通任务"};
    /**
     * Tasks shown under tabDay; filled by setTaskList type 2, or by type 3 with every task whose
     * own type is not 1.
     */
    List<TaskDto> days = new ArrayList<>();
    /**
     * Tasks shown under tabCom; filled by setTaskList type 1, or by type 3 with tasks whose own
     * type is 1.
     */
    List<TaskDto> coms = new ArrayList<>();

    /**
     * Stays null until onCreate runs, which is why setTaskList checks it before pushing data.
     */
    TaskItemAdapter adapter;

    /**
     * 1 means the tabDay list is on screen and 2 the tabCom list; it starts at 1 to match onCreate
     * selecting tabDay.
     */
    int tabSelect = 1;

    public TasksPopup(@NonNull Context context) {
        super(context);
    }

    public void setCallback(TaskPopupCallback callback) {
        this.callback = callback;
    }

    /**
     * Lets the host react to tasks that taskClick reports; only codes 2, 4, 5, 6 to 8 and 14 to 17
     * call it, and only if a callback was set.
     */
    public interface TaskPopupCallback{
        void onTaskClick(TaskDto task);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task;
    }

    /**
     * Replaces the stored lists by mode: type 1 refills coms, type 2 refills days, type 3 splits
     * one mixed list by each task's own type, and any other value is ignored. The adapter is
     * refreshed only when it exists and the refilled list is the visible one; for example, type 1
     * while tabSelect is 1 stores coms silently until the user taps tabCom. Each list is cleared
     * before adding, so a call replaces rather than appends.
     */
    public void setTaskList(List<TaskDto> taskDtos , int type){
        if(type == 1){
            coms.clear();
            coms.addAll(taskDtos);
            if (ObjectUtil.isNotNull(adapter) && tabSelect == 2){
                adapter.setData(coms);
            }
        }else if(type == 2){
            days.clear();
            days.addAll(taskDtos);
            if (ObjectUtil.isNotNull(adapter) && tabSelect == 1){
                adapter.setData(days);
            }
        }else if(type == 3){
            coms.clear();
            days.clear();
            // Task type 1 goes to coms and every other type, including unexpected values, goes to
            // days.
            for (TaskDto task: taskDtos){
                if(task.getType() == 1){
                    coms.add(task);
                }else {
                    days.add(task);
                }
            }
            // Before onCreate the adapter is null and only the lists change; onCreate shows them
            // later.
            if(ObjectUtil.isNotNull(adapter)){
                if (tabSelect == 1){
                    adapter.setData(days);
                }else{
                    adapter.setData(coms);
                }
            }
        }

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rlPopup = findViewById(R.id.rl_popup);
        llTable = findViewById(R.id.ll_table);
        rlTask = findViewById(R.id.rl_task);
        ivClose = findViewById(R.id.iv_close);
        tabDay = findViewById(R.id.tab_day);
        tabCom = findViewById(R.id.tab_com);
        tabDay.setTvTab(titles[0]);
        tabCom.setTvTab(titles[1]);
        tabDay.setSelect(true);
        tabCom.setSelect(false);

        adapter = new TaskItemAdapter();

        // Row taps are routed to taskClick, so all action handling lives in this popup rather than
        // in the adapter.
        adapter.setCallback(new TaskItemAdapter.TaskCallback() {
            @Override
            public void onTaskClick(TaskDto task) {
                taskClick(task);
            }
        });

        rlTask.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        rlTask.setAdapter(adapter);

        // Only days is pushed at creation because tabDay starts selected; if days is still empty
        // here, a later setTaskList call with type 2 or 3 fills the adapter.
        if(ObjectUtil.isNotEmpty(days)){
            adapter.setData(days);
        }
        // Each tab click updates both highlights, tabSelect and the adapter together, so that
        // later setTaskList calls refresh the right list.
        tabDay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tabDay.setSelect(true);
                tabCom.setSelect(false);
                tabSelect = 1;
                adapter.setData(days);
            }
        });

        tabCom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tabDay.setSelect(false);
                tabCom.setSelect(true);
                tabSelect = 2;
                adapter.setData(coms);
            }
        });

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Records a show event each time the popup's view is created.
        UMEventUtils.umEventCollect(getContext(),"event_signin_count","show","曝光");

    }

    /**
     * Dispatches on the task's action code; codes not listed do nothing and leave the popup open.
     * Any exception inside is printed and swallowed, for example a failed activity launch. The
     * popup then stays open and the callback may not have run.
     */
    public void taskClick(TaskDto task){
        try {
            switch (task.getAction()){
                // Codes 1 and 12 open TemplateActivity and close without notifying the callback.
                case 1:
                case 12:
                    Intent intent = new Intent(getContext(), TemplateActivity.class);
                    getContext().startActivity(intent);
                    dismiss();
                    break;
                case 2:
                    if(ObjectUtil.isNotNull(callback)){
                        callback.onTaskClick(task);
                    }
                    dismiss();
                    break;
                case 3:
                    dismiss();
                    break;
                // The app icon must resolve to a BitmapDrawable for the cast; the share is started
                // from the top activity rather than from this popup's context.
                case 4: //分享好友
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.app_icon);
                    OtherUtils.webShare(Utils.getTopActivity(),((BitmapDrawable)drawable).getBitmap());
                    if(ObjectUtil.isNotNull(callback)){
                        callback.onTaskClick(task);
                    }
                    dismiss();
                    break;
                // The store package comes from the UMENG_CHANNEL metadata; when none is found
                // nothing happens and the popup stays up. The callback and dismiss run only if the
                // store page opened; otherwise a toast is shown.
                case 5: //引导好评
                    String storePackage = UpdateUtils.getStorePackageName(getContext(), AppChannelUtil.getMetaData(getContext(),"UMENG_CHANNEL"));
                    if (!StringUtils.isEmpty(storePackage)) {
                        boolean result = UpdateUtils.launchAppDetail(getContext(), getContext().getPackageName(), storePackage);
                        if (result) {
                            if(ObjectUtil.isNotNull(callback)){
                                callback.onTaskClick(task);
                            }
                            dismiss();
                        } else {
                            ToastUtils.showShort("跳转应用商店失败");
                        }
                    }
                    break;
                // Cases 6 to 8 open the configured profile only when channel info and its
                // sysConfig exist, but they notify the callback and dismiss either way.
                case 6: //小红书关注
                    ChannelDo channel = AppConstant.getInstance().getChannelInfo();
                    if (ObjectUtil.isNotNull(channel) && ObjectUtil.isNotNull(channel.getSysConfig())){
                        AppUtils.openXHS(getContext(),channel.getSysConfig().getXhsUserId());
                    }
                    if(ObjectUtil.isNotNull(callback)){
                        callback.onTaskClick(task);
                    }
                    dismiss();
                    break;
                case 7: //抖音关注
                    channel = AppConstant.getInstance().getChannelInfo();
                    if (ObjectUtil.isNotNull(channel) && ObjectUtil.isNotNull(channel.getSysConfig())){
                        AppUtils.openTikTok(getContext(),channel.getSysConfig().getDyUserId());
                    }
                    if(ObjectUtil.isNotNull(callback)){
                        callback.onTaskClick(task);
                    }
                    dismiss();
                    break;
                case 8: //快手关注
                    channel = AppConstant.getInstance().getChannelInfo();
                    if (ObjectUtil.isNotNull(channel) && ObjectUtil.isNotNull(channel.getSysConfig())){
                        AppUtils.openKSAI(getContext(),channel.getSysConfig().getKsUserId());
                    }
                    if(ObjectUtil.isNotNull(callback)){
                        callback.onTaskClick(task);
                    }
                    dismiss();
                    break;
                // Asks for confirmation first. On confirm a rewarded ad is started from the top
                // activity, and the confirmation popup closes at once without waiting for the ad.
                // Only when the ad's callback fires is the task reported through
                // CurrencyQueryHelper, with the id AppConstant holds for action 11, and this popup
                // dismissed. The TaskPopupCallback is not called for this code.
                case 11: //观看激励视频
                    CurrencyPopup popupView = new CurrencyPopup(getContext());
                    popupView.setContent("是否观看广告获取奖励？").setCancelText("不了").setConfirmText("确定").setCallback(new CurrencyPopup.CurrencyCallback() {
                        @Override
                        public void onCancel() {
                            popupView.dismiss();
                        }

                        @Override
                        public void onConfirm() {

                            AdManagerHelper adManagerHelper = new AdManagerHelper(Utils.getTopActivity());
                            adManagerHelper.rewardVideoAd(2, new Callback() {
                                @Override
                                public void onCallback() {
                                    CurrencyQueryHelper.userTask(AppConstant.getInstance().getTaskId(11), 1);

                                    dismiss();
                                }
                            });
                            popupView.dismiss();
                        }
                    });
                    new XPopup.Builder(getContext()).asCustom(popupView).show();
                    break;
                // Codes 10 and 13 open StarActivity and close without notifying the callback.
                case 10:
                case 13:
                    Intent intent1 = new Intent(getContext(), StarActivity.class);
                    getContext().startActivity(intent1);
                    dismiss();
                    break;
                // Cases 14 to 16 open the task's own deeplink in a specific app, skipping that
                // step when the link is empty, then notify and dismiss regardless.
                case 14:
                    if (ObjectUtil.isNotEmpty(task.getDeeplink())){
                        AppUtils.openKSAIUrl(getContext(),task.getDeeplink());
                    }
                    if(ObjectUtil.isNotNull(callback)){
                        callback.onTaskClick(task);
                    }
                    dismiss();
                    break;
                case 15:
                    if (ObjectUtil.isNotEmpty(task.getDeeplink())){
                        AppUtils.openTikTokUrl(getContext(),task.getDeeplink());
                    }
                    if(ObjectUtil.isNotNull(callback)){
                        callback.onTaskClick(task);
                    }
                    dismiss();
                    break;
                case 16:
                    if (ObjectUtil.isNotEmpty(task.getDeeplink())){
                        AppUtils.openXHSUrl(getContext(),task.getDeeplink());
                    }
                    if(ObjectUtil.isNotNull(callback)){
                        callback.onTaskClick(task);
                    }
                    dismiss();
                    break;
                // Uses a generic ACTION_VIEW intent, so any app registered for the URI can handle
                // it; if none can, startActivity throws and the catch block leaves the popup open.
                case 17:
                    if (ObjectUtil.isNotEmpty(task.getDeeplink())){
                        Uri uri = Uri.parse(task.getDeeplink());
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                        getContext().startActivity(intent2);
                    }
                    if(ObjectUtil.isNotNull(callback)){
                        callback.onTaskClick(task);
                    }
                    dismiss();
                    break;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Caps the popup at 90% of the window width, e.g. 972 px on a 1080 px wide window.
     */
    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
    }
}
