/*
 * Binds and unbinds the fragment's refresh list view. The constructor looks up the required view
 * by id in the inflated layout and assigns it to bsrlList, which fails if the view is missing or
 * of another type. unbind clears that field again.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

public class StarDetailsFragment_ViewBinding implements Unbinder {
    private StarDetailsFragment target;

    @UiThread
    public StarDetailsFragment_ViewBinding(StarDetailsFragment target, View source) {
        this.target = target;

        target.bsrlList = Utils.findRequiredViewAsType(source, R.id.bsrl_list, "field 'bsrlList'", BaseSmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StarDetailsFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bsrlList = null;
    }
}
