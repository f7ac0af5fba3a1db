/*
 * Robolectric tests of the VIP screen, reached from the home's VIP button through openVip. Two
 * tests place orders with Alipay or WeChat. The payment fails unless the test switches Alipay's
 * payment on with PayTask.payForTest, and a later poll of the screen title shows whether the user
 * became VIP. The third reaches the free trial from the store button and checks the home popups
 * and the user info the server returns.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbook.wxapi.WXPayEntryActivity;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.ui.activity.VipActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.VipFreePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.VipReceivePopup;
import com.quatato.stubserver.Recorded;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying VIP (the order is made, no payment succeeds unless the test itself
 * pays), the retention offer on leaving, and the free trial through a rewarded ad.
 */
public class VipTest extends AppTestCase {

    /**
     * The goods list; Alipay and WeChat orders reach the server, neither is paid, the user
     * stays non-VIP and the screen says "支付失败"; leaving shows the retention offer.
     */
    @Test
    public void unpaidOrdersLeaveTheUserNonVip() throws Exception {
        // The goods are shown once pl_space is visible.
        ShopSession user = ShopSession.home("13800015301");
        VipActivity vip = openVip(user);
        waitFor("the goods", () -> vip.findViewById(R.id.pl_space).isShown());
        assertEquals("月卡喵大人，点击购买", text(vip, R.id.tv_goods_name));

        int mark = server.requests().size();
        // Alipay is chosen before buy; with no payment made, the screen answers with a "支付失败"
        // toast.
        vip.findViewById(R.id.ll_ali).performClick();
        vip.findViewById(R.id.tv_buy).performClick();
        waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order, found after the mark, carries payType 2, goodsId 20010 and the order path
        // "激活喵大人".
        Recorded order = since(mark, "/handbook/userOrder");
        assertEquals(2, order.json().get("payType").getAsInt());
        assertEquals(20010, order.json().get("goodsId").getAsInt());
        assertEquals("激活喵大人", order.json().get("orderPath").getAsString());

        // a phone with WeChat: WeChat answers through the app's WXPayEntryActivity
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Adding a package with WeChat's package name to Robolectric's package manager makes the
        // app treat WeChat as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Resetting the toasts keeps the first "支付失败" from meeting the next wait at once.
        ShadowToast.reset();
        mark = server.requests().size();
        vip.findViewById(R.id.ll_wechat).performClick();
        ShopSession.clickAgain(vip.findViewById(R.id.tv_buy));
        // WeChat's answer comes back through the app's WXPayEntryActivity, which finishes itself
        // after handling it.
        WXPayEntryActivity answer = ShopSession.next(vip, WXPayEntryActivity.class);
        assertTrue(answer.isFinishing());
        waitFor("WeChat's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The WeChat order is recorded with payType 1.
        assertEquals(1, since(mark, "/handbook/userOrder").json().get("payType").getAsInt());

        assertFalse(AppConstant.getInstance().getUserInfo().isVip());
        assertEquals("您还未开通喵大人哦", text(vip, R.id.tv_title));
        // Pressing back on a non-VIP screen shows the retention popup (tv_quite) instead of
        // finishing the activity.
        vip.onBackPressed();
        waitFor("the retention offer", () -> shown(vip, R.id.tv_quite) != null);
        assertFalse(vip.isFinishing());
        saveScreen(vip, "vip-retention");
    }

    /** A paid order: the test itself makes Alipay pay; the status poll then finds the user VIP. */
    @Test
    public void paymentSetByTheTestIsFoundByThePoll() throws Exception {
        ShopSession user = ShopSession.home("13800015302");
        VipActivity vip = openVip(user);
        waitFor("the goods", () -> vip.findViewById(R.id.pl_space).isShown());
        // The switch is turned off in finally, so a failed wait cannot leave payments succeeding
        // for the tests that follow.
        PayTask.payForTest(true);
        try {
            vip.findViewById(R.id.ll_ali).performClick();
            vip.findViewById(R.id.tv_buy).performClick();
            waitFor("paid", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.payForTest(false);
        }
        // The title changes to the expiry-date text only once the poll finds the user VIP, and a
        // pay notify request has been recorded.
        waitFor("the poll to see VIP", () -> text(vip, R.id.tv_title).startsWith("喵大人到期日："));
        assertTrue(AppConstant.getInstance().getUserInfo().isVip());
        assertNotNull(server.last("/handbook/pay/notify"));
    }

    /** The store tap offers the free trial; after the rewarded ad the user is VIP. */
    @Test
    public void freeTrialThroughRewardedAd() throws Exception {
        ShopSession.returningDevice();
        ShopSession user = ShopSession.home("13800015401");
        // The store button offers the free trial first instead of opening the store; the popups
        // are read through HomeSessionTest.popups.
        user.home.findViewById(R.id.ll_store).performClick();
        waitFor("the free trial offer", () -> HomeSessionTest.popups(user.home).stream().anyMatch(p -> p instanceof VipFreePopup));
        shown(user.home, R.id.ll_buy).performClick();

        // Once the rewarded ad reports its reward, a VipReceivePopup is shown and getFreeVip has
        // been recorded.
        waitFor("the trial granted", () -> HomeSessionTest.popups(user.home).stream().anyMatch(p -> p instanceof VipReceivePopup));
        assertNotNull(server.last("/handbook/user/getFreeVip"));
        waitFor("the header to show VIP", () -> AppConstant.getInstance().getUserInfo().isVip()
                && shown(user.home, R.id.iv_vip) != null);
        // The server's own user info is checked too: a vipType above 0 confirms the trial was
        // stored, not only shown.
        assertTrue(user.call("GET", "handbook/user/userInfo", null).getAsJsonObject("data").get("vipType").getAsInt() > 0);
    }

    private static VipActivity openVip(ShopSession user) throws InterruptedException {
        // The button's text is waited for because it is set only after the user info arrives.
        waitFor("the VIP button", () -> "激活喵大人".equals(text(user.home, R.id.tv_vip)));
        user.home.findViewById(R.id.tv_vip).performClick();
        return ShopSession.next(user.home, VipActivity.class);
    }

    private static String text(android.app.Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view gives "" instead of null, so startsWith in the poll never throws.
        return view == null ? "" : ((TextView) view).getText().toString();
    }
}
