/*
 * Colour picker panel on EditTopBaseView. It passes each colour change from its ColorPickerView to
 * an EditTopColorPickerListener, together with the caller's operation type. The type is read at
 * the moment of each change, so callers set it with one of the OPT_TYPE constants before showing
 * the panel. The close button slides the panel away and then calls onClose. Both controls are
 * bound in the deferred onCreate.
 */
package com.quatato.handbookImpl.widget.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.listener.EditTopColorPickerListener;
import com.quatato.handbookImpl.widget.ColorPickerView;

public class EditTopColorPickerView extends EditTopBaseView {

    public static final int OPT_TYPE_TEXT = 1;
    public static final int OPT_TYPE_BRUSH = 2;
    public static final int OPT_TYPE_BACKGROUND_OR_STICKER = 3;

    ColorPickerView colorPicker;
    ImageView ivClose;

    EditTopColorPickerListener listener;

    /**
     * Stays 0, which matches none of the constants, until setOptType is called.
     */
    int optType;



    public void setListener(EditTopColorPickerListener listener) {
        this.listener = listener;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public EditTopColorPickerView(Context context) {
        super(context);
    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_top_color_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        colorPicker = (ColorPickerView) findViewById(R.id.color_picker);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        // Each change is sent with whatever optType holds at that moment, so changing the type
        // while the panel is open affects later colours only.
        colorPicker.setOnColorChangeListener(new ColorPickerView.OnColorChangeListener() {
            @Override
            public void colorChanged(String newColor) {
                if (ObjectUtil.isNotNull(listener)){
                    listener.onSetColor(newColor , optType);
                }
            }
        });

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
                if (ObjectUtil.isNotNull(listener)){
                    listener.onClose();
                }
            }
        });

    }

}
