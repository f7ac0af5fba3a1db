/*
 * Shows a paged list of DarkRoomDto items of one type in a pull-to-refresh list. newInstance sets
 * the type and also stores it in the arguments. initData reads the type back, attaches the adapter
 * and the refresh/load-more listener, and then asks the presenter for the first page. The
 * presenter replies through blackList with a refresh flag, and that flag decides whether the page
 * replaces the rows or is added after them.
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
import com.quatato.handbookImpl.di.component.DaggerDarkRoomListComponent;
import com.quatato.handbookImpl.mvp.contract.DarkRoomListContract;
import com.quatato.handbookImpl.mvp.model.entity.response.DarkRoomDto;
import com.quatato.handbookImpl.mvp.presenter.DarkRoomListPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.DarkRoomItemAdapter;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.List;

public class DarkRoomListFragment extends BaseFragment<DarkRoomListPresenter> implements DarkRoomListContract.View {

    @BindView(R.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;
    DarkRoomItemAdapter adapter;
    /**
     * Passed unchanged to every getBlackList call. newInstance sets it directly, and initData sets
     * it again from the arguments.
     */
    int darkType;

    /**
     * The type is also kept in the arguments bundle, so a fragment the system recreates keeps
     * the type given here.
     */
    public static DarkRoomListFragment newInstance(int type) {
        DarkRoomListFragment darkRoomListFragment = new DarkRoomListFragment();
        darkRoomListFragment.darkType = type;
        Bundle args = new Bundle();
        args.putInt("darkType", type);
        darkRoomListFragment.setArguments(args);
        return darkRoomListFragment;
    }

    /**
     * Builds the component with this fragment as the view and injects it, which fills mPresenter.
     * initData and both listener callbacks call mPresenter, so injection has to come first.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDarkRoomListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_darkroomlist, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getInt falls back to the current field value, so a bundle without the key keeps the
            // type already held by the field.
            darkType = getArguments().getInt("darkType", darkType);
        }
        // The adapter is attached before the listener and the first request, so the first reply
        // already has an adapter to fill.
        adapter = new DarkRoomItemAdapter();
        bsrlList.setAdapter(adapter);
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes refresh false, so blackList adds the page after the existing
                // rows.
                mPresenter.getBlackList(darkType, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getBlackList(darkType, true);
            }
        });
        // The first page is requested as a refresh, so it replaces whatever the list held.
        mPresenter.getBlackList(darkType, true);
    }

    @Override
    public void blackList(List<DarkRoomDto> lists, boolean refresh, boolean erro) {
        // Unbinding nulls the bound list view, so a reply that arrives after that is dropped
        // instead of touching a null field.
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        // On failure only the matching animation is stopped and the rows stay. For example, a
        // failed load-more calls finishLoadMore and leaves the list as it was.
        if (erro) {
            if (refresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }
        // On success, a refresh replaces all rows with lists, and a load-more appends lists after
        // the current rows.
        if (refresh) {
            bsrlList.setData(lists);
        } else {
            bsrlList.addData(lists);
        }
    }


    /**
     * 显示信息
     */
    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 关闭页面
     */
    @Override
    public void killMyself() {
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
}
