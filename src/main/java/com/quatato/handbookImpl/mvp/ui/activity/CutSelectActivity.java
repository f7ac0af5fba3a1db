/*
 * Shows the photo passed in the intent and offers two ways to cut it: upload for a server body
 * extraction, or hand it to the free cut screen. The server path runs as a chain: uploadPhoto
 * sends the file, the upload callback hops to the main thread and asks the presenter to extract,
 * and extractSuccess refreshes the count and opens BodyCutActivity. Both child screens are started
 * for a result. onActivityResult is the single exit: it relays a non-empty PIC_PATH to the caller
 * and closes this screen. photoPath is set once in initData and read by every later step.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerCutSelectComponent;
import com.quatato.handbookImpl.helper.UploadOSSHelper;
import com.quatato.handbookImpl.mvp.contract.CutSelectContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.CutPictureCountDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.ExtractBodyDo;
import com.quatato.handbookImpl.mvp.presenter.CutSelectPresenter;
import com.quatato.handbookImpl.utils.BitmapUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 抠图: the photo picked for a cut-out, cut either by the server (智能抠图: the photo is uploaded,
 * the server extracts the body, BodyCutActivity downloads it into the cut library; the cuts left
 * today show) or by hand (自由抠图, FreeCutActivity). The saved cut's path goes back to the caller
 * under "PIC_PATH".
 */
public class CutSelectActivity extends HBBaseActivity<CutSelectPresenter> implements CutSelectContract.View {

    /**
     * Request code under which the caller receives this screen's result. Callers compare against
     * it in their own onActivityResult.
     */
    public static final int CUT_SELECT_CODE = 1006;

    @BindView(R2.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_body_cut)
    TextView tvBodyCut;
    @BindView(R2.id.tv_free)
    TextView tvFree;

    /**
     * Local file path from the intent. It is decoded for the preview, uploaded, used as the key
     * into the upload success map, and handed to FreeCutActivity.
     */
    String photoPath;

    /**
     * Started for a result so that the relayed PIC_PATH reaches the caller under CUT_SELECT_CODE.
     */
    public static void startActivity(Activity activity, String photoPath) {
        Intent intent = new Intent(activity, CutSelectActivity.class);
        intent.putExtra("photoPath", photoPath);
        activity.startActivityForResult(intent, CUT_SELECT_CODE);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the view, which
        // fills mPresenter.
        DaggerCutSelectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cutselect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        photoPath = getIntent().getStringExtra("photoPath");
        ivPhoto.setImageBitmap(BitmapUtils.getBitmapWithStream(photoPath));
        // Asks for today's cut quota; the reply arrives in cutPictureCount and fills tvCount.
        mPresenter.getKeyCount();

        tvBodyCut.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The server cut path starts with the upload; nothing is extracted until the
                // upload reports back.
                uploadPhoto();
            }
        });
        tvFree.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The free cut screen is started from this activity, so its saved cut returns here
                // under FREE_CUT_CODE.
                FreeCutActivity.startActivity(CutSelectActivity.this, photoPath);
            }
        });
    }

    /**
     * Uploads the photo as handbook/user/<nickId>/cut_picture_*.jpg, then asks the server to
     * extract the body from it. The upload reports on the OSS callback thread.
     */
    private void uploadPhoto() {
        // The dialog stays up across the upload and is hidden only inside the callback, on both
        // success and failure.
        showLoading();
        UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_USER_CUT_PICTURE).uploadFiles(photoPath, "",
                new UploadOSSHelper.UploadListener() {
                    @Override
                    public void onUploadComplete(final Map<String, Object> success, List<String> failure,
                                                 List<String> successObjectKey) {
                        // The toast, the dialog and the presenter call touch the UI, so the
                        // callback's work is posted to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                // The success map is keyed by the local path that was uploaded. A
                                // null value means this photo did not upload, so the user is told
                                // and no extraction is requested.
                                Object url = success.get(photoPath);
                                if (ObjectUtil.isNull(url)) {
                                    ToastUtils.showShort("图片上传失败，请稍后再试");
                                    return;
                                }
                                // 0: a new extraction
                                mPresenter.extractBody(0, (String) url);
                            }
                        });
                    }
                });
    }

    @Override
    public void extractSuccess(ExtractBodyDo data) {
        // one cut fewer left
        mPresenter.getKeyCount();
        // The extracted image URL goes to the body cut screen; its saved cut comes back here under
        // BODY_CUT_CODE.
        BodyCutActivity.startBodyCutActivity(this, data.getReturnUrl());
    }

    @Override
    public void cutPictureCount(CutPictureCountDo data) {
        // For example, leftCnt 3 and todayTotalCnt 5 show "今日剩余 3/5 次".
        tvCount.setText("今日剩余 " + data.getLeftCnt() + "/" + data.getTodayTotalCnt() + " 次");
    }

    /** A saved cut (from the body cut or the free cut screen) is handed on to the caller. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two cut screens' request codes count, and only when they return a non-empty
        // PIC_PATH. Any other reply, including a screen closed without data, leaves this screen
        // open so the user can choose again.
        if ((requestCode == BodyCutActivity.BODY_CUT_CODE || requestCode == FreeCutActivity.FREE_CUT_CODE)
                && data != null && ObjectUtil.isNotEmpty(data.getStringExtra("PIC_PATH"))) {
            // The caller receives the same path under the same key with RESULT_OK. finish then
            // returns control to it.
            setResult(RESULT_OK, new Intent().putExtra("PIC_PATH", data.getStringExtra("PIC_PATH")));
            finish();
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base class and may be null; then no dialog is shown or
        // hidden.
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
        // A null message throws here before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here instead of being handed to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; the @BindView fields stay null until it has run.
        ButterKnife.bind(this);
    }
}
