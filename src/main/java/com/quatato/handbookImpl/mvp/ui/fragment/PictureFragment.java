/*
 * Picture grid with its own title bar. newInstance stores the options in the arguments, and
 * getPhotoGridAdapter builds the PhotoGridAdapter from them on first use, with the originally
 * chosen paths as the starting selection. initData wires the back and "完成" buttons, keeps the "已选择
 * n/max" counter in step with the adapter's select listener, and loads the device pictures from
 * MediaStoreHelper. A tap on the camera cell runs takePhoto, and onActivityResult adds the new
 * file to the grid.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseFragment;
import com.quatato.handbookImpl.di.component.DaggerPictureComponent;
import com.quatato.handbookImpl.helper.PicturePickerHelper;
import com.quatato.handbookImpl.mvp.contract.PictureContract;
import com.quatato.handbookImpl.mvp.presenter.PicturePresenter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.picturelib.adapter.PhotoGridAdapter;
import com.quatato.picturelib.entity.Photo;
import com.quatato.picturelib.utils.MediaStoreHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册网格: the device's pictures in a grid of PicturePickerActivity, with its own title bar (back,
 * the selection count, and "完成"). 完成 returns the checked paths to the caller under
 * PicturePickerHelper.KEY_SELECTED_PHOTOS. The camera cell, when shown, takes a picture into the
 * cache folder and checks it.
 */
public class PictureFragment extends HBBaseFragment<PicturePresenter> implements PictureContract.View {

    /**
     * Argument keys written by newInstance and read by getPhotoGridAdapter and initData.
     */
    private static final String ARG_SHOW_CAMERA = "show_camera";
    private static final String ARG_SHOW_GIF = "show_gif";
    private static final String ARG_COLUMN = "column";
    private static final String ARG_MAX_COUNT = "max_count";
    private static final String ARG_ORIGINAL_PHOTOS = "original_photos";
    /**
     * Request code of the camera intent, checked in onActivityResult.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;

    @BindView(R2.id.toolbar_back)
    ImageView titleBack;
    @BindView(R2.id.title_choose)
    TextView titleChoose;
    @BindView(R2.id.tv_right_text)
    TextView titleNext;
    @BindView(R2.id.rv_photos)
    RecyclerView rvPhotos;

    /**
     * Created lazily by getPhotoGridAdapter; always go through that method, never this field.
     */
    private PhotoGridAdapter photoGridAdapter;
    /**
     * 拍照文件
     */
    private File cameraFile;

    /**
     * The options go into the arguments, so a fragment the system recreates keeps them. The
     * picker has no preview screen, so previewEnable is not used.
     */
    public static PictureFragment newInstance(boolean showCamera, boolean showGif, boolean previewEnable, int column,
                                              int maxCount, ArrayList<String> originalPhotos) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_CAMERA, showCamera);
        args.putBoolean(ARG_SHOW_GIF, showGif);
        args.putInt(ARG_COLUMN, column);
        args.putInt(ARG_MAX_COUNT, maxCount);
        args.putStringArrayList(ARG_ORIGINAL_PHOTOS, originalPhotos);
        PictureFragment fragment = new PictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPictureComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_picture, container, false);
    }

    /**
     * Built on first use from the arguments, so the activity can attach its listener before this
     * fragment's view exists.
     */
    public PhotoGridAdapter getPhotoGridAdapter() {
        if (photoGridAdapter == null) {
            // Missing arguments fall back to an empty Bundle, which gives the default column
            // count, no camera cell and no starting selection.
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            photoGridAdapter = new PhotoGridAdapter(args.getStringArrayList(ARG_ORIGINAL_PHOTOS),
                    args.getInt(ARG_COLUMN, PicturePickerHelper.DEFAULT_COLUMN_NUMBER), args.getBoolean(ARG_SHOW_CAMERA));
        }
        return photoGridAdapter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Used only for the counter text; without the argument the counter shows
        // PicturePickerHelper.DEFAULT_MAX_COUNT.
        final int maxCount = args.getInt(ARG_MAX_COUNT, PicturePickerHelper.DEFAULT_MAX_COUNT);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity without calling setResult, so the caller receives
                // Android's default RESULT_CANCELED.
                killMyself();
            }
        });
        titleNext.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A second guard next to the disabled button, in case an empty selection still
                // gets through.
                if (getPhotoGridAdapter().getSelectedPhotos().isEmpty()) {
                    ToastUtils.showShort("请选择图片");
                    return;
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS,
                        new ArrayList<>(getPhotoGridAdapter().getSelectedPhotos()));
                getActivity().setResult(Activity.RESULT_OK, intent);
                killMyself();
            }
        });
        // Starts from the originally chosen paths, so reopening with 2 chosen shows 2 before any
        // tap.
        setCount(getPhotoGridAdapter().getSelectedPhotos().size(), maxCount);

        getPhotoGridAdapter().setOnSelectChangeListener(new PhotoGridAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChange(int count) {
                setCount(count, maxCount);
            }
        });
        getPhotoGridAdapter().setOnCameraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        // Uses the same column value that getPhotoGridAdapter passed to the adapter, so the grid
        // and the adapter agree.
        rvPhotos.setLayoutManager(new GridLayoutManager(getContext(), args.getInt(ARG_COLUMN, PicturePickerHelper.DEFAULT_COLUMN_NUMBER)));
        rvPhotos.setAdapter(getPhotoGridAdapter());
        getPhotoGridAdapter().setPhotos(MediaStoreHelper.getPhotos(getContext(), args.getBoolean(ARG_SHOW_GIF)));
    }

    private void setCount(int count, int maxCount) {
        // For example, 2 of 9 reads "已选择 2/9".
        titleChoose.setText("已选择 " + count + "/" + maxCount);
        titleNext.setText("完成");
        // "完成" can only be pressed once at least one picture is checked.
        titleNext.setEnabled(count > 0);
    }

    /**
     * Asks the camera app to write a picture into the cache folder, shared through the app's
     * FileProvider.
     */
    private void takePhoto() {
        // Kept in a field so onActivityResult can find the file; the millisecond timestamp keeps
        // names unique.
        cameraFile = new File(getContext().getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must equal the package name plus ".provider", matching the FileProvider
        // that the app declares.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the uri and read it back.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可用的相机");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of OK alone is not enough: the file must also exist.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK
                && cameraFile != null && cameraFile.exists()) {
            // addPhoto puts the new picture into the grid.
            getPhotoGridAdapter().addPhoto(new Photo(cameraFile.getAbsolutePath()));
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message.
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
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
