package com.quatato.handbookImpl.mvp.model.entity.response;

import lombok.Data;

/**
 * Result of placing a VIP order; payType tells which of aliPayResult or wxResult carries the
 * payment parameters.
 */
@Data
public class VipOrderSuccessDto {

    /**
     * aliPayResult : 支付宝支付参数
     * payType : 支付类型
     * wxResult : 微信支付参数
     */
    private String aliPayResult;

    private int payType;

    private WxResultDTO wxResult;

    /**
     * WeChat Pay parameters passed to the client SDK; every value, including timeStamp, is kept as
     * a string.
     */
    @Data

    public static class WxResultDTO {
        /**
         * appId : APP_ID_PLACEHOLDER
         * nonceStr : NONCE_PLACEHOLDER
         * packageValue : Sign=WXPay
         * partnerId : PARTNER_ID_PLACEHOLDER
         * prepayId : PREPAY_ID_PLACEHOLDER
         * sign : SIGN_PLACEHOLDER
         * timeStamp : TIMESTAMP_PLACEHOLDER
         */
        private String appId;

        private String nonceStr;

        private String packageValue;

        private String partnerId;

        private String prepayId;

        private String sign;

        private String timeStamp;
    }
}
