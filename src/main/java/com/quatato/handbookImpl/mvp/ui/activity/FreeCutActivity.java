/*
 * Cuts a picture out of one photo and returns the result to the screen that opened it. The caller
 * starts it for a result with the photo's path in the "photoPath" extra. initData hands that path
 * to the CutView and wires the tool buttons. Each tool switch first turns off the preview. Saving
 * asks CutView for the file it wrote: a path closes the screen with RESULT_OK, and an empty result
 * leaves the screen open after a toast.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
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
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerFreeCutComponent;
import com.quatato.handbookImpl.mvp.contract.FreeCutContract;
import com.quatato.handbookImpl.mvp.presenter.FreeCutPresenter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.CutView;

/**
 * 自由抠图: the photo in a CutView; an outline drawn with the finger keeps what it encloses (抠图),
 * the eraser and the daub take away from or give back to it, the preview shows the cut. 保存
 * writes the cut into the cut library and hands its path back under "PIC_PATH".
 */
public class FreeCutActivity extends HBBaseActivity<FreeCutPresenter> implements FreeCutContract.View {

    /**
     * The request code the caller's onActivityResult compares against to recognise this screen's
     * answer.
     */
    public static final int FREE_CUT_CODE = 1007;

    @BindView(R2.id.cut_view)
    CutView cutView;
    @BindView(R2.id.tv_cut_out)
    TextView tvCutOut;
    @BindView(R2.id.tv_eraser)
    TextView tvEraser;
    @BindView(R2.id.tv_daub)
    TextView tvDaub;
    @BindView(R2.id.tv_preview)
    TextView tvPreview;

    /**
     * Started for a result so that the saved cut's path reaches the caller.
     */
    public static void startActivity(Activity activity, String photoPath) {
        Intent intent = new Intent(activity, FreeCutActivity.class);
        intent.putExtra("photoPath", photoPath);
        activity.startActivityForResult(intent, FREE_CUT_CODE);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFreeCutComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_freecut;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The path goes to CutView unchanged; without the extra it is null.
        cutView.setPhoto(getIntent().getStringExtra("photoPath"));
        // The three tool buttons differ only in the mode constant they pass to mode().
        tvCutOut.setOnClickListener(v -> mode(CutView.Mode.CUT_OUT));
        tvEraser.setOnClickListener(v -> mode(CutView.Mode.ERASER));
        tvDaub.setOnClickListener(v -> mode(CutView.Mode.DAUB));
        // Preview changes only the view; the next tool button leaves it again through mode().
        tvPreview.setOnClickListener(v -> cutView.preview());
        // The toolbar's right text acts as the save button.
        toolbar.setRightText1("保存");
        toolbar.setRight1OnClick(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // saveCutBitmap both writes the file and returns its path.
                String path = cutView.saveCutBitmap();
                // A null or empty path means nothing was written; the screen stays open so the
                // user can try again.
                if (ObjectUtil.isEmpty(path)) {
                    ToastUtils.showShort("保存失败");
                    return;
                }
                // The result must be set before finish() so the caller receives it along with
                // RESULT_OK.
                setResult(RESULT_OK, new Intent().putExtra("PIC_PATH", path));
                finish();
            }
        });
    }

    private void mode(int mode) {
        // The preview is always turned off before the new mode is set, so a tool never takes
        // effect while the preview is still showing.
        cutView.unpreview();
        cutView.setMode(mode);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // checkNotNull throws on null before the snackbar.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views after super.onCreate.
        ButterKnife.bind(this);
    }
}
