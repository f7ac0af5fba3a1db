/*
 * Shows a single picture and offers four actions on it. initData reads the "SCENE_URL" extra,
 * closes the screen if it is empty, and otherwise loads the picture with Glide and wires the
 * buttons. The three share buttons pass sceneUrl unchanged to OtherUtils.shareImage, each with a
 * different SHARE_MEDIA target. The album button saves the bitmap that is on screen, with the
 * loading dialog shown until the save callback returns.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.quatato.handbookImpl.di.component.DaggerSceneShareComponent;
import com.quatato.handbookImpl.listener.OnSavePictureListener;
import com.quatato.handbookImpl.mvp.contract.SceneShareContract;
import com.quatato.handbookImpl.mvp.presenter.SceneSharePresenter;
import com.quatato.handbookImpl.utils.BitmapUtils;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shows a scene picture and shares it to WeChat, Moments or QQ, or saves it to the album.
 * Started with the extra "SCENE_URL": a local screenshot path (home screen) or the http URL of a
 * template preview (scene change screen).
 */
public class SceneShareActivity extends HBBaseActivity<SceneSharePresenter>
        implements SceneShareContract.View {

    @BindView(R2.id.iv_scene)
    ImageView ivScene;
    @BindView(R2.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.iv_qq)
    ImageView ivQq;
    @BindView(R2.id.iv_album)
    ImageView ivAlbum;

    /**
     * Local path or http URL of the picture, never null after initData.
     */
    String sceneUrl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSceneShareComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sceneshare;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Null when the extra is missing; ObjectUtil.isEmpty on the next line treats null and ""
        // alike.
        sceneUrl = getIntent().getStringExtra("SCENE_URL");
        // Without a picture there is nothing to show or share.
        if (ObjectUtil.isEmpty(sceneUrl)) {
            ToastUtils.showShort("图片获取失败");
            finish();
            return;
        }
        // The toolbar comes from the base class and may be absent from the layout, so the title is
        // only set when it exists.
        if (toolbar != null) {
            toolbar.setTitle("分享");
        }
        // Glide reads both a file path and an http URL.
        Glide.with(this).load(sceneUrl).into(ivScene);

        ivWechat.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The same string is shared whether it is a file path or a URL.
                OtherUtils.shareImage(SceneShareActivity.this, sceneUrl, SHARE_MEDIA.WEIXIN);
            }
        });
        ivShare.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                OtherUtils.shareImage(SceneShareActivity.this, sceneUrl, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        ivQq.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                OtherUtils.shareImage(SceneShareActivity.this, sceneUrl, SHARE_MEDIA.QQ);
            }
        });
        ivAlbum.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                saveToAlbum();
            }
        });
    }

    /**
     * Saves the picture as shown to the album; before the picture has loaded there is nothing to
     * save.
     */
    private void saveToAlbum() {
        // Saves what the ImageView holds rather than loading sceneUrl again. An empty view, or any
        // drawable that is not a BitmapDrawable, counts as not yet loaded.
        Drawable drawable = ivScene.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            ToastUtils.showShort("图片还没有加载好");
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // The millisecond timestamp keeps names unique across saves: for example, a save at time
        // 1000 writes xlm_1000.png under the screenshot cache path.
        String fileName = FileUtils.getScreenShotCachePath() + "xlm_" + System.currentTimeMillis() + ".png";
        // Shown before the save starts; the callback hides it on both success and failure, before
        // the result toast.
        showLoading();
        BitmapUtils.saveDCIMBitmap(bitmap, fileName, new OnSavePictureListener() {
            @Override
            public void onSaveFile(boolean success, String path) {
                hideLoading();
                ToastUtils.showShort(success ? "已保存到相册" : "保存失败");
            }
        });
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base class and may be null, in which case nothing is shown.
        if (loadingDialog != null) {
            loadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        // Mirrors showLoading and is a no-op when there is no dialog.
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // checkNotNull throws on a null message.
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
        ButterKnife.bind(this);
    }
}
