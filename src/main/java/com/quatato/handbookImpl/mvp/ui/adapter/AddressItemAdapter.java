/*
 * Binds address rows, each an AddressDto wrapping an AddressDo, into a RecyclerView. The chosen
 * row is tracked by id in selectId rather than by position. Row taps and edit taps are passed to
 * an optional ItemCallback with the AddressDto at that row.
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
import com.quatato.handbookImpl.mvp.model.entity.domain.AddressDo;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressDto;
import com.quatato.handbookImpl.utils.OnMultiClickListener;

/**
 * The user's delivery addresses at checkout: a tap chooses one (marked), the edit mark opens it for
 * editing, and the default address carries its own mark.
 */
public class AddressItemAdapter extends BaseAdapter<AddressItemAdapter.AddressHolder, AddressDto> {

    public interface ItemCallback {
        void onItemClick(AddressDto address);

        void onEditClick(AddressDto address);
    }

    private ItemCallback callback;
    /**
     * -1 until setSelectId is called; a row is marked only when its id equals this value.
     */
    private int selectId = -1;

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Rebinds all rows, so the old mark clears and the new one appears in a single step.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    public int getSelectId() {
        return selectId;
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_address_item, parent, false);
        return new AddressHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        AddressDto dto = getData().get(position);
        AddressDo addr = dto.getAddrVo();
        // Name and phone are joined by two spaces: "A" and "123" give "A  123".
        holder.tvName.setText(addr.getName() + "  " + addr.getPhone());
        // The region part and its trailing space appear only when it is non-empty: "X" and "Y"
        // give "X Y", while an empty region gives just "Y".
        holder.tvContent.setText((ObjectUtil.isNotEmpty(addr.getAddr()) ? addr.getAddr() + " " : "") + addr.getDetailAddr());
        // Only an isDefault value of 1 shows the default mark.
        holder.ivDefault.setVisibility(dto.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        // Compares by id, so the mark follows the address even when rows move.
        holder.ivCheck.setSelected(dto.getId() == selectId);
    }

    public class AddressHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;
        ImageView ivDefault;
        ImageView ivCheck;
        TextView tvEdit;

        public AddressHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivDefault = itemView.findViewById(R.id.iv_default);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The layout position is -1 (RecyclerView's NO_POSITION) while the row has
                    // none, and such taps are ignored.
                    int layoutPosition = getLayoutPosition();
                    if (layoutPosition < 0) return;
                    // With no callback set, taps do nothing.
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onItemClick(getData().get(layoutPosition));
                    }
                }
            });
            tvEdit.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    if (layoutPosition < 0) return;
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onEditClick(getData().get(layoutPosition));
                    }
                }
            });
        }
    }
}
