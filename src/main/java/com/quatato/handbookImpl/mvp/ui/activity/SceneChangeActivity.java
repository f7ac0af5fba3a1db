/*
 * Lets the user pick a scene template from a grid, preview it, share it, and apply it on leaving.
 * initData asks the presenter for templates, and sceneTemplateSuccess fills the adapter. Tapping
 * an item loads its preview into the top image, and the camera icon opens SceneShareActivity with
 * the selected preview URL. Pressing back compares the selection with the current scene id from
 * AppConstant: if they differ, a purchase popup (authType 3) or a confirm popup leads to
 * addUserScene, and onSaveSuccess posts the new resource URL under "scene_change" and finishes.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.quatato.handbookImpl.di.component.DaggerSceneChangeComponent;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.contract.SceneChangeContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.SceneTemplateDo;
import com.quatato.handbookImpl.mvp.model.entity.request.SceneParam;
import com.quatato.handbookImpl.mvp.presenter.SceneChangePresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.SceneTemplateAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.GainScenePopup;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SceneChangeActivity extends HBBaseActivity<SceneChangePresenter> implements SceneChangeContract.View {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_camera)
    ImageView ivCamera;
    @BindView(R2.id.riv_scene)
    ImageView rivScene;

    @BindView(R2.id.rv_scene)
    RecyclerView rvScene;

    /**
     * Holds the template list and the current selection; getSelectScene can be null, which the
     * camera and back handlers check.
     */
    SceneTemplateAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSceneChangeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scenechange;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new SceneTemplateAdapter();
        adapter.setCallback(new SceneTemplateAdapter.SceneCallback() {
            @Override
            public void onClick(SceneTemplateDo data) {
                // 更新顶部图像
                GlideHelper.show(data.getScenePreview(),rivScene);
            }
        });
        // Templates are laid out three per row.
        rvScene.setLayoutManager(new GridLayoutManager(this, 3));
        rvScene.setAdapter(adapter);

        // The request is made after the adapter is attached, so sceneTemplateSuccess has a list
        // ready to fill.
        mPresenter.getSceneList();

        ivBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        ivCamera.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Does nothing while no scene is selected. The preview path is turned into a full
                // URL and passed under the key "SCENE_URL".
                if(ObjectUtil.isNotNull(adapter.getSelectScene())){
                    Intent intent = new Intent(SceneChangeActivity.this,SceneShareActivity.class);
                    intent.putExtra("SCENE_URL", OtherUtils.getHttpUrl(adapter.getSelectScene().getScenePreview()));
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void sceneTemplateSuccess(List<SceneTemplateDo> list) {
        // Appends one extra entry with id -99, and no other fields set, to the end of the
        // presenter's list, so that list must be modifiable. initView runs only after setData has
        // the full list.
        SceneTemplateDo std = new SceneTemplateDo();
        std.setId(-99);
        list.add(std);
        adapter.setData(list);
        adapter.initView();
    }

    @Override
    public void onSaveSuccess() {
        // Reads the selection again, so it must still be set when the save reports success. The
        // selected resource URL is posted with the tag "scene_change" before the screen closes.
        EventBus.getDefault().post(adapter.getSelectScene().getResUrl(),"scene_change");
        finish();
    }

    @Override
    public void onBackPressed() {
        // 检测是否有改动
        if(ObjectUtil.isNull(adapter) || ObjectUtil.isNull(adapter.getSelectScene())){
            super.onBackPressed();
            return;
        }
        int sceneId = AppConstant.getInstance().getSceneId();
        // An unchanged selection closes at once; only a different scene id opens a popup.
        if(adapter.getSelectScene().getId() != sceneId){
            // authType为3的场景先购买再应用
            if(adapter.getSelectScene().getAuthType() == 3){
                GainScenePopup popup = new GainScenePopup(SceneChangeActivity.this,adapter.getSelectScene());
                popup.setCallback(new GainScenePopup.GainSceneCallback() {
                    @Override
                    public void onConfirm() {
                        // The purchase (scene id with 4) and the add-scene request are both
                        // issued, one after the other, from this confirm callback.
                        mPresenter.buySceneItem(adapter.getSelectScene().getId(),4);


                        SceneParam param = new SceneParam();
                        param.setSceneUrl(adapter.getSelectScene().getResUrl());
                        param.setUsed(0);
                        param.setId(null);
                        mPresenter.addUserScene(param);
                    }

                    @Override
                    public void onCancel() {
                        // Calls the superclass directly, so this override's check doesn't run
                        // again and reopen the popup.
                        SceneChangeActivity.super.onBackPressed();
                    }
                });
                new XPopup.Builder(SceneChangeActivity.this)
                        .asCustom(popup)
                        .show();
            }else{
                // The popup warns that the current scene settings will be lost. Confirming doesn't
                // close the screen; onSaveSuccess does that once the presenter reports back.
                CurrencyPopup popup = new CurrencyPopup(this);
                popup.setContent("是否应用新场景，注意会丢失当前场景设置");
                popup.setCallback(new CurrencyPopup.CurrencyCallback() {
                    @Override
                    public void onCancel() {
                        SceneChangeActivity.super.onBackPressed();
                    }

                    @Override
                    public void onConfirm() {
                        SceneParam param = new SceneParam();
                        param.setSceneUrl(adapter.getSelectScene().getResUrl());
                        param.setUsed(0);
                        param.setId(null);
                        mPresenter.addUserScene(param);
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(popup)
                        .show();
            }

        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A null message fails the precondition check; otherwise the message is shown as a snackbar.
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
}
