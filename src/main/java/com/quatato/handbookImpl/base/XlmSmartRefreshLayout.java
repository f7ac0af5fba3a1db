package com.quatato.handbookImpl.base;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 项目刷新布局: the app's own type for the pull-to-refresh / load-more layout, used from layouts.
 */
public class XlmSmartRefreshLayout extends SmartRefreshLayout {

    public XlmSmartRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Inflation from XML needs this two-argument constructor.
     */
    public XlmSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
