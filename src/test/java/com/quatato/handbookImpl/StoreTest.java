/*
 * Robolectric tests of the store screen. Each test logs in through ShopSession.home, opens the
 * store from the home, selects tabs and taps rows or popup choices. They then check the row's
 * state, the recorded purchase request and the user's fish from ShopSession.gold(). Tabs are found
 * by item type through tab() and page(), and rows through ShopSession.list and row.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.ui.activity.StoreActivity;
import com.quatato.handbookImpl.mvp.ui.activity.VipActivity;
import com.quatato.handbookImpl.mvp.ui.fragment.StoreDetailsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The store from the home, its tabs, obtaining items with fish, through a
 * rewarded ad (or directly where no ad is configured), and the refusals.
 */
public class StoreTest extends AppTestCase {

    /** Browse the tabs, open a sticker set and obtain it with fish; it shows as owned. */
    @Test
    public void stickerSetBoughtWithFishShowsOwned() throws Exception {
        // Each test uses its own phone number, so each purchase changes a different user's fish.
        ShopSession user = ShopSession.home("13800015101");
        StoreActivity store = openStore(user);
        // The expected row counts per tab index are 1, 3, 1 and 1.
        for (int tab = 0; tab < 4; tab++) {
            int size = new int[] {1, 3, 1, 1}[tab];
            RecyclerView list = tab(store, tab);
            waitFor("tab " + tab, () -> list.getAdapter().getItemCount() == size);
        }
        RecyclerView stickers = tab(store, 0);
        // Tapping the icon opens the set's details, which offer the VIP buy button.
        row(stickers, 0).findViewById(R.id.iv_icon).performClick();
        waitFor("the sticker set", () -> shown(store, R.id.ll_vip_buy) != null);
        assertEquals("数量：2枚", ((TextView) shown(store, R.id.tv_num)).getText().toString());
        // The buy button leads to a second choice of ways to pay, from which fish is taken.
        shown(store, R.id.ll_vip_buy).performClick();
        waitFor("the ways to obtain it", () -> shown(store, R.id.ll_fish) != null);
        shown(store, R.id.ll_fish).performClick();

        // The first row's buy text turns to "已拥有"; the purchase is recorded with saleType 5, and
        // 60 fish remain.
        waitFor("owned", () -> "已拥有".equals(buyText(stickers)));
        assertEquals("5", server.last("/handbook/sticker/buySticker").param("saleType"));
        assertEquals(60, user.gold());
        saveScreen(store, "store-sticker-owned");

        // a 20-fish font too; the store's count follows each purchase
        waitFor("the count after the set", () -> "60".equals(fish(store)));
        // The font is on tab index 2, and its fish row is tapped with ShopSession.clickAgain. The
        // count falls by 20, from 60 to 40, both on screen and on the server.
        row(tab(store, 2), 0).findViewById(R.id.pl_item).performClick();
        waitFor("the font's fish row", () -> shown(store, R.id.ll_fish) != null);
        ShopSession.clickAgain(shown(store, R.id.ll_fish));
        waitFor("the count after the font", () -> "40".equals(fish(store)));
        assertEquals(40, user.gold());
    }

    /** Refusals: too few fish, and a VIP-only brush sends a non-VIP user to VIP. */
    @Test
    public void shortOfFishIsRefusedAndVipOnlyOpensVip() throws Exception {
        ShopSession user = ShopSession.home("13800015102");
        StoreActivity store = openStore(user);
        RecyclerView brushes = tab(store, 1);
        waitFor("brushes", () -> brushes.getAdapter().getItemCount() == 3);

        // The third brush offers no VIP row, only fish.
        row(brushes, 2).findViewById(R.id.pl_item).performClick();
        waitFor("the fish row", () -> shown(store, R.id.ll_fish) != null);
        assertNull(shown(store, R.id.ll_vip));
        shown(store, R.id.ll_fish).performClick();
        waitFor("the refusal", () -> "小鱼干不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the item's authType stays 3, and the user's fish are untouched at 100.
        assertEquals(3, item(brushes, 2).getAuthType());
        assertEquals(100, user.gold());

        // The second brush sends a non-VIP user to the VIP screen. The FROM extra names the item
        // type 3 and the item id 3002.
        row(brushes, 1).findViewById(R.id.pl_item).performClick();
        VipActivity vip = ShopSession.next(store, VipActivity.class);
        assertEquals("商店购买type=3 itemId=3002", vip.getIntent().getStringExtra("FROM"));
    }

    /**
     * The sticker set through a rewarded ad (slot 3, the ad stand-in reports its reward), and
     * the background whose ad slot has no id is given at once, as the code does.
     */
    @Test
    public void rewardedAdObtainsItems() throws Exception {
        // returningDevice is called before the login, as in the VIP free-trial test.
        ShopSession.returningDevice();
        ShopSession user = ShopSession.home("13800015103");
        StoreActivity store = openStore(user);
        RecyclerView stickers = tab(store, 0);
        waitFor("stickers", () -> stickers.getAdapter().getItemCount() == 1);
        // Here the row's own buy text is tapped instead of its icon, and the choices include an ad
        // row.
        row(stickers, 0).findViewById(R.id.tv_buy).performClick();
        waitFor("the ad row", () -> shown(store, R.id.ll_ad) != null);
        shown(store, R.id.ll_ad).performClick();
        waitFor("owned", () -> "已拥有".equals(buyText(stickers)));
        // The ad route records saleType 4, where the fish route records 5.
        assertEquals("4", server.last("/handbook/sticker/buySticker").param("saleType"));

        RecyclerView backgrounds = tab(store, 3);
        waitFor("backgrounds", () -> backgrounds.getAdapter().getItemCount() == 1);
        row(backgrounds, 0).findViewById(R.id.pl_item).performClick();
        // The background's ad row is labelled "立即获取", and tapping it grants the item with no ad
        // shown.
        waitFor("立即获取", () -> shown(store, R.id.tv_ad) != null);
        assertEquals("立即获取", ((TextView) shown(store, R.id.tv_ad)).getText().toString());
        shown(store, R.id.ll_ad).performClick();
        // authType 1 on the item marks the grant; the request carries itemId 1001, and the fish
        // stay at 100.
        waitFor("granted", () -> item(backgrounds, 0).getAuthType() == 1);
        assertEquals("1001", server.last("/handbook/item/buyItem").param("itemId"));
        assertEquals(100, user.gold());
    }

    private static String fish(StoreActivity store) {
        return ((TextView) store.findViewById(R.id.tv_fish)).getText().toString();
    }

    private static StoreActivity openStore(ShopSession user) throws InterruptedException {
        user.home.findViewById(R.id.ll_store).performClick();
        return ShopSession.next(user.home, StoreActivity.class);
    }

    /** Selects the tab and answers its list once the page is there. */
    private static RecyclerView tab(StoreActivity store, int index) throws InterruptedException {
        TabLayout tabs = store.findViewById(R.id.tab_item);
        tabs.getTabAt(index).select();
        // Tab indexes map to item types: 0 to 6, 1 to 3, 2 to 2 and 3 to 1. The page is the
        // StoreDetailsFragment with that itemType, once its view exists.
        int type = new int[] {6, 3, 2, 1}[index];
        waitFor("page " + index, () -> page(store, type) != null);
        return ShopSession.list(page(store, type).findViewById(R.id.bsrl_itmes));
    }

    private static View page(StoreActivity store, int type) {
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            // The view check skips a fragment that exists but has not yet built its layout, so
            // callers wait instead of getting null.
            if (f instanceof StoreDetailsFragment && ((StoreDetailsFragment) f).itemType == type && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        View row = ShopSession.row(list, position);
        assertNotNull(row);
        return row;
    }

    /**
     * A null result when the row is not bound lets waitFor keep polling without a
     * NullPointerException.
     */
    private static String buyText(RecyclerView stickers) {
        RecyclerView.ViewHolder holder = stickers.findViewHolderForAdapterPosition(0);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_buy)).getText().toString();
    }

    private static ItemInfoDo item(RecyclerView list, int position) {
        // The adapter is cast to BaseAdapter to reach its data list; the item at the position is
        // the one the row shows.
        return (ItemInfoDo) ((com.quatato.handbookImpl.mvp.ui.adapter.BaseAdapter<?, ?>) list.getAdapter()).getData().get(position);
    }
}
