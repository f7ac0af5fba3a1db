/*
 * Crops or frames a picture passed in by path, saves the result to the cache directory, and
 * returns its path to the caller under "picture". The "mTitle" extra picks the mode. In the
 * shape-clipping and frame modes, a horizontal list of options is shown, and each click updates
 * the clip layout and mPosition. The three fixed modes hide the list and set a single mask. The
 * picture is compressed asynchronously before it is shown. When the toolbar's right button is
 * pressed, onNext clips according to the mode and mPosition, then finishes with result code
 * REQUEST_CORP_CODE.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerPictureClipComponent;
import com.quatato.handbookImpl.helper.PicturePickerHelper;
import com.quatato.handbookImpl.listener.OnSavePictureListener;
import com.quatato.handbookImpl.mvp.contract.PictureClipContract;
import com.quatato.handbookImpl.mvp.presenter.PictureClipPresenter;
import com.quatato.handbookImpl.utils.BitmapUtils;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.compression.LuBanUtil;
import com.quatato.handbookImpl.utils.compression.OnCompressListener;
import com.quatato.picturelib.adapter.CropAdapter;
import com.quatato.picturelib.entity.PhotoBean;
import com.quatato.picturelib.widget.ClipImageLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * The mode strings stored in mTitle are compared exactly in initData, the item click handler and
 * onNext, so they must match what callers pass. The list holds an "original" entry at index 0,
 * followed by the 9 drId shapes or the 6 frId previews, so list position p maps to frames[p - 1].
 */
public class PictureClipActivity extends HBBaseActivity<PictureClipPresenter> implements PictureClipContract.View {

    /**
     * 标题
     */
    private String mTitle = "剪形状";
    /**
     * 待裁剪图片路径
     **/
    private String photoPath = "";
    /**
     * 选中图片列表
     */
    private ArrayList<PhotoBean> selectedPhotos = new ArrayList<>();

    /**
     * 列表适配器
     */
    private CropAdapter cropAdapter;
    /**
     * recycler
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 裁剪控件
     */
    @BindView(R2.id.clipImageLayout)
    ClipImageLayout clipImageLayout;
    /**
     * 遮罩层margin
     */
    private int mHorizontalPadding;
    /**
     * 裁剪图片数组
     */
    private int[] drId = new int[]{R.drawable.nor_1_1, R.drawable.nor_3_4, R.drawable.nor_4_3, R.drawable.fillet_1_1, R.drawable.fillet_3_4, R.drawable.fillet_4_3, R.drawable.round_shape, R.drawable.fillet_3_4_m, R.drawable.fillet_4_3_m};
    /**
     * 边框图片数组
     */
    private int[] frId = new int[]{R.drawable.photo_frame_preview_01, R.drawable.photo_frame_preview_02, R.drawable.photo_frame_preview_03, R.drawable.photo_frame_preview_04, R.drawable.photo_frame_preview_05, R.drawable.photo_frame_preview_06};

    /**
     * 边框背景
     */
    private int[] frames = new int[]{R.drawable.photo_frame_01, R.drawable.photo_frame_02, R.drawable.photo_frame_03, R.drawable.photo_frame_04, R.drawable.photo_frame_05, R.drawable.photo_frame_06};
    /**
     * 边框左边距
     */
    private float mFrameLeft = 0;
    /**
     * 边框上边距
     */
    private float mFrameTop = 0;
    /**
     * 当前选择位置
     */
    private int mPosition = 0;
    /**
     * 是否圆角  默认原图
     */
    private boolean isClipRound = false;
    /**
     * 裁剪结果图片
     */
    private Bitmap bmp = null;

    /**
     * 开启页面
     *
     * @param activity 需要开启页面的activity
     * @param title    对裁剪图片进行标题
     * @param photo    裁剪目标图片
     */
    public static void startActivity(Activity activity, String title, String photo) {
        // Requests a result with REQUEST_CORP_CODE. onNext also passes that same constant as the
        // result code, so the caller's onActivityResult must test for it rather than RESULT_OK.
        Intent intent = new Intent();
        // These extra keys must match the ones read back in initData.
        intent.putExtra("mTitle", title);
        intent.putExtra("photoPath", photo);
        intent.setClass(activity, PictureClipActivity.class);
        activity.startActivityForResult(intent, PicturePickerHelper.REQUEST_CORP_CODE);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component with this view and injecting the activity is what supplies its
        // presenter.
        DaggerPictureClipComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout must contain the recyclerView and clipImageLayout ids used by the
        // @BindView fields.
        return R.layout.activity_pictureclip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras replace the field defaults. A missing "mTitle" leaves it null, which matches
        // none of the mode branches below.
        photoPath = getIntent().getStringExtra("photoPath");
        mTitle = getIntent().getStringExtra("mTitle");
        //初始化头部标题
        toolbar.setTitle(mTitle);
        //初始化右侧文本
        toolbar.setRightText1("下一步");
        //初始化右侧菜单1动作
        toolbar.setRight1OnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's right button is the only trigger for onNext.
                onNext();
            }
        });
        // With no picture path, the activity finishes right away. The return skips compression and
        // list setup, which would otherwise run on an empty path.
        if (StringUtils.isEmpty(photoPath)) {
            ToastUtils.showShort("请选择图片");
            killMyself();
            return;
        }


        //判断不同操作类型 进行UI调整
        if ("剪形状".equals(mTitle)) {
            // The shape-clipping mode shows the option list.
            recyclerView.setVisibility(View.VISIBLE);
            // The mask is inset by a fifth of the screen width on each side; for example, 1080 px
            // gives 216.
            mHorizontalPadding = (getWindowManager().getDefaultDisplay().getWidth()) / 5;

            // This first entry has no resource id and starts out selected. It stands for the
            // untouched original and shifts the drId entries to positions 1 through 9.
            PhotoBean firstPhotoBean = new PhotoBean();
            firstPhotoBean.setSelect(true);
            selectedPhotos.add(firstPhotoBean);
            // Starts with the same value that setSelectData passes for position 0, the
            // original-image option.
            clipImageLayout.setScale(0);
            //遍历裁剪资源 添加进列表
            for (int i = 0; i < drId.length; i++) {
                PhotoBean drivenPhoto = new PhotoBean();
                drivenPhoto.setRid(drId[i]);
                drivenPhoto.setSelect(false);
                selectedPhotos.add(drivenPhoto);
            }
        } else if ("加相框".equals(mTitle)) {
            // The frame mode builds the same kind of list, with the 6 frame previews at positions
            // 1 through 6.
            recyclerView.setVisibility(View.VISIBLE);
            mHorizontalPadding = (getWindowManager().getDefaultDisplay().getWidth()) / 5;

            PhotoBean firstPhotoBean = new PhotoBean();
            firstPhotoBean.setSelect(true);
            selectedPhotos.add(firstPhotoBean);
            clipImageLayout.setScale(0);
            //遍历边框资源 添加进列表
            for (int i = 0; i < frId.length; i++) {
                PhotoBean drivenPhoto = new PhotoBean();
                drivenPhoto.setRid(frId[i]);
                drivenPhoto.setSelect(false);
                selectedPhotos.add(drivenPhoto);
            }
        } else if ("背景剪切".equals(mTitle)) {
            //设置遮罩类型
            clipImageLayout.setScale(100);
            // The background, cover and avatar modes offer no choices, so the list is hidden and
            // each uses its own fixed mask value and padding.
            recyclerView.setVisibility(View.GONE);
            mHorizontalPadding = 40;

        } else if ("手帐本封面".equals(mTitle)) {
            //设置遮罩类型
            clipImageLayout.setScale(101);
            recyclerView.setVisibility(View.GONE);
            mHorizontalPadding = 0;

        } else if ("剪切头像".equals(mTitle)) {
            //设置遮罩类型
            clipImageLayout.setScale(103);
            recyclerView.setVisibility(View.GONE);
            mHorizontalPadding = 0;

        }
        //传入左右边距  裁剪遮罩
        clipImageLayout.setHorizontalPadding(mHorizontalPadding);

        //压缩图片   异步获取图片
        LuBanUtil luBanUtil = new LuBanUtil();
        // Compresses the picture into the cache path. Until onSuccess runs, the clip layout has no
        // image, and if onError fires, none is ever set.
        luBanUtil.LuBan(this, FileUtils.getCachePath(), 100, photoPath, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                try {
                    // photoPath is overwritten with the compressed file's path, which onNext
                    // returns unchanged when the original option is chosen.
                    photoPath = file.getPath();
                    Bitmap oBitmap = BitmapUtils.getOBitmapWithStream(photoPath);
                    // A bitmap that fails to decode is skipped, which leaves the clip layout
                    // empty.
                    if (oBitmap != null) {
                        //设置待裁剪图片
                        clipImageLayout.setImageBitmapSecure(oBitmap);
                    }
                } catch (OutOfMemoryError | Exception e) {
                    // OutOfMemoryError is caught together with ordinary exceptions, so a picture
                    // too large to decode does not crash the activity; the error is only logged
                    // and reported.
                    e.printStackTrace();
                    UMCrash.generateCustomLog(e, "异常");

                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });


        // The adapter shares selectedPhotos, which stays empty in the fixed modes, where the list
        // is hidden anyway.
        cropAdapter = new CropAdapter(this, selectedPhotos);
        //列表item点击事件
        cropAdapter.setOnItemClickListener(new CropAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pPosition) {
                //加载图片设置 剪形状
                if ("剪形状".equals(mTitle)) {
                    // Only the shape-clipping title goes here; every other title, null included,
                    // goes to the frame handler.
                    setSelectData(pPosition);
                }//加载图片设置 相框
                else {
                    setSelectFData(pPosition);
                }
            }
        });
        //初始化列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(cropAdapter);
    }

    /**
     * 进行点击位置解析
     *
     * @param pPosition 剪形状点击位置
     */
    private void setSelectData(int pPosition) {
        // Positions outside the list are ignored. Otherwise the list position becomes both
        // mPosition and the mask value, so position 4 selects the fourth shape and is clipped with
        // a 10 px corner radius in onNext.
        if (selectedPhotos.size() > pPosition) {
            mPosition = pPosition;
            clipImageLayout.setScale(pPosition);
        }
    }

    /**
     * 进行点击位置解析
     *
     * @param pPosition 相框点击位置
     */
    private void setSelectFData(int pPosition) {
        // Every in-range click switches the layout to the frame mask value 102 before the frame
        // itself is set.
        if (selectedPhotos.size() > pPosition) {
            clipImageLayout.setScale(102);
            if (pPosition == 0) {
                mPosition = pPosition;
                // Position 0 removes the frame, and with it the plain original image is returned
                // in onNext.
                clipImageLayout.setFrameBitmap(null);
            } else {
                try {
                    // mPosition changes only if decoding succeeds. On failure it keeps the
                    // previous frame's position and the clicked item is marked unselected, so the
                    // switch below reapplies the old frame's offsets.
                    clipImageLayout.setFrameBitmap(BitmapUtils.decodeBitmap(this, frames[pPosition - 1]));
                    mPosition = pPosition;
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    UMCrash.generateCustomLog(e, "异常");
                    System.gc();
                    selectedPhotos.get(pPosition).setSelect(false);

                }

            }

            //相框图片进行边框数据设置
            switch (mPosition) {
                // Each frame gets its own offset for the picture (mFrameLeft/mFrameTop, later used
                // by addFrame) and its own inner insets for the crop area. Frames 1 and 2, for
                // example, use 18 dp left and top and 24 dp at the other two sides. Position 0 has
                // no case, so the old offsets stay, but onNext does not use them for it.
                case 1:
                case 2:
                    mFrameLeft = clipImageLayout.dp2px(18);
                    mFrameTop = clipImageLayout.dp2px(18);
                    clipImageLayout.setWithin(clipImageLayout.dp2px(18), clipImageLayout.dp2px(24), clipImageLayout.dp2px(18), clipImageLayout.dp2px(24));
                    break;
                case 3:
                case 4:
                    mFrameLeft = 0;
                    mFrameTop = 0;
                    clipImageLayout.setWithin(0, 0, 0, 0);
                    break;
                case 5:
                    mFrameLeft = clipImageLayout.dp2px(12);
                    mFrameTop = clipImageLayout.dp2px(12);
                    clipImageLayout.setWithin(clipImageLayout.dp2px(12), clipImageLayout.dp2px(12), clipImageLayout.dp2px(12), clipImageLayout.dp2px(12));
                    break;
                case 6:
                    mFrameLeft = clipImageLayout.dp2px(40);
                    mFrameTop = clipImageLayout.dp2px(40);
                    clipImageLayout.setWithin(clipImageLayout.dp2px(40),clipImageLayout.dp2px(40),clipImageLayout.dp2px(45),clipImageLayout.dp2px(30));
                    break;

                case 7:
                case 8:
                    mFrameLeft = 0;
                    mFrameTop = 0;
                    clipImageLayout.setWithin(0, 0, 0, 0);
                    break;
            }
        }
    }

    /**
     * 处理裁剪动作
     */
    public void onNext() {
        // The shape and frame paths put the result path into the launching intent and return that
        // intent; the fixed modes build a fresh one.
        final Intent intent = getIntent();
        //背景剪切、手帐本封面与剪切头像
        if ("背景剪切".equals(mTitle) || "手帐本封面".equals(mTitle) || "剪切头像".equals(mTitle)) {
            try {
                // The crop rectangle comes from the clip layout's current mask and image
                // placement.
                bmp = clipImageLayout.clip(clipImageLayout.getCropX(), clipImageLayout.getCropY(), clipImageLayout.getCropW(), clipImageLayout.getCropH());
                //存储裁剪图片
                BitmapUtils.saveBitmap(bmp, FileUtils.getCachePath() + "bg_" + System.currentTimeMillis() + ".png", new OnSavePictureListener() {
                    @Override
                    public void onSaveFile(boolean success, String path) {
                        // The result is returned only after the PNG, named bg_ plus the current
                        // time in milliseconds, is saved; a failed save leaves the activity open.
                        if (success) {
                            Intent data = new Intent();
                            data.putExtra("picture", path);
                            setResult(PicturePickerHelper.REQUEST_CORP_CODE, data);
                            finish();
                        } else {
                            ToastUtils.showShort("剪切失败");
                        }
                    }
                });

            } catch (OutOfMemoryError | Exception e) {
                // An out-of-memory clip is also caught here; the user sees a failure toast and
                // stays on the screen.
                e.printStackTrace();
                UMCrash.generateCustomLog(e, "异常");
                System.gc();
                ToastUtils.showShort("剪切失败");
            }


        } else {
            //是否圆角  默认原图
            isClipRound = mPosition == 0 ? false : true;
            //以下为剪形状或加相框
            try {
                //剪形状
                if ("剪形状".equals(mTitle)) {
                    // Shapes 1 to 3 are clipped as they are, and 4 to 6 with a 10 px corner
                    // radius. Shape 7 becomes a circle, and 8 and 9 use a radius of half the crop
                    // width. Position 0 clips nothing, and the compressed original is returned
                    // instead.
                    switch (mPosition) {
                        case 1:
                        case 2:
                        case 3:
                            //剪切不圆角
                            bmp = clipImageLayout.clip(clipImageLayout.getCropX(), clipImageLayout.getCropY(), clipImageLayout.getCropW(), clipImageLayout.getCropH());
                            break;
                        case 4:
                        case 5:
                        case 6:
                            //剪切圆角
                            bmp = BitmapUtils.getRoundedCornerBitmap(clipImageLayout.clip(clipImageLayout.getCropX(), clipImageLayout.getCropY(), clipImageLayout.getCropW(), clipImageLayout.getCropH()), 10);
                            break;
                        case 7:
                            //剪切圆形
                            bmp = BitmapUtils.getCircleBitmap(clipImageLayout.clip(clipImageLayout.getCropX(), clipImageLayout.getCropY(), clipImageLayout.getCropW(), clipImageLayout.getCropH()));
                            break;
                        case 8:
                        case 9:
                            //圆角图片
                            bmp = BitmapUtils.getRoundedCornerBitmap(clipImageLayout.clip(clipImageLayout.getCropX(), clipImageLayout.getCropY(), clipImageLayout.getCropW(), clipImageLayout.getCropH()), clipImageLayout.getCropW() / 2);
                            break;
                    }
                } else {
                    //加相框
                    if (mPosition != 0) {
                        // Frames are applied only for positions 1 to 6, using frames[mPosition -
                        // 1] and the offsets chosen in setSelectFData.
                        bmp = BitmapUtils.addFrame(this, clipImageLayout.clip(clipImageLayout.getCropX(), clipImageLayout.getCropY(), clipImageLayout.getCropW(), clipImageLayout.getCropH()), frames[mPosition - 1], mFrameLeft, mFrameTop);
                    }
                }

            } catch (OutOfMemoryError | Exception e) {
                // After a failure the method goes on. Any non-original choice whose bitmap is
                // still null then returns early, and the activity stays open.
                e.printStackTrace();
                UMCrash.generateCustomLog(e, "异常");
                ToastUtils.showShort("剪切失败");
            }
            //返回结果判空
            if (isClipRound && bmp == null) return;

            // 需要圆角
            if (isClipRound) {
                //存储数据
                BitmapUtils.saveBitmap(bmp, FileUtils.getCachePath() + "ic_" + System.currentTimeMillis() + ".png", new OnSavePictureListener() {
                    // A non-original choice in either mode is saved as a PNG named ic_ plus the
                    // current time in milliseconds.
                    @Override
                    public void onSaveFile(boolean success, String path) {
                        if (success) {

                            // The saved path replaces any earlier "picture" extra on the launching
                            // intent.
                            intent.putExtra("picture", path);
                            setResult(PicturePickerHelper.REQUEST_CORP_CODE, intent);
                            finish();
                        } else {
                            ToastUtils.showShort("剪切失败");
                        }
                    }
                });
            } else {
                //保存原图  原图已进行压缩
                intent.putExtra("picture", photoPath);
                // If compression has not finished yet, photoPath is still the path the caller
                // passed in.
                setResult(PicturePickerHelper.REQUEST_CORP_CODE, intent);
                finish();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Passing a null message fails here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        // The intent must not be null; the check rejects it before any launch is attempted.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Also used by initData when no picture path was given.
        finish();
    }

    /**
     * No loading indicator is shown while the picture is compressed or clipped.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Left empty to match showLoading, which shows nothing.
     */
    @Override
    public void hideLoading() {
    }

}
