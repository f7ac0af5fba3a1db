/*
 * Checkout for one exchange item, which arrives as a Serializable extra. The screen shows the
 * item, a pageable list of the user's addresses, a quantity stepper and a remark field. The chosen
 * address lives in AddressItemAdapter's selectId. setAddressList keeps that id after each refresh,
 * or falls back to the default address, or clears it to -1. Submitting needs a non-negative
 * selectId and sends address, quantity, item id and remark to the presenter. subSuccess rereads
 * the balance, posts the exchange event and closes. Adding or editing an address returns through
 * onActivityResult, which reloads the list.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.EventBusTags;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerExchangeCheckComponent;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.contract.ExchangeCheckContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExchangeItemDo;
import com.quatato.handbookImpl.mvp.model.entity.request.ExchangeOrderParam;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressDto;
import com.quatato.handbookImpl.mvp.presenter.ExchangeCheckPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.AddressItemAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 兑换核对: the item, the user's addresses (the default one chosen first), quantity and remark; the
 * order is sent with the chosen address and the fish it costs is saleGold × quantity.
 */
public class ExchangeCheckActivity extends HBBaseActivity<ExchangeCheckPresenter> implements ExchangeCheckContract.View {

    /**
     * Request code for AddressEditActivity, used for both creating and editing. A RESULT_OK reply
     * reloads the address list.
     */
    public static final int ADDRESS_EDIT = 32122;

    @BindView(R2.id.iv_item)
    RoundishImageView rivItem;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R2.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;
    @BindView(R2.id.tv_create)
    TextView tvCreate;
    @BindView(R2.id.tv_down)
    TextView tvDown;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.tv_add)
    TextView tvAdd;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.tv_need)
    TextView tvNeed;
    @BindView(R2.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R2.id.tv_sub)
    TextView tvSub;

    /**
     * Read from the intent in initData. The price and stock shown are the ones in this object and
     * are not fetched again.
     */
    ExchangeItemDo item;
    AddressItemAdapter addressAdapter;
    /**
     * Quantity chosen; starts at 1 and is kept between 1 and item.getLeftCnt() by the stepper.
     */
    int num = 1;

    public static void startExchangeCheckActivity(Activity activity, ExchangeItemDo item) {
        // The item travels as a Serializable extra under "ITEM", the key initData reads.
        Intent intent = new Intent(activity, ExchangeCheckActivity.class);
        intent.putExtra("ITEM", item);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerExchangeCheckComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_exchangecheck;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        item = (ExchangeItemDo) getIntent().getSerializableExtra("ITEM");
        // With no item the screen closes before any view is filled, since every later step reads
        // item.
        if (ObjectUtil.isNull(item)) {
            finish();
            return;
        }
        if (toolbar != null) {
            toolbar.setTitle("确认兑换");
        }
        GlideHelper.show(item.getCover(), rivItem);
        tvName.setText(item.getName());
        // The unit price as text, e.g. saleGold 30 shows "30小鱼干".
        tvDanjia.setText(item.getSaleGold() + "小鱼干");

        addressAdapter = new AddressItemAdapter();
        addressAdapter.setCallback(new AddressItemAdapter.ItemCallback() {
            @Override
            public void onItemClick(AddressDto address) {
                // Selection is held only in the adapter; tvSub reads it back through getSelectId.
                addressAdapter.setSelectId(address.getId());
            }

            @Override
            public void onEditClick(AddressDto address) {
                // Editing passes the address; its result comes back under ADDRESS_EDIT.
                AddressEditActivity.startAddressEditActivity(ExchangeCheckActivity.this, address, ADDRESS_EDIT);
            }
        });
        bsrlList.setLayoutManager(new LinearLayoutManager(this));
        bsrlList.setAdapter(addressAdapter);
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.addressList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.addressList(true);
            }
        });
        // Listeners and the quantity text for num 1 are set before the first address load, which
        // fills the list asynchronously.
        initClick();
        showNum();
        mPresenter.addressList(true);
    }

    private void initClick() {
        tvCreate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A null address opens the edit screen to create a new one.
                AddressEditActivity.startAddressEditActivity(ExchangeCheckActivity.this, null, ADDRESS_EDIT);
            }
        });
        // The quantity stays between 1 and the stock left.
        tvDown.setOnClickListener(new View.OnClickListener() {
            // Not an OnMultiClickListener, so quick repeated taps each change the count.
            @Override
            public void onClick(View v) {
                if (num > 1) {
                    num--;
                    showNum();
                }
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With leftCnt 3, taps take num from 1 to 2 to 3 and further taps are ignored.
                // With leftCnt 0 or 1, num stays at 1.
                if (num < item.getLeftCnt()) {
                    num++;
                    showNum();
                }
            }
        });
        tvSub.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A negative id means no address is chosen, which setAddressList sets when a
                // refresh finds none to choose.
                if (addressAdapter.getSelectId() < 0) {
                    ToastUtils.showShort("请选择收货地址");
                    return;
                }
                ExchangeOrderParam param = new ExchangeOrderParam();
                param.setAddrId(addressAdapter.getSelectId());
                param.setNum(num);
                param.setShopId(item.getId());
                // The remark is trimmed and may be empty.
                param.setUserRemark(etBeizhu.getText().toString().trim());
                // The order is sent with the current quantity and selected address id; subSuccess
                // is the view's success handler.
                mPresenter.subExchangeOrder(param);
            }
        });
    }

    private void showNum() {
        // Quantity, item count and cost are redrawn together so they never disagree.
        tvNum.setText(String.valueOf(num));
        tvTotal.setText("共" + num + "件");
        // Cost is unit price times quantity, e.g. saleGold 30 and num 3 give "需要90小鱼干".
        tvNeed.setText("需要" + item.getSaleGold() * num + "小鱼干");
    }

    /**
     * A refresh replaces the list and chooses the default address when none is chosen yet, or the
     * chosen one is gone; an error only stops the spinner.
     */
    @Override
    public void setAddressList(List<AddressDto> addressList, boolean isRefresh, boolean isError) {
        // If the list view is not bound, the result is dropped.
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        if (isError) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            // An error leaves the list and the selection unchanged.
            return;
        }
        if (isRefresh) {
            bsrlList.setData(addressList);
            // The first loop checks whether the current selection is still among the reloaded
            // addresses.
            boolean chosen = false;
            for (AddressDto dto : addressList) {
                chosen |= dto.getId() == addressAdapter.getSelectId();
            }
            // If not, the first address with isDefault 1 is chosen. Setting chosen stops any later
            // default from overriding it.
            for (AddressDto dto : addressList) {
                if (!chosen && dto.getIsDefault() == 1) {
                    addressAdapter.setSelectId(dto.getId());
                    chosen = true;
                }
            }
            // Example: selection 5, reloaded ids 3 and 7 with 7 as default, gives selection 7. An
            // empty list, or one with no default, gives -1.
            if (!chosen) {
                addressAdapter.setSelectId(-1);
            }
        } else {
            // Appended pages never change the selection.
            bsrlList.addData(addressList);
        }
    }

    /**
     * The fish were taken by the server: the user's balance is read again and the shop told.
     */
    @Override
    public void subSuccess() {
        // Reached once the order is accepted; the screen then refreshes the balance and notifies
        // others before closing.
        ToastUtils.showShort("兑换成功");
        CurrencyQueryHelper.callUserInfo(null);
        // Subscribers on this tag reload their lists; the payload carries nothing.
        EventBus.getDefault().post("", EventBusTags.EXCHANGE_SUCCESS);
        // Closing returns to the detail screen, which still shows the stock it was opened with.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits and other request codes are ignored. After a save, the refresh rules in
        // setAddressList keep or choose the selection.
        if (requestCode == ADDRESS_EDIT && resultCode == RESULT_OK) {
            mPresenter.addressList(true);
        }
    }

    /**
     * No loading indicator is shown during address loading or order submission.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before the snackbar.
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound after super.onCreate.
        ButterKnife.bind(this);
    }
}
