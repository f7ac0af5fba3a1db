/*
 * A LinearLayout that inflates a RecyclerView inside a refresh layout and adds four full-size
 * state pages: network error, empty, no permission and not unlocked. All four start hidden.
 * Callers bind a BaseAdapter with setAdapter before calling setData, addData or addDataTop. These
 * methods pass each list to the adapter and end the refresh or load-more, and setData shows the
 * empty page when the list is null or empty. showType records the page last chosen by
 * showRecyclerView, setEmpty, setNoPermission or setNotUnlock. Buttons on the state pages forward
 * clicks to optional callbacks.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.base.XlmSmartRefreshLayout;
import com.quatato.handbookImpl.mvp.ui.adapter.BaseAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装了recyclerView和自定义加载的刷新与加载界面
 */

public class BaseSmartRefreshLayout<T extends RecyclerView.ViewHolder, D> extends LinearLayout {
    /**
     * Tag used when setData logs a caught exception.
     */
    protected static final String TAG = BaseSmartRefreshLayout.class.getSimpleName();

    /**
     * Found by id in the constructor and set to null by getDestroy, so the list and data methods
     * must not be called after getDestroy.
     */
    protected RecyclerView recyclerView;
    /**
     * Null until setAdapter is called, and every data method dereferences it, so setAdapter has to
     * come first.
     */
    protected BaseAdapter<T, D> adapter;
    protected XlmSmartRefreshLayout refreshLayout;

    /**
     * Each page is inflated with no parent and then added to this layout with MATCH_PARENT params,
     * hidden until a state method makes it visible.
     */
    private View networkError;
    private View empty;
    private View noPermission;
    private View notUnlock;
    private ImageView emptyIv;
    private TextView tvEmptyBtn;
    private TextView emptyTipsTv;
    private TextView tvOpenPer;
    private TextView tvNotUnlock;
    /**
     * All four callbacks are optional; each call site checks for null, so an unset callback just
     * drops the event.
     */
    private EmptyCallback emptyCallback;
    private EmptyTipsCallback emptyTipsCallback;
    private NoPermissionCallback noPermissionCallback;
    private NotUnlockCallback notUnlockCallback;

    /**
     * recyclerView的padding
     */
    private float rvPaddingTop;
    /**
     * Read as pixel dimensions from the SmartRefresh attributes and applied only when greater than
     * zero.
     */
    private float rvPaddingBottom;

    /**
     * 当前显示类型
     */
    private int showType = SMART_NORMAL;

    /**
     * Flag kept for callers through setToSystemPermission and isToSystemPermission; nothing else
     * in this class reads it.
     */
    private boolean toSystemPermission = false;

    /**
     * 默认显示
     */
    public static final int SMART_NORMAL = 0;

    /**
     * 显示为空页面
     */
    public static final int SMART_EMPTY = 1;//显示为空页面

    /**
     * 显示为无权限页面
     */
    public static final int SMART_NO_PERMISSION = 2;

    /**
     * 显示为未解锁页面
     */
    public static final int SMART_NOT_UNLOCK = 3;


    /**
     * Last value given to setEnableRefresh, true by default, so that onEditRefreshState can
     * restore the caller's choice after editing.
     */
    private boolean isEnableRefresh = true;

    /**
     * emptyTipsTv is looked up by id in the empty layout, so a custom empty layout needs
     * tv_view_empty_tips or this call fails.
     */
    public void setEmptyTipsTv(String tipsTv) {
        emptyTipsTv.setText(tipsTv);
    }

    public BaseSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public BaseSmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the base layout into this view first, because the RecyclerView, refresh layout and
     * padding steps below all depend on it.
     */
    public BaseSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_base_smart_refresh, this);

        recyclerView = findViewById(R.id.rv_list);
        refreshLayout = findViewById(R.id.srl_layout);
        // A default vertical LinearLayoutManager lets the list render even if the caller never
        // sets one.
        setLayoutManager(new LinearLayoutManager(getContext()));

        // The custom empty layout comes from the SmartRefresh_empty attribute and falls back to
        // view_empty_data.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SmartRefresh, defStyleAttr, 0);

        //空数据布局
        int emptyResource = typedArray.getResourceId(R.styleable.SmartRefresh_empty, R.layout.view_empty_data);
        // getDimension returns float pixels, and the value is cast to int when applied, so 12.5px
        // of padding becomes 12.
        rvPaddingTop = typedArray.getDimension(R.styleable.SmartRefresh_rv_padding_top, 0);
        rvPaddingBottom = typedArray.getDimension(R.styleable.SmartRefresh_rv_padding_bottom, 0);

        networkError = LayoutInflater.from(getContext()).inflate(R.layout.view_network_error, null);
        empty = LayoutInflater.from(getContext()).inflate(emptyResource, null);
        noPermission = LayoutInflater.from(getContext()).inflate(R.layout.view_no_permission, null);
        notUnlock = LayoutInflater.from(getContext()).inflate(R.layout.view_not_unlock, null);

        // These ids must exist in their layouts; findViewById returns null otherwise, and setting
        // the click listeners below would then fail.
        emptyIv = empty.findViewById(R.id.empty_iv);
        tvEmptyBtn = empty.findViewById(R.id.tv_empty_btn);
        emptyTipsTv = empty.findViewById(R.id.tv_view_empty_tips);
        tvOpenPer = noPermission.findViewById(R.id.tv_open_per);
        tvNotUnlock = notUnlock.findViewById(R.id.tv_unlock_btn);


        // The state pages are added after the inflated content, so they follow it in this
        // LinearLayout; showRecyclerView hides all four so that only the list takes space.
        addView(networkError, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(noPermission, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(notUnlock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        networkError.setVisibility(GONE);
        empty.setVisibility(GONE);
        noPermission.setVisibility(GONE);
        notUnlock.setVisibility(GONE);
        // Recycled only after every attribute has been read, since a recycled TypedArray cannot be
        // used again.
        typedArray.recycle();

        // Each side is set on its own so that the top value keeps the existing bottom padding and
        // the bottom value keeps the top padding just set.
        if (rvPaddingTop > 0) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), (int) rvPaddingTop, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        }
        if (rvPaddingBottom > 0) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), (int) rvPaddingBottom);
        }


        // The three button handlers only forward to their callback when one has been registered.
        tvOpenPer.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (noPermissionCallback != null) {
                    noPermissionCallback.onPermissionClick();
                }
            }
        });
        tvEmptyBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (emptyCallback != null) {
                    emptyCallback.onEmptyClick();
                }
            }
        });
        tvNotUnlock.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (notUnlockCallback != null) {
                    notUnlockCallback.onNotUnlock();
                }
            }
        });
    }

    public void setEmptyCallback(EmptyCallback emptyCallback) {
        this.emptyCallback = emptyCallback;
    }

    public void setEmptyTipsTvCallback( EmptyTipsCallback callback ) {
        this.emptyTipsCallback = callback;
    }

    public void setNoPermissionCallback(NoPermissionCallback noPermissionCallback) {
        this.noPermissionCallback = noPermissionCallback;
    }

    public void setNotUnlockCallback(NotUnlockCallback notUnlockCallback) {
        this.notUnlockCallback = notUnlockCallback;
    }


    /**
     * 设置布局管理器
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    /**
     * 绑定adapter
     */
    public void setAdapter(BaseAdapter adapter) {
        // The adapter is kept in a field so the data methods can reach it without going through
        // the RecyclerView.
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获得绑定的adapter
     */
    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * 获取当前显示类型
     */
    public int getShowType() {
        return showType;
    }

    /**
     * Does the same as setLayoutManager.
     */
    public void setLManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    /**
     * 监听
     */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLayout.setOnRefreshLoadMoreListener(listener);
    }

    /**
     * Overrides any bottom padding taken from the rv_padding_bottom attribute.
     */
    public void setBottomPadding(int bottom) {
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), bottom);
    }

    public void setOnMultiListener(OnMultiListener listener) {
        refreshLayout.setOnMultiListener(listener);
    }


    /**
     * 设置数据
     */
    public void setData(final List<D> list) {
        // Clears the no-more-data state first, so load-more works again after a fresh first page.
        refreshLayout.setNoMoreData(false);
        try {
            // RecyclerView does not allow adapter changes during a layout pass, so the update is
            // retried after 200 ms; the try only catches exceptions thrown before that deferral.
            if (recyclerView.isComputingLayout()) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setDataImp(list);
                    }
                }, 200);
            } else {
                setDataImp(list);
            }
        } catch (Exception e) {
            Log.e(TAG, "setData: ", e);
            UMCrash.generateCustomLog(e, "BaseSmartRefreshLayout");
        }
    }

    /**
     * A null list and an empty list both lead to the empty page, and that path does not call
     * finishRefresh.
     */
    public void setDataImp(List<D> list) {
        if (ObjectUtil.isNull(list)) {
            setEmpty();
        } else if (list.size() > 0) {
            showRecyclerView();
            adapter.setData(list);
            refreshLayout.finishRefresh();
        } else {
            setEmpty();
        }
    }

    /**
     * 加载更多添加数据
     */
    public void addData(List<D> list) {
        // A null or empty page ends load-more with no-more-data and leaves the visible page as it
        // is; for example, an empty list after page three stops further loading.
        if (ObjectUtil.isNull(list)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (list.size() > 0) {
            showRecyclerView();
            adapter.addData(list);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 插入数据到首位
     */
    public void addDataTop(List<D> list) {
        // Every branch finishes the refresh, but only a non-empty list changes the adapter or
        // switches back to the list page.
        if (ObjectUtil.isNull(list)) {
            refreshLayout.finishRefresh();
        } else if (list.size() > 0) {
            showRecyclerView();
            adapter.addDataTop(list);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 局部刷新
     */
    public void refreshAdapter(int index) {
        // The index is not range-checked here; it goes straight to notifyItemChanged.
        if (adapter.getData().size() > 0) {
            showRecyclerView();
            adapter.notifyItemChanged(index);
        } else {
            setEmpty();
        }
    }

    /**
     * 刷新adapter
     */
    public void refreshAll() {
        // The items are copied before the adapter is given an empty list, so they survive whatever
        // setData does with the old list.
        final List data = new ArrayList();
        data.addAll(adapter.getData());
        //先清空列表
        adapter.setData(new ArrayList<>());
        //延时后重新对adapter设置数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 300 ms later on a Handler bound to the calling thread's Looper, so
                // refreshAll must be called from a thread that has one.
                adapter.setData(data);
            }
        }, 300);
    }

    /**
     * 设置网络错误
     */
    public void setNetworkError() {
        // Leaves showType and the other state pages unchanged.
        refreshLayout.setVisibility(GONE);
        networkError.setVisibility(VISIBLE);
    }

    /**
     * 设置数据为空
     */
    public void setEmpty() {
        // Hides the refresh layout, the network error page and the no-permission page; the
        // not-unlocked page keeps its current visibility.
        showType = SMART_EMPTY;
        refreshLayout.setVisibility(GONE);
        networkError.setVisibility(GONE);
        noPermission.setVisibility(GONE);
        empty.setVisibility(VISIBLE);
        // Called every time the empty page is chosen, including from setDataImp for null or empty
        // lists.
        if( ObjectUtil.isNotNull(emptyTipsCallback)){
            emptyTipsCallback.onEmptyTipsCallback();
        }
    }

    /**
     * 设置无权限
     */
    public void setNoPermission() {
        // Only the refresh layout is hidden here; the other state pages keep their visibility.
        showType = SMART_NO_PERMISSION;
        refreshLayout.setVisibility(GONE);
        noPermission.setVisibility(VISIBLE);
    }

    /**
     * 设置未解锁
     */
    public void setNotUnlock() {
        // Hides the refresh layout and the no-permission page before showing the not-unlocked
        // page.
        showType = SMART_NOT_UNLOCK;
        refreshLayout.setVisibility(GONE);
        noPermission.setVisibility(GONE);
        notUnlock.setVisibility(VISIBLE);
    }

    /**
     * 设置空状态页面的iv_empty  距离顶部的距离
     *
     * @param topMargin 顶部的距离
     */
    public void setEmptyIvTopMargin(int topMargin) {
        // The empty image gets fresh WRAP_CONTENT params, so any other margins or sizes it had
        // before are replaced.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = topMargin;
        emptyIv.setLayoutParams(layoutParams);
    }

    /**
     * 只显示存在数据的页面
     */
    public void showRecyclerView() {
        // The only method that hides all four state pages, and every successful data method calls
        // it.
        showType = SMART_NORMAL;
        refreshLayout.setVisibility(VISIBLE);
        networkError.setVisibility(GONE);
        empty.setVisibility(GONE);
        noPermission.setVisibility(GONE);
        notUnlock.setVisibility(GONE);
    }

    /**
     * 获取recyclerView
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * The value is stored as well as applied, so a later onEditRefreshState(false) can restore it.
     */
    public void setEnableRefresh(boolean enable) {
        this.isEnableRefresh = enable;
        refreshLayout.setEnableRefresh(enable);
    }

    /**
     * Not stored, so onEditRefreshState leaves load-more alone.
     */
    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    public boolean isToSystemPermission() {
        return toSystemPermission;
    }

    public void setToSystemPermission(boolean toSystemPermission) {
        this.toSystemPermission = toSystemPermission;
    }

    /**
     * 释放持有的引用
     */
    public void getDestroy() {
        // Clears only these five references; the callbacks and the other state views are still
        // held.
        adapter = null;
        refreshLayout = null;
        recyclerView = null;
        networkError = null;
        empty = null;
    }

    /**
     * 进入开启权限页面
     */
    public interface NoPermissionCallback {
        void onPermissionClick();
    }

    public interface EmptyCallback {
        void onEmptyClick();
    }

    public interface EmptyTipsCallback {
        void onEmptyTipsCallback();
    }

    public interface NotUnlockCallback {
        void onNotUnlock();
    }

    /**
     * 编辑状态时禁用下拉刷新，退出编辑后恢复原有的刷新设置
     *
     * @param isEdit 是否处于编辑状态
     */
    public void onEditRefreshState(boolean isEdit) {
        // Editing forces refresh off; leaving editing restores isEnableRefresh instead of true, so
        // refresh that the caller turned off stays off.
        if (isEdit) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(isEnableRefresh);
        }
    }
}
