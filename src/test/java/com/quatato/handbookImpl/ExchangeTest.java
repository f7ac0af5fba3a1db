/*
 * Covers the exchange shop reached from home option 103, using ShopSession for login, list access
 * and screen hand-offs. The first test follows the full chain: item details, checkout, a new
 * address, submitting the order, and the order list. The second skips the first screens: it seeds
 * a default address through the API and builds the checkout directly with an ITEM extra, to check
 * a refusal from the server. openShop and position find the option by id rather than by a fixed
 * row, and fill sets the four address fields in one call.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.model.entity.HomeOptBean;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExchangeItemDo;
import com.quatato.handbookImpl.mvp.ui.activity.AddressEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.ExchangeActivity;
import com.quatato.handbookImpl.mvp.ui.activity.ExchangeCheckActivity;
import com.quatato.handbookImpl.mvp.ui.activity.ExchangeInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.ExchangeOrderActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.BaseAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.OptItemAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The exchange shop from the home's option 103: an item, a new address (an empty
 * field refused), the order paid in fish, and the order in "我的兑换".
 */
public class ExchangeTest extends AppTestCase {

    /**
     * Starts from a new account with no saved address, so checkout sends the user to the address
     * editor.
     */
    @Test
    public void itemOrderedWithNewAddressShowsInMyOrders() throws Exception {
        ShopSession user = ShopSession.home("13800015501");
        ExchangeActivity shop = openShop(user);
        RecyclerView goods = ShopSession.list(shop.findViewById(R.id.bsrl_list));
        waitFor("the goods", () -> goods.getAdapter().getItemCount() == 2);
        ShopSession.row(goods, 0).findViewById(R.id.pl_item).performClick();

        ExchangeInfoActivity info = ShopSession.next(shop, ExchangeInfoActivity.class);
        // The details screen shows a stock of 20 for the first item.
        assertEquals("库存：20", ((TextView) info.findViewById(R.id.tv_kucun)).getText().toString());
        info.findViewById(R.id.tv_exchange).performClick();
        ExchangeCheckActivity check = ShopSession.next(info, ExchangeCheckActivity.class);
        check.findViewById(R.id.tv_create).performClick();
        AddressEditActivity edit = ShopSession.next(check, AddressEditActivity.class);

        // Requests made after this mark are the only ones since() examines. That is how the
        // refused save is shown to send nothing.
        int mark = server.requests().size();
        fill(edit, "", "13800015501", "浙江省 杭州市 西湖区", "文三路 1 号");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        // An empty receiver name is rejected on the device: no address request reaches the server.
        assertNull(since(mark, "/handbook/hbUserAddr"));
        fill(edit, "小七", "13800015501", "浙江省 杭州市 西湖区", "文三路 1 号");
        // The repeated tap on the same save button goes through ShopSession.clickAgain rather than
        // performClick.
        ShopSession.clickAgain(edit.findViewById(R.id.tv_save));
        waitFor("saved", edit::isFinishing);
        // The name is read back from the addBo object in the request that was actually sent.
        assertEquals("小七", since(mark, "/handbook/hbUserAddr").json().getAsJsonObject("addBo").get("name").getAsString());
        // The result is delivered by hand because the address editor was never returned from by
        // the system. RESULT_OK is what makes checkout reload its list.
        shadowOf(check).receiveResult(edit.getIntent(), Activity.RESULT_OK, new Intent());

        RecyclerView addresses = ShopSession.list(check.findViewById(R.id.bsrl_list));
        waitFor("the address", () -> addresses.getAdapter().getItemCount() == 1);
        ShopSession.row(addresses, 0).performClick();
        check.findViewById(R.id.tv_add).performClick();
        // After tv_add the checkout shows a need of 120 fish. tv_down then changes the amount
        // again before submitting.
        assertEquals("需要120小鱼干", ((TextView) check.findViewById(R.id.tv_need)).getText().toString());
        check.findViewById(R.id.tv_down).performClick();
        check.findViewById(R.id.tv_sub).performClick();
        waitFor("ordered", check::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // If this account starts with 100 fish, as the refusal test's balance suggests, 40 left
        // means 60 were taken for the order.
        assertEquals(40, user.gold());

        // The shop screen stays open beneath the finished checkout, so its order button still
        // works.
        shop.findViewById(R.id.tv_order).performClick();
        ExchangeOrderActivity orders = ShopSession.next(shop, ExchangeOrderActivity.class);
        RecyclerView list = ShopSession.list(orders.findViewById(R.id.bsrl_list));
        waitFor("my order", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("猫爪抱枕", ((TextView) ShopSession.row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("待发货", ((TextView) ShopSession.row(list, 0).findViewById(R.id.tv_status)).getText().toString());
        saveScreen(orders, "exchange-orders");
    }

    /** Too few fish: the server refuses the order, the checkout stays and no fish are taken. */
    @Test
    public void orderBeyondTheFishIsRefused() throws Exception {
        ShopSession user = ShopSession.home("13800015502");
        // A default address saved through the API is listed as soon as checkout opens, so the
        // address editor is not needed.
        JsonObject saved = user.call("POST", "handbook/hbUserAddr", "{\"addBo\":{\"name\":\"小七\",\"phone\":\"13800015502\","
                + "\"addr\":\"浙江省\",\"detailAddr\":\"文三路 1 号\"},\"isDefault\":1}");
        assertEquals(200, saved.get("code").getAsInt());
        ExchangeActivity shop = openShop(user);
        RecyclerView goods = ShopSession.list(shop.findViewById(R.id.bsrl_list));
        waitFor("the goods", () -> goods.getAdapter().getItemCount() == 2);
        // The second goods entry is taken from the adapter's data and passed as the ITEM extra,
        // which opens checkout for it without the details screen.
        ExchangeItemDo giftBox = (ExchangeItemDo) ((BaseAdapter<?, ?>) goods.getAdapter()).getData().get(1);
        ExchangeCheckActivity check = Robolectric.buildActivity(ExchangeCheckActivity.class,
                new Intent(shop, ExchangeCheckActivity.class).putExtra("ITEM", giftBox)).setup().get();
        RecyclerView addresses = ShopSession.list(check.findViewById(R.id.bsrl_list));
        waitFor("the default address", () -> addresses.getAdapter().getItemCount() == 1);
        check.findViewById(R.id.tv_sub).performClick();
        // The refusal comes back from the server as a toast, so the test waits for it rather than
        // asserting at once.
        waitFor("the refusal", () -> "小鱼干不足".equals(ShadowToast.getTextOfLatestToast()));
        // The balance is unchanged at 100 and checkout stays open after the refusal.
        assertEquals(100, user.gold());
        assertFalse(check.isFinishing());
    }

    /**
     * Waits until option 103 is listed, then taps that row and returns the exchange screen started
     * from home.
     */
    private static ExchangeActivity openShop(ShopSession user) throws InterruptedException {
        RecyclerView left = user.home.findViewById(R.id.rv_left);
        waitFor("the options", () -> position(left, 103) >= 0);
        ShopSession.row(left, position(left, 103)).findViewById(R.id.rl_opt).performClick();
        return ShopSession.next(user.home, ExchangeActivity.class);
    }

    /**
     * A linear search over the adapter's options that returns the first row whose id matches. It
     * returns -1 while the list has not loaded, which keeps openShop waiting.
     */
    private static int position(RecyclerView options, int id) {
        List<HomeOptBean> opts = ((OptItemAdapter) options.getAdapter()).getData();
        for (int i = 0; i < opts.size(); i++) {
            if (opts.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets the receiver name, phone, region and street fields in that order. An empty string is
     * passed as is, which lets a test check that an empty field is refused.
     */
    private static void fill(AddressEditActivity edit, String name, String phone, String region, String street) {
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_content)).setText(region);
        ((EditText) edit.findViewById(R.id.et_address)).setText(street);
    }
}
