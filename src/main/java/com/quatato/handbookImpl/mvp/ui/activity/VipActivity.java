/*
 * Shows the VIP purchase screen. It loads goods through the presenter, lets the user pick a goods
 * item and a payment method, and places an order whose result goes to the Alipay or WeChat SDK.
 * When the first goods item has discount type 10 or 11, it is moved out of the horizontal list
 * into a separate timed offer panel (plSpace). selectItem is the state shared by the goods list,
 * the adapter callback, the offer panel and buy(). After a payment succeeds, user info is polled
 * every 3 seconds until refreshUserInfo sees a VIP user or refreshCount reaches 3, and back
 * presses go through the presenter's quitCountTrigger, whose answer arrives in quitTrigger.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerVipComponent;
import com.quatato.handbookImpl.mvp.contract.VipContract;
import com.quatato.handbookImpl.mvp.model.entity.AppConfig;
import com.quatato.handbookImpl.mvp.model.entity.PayResult;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.VipGoodsDo;
import com.quatato.handbookImpl.mvp.model.entity.request.VipPayParam;
import com.quatato.handbookImpl.mvp.model.entity.response.VipOrderSuccessDto;
import com.quatato.handbookImpl.mvp.presenter.VipPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.VipGoodsItemAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.VipTequanItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CenterImagePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.VipQuitePopup;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.handbookImpl.widget.AnimNumberView;
import com.quatato.handbookImpl.widget.HeadView;
import com.quatato.handbookImpl.widget.ProportionLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class VipActivity extends HBBaseActivity<VipPresenter> implements VipContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.hv_head)
    HeadView hvHead;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.rl_vip)
    ProportionLayout rlVip;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.tv_y)
    TextView tvY;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.pl_space)
    ProportionLayout plSpace;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.rv_tequan)
    RecyclerView rlTequan;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.tv_agree_5)
    TextView tvAgree5;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.tv_rise_1)
    TextView tvRise1;
    @BindView(R.id.tv_rise_2)
    TextView tvRise2;
    @BindView(R.id.tv_time_space)
    TextView tvTimeSpace;
    @BindView(R.id.tv_space_price)
    TextView tvSpacePrice;
    @BindView(R.id.tv_miao)
    TextView tvMiao;
    @BindView(R.id.anim_num)
    AnimNumberView animNum;

    /**
     * Horizontal goods list adapter. Its select index is kept in step with selectItem by goodsList
     * and the offer panel click.
     */
    VipGoodsItemAdapter itemAdapter;

    /**
     * Goods item that buy() orders. It stays null until goodsList receives a non-empty list and
     * then starts as that list's first item; taps in the list or on the offer panel replace it.
     */
    VipGoodsDo selectItem;
    /**
     * First goods item when its discount type is 10 or 11, shown in plSpace. It is null otherwise
     * or before goods load.
     */
    VipGoodsDo activityItem;
    Typeface typeFace;
    /**
     * Polls made since the last paySuccess, which resets it to 0. Each delayed poll adds one, and
     * refreshUserInfo gives up once it reaches 3.
     */
    int refreshCount;//充值后刷新次数
    /**
     * Back presses so far. The first press does not reach super.onBackPressed.
     */
    int quitCount = 0;
    /**
     * Message code that mHandler matches to recognise an Alipay result.
     */
    private static final int HAND_ALI_PAY = 0;// 支付宝支付
    /**
     * Order source sent as orderPath in buy(). It is replaced by the FROM extra when that extra is
     * non-empty.
     */
    String from = "VIP中心";


    /**
     * The FROM extra set here is what initData reads into the from field.
     */
    public static void startVipActivity(Activity activity, String from) {
        Intent intent = new Intent(activity, VipActivity.class);
        intent.putExtra("FROM", from);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVipComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String from = getIntent().getStringExtra("FROM");
        if (ObjectUtil.isNotEmpty(from))
            this.from = from;

        typeFace = ResourcesCompat.getFont(this, R.font.number);
        tvRise1.setTypeface(typeFace);
        tvRise2.setTypeface(typeFace);
        tvY.setTypeface(typeFace);
        tvSpacePrice.setTypeface(typeFace);
        tvMiao.setTypeface(typeFace);
        animNum.setTypeface(typeFace);
        // Runs after typeFace is loaded because initRecycleView passes it to the goods adapter.
        initRecycleView();
        initClick();
        initUser();
        initAgree();
        // WeChat is selected by default, so buy() sends payType 1 unless the Alipay row was
        // tapped.
        llWechat.setSelected(true);
        llAli.setSelected(false);

        // Goods arrive asynchronously in goodsList, which sets selectItem and fills the adapter.
        mPresenter.goodsList();
        UMEventUtils.umEventSend(this, "Event_VipExposure");
        UMEventUtils.umEventSend(this, "evnet_vippage_show");
    }

    /**
     * 列表
     */
    public void initRecycleView() {
        itemAdapter = new VipGoodsItemAdapter();
        itemAdapter.setTypeFace(typeFace);
        itemAdapter.setCallback(new VipGoodsItemAdapter.GoodsCallback() {
            @Override
            public void onGoodsClick(VipGoodsDo item) {
                // A tap in the list replaces selectItem, including an offer item chosen earlier
                // from plSpace.
                selectItem = item;
            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGoods.setAdapter(itemAdapter);


        // Deferred with post so that rlTequan has been laid out and getHeight is measured. Each
        // cell is half the grid height minus 20dp; for example, a 400px grid at density 2 gives
        // 200 - 40 = 160px.
        rlTequan.post(new Runnable() {
            @Override
            public void run() {
                int height = rlTequan.getHeight() / 2 - (int) DeviceUtils.dpToPixel(VipActivity.this, 20);
                VipTequanItemAdapter teQuanAdapter = new VipTequanItemAdapter();
                teQuanAdapter.setHeight(height);
                // Four columns, so the privileges fill two rows of the height computed above.
                rlTequan.setLayoutManager(new GridLayoutManager(VipActivity.this, 4));
                rlTequan.setAdapter(teQuanAdapter);
                teQuanAdapter.setData(AppConfig.VIP_TEQUAN);
            }
        });

    }

    /**
     * 协议文字
     */
    public void initAgree() {
        SpannableString sp5 = new SpannableString(getResources().getString(R.string.vip_guize_5));
        // The clickable span and the recoloring span both cover characters 10 to 19 of
        // vip_guize_5. The string must be at least 19 characters long, or setSpan throws.
        sp5.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AgreementActivity.startAgreementActivity(
                        VipActivity.this,
                        "http://static.app-docs.example/html/vipService.html");
            }
        }, 10, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // This UnderlineSpan subclass only paints the range in the theme color and turns the
        // underline off.
        sp5.setSpan(new UnderlineSpan() {
            public void updateDrawState(@NonNull TextPaint tp) {
                super.updateDrawState(tp);
                tp.setColor(getResources().getColor(R.color.theme));
                tp.setUnderlineText(false);
            }
        }, 10, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvAgree5.setText(sp5);
        // A transparent highlight keeps a background from flashing when the link is tapped.
        tvAgree5.setHighlightColor(getResources().getColor(R.color.transparent));
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvAgree5.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void initUser() {
        // Resets the header to the logged-out look before reading the user. Without this, a re-run
        // after login or a refresh would keep stale VIP visuals.
        UserInfoDo user = AppConstant.getInstance().getUserInfo();
        tvName.setText("未登录");
        tvTitle.setText("您还未开通喵大人哦");
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_text_666));
        ivVip.setVisibility(View.GONE);
        ivTopBg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vip_top_bg1));
        // With no user stored, the logged-out defaults above remain.
        if (ObjectUtil.isNull(user))
            return;
        hvHead.setSelfHead();
        tvName.setText(user.getNickName());
        if (user.isVip()) {
            ivVip.setVisibility(View.VISIBLE);
            ivTopBg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vip_top_bg2));
            // A non-empty vipTime is parsed and shown as yyyy-MM-dd; an empty one gets the generic
            // VIP title.
            if (!StringUtils.isEmpty(user.getVipTime())) {
                Date date = DateUtils.string2Date(user.getVipTime());
                String time = DateUtils.getDateStr(date, "yyyy-MM-dd");
                tvTitle.setText("喵大人到期日：" + time);
            } else {
                tvTitle.setText("尊贵的喵大人");
            }
            tvTitle.setTextColor(ContextCompat.getColor(this, R.color.vip_title));
        }
    }

    /**
     * 点击
     */
    public void initClick() {
        /**
         * 返回
         */
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        /**
         * 购买
         */
        tvBuy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                buy();
            }
        });
        llAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two payment rows act as a pair through their selected state, and buy() reads
                // only llAli.isSelected().
                llWechat.setSelected(false);
                llAli.setSelected(true);
            }
        });
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llWechat.setSelected(true);
                llAli.setSelected(false);
            }
        });
        plSpace.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Orders the offer item directly. It clears the list selection with index -1 and
                // refreshes the previously selected row with a payload so its highlight goes away.
                selectItem = activityItem;
                int last = itemAdapter.getSelectIndex();
                itemAdapter.setSelectIndex(-1);
                itemAdapter.notifyItemChanged(last, 11);
                buy();
            }
        });
    }

    public void buy() {
        // Reached when goods have not loaded yet or the first load was empty.
        if (ObjectUtil.isNull(selectItem)) {
            ToastUtils.showShort("没有选中购买物品");
            return;
        }
        VipPayParam param = new VipPayParam();
        param.setGoodsId(selectItem.getId());
        // 2 means Alipay and 1 means WeChat. orderSuccess checks the same value 2 to choose the
        // Alipay path.
        param.setPayType(llAli.isSelected() ? 2 : 1);
        param.setOrderPath(from);
        param.setOrderChannel(AppChannelUtil.getChannel(this));
        mPresenter.userOrder(param);
    }


    @Override
    public void goodsList(List<VipGoodsDo> list) {
        List<VipGoodsDo> goods = new ArrayList<>();
        // A null or empty list hides the goods row and leaves selectItem and activityItem as they
        // were.
        if (ObjectUtil.isEmpty(list)) {
            rvGoods.setVisibility(View.GONE);
            return;
        }
        rvGoods.setVisibility(View.VISIBLE);
        VipGoodsDo first = list.get(0);
        // The discount type is derived from the first item's id; only types 10 and 11 open the
        // offer panel.
        int type = VipGoodsDo.getDiscountType(first.getId()).intValue();
        if (type == 10 || type == 11) {
            plSpace.setVisibility(View.VISIBLE);
            activityItem = first;
            DecimalFormat df = new DecimalFormat("#0.00");
            // Left time is divided by 1000 and truncated; for example, 90500 becomes 90 for the
            // countdown.
            int timeLeft = (int) (first.getGoodsLeftTime() / 1000);
            animNum.setTimer(timeLeft, 56544);
            if (type == 10) {
                // Prices are divided by 100 and shown with two decimals; for example, 1990 becomes
                // "19.90元". Type 11 shows no price after the countdown.
                String price = df.format(first.getReducePrice() / 100f) + "元";
                tvRise1.setText("后上涨");
                tvRise2.setText(price);
            } else {
                tvRise1.setText("后恢复原价");
                tvRise2.setText("");
            }
            tvTimeSpace.setText(first.getActivityDesc());
            String price2 = df.format(first.getDiscountPrice() / 100f);
            tvSpacePrice.setText(price2);
            tvGoodsName.setText(first.getName() + "，点击购买");

            // The first item lives in the panel, so the list gets the rest with nothing
            // highlighted.
            goods.addAll(list.subList(1, list.size()));
            itemAdapter.setSelectIndex(-1);
        } else {
            plSpace.setVisibility(View.GONE);
            activityItem = null;
            goods.addAll(list);
            // Highlights row 0, which is the same item selectItem is set to below.
            itemAdapter.setSelectIndex(0);
        }
        // In both branches the first item is preselected, so buy() works without any tap.
        selectItem = first;
        itemAdapter.setData(goods);
    }

    @Override
    public void orderSuccess(VipOrderSuccessDto response) {
        // Uses the pay type the server echoes: 2 passes the Alipay order string, anything else
        // passes the WeChat parameters.
        if (response.getPayType() == 2) {
            aliOrderBody(response.getAliPayResult());
        } else {
            wechatOrderBody(response.getWxResult());
        }
    }

    @Override
    public void refreshUserInfo(UserInfoDo user) {
        // VIP confirmed: other screens are told through refresh_user_info, the header is redrawn,
        // and the waiting dialog is closed.
        if (user.isVip()) {
            EventBus.getDefault().post("", "refresh_user_info");
            initUser();
            if (ObjectUtil.isNotNull(loadingDialog))
                loadingDialog.hideDialog();
        } else {
            // Not VIP yet: another delayed poll is scheduled while refreshCount is below 3; after
            // that the dialog closes with a failure toast.
            if (refreshCount < 3) {
                delayRefresh();
            } else {
                //失败了
                if (ObjectUtil.isNotNull(loadingDialog))
                    loadingDialog.hideDialog();
                ToastUtils.showShort("充值刷新失败，请稍后手动刷新或联系客服");
            }

        }
    }

    @Override
    public void quitTrigger(VipGoodsDo item) {

        // A named item from the presenter means a retention offer. It is added to the top of the
        // list only when no existing item has its id, a popup is shown, and the screen stays open.
        if (ObjectUtil.isNotNull(item) && ObjectUtil.isNotEmpty(item.getName())) {
            boolean contain = false;
            for (VipGoodsDo good : itemAdapter.getData()) {
                if (good.getId() == item.getId()) {
                    contain = true;
                    break;
                }
            }
            if (!contain)
                itemAdapter.addDataTop(Arrays.asList(item));

            CenterImagePopup dialog = new CenterImagePopup(this, "", false);
            new XPopup.Builder(this)
                    .asCustom(dialog)
                    .show();
        } else {
            // With no offer item, a visible offer panel leads to VipQuitePopup, which finishes the
            // activity on dismiss. Otherwise super.onBackPressed closes the screen directly.
            boolean display = plSpace.getVisibility() == View.VISIBLE;
            if (display) {
                VipQuitePopup popup = new VipQuitePopup(this);
                popup.setCallback(new VipQuitePopup.CenterImageCallback() {
                    @Override
                    public void onDismiss() {
                        killMyself();
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(popup)
                        .show();
            } else {
                super.onBackPressed();
            }
        }

    }

    public void aliOrderBody(String param) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                // The result map is handed to mHandler so that it is read on the main thread,
                // where mHandler was created.
                Map<String, String> result = alipay.payV2(param, true);
                Message msg = new Message();
                msg.what = HAND_ALI_PAY;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void wechatOrderBody(VipOrderSuccessDto.WxResultDTO response) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // When WeChat is missing, only a toast is shown and no request is sent.
        if (api.isWXAppInstalled()) {

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayReq req = new PayReq();
                    // A null WeChat result sends nothing and shows no message.
                    if (response != null) {
                        //invoke wx sdk api
                        req.appId = response.getAppId();
                        req.partnerId = response.getPartnerId();
                        req.prepayId = response.getPrepayId();
                        req.nonceStr = response.getNonceStr();
                        req.timeStamp = "" + response.getTimeStamp();
                        req.sign = response.getSign();
                        req.packageValue = response.getPackageValue();
                        api.sendReq(req);
                    }
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {// 未安装微信
            ToastUtils.showShort("请先安装微信");
        }
    }


    /**
     * Any event on this tag shows the failure toast; its content is ignored.
     */
    @Subscriber(tag = "wx_pay_callBack")
    public void payCallBack(String event) {
        ToastUtils.showShort("支付失败");
    }


    /**
     * An event on this tag is handled the same way as an Alipay success.
     */
    @Subscriber(tag = "refresh_diamond")
    public void paySuccessCallBack(String event) {
        paySuccess();
    }

    /**
     * 登录信息
     * 用户信息
     *
     * @param event 随便传
     */
    @Subscriber(tag = "login_success")
    public void login(String event) {
        // After login, goods are reloaded and the header is redrawn for the new user.
        mPresenter.goodsList();
        initUser();
    }

    /**
     * Reloads goods, resets refreshCount, shows the waiting dialog, schedules the first user-info
     * poll and announces vip_buy_success.
     */
    private void paySuccess() {
        ToastUtils.showShort("支付成功");
        showLoading();
        mPresenter.goodsList();
        refreshCount = 0;
        if (ObjectUtil.isNotNull(loadingDialog))
            loadingDialog.showDialog("等待刷新");
        payFinishHandler = new Handler();
        delayRefresh();
        EventBus.getDefault().post("", "vip_buy_success");
    }

    Handler payFinishHandler;

    /**
     * Cancels any pending poll before scheduling, so at most one is outstanding. After 3000 ms it
     * asks the presenter for user info, whose answer lands in refreshUserInfo, and counts the
     * attempt.
     */
    public void delayRefresh() {
        if (ObjectUtil.isNotNull(payFinishHandler))
            payFinishHandler.removeCallbacksAndMessages(null);
        payFinishHandler = new Handler();
        payFinishHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getUserInfo();
                refreshCount++;
            }
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        // The first press only counts and asks the presenter. From the second press on, super also
        // runs and closes the screen, and the presenter is still notified.
        if (quitCount >= 1) {
            super.onBackPressed();
        }
        quitCount++;
        mPresenter.quitCountTrigger();
    }

    @Override
    protected void onDestroy() {
        // Drops a queued Alipay result and any pending poll so they do not run against a destroyed
        // activity.
        if (ObjectUtil.isNotNull(mHandler))
            mHandler.removeCallbacksAndMessages(null);
        if (ObjectUtil.isNotNull(payFinishHandler))
            payFinishHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Only resultStatus "9000" leads to paySuccess; any other status shows the failure
            // toast.
            if (msg.what == HAND_ALI_PAY) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                Log.e(TAG, "ali pay return == " + payResult.toString());
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySuccess();
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }


        }

        ;
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once the base onCreate has run.
        ButterKnife.bind(this);
    }
}
