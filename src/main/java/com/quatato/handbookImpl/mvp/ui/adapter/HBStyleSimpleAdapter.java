/*
 * Shows handbooks as rows with cover, title and creation date, plus an edit mode that displays a
 * check mark per row. The isEdit flag is read both when binding and inside the click listeners.
 * Outside edit mode, row and share taps go to BookCallback. Inside it, both toggle the item's own
 * select flag and rebind that row, so selection state is kept in the HandbookDo objects.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.utils.DeviceUtils;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class HBStyleSimpleAdapter extends BaseAdapter<HBStyleSimpleAdapter.HBSimpleHolder, HandbookDo> {
    private BookCallback callback;
    /**
     * Read at bind time to show the check mark and at tap time to choose between toggling
     * selection and calling the callback.
     */
    private boolean isEdit;

    public void setCallback(BookCallback callback) {
        this.callback = callback;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so check marks appear or disappear at once.
     * Rows already on screen would not change from the field alone.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    public HBSimpleHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_hb_style_simple, viewGroup, false);
        return new HBSimpleHolder(view);
    }

    @Override
    public void onBindViewHolder(HBSimpleHolder holder, int position) {
        HandbookDo hd = getData().get(position);

        // The cover is loaded at a height of 100dp converted to device pixels.
        float height = DeviceUtils.dpToPixel(holder.tvTitle.getContext(), 100f);
        GlideHelper.matrixShow(hd.getTextCoverUrl(), holder.rivCover, (int) height);
        holder.tvTitle.setText(hd.getTitle());

        // createTime is parsed into a Date and reformatted as the full weekday name, two spaces,
        // then yyyy-MM-dd.
        holder.tvTime.setText(DateUtils.getDateStr(DateUtils.string2Date(hd.getCreateTime()), "EEEE  yyyy-MM-dd"));

        holder.ivCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        // When the mark is hidden its selected state is left alone. It is set again on the next
        // bind in edit mode.
        if (isEdit) {
            holder.ivCheck.setSelected(hd.isSelect());
        }
    }

    public class HBSimpleHolder extends RecyclerView.ViewHolder {
        LinearLayout llBook;
        com.quatato.handbookImpl.widget.RoundishImageView rivCover;
        TextView tvTitle;
        TextView tvTime;
        ImageView ivShare;
        ImageView ivEdit;
        ImageView ivCheck;

        public HBSimpleHolder(View view) {
            super(view);
            llBook = view.findViewById(R.id.ll_book);
            rivCover = view.findViewById(R.id.riv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            ivShare = view.findViewById(R.id.iv_share);
            ivEdit = view.findViewById(R.id.iv_edit);
            ivCheck = view.findViewById(R.id.iv_check);

            llBook.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;

                    HandbookDo hd = getData().get(position);
                    // In edit mode a row tap flips the item's select flag, and notifyItemChanged
                    // rebinds just this row so its check mark follows. The callback is not called.
                    if (isEdit) {
                        hd.setSelect(!hd.isSelect());
                        notifyItemChanged(position);
                    } else if (ObjectUtil.isNotNull(callback)) {
                        callback.onBookClick(hd);
                    }

                }
            });

            ivShare.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position = getLayoutPosition();
                    if (position < 0) return;

                    HandbookDo hd = getData().get(position);
                    // The share icon behaves the same way in edit mode: the tap toggles selection
                    // instead of reporting a share.
                    if (isEdit) {
                        hd.setSelect(!hd.isSelect());
                        notifyItemChanged(position);
                    } else if (ObjectUtil.isNotNull(callback)) {
                        callback.onShareClick(hd);
                    }
                }
            });
        }
    }

    /**
     * Both methods receive the tapped handbook, resolved from the holder's layout position.
     */
    public interface BookCallback {
        void onBookClick(HandbookDo hd);

        void onShareClick(HandbookDo hd);
    }
}
