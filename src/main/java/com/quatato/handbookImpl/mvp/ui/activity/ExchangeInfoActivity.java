/*
 * Shows one exchange item taken from a Serializable intent extra and has nothing to load. A banner
 * shows the item's banner images, or only its cover when it has none. Text fields show price,
 * spec, stock and description, and a vertical list shows the detail images. "兑换" passes the same
 * item object on to ExchangeCheckActivity, so the checkout's price and stock limits are the values
 * this screen received.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerExchangeInfoComponent;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.contract.ExchangeInfoContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExchangeItemDo;
import com.quatato.handbookImpl.mvp.presenter.ExchangeInfoPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.ExchangeImageAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

/**
 * 兑换商品详情: shows the item handed over by the exchange shop (banner, name, price, spec, stock,
 * description and detail images); "兑换" goes on to the checkout with the same item.
 */
public class ExchangeInfoActivity extends HBBaseActivity<ExchangeInfoPresenter> implements ExchangeInfoContract.View {

    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_guige)
    TextView tvGuige;
    @BindView(R2.id.tv_kucun)
    TextView tvKucun;
    @BindView(R2.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_exchange)
    TextView tvExchange;

    /**
     * Set once from the intent. The banner, texts, image list and exchange button all read it.
     */
    ExchangeItemDo item;

    public static void startExchangeInfoActivity(Activity activity, ExchangeItemDo item) {
        Intent intent = new Intent(activity, ExchangeInfoActivity.class);
        // Sent as a Serializable extra under "ITEM", matching the key read in initData.
        intent.putExtra("ITEM", item);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerExchangeInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_exchangeinfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        item = (ExchangeItemDo) getIntent().getSerializableExtra("ITEM");
        // With no item the screen closes before the banner or texts are touched.
        if (ObjectUtil.isNull(item)) {
            finish();
            return;
        }
        if (toolbar != null) {
            toolbar.setTitle("商品详情");
        }
        // The banner shows bannerList, or the cover when the item has no banner images.
        ArrayList<String> banners = new ArrayList<>();
        if (ObjectUtil.isNotEmpty(item.getBannerList())) {
            // The banner gets its own list, so the item's list is not handed to the adapter.
            banners.addAll(item.getBannerList());
        } else {
            banners.add(item.getCover());
        }
        // setAdapter returns the banner, so the indicator is set in the same chain.
        banner.setAdapter(new BannerImageAdapter<String>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                // Each banner page loads its URL into the holder's image view.
                GlideHelper.show(url, holder.imageView);
            }
        }).setIndicator(new CircleIndicator(this));

        tvName.setText(item.getName());
        tvPrice.setText(item.getSaleGold() + "小鱼干");
        // Price and unit price are both saleGold; for 30 they read "30小鱼干" and "单价：30小鱼干".
        tvDanjia.setText("单价：" + item.getSaleGold() + "小鱼干");
        // A null or empty spec shows "默认".
        tvGuige.setText("规格：" + (ObjectUtil.isNotEmpty(item.getGuige()) ? item.getGuige() : "默认"));
        // The stock shown here is the same leftCnt that caps the quantity at checkout.
        tvKucun.setText("库存：" + item.getLeftCnt());
        tvDesc.setText(item.getDescr());

        ExchangeImageAdapter imageAdapter = new ExchangeImageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(imageAdapter);
        // With no detail images the adapter is given no data and the list stays empty.
        if (ObjectUtil.isNotEmpty(item.getDetailImageList())) {
            imageAdapter.setData(item.getDetailImageList());
        }

        tvExchange.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The item is passed on unchanged, so the checkout works from the same price and
                // stock snapshot.
                ExchangeCheckActivity.startExchangeCheckActivity(ExchangeInfoActivity.this, item);
            }
        });
    }

    /**
     * Everything comes from the intent, so no loading indicator is shown.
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
        // The view fields are bound after super.onCreate.
        ButterKnife.bind(this);
    }
}
