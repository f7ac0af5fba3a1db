/*
 * Binds SignDto entries into a fixed run of six day cells, each showing a day label, a reward (a
 * gold count or the first listed item) and a signed or make-up state. Every bind first resets the
 * cell's backgrounds and overlays to the plain state. It then layers today styling, the reward and
 * signed styling on top, in that order, so later checks win. A tap on the cell's ProportionLayout
 * is forwarded, with that view and the tapped SignDto, to the SignItemCallback given to
 * setCallback.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.SaveRewardDo;
import com.quatato.handbookImpl.mvp.model.entity.response.SignDto;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.widget.ProportionLayout;

public class SignItemAdapter extends BaseAdapter<SignItemAdapter.SignItemHolder, SignDto> {
    /**
     * Package-private and null until setCallback is called; the click handler skips the call while
     * it is null.
     */
    SignItemCallback callback;

    public class SignItemHolder extends RecyclerView.ViewHolder{
        ImageView ivItem;
        TextView tvReward;
        TextView tvTitle;
        ImageView ivNext;
        ProportionLayout plView;
        View viewSigned;
        public SignItemHolder(View itemView) {
            super(itemView);
            ivItem =itemView.findViewById(R.id.iv_item);
            tvReward = itemView.findViewById(R.id.tv_reward);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivNext = itemView.findViewById(R.id.iv_signed);
            plView = itemView.findViewById(R.id.pl_view);
            viewSigned =itemView.findViewById(R.id.view_signed);
            plView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative layout position means the holder is not attached to a list
                    // position, so the tap is ignored.
                    int position = getLayoutPosition();
                    if (position<0)
                        return;
                    SignDto signDo = getData().get(position);
                    // plView itself is passed as the view, so the callback receives the tapped
                    // cell.
                    if (ObjectUtil.isNotNull(callback))
                        callback.onDayClick(plView,signDo);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Always reports six cells whatever the data holds. getData() must therefore contain at
        // least six SignDto entries, or get(position) in onBindViewHolder throws; any entries past
        // the sixth are never shown.
        return 6;
    }

    @NonNull
    @Override
    public SignItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sign_item,parent,false);
        SignItemHolder holder = new SignItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SignItemHolder holder, int position) {
        SignDto signDto = getData().get(position);
        String day = OtherUtils.getDayByInt(signDto.getDay());
        holder.tvTitle.setText(day);
        holder.tvTitle.setBackground(ContextCompat.getDrawable(holder.tvTitle.getContext(),R.drawable.shape_sign_day_1));
        holder.plView.setBackground(ContextCompat.getDrawable(holder.plView.getContext(),R.drawable.shape_sign_bg_1));
        // Holders are reused, so the plain state is restored here first; otherwise a cell last
        // bound as signed would keep its overlay.
        holder.viewSigned.setVisibility(View.GONE);

        if (OtherUtils.isToday(signDto)){
            holder.tvTitle.setBackground(ContextCompat.getDrawable(holder.tvTitle.getContext(),R.drawable.shape_sign_day_3));
            holder.plView.setBackground(ContextCompat.getDrawable(holder.plView.getContext(),R.drawable.today_bg));
        }
        // The gold value is boxed and may be null, so null is checked before the comparison. A
        // positive amount shows the fish drawable and the amount, e.g. 20 gives "小鱼干x20". Only
        // when there is no gold is the first entry of getItemVoList used.
        if (ObjectUtil.isNotNull(signDto.getRewardGold())&&signDto.getRewardGold()>0){
            holder.ivItem.setImageDrawable(ContextCompat.getDrawable(holder.ivItem.getContext(), R.drawable.fish_big));
            holder.tvReward.setText("小鱼干x"+signDto.getRewardGold());
        }else if (ObjectUtil.isNotEmpty(signDto.getItemVoList())){
            SaveRewardDo srd = signDto.getItemVoList().get(0);
            GlideHelper.show(srd.getItemPreview(),holder.ivItem);
            holder.tvReward.setText(srd.getItemName());
        }
        holder.ivNext.setVisibility(View.GONE);
        // This runs after the today check, so a signed cell for today gets the shape_sign_day_2
        // title background but keeps the today_bg panel.
        if (signDto.getIsSigned()==1){
            holder.tvTitle.setText("已签到");
            holder.ivNext.setVisibility(View.VISIBLE);
            holder.tvTitle.setBackground(ContextCompat.getDrawable(holder.tvTitle.getContext(),R.drawable.shape_sign_day_2));
            holder.viewSigned.setVisibility(View.VISIBLE);
        }else if (signDto.getCanSignExtra() == 0){
            holder.tvTitle.setText("补签");
            holder.tvTitle.setBackground(ContextCompat.getDrawable(holder.tvTitle.getContext(),R.drawable.shape_sign_day_2));
        }

    }

    public void setCallback(SignItemCallback callback) {
        this.callback = callback;
    }

    public interface SignItemCallback{
        void onDayClick(View v,SignDto signDto);
    }
}
