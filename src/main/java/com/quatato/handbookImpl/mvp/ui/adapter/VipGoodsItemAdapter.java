/*
 * Shows a list of membership goods, each with a name, a discounted price, a struck-through
 * original price, an optional label image and an optional countdown. A full bind fills all of
 * these from the VipGoodsDo at that position. selectIndex, shared by binding and the click
 * handler, marks one item as selected. A click reports the item to the callback and then rebinds
 * the old and new items with the REFRESH_COUNTDOWN payload, which updates only the selected state.
 * Because of that light path, the price and countdown views of those two items are not set again
 * by the click.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.VipGoodsDo;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.widget.AnimNumberView;

import java.text.DecimalFormat;
import java.util.List;

public class VipGoodsItemAdapter extends BaseAdapter<VipGoodsItemAdapter.GoodsHolder, VipGoodsDo> {

    /**
     * Payload that asks for a selection-only rebind, used by the click handler.
     */
    public static final int REFRESH_COUNTDOWN = 11;

    public interface GoodsCallback {
        void onGoodsClick(VipGoodsDo dto);
    }

    private GoodsCallback callback;

    /**
     * Index of the selected item; it starts at 0, so the first item is selected until a click or
     * setSelectIndex changes it.
     */
    private int selectIndex = 0;

    public void setCallback(GoodsCallback callback) {
        this.callback = callback;
    }


    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Does not notify the list, so the new selection appears only when items are next bound.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Typeface is applied in the holder constructor, so it must be set before holders are created;
     * holders built earlier keep what they had.
     */
    Typeface typeFace;

    public void setTypeFace(Typeface typeFace) {
        this.typeFace = typeFace;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vip_goods_item, parent, false);
        GoodsHolder holder = new GoodsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position, List<Object> payloads) {
        // Only the first payload is read; any payload value other than REFRESH_COUNTDOWN leaves
        // the holder unchanged.
        if (ObjectUtil.isNotEmpty(payloads)) {
            Integer type = ((Integer) payloads.iterator().next());
            switch (type) {
                case REFRESH_COUNTDOWN:
                    holder.rlItem.setSelected(selectIndex == position);
                    break;
            }
        } else {
            // No payload means a full bind through the superclass.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        VipGoodsDo vgd = getData().get(position);
        holder.tvName.setText(vgd.getName());

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Prices are held in hundredths and shown with two decimals and at least one whole digit;
        // e.g. 1990 gives "19.90" and 50 gives "0.50".
        String price = decimalFormat.format(vgd.getDiscountPrice() / 100f);
        holder.tvPrice.setText(price);

        String originPrice = decimalFormat.format(vgd.getOrignPrice() / 100f);
        String oldPrice = "原价¥" + originPrice;
        SpannableStringBuilder builder = new SpannableStringBuilder(oldPrice);
        // The strike starts at index 2, past the two-character prefix; e.g. for original price
        // 1990 the text has length 8, so indices 2 to 8 cover "¥19.90".
        builder.setSpan(new StrikethroughSpan(), 2, oldPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvOldPrice.setText(builder);

        if (!StringUtils.isEmpty(vgd.getLabel())) {
            GlideHelper.show(vgd.getLabel(), holder.ivSale);
            holder.ivSale.setVisibility(View.VISIBLE);
        } else {
            holder.ivSale.setVisibility(View.GONE);
        }
        holder.rlItem.setSelected(selectIndex == position);

        long countdown = vgd.getGoodsLeftTime();
        // A time left of zero or less hides the countdown row and does not start the timer.
        holder.llCountdown.setVisibility(countdown > 0 ? View.VISIBLE : View.GONE);
        if (countdown > 0) {
            // Time left is in milliseconds and the timer takes whole seconds; e.g. 90500 becomes
            // 90.
            holder.anvCountdown.setTimer((int) (countdown/1000), 56544);
        }
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {

        ImageView ivBg;
        ImageView ivSale;
        TextView tvName;
        TextView tvPrice;
        TextView tvY;
        TextView tvOldPrice;
        LinearLayout llCountdown;
        AnimNumberView anvCountdown;
        RelativeLayout rlItem;

        public GoodsHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_bg);
            ivSale = itemView.findViewById(R.id.iv_sale);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvY = itemView.findViewById(R.id.tv_y);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            llCountdown = itemView.findViewById(R.id.ll_countdown);
            anvCountdown = itemView.findViewById(R.id.anv_countdown);
            rlItem = itemView.findViewById(R.id.rl_item);


            tvPrice.setTypeface(typeFace);
            anvCountdown.setTypeface(typeFace);
            tvY.setTypeface(typeFace);

            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative layout position means the holder is not placed, so the click is
                    // ignored.
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    VipGoodsDo vgd = getData().get(position);
                    // The callback fires on every click, including a click on the item that is
                    // already selected.
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onGoodsClick(vgd);
                    }
                    int originIndex = selectIndex;
                    selectIndex = position;

                    // If the same item is clicked again, both calls rebind that one item.
                    notifyItemChanged(originIndex, REFRESH_COUNTDOWN);
                    notifyItemChanged(selectIndex, REFRESH_COUNTDOWN);
                }
            });
        }
    }

}
