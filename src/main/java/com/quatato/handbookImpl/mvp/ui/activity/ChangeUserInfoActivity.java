/*
 * Profile editor that reads the cached user from AppConstant. Changing the avatar runs a chain of
 * results: the picker returns one photo, PictureClipActivity clips it, the clipped path is
 * uploaded through UploadOSSHelper, and the returned URL goes to the presenter's uploadUserInfo.
 * The nickname popup feeds the same request with only the name set, and the frame row opens
 * HeadFrameActivity. Each success reloads the user, and the refresh_user_info event then repaints
 * the header through initUserInfo.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerChangeUserInfoComponent;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.helper.PicturePickerHelper;
import com.quatato.handbookImpl.helper.UploadOSSHelper;
import com.quatato.handbookImpl.mvp.contract.ChangeUserInfoContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.request.UpdateInfoParam;
import com.quatato.handbookImpl.mvp.presenter.ChangeUserInfoPresenter;
import com.quatato.handbookImpl.mvp.ui.dialog.ChangeNicknamePopup;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.HeadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * Edits the user's profile: the avatar (picked, clipped, uploaded to OSS), the nickname (at most
 * 8 characters) and, through the head frame screen, the avatar frame.
 */
public class ChangeUserInfoActivity extends HBBaseActivity<ChangeUserInfoPresenter>
        implements ChangeUserInfoContract.View {

    /**
     * Shows the user's own avatar through setSelfHead in initUserInfo.
     */
    @BindView(R2.id.hv_head)
    HeadView hvHead;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_nick_id)
    TextView tvNickId;
    @BindView(R2.id.tv_frame)
    View tvFrame;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangeUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_changeuserinfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (toolbar != null) {
            toolbar.setTitle("编辑资料");
        }
        initUserInfo();
        hvHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // One photo; the result comes back to onActivityResult with REQUEST_CODE.
                PicturePickerHelper.builder().setPhotoCount(1).setShowCamera(true)
                        .start(ChangeUserInfoActivity.this, PicturePickerHelper.REQUEST_CODE);
            }
        });
        tvName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Prefilled with the current nickname in CHANGE_NAME mode.
                ChangeNicknamePopup popup = new ChangeNicknamePopup(ChangeUserInfoActivity.this,
                        AppConstant.getInstance().getUserInfo().getNickName(), ChangeNicknamePopup.CHANGE_NAME);
                popup.setCallback(new ChangeNicknamePopup.ChangeCallback() {
                    @Override
                    public void onChangeClick(String name) {
                        // Only nickName is set on this request; the avatar path below sends only
                        // avatar.
                        mPresenter.uploadUserInfo(UpdateInfoParam.builder().nickName(name).build());
                    }
                });
                new XPopup.Builder(ChangeUserInfoActivity.this).asCustom(popup).show();
            }
        });
        tvFrame.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                HeadFrameActivity.startHeadFrameActivity(ChangeUserInfoActivity.this, false);
            }
        });
    }

    /**
     * Reads the singleton on every call, so after a reload it shows the updated name and ID and
     * redraws the avatar with setSelfHead.
     */
    private void initUserInfo() {
        UserInfoDo userInfo = AppConstant.getInstance().getUserInfo();
        hvHead.setSelfHead();
        tvName.setText(userInfo.getNickName());
        tvNickId.setText("ID: " + userInfo.getNickId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read extras, so a result without data is ignored.
        if (data == null) {
            return;
        }
        // 1004 is the clip screen's result code, carrying the clipped avatar under "picture".
        if (resultCode == PicturePickerHelper.REQUEST_CORP_CODE) {
            String path = data.getStringExtra("picture");
            if (ObjectUtil.isNotEmpty(path)) {
                uploadHead(path);
            }
        } else if (requestCode == PicturePickerHelper.REQUEST_CODE) {
            ArrayList<String> photos = data.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS);
            if (ObjectUtil.isNotEmpty(photos)) {
                // Only the first photo is clipped; the picker was limited to one.
                PictureClipActivity.startActivity(this, PicturePickerHelper.CLIP_TITLE_HEAD, photos.get(0));
            }
        }
    }

    /**
     * Uploads the clipped avatar as handbook/user/<nickId>/head_*.jpg, then saves its URL as the
     * avatar. The upload reports on the OSS callback thread.
     */
    private void uploadHead(final String path) {
        // The dialog stays up until the upload reports, and it is then hidden on the UI thread.
        showLoading();
        // TYPE_USER_HEAD selects the upload type, and only the single clipped local path is
        // passed.
        UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_USER_HEAD).uploadFiles(path, "",
                new UploadOSSHelper.UploadListener() {
                    @Override
                    public void onUploadComplete(final Map<String, Object> success, List<String> failure,
                                                 List<String> successObjectKey) {
                        // The listener runs off the main thread, so hiding the dialog, the toast
                        // and the request are moved onto the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                // Results are keyed by the local path; a missing entry means this
                                // file failed.
                                Object url = success.get(path);
                                if (ObjectUtil.isNull(url)) {
                                    ToastUtils.showShort("头像上传失败，请稍后再试");
                                    return;
                                }
                                // The success value is cast to String and sent as the new avatar
                                // URL.
                                mPresenter.uploadUserInfo(UpdateInfoParam.builder().avatar((String) url).build());
                            }
                        });
                    }
                });
    }

    @Override
    public void changSuccess() {
        ToastUtils.showShort("修改成功");
        // The new name and avatar arrive with the reloaded user info ("refresh_user_info").
        CurrencyQueryHelper.callUserInfo(null);
    }

    @Subscriber(tag = "refresh_user_info")
    public void refreshUser(String msg) {
        // Guarded so the event is ignored while the views are not bound.
        if (ObjectUtil.isNotNull(tvName)) {
            initUserInfo();
        }
    }

    @Override
    public void showLoading() {
        // Drives the base class's loading dialog when one exists; uploadHead calls this pair
        // directly.
        if (loadingDialog != null) {
            loadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }
}
