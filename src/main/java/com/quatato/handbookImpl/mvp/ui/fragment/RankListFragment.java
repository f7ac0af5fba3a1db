/*
 * Shows one leaderboard, chosen by rankType, with the first three entries in fixed podium slots,
 * the rest in a paged list, and the viewer's own rank and like count below. initData wires the
 * adapter and the load-more listener, then asks the presenter for the first page and for the self
 * rank. The presenter answers through rankList, selfRank, followSuccess and removeFollowSuccess.
 * Follow taps pass the adapter position to the presenter, and the success callbacks use that
 * position to patch the same row. Bound views are nulled on unbind, which is why rankList checks
 * bsrlList before touching anything.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.di.component.DaggerRankListComponent;
import com.quatato.handbookImpl.mvp.contract.RankListContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.RankItemDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RankSelfDo;
import com.quatato.handbookImpl.mvp.presenter.RankListPresenter;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.RankListItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;
import com.quatato.handbookImpl.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view: the presenter held in mPresenter does the loading, and this class only renders results
 * and forwards taps to it.
 */
public class RankListFragment extends BaseFragment<RankListPresenter> implements RankListContract.View {

    /**
     * Set through newInstance and also saved in arguments, so a fragment recreated by the system
     * reads it back in initData.
     */
    private int rankType;
    @BindView(R2.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;
    @BindView(R2.id.hv_first)
    HeadView hvFirst;
    @BindView(R2.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R2.id.tv_first_like)
    TextView tvFirstLike;
    @BindView(R2.id.ll_first)
    RelativeLayout llFirst;
    @BindView(R2.id.hv_second)
    HeadView hvSecond;
    @BindView(R2.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R2.id.tv_second_like)
    TextView tvSecondLike;
    @BindView(R2.id.ll_second)
    RelativeLayout llSecond;
    @BindView(R2.id.hv_third)
    HeadView hvThird;
    @BindView(R2.id.tv_third_name)
    TextView tvThirdName;
    @BindView(R2.id.tv_third_like)
    TextView tvThirdLike;
    @BindView(R2.id.ll_third)
    RelativeLayout llThird;
    @BindView(R2.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.iv_first)
    ImageView ivFirst;
    @BindView(R2.id.iv_second)
    ImageView ivSecond;
    @BindView(R2.id.iv_third)
    ImageView ivThird;
    @BindView(R2.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R2.id.tv_my_like)
    TextView tvMyLike;

    /**
     * Holds ranks from the fourth onward, so the positions sent to the presenter and returned to
     * followSuccess index this adapter's data, not the full ranking.
     */
    RankListItemAdapter itemAdapter;
    /**
     * Use this instead of the no-arg constructor so rankType reaches both the field and the
     * arguments bundle.
     */
    public static RankListFragment newInstance(int rankType) {
        RankListFragment fragment = new RankListFragment();
        fragment.rankType = rankType;
        Bundle args = new Bundle();
        args.putInt("rankType", rankType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the Dagger component from the app component and this view, then injects; this is what
     * sets mPresenter, which initData calls right away.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRankListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Passes false so the view is not attached here; the fragment manager adds the returned view
     * to the container itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ranklist, container, false);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The stored argument wins, and the field value is the default if the key is missing.
        if (getArguments() != null) {
            rankType = getArguments().getInt("rankType", rankType);
        }
        itemAdapter = new RankListItemAdapter();
        // A row tap opens that user's profile, and the follow button toggles follow state for that
        // row.
        itemAdapter.setCallback(new RankListItemAdapter.RankCallback() {
            @Override
            public void onItemClick(RankItemDo data) {
                OtherInfoActivity.startOtherInfoActivity(getActivity(), data.getUserId());
            }

            @Override
            public void onFavClick(RankItemDo data, int position) {
                // isWatch 0 marks a followed user, since followSuccess writes 0 and
                // removeFollowSuccess writes 1. Unfollowing asks for confirmation in a popup
                // first, while following is sent straight away.
                if (data.getIsWatch() == 0) {
                    CurrencyPopup popup = new CurrencyPopup(getContext());
                    popup.setContent("是否取消关注")
                            .setCancelText("不了")
                            .setConfirmText("确定")
                            .setCallback(new CurrencyPopup.CurrencyCallback() {
                                @Override
                                public void onCancel() {
                                    popup.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    // The position goes with the request so removeFollowSuccess
                                    // can update the same row.
                                    mPresenter.removeFollow(data.getUserId(), position);
                                    popup.dismiss();
                                }
                            });
                    new XPopup.Builder(getContext())
                            .asCustom(popup)
                            .show();
                } else {
                    mPresenter.follow(data.getUserId(), position);
                }
            }
        });
        bsrlList.setAdapter(itemAdapter);
        // Pull-to-refresh is off, so onRefresh stays empty; the list only grows through load-more,
        // which requests the next page with isRefresh false.
        bsrlList.setEnableRefresh(false);
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getRankList(rankType, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // The first page is requested as a refresh so rankList splits it into podium and list; the
        // self rank is a separate request answered by selfRank.
        mPresenter.getRankList(rankType, true);
        mPresenter.getSelfRank(rankType);
    }

    /**
     * Fills podium slot i from threeTop.get(i) for as many entries as exist, so a two-item list
     * leaves the third slot as it was. Each filled slot gets avatar with frame, name, rank number,
     * a click that opens the profile, and the badge image, shown only when vipType is above zero.
     */
    private void initTop(List<RankItemDo> threeTop) {
        if (threeTop.size() > 0) {
            RankItemDo first = threeTop.get(0);
            hvFirst.setResource(first.getAvatar(), AppConstant.getInstance().getFrameUrlById(Long.valueOf(first.getHeadFrameId())));
            tvFirstName.setText(first.getNickName());
            tvFirstLike.setText(first.getRankNum() + "");
            llFirst.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    OtherInfoActivity.startOtherInfoActivity(getActivity(), first.getUserId());
                }
            });
            ivFirst.setVisibility(first.getVipType() > 0 ? View.VISIBLE : View.GONE);
        }
        if (threeTop.size() > 1) {
            RankItemDo second = threeTop.get(1);
            hvSecond.setResource(second.getAvatar(), AppConstant.getInstance().getFrameUrlById(Long.valueOf(second.getHeadFrameId())));
            tvSecondName.setText(second.getNickName());
            tvSecondLike.setText(second.getRankNum() + "");
            llSecond.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    OtherInfoActivity.startOtherInfoActivity(getActivity(), second.getUserId());
                }
            });
            ivSecond.setVisibility(second.getVipType() > 0 ? View.VISIBLE : View.GONE);
        }
        if (threeTop.size() > 2) {
            RankItemDo third = threeTop.get(2);
            hvThird.setResource(third.getAvatar(), AppConstant.getInstance().getFrameUrlById(Long.valueOf(third.getHeadFrameId())));
            tvThirdName.setText(third.getNickName());
            tvThirdLike.setText(third.getRankNum() + "");
            llThird.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    OtherInfoActivity.startOtherInfoActivity(getActivity(), third.getUserId());
                }
            });
            ivThird.setVisibility(third.getVipType() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void rankList(List<RankItemDo> rankItemDoList, boolean isRefresh, boolean isError) {
        // Views are nulled on unbind, so a response that arrives after the view is gone is dropped
        // here.
        if (ObjectUtil.isNull(bsrlList)) return;
        // On error only the running refresh or load-more animation is ended; data already shown
        // stays.
        if (isError) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
        } else {
            if (isRefresh) {
                // Example: 10 items put ranks 1 to 3 on the podium and 7 into the list; 2 items
                // fill two podium slots and set an empty list.
                List<RankItemDo> topThree = new ArrayList<>();
                List<RankItemDo> other = new ArrayList<>();
                topThree.addAll(rankItemDoList.subList(0, Math.min(rankItemDoList.size(), 3)));
                if (rankItemDoList.size() > 3) {
                    other.addAll(rankItemDoList.subList(3, rankItemDoList.size()));
                }
                initTop(topThree);
                bsrlList.setData(other);
            } else {
                // Later pages are appended whole, since the podium is filled from the first page
                // only.
                bsrlList.addData(rankItemDoList);
            }
        }
    }

    /**
     * No-op, as are showLoading, hideLoading and killMyself; this view does nothing for these
     * contract calls.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message before showing it as a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Rejects a null intent before starting it through the framework helper.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void selfRank(RankSelfDo selfDo) {
        // A rankIndex of zero or less means the user is not on the board, so a text label replaces
        // the number; the like count is set in either case.
        if (selfDo.getRankIndex() > 0) {
            tvMyRank.setText("我的排名：" + selfDo.getRankIndex());
        } else {
            tvMyRank.setText("我的排名：" + "未上榜");
        }
        tvMyLike.setText("累计获赞：" + selfDo.getCount());
    }

    /**
     * Marks the row as followed (isWatch 0) so its next tap takes the unfollow path; only that row
     * is rebound.
     */
    @Override
    public void followSuccess(int position) {
        ((RankItemDo) itemAdapter.getData().get(position)).setIsWatch(0);
        itemAdapter.notifyItemChanged(position);
    }

    /**
     * Reverse of followSuccess: isWatch 1, so the row's next tap follows directly without a popup.
     */
    @Override
    public void removeFollowSuccess(int position) {
        ((RankItemDo) itemAdapter.getData().get(position)).setIsWatch(1);
        itemAdapter.notifyItemChanged(position);
    }
}
