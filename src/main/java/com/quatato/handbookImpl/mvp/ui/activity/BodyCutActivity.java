/*
 * Shows a picture downloaded from a URL and sends its local path back to the caller.
 * startBodyCutActivity launches this screen for a result, with the URL stored under CUT_URL.
 * initData chooses a file name, downloads the picture into the cut-picture folder through
 * DownloadHelper and, on success, loads the file into ivPicture with Glide. The toolbar's right
 * button returns the saved path under PIC_PATH and finishes. The helper is destroyed in the finish
 * callback, in the fail callback and again in onDestroy.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerBodyCutComponent;
import com.quatato.handbookImpl.helper.DownloadHelper;
import com.quatato.handbookImpl.mvp.contract.BodyCutContract;
import com.quatato.handbookImpl.mvp.presenter.BodyCutPresenter;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.io.File;

public class BodyCutActivity extends HBBaseActivity<BodyCutPresenter> implements BodyCutContract.View {

    /**
     * Used both as the request code in startBodyCutActivity and as the result code in setResult.
     */
    public static final int BODY_CUT_CODE = 32113;

    @BindView(R2.id.iv_picture)
    ImageView ivPicture;

    /**
     * Local path of the downloaded picture. It is set only in onFinish, so it stays null until a
     * download completes.
     */
    String savePath;

    /**
     * Needs an Activity rather than a plain Context, because the result comes back through
     * startActivityForResult.
     */
    public static void startBodyCutActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, BodyCutActivity.class);
        intent.putExtra("CUT_URL", url);
        activity.startActivityForResult(intent, BODY_CUT_CODE);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBodyCutComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bodycut;
    }

    /**
     * Kept in a field so the callbacks and onDestroy can release it. It stays null when no URL was
     * passed.
     */
    DownloadHelper downloadHelper;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("CUT_URL");
        // With no URL nothing is downloaded, and confirming returns a null PIC_PATH.
        if (ObjectUtil.isNotEmpty(url)) {
            String picName =FileUtils.getUrlName(url);
            if(ObjectUtil.isEmpty(picName)){
                // 如果随机取自URL为空，自己生成随机图片名
                picName = "cut_pic_" + System.currentTimeMillis()+".jpg";
            }
            // The folder path and the name are joined with nothing between them, so the resulting
            // file sits directly under the cut-picture folder.
            final String path = FileUtils.getCutPicturePath() + picName;

            downloadHelper = new DownloadHelper(this);
            // The chained setters set the source URL, the target file and the callbacks before
            // fileStart starts the download with this activity.
            downloadHelper.setDownUrl(url).setLocalFile(new File(path))
                    .setCallBack(new DownloadHelper.DownloadCallBack() {
                        @Override
                        public void onFinish() {
                            downloadHelper.destroy();
                            // savePath is set only after the file is complete, so the path is
                            // never returned for a partial download.
                            savePath = path;
                            // Glide.with(this activity) ties the image load to this activity's
                            // lifecycle.
                            Glide.with(BodyCutActivity.this).load(new File(savePath)).into(ivPicture);
                        }

                        @Override
                        public void onFail(String msg) {
                            // savePath keeps its earlier value here (null on a first load), so the
                            // confirm button returns no path.
                            downloadHelper.destroy();
                            ToastUtils.showShort("图片加载失败");
                        }
                    }).fileStart(this);
        }


        toolbar.setRight1OnClick(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Reuses the launching intent as the result data, so CUT_URL travels back
                // alongside PIC_PATH.
                Intent it = getIntent();
                it.putExtra("PIC_PATH", savePath);
                setResult(BODY_CUT_CODE, it);
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // downloadHelper is null when no URL was given, which is why it is checked first.
        if(ObjectUtil.isNotNull(downloadHelper)){
            downloadHelper.destroy();
        }
        super.onDestroy();
    }

    /**
     * Loading hooks are no-ops; download progress is not shown through them.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Rejects a null message, then shows it as a snackbar.
     */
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

    /**
     * ButterKnife fills ivPicture from the content view after the base onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
