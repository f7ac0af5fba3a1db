package com.quatato.handbook.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quatato.handbookImpl.app.EventBusTags;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * WeChat Pay's answer to the app: WeChat starts this activity after a payment. A paid one is posted
 * as "refresh_diamond", anything else as "wx_pay_callBack". The VIP screen subscribes with a String
 * and the home screen with a boolean, and the bus matches the type too, so each is posted in both.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses WeChat's answer and calls onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // WeChat can deliver a later answer to a running instance. setIntent makes getIntent
        // return that answer instead of the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of other types post nothing, but the activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String tag = resp.errCode == BaseResp.ErrCode.ERR_OK
                    ? EventBusTags.REFRESH_STORE_DIAMOND : EventBusTags.WX_PAY_CALLBACK;
            EventBus.getDefault().post("", tag);
            EventBus.getDefault().post(true, tag);
        }
        // No layout is set, so the activity closes straight after every answer.
        finish();
    }
}
