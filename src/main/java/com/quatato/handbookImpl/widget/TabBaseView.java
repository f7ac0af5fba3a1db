/*
 * Base tab view: constructors inflate the subclass's getLayout() into this view, then call
 * create() to bind child views. setSelect does nothing unless overridden.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class TabBaseView extends RelativeLayout {
    public TabBaseView(Context context) {
        this(context, null);
    }

    public TabBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, getLayout(), this);
        // Runs before subclass field initializers, which would overwrite any field assigned here.
        create();
    }

    protected abstract int getLayout();

    protected void create() {}

    public void setSelect(boolean isSelected) {}
}
