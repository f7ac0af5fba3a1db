/*
 * Drives a row of selectable category tabs, each showing an optional icon and a name. Binding
 * reads the item at each position and styles it by comparing that position to selectIndex, the one
 * shared piece of state. A click on a tab moves selectIndex, asks the list to rebind the old and
 * new tabs, and then reports the new position to the registered callback. Because selectIndex
 * starts at 0, the first tab is shown as selected before any click.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemClassifyDo;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.widget.StrokeTextView;

public class SubTypeTableAdapter extends BaseAdapter<SubTypeTableAdapter.TableHolder, ItemClassifyDo> {


    /**
     * Receives the position of a newly selected tab; clicks on the tab that is already selected do
     * not reach it.
     */
    public interface TableCallback {
        void onClick(int position);
    }

    /**
     * Position of the highlighted tab; it is read on every bind and written only by the click
     * handler.
     */
    private int selectIndex = 0;


    private TableCallback callback;

    public void setCallback(TableCallback callback) {
        this.callback = callback;
    }

    @Override
    public TableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_store_table, parent, false);
        TableHolder holder = new TableHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TableHolder holder, int position) {
        ItemClassifyDo icd = getData().get(position);
        // The selected flag and a 3dp text stroke both mark the current tab; other tabs get stroke
        // 0, so a recycled holder loses any stroke left from its earlier item.
        holder.rlTable.setSelected(selectIndex == position);
        holder.tvTab.setStrokeWidth(selectIndex == position ? DensityUtils.dp2px(holder.tvTab.getContext(),3) : 0);
        // An item with no icon string hides the image entirely, so the name keeps the space.
        if(!StringUtils.isEmpty(icd.getIcon())){
            holder.ivIcon.setVisibility(View.VISIBLE);
            GlideHelper.show(icd.getIcon(),holder.ivIcon);
        }else {
            holder.ivIcon.setVisibility(View.GONE);
        }
        holder.tvTab.setText(icd.getName());

    }

    public class TableHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlTable;
        LinearLayout llTab;
        ImageView ivIcon;
        StrokeTextView tvTab;

        public TableHolder(View itemView) {
            super(itemView);
            rlTable = itemView.findViewById(R.id.rl_table);
            llTab = itemView.findViewById(R.id.ll_tab);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTab = itemView.findViewById(R.id.tv_tab);

            rlTable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Layout position is negative while the holder is not laid out, for example
                    // during a pending update, and such clicks are ignored.
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    if (position != selectIndex) {
                        int originIndex = selectIndex;
                        selectIndex = position;
                        // Both the old and the new tab are rebound so the old one drops its
                        // highlight; e.g. moving from 0 to 2 rebinds tabs 0 and 2 only.
                        notifyItemChanged(originIndex);
                        notifyItemChanged(selectIndex);
                        if (ObjectUtil.isNotNull(callback)) {
                            callback.onClick(position);
                        }

                    }
                }
            });
        }
    }

}
