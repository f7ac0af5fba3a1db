/*
 * Receives clicks for the have, VIP, ad and VIP-buy actions.
 */
package com.quatato.handbookImpl.listener;

public interface BuyFontOrStickerListener {
    void onHaveClick();

    void onVipClick();

    void onAdClick();

    void onVipBuyClick();
}
