/*
 * Lets the user enter a handbook folder's name, pick a cover from a grid and choose public or
 * private, then sends the result through the injected presenter. initData reads the optional
 * folder, wires the clicks and asks for the cover catalogue. folderModelList then fills the
 * adapter, and save reads the adapter's selected tile back. A cover of the user's own goes from
 * the photo picker to the clip screen, then through onActivityResult and setLocalCover, and on
 * save through an upload whose returned URL is what submit sends. The presenter answers through
 * the View callbacks below, which toast, post the refresh event and close the screen, or unlock
 * the private choice.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.quatato.handbookImpl.app.EventBusTags;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerHandbookFolderComponent;
import com.quatato.handbookImpl.helper.PicturePickerHelper;
import com.quatato.handbookImpl.helper.UploadOSSHelper;
import com.quatato.handbookImpl.mvp.contract.HandbookFolderContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FolderModelDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;
import com.quatato.handbookImpl.mvp.model.entity.request.FolderParam;
import com.quatato.handbookImpl.mvp.presenter.HandbookFolderPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookFolderModelAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.InitPasswordPopup;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新建/编辑手帐本: name, cover and type (1 public, 2 private) of a handbook folder. Started with a
 * plain Intent to create one, or with the folder under "FOLDER_INFO" to edit or delete it. Every
 * change is announced with "refresh_query_handbook" so the folder grid reloads.
 */
public class HandbookFolderActivity extends HBBaseActivity<HandbookFolderPresenter> implements HandbookFolderContract.View {

    /**
     * Values sent as the folder type in FolderParam and compared with the edited folder's stored
     * type.
     */
    private static final int TYPE_PUBLIC = 1;
    private static final int TYPE_PRIVATE = 2;

    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_public)
    TextView tvPublic;
    @BindView(R2.id.tv_private)
    TextView tvPrivate;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;

    /**
     * The folder being edited, or null while creating one.
     */
    private HandbookFolderDo folderInfo;
    /**
     * Starts public; only initData, the two tab listeners and setPassword change it, and submit
     * sends it unchanged.
     */
    private int folderType = TYPE_PUBLIC;
    /**
     * Holds the cover tiles and the selected index; save reads the selection, while
     * folderModelList and setLocalCover rewrite both.
     */
    private HandbookFolderModelAdapter adapter;
    /**
     * Password sent with setHandbookPassword, stored on the user once setPassword reports success.
     */
    private String pendingPwd;

    /**
     * Builds the Dagger component with this activity as the contract View, which fills mPresenter
     * and routes the presenter's results to the callbacks below.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHandbookFolderComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_handbookfolder;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        folderInfo = (HandbookFolderDo) getIntent().getSerializableExtra("FOLDER_INFO");
        if (ObjectUtil.isNotNull(folderInfo)) {
            toolbar.setTitle("编辑手帐本");
            etName.setText(folderInfo.getFolderName());
            // Any stored type other than 2 is shown and saved as public, so a stored 0 or 1 both
            // become TYPE_PUBLIC.
            folderType = folderInfo.getFolderType() == TYPE_PRIVATE ? TYPE_PRIVATE : TYPE_PUBLIC;
            // Delete is offered only while editing, which is why the confirm handler can read
            // folderInfo's id.
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            toolbar.setTitle("新建手帐本");
            tvDelete.setVisibility(View.GONE);
        }
        // Marks the tab matching folderType before the user taps anything.
        showType();

        adapter = new HandbookFolderModelAdapter();
        adapter.setCallback(new HandbookFolderModelAdapter.FolderModelCallback() {
            @Override
            public void onFolderModelClick(FolderModelDo folderModelDo) {
                // The -99 tile picks a photo of the user's own, which is clipped to a cover.
                if (folderModelDo.getId() == -99) {
                    PicturePickerHelper.builder().setPhotoCount(1).setShowCamera(true)
                            .start(HandbookFolderActivity.this, PicturePickerHelper.REQUEST_CODE);
                }
            }
        });
        // Three tiles per row; the first tile is always the -99 picker tile once folderModelList
        // has run.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        tvPublic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                folderType = TYPE_PUBLIC;
                showType();
            }
        });
        tvPrivate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A private folder is locked by the handbook password, so one is set first.
                if (StringUtils.isEmpty(AppConstant.getInstance().getUserInfo().getBookPwd())) {
                    InitPasswordPopup popup = new InitPasswordPopup(HandbookFolderActivity.this, "设置密码", new InitPasswordPopup.OnInputListener() {
                        @Override
                        public void inputFinish(String result) {
                            // Kept so setPassword can store this same value on the cached user
                            // once the presenter confirms it.
                            pendingPwd = result;
                            mPresenter.setHandbookPassword(result);
                        }
                    });
                    new XPopup.Builder(HandbookFolderActivity.this).asCustom(popup).show();
                    // Leaves folderType as it was; the switch to private happens in setPassword
                    // after the password is accepted.
                    return;
                }
                folderType = TYPE_PRIVATE;
                showType();
            }
        });
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                save();
            }
        });
        tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                CurrencyPopup popup = new CurrencyPopup(HandbookFolderActivity.this);
                popup.setContent("是否删除该手帐本").setCancelText("不了").setConfirmText("确定").setCallback(new CurrencyPopup.CurrencyCallback() {
                    @Override
                    public void onCancel() {
                        popup.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // Deletion goes through the presenter; the screen closes only when
                        // deleteSuccess is called.
                        mPresenter.removeFolder(folderInfo.getId());
                        popup.dismiss();
                    }
                });
                new XPopup.Builder(HandbookFolderActivity.this).asCustom(popup).show();
            }
        });

        // Asks the presenter for the cover catalogue, which comes back through folderModelList.
        mPresenter.getFolderModelList();
    }

    /**
     * Sets both tabs from folderType so exactly one of them shows as selected.
     */
    private void showType() {
        tvPublic.setSelected(folderType == TYPE_PUBLIC);
        tvPrivate.setSelected(folderType == TYPE_PRIVATE);
    }

    /**
     * A clipped cover of the user's own (id 0) is uploaded first; a catalogue cover is sent as its
     * URL.
     */
    private void save() {
        // Trimmed, so a name of only spaces is rejected like an empty one.
        String name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入手帐本名称");
            return;
        }
        FolderModelDo cover = adapter.getSelectFolder();
        // The -99 tile is the picker button, not a cover, so having it selected counts as no
        // choice; this is the case when the catalogue came back empty and folderModelList selected
        // index 0.
        if (ObjectUtil.isNull(cover) || cover.getId() == -99) {
            ToastUtils.showShort("请选择封面");
            return;
        }
        // Catalogue covers and the id -1 tile of an edited folder already carry a URL, so they
        // skip the upload.
        if (cover.getId() != 0) {
            submit(name, cover.getFolderCoverUrl());
            return;
        }
        final String path = cover.getLocalPath();
        // Hidden again in the callback before the URL is checked, so the dialog closes on success
        // and on failure.
        showLoading();
        UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_HANDBOOK_FOLDER_COVER).uploadFiles(path, "",
                new UploadOSSHelper.UploadListener() {
                    @Override
                    public void onUploadComplete(final Map<String, Object> success, List<String> failure,
                                                 List<String> successObjectKey) {
                        // Moves to the UI thread before touching the dialog, toasts or the
                        // presenter.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                // Success entries are keyed by the local path passed in, so no
                                // entry for this path means the file was not uploaded.
                                Object url = success.get(path);
                                if (ObjectUtil.isNull(url)) {
                                    ToastUtils.showShort("封面上传失败，请稍后再试");
                                    return;
                                }
                                submit(name, (String) url);
                            }
                        });
                    }
                });
    }

    /**
     * Builds the same fields for both cases; setting the id and calling editFolder marks an edit,
     * otherwise addUserFolder creates a new folder.
     */
    private void submit(String name, String coverUrl) {
        FolderParam param = new FolderParam();
        param.setFolderName(name);
        param.setFolderCoverUrl(coverUrl);
        param.setFolderType(folderType);
        if (ObjectUtil.isNotNull(folderInfo)) {
            param.setId(folderInfo.getId());
            mPresenter.editFolder(param);
        } else {
            mPresenter.addUserFolder(param);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an Intent there is neither a photo list nor a clip path, so nothing changes.
        if (data == null) {
            return;
        }
        // 1004 is the clip screen's result code, carrying the clipped cover under "picture".
        if (resultCode == PicturePickerHelper.REQUEST_CORP_CODE) {
            String path = data.getStringExtra("picture");
            if (ObjectUtil.isNotEmpty(path)) {
                setLocalCover(path);
            }
        } else if (requestCode == PicturePickerHelper.REQUEST_CODE) {
            // Only the first photo is used, matching the picker's count of 1, and it goes to the
            // clip screen before it can become a cover.
            ArrayList<String> photos = data.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS);
            if (ObjectUtil.isNotEmpty(photos)) {
                PictureClipActivity.startActivity(this, PicturePickerHelper.CLIP_TITLE_HAND, photos.get(0));
            }
        }
    }

    /**
     * Puts the clipped file right after the -99 tile as cover id 0 (replacing an earlier one) and
     * selects it.
     */
    private void setLocalCover(String path) {
        // Works on a copy, e.g. [-99, a, b] becomes [-99, local, a, b]; a second clip turns [-99,
        // old0, a, b] into [-99, new0, a, b], and for an edited folder [-99, cur, a] becomes [-99,
        // local, cur, a].
        List<FolderModelDo> list = new ArrayList<>(adapter.getData());
        if (list.size() > 1 && list.get(1).getId() == 0) {
            list.remove(1);
        }
        FolderModelDo local = new FolderModelDo(0);
        local.setLocalPath(path);
        // Math.min keeps the insert in range: on an empty list the tile goes to index 0 and is
        // selected there.
        list.add(Math.min(1, list.size()), local);
        // The index is taken from the new list so it matches the data handed to the adapter on the
        // next line.
        adapter.setSelectIndex(list.indexOf(local));
        adapter.setData(list);
    }

    /**
     * Shows the -99 tile first and then the catalogue. A folder being edited keeps its cover
     * selected; a cover that is not in the catalogue is shown as an extra tile.
     */
    @Override
    public void folderModelList(List<FolderModelDo> data) {
        // Returns early when the bound grid is null, leaving the adapter untouched.
        if (ObjectUtil.isNull(recyclerView)) {
            return;
        }
        List<FolderModelDo> list = new ArrayList<>();
        list.add(new FolderModelDo(-99));
        if (ObjectUtil.isNotNull(data)) {
            list.addAll(data);
        }
        // Defaults to the first real cover, e.g. catalogue [a, b, c] gives [-99, a, b, c] and
        // select 1; an empty catalogue leaves only [-99] and select 0.
        int select = list.size() > 1 ? 1 : 0;
        if (ObjectUtil.isNotNull(folderInfo) && !StringUtils.isEmpty(folderInfo.getFolderCoverUrl())) {
            select = -1;
            // Starts at 1 to skip the picker tile; an edited folder whose cover URL equals b's
            // selects index 2.
            for (int i = 1; i < list.size(); i++) {
                if (folderInfo.getFolderCoverUrl().equals(list.get(i).getFolderCoverUrl())) {
                    select = i;
                    break;
                }
            }
            if (select < 0) {
                // Id -1 marks the edited folder's own cover when it is missing from the catalogue;
                // e.g. [-99, a, b] becomes [-99, cur, a, b] with cur selected, and save sends
                // cur's URL like a catalogue cover.
                FolderModelDo current = new FolderModelDo(-1);
                current.setFolderCoverUrl(folderInfo.getFolderCoverUrl());
                current.setFolderName(folderInfo.getFolderName());
                list.add(1, current);
                select = 1;
            }
        }
        adapter.setSelectIndex(select);
        adapter.setData(list);
    }

    @Override
    public void addSuccess(HandbookFolderDo data) {
        ToastUtils.showShort("创建成功");
        // Posts an empty payload under the refresh tag so subscribers reload the folder grid, then
        // closes the screen.
        EventBus.getDefault().post("", EventBusTags.REFRESH_QUERY_HANDBOOK);
        finish();
    }

    @Override
    public void editSuccess(FolderParam editParam) {
        ToastUtils.showShort("修改成功");
        // Same refresh event as after creating, so the grid shows the new name, cover or type.
        EventBus.getDefault().post("", EventBusTags.REFRESH_QUERY_HANDBOOK);
        finish();
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showShort("删除成功");
        // The refresh lets the grid drop the deleted folder once this screen closes.
        EventBus.getDefault().post("", EventBusTags.REFRESH_QUERY_HANDBOOK);
        finish();
    }

    /**
     * Called after setHandbookPassword succeeds; caching pendingPwd on the user means later taps
     * on the private tab skip the password popup.
     */
    @Override
    public void setPassword() {
        AppConstant.getInstance().getUserInfo().setBookPwd(pendingPwd);
        ToastUtils.showShort("密码设置成功");
        folderType = TYPE_PRIVATE;
        showType();
    }

    @Override
    public void showLoading() {
        // loadingDialog comes from the base class; when it is null, showing and hiding are both
        // skipped.
        if (ObjectUtil.isNotNull(loadingDialog)) {
            loadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (ObjectUtil.isNotNull(loadingDialog)) {
            loadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the snackbar helper.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Starts the given Intent through the framework's helper instead of this activity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
