/*
 * Shows a centered notice about a granted VIP period and a button that closes it. The validity
 * time passed to the constructor is formatted and highlighted inside the vip_free string.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;

public class VipReceivePopup extends CenterPopupView {
    TextView tvKnow;
    TextView tvContent;

    /**
     * Raw validity string from the constructor; when it is empty the content text is left as the
     * layout defines it.
     */
    String vTime;

    public VipReceivePopup(@NonNull Context context , String validity) {
        super(context);
        vTime = validity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_receive;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvKnow = findViewById(R.id.tv_know);
        tvContent = findViewById(R.id.tv_content);
        if(!StringUtils.isEmpty(vTime)){
            // Parses vTime with DateUtils and reformats it as yyyy-MM-dd HH:mm:ss, so the
            // highlighted text is 19 characters long.
            String validity = DateUtils.getDateStr(DateUtils.string2Date(vTime),"yyyy-MM-dd HH:mm:ss");
            String content = String.format(getResources().getString(R.string.vip_free),validity);
            SpannableString spannableString = new SpannableString(content);
            // The colored span starts at fixed index 6, so it lines up with the date only if the
            // vip_free template puts its placeholder after exactly six characters. With a
            // 19-character date it covers indices 6 to 24, since the end at 25 is exclusive.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_f2b)), 6, 6+validity.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
        }

        tvKnow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }
}
