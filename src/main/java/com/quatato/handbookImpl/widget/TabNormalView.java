/*
 * Plain text tab inflated from tab_custom_normal. Its only bound view is the title, which create()
 * binds during construction.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quatato.handbookImpl.R;

/**
 * 普通Tab
 */
public class TabNormalView extends TabBaseView {
    TextView tvTab;

    public TabNormalView(Context context) {
        super(context);
    }

    public TabNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.tab_custom_normal;
    }

    @Override
    protected void create() {
        super.create();
        // tvTab has no initializer, so this assignment survives the subclass's own field setup.
        tvTab = findViewById(R.id.tv_tab);
    }

    public void setTvTab(String title) {
        tvTab.setText(title);
    }

    @Override
    public void setSelect(boolean isSelected) {
        super.setSelect(isSelected);
        // Only the title carries the selected state.
        tvTab.setSelected(isSelected);
    }
}
