/*
 * Tab item view that inflates tab_custom and controls four child views: a label, an optional icon,
 * an indicator line shown only while the tab is selected, and a count badge capped at "99+".
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatato.handbookImpl.R;

public class TabView extends TabBaseView{
    ImageView ivLine;
    ImageView ivIcon;
    TextView tvTab;
    TextView tvCount;
    boolean isShowIcon = false;

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayout() {
        return R.layout.tab_custom;
    }

    @Override
    protected void create() {
        super.create();
        // The setters below use these fields directly, so calling them before create has run
        // throws a NullPointerException.
        ivLine = findViewById(R.id.iv_line);
        ivIcon = findViewById(R.id.iv_icon);
        tvTab = findViewById(R.id.tv_tab);
        tvCount = findViewById(R.id.tv_count);
    }

    public void setTvTab(String s){
        tvTab.setText(s);
    }

    /**
     * Loads the drawable through ContextCompat and shows the icon; nothing in this class hides it
     * again.
     */
    public void setTabIcon(int resId){
        isShowIcon = true;
        ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),resId));
        ivIcon.setVisibility(VISIBLE);
    }

    public void setTvTabSize(boolean isSelected){
        // setTextSize(float) uses scaled pixels: 18 when selected, 15 otherwise.
        tvTab.setTextSize(isSelected ? 18 : 15);
    }

    @Override
    public void setSelect(boolean isSelect) {
        tvTab.setSelected(isSelect);
        // INVISIBLE, not GONE, keeps the line's space, so selecting a tab does not shift its
        // layout.
        ivLine.setVisibility(isSelect?VISIBLE:INVISIBLE);
    }

    public void setCount(int count) {
        // Zero or a negative count hides the badge; for example, 7 shows "7" and 150 shows "99+".
        if (count>0){
            String s = Integer.toString(count);
            if (count > 99) s = "99+";
            tvCount.setText(s);
            tvCount.setVisibility(VISIBLE);
        }else {
            tvCount.setVisibility(GONE);
        }
    }

    public boolean isTvCountVisiable(){
        return tvCount.getVisibility() == VISIBLE;
    }

    public void setIvLineVisible(boolean visible) {
        ivLine.setVisibility(visible?VISIBLE:INVISIBLE);
    }



}
