/*
 * Shows a paged pull-to-refresh list of UserHandbookDo items whose source depends on optType: 1
 * loads likes, 2 favourites and 3 comments, all through the injected presenter. initData restores
 * optType from the arguments, builds the adapter and refresh listeners, and then asks for the
 * first page. Refresh and load-more gestures ask again with refresh set to true or false. The
 * presenter answers through myLikeList, myFavList or myComList, which replace the list on a
 * refresh, append on load-more, and on error only end the running refresh or load-more.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.di.component.DaggerMessageUserListComponent;
import com.quatato.handbookImpl.mvp.contract.MessageUserListContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserHandbookDo;
import com.quatato.handbookImpl.mvp.presenter.MessageUserListPresenter;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookDetailActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.MessageUserListAdapter;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.List;

public class MessageUserListFragment extends BaseFragment<MessageUserListPresenter> implements MessageUserListContract.View {

    @BindView(R.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;

    /**
     * Argument key shared by newInstance and initData; both must use the same string, or optType
     * falls back to the field value.
     */
    private static final String ARG_OPT_TYPE = "optType";

    /**
     * Set through newInstance and kept in the arguments, so a fragment recreated by the system
     * restores it.
     */
    private int optType;

    /**
     * Takes the list kind (1, 2 or 3, as read by requestList) and stores it in the field and in
     * the argument bundle.
     */
    public static MessageUserListFragment newInstance(int optType) {
        MessageUserListFragment fragment = new MessageUserListFragment();
        fragment.optType = optType;
        Bundle args = new Bundle();
        args.putInt(ARG_OPT_TYPE, optType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMessageUserListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messageuserlist, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // The field value is the default, so a missing key keeps what newInstance set; after
            // the system recreates the fragment, only the bundle still holds the value.
            optType = args.getInt(ARG_OPT_TYPE, optType);
        }
        // The adapter and listeners must exist before the first request, because its reply is
        // written into bsrlList.
        initSmart();
        requestList(true);
    }

    private void initSmart() {
        // The adapter receives optType as an int at construction, so a later change to the field
        // does not reach it.
        MessageUserListAdapter msglAdapter = new MessageUserListAdapter(optType);
        msglAdapter.setCallback(new MessageUserListAdapter.MessageCallback() {
            @Override
            public void onHBClick(UserHandbookDo userHandbookDo, int position) {
                HandbookDetailActivity.startHandbookDetailActivity(getActivity(), userHandbookDo.getId());
            }

            @Override
            public void onMsgClick(UserHandbookDo userHandbookDo, int position) {

            }
        });
        bsrlList.setAdapter(msglAdapter);
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestList(true);
            }
        });
    }

    /**
     * Maps optType to a presenter call; any value other than 1, 2 or 3 sends no request, so the
     * list is never filled.
     */
    private void requestList(boolean refresh) {
        if (optType == 1) {
            mPresenter.getLikeList(refresh);
        } else if (optType == 2) {
            mPresenter.getFavList(refresh);
        } else if (optType == 3) {
            mPresenter.getUserCommentList(refresh);
        }
    }

    /**
     * Reply for optType 1. The null check covers a reply that arrives after the view binding has
     * cleared bsrlList. On error the data stays as it was; for example, a failed load-more only
     * calls finishLoadMore and keeps the earlier pages.
     */
    @Override
    public void myLikeList(List<UserHandbookDo> list, boolean isRefresh, boolean isError) {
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
     * Reply for optType 2, handled the same way as myLikeList.
     */
    @Override
    public void myFavList(List<UserHandbookDo> list, boolean isRefresh, boolean isError) {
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
     * Reply for optType 3, handled the same way as myLikeList.
     */
    @Override
    public void myComList(List<UserHandbookDo> list, boolean isRefresh, boolean isError) {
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

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before it is shown as a snackbar.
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
