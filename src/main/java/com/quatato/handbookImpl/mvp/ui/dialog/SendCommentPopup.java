/*
 * Bottom sheet for writing a comment with user mentions in a MsgEditText. Sending, from the send
 * button or editor action id 4, is refused with a toast when the trimmed text is empty. Otherwise
 * it passes the field's save string and user-id string to SendCallback.sendClick. Mentions work as
 * a round trip: the field's jump listener or the at button calls onAtClick with a flag, and after
 * a user is chosen the owner calls setAtContent with that flag. The owner calls sendSuccess once
 * the comment is accepted, which clears the field and hint and closes the sheet.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.app.AppUtils;
import com.quatato.handbookImpl.widget.MsgEditText;

public class SendCommentPopup extends BottomPopupView {

    MsgEditText etContent;
    TextView tvSend;
    TextView tvAt;
    SendCallback callBack;
    /**
     * Kept so a hint set before onCreate is applied once the field exists; a hint set afterwards
     * goes straight to the field.
     */
    String hintText;
    String contentText;


    public void setCallBack(SendCallback callBack) {
        this.callBack = callBack;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        if (ObjectUtil.isNotNull(etContent)) {
            etContent.setHint(hintText);
        }
    }

    public SendCommentPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_send_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etContent = findViewById(R.id.et_content);
        tvSend = findViewById(R.id.tv_send);
        tvAt = findViewById(R.id.tv_at);
        if (!StringUtils.isEmpty(hintText)) {
            etContent.setHint(hintText);
        }
        etContent.setOnJumpListener(new MsgEditText.OnJumpListener() {
            @Override
            public void goToChooseContact() {
                if (ObjectUtil.isNotNull(callBack)) {
                    // true marks a request raised by the text field itself, false one from the at
                    // button; setAtContent later uses this flag to choose its prefix.
                    callBack.onAtClick(true);
                }
            }
        });
        tvAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtil.isNotNull(callBack)) {
                    callBack.onAtClick(false);
                }
            }
        });

        tvSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                sendComment();
            }
        });
        editInit();
    }

    private void editInit() {
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 4) {
                    sendComment();
                }
                return false;
            }
        });
    }

    public void showKeyboard() {
        AppUtils.setUiVisibilityS();
    }

    private void sendComment() {
        // Only the emptiness test trims; the strings sent on are taken from the field untrimmed.
        if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.showShort("请输入评论内容");
            return;
        }

        if (callBack != null)
            callBack.sendClick(etContent.getSaveString(), etContent.getUserIdString());
    }

    public void sendSuccess() {
        etContent.setText("");
        hintText = "";
        dismiss();
    }

    /**
     * Needs onCreate to have run, since etContent is bound there. With isHaveAt true an empty
     * prefix is passed, and with false an "@" is passed, together with the user's nickname and id.
     */
    public void setAtContent(FindResultDo data, boolean isHaveAt) {
        etContent.addAtSpan(isHaveAt ? "" : "@", data.getNickName(), data.getId());
    }

    public interface SendCallback {
        void sendClick(String content, String data);

        void onAtClick(boolean isHaveAt);
    }
}
