/*
 * Shows a list of a user's handbooks as a cover image, a title and a publish date. The cover is
 * loaded at the width given through setWidth, so that width should be set before items bind. A tap
 * on the cover looks the item up by its current layout position and hands it to the callback, if
 * one is set.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserHandbookDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class UserHandbookItemAdapter extends BaseAdapter<UserHandbookItemAdapter.UserHBHolder, UserHandbookDo> {

    public interface UserHBCallback {
        void onTemplateClick(UserHandbookDo dto);
    }

    private UserHBCallback callback;

    public void setCallback(UserHBCallback callback) {
        this.callback = callback;
    }

    /**
     * Width passed to the cover loader; it stays 0 until setWidth is called.
     */
    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public UserHBHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_handbook, parent, false);
        UserHBHolder holder = new UserHBHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(UserHBHolder holder, int position) {
        UserHandbookDo uhd = getData().get(position);
        GlideHelper.matrixShow(uhd.getTextCoverUrl(), holder.rivTemplate, width);
        holder.tvTitle.setText(uhd.getTitle());
        // The publish time arrives as a string, is parsed to a date, and is shown in
        // year-month-day form only, dropping any time of day.
        holder.tvTime.setText(DateUtils.getDateStr(DateUtils.string2Date(uhd.getPublishTime()), "yyyy-MM-dd"));
    }

    public class UserHBHolder extends RecyclerView.ViewHolder {

        RoundishImageView rivTemplate;
        TextView tvTitle;
        TextView tvTime;

        public UserHBHolder(View itemView) {
            super(itemView);
            rivTemplate = itemView.findViewById(R.id.riv_template);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);

            // Only the cover image reacts to taps; the title and date do not.
            rivTemplate.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Negative positions occur while the holder is not laid out, and those taps
                    // are dropped.
                    int pos = getLayoutPosition();
                    if (pos < 0) {
                        return;
                    }
                    UserHandbookDo uhd = getData().get(pos);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onTemplateClick(uhd);
                    }
                }
            });
        }
    }

}
