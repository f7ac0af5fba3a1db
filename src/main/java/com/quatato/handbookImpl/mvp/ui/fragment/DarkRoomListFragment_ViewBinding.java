/*
 * Connects the fragment's bsrlList field to the view with id bsrl_list when constructed, and nulls
 * that field again on unbind.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

public class DarkRoomListFragment_ViewBinding implements Unbinder {

    private DarkRoomListFragment target;

    public DarkRoomListFragment_ViewBinding(DarkRoomListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the view is missing or has another type.
        target.bsrlList = Utils.findRequiredViewAsType(source, R.id.bsrl_list, "field 'bsrlList'", BaseSmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DarkRoomListFragment target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bsrlList = null;
    }
}
