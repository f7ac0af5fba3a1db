/*
 * Shows a centered dialog for reporting a handbook entry. On creation it fills in the author's
 * avatar, nickname, formatted publish time and the entry title from the HandbookInfoDo given to
 * the constructor, then waits for the report button. A tap reads the typed text and shows a toast
 * and stops when that text is empty. Otherwise it hands the text to the ReportCallback set through
 * setCallback. The popup does not dismiss itself, so closing it is left to whoever receives the
 * callback.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookInfoDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.CircleImageView;

public class ReportHandbookPopup extends CenterPopupView {

    CircleImageView civHead;
    TextView tvUserName;
    TextView tvTime;
    TextView tvHbName;
    EditText etContent;
    TextView tvReport;

    /**
     * Read only in onCreate, so it must be non-null by the time the popup is shown or building the
     * views fails.
     */
    HandbookInfoDo handbook;
    ReportCallback callback;

    public void setCallback(ReportCallback callback) {
        this.callback = callback;
    }

    public ReportHandbookPopup(Context context, HandbookInfoDo handbookInfo) {
        super(context);
        this.handbook = handbookInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_report_handbook;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        civHead = findViewById(R.id.civ_head);
        tvUserName = findViewById(R.id.tv_user_name);
        tvTime = findViewById(R.id.tv_time);
        tvHbName = findViewById(R.id.tv_hb_name);
        etContent = findViewById(R.id.et_content);
        tvReport = findViewById(R.id.tv_report);
        GlideHelper.show(handbook.getAvatar(), civHead);
        tvUserName.setText(handbook.getNickName());
        tvTime.setText(DateUtils.getTimeString(handbook.getPublishTime()));
        tvHbName.setText("举报手帐：" + handbook.getTitle());
        tvReport.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String content = etContent.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入举报内容");
                    return;
                }
                // With no callback set, a tap with text does nothing beyond the empty check.
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onReportCallback(content);
                }
            }
        });
    }

    /**
     * Receives the report text exactly as it was typed, without trimming by this class.
     */
    public interface ReportCallback {
        void onReportCallback(String content);
    }
}
