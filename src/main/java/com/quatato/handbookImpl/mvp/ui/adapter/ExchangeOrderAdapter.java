/*
 * Lists exchange orders with a cover, a name, a gold price, a delivery line and a status label,
 * and reports a tapped order to an optional callback. Binding reads the order at the given
 * position, while a tap looks the order up at the holder's current layout position, so both see
 * the list as it stands now. getStatusString turns the numeric status into the label.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExchangeOrderDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class ExchangeOrderAdapter extends BaseAdapter<ExchangeOrderAdapter.OrderHolder, ExchangeOrderDo> {

    public interface ItemCallback {
        void onItemClick(ExchangeOrderDo resultDo);
    }

    private ExchangeOrderAdapter.ItemCallback callback;

    public void setCallback(ExchangeOrderAdapter.ItemCallback callback) {
        this.callback = callback;
    }

    public ExchangeOrderAdapter() {
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exchange_order, parent, false);
        return new OrderHolder(view);
    }

    public class OrderHolder extends RecyclerView.ViewHolder {

        RoundishImageView rivItem;
        TextView tvName;
        TextView tvPrice;
        TextView tvStatus;
        TextView tvExpress;

        RelativeLayout rlItem;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            rivItem = itemView.findViewById(R.id.riv_item);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvExpress = itemView.findViewById(R.id.tv_express);
            rlItem = itemView.findViewById(R.id.rl_item);
            rlItem.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // -1 means the holder has no layout position yet, so the tap is dropped
                    // instead of indexing the list.
                    int layoutPosition = getLayoutPosition();
                    if (layoutPosition < 0) return;
                    ExchangeOrderDo resultDo = getData().get(layoutPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onItemClick(resultDo);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        ExchangeOrderDo resultDo = getData().get(position);
        holder.tvName.setText(resultDo.getName());
        GlideHelper.show(resultDo.getCover(), holder.rivItem);
        // The price is built as a String so setText shows the number. An int passed straight to
        // setText would be read as a resource id.
        holder.tvPrice.setText("" + resultDo.getSaleGold());
        // A null or empty express value gets the fixed placeholder after the same prefix. This way
        // the line never stays blank or shows text left over from a recycled row.
        if (ObjectUtil.isNotEmpty(resultDo.getExpressInfo())) {
            holder.tvExpress.setText("快递：" + resultDo.getExpressInfo());
        } else {
            holder.tvExpress.setText("快递：暂无");
        }
        holder.tvStatus.setText(getStatusString(resultDo.getStatus()));
    }

    /**
     * Codes 1 to 4 each map to a fixed label; for example, 3 returns "运输中". Any other value, such
     * as 0 or 5, gives an empty string and leaves the status text blank.
     */
    public String getStatusString(int status) {
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "运输中";
            case 4:
                return "完成";
        }
        return "";
    }

}
