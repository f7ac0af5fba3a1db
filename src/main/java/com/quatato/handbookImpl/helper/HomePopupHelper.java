/*
 * Runs home-screen popups one at a time from a single list of PopupQueueInfo entries. Each entry
 * has status 1 for queued, 2 for showing and 3 for closed. Entries are never removed from the
 * list. A priority 1 entry shows at once and pushes aside whatever is showing. Other entries wait
 * until start finds nothing showing and MainActivity on top, then picks the lowest priority
 * number. Priority 4 loads a full-screen ad, priority 6 hands off to SignInPopup, and the rest
 * show their view through XPopup. dismissPopup and updateDismissPopup mark the current entry
 * closed and call start for the next one.
 */
package com.quatato.handbookImpl.helper;

import android.app.Activity;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quatato.gmorelib.ReturnEnum;
import com.quatato.gmorelib.RewardAdCallback;
import com.quatato.gmorelib.config.TTFullScreenAdHelper;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.PopupQueueInfo;
import com.quatato.handbookImpl.mvp.model.entity.response.InterdictionTipDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskDto;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyKnowPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.InterdictionPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.LoginPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SignInPopup;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 弹窗辅助
 * <p>
 * 1. 每个弹窗的状态
 * 2. 弹窗的优先级
 * 3. 可关闭的弹窗设置
 */
public class HomePopupHelper {

    /**
     * 弹窗消息
     * status 1：队列中，2：显示中，3：关闭
     * priority 优先级，数值越小越优先
     * 1.登录
     * 2.账号冻结
     * 4.全屏广告
     * 6.签到
     */
    private List<PopupQueueInfo> popups = new ArrayList<>();

    public static HomePopupHelper getInstance() {
        // Every caller shares the one helper held by the enum, so all popups go into a single
        // list.
        return HomePopupHelperEnum.INSTANCE.getInstance();
    }

    /**
     * 创建弹窗并加入队列
     */
    public void createPopup(int priority, boolean canClose, BasePopupView popupView) {
        PopupQueueInfo popupQueueInfo = new PopupQueueInfo();
        // Each entry starts queued. addPopup moves it straight to showing if its priority is 1.
        popupQueueInfo.setStatus(1);
        popupQueueInfo.setPriority(priority);
        popupQueueInfo.setCanClose(canClose);
        popupQueueInfo.setPopupView(popupView);
        // Added through the singleton, so the entry joins the shared list even when this method is
        // called on another instance.
        getInstance().addPopup(popupQueueInfo);
    }

    /**
     * 添加弹窗，
     * 优先级为1的弹窗立即显示，其余加入队列等待显示
     */
    public void addPopup(PopupQueueInfo newPopupInfo) {
        //立即显示弹窗
        if (newPopupInfo.getPriority() == 1) {
            // Looked up before the new entry is added, so the new entry is not mistaken for the
            // one already showing.
            PopupQueueInfo showingPopup = getShowingPopup();
            newPopupInfo.setStatus(2);
            popups.add(newPopupInfo);
            if (ObjectUtil.isNotNull(showingPopup)) {
                // Ads (4) are destroyed and sign-in (6) is dismissed, and both are marked closed.
                // Other popups return to status 1 and are
                // shown again later.
                if (showingPopup.getPriority() == 4) {
                    if (ObjectUtil.isNotNull(showingPopup.getInterstitialAd())) {
                        showingPopup.getInterstitialAd().destroy();
                    }
                    showingPopup.setStatus(3);
                } else if (showingPopup.getPriority() == 6) {
                    if (ObjectUtil.isNotNull(SignInPopup.signInPopup)) {
                        SignInPopup.signInPopup.dismiss();
                    }
                    showingPopup.setStatus(3);
                } else {
                    showingPopup.getPopupView().dismiss();
                    showingPopup.setStatus(1);
                }
            }
            //根据是否可关闭设置点击外部和back关闭弹窗
            new XPopup.Builder(Utils.getTopActivity())
                    .dismissOnTouchOutside(newPopupInfo.isCanClose())
                    .dismissOnBackPressed(newPopupInfo.isCanClose())
                    .asCustom(newPopupInfo.getPopupView())
                    .show();
        } else {
            // Every other priority waits in the queue. start shows it only when nothing is showing
            // and MainActivity is on top.
            popups.add(newPopupInfo);
            // Shows the entry only if the slot is free. Otherwise it stays at status 1 until a
            // later dismiss calls start.
            start();
        }
    }

    /**
     * 关闭正在显示的弹窗（包括不可关闭的），并显示下一个
     */
    public void updateDismissPopup() {
        // Unlike dismissPopup, this also closes a priority 1 entry.
        PopupQueueInfo showingPopup = getShowingPopup();
        if (ObjectUtil.isNotNull(showingPopup)) {
            //隐藏正在显示的弹窗
            if (ObjectUtil.isNotNull(showingPopup.getPopupView())) {
                showingPopup.getPopupView().dismiss();
            }
            showingPopup.setStatus(3);
        }
        start();
    }

    /**
     * 弹窗关闭
     */
    public void dismissPopup() {
        PopupQueueInfo showingPopup = getShowingPopup();
        if (ObjectUtil.isNotNull(showingPopup)) {
            //不可关闭弹窗
            if (showingPopup.getPriority() == 1) {
                // A priority 1 entry stays showing and start is not called, so the queue waits
                // until updateDismissPopup runs.
                return;
            }
            if (ObjectUtil.isNotNull(showingPopup.getPopupView())) {
                showingPopup.getPopupView().dismiss();
            }
            // The closed entry stays in the list, but getNextPopup only picks status 1, so it is
            // never shown again.
            showingPopup.setStatus(3);
        }

        start();
    }

    /**
     * 根据优先级，一个弹窗关闭时，打开下一个
     */
    public synchronized void start() {
        // 只存在一个弹窗
        PopupQueueInfo showingPopup = getShowingPopup();
        if (!ObjectUtil.isNull(showingPopup)) return;

        //只有mainActivity才可弹窗
        if (!(Utils.getTopActivity() instanceof MainActivity)) {
            // Nothing shows now. Queued entries wait until start runs again while MainActivity is
            // on top.
            return;
        }

        PopupQueueInfo queue = getNextPopup();
        if (ObjectUtil.isNotNull(queue)) {
            // Marked showing before the ad or sign-in data loads, so no other queued popup starts
            // in the meantime.
            queue.setStatus(2);
            if (queue.getPriority() == 4) {
                showFullScreenAd(queue);
            } else if (queue.getPriority() == 6) {
                // Sign-in entries carry no view. SignInPopup.getSignList does the displaying
                // itself.
                SignInPopup.getSignList();
            } else {
                new XPopup.Builder(Utils.getTopActivity())
                        .asCustom(queue.getPopupView()).show();
            }
        }
    }

    public PopupQueueInfo getNextPopup() {
        // Uses a strict comparison, so among equal priorities the earliest added wins. For
        // example, queued priorities 6, 2, 2 pick the first 2.
        PopupQueueInfo queue = null;
        for (PopupQueueInfo popup : popups) {
            if (popup.getStatus() == 1) {
                if (ObjectUtil.isNull(queue)) {
                    queue = popup;
                }
                if (popup.getPriority() < queue.getPriority()) {
                    queue = popup;
                }
            }
        }
        return queue;
    }

    /**
     * 获取正在弹窗口的信息
     */
    public PopupQueueInfo getShowingPopup() {
        // If more than one entry is at status 2, the last one in list order is returned.
        PopupQueueInfo queue = null;
        for (PopupQueueInfo it : popups) {
            if (it.getStatus() == 2) {
                queue = it;
            }
        }
        return queue;
    }

    /**
     * 是否可以添加全屏广告
     */
    public boolean isAddFullScreen() {
        boolean flag = true;
        // Any entry with priority 3 makes this false, whatever its status, including closed ones.
        for (PopupQueueInfo popup : popups) {
            if (popup.getPriority() == 3) {
                flag = false;
                break;
            }
        }
        return flag;
    }


    /**
     * Kept between calls to loginRemind so a second reminder is not stacked on one already
     * showing.
     */
    LoginPopup loginPopup;

    /**
     * description: 初始化签到窗口
     */
    public void initSignPopup() {
        //未登录直接退出
        if (!AppConstant.getInstance().isLogin()) {
            return;
        }
        // Task 2 must exist and have canAccepted equal to 0 before a sign-in entry is queued.
        TaskDto task = AppConstant.getInstance().getTask(2);
        if (ObjectUtil.isNull(task)) {
            return;
        }
        //不满足签到条件
        if (task.getCanAccepted() != 0) {
            return;
        }
        // Queued with no view, because start delegates sign-in display to SignInPopup.
        createPopup(6, true, null);
    }

    /**
     * description: 初始化全屏广告
     */
    public void initFullScreen() {
        //未配置插屏广告id时不启动插屏广告
        if (ObjectUtil.isNull(AppConstant.getInstance().getAdId(13))) {
            return;
        }
        //启动次数未超过配置次数时不显示
        if (SPUtils.getInstance().getLong("app_start_up_count", 0) <= AppConstant.getInstance().getAdConfig().getChaPingShowCount()) {
            return;
        }
        //判断是否可以添加插屏广告

        if (isAddFullScreen()) {
            // Queued with no view. start loads the ad through showFullScreenAd.
            createPopup(4, true, null);
        }
    }

    private void showFullScreenAd(PopupQueueInfo info) {
        String adId = AppConstant.getInstance().getAdId(13);
        TTFullScreenAdHelper fullScreenAdHelper = new TTFullScreenAdHelper(Utils.getTopActivity());
        fullScreenAdHelper.setCallback(new RewardAdCallback() {
            @Override
            public void onReturn(ReturnEnum back) {
                // Both an error and a close free the slot through dismissPopup, which also starts
                // the next entry. Other return values are ignored.
                switch (back) {
                    case ON_ERROR:
                    case ON_CLOSE:
                        getInstance().dismissPopup();
                        break;
                }
            }
        });
        // Stored on the entry so that a priority 1 popup arriving later can destroy this ad.
        info.setInterstitialAd(fullScreenAdHelper);

        fullScreenAdHelper.loadInterstitialFullAd(adId);
    }

    /**
     * description: 账号冻结
     */
    public void accountBanPopup(Object curInBan) {
        // With no ban details, a generic frozen-account notice is shown. Otherwise the details
        // become an InterdictionTipDto.
        if (ObjectUtil.isNull(curInBan)) {
            CurrencyKnowPopup popup = new CurrencyKnowPopup(home());
            popup.setTitle("账号冻结");
            String content = "检测到你有违规行为，该账号已被冻结，如有疑问可以通过\"喵本喵->设置->QQ群交流\"联系工作人员";
            popup.setContent(content);
            popup.setConfirm("我知道了");
            popup.setCallback(new CurrencyKnowPopup.ExplainCallback() {
                @Override
                public void onDismiss() {
                    // Closing the notice frees the slot so the next queued popup can show.
                    getInstance().dismissPopup();
                }

                @Override
                public void onConfirm() {
                }
            });

            getInstance().createPopup(2, true, popup);
        } else {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            // Converts any object, such as a parsed map, to the DTO by serializing it and reading
            // it back. Dates use the given pattern.
            InterdictionTipDto itDto = gson.fromJson(gson.toJson(curInBan), InterdictionTipDto.class);
            InterdictionPopup popup = new InterdictionPopup(home(), itDto);
            getInstance().createPopup(2, true, popup);
        }

    }

    /**
     * Queued popups show only on the home (start), so they are made on its window: one made on the
     * screen where a request failed would be shown on that screen after it closed.
     */
    private static Activity home() {
        // The first MainActivity in the list is used. Only when none exists does the current top
        // activity stand in.
        for (Activity activity : Utils.getActivityList()) {
            if (activity instanceof MainActivity) {
                return activity;
            }
        }
        return Utils.getTopActivity();
    }

    public void loginRemind() {
        if (ObjectUtil.isNull(loginPopup)) {
            loginPopup = new LoginPopup(Utils.getTopActivity(), "登录提示");
        }
        // Returns while an earlier reminder is still showing. Otherwise a new popup replaces the
        // field and is shown on the current top activity.
        if (loginPopup.isShow()) {
            return;
        }
        loginPopup = new LoginPopup(Utils.getTopActivity(), "登录提示");
        new XPopup.Builder(Utils.getTopActivity())
                .asCustom(loginPopup)
                .show();
    }

    /**
     * description: 弹窗辅助单例模式
     */
    public enum HomePopupHelperEnum {
        // 定义单例
        INSTANCE;
        /**
         * Created once when the enum class initializes, which the JVM does lazily and
         * thread-safely.
         */
        private final HomePopupHelper instance;

        HomePopupHelperEnum() {
            // 真正代表单例的实例，就是它！
            instance = new HomePopupHelper();
        }

        public HomePopupHelper getInstance() {
            return instance;
        }
    }

}
