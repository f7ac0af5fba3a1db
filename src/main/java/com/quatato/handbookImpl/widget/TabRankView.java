/*
 * Rank tab inflated from tab_custom_rank, with a title inside a rl_tab container. Selection is
 * applied to the container and text size to the title.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatato.handbookImpl.R;

public class TabRankView extends TabBaseView {
    TextView tvTab;
    /**
     * Bound from rl_tab by create(), and the view that receives the selected state.
     */
    LinearLayout rlTab;

    public TabRankView(Context context) {
        super(context);
    }

    public TabRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.tab_custom_rank;
    }

    @Override
    protected void create() {
        super.create();
        tvTab = findViewById(R.id.tv_tab);
        rlTab = findViewById(R.id.rl_tab);
    }

    public void setTvTab(String title) {
        tvTab.setText(title);
    }

    /**
     * 修改标题大小
     * @param isSelect
     */
    public void setTvTabSize(boolean isSelect) {
        // 18 sp when selected and 15 sp otherwise. Callers apply this separately from setSelect.
        tvTab.setTextSize(isSelect ? 18 : 15);
    }

    @Override
    public void setSelect(boolean isSelected) {
        // ViewGroup.setSelected passes the state on to the container's children, so the title
        // follows it too.
        rlTab.setSelected(isSelected);
    }
}
