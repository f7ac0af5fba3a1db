/*
 * Shows a list of tasks, each with a title, a reward text and a status label. Binding builds the
 * title and picks the label from fields of the TaskDto at that position. A tap on a row looks the
 * TaskDto up again by its current layout position and passes it to the callback, if one is set.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskDto;

public class TaskItemAdapter extends BaseAdapter<TaskItemAdapter.TaskItemHolder, TaskDto> {

    public interface TaskCallback {
        void onTaskClick(TaskDto dto);
    }

    TaskCallback callback;

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }


    @Override
    public TaskItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_task_item, parent, false);
        TaskItemHolder holder = new TaskItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TaskItemHolder holder, int position) {
        TaskDto dto = getData().get(position);
        String taskName = dto.getName();
        // Type 2 tasks show progress after the name; e.g. name "Read", current 1, total 3 gives
        // "Read (1/3)".
        if(dto.getType() == 2){
            taskName += " ("+dto.getCurTaskCnt()+"/"+dto.getTotalTaskCnt()+")";
        }
        holder.tvTitle.setText(taskName);
        holder.tvReward.setText(dto.getContent());
        // A value of 0 shows the first label with selected false; any other value shows the second
        // label with selected true, so the two states can be styled differently.
        if(dto.getCanAccepted() == 0) {
            holder.tvOpt.setText("去完成");
            holder.tvOpt.setSelected(false);
        }else {
            holder.tvOpt.setText("已完成");
            holder.tvOpt.setSelected(true);
        }
    }

    public class TaskItemHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvReward;
        TextView tvOpt;
        LinearLayout llTask;

        public TaskItemHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvReward = itemView.findViewById(R.id.tv_reward);
            tvOpt = itemView.findViewById(R.id.tv_opt);
            llTask = itemView.findViewById(R.id.ll_task);

            llTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative layout position means the holder is not placed in the list, so no
                    // task is looked up.
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    TaskDto data = getData().get(position);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onTaskClick(data);
                    }
                }
            });
        }
    }

}
