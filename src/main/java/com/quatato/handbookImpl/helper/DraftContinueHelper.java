/*
 * Keeps one unfinished edit draft as a Gson JSON string in shared preferences under the key
 * "edit_draft" and offers to resume it. setIsDraft writes the handbook and template together,
 * isDraft reports whether a non-empty string is stored, and clearDraft blanks it. showDraftPopup
 * asks the user. Cancelling discards the draft. Confirming parses the JSON, has DownloadHelper
 * fetch the template into the temp directory, and on success opens HandbookEditActivity for a
 * result with the saved handbook.
 */
package com.quatato.handbookImpl.helper;

import android.app.Activity;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.umeng.umcrash.UMCrash;
import com.quatato.drawingboard.BoardParams;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.handbookImpl.mvp.model.entity.EditDraftBean;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Type;

/**
 * description: 草稿继续编辑
 */
public class DraftContinueHelper {

    /**
     * True only for a non-empty stored string, so the empty string that clearDraft writes counts
     * as no draft.
     */
    public static boolean isDraft(){
        return !StringUtils.isEmpty(SPUtils.getInstance().getString("edit_draft"));
    }

    public static void setIsDraft(HandbookDo handbook,TemplateData temp){
        // Overwrites whatever draft was stored before, so only the latest handbook and template
        // pair is kept.
        EditDraftBean editDraftBean = new EditDraftBean();
        editDraftBean.setHandbook(handbook);
        editDraftBean.setTemplate(temp);
        Gson gson = new Gson();
        String json = gson.toJson(editDraftBean);
        SPUtils.getInstance().put("edit_draft", json);
    }

    public static void clearDraft(){
        // Stores an empty string rather than removing the key, which isDraft reads as no draft.
        SPUtils.getInstance().put("edit_draft", "");
    }

    public static void showDraftPopup(Activity activity){
        CurrencyPopup popup = new CurrencyPopup(activity);
        popup.setCancelText("不了").setConfirmText("继续")
                .setContent("有未完成的草稿，是否继续编辑")
                .setCallback(new CurrencyPopup.CurrencyCallback() {
                    @Override
                    public void onCancel() {
                        // Choosing "不了" throws the saved draft away for good before closing the
                        // dialog.
                        clearDraft();
                        popup.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // Any exception from parsing or from starting the download is caught below
                        // and sent to UMCrash as a custom log.
                        try {
                            String string = SPUtils.getInstance().getString("edit_draft");
                            Gson gson = new Gson();
                            Type beanType = new TypeToken<EditDraftBean>(){}.getType();
                            EditDraftBean edBean = gson.fromJson(string, beanType);
                            // Gson returns null for empty input, which is the case when the draft
                            // was cleared between the check and this tap.
                            if (ObjectUtil.isNull(edBean)){
                                ToastUtils.showShort("加载失败");
                                return;
                            }
                            String tempPath = FileUtils.getTempPath();
                            // The template is saved into the temp directory, with temp.json as the
                            // local file, before templateStart begins the work.
                            File file = new File(tempPath + "/temp.json");
                            DownloadHelper downloadHelper = new DownloadHelper(activity);
                            downloadHelper.setTemplate(edBean.getTemplate())
                                    .setSaveDir(tempPath)
                                    .setLocalFile(file)
                                    .setCallBack(new DownloadHelper.DownloadCallBack() {
                                        @Override
                                        public void onFinish() {
                                            // The helper is destroyed on both success and failure,
                                            // so each confirmation uses a fresh DownloadHelper.
                                            downloadHelper.destroy();
                                            BoardParams boardParams = new BoardParams()
                                                    .defaultParams()
                                                    .isNotBlank();
                                            // The editor opens with default board parameters
                                            // marked isNotBlank and receives the handbook restored
                                            // from the draft.
                                            HandbookEditActivity.startActivityForResult(activity,boardParams,edBean.getHandbook());
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            downloadHelper.destroy();
                                            ToastUtils.showShort(msg);
                                        }
                                    }).templateStart(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            UMCrash.generateCustomLog(e, "异常");
                        }
                        // Runs after templateStart returns or after a caught exception.
                        popup.dismiss();
                    }
                });
        new XPopup.Builder(activity)
                .asCustom(popup)
                .show();
    }
}
