/*
 * Shows relation entries as rows with a background, an icon, a title and a "( count/total )"
 * label, and keeps one row marked as selected. A click on a row's layout first reports the
 * position to the callback, then moves the selection and asks RecyclerView to rebind the old and
 * new rows. onBindViewHolder then turns the background's selected state on or off for each row.
 * Because selectIndex starts at 0, the first row shows as selected before any click.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.RelationBean;

public class RelationCreateAdapter extends BaseAdapter<RelationCreateAdapter.CreateHolder, RelationBean> {

    private CreateCallback callback;
    /**
     * Position of the selected row, shared by onBindViewHolder and the click listener; only a
     * click changes it.
     */
    int selectIndex = 0;
    public void setCallback(CreateCallback callback) {
        this.callback = callback;
    }

    @Override
    public CreateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate( R.layout.adapter_relation_create_item, parent, false);
        return new CreateHolder(view);
    }

    @Override
    public void onBindViewHolder(CreateHolder holder, int position) {
        RelationBean bean = getData().get(position);

        // getBackground and getIcon are used as drawable resource ids, resolved through the view's
        // context.
        holder.ivBg.setImageDrawable(ContextCompat.getDrawable(holder.ivBg.getContext(), bean.getBackground()));
        holder.ivRelationIcon.setImageDrawable(ContextCompat.getDrawable(holder.ivRelationIcon.getContext(), bean.getIcon()));
        holder.tvName.setText(bean.getTitle()); // 标题
        // Built by string concatenation, e.g. count 2 and total 5 gives "( 2/5 )".
        holder.tvNumber.setText("( "+ bean.getCount() +"/" + bean.getTotal() +" )"); // 数量

        // Set on every bind, true or false, because recycled holders would otherwise keep the
        // previous row's selected state.
        holder.ivBg.setSelected(selectIndex == position);
    }

    public class CreateHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRelation;
        ImageView ivBg;
        ImageView ivRelationIcon;
        TextView tvName;
        TextView tvNumber;

        public CreateHolder(View itemView) {
            super(itemView);
            rlRelation = itemView.findViewById(R.id.rl_relation);
            ivBg = itemView.findViewById(R.id.iv_bg);
            ivRelationIcon = itemView.findViewById(R.id.iv_relation_icon);
            tvName = itemView.findViewById(R.id.tv_name); // 标题
            tvNumber = itemView.findViewById(R.id.tv_number); // 数量

            rlRelation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is negative while the holder has no valid position, for
                    // example during removal, so such clicks are dropped before indexing the data
                    // list.
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    RelationBean relationBean = getData().get(position);
                    // The callback runs before selectIndex moves, so code reading selectIndex
                    // inside the callback still sees the previous selection.
                    if (ObjectUtil.isNotNull(callback)){
                        callback.onClick(position);
                    }
                    int lastSelect = selectIndex;
                    selectIndex = position;
                    // Only a real change triggers rebinds: with row 0 selected, tapping row 2
                    // rebinds rows 0 and 2, and tapping row 2 again rebinds nothing.
                    if (lastSelect != selectIndex){
                        notifyItemChanged(lastSelect);
                        notifyItemChanged(selectIndex);
                    }


                }
            });

        }
    }

    public interface CreateCallback {

        /**
         * 点击
         * @param index 列表位置
         */
        void onClick(int index);
    }
}
