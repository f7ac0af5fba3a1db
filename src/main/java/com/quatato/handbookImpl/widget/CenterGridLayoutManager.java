/*
 * Grid layout manager whose smooth scrolls stop with the target item centred in the list; it
 * reuses the centring scroller nested in CenterLayoutManager, so both managers scroll alike.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 居中滚动的网格: smoothScrollToPosition brings the item to the middle of the list instead of just
 * into view.
 */
public class CenterGridLayoutManager extends GridLayoutManager {

    public CenterGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller per call; e.g. a 100 px item at 400..500 in a 0..600 list moves by 300
        // - 450 = -150.
        LinearSmoothScroller scroller = new CenterLayoutManager.CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
