/*
 * Holds the item list that the adapters below bind by position through getData(). setData replaces
 * the whole list, addData appends to the end and addDataTop prepends, and each one notifies the
 * RecyclerView so the affected rows refresh.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder,D> extends RecyclerView.Adapter<T> {

    private List<D> mData = new ArrayList<>();
    private int fPosition = 0;

    /**
     * data must not be null, because addAll is called on it directly. The list is cleared and
     * refilled in place, so a reference taken earlier from getData() stays valid.
     */
    public void setData(List<D> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<D> getData() {
        return mData;
    }

    public void addData(List<D> data) {
        if (data != null && data.size() > 0) {
            // The old size is where the new rows start: with 10 items and 5 added, positions 10 to
            // 14 are announced as inserted.
            fPosition = getItemCount();
            mData.addAll(data);
            notifyItemRangeInserted(fPosition, data.size());
        }
    }

    public void addDataTop(List<D> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
