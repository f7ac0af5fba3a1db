/*
 * Fires onLoadMore once the last item of a LinearLayoutManager list is fully visible, and at most
 * once for each item count.
 */
package com.quatato.handbookImpl.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HorizontalLoadMoreListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager linearLayoutManager;
    private int itemCount;
    private int lastPosition;

    /**
     * The item count at which onLoadMore last fired. A new call waits until the adapter's count
     * changes.
     */
    private int lastItemCount;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Lists using other layout managers never trigger onLoadMore.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            itemCount = linearLayoutManager.getItemCount();
            lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // For example, with 20 items and position 19 fully visible, this fires and records 20.
            // Further scrolling does nothing until the count changes, say to 40.
            if (lastItemCount != itemCount) {
                if (lastPosition == (itemCount - 1)) {
                    lastItemCount = itemCount;
                    onLoadMore();
                }
            }
        }

    }

    public abstract void onLoadMore();

}
