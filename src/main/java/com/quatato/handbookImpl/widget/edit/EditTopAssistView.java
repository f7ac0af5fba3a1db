/*
 * Builds a small floating panel from an inflated layout with two tappable labels, and places that
 * panel so its horizontal centre sits at a given point. Each tap calls AudioUtils.playSoud1 and
 * then forwards to the registered EditTopAssistListener, as onBaseLine or onRotate. setPoint can
 * be called before the panel is laid out, because it defers the move until the panel has a width.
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
import com.quatato.handbookImpl.listener.EditTopAssistListener;
import com.quatato.handbookImpl.utils.AudioUtils;

public class EditTopAssistView extends RelativeLayout implements View.OnClickListener {

    //基本补助 旋转
    RelativeLayout rlAssist;

    LinearLayout llAssist;

    TextView tvBaseLine;

    TextView tvRotate;

    /**
     * Optional. While it is null, taps still call AudioUtils.playSoud1 but notify nobody.
     */
    EditTopAssistListener assistListener;

    public void setAssistListener(EditTopAssistListener assistListener) {
        this.assistListener = assistListener;
    }

    public EditTopAssistView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_edit_top_assist, this);

        rlAssist = (RelativeLayout) findViewById(R.id.rl_assist);
        llAssist = (LinearLayout) findViewById(R.id.ll_assist);
        tvBaseLine = (TextView) findViewById(R.id.tv_base_line);
        tvRotate = (TextView) findViewById(R.id.tv_rotate);

        tvBaseLine.setOnClickListener(this);
        tvRotate.setOnClickListener(this);
    }


    /**
     * Puts the panel's horizontal centre at x and its top edge at y. The work is posted to the
     * panel so that getWidth returns a laid-out width. Posted calls run in order, so the last one
     * decides the final position. Example: x=300 with a panel 200 wide gives leftMargin 200.
     */
    public void setPoint(final int x, final int y) {
        llAssist.post(new Runnable() {
            @Override
            public void run() {

                RelativeLayout.LayoutParams layoutParams = (LayoutParams) llAssist.getLayoutParams();
                layoutParams.leftMargin = x - llAssist.getWidth() / 2;
                layoutParams.topMargin = y ;
                llAssist.setLayoutParams(layoutParams);
            }
        });
    }



    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The sound plays on every click, before the listener check, so it is heard even when no
        // listener is set.
        AudioUtils.playSoud1();
        if (id == tvBaseLine.getId()) {
            if (ObjectUtil.isNotNull(assistListener)) {
                assistListener.onBaseLine();
            }
        } else if (id == tvRotate.getId()) {
            if (ObjectUtil.isNotNull(assistListener)) {
                assistListener.onRotate();
            }
        }
    }
}
