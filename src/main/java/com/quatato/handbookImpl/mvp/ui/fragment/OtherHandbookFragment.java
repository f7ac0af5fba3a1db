/*
 * Shows the handbooks of the user given by userId in a two-column grid with pull-to-refresh and
 * paging, either the public ones or the starred ones, depending on queryType. initData restores
 * both values from the arguments, builds the adapter in initPage and loads the first page through
 * the presenter. Refresh and load-more call getUserPublicText again with the same userId and
 * queryType. Replies arrive in handbookList. Like and favourite taps go to the presenter with the
 * item's list position, and the results come back in the four Success methods, which update that
 * item in place.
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
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.di.component.DaggerOtherHandbookComponent;
import com.quatato.handbookImpl.mvp.contract.OtherHandbookContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FromUserDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;
import com.quatato.handbookImpl.mvp.presenter.OtherHandbookPresenter;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookDetailActivity;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.StarHandbookItemUserAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.TaskRewardPopup;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.List;

public class OtherHandbookFragment extends BaseFragment<OtherHandbookPresenter> implements OtherHandbookContract.View {

    /**
     * The values accepted for queryType; initPage builds an adapter only for these two.
     */
    public final static int HANDBOOK_PUBLIC = 1;
    public final static int HANDBOOK_STAR = 2;

    @BindView(R.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;
    /**
     * Set only for HANDBOOK_STAR; the public branch keeps its adapter in a local variable, so this
     * field stays null for that type.
     */
    StarHandbookItemUserAdapter itemAdapter;

    /**
     * Both values are set in newInstance and kept in the fragment arguments, so a recreated
     * fragment reads them back in initData.
     */
    private int userId;
    private int queryType;

    /**
     * userId picks whose handbooks are listed, and type is HANDBOOK_PUBLIC or HANDBOOK_STAR; both
     * go into the arguments under the keys that initData reads.
     */
    public static OtherHandbookFragment newInstance(int userId, int type) {
        OtherHandbookFragment fragment = new OtherHandbookFragment();
        fragment.userId = userId;
        fragment.queryType = type;
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("queryType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOtherHandbookComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otherhandbook, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // The field values serve as defaults when a key is absent; a recreated fragment has
            // only the bundle.
            userId = args.getInt("userId", userId);
            queryType = args.getInt("queryType", queryType);
        }
        initPage();
        // First page, sent with refresh set to true, the same flag that onRefresh passes.
        mPresenter.getUserPublicText(userId, queryType, true);
    }

    /**
     * Both branches build the same adapter type with identical callbacks and differ only in
     * whether the adapter is kept in itemAdapter. A queryType outside the two constants gets no
     * layout manager or adapter, but it still gets the refresh listener.
     */
    private void initPage() {
        if (queryType == HANDBOOK_STAR) {
            itemAdapter = new StarHandbookItemUserAdapter();
            itemAdapter.setCallback(new StarHandbookItemUserAdapter.SquareHBCallback() {
                @Override
                public void onTemplateClick(SquareHBDo shbd, int position) {
                    HandbookDetailActivity.startHandbookDetailActivity(getActivity(), shbd.getId());
                }

                @Override
                public void onLikeClick(SquareHBDo shbd, int position) {
                    // In this code a selfLike of 0 marks the item as liked, so a tap asks to
                    // remove the like and any other value asks to add one; addLikeSuccess and
                    // removeLikeSuccess use the same convention.
                    if (shbd.getSelfLike() == 0) {
                        mPresenter.removeLike(shbd.getId(), position);
                    } else {
                        mPresenter.addLike(shbd.getId(), position);
                    }
                }

                @Override
                public void onFavClick(SquareHBDo shbd, int position) {
                    // Same convention as for likes: a selfFav of 0 means the item is already a
                    // favourite, so the tap removes it.
                    if (shbd.getSelfFav() == 0) {
                        mPresenter.removeFav(shbd.getId(), position);
                    } else {
                        mPresenter.addFav(shbd.getId(), position);
                    }
                }

                @Override
                public void onFromUserClick(FromUserDo fromUserDo) {
                    OtherInfoActivity.startOtherInfoActivity(OtherHandbookFragment.this.getActivity(), fromUserDo.getFromUserId());
                }
            });
            bsrlList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Each item is half of the whole display's width in pixels, taken from system
            // resources rather than from this fragment's container; a screen 1080 pixels wide
            // gives 540 per column, which matches the two-column grid.
            int with =Resources.getSystem().getDisplayMetrics().widthPixels / 2;
            itemAdapter.setWidth(with);
            bsrlList.setAdapter(itemAdapter);
        } else if (queryType == HANDBOOK_PUBLIC) {
            StarHandbookItemUserAdapter starHBAdapter = new StarHandbookItemUserAdapter();
            starHBAdapter.setCallback(new StarHandbookItemUserAdapter.SquareHBCallback() {
                @Override
                public void onTemplateClick(SquareHBDo shbd, int position) {
                    HandbookDetailActivity.startHandbookDetailActivity(getActivity(), shbd.getId());
                }

                @Override
                public void onLikeClick(SquareHBDo shbd, int position) {
                    if (shbd.getSelfLike() == 0) {
                        mPresenter.removeLike(shbd.getId(), position);
                    } else {
                        mPresenter.addLike(shbd.getId(), position);
                    }
                }

                @Override
                public void onFavClick(SquareHBDo shbd, int position) {
                    if (shbd.getSelfFav() == 0) {
                        mPresenter.removeFav(shbd.getId(), position);
                    } else {
                        mPresenter.addFav(shbd.getId(), position);
                    }
                }

                @Override
                public void onFromUserClick(FromUserDo fromUserDo) {
                    OtherInfoActivity.startOtherInfoActivity(OtherHandbookFragment.this.getActivity(), fromUserDo.getFromUserId());
                }
            });
            bsrlList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            int width =Resources.getSystem().getDisplayMetrics().widthPixels / 2;
            starHBAdapter.setWidth(width);
            bsrlList.setAdapter(starHBAdapter);
        }
        // Set for every queryType; load-more passes false so that handbookList appends, and
        // refresh passes true so that it replaces.
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getUserPublicText(userId, queryType,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getUserPublicText(userId, queryType,true);
            }
        });
    }

    /**
     * The null check covers replies that arrive after unbind has cleared bsrlList. On error
     * nothing changes except that the running refresh or load-more is ended, so earlier pages
     * stay.
     */
    @Override
    public void handbookList(List<SquareHBDo> list, boolean isRefresh, boolean isError) {
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        if (isError) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }
        if (isRefresh) {
            bsrlList.setData(list);
        } else {
            bsrlList.addData(list);
        }
    }

    /**
     * Finds the item by the position sent with the request, so that position must still index the
     * same item in the adapter's data when the reply comes. The item is marked as a favourite (0),
     * its count rises by one, for example from 7 to 8, and only that row is redrawn.
     */
    @Override
    public void addFavSuccess(int handbookId, int position) {
        SquareHBDo squareHBDo = (SquareHBDo) bsrlList.getAdapter().getData().get(position);
        squareHBDo.setSelfFav(0);
        squareHBDo.setFavNum(squareHBDo.getFavNum() + 1);
        bsrlList.getAdapter().notifyItemChanged(position);
    }

    /**
     * Reverse of addFavSuccess: sets selfFav to 1 and lowers the count by one, for example from 8
     * to 7.
     */
    @Override
    public void removeFavSuccess(int handbookId, int position) {
        SquareHBDo squareHBDo = (SquareHBDo) bsrlList.getAdapter().getData().get(position);
        squareHBDo.setSelfFav(1);
        squareHBDo.setFavNum(squareHBDo.getFavNum() - 1);
        bsrlList.getAdapter().notifyItemChanged(position);
    }

    /**
     * Uses the same position lookup as addFavSuccess; sets selfLike to 0, adds one to likeNum, and
     * then opens the task reward popup with the returned reward data.
     */
    @Override
    public void addLikeSuccess(TaskRewardDto taskRewardDto, int handbookId, int position) {
        SquareHBDo squareHBDo = (SquareHBDo) bsrlList.getAdapter().getData().get(position);
        squareHBDo.setSelfLike(0);
        squareHBDo.setLikeNum(squareHBDo.getLikeNum() + 1);
        bsrlList.getAdapter().notifyItemChanged(position);
        TaskRewardPopup.openTaskRewardPopup(getContext(), 13, taskRewardDto);
    }

    /**
     * Sets selfLike back to 1 and lowers likeNum by one before redrawing the row.
     */
    @Override
    public void removeLikeSuccess(int handbookId, int position) {
        SquareHBDo squareHBDo = (SquareHBDo) bsrlList.getAdapter().getData().get(position);
        squareHBDo.setSelfLike(1);
        squareHBDo.setLikeNum(squareHBDo.getLikeNum() - 1);
        bsrlList.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }

}
