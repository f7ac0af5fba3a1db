/*
 * Shows exchangeable goods as tappable cards with a cover image, a name, a gold price and an
 * optional label image, with both images loaded through GlideHelper. A tap on a card looks up the
 * item at the holder's current position and hands it to the callback, if one is set.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExchangeItemDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.ProportionLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class ExchangeItemAdapter extends BaseAdapter<ExchangeItemAdapter.ExchangeHolder, ExchangeItemDo> {

    public interface ItemCallback {
        void onItemClick(ExchangeItemDo resultDo);
    }

    /**
     * Optional; while it is null, taps are ignored.
     */
    private ItemCallback callback;

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    public ExchangeItemAdapter() {}

    @NonNull
    @Override
    public ExchangeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exchange_item, parent, false);
        return new ExchangeHolder(view);
    }

    public class ExchangeHolder extends RecyclerView.ViewHolder {

        RoundishImageView rivItem;
        TextView tvName;
        TextView tvPrice;
        ProportionLayout plView;
        ImageView ivLogo;

        public ExchangeHolder(@NonNull View itemView) {
            super(itemView);
            rivItem = itemView.findViewById(R.id.riv_item);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            plView = itemView.findViewById(R.id.pl_item);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            plView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so
                    // inserts made through addDataTop still resolve to the right item. A value of
                    // -1 means the holder is not laid out, and the tap is dropped.
                    int layoutPosition = getLayoutPosition();
                    if (layoutPosition < 0) return;
                    ExchangeItemDo resultDo = getData().get(layoutPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onItemClick(resultDo);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ExchangeHolder holder, int position) {
        ExchangeItemDo resultDo = getData().get(position);
        holder.tvName.setText(resultDo.getName());
        GlideHelper.show(resultDo.getCover(), holder.rivItem);
        // The price is turned into a String before setText. An int passed straight to setText
        // would be read as a string resource id.
        holder.tvPrice.setText("" + resultDo.getSaleGold());
        // The label view is shown or hidden on every bind so a recycled card does not keep an
        // earlier item's label. A null or empty label hides it.
        if (ObjectUtil.isNotEmpty(resultDo.getLabel())) {
            holder.ivLogo.setVisibility(View.VISIBLE);
            GlideHelper.show(resultDo.getLabel(), holder.ivLogo);
        } else {
            holder.ivLogo.setVisibility(View.GONE);
        }
    }

}
