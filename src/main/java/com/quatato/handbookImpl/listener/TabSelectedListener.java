/*
 * Handles TabLayout tab selection and supplies the custom view for each tab position.
 */
package com.quatato.handbookImpl.listener;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public interface TabSelectedListener {
    void onTabSelected(TabLayout.Tab tab);

    View getTabView(int position);
}
