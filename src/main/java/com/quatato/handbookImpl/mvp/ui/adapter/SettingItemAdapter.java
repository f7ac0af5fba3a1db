/*
 * Shows a list of SettingBean rows, each with an optional icon, a name, an optional switch and a
 * row background picked by the bean's id. A tap on a row is looked up by its layout position and
 * passed to the SettingCallback given to setCallback. With no callback set, a tap does nothing.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.SettingBean;
import com.quatato.handbookImpl.utils.OnMultiClickListener;

//设置
public class SettingItemAdapter extends BaseAdapter<SettingItemAdapter.SettingHolder, SettingBean> {
    /**
     * Stays null until setCallback is called, and the click handler checks it before each call.
     */
    private SettingCallback   callback;

    public class SettingHolder extends RecyclerView.ViewHolder {
        LinearLayout llOpt;
        ImageView ivIcon;
        TextView tvName;
        Switch sSwitch;

        public SettingHolder(View itemView) {
            super(itemView);
            llOpt = itemView.findViewById(R.id.ll_opt);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            sSwitch = itemView.findViewById(R.id.s_switch);
            llOpt.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // getLayoutPosition is negative (RecyclerView.NO_POSITION) while the holder is
                    // not laid out, for example during a removal, so such taps are dropped instead
                    // of indexing the list with -1.
                    int position = getLayoutPosition();
                    if (position<0)
                        return;
                    SettingBean setting = getData().get(position);
                    if (ObjectUtil.isNotNull(callback))
                        callback.onItemClick(setting,position);
                }
            });

        }
    }


    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_setting_item,parent,false);
        SettingHolder holder = new SettingHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        SettingBean item = getData().get(position);
        // An icon value above zero is used as a drawable resource id, and zero or less hides the
        // icon. The explicit GONE keeps a recycled row from showing the previous item's icon.
        if (item.getIcon()>0){
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(holder.ivIcon.getContext(), item.getIcon()));
        }else {
            holder.ivIcon.setVisibility(View.GONE);
        }
        holder.tvName.setText(item.getName());

        holder.sSwitch.setVisibility(item.isHaveSwitch()?View.VISIBLE:View.GONE);
        // The checked state is set even when the switch is hidden, so a recycled switch never
        // keeps the old row's state.
        holder.sSwitch.setChecked(item.isSwitch());

        // Ids 5 and 6 get the set_button_bg2 background and every other id gets set_button_bg. The
        // default branch resets rows that were recycled from id 5 or 6.
        switch (item.getId()){
            case 5:
            case 6:
                holder.llOpt.setBackgroundResource(R.drawable.set_button_bg2);
                break;
            default:
                holder.llOpt.setBackgroundResource(R.drawable.set_button_bg);
                break;
        }
    }

    public void setCallback(SettingCallback callback) {
        this.callback = callback;
    }

    public interface SettingCallback{
        void onItemClick(SettingBean setting,int position);
    }
}
