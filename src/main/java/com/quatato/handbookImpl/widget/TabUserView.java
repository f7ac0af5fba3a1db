/*
 * User-page tab with a title and an optional icon, inflated from tab_custom_user. create() binds
 * both views during construction, so the setters work right after the constructor returns.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatato.handbookImpl.R;

/**
 * 用户界面Tab
 */
public class TabUserView extends TabBaseView {
    ImageView ivIcon;
    TextView tvTab;
    /**
     * Set only by setTabIcon. Its initializer runs after create(), which does no harm because
     * create() never assigns it.
     */
    boolean isShowIcon = false;

    public TabUserView(Context context) {
        super(context);
    }

    public TabUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.tab_custom_user;
    }

    @Override
    protected void create() {
        super.create();
        ivIcon = findViewById(R.id.iv_icon);
        tvTab = findViewById(R.id.tv_tab);
    }

    /**
     * 设置tab标题
     * @param title
     */
    public void setTvTab(String title) {
        tvTab.setText(title);
    }

    /**
     * 设置tab图标
     * @param iconSrc
     */
    public void setTabIcon(int iconSrc) {
        isShowIcon = true;
        // The icon view becomes visible only once a resource id has been set through
        // ContextCompat.
        ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), iconSrc));
        ivIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 修改标题大小
     * @param isSelect
     */
    public void setTvTabSize(boolean isSelect) {
        // setTextSize(float) uses sp, so a selected title is 18 sp and any other title is 15 sp,
        // independent of setSelect.
        tvTab.setTextSize(isSelect ? 18 : 15);
    }

    @Override
    public void setSelect(boolean isSelected) {
        // Only the title's selected state changes; the icon is left as it is.
        tvTab.setSelected(isSelected);
    }
}
