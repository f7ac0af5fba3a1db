/*
 * Notice shown to a locked account: it explains when and why the lock was applied and when it
 * ends. The unlock time is turned into a display string by DateUtils.getDaysLaterTime. That same
 * string decides the layout: when it equals "永久", the support line and its note are shown and the
 * terms line is hidden; otherwise the reverse. The creation time is parsed and reformatted before
 * being merged with the reason into the content text. The terms line carries a hard-coded
 * clickable range that opens AgreementActivity, drawn in the theme colour with no underline. The
 * confirm button only dismisses.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.response.InterdictionTipDto;
import com.quatato.handbookImpl.mvp.ui.activity.AgreementActivity;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;

public class InterdictionPopup extends CenterPopupView {
    TextView tvContent, tvTime, tvTerm, tvForever, tvForeverNotes, tvConfirm;
    /**
     * Kept for the span click and colour lookup, which run outside onCreate.
     */
    Context context;
    InterdictionTipDto dto;

    public InterdictionPopup(Context context, InterdictionTipDto dto) {
        super(context);
        this.context = context;
        this.dto = dto;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_interdiction_notes;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tv_content);
        tvTime = findViewById(R.id.tv_time);
        tvTerm = findViewById(R.id.tv_term);
        tvForever = findViewById(R.id.tv_forever);
        tvForeverNotes = findViewById(R.id.tv_forever_notes);
        tvConfirm = findViewById(R.id.tv_confirm);
        // Computed once and reused both as displayed text and as the test for the permanent
        // layout.
        String daysLaterTime = DateUtils.getDaysLaterTime(dto.getUnlockTime());
        tvTime.setText(daysLaterTime);
        // The creation time string is parsed to a Date and reformatted as "yyyy-MM-dd HH:mm:ss"
        // before filling the template together with the reason.
        tvContent.setText(String.format(getResources().getString(R.string.interdiction_content),
                DateUtils.getDateStr(DateUtils.string2Date(dto.getCreateTime()), "yyyy-MM-dd HH:mm:ss"), dto.getReason()));
        // The template receives the group value from AppConstant's shared instance.
        tvForever.setText(String.format(getResources().getString(R.string.interdiction_kefu), AppConstant.getInstance().getQqGroup()));
        String string1 = getResources().getString(R.string.interdiction_tips);
        SpannableString string2 = new SpannableString(string1);
        // Offsets 22 to 31 are fixed positions in interdiction_tips; if the string is shorter,
        // setSpan throws IndexOutOfBoundsException, and a reworded string moves the link.
        string2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.startAgreementActivity(context, "http://static.agreement.example/html/gongyue/gongyue.html");
            }
        }, 22, 31, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Covers the same range to paint it in the theme colour; setUnderlineText(false) removes
        // the underline, leaving only the colour.
        string2.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.theme));
                ds.setUnderlineText(false);
            }
        }, 22, 31, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTerm.setText(string2);
        // A transparent highlight hides the background flash when the link is pressed.
        tvTerm.setHighlightColor(getResources().getColor(R.color.transparent));
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        tvTerm.setMovementMethod(LinkMovementMethod.getInstance());

        if ("永久".equals(daysLaterTime)) {
            tvForever.setVisibility(VISIBLE);
            tvForeverNotes.setVisibility(VISIBLE);
            tvTerm.setVisibility(GONE);
        } else {
            tvForever.setVisibility(GONE);
            tvForeverNotes.setVisibility(GONE);
            tvTerm.setVisibility(VISIBLE);
        }
        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Closing is the only action; nothing is reported back to the caller.
                dismiss();
            }
        });
    }
}
