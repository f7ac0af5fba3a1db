/*
 * Shows the replies under one parent comment, with a button that asks for more of them. initData
 * stores the parent id and the total reply count and hands the list to
 * HandbookDetailSecondCommentAdapter. setData, addData and deleteSuccess each change the list and
 * then run setLoadMore to update the button. Clicks on the button and on rows go to
 * SecondCallBack, with the parent id or the row position and, for deletes, the reply's id.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentSecondDo;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookDetailSecondCommentAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;

import java.util.List;

/**
 * com.quatato.handbookImpl.widget
 * Desc:二级评论列表
 */
public class CommentSecondView extends LinearLayout {

    RecyclerView rvComment;
    TextView tvAddMore;
    LinearLayout llChildComment;
    HandbookDetailSecondCommentAdapter secondAdapter;
    private SecondCallBack callBack;
    /**
     * Total replies reported for the parent; it is compared with the number shown to size the
     * button and decide whether to show it.
     */
    private int totalCount;
    /**
     * Parent comment id passed back by addMoreOnClick; it is 0 until initData runs.
     */
    private int pId;

    public CommentSecondView(Context context) {
        this(context, null);
    }

    public CommentSecondView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentSecondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setCallBack(SecondCallBack callBack) {
        this.callBack = callBack;
    }

    public void initView() {
        // Inflated with no root, so the layout's own root params are dropped; addView at the end
        // supplies full width and wrapped height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_comment_list, null, false);
        rvComment = view.findViewById(R.id.rv_second);
        tvAddMore = view.findViewById(R.id.tv_more);
        llChildComment = view.findViewById(R.id.ll_second);

        tvAddMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Every forward checks callBack, so events before setCallBack are ignored.
                if (ObjectUtil.isNotNull(callBack)) {
                    callBack.addMoreOnClick(pId);
                }
            }
        });

        secondAdapter = new HandbookDetailSecondCommentAdapter();
        secondAdapter.setCallback(new HandbookDetailSecondCommentAdapter.SecondCallback() {
            @Override
            public void onHeadClick(int post, CommentSecondDo commentDo) {
                if (ObjectUtil.isNotNull(callBack)) {
                    callBack.onHeadClick(post);
                }
            }

            @Override
            public void onCommentClick(int post, CommentSecondDo commentDo) {
                //回复
                if (ObjectUtil.isNotNull(callBack)) {
                    callBack.onItemOnClick(post);
                }
            }

            @Override
            public void onCommentLongClick(int post, CommentSecondDo commentDo) {
                //屏蔽删除
                if (ObjectUtil.isNotNull(callBack)) {
                    callBack.onItemOnLongClick(post);
                }
            }

            @Override
            public void onDeleteClick(int pos, CommentSecondDo commentSecondDo) {
                if (ObjectUtil.isNotNull(callBack)) {
                    callBack.onDeleteClick(pos, commentSecondDo.getId());
                }
            }
        });

        rvComment.setAdapter(secondAdapter);
        rvComment.setLayoutManager(new LinearLayoutManager(getContext()));

        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * authorId goes to the adapter as its parent id. total is stored before setData because
     * setLoadMore reads it.
     */
    public void initData(int pId, int authorId, List<CommentSecondDo> data, int total) {
        this.pId = pId;
        this.totalCount = total;
        secondAdapter.setSetParentId(authorId);
        setData(data);
    }

    /**
     * Only stores the total; the button changes at the next setLoadMore.
     */
    public void setTotalCount(int total) {
        totalCount = total;
    }

    public void setData(List<CommentSecondDo> data) {
        secondAdapter.setData(data);
        setLoadMore();
    }

    public void addData(List<CommentSecondDo> data) {
        secondAdapter.addData(data);
        setLoadMore();
    }

    /**
     * Removes the row from the adapter's own list and animates it out. totalCount is left
     * unchanged, so the button is recomputed against the stored total.
     */
    public void deleteSuccess(int position) {
        secondAdapter.getData().remove(position);
        secondAdapter.notifyItemRemoved(position);
        setLoadMore();
    }

    /**
     * Sets status 1 on the row and redraws just that row; position must be within the adapter's
     * list.
     */
    public void interdictionSuccess(int position) {
        CommentSecondDo commentDo = secondAdapter.getData().get(position);
        commentDo.setStatus(1);
        secondAdapter.notifyItemChanged(position);
    }

    /**
     * The number left to show is the total minus the number shown. For example, total 25 with 3
     * shown leaves 22 and a label for 10, while total 5 with 3 shown leaves 2. The button is
     * visible only while fewer replies are shown than the total.
     */
    public void setLoadMore() {
        int lastNum = totalCount - secondAdapter.getItemCount();
        if (lastNum > 10) {
            tvAddMore.setText("展开10条评论");
        } else {
            tvAddMore.setText("展开" + lastNum + "条评论");
        }
        tvAddMore.setVisibility(secondAdapter.getItemCount() < totalCount ? VISIBLE : GONE);
    }

    /**
     * Positions are adapter positions; addMoreOnClick gets the parent id, and onDeleteClick also
     * gets the reply's id.
     */
    public interface SecondCallBack {
        void addMoreOnClick(int pid);

        void onHeadClick(int position);

        void onItemOnClick(int position);

        void onItemOnLongClick(int position);

        void onDeleteClick(int post, int id);
    }
}
