/*
 * Attached dropdown menu offering three search modes. When a row is tapped, it passes its
 * FindActivity mode constant to the FMenuCallback and then closes the menu.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.AttachPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.ui.activity.FindActivity;

public class FindMenuPopup extends AttachPopupView {
    TextView tvId,tvName,tvHandbook;
    /**
     * May stay null; taps then only close the menu.
     */
    FMenuCallback callback;

    public FindMenuPopup(Context context) {
        super(context);
    }

    public void setCallback(FMenuCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_find_menu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are bound here because the layout is inflated only after the popup is created.
        tvId = findViewById(R.id.tv_id);
        tvName = findViewById(R.id.tv_name);
        tvHandbook = findViewById(R.id.tv_handbook);

        tvId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen mode is reported before dismiss: FIND_ID for this row, and FIND_NAME
                // and FIND_HANDBOOK for the next two.
                if(ObjectUtil.isNotNull(callback)){
                    callback.onMenuClick(FindActivity.FIND_ID);
                }
                dismiss();
            }
        });

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ObjectUtil.isNotNull(callback)){
                    callback.onMenuClick(FindActivity.FIND_NAME);
                }
                dismiss();
            }
        });

        tvHandbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ObjectUtil.isNotNull(callback)){
                    callback.onMenuClick(FindActivity.FIND_HANDBOOK);
                }
                dismiss();
            }
        });
    }

    /**
     * Receives one of the three FindActivity mode constants chosen in onCreate.
     */
    public interface FMenuCallback{
        void onMenuClick(int type);
    }
}
