/*
 * Shows one store category as a row of sub-type tabs above a paged, pull-to-refresh item list, and
 * runs the purchase flow for those items; itemType picks the sticker, brush, font or background
 * adapter. The host passes tabs through setTableList, and initTable lays them out. requestItem
 * then asks StoreDetailsPresenter for the selected tab's page, and the results come back through
 * storeItemList or storeStickerList. Item clicks lead to buyItem, which checks VIP status and the
 * item's auth value. It then calls the presenter's buy methods, opens VipActivity or shows a
 * BuyCurrencyPopup, and the presenter's success callbacks update the bought row in place by its
 * adapter position.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.di.component.DaggerStoreDetailsComponent;
import com.quatato.handbookImpl.helper.AdManagerHelper;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.listener.BuyFontOrStickerListener;
import com.quatato.handbookImpl.listener.BuyItemListener;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.mvp.contract.StoreDetailsContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemClassifyDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.StickerClassifyDo;
import com.quatato.handbookImpl.mvp.presenter.StoreDetailsPresenter;
import com.quatato.handbookImpl.mvp.ui.activity.StoreActivity;
import com.quatato.handbookImpl.mvp.ui.activity.VipActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.StoreBackgroundItemAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.StoreBrushItemAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.StoreFontItemAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.StoreStickerItemAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.SubTypeTableAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.BuyCurrencyPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.BuyFontPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.BuyStickerPopup;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;
import com.quatato.handbookImpl.widget.CenterGridLayoutManager;
import com.quatato.handbookImpl.widget.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A view in the presenter's MVP contract: the presenter is injected through
 * setupFragmentComponent, and the data callbacks below are driven by the presenter.
 */
public class StoreDetailsFragment extends BaseFragment<StoreDetailsPresenter> implements StoreDetailsContract.View {


    @BindView(R.id.rv_table)
    RecyclerView rvTable;
    @BindView(R.id.bsrl_itmes)
    BaseSmartRefreshLayout bsrlItmes;

    /**
     * Tab data owned by this fragment; it can be filled by setTableList before the views are
     * bound, so initData checks it again once they exist.
     */
    List<ItemClassifyDo> tables = new ArrayList<>();
    /**
     * Index into tables of the selected tab. It starts at 0 and is only changed by a tab click;
     * requestItem reads it to choose the sub-type to load.
     */
    int tablePosition = 0;

    SubTypeTableAdapter tableAdapter;

    /**
     * Public and also stored in the arguments, so the value survives when the system recreates the
     * fragment without calling newInstance.
     */
    public int itemType;

    /**
     * Sets the field for immediate use and also writes the same value into the arguments bundle,
     * which is what initData reads back after recreation.
     */
    public static StoreDetailsFragment newInstance(int itemType) {
        StoreDetailsFragment fragment = new StoreDetailsFragment();
        fragment.itemType = itemType;
        Bundle args = new Bundle();
        args.putInt("itemType", itemType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerStoreDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_storedetails, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments win over the field; the field is only a fallback if the key is absent.
        if (getArguments() != null) {
            itemType = getArguments().getInt("itemType", itemType);
        }


        tableAdapter = new SubTypeTableAdapter();
        // A tab click scrolls the tab strip to the tab, records it as selected and reloads page
        // one for it; the order matters because requestItem reads tablePosition.
        tableAdapter.setCallback(new SubTypeTableAdapter.TableCallback() {
            @Override
            public void onClick(int position) {
                rvTable.smoothScrollToPosition(position);
                tablePosition = position;

                requestItem(true);
            }
        });
        rvTable.setAdapter(tableAdapter);

        // Covers tabs delivered before the view existed, when setTableList skipped layout.
        if (!ObjectUtil.isEmpty(tables)) {
            initTable();
        }

        initItemPage();
    }

    /**
     * Copies the given list into the fragment's own list instead of keeping the caller's. If the
     * views or adapter are not ready yet it stops there, and initData lays the tabs out later.
     */
    public void setTableList(List<ItemClassifyDo> tables) {
        this.tables.clear();
        this.tables.addAll(tables);
        if (!ObjectUtil.isNotNull(rvTable) || !ObjectUtil.isNotNull(tableAdapter)) {
            return;
        }
        initTable();

    }

    /**
     * Chooses the tab layout from the tab count, binds the tabs to the adapter and loads the first
     * page for the current tab.
     */
    private void initTable() {

        // Many sub types are laid out in two rows
        if (tables.size() > 7) {
            // For example 8 tabs use a two-row horizontal grid, while 7 or fewer stay on a single
            // horizontal row.
            rvTable.setLayoutManager(new CenterGridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        } else {
            rvTable.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }

        tableAdapter.setData(tables);

        // With no tabs there is no sub-type to ask for, so no request is made.
        if (!ObjectUtil.isEmpty(tables)) {
            requestItem(true);
        }
    }

    /**
     * Builds the item adapter and its click handling for the current itemType, then hooks
     * pull-to-refresh and load-more into requestItem. Types other than 6, 3, 2 and 1 get no
     * adapter here.
     */
    private void initItemPage() {

        if (itemType == 6) {
            StoreStickerItemAdapter adapter = new StoreStickerItemAdapter();
            adapter.setCallback(new StoreStickerItemAdapter.ItemCallback() {
                @Override
                public void onClick(StickerClassifyDo classifyDo, int position) {


                    UMEventUtils.umHomeClick(getActivity(), "喵喵集贴纸点击");

                    // Only fetches the sticker set's contents; the presenter answers through
                    // stickerInfoList, which opens the purchase popup.
                    mPresenter.getStickerInfo(classifyDo, position);
                }

                @Override
                public void onBuyClick(StickerClassifyDo classifyDo, int position) {

                    UMEventUtils.umHomeClick(getActivity(), "喵喵集贴纸获取");

                    // Passes 6 as the type so buyItem later routes to the presenter's sticker
                    // purchase.
                    buyItem(classifyDo.getSaleType(), classifyDo.getSaleGold(), classifyDo.getId(), classifyDo.getAuthType(), classifyDo.getName(),
                            6, position);
                }
            });
            bsrlItmes.setAdapter(adapter);
        } else if (itemType == 3) {
            StoreBrushItemAdapter adapter = new StoreBrushItemAdapter();
            adapter.setCallback(new BuyItemListener() {
                @Override
                public void onItemClick(ItemInfoDo classifyDo, int position) {

                    UMEventUtils.umHomeClick(getActivity(), "喵喵集画笔点击");

                    buyItem(classifyDo.getSaleType(), classifyDo.getSaleGold(), classifyDo.getId(), classifyDo.getAuthType(), classifyDo.getItemName(),
                            3, position);
                }
            });
            bsrlItmes.setLayoutManager(new GridLayoutManager(getContext(), 2));
            bsrlItmes.setAdapter(adapter);
        } else if (itemType == 2) {
            StoreFontItemAdapter adapter = new StoreFontItemAdapter();
            adapter.setCallback(new BuyItemListener() {
                @Override
                public void onItemClick(ItemInfoDo classifyDo, int position) {

                    UMEventUtils.umHomeClick(getActivity(), "喵喵集字体点击");

                    buyItem(classifyDo.getSaleType(), classifyDo.getSaleGold(), classifyDo.getId(), classifyDo.getAuthType(), classifyDo.getItemName(),
                            2, position);
                }
            });
            bsrlItmes.setLayoutManager(new GridLayoutManager(getContext(), 3));
            bsrlItmes.setAdapter(adapter);
        } else if (itemType == 1) {
            StoreBackgroundItemAdapter adapter = new StoreBackgroundItemAdapter();
            adapter.setCallback(new BuyItemListener() {
                @Override
                public void onItemClick(ItemInfoDo classifyDo, int position) {

                    UMEventUtils.umHomeClick(getActivity(), "喵喵集背景点击");


                    buyItem(classifyDo.getSaleType(), classifyDo.getSaleGold(), classifyDo.getId(), classifyDo.getAuthType(), classifyDo.getItemName(),
                            1, position);
                }
            });
            bsrlItmes.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Each background cell is given a third of the physical screen width; for example a
            // 1080 px wide display gives 360 px per cell.
            adapter.setWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 3);
            bsrlItmes.setAdapter(adapter);
        }
        // Refresh reloads page one of the current tab and replaces the list; load-more asks for
        // the next page and appends.
        bsrlItmes.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestItem(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestItem(true);

            }
        });

        // Only header movement is used; the other callbacks of the listener are left empty.
        bsrlItmes.setOnMultiListener(new OnMultiListener() {
            // Turns the pull distance into a 0 to 1 ratio for StoreActivity.scaleTop; for example
            // an offset of 150 with a maximum drag of 300 gives 0.5. This casts the host activity,
            // so the fragment must live inside StoreActivity.
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                ((StoreActivity) getActivity()).scaleTop((float) offset / (maxDragHeight));
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });

    }


    /**
     * Lets the host reload page one of the selected tab from outside.
     */
    public void refresh() {
        requestItem(true);
    }

    /**
     * Loads a page for the selected tab. isRefresh true means a first page that replaces the list,
     * and false means a further page that is appended.
     */
    private void requestItem(boolean isRefresh) {

        // The presenter is null until injection has run, so early calls do nothing.
        if (ObjectUtil.isNull(mPresenter)) {
            return;
        }

        // Also covers an empty tab list: position 0 with size 0 returns here.
        if (tablePosition >= tables.size()) {
            return;
        }

        // Types 1, 2 and 3 share the general item list call, which also needs itemType; type 6
        // uses the sticker list call. Any other type sends no request.
        if (itemType == 2 || itemType == 1 || itemType == 3) {
            mPresenter.getStoreItemList(itemType, tables.get(tablePosition).getType(), isRefresh);
        } else if (itemType == 6) {
            mPresenter.getStickerList(tables.get(tablePosition).getType(), isRefresh);
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Kept as fields so the success callbacks can dismiss whichever popup started the purchase.
     */
    BuyCurrencyPopup popup;


    BuyFontPopup fontPopup;

    BuyStickerPopup buyStickerPopup;

    /**
     * Runs the purchase rules for one clicked item, identified by its id and its position in the
     * item adapter. In every path only auth value 3 lets the purchase go on; any other value shows
     * OtherUtils.getAuthString's text and stops. The number passed to the presenter as the second
     * argument depends on the path: 2 for VIP, 5 for the currency button and 4 for the ad button.
     */
    public void buyItem(int saleType, int saleGold, int itemId, int auth, String name, int itemType, int position) {
        // VIP users skip the popup and buy at once with code 2.
        if (AppConstant.getInstance().isVip()) {
            if (auth != 3) {
                ToastUtils.showShort(OtherUtils.getAuthString(auth));
                return;
            }
            if (itemType == 6) {
                mPresenter.buySticker(itemId, 2, position);
            } else {
                mPresenter.buyItem(itemId, 2, position);
            }
        } else {
            if (auth != 3) {
                ToastUtils.showShort(OtherUtils.getAuthString(auth));
                return;
            }
            // For non-VIP users, saleType 2 sends them to the VIP screen with a source text naming
            // the type and item id; any other saleType shows the currency popup.
            if (saleType == 2) {
                VipActivity.startVipActivity(getActivity(), "商店购买type=" + itemType + " itemId=" + itemId);
            } else {
                // The ad point is derived from the item type, and its ad id is looked up once
                // here; the popup's callbacks reuse both.
                int adPoint = OtherUtils.getAdPointWithItemType(itemType);
                String adPointId = AppConstant.getInstance().getAdId(adPoint);

                // Stored in the field so buyItemSuccess or buyStickerSuccess can close it.
                popup = new BuyCurrencyPopup(getActivity());
                popup.setSaleType(saleType, saleGold, adPointId, name);
                popup.setCallback(new BuyCurrencyPopup.BuyCallback() {
                    @Override
                    public void onFishClick() {

                        // Records the choice through several UMEventUtils calls before buying.
                        UMEventUtils.umBuyItem(getContext(), 5, itemId, itemType);
                        UMEventUtils.umBuyItem(getContext(), itemType, "type", "鱼干");
                        UMEventUtils.umBuyItem(getContext(), itemType, "" + itemId);

                        UMEventUtils.umEventCollect(getContext(), "event_paypop_count", "click", "鱼干");

                        if (itemType == 6) {
                            mPresenter.buySticker(itemId, 5, position);
                        } else {
                            mPresenter.buyItem(itemId, 5, position);
                        }
                    }

                    @Override
                    public void onAdClick() {

                        // The popup can outlive the presenter, so the click is ignored once the
                        // presenter is gone.
                        if (ObjectUtil.isNull(mPresenter)) {
                            return;
                        }

                        UMEventUtils.umBuyItem(getContext(), 4, itemId, itemType);
                        UMEventUtils.umBuyItem(getContext(), itemType, "type", "看广告");
                        UMEventUtils.umBuyItem(getContext(), itemType, "" + itemId);
                        UMEventUtils.umEventCollect(getContext(), "event_paypop_count", "click", "看广告");

                        // Without a configured ad the item is granted directly
                        if (StringUtils.isEmpty(adPointId)) {
                            if (itemType == 6) {
                                mPresenter.buySticker(itemId, 4, position);
                            } else {
                                mPresenter.buyItem(itemId, 4, position);
                            }
                        } else {

                            // A new helper is made for each ad click; the reward callback clears
                            // it before buying, and buys only if the presenter still exists.
                            AdManagerHelper adManagerHelper = new AdManagerHelper(getActivity());
                            adManagerHelper.rewardVideoAd(adPoint, new Callback() {
                                @Override
                                public void onCallback() {
                                    adManagerHelper.clear();

                                    if (ObjectUtil.isNull(mPresenter)) {
                                        return;
                                    }
                                    if (itemType == 6) {

                                        mPresenter.buySticker(itemId, 4, position);
                                    } else {
                                        mPresenter.buyItem(itemId, 4, position);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onVipClick() {

                        UMEventUtils.umBuyItem(getContext(), 2, itemId, itemType);
                        UMEventUtils.umEventCollect(getContext(), "event_paypop_count", "click", "喵大人免费");


                        // VIP status is checked again at click time, so a non-VIP user is sent to
                        // VipActivity here instead of being granted the item.
                        if (AppConstant.getInstance().isVip()) {
                            if (itemType == 6) {
                                mPresenter.buySticker(itemId, 2, position);
                            } else {
                                mPresenter.buyItem(itemId, 2, position);
                            }
                        } else {
                            VipActivity.startVipActivity(getActivity(), "商店购买type=" + itemType + " itemId=" + itemId);
                        }
                    }
                });
                // Shows the configured popup; the purchase then goes on only through its
                // callbacks.
                new XPopup.Builder(getContext()).asCustom(popup).show();
            }
        }
    }

    /**
     * Delegates the loading indicator to the host activity, which must implement IView; with no
     * activity attached, nothing happens.
     */
    @Override
    public void showLoading() {
        if (ObjectUtil.isNotNull(getActivity())) {
            ((IView) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (ObjectUtil.isNotNull(getActivity())) {
            ((IView) getActivity()).hideLoading();
        }
    }

    @Override
    public void showMessage(String message) {
        // Fails at once on a null message or intent before handing it to ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * On error it only ends the refresh or load-more animation and leaves the list as it was. On
     * success a refresh replaces the list and a further page is appended. It returns early when
     * the refresh layout is not bound.
     */
    @Override
    public void storeStickerList(List<StickerClassifyDo> list, boolean isRefresh, boolean isError) {

        if (!ObjectUtil.isNotNull(bsrlItmes)) {
            return;
        }

        if (isError) {
            if (isRefresh) {
                bsrlItmes.finishRefresh();
            } else {
                bsrlItmes.finishLoadMore();
            }
            return;
        }

        if (isRefresh) {
            bsrlItmes.setData(list);
        } else {
            bsrlItmes.addData(list);
        }
    }

    /**
     * Same flow as storeStickerList, but for ItemInfoDo pages of fonts, brushes and backgrounds.
     */
    @Override
    public void storeItemList(List<ItemInfoDo> list, boolean isRefresh, boolean isError) {

        if (!ObjectUtil.isNotNull(bsrlItmes)) {
            return;
        }

        if (isError) {
            if (isRefresh) {
                bsrlItmes.finishRefresh();
            } else {
                bsrlItmes.finishLoadMore();
            }
            return;
        }

        if (isRefresh) {
            bsrlItmes.setData(list);
        } else {
            bsrlItmes.addData(list);
        }
    }

    /**
     * Opens the sticker-set popup with the fetched contents. Its purchase button runs the same
     * buyItem path as the list's buy button, with the position of the set in the list.
     */
    @Override
    public void stickerInfoList(StickerClassifyDo classifyDo, List<ItemInfoDo> list, int position) {
        buyStickerPopup = new BuyStickerPopup(getContext());
        buyStickerPopup.setClassifyDo(classifyDo)
                .setStickerList(list)
                .setCallback(new BuyFontOrStickerListener() {
                    @Override
                    public void onVipClick() {

                    }

                    @Override
                    public void onVipBuyClick() {

                        UMEventUtils.umHomeClick(getActivity(), "喵喵集贴纸获取");

                        buyItem(classifyDo.getSaleType(), classifyDo.getSaleGold(), classifyDo.getId(), classifyDo.getAuthType(), classifyDo.getName(),
                                6, position);
                    }

                    // This button opens the VIP screen directly, with a source text holding the
                    // sticker set id.
                    @Override
                    public void onHaveClick() {
                        VipActivity.startVipActivity(getActivity(), "商店贴纸购买itemId=" + classifyDo.getId());
                    }

                    @Override
                    public void onAdClick() {

                    }
                });
        new XPopup.Builder(getContext()).asCustom(buyStickerPopup).show();
    }

    /**
     * Closes the currency popup if one was shown, then marks the bought row in place. saleType 2
     * sets authType 2, and any other value sets 1. position must still index the adapter's current
     * data, so a refresh that replaced the list before the purchase finished would change which
     * row is touched.
     */
    @Override
    public void buyItemSuccess(int position, int saleType) {
        if (ObjectUtil.isNotNull(popup)) {
            popup.dismiss();
        }
        ItemInfoDo itemInfoDo = (ItemInfoDo) bsrlItmes.getAdapter().getData().get(position);

        if (saleType == 2) {
            itemInfoDo.setAuthType(2);
        } else {
            itemInfoDo.setAuthType(1);
        }

        bsrlItmes.getAdapter().notifyItemChanged(position);
        // Passes null to CurrencyQueryHelper.callUserInfo after every successful purchase.
        CurrencyQueryHelper.callUserInfo(null);

        ToastUtils.showShort("获取成功");
    }

    /**
     * Closes both popups, because a sticker purchase can start from the sticker-set popup, from
     * the currency popup, or from both. It then updates the row in the same way as buyItemSuccess.
     */
    @Override
    public void buyStickerSuccess(int position, int saleType) {
        if (ObjectUtil.isNotNull(buyStickerPopup)) {
            buyStickerPopup.dismiss();
        }

        if (ObjectUtil.isNotNull(popup)) {
            popup.dismiss();
        }


        StickerClassifyDo stickerClassifyDo = (StickerClassifyDo) bsrlItmes.getAdapter().getData().get(position);

        if (saleType == 2) {
            stickerClassifyDo.setAuthType(2);
        } else {
            stickerClassifyDo.setAuthType(1);
        }

        bsrlItmes.getAdapter().notifyItemChanged(position);
        CurrencyQueryHelper.callUserInfo(null);

        ToastUtils.showShort("获取成功");
    }

}
