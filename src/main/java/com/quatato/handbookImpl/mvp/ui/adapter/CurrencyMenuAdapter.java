/*
 * Shows a row of category titles with one of them marked selected. Tapping a title moves the
 * selection, rebinds the old and new rows, and reports the new position to an optional callback.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserItemClassifyDo;

public class CurrencyMenuAdapter extends BaseAdapter<CurrencyMenuAdapter.MenuHolder, UserItemClassifyDo> {

    public interface MenuCallback {
        void onClick(int position);
    }

    /**
     * Starts at 0, so the first title is selected before any tap. setData does not reset it.
     */
    private int selectIndex = 0;
    private MenuCallback callback;

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    public CurrencyMenuAdapter() {}

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_edit_menu, parent, false);
        return new MenuHolder(view);
    }

    public class MenuHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id. tv_title);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    // -1 means the holder has no layout position yet. Tapping the title that is
                    // already selected does nothing and fires no callback.
                    if (layoutPosition < 0 || layoutPosition == selectIndex) return;
                    // Both the old and the new index are notified so the old title loses its
                    // selected state. For example, moving from 0 to 2 rebinds rows 0 and 2.
                    int backIndex = selectIndex;
                    selectIndex = layoutPosition;
                    notifyItemChanged(backIndex);
                    notifyItemChanged(selectIndex);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onClick(layoutPosition);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        UserItemClassifyDo resultDo = getData().get(position);
        // Selection is set on every bind, whether true or false, because recycled holders keep
        // state from earlier rows.
        holder.tvTitle.setSelected(selectIndex == position);
        holder.tvTitle.setText(resultDo.getName());
    }

}
