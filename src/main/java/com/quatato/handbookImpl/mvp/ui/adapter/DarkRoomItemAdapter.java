/*
 * Lists entries from DarkRoomDto records, one row per entry. Each row shows the user's head with
 * its frame, the nickname, an optional VIP icon, the reason text and a time line derived from the
 * unlock time. No click handling is set up, so the rows are display only.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.response.DarkRoomDto;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.widget.HeadView;

public class DarkRoomItemAdapter extends BaseAdapter<DarkRoomItemAdapter.DarkItemHolder, DarkRoomDto> {

    public DarkRoomItemAdapter() {}

    @NonNull
    @Override
    public DarkItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dark_room_item, parent, false);
        return new DarkItemHolder(view);
    }

    public class DarkItemHolder extends RecyclerView.ViewHolder {

        HeadView hvHead;
        TextView tvName;
        ImageView ivVip;
        TextView tvDesc;
        TextView tvTime;

        LinearLayout llItem;

        public DarkItemHolder(@NonNull View itemView) {
            super(itemView);
            hvHead = itemView.findViewById(R.id.hv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivVip = itemView.findViewById(R.id.iv_vip);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvTime = itemView.findViewById(R.id.tv_time);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DarkItemHolder holder, int position) {
        DarkRoomDto darkRoomDto = getData().get(position);
        // The frame image URL is looked up from the record's frame id through AppConstant; the
        // record does not carry the URL itself.
        holder.hvHead.setResource(darkRoomDto.getUserAvatar(),AppConstant.getInstance().getFrameUrlById(darkRoomDto.getHeadFrameId()));
        // Visibility is set both ways on every bind, since a recycled holder may still show the
        // icon from an earlier VIP row. Any vipType above 0 shows the icon.
        holder.ivVip.setVisibility(darkRoomDto.getVipType() > 0 ? View.VISIBLE : View.GONE);
        holder.tvName.setText(darkRoomDto.getNickName());
        holder.tvDesc.setText(darkRoomDto.getReason());
        // The unlock time is passed to DateUtils.getDaysLaterTime, and its result is shown as it
        // is.
        holder.tvTime.setText(DateUtils.getDaysLaterTime(darkRoomDto.getUnlockTime()));
    }

}
