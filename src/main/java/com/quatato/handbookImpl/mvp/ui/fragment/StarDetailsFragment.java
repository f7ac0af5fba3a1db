/*
 * Shows one square's handbook entries in a two-column staggered grid inside a pull-to-refresh
 * list, or the user's subscribed feed when the square id is -1. initData builds the adapter and
 * its click callback, wires the refresh layout, then asks for the first page; request picks which
 * presenter call to make. The presenter answers through squareItemList, which replaces the data on
 * refresh (after inserting empty ad placeholder items) or appends it on load-more. The like and
 * favourite success methods patch the item at the clicked adapter position. Header drag progress
 * is forwarded to the host activity so it can scale its top area.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.di.component.DaggerStarDetailsComponent;
import com.quatato.handbookImpl.mvp.contract.StarDetailsContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FromUserDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;
import com.quatato.handbookImpl.mvp.presenter.StarDetailsPresenter;
import com.quatato.handbookImpl.mvp.ui.activity.AgreementActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookDetailActivity;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.StarActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.StarHandbookItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.TaskRewardPopup;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.List;
import java.util.Random;

/**
 * <pre>
 *     desc   : 星手帐 分类详情
 * </pre>
 */
public class StarDetailsFragment extends BaseFragment<StarDetailsPresenter> implements StarDetailsContract.View {

    /**
     * Square id this fragment lists; -1 selects the user's subscribed feed instead of a square
     * (see request). Set through newInstance and restored from arguments after the system
     * recreates the fragment.
     */
    int squareId = 0;

    /**
     * Created in initData. The like and favourite success methods index into its data by the
     * position the click reported, so positions count any inserted placeholder items.
     */
    StarHandbookItemAdapter itemAdapter;

    /**
     * Assigned by the view binder after initView inflates the layout and set to null by its
     * unbind, which is why the result and scroll methods check it for null.
     */
    @BindView(R2.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;

    /**
     * 获取服务器类型的分类fragment
     */
    public static StarDetailsFragment newInstance(int id) {
        // The id is also kept in the arguments Bundle, so a recreated instance keeps it.
        StarDetailsFragment starFragment = new StarDetailsFragment();
        starFragment.squareId = id;
        Bundle args = new Bundle();
        args.putInt("squareId", id);
        starFragment.setArguments(args);
        return starFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects the presenter into
        // mPresenter; every method below that calls mPresenter depends on this having run.
        DaggerStarDetailsComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stardetails, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Falls back to the field's current value when the key is absent, so a fragment
            // created without newInstance keeps 0.
            squareId = getArguments().getInt("squareId", squareId);
        }
        itemAdapter = new StarHandbookItemAdapter();
        itemAdapter.setSquareId(squareId);
        itemAdapter.setCallback(new StarHandbookItemAdapter.SquareHBCallback() {
            @Override
            public void onTemplateClick(SquareHBDo data, int pos) {
                UMEventUtils.umHomeClick(getActivity(), "喵喵星手帐点击");
                HandbookDetailActivity.startHandbookDetailActivity(getActivity(), data.getId());
            }

            @Override
            public void onLikeClick(SquareHBDo data, int pos) {
                UMEventUtils.umHomeClick(getActivity(), "喵喵星喜欢点击");
                // In this item model a selfLike of 0 marks an entry the user already likes, so
                // clicking a liked entry removes the like and any other value adds one; the
                // success methods below set the flag to match.
                if (data.getSelfLike() == 0) {
                    mPresenter.removeLike(data.getId(), pos);
                } else {
                    mPresenter.addLike(data.getId(), pos);
                }
            }

            @Override
            public void onFavClick(SquareHBDo data, int pos) {
                UMEventUtils.umHomeClick(getActivity(), "喵喵星收藏点击");
                // The favourite flag follows the same rule: 0 means already favourited, so the
                // click removes it.
                if (data.getSelfFav() == 0) {
                    mPresenter.removeFav(data.getId(), pos);
                } else {
                    mPresenter.addFav(data.getId(), pos);
                }
            }

            @Override
            public void onFromUserClick(FromUserDo fromUser) {
                OtherInfoActivity.startOtherInfoActivity(getActivity(), fromUser.getFromUserId());
            }

            @Override
            public void onVipBannerClick() {
                UMEventUtils.umHomeClick(getActivity(), "喵喵星公约");
                AgreementActivity.startAgreementActivity(getContext(), "http://static.handbook.example/html/gongyue/gongyue.html");
            }
        });
        // The adapter must exist before initBsr attaches it, and request needs mPresenter to be
        // injected already.
        initBsr();
        request(true);
    }

    /**
     * Asks for the subscribed feed when the id is -1 and for the square otherwise; isRefresh is
     * passed through so the answer tells squareItemList whether to replace or append.
     */
    public void request(boolean isRefresh) {
        if (squareId == -1) {
            mPresenter.getMySubStarHandbook(isRefresh);
        } else {
            mPresenter.getSquare(squareId, isRefresh);
        }
    }

    private void initBsr() {
        // Two columns stacked vertically, so items of different heights interleave.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        bsrlList.setLayoutManager(layoutManager);
        // Half the device screen width in pixels, taken from the system display metrics rather
        // than the fragment's own size; for example, a 1080-pixel screen gives 540.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        itemAdapter.setWidth(width);
        bsrlList.setAdapter(itemAdapter);
        // Pulling down reloads from the first page with request(true), and reaching the end
        // fetches the next page with request(false).
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                request(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                request(true);
            }
        });

        bsrlList.setOnMultiListener(new OnMultiListener() {
            // Passes drag progress as offset divided by the maximum drag height, so 150 of 300
            // pixels gives 0.5; the cast requires the host activity to be a StarActivity,
            // otherwise it throws ClassCastException.
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                ((StarActivity) getActivity()).scaleTop((float) offset / (float) maxDragHeight);
            }

            // The remaining callbacks do nothing; only header movement is used from this listener.
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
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
    }


    /**
     * Returns without requesting while mPresenter is still null, that is, before
     * setupFragmentComponent has injected it.
     */
    public void refresh() {
        if (ObjectUtil.isNull(mPresenter)) {
            return;
        }
        request(true);
    }

    /**
     * Does nothing while the list view is not bound.
     */
    public void toTop() {
        if (ObjectUtil.isNotNull(bsrlList)) {
            bsrlList.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void squareItemList(List<SquareHBDo> list, boolean isRefresh, boolean isError) {
        // Results that arrive after the views are unbound are dropped.
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        // On error only the running refresh or load-more animation is stopped, and the list keeps
        // its current data.
        if (isError) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }
        if (isRefresh) {
            // Inserts an empty SquareHBDo at index 1 as an inner ad placeholder when the list has
            // at least two entries and an ad is configured for this square's ad position; for
            // example, [A, B, C] becomes [A, ad, B, C].
            if(list.size()>1 && AppConstant.getInstance().isHaveInnerAd(OtherUtils.getAdPost(squareId))){
                list.add(1,new SquareHBDo());
            }
            // Square 5 gets one more placeholder at a random index from 5 to 14, because
            // nextInt(10) gives 0 to 9 and 5 is added; requiring more than 15 entries keeps that
            // index inside the list.
            if (squareId == 5) {
                String adId = AppConstant.getInstance().getAdId(12);
                if (list.size() > 15 && ObjectUtil.isNotEmpty(adId)) {
                    int i = new Random().nextInt(10) + 5;
                    // Clears and detaches the adapter's previous ad helper before the new ad index
                    // is set.
                    if (ObjectUtil.isNotNull(itemAdapter.getAdHelper())) {
                        itemAdapter.getAdHelper().clear();
                        itemAdapter.setAdHelper(null);
                    }
                    itemAdapter.setAdIndex(i);
                    list.add(i, new SquareHBDo());
                }
            }
            // setData replaces the whole list, while addData below appends a page with no
            // placeholders added.
            bsrlList.setData(list);
        } else {
            bsrlList.addData(list);
        }
    }

    @Override
    public void addLikeSuccess(TaskRewardDto dto, int id, int pos) {
        // Updates the local item instead of reloading: the flag becomes 0 (liked), the count rises
        // by one and only that row is rebound; the popup then gets the server's reward data along
        // with the constant 13.
        SquareHBDo shbd = itemAdapter.getData().get(pos);
        shbd.setSelfLike(0);
        shbd.setLikeNum(shbd.getLikeNum() + 1);
        itemAdapter.notifyItemChanged(pos);
        TaskRewardPopup.openTaskRewardPopup(getContext(), 13, dto);
    }

    @Override
    public void removeLikeSuccess(int id, int pos) {
        // Reverses addLikeSuccess: the flag goes back to 1 and the count drops by one.
        SquareHBDo shbd = itemAdapter.getData().get(pos);
        shbd.setSelfLike(1);
        shbd.setLikeNum(shbd.getLikeNum() - 1);
        itemAdapter.notifyItemChanged(pos);
    }

    @Override
    public void addFavSuccess(int id, int pos) {
        // The same pattern for favourites: the flag 0 means favourited and the count rises by one.
        SquareHBDo shbd = itemAdapter.getData().get(pos);
        shbd.setSelfFav(0);
        shbd.setFavNum(shbd.getFavNum() + 1);
        itemAdapter.notifyItemChanged(pos);
    }

    @Override
    public void removeFavSuccess(int id, int pos) {
        // The flag goes back to 1 and the favourite count drops by one.
        SquareHBDo shbd = itemAdapter.getData().get(pos);
        shbd.setSelfFav(1);
        shbd.setFavNum(shbd.getFavNum() - 1);
        itemAdapter.notifyItemChanged(pos);
    }
}
