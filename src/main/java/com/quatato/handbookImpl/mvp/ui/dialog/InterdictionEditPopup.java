/*
 * Moderator dialog that builds an account-lock request. When type is 1 it shows a handbook;
 * otherwise it shows a first-level comment (cData) or a second-level one (csData). The user picks
 * one of seven causes and one of four durations. selectCause and selectTime keep the chosen
 * numbers and the selected state of the option views in step. getCauseText and getTimeNum turn
 * those numbers into the reason text and the unlock length when a button is pressed. The lock
 * button asks for a second confirmation in a CurrencyPopup before passing an InterdictionParam to
 * callback.onCallback. The screen button, shown only for comments, sends the same kind of param
 * straight to onScreenCallback.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HtmlUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentSecondDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.request.InterdictionParam;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InterdictionEditPopup extends CenterPopupView {
    CircleImageView civHead;
    TextView tvUserName,tvTime,tvHbName;
    /**
     * 1 selects the handbook branch everywhere and requires the handbook constructor; any other
     * value uses the comment fields. It is also sent as the lock type.
     */
    int type;
    /**
     * When both comment fields are non-null, cData wins in every branch.
     */
    CommentDo cData;
    CommentSecondDo csData;

    HandbookInfoDo handbook;
    TextView tvCause1,tvCause2,tvCause3,tvCause4,tvCause5,tvCause6,tvCause7;
    TextView tvTime1,tvTime2,tvTime3,tvTime4;
    TextView tvInterdiction,tvScreen;

    List<TextView> times;


    /**
     * Optional; both buttons check it before calling.
     */
    InterdictionCallback callback;
    public void setCallback(InterdictionCallback callback) {
        this.callback = callback;
    }

    /**
     * For comment targets; handbook stays null, so type should not be 1 here.
     */
    public InterdictionEditPopup(Context context,int type, CommentDo cData,CommentSecondDo csData) {
        super(context);
        this.type = type;
        this.cData = cData;
        this.csData = csData;
        times = new ArrayList<TextView>();
    }

    public InterdictionEditPopup(Context context, int type, HandbookInfoDo handbook) {
        super(context);
        this.type = type;
        this.handbook = handbook;
        times = new ArrayList<TextView>();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_interdiction_edit;
    }
    /**
     * Cause is 1 to 7 and time is 1 to 4, both starting at the first option.
     */
    int selectCause = 1;
    int selectTime = 1;
    @Override
    protected void onCreate() {
        super.onCreate();
        civHead = findViewById(R.id.civ_head);
        tvUserName = findViewById(R.id.tv_user_name);
        tvTime = findViewById(R.id.tv_time);
        tvHbName = findViewById(R.id.tv_hb_name);
        tvCause1 = findViewById(R.id.tv_cause_1);
        tvCause2 = findViewById(R.id.tv_cause_2);
        tvCause3 = findViewById(R.id.tv_cause_3);
        tvCause4 = findViewById(R.id.tv_cause_4);
        tvCause5 = findViewById(R.id.tv_cause_5);
        tvCause6 = findViewById(R.id.tv_cause_6);
        tvCause7 = findViewById(R.id.tv_cause_7);
        tvTime1 = findViewById(R.id.tv_time_1);
        tvTime2 = findViewById(R.id.tv_time_2);
        tvTime3 = findViewById(R.id.tv_time_3);
        tvTime4 = findViewById(R.id.tv_time_4);
        tvInterdiction = findViewById(R.id.tv_interdiction);
        tvScreen = findViewById(R.id.tv_screen);
        times.add(tvTime1);
        times.add(tvTime2);
        times.add(tvTime3);
        times.add(tvTime4);
        // Highlights the first options so the views match the default field values.
        selectCause(1);
        selectTime(1);
        // Exactly one target is shown; with type not 1 and both comment fields null, the header
        // views keep their layout defaults.
        if (type == 1) {
            GlideHelper.show(handbook.getAvatar(),civHead);
            tvUserName.setText(handbook.getNickName());
            tvTime.setText(DateUtils.getTimeString(handbook.getPublishTime()));
            tvHbName.setText("封号手帐："+handbook.getTitle());
            // Screening applies only to comments, so the button is hidden for handbooks.
            tvScreen.setVisibility(GONE);
        } else if (!ObjectUtil.isNull(cData)) {
            GlideHelper.show(cData.getAuthorAvatar(),civHead);
            tvUserName.setText(cData.getAuthorNickName());
            tvTime.setText(DateUtils.getTimeString(cData.getCreateTime()));
            // Removes HTML tags from the comment so it shows as plain text after the prefix.
            tvHbName.setText("封号评论："+ HtmlUtil.cleanHtmlTag(cData.getContent()));
            tvScreen.setVisibility(VISIBLE);
        } else if (!ObjectUtil.isNull(csData)) {
            GlideHelper.show(csData.getAuthorAvatar(),civHead);
            tvUserName.setText(csData.getAuthorNickName());
            tvTime.setText(DateUtils.getTimeString(csData.getCreateTime()));
            tvHbName.setText("封号评论："+ HtmlUtil.cleanHtmlTag(csData.getContent()));
            tvScreen.setVisibility(VISIBLE);
        }
        tvInterdiction.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The param is built at tap time, so it carries whatever cause and time are
                // selected at that moment.
                InterdictionParam param = new InterdictionParam();
                param.setLockType(type);
                param.setReason(getCauseText());
                param.setUnlockLength(getTimeNum());
                // If no target branch matches, userId and reasonTextId are left unset on the
                // param.
                if (type == 1) {
                    param.setUserId(handbook.getUserId());
                    param.setReasonTextId(handbook.getId());
                } else if (!ObjectUtil.isNull(cData)) {
                    param.setUserId(cData.getAuthorId());
                    param.setReasonTextId(cData.getId());
                } else if (!ObjectUtil.isNull(csData)) {
                    param.setUserId(csData.getAuthorId());
                    param.setReasonTextId(csData.getId());
                }
                // Shown on the top activity as a separate popup; this dialog stays open underneath
                // and is never dismissed here.
                CurrencyPopup cPopup = new CurrencyPopup(Utils.getTopActivity());
                cPopup.setCancelText("取消")
                        .setConfirmText("确认")
                        .setContent("请再次确认是否进行封号操作")
                        .setCallback(new CurrencyPopup.CurrencyCallback() {
                            @Override
                            public void onCancel() {
                                cPopup.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                // The request leaves this dialog only after the second
                                // confirmation; cancelling just closes the confirmation.
                                if (ObjectUtil.isNotNull(callback)) {
                                    callback.onCallback(param);
                                }
                                cPopup.dismiss();
                            }
                        });
                new XPopup.Builder(Utils.getTopActivity())
                        .asCustom(cPopup)
                        .show();
            }
        });
        tvScreen.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Has no handbook branch because this button is hidden when type is 1; lockType is
                // still set from type.
                InterdictionParam param = new InterdictionParam();
                param.setLockType(type);
                param.setReason(getCauseText());
                param.setUnlockLength(getTimeNum());
                if (!ObjectUtil.isNull(cData)) {
                    param.setUserId(cData.getAuthorId());
                    param.setReasonTextId(cData.getId());
                } else if (!ObjectUtil.isNull(csData)) {
                    param.setUserId(csData.getAuthorId());
                    param.setReasonTextId(csData.getId());
                }
                // Unlike the lock button, no confirmation step is shown.
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onScreenCallback(param);
                }
            }
        });

        tvCause1.setOnClickListener(view -> {
            selectCause(1);
        });
        tvCause2.setOnClickListener(view -> {
            selectCause(2);
        });
        tvCause3.setOnClickListener(view -> {
            selectCause(3);
        });
        tvCause4.setOnClickListener(view -> {
            selectCause(4);
        });
        tvCause5.setOnClickListener(view -> {
            selectCause(5);
        });
        tvCause6.setOnClickListener(view -> {
            selectCause(6);
        });
        tvCause7.setOnClickListener(view -> {
            selectCause(7);
        });
        tvTime1.setOnClickListener(view -> {
            selectTime(1);
        });
        tvTime2.setOnClickListener(view -> {
            selectTime(2);
        });
        tvTime3.setOnClickListener(view -> {
            selectTime(3);
        });
        tvTime4.setOnClickListener(view -> {
            selectTime(4);
        });
    }

    /**
     * Clears all four before setting one, so at most one duration is highlighted; a value outside
     * 1 to 4 is stored but highlights nothing.
     */
    private void selectTime(int i) {
        selectTime = i;
        tvTime1.setSelected(false);
        tvTime2.setSelected(false);
        tvTime3.setSelected(false);
        tvTime4.setSelected(false);
        switch (i) {
            case 1:

                tvTime1.setSelected(true);
                break;
            case 2:

                tvTime2.setSelected(true);
                break;
            case 3:

                tvTime3.setSelected(true);
                break;
            case 4:

                tvTime4.setSelected(true);
                break;
        }
    }

    /**
     * Same pattern over seven causes; an out-of-range value leaves every cause unselected.
     */
    private void selectCause(int i) {
        selectCause = i;
        tvCause1.setSelected(false);
        tvCause2.setSelected(false);
        tvCause3.setSelected(false);
        tvCause4.setSelected(false);
        tvCause5.setSelected(false);
        tvCause6.setSelected(false);
        tvCause7.setSelected(false);
        switch (i) {
            case 1:
                tvCause1.setSelected(true);
                break;
            case 2:
                tvCause2.setSelected(true);
                break;
            case 3:
                tvCause3.setSelected(true);
                break;
            case 4:
                tvCause4.setSelected(true);
                break;
            case 5:
                tvCause5.setSelected(true);
                break;
            case 6:
                tvCause6.setSelected(true);
                break;
            case 7:
                tvCause7.setSelected(true);
                break;
        }
    }
    /**
     * Maps 1 to 7 onto fixed reason texts, e.g. 1 gives "违法违规" and 7 gives "其它"; any other value
     * returns an empty string.
     */
    private String getCauseText() {
        String result = "";
        switch (selectCause) {
            case 1:
                result = "违法违规";
                break;
            case 2:
                result = "暴力色情";
                break;
            case 3:
                result = "诋毁歧视";
                break;
            case 4:
                result = "推广销售";
                break;
            case 5:
                result = "仿冒侵权";
                break;
            case 6:
                result = "违禁物品";
                break;
            case 7:
                result = "其它";
                break;
        }
        return result;
    }

    /**
     * Maps 1→1, 2→3, 3→7 and 4→-1; case 1 and any unknown value keep the initial 1. Example:
     * tapping tv_time_3 sets selectTime 3, so unlockLength is 7.
     */
    private int getTimeNum() {
        int result = 1;
        switch (selectTime) {
            case 1:
                break;
            case 2:
                result = 3;
                break;
            case 3:
                result = 7;
                break;
            case 4:
                result = -1;
                break;
        }
        return result;
    }
    /**
     * onCallback is called after the lock is confirmed; onScreenCallback is called straight from
     * the screen button.
     */
    public interface InterdictionCallback {
        void onCallback(InterdictionParam param);
        void onScreenCallback(InterdictionParam param);
    }
}
