/*
 * Floating group of four layer-order buttons (top, up, down, bottom). Each tap plays a sound and
 * is passed to an EditTopLevelListener. The constructor inflates the layout and wires all four
 * buttons, and setPoint later moves the button group to a given point.
 */
package com.quatato.handbookImpl.widget.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.listener.EditTopLevelListener;
import com.quatato.handbookImpl.utils.AudioUtils;

public class EditTopLevelView extends RelativeLayout implements View.OnClickListener {
    RelativeLayout rlLevel;
    TextView btLevelTop,btLevelUp,btLevelDown,btLevelBottom;
    LinearLayout llLevel;


    public void setLevelListener(EditTopLevelListener levelListener) {
        this.levelListener = levelListener;
    }

    /**
     * May stay null; clicks then only play the sound.
     */
    EditTopLevelListener levelListener;

    public EditTopLevelView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_edit_top_level,this);
        rlLevel = findViewById(R.id.rl_level);

        llLevel = findViewById(R.id.ll_level);
        btLevelTop = findViewById(R.id.bt_level_top);
        btLevelUp = findViewById(R.id.bt_level_up);
        btLevelDown = findViewById(R.id.bt_level_down);
        btLevelBottom = findViewById(R.id.bt_level_bottom);

        btLevelTop.setOnClickListener(this);
        btLevelUp.setOnClickListener(this);
        btLevelDown.setOnClickListener(this);
        btLevelBottom.setOnClickListener(this);
    }



    /**
     * Posted so that llLevel's width is read later, once the view has been laid out. The group is
     * centred horizontally on x with its top at y: for example, x = 300 and a width of 200 give
     * leftMargin 200. The cast requires llLevel's params to be RelativeLayout.LayoutParams.
     */
    public void setPoint(int x, int y){
        llLevel.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) llLevel.getLayoutParams();
                layoutParams.leftMargin = x - (llLevel.getWidth() / 2);
                layoutParams.topMargin = y;
                llLevel.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Plays on every click, before dispatch and whether or not a listener is set.
        AudioUtils.playSoud1();
        if (id == btLevelTop.getId()) {
            if (ObjectUtil.isNotNull(levelListener)) {
                levelListener.onLevelTop();
            }
        } else if (id == btLevelUp.getId()) {
            if (ObjectUtil.isNotNull(levelListener)) {
                levelListener.onLevelUp();
            }
        } else if (id == btLevelDown.getId()) {
            if (ObjectUtil.isNotNull(levelListener)) {
                levelListener.onLevelDown();
            }
        } else if (id == btLevelBottom.getId()) {
            if (ObjectUtil.isNotNull(levelListener)) {
                levelListener.onLevelBottom();
            }
        }
    }
}
