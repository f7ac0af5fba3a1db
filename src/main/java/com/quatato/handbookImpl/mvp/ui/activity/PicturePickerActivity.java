/*
 * Hosts a photo-grid fragment that is set up from intent extras, and enforces how many photos may
 * be checked. setupActivityComponent injects the presenter through a Dagger component. initData
 * then reads the camera, preview, column, limit and preselected-photo extras. It reuses a fragment
 * already registered under "tag", or else creates one and adds it at once. Finally it installs a
 * check listener on the fragment's adapter. That listener turns the grid into single-select when
 * the limit is 1 or less, and otherwise vetoes checks beyond the limit.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerPicturePickerComponent;
import com.quatato.handbookImpl.helper.PicturePickerHelper;
import com.quatato.handbookImpl.mvp.contract.PicturePickerContract;
import com.quatato.handbookImpl.mvp.presenter.PicturePickerPresenter;
import com.quatato.handbookImpl.mvp.ui.fragment.PictureFragment;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.picturelib.entity.Photo;
import com.quatato.picturelib.event.OnPicCheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器
 */
public class PicturePickerActivity extends HBBaseActivity<PicturePickerPresenter> implements PicturePickerContract.View {


    /**
     * Upper bound on checked photos; initData replaces this default with the EXTRA_MAX_COUNT
     * extra, or with PicturePickerHelper.DEFAULT_MAX_COUNT.
     */
    private int maxCount = 9;
    private boolean showGif = false;
    /**
     * Preselected paths from EXTRA_ORIGINAL_PHOTOS; null when the intent carries no such extra,
     * and passed to the fragment as is.
     */
    private ArrayList<String> originalPhotos = null;
    private PictureFragment pictureFragment;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPicturePickerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_picturepicker;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        boolean showCamera = getIntent().getBooleanExtra(PicturePickerHelper.EXTRA_SHOW_CAMERA, true);
        // GIF display is always turned off here; the intent is not consulted for it.
        showGif = false;
        boolean previewEnable = getIntent().getBooleanExtra(PicturePickerHelper.EXTRA_PREVIEW_ENABLED, true);
        setShowGif(showGif);
        maxCount = getIntent().getIntExtra(PicturePickerHelper.EXTRA_MAX_COUNT, PicturePickerHelper.DEFAULT_MAX_COUNT);
        int column = getIntent().getIntExtra(PicturePickerHelper.EXTRA_GRID_COLUMN, PicturePickerHelper.DEFAULT_COLUMN_NUMBER);
        originalPhotos = getIntent().getStringArrayListExtra(PicturePickerHelper.EXTRA_ORIGINAL_PHOTOS);
        // The fragment manager may already hold the fragment under this tag, in which case it is
        // reused rather than added a second time.
        pictureFragment = (PictureFragment) getSupportFragmentManager().findFragmentByTag("tag");
        if (pictureFragment == null) {
            pictureFragment = PictureFragment.newInstance(showCamera, showGif, previewEnable, column, maxCount, originalPhotos);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, pictureFragment, "tag")
                    .commit();
            // Runs the queued commit immediately, so the fragment has been added before its
            // adapter is fetched a few lines below.
            getSupportFragmentManager().executePendingTransactions();
        }
        pictureFragment.getPhotoGridAdapter().setOnPicCheckListener(new OnPicCheckListener() {
            @Override
            public boolean onItemCheck(int position, Photo path, final int selectedItemCount) {
                // Single-select mode: tapping a photo that is not already checked empties the
                // shared selection list and redraws, so the old check disappears. Returning true
                // lets the new photo be checked; for example, with A checked, tapping B leaves
                // only B.
                if (maxCount <= 1) {
                    List<String> photos = pictureFragment.getPhotoGridAdapter().getSelectedPhotos();
                    if (!photos.contains(path.getPath())) {
                        photos.clear();
                        pictureFragment.getPhotoGridAdapter().notifyDataSetChanged();
                    }
                    return true;
                }
                // Multi-select mode: a count above the limit, e.g. 10 with maxCount 9, shows the
                // tip and returns false to refuse the check.
                if (selectedItemCount > maxCount) {
                    ToastUtils.showShort(getString(R.string.__picker_over_max_count_tips, maxCount));
                    return false;
                }
                return true;
            }
        });
    }


    public boolean isShowGif() {
        return showGif;
    }

    public void setShowGif(boolean showGif) {
        this.showGif = showGif;
    }


    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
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
     * Returns this instance, for callers such as anonymous listeners.
     */
    public PicturePickerActivity getActivity(){
        return this;
    }

}
