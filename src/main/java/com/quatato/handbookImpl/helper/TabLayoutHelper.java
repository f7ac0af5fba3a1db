/*
 * Puts listener-supplied custom views on a TabLayout's tabs and keeps their selected look in step
 * with the selection. initTabView must run after the tabs exist: it marks tab 0's view selected,
 * and setStatus casts every tab's custom view to TabBaseView.
 */
package com.quatato.handbookImpl.helper;

import android.view.View;

import cn.hutool.core.util.ObjectUtil;

import com.google.android.material.tabs.TabLayout;
import com.quatato.handbookImpl.listener.TabSelectedListener;
import com.quatato.handbookImpl.widget.TabBaseView;

public class TabLayoutHelper {

    public TabLayoutHelper() {
    }

    public void initTabView(final TabLayout tabTools, TabSelectedListener listener) {
        initTabTitle(tabTools, listener);
        ((TabBaseView) tabTools.getTabAt(0).getCustomView()).setSelect(true);
        tabTools.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onTabSelected(tab);
                }
                setStatus(tabTools, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting refreshes the look but does not notify the listener.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tabTools, tab);
            }
        });
    }

    /**
     * Stops at the first tab for which the listener returns null; later tabs keep no custom view.
     */
    public void initTabTitle(TabLayout tabTools, TabSelectedListener listener) {
        for (int i = 0; i < tabTools.getTabCount(); i++) {
            View layout = listener.getTabView(i);
            if (ObjectUtil.isNull(layout)) {
                break;
            }
            tabTools.getTabAt(i).setCustomView(layout);
        }
    }

    /**
     * Marks only the tab at tab.getPosition() selected; with three tabs and position 1 the views
     * get false, true, false.
     */
    public void setStatus(TabLayout tabTools, TabLayout.Tab tab) {
        TabBaseView tabView;
        for (int i = 0; i < tabTools.getTabCount(); i++) {
            tabView = (TabBaseView) tabTools.getTabAt(i).getCustomView();
            tabView.setSelect(i == tab.getPosition());
        }
    }
}
