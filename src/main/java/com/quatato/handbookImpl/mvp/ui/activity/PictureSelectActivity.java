/*
 * Reviews and edits a set of photos before returning their paths to the caller. Incoming paths are
 * first compressed into the cache directory. The results are shown in a horizontal strip, with one
 * photo previewed at full size. The user can add more photos through the picture picker, up to the
 * adapter's remaining capacity. The user can also send the selected photo to PictureClipActivity
 * for a frame or a shape cut, and the clipped result replaces it. The toolbar's "完成" action
 * returns the strip's paths under "selectPhotoData".
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerPictureSelectComponent;
import com.quatato.handbookImpl.helper.PicturePickerHelper;
import com.quatato.handbookImpl.listener.OnPictureCompressListener;
import com.quatato.handbookImpl.mvp.contract.PictureSelectContract;
import com.quatato.handbookImpl.mvp.presenter.PictureSelectPresenter;
import com.quatato.handbookImpl.utils.BitmapUtils;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.compression.LuBanUtil;
import com.quatato.handbookImpl.utils.compression.OnCompressListener;
import com.quatato.picturelib.adapter.PhotoAdapter;
import com.quatato.picturelib.entity.PhotoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择界面
 */
public class PictureSelectActivity extends HBBaseActivity<PictureSelectPresenter> implements PictureSelectContract.View {


    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.add_frame)
    TextView addFrame;
    @BindView(R2.id.cut_shape)
    TextView cutShape;
    @BindView(R2.id.showImage)
    ImageView showImage;
    private PhotoAdapter photoAdapter;


    /**
     * 相册选择调用
     */
    public static void startActivity(Activity context, ArrayList<String> photoData) {
        // The caller receives the result for REQUEST_SELECT_CODE; this activity sets that same
        // value as the result code when it finishes.
        Intent intent = new Intent();
        intent.putExtra("photoData", photoData);
        intent.setClass(context, PictureSelectActivity.class);
        context.startActivityForResult(intent, PicturePickerHelper.REQUEST_SELECT_CODE);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPictureSelectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pictureselect;
    }

    /**
     * Raw paths of the current batch; initData replaces it with the intent's list, and the picker
     * result is copied into it before compression.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        selectedPhotos = getIntent().getStringArrayListExtra("photoData");

        photoAdapter = new PhotoAdapter(PictureSelectActivity.this);
        photoAdapter.setCallback(new PhotoAdapter.PhotoCallback() {
            @Override
            public void onItemDel(PhotoBean item) {
                // A null item blanks the preview; otherwise the given item's image is shown.
                if (ObjectUtil.isNull(item))
                    showImage.setImageBitmap(null);
                else
                    showImageView(item.getPath());
            }

            @Override
            public void onClick(PhotoBean item) {
                showImageView(item.getPath());
            }

            @Override
            public void onAdd() {
                // Clears the batch list before launching, so the picker opens with nothing
                // preselected. The count is the remaining room: if MAX_COUNT were 9 with 3 photos
                // in the strip, the picker would allow 6.
                selectedPhotos.clear();
                PicturePickerHelper.builder()
                        .setPhotoCount(PhotoAdapter.MAX_COUNT - photoAdapter.getPhotoPaths().size())
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectedPhotos)
                        .start(PictureSelectActivity.this);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(photoAdapter);


        // The initial paths are compressed first. The strip is filled and the first photo
        // previewed only after every file has been compressed.
        setImages(selectedPhotos, new OnPictureCompressListener() {
            @Override
            public void onSuccess(List<PhotoBean> images) {
                if (images.size() > 0) {
                    photoAdapter.setPhotoPaths(images);
                    showImageView(images.get(0).getPath());
                }
            }
        });

        toolbar.setRightText1("完成");
        toolbar.setRight1OnClick(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                List<PhotoBean> photos = photoAdapter.getPhotoPaths();
                // An empty strip shows a tip and keeps the screen open.
                if (photos.size() == 0) {
                    ToastUtils.showShort("请选择图片");
                    return;
                }
                Intent intent = new Intent();
                ArrayList<String> datas = new ArrayList<>();
                for (int i = 0; i < photos.size(); i++) {
                    datas.add(photos.get(i).getPath());
                }
                intent.putStringArrayListExtra("selectPhotoData", datas);
                // Uses REQUEST_SELECT_CODE as the result code instead of RESULT_OK, so the caller
                // must compare resultCode against it.
                setResult(PicturePickerHelper.REQUEST_SELECT_CODE, intent);
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The clip screen's result is recognised by its result code, and this is checked before
        // the request code. The clip screen returns the new path in "picture", which is applied to
        // the selected photo and previewed.
        if (resultCode == PicturePickerHelper.REQUEST_CORP_CODE) {
            String path = data.getStringExtra("picture");
            photoAdapter.setSelectPhotoPath(path);
            showImageView(path);
        } else if (PicturePickerHelper.REQUEST_CODE == requestCode) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS);
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }

            setImages(selectedPhotos, new OnPictureCompressListener() {
                @Override
                public void onSuccess(List<PhotoBean> images) {
                    photoAdapter.addPhotos(images);
                }
            });
        }
    }


    /**
     * Both actions need a selected photo in the adapter; each passes a title string and that
     * photo's path to the clip screen.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.add_frame) {
            PhotoBean photo = photoAdapter.getSelectPhoto();
            if (ObjectUtil.isNotNull(photo)) {
                PictureClipActivity.startActivity(this, "加相框", photo.getPath());
            } else {
                ToastUtils.showShort("请选择图片");
            }
        } else if (viewId == R.id.cut_shape) {
            PhotoBean photo = photoAdapter.getSelectPhoto();
            if (ObjectUtil.isNotNull(photo)) {
                PictureClipActivity.startActivity(this, "剪形状", photo.getPath());
            } else {
                ToastUtils.showShort("请选择图片");
            }
        }
    }


    /**
     * A null bitmap leaves the current preview unchanged. OutOfMemoryError is listed separately
     * because it is an Error and is not caught by Exception. Both are logged to UMCrash, followed
     * by a request for garbage collection.
     */
    private void showImageView(String path) {
        try {
            Bitmap bmp = BitmapUtils.getBitmapWithStream(path);
            if (bmp != null)
                showImage.setImageBitmap(bmp);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
            System.gc();
        }
    }


    /**
     * A null or empty list returns at once and never calls the listener. Each compressed file is
     * wrapped in an unselected PhotoBean. The listener fires once, when the count of wrapped files
     * equals the input size; for example, with 3 paths it fires after the third file.
     */
    private void setImages(ArrayList<String> imgs, OnPictureCompressListener onPhotoCompressListener) {
        if (ObjectUtil.isEmpty(imgs))
            return;
        final List<PhotoBean> images = new ArrayList<>();
        try {
            new LuBanUtil().LuBan(this, FileUtils.getCachePath(), 100, imgs, new OnCompressListener() {
                @Override
                public void onStart() {
                    // showLoading and hideLoading have empty bodies in this class, so these calls
                    // show nothing here.
                    showLoading();
                }

                @Override
                public void onSuccess(File file) {
                    PhotoBean photo = new PhotoBean();
                    photo.setPath(file.getAbsolutePath());
                    photo.setSelect(false);
                    images.add(photo);
                    if (images.size() == imgs.size()) {
                        hideLoading();
                        if (onPhotoCompressListener != null) {
                            onPhotoCompressListener.onSuccess(images);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // After a failure the count can no longer reach the input size, so the
                    // listener is not called for this batch.
                    hideLoading();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }


    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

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

}
