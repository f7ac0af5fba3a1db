package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.quatato.drawingboard.BoardOnTouchGestureListener;
import com.quatato.drawingboard.BoardParams;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardTouchDetector;
import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.IBoardListener;
import com.quatato.drawingboard.core.EditButtonStateListener;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardSaveDraft;
import com.quatato.drawingboard.core.IBoardSelectableItem;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerHandbookEditComponent;
import com.quatato.handbookImpl.helper.DraftContinueHelper;
import com.quatato.handbookImpl.helper.LoadHandbookTemplateHelper;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.mvp.contract.HandbookEditContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.StickerClassifyDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserItemClassifyDo;
import com.quatato.handbookImpl.mvp.model.entity.request.HandbookParam;
import com.quatato.handbookImpl.mvp.model.entity.response.ClassInfosDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;
import com.quatato.handbookImpl.mvp.presenter.HandbookEditPresenter;
import com.quatato.handbookImpl.mvp.ui.dialog.HandbookSavePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.HandbookSaveSuccessPopup;
import com.quatato.handbookImpl.helper.AdManagerHelper;
import com.quatato.handbookImpl.listener.OnSavePictureListener;
import com.quatato.handbookImpl.utils.BitmapUtils;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.edit.EditFrontBackgroundView;
import com.quatato.handbookImpl.widget.edit.EditFrontBaseView;
import com.quatato.handbookImpl.widget.edit.EditFrontPaintView;
import com.quatato.handbookImpl.widget.edit.EditFrontStickerView;
import com.quatato.handbookImpl.widget.edit.EditTopBaseView;
import com.quatato.handbookImpl.widget.edit.EditTopTextView;

import java.util.List;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.item.BoardBackground;
import com.quatato.handbookImpl.helper.PicturePickerHelper;
import com.quatato.handbookImpl.listener.EditMenuBackgroundListener;
import com.quatato.handbookImpl.listener.EditTopSOrBListener;
import com.quatato.handbookImpl.widget.edit.EditTopCurrencyView;
import com.quatato.handbookImpl.widget.edit.EditTopColorPickerView;
import com.quatato.handbookImpl.listener.EditTopColorPickerListener;
import java.io.File;
import java.util.ArrayList;

/**
 * The handbook editor: the drawing board, blank or restored from the downloaded template
 * (temp.json), its panels (brushes, text, stickers, backgrounds, photos, cut-outs) over it; undo,
 * redo, and save through the save popup (title, folder, square) and the presenter's upload chain.
 */
public class HandbookEditActivity extends HBBaseActivity<HandbookEditPresenter>
        implements HandbookEditContract.View, IBoardListener, IBoardSaveDraft, EditButtonStateListener {

    private static final int REQUEST_EDIT = 1010;
    private static final int REQUEST_FOLDER = 1011;
    /** Item types of the user's items (as the store lists them). */
    private static final int ITEM_BACKGROUND = 1;
    private static final int ITEM_FONT = 2;
    private static final int ITEM_BRUSH = 3;

    @BindView(R2.id.fl_edit)
    FrameLayout flEdit;
    @BindView(R2.id.tv_give_up)
    TextView tvGiveUp;
    @BindView(R2.id.tv_backward)
    TextView tvBackward;
    @BindView(R2.id.tv_forward)
    TextView tvForward;
    @BindView(R2.id.tv_complete)
    TextView tvComplete;

    DrawingBoardView board;
    BoardOnTouchGestureListener gestureListener;
    BoardParams boardParams;
    /**
     * The handbook being edited; a new HandbookDo (id 0, so the save adds a text) for a blank page
     * or a template.
     */
    HandbookDo handbookDo;
    HandbookSavePopup savePopup;
    HandbookSaveSuccessPopup successPopup;
    /** The page as last saved, for the success popup's album button. */
    Bitmap savedBitmap;
    /** The containers of the top panels and the slide-up panels, over the board. */
    FrameLayout editTop;
    FrameLayout editFront;
    EditFrontPaintView frontPaintView;
    EditFrontBackgroundView frontBackgroundView;
    EditFrontStickerView frontStickerView;
    EditTopTextView topTextView;

    public static void startActivityForResult(Activity activity, BoardParams params) {
        startActivityForResult(activity, params, null);
    }

    public static void startActivityForResult(Activity activity, BoardParams params, HandbookDo handbook) {
        Intent intent = new Intent(activity, HandbookEditActivity.class);
        intent.putExtra("BOARD_PARAMS", params);
        intent.putExtra("HANDBOOK", handbook);
        activity.startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHandbookEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_handbookedit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        boardParams = (BoardParams) getIntent().getSerializableExtra("BOARD_PARAMS");
        if (boardParams == null) {
            boardParams = new BoardParams().defaultParams();
        }
        handbookDo = (HandbookDo) getIntent().getSerializableExtra("HANDBOOK");
        if (handbookDo == null) {
            handbookDo = new HandbookDo();
        }

        board = new DrawingBoardView(this);
        // Text items need a default typeface before any exists; the template may set its own.
        board.setTypeface("", ResourcesCompat.getFont(this, R.font.qingsong));
        board.setIBoardListener(this).setIBoardSaveDraft(this);
        board.setStateListener(this);
        gestureListener = new BoardOnTouchGestureListener(board);
        gestureListener.setOnSelectListener(this::onItemSelected);
        board.setDefaultTouchDetector(new BoardTouchDetector(this, gestureListener));
        flEdit.addView(board, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        undoOrRedoStateChange();

        tvGiveUp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        tvBackward.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                board.undo();
            }
        });
        tvForward.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                board.redo(1);
            }
        });
        tvComplete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                board.save(false);
            }
        });
        editTop = findViewById(R.id.edit_top);
        editFront = findViewById(R.id.edit_front);
        initPaintMenu();
        initTextAndStickerMenu();
        initBackgroundMenu();
        initPictureMenu();
    }

    /** Brushes, colours and sizes; the selected item's level and assist bars; pages. */
    private void initPaintMenu() {
    }

    /** Text (input, style, fonts) and stickers. */
    private void initTextAndStickerMenu() {
    }

    /** The bar under a background just set: its alpha, the colour row, or the custom one's delete. */
    EditTopCurrencyView topBackgroundBar;
    /** The colour picker the colour bar opens. */
    EditTopColorPickerView backgroundColorPicker;
    /** The custom background last put on a page, which the bar's delete takes off. */
    BoardBackground customBackground;
    /** The clip screen was opened for a background (other clips answer with the same codes). */
    boolean clippingBackground;

    /**
     * The page background: the user's backgrounds by subtype (slot 0 holds the colour and custom
     * tiles), a solid colour, or a picked photo on the page top in view; the store for more.
     */
    private void initBackgroundMenu() {
        frontBackgroundView = new EditFrontBackgroundView(this);
        frontBackgroundView.setListener(new EditMenuBackgroundListener() {
            @Override
            public void onShow() {
                mPresenter.getUserItemType(ITEM_BACKGROUND);
            }

            /** The view hands on the subtype's id. */
            @Override
            public void onMenuClick(int position) {
                mPresenter.getUserItem(ITEM_BACKGROUND, position);
            }

            @Override
            public void onCustomBgClick() {
                PicturePickerHelper.builder().setPhotoCount(1).setShowCamera(true)
                        .start(HandbookEditActivity.this, PicturePickerHelper.REQUEST_BG_CODE);
            }

            @Override
            public void onColorBgClick() {
                showBackgroundBar(EditTopCurrencyView.BACKGROUND_COLOR);
            }

            @Override
            public void onBackgroundClick(ItemInfoDo itemInfoDo) {
                setItemBackground(itemInfoDo);
            }

            @Override
            public void onStoreClick() {
                StoreActivity.startStoreActivity(HandbookEditActivity.this, OtherUtils.getStoreTabIndex(ITEM_BACKGROUND));
            }
        });
        topBackgroundBar = new EditTopCurrencyView(this);
        topBackgroundBar.setListener(new EditTopSOrBListener() {
            @Override
            public void onSetColor(String color) {
                setColorBackground(color);
            }

            @Override
            public void onShowColorPicker() {
                showTop(backgroundColorPicker);
            }

            /** A drag's start is told as (0, true); the values follow with false. */
            @Override
            public void onAlphaChange(int progress, boolean fromUser) {
                if (fromUser) {
                    return;
                }
                if (topBackgroundBar.getType() == EditTopCurrencyView.BACKGROUND_VIEW) {
                    if (customBackground != null) {
                        customBackground.setAlpha(progress);
                    }
                } else {
                    board.setBackgroundCacheAlpha(progress);
                }
                board.refreshBackground();
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onDelete() {
                if (customBackground != null) {
                    board.deleteCustomBackground(customBackground);
                    customBackground = null;
                }
            }
        });
        backgroundColorPicker = new EditTopColorPickerView(this);
        backgroundColorPicker.setOptType(EditTopColorPickerView.OPT_TYPE_BACKGROUND_OR_STICKER);
        backgroundColorPicker.setListener(new EditTopColorPickerListener() {
            @Override
            public void onClose() {
                showBackgroundBar(EditTopCurrencyView.BACKGROUND_COLOR);
            }

            @Override
            public void onSetColor(String colorStr, int viewId) {
                setColorBackground(colorStr);
            }
        });
        findViewById(R.id.tv_menu_background).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showFront(frontBackgroundView);
            }
        });
    }

    /** A page of the colour (as a template's colour background is built), tiled over added pages. */
    private void setColorBackground(String color) {
        Bitmap bitmap = Bitmap.createBitmap((int) board.getPageWidth(), (int) board.getPageHeight(), Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.parseColor(color));
        board.setBaseBackground(bitmap, 2, "", "", color, 6);
    }

    /** Shows the background bar of this kind, its alpha set from what it acts on. */
    private void showBackgroundBar(int type) {
        topBackgroundBar.setShowType(type);
        showTop(topBackgroundBar);
        topBackgroundBar.setAlphaProgress(type == EditTopCurrencyView.BACKGROUND_VIEW
                ? customBackground.getAlpha() : board.getBackgroundCache().getAttrs().alpha());
    }

    /** One of the user's backgrounds, loaded from its URL; its scaleType is the item's canScale. */
    private void setItemBackground(ItemInfoDo item) {
        Glide.with(this).asFile().load(item.getItemUrl()).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                Bitmap bitmap = BitmapUtils.getBitmapWithStream(file.getPath());
                if (bitmap == null) {
                    ToastUtils.showShort("背景加载失败");
                    return;
                }
                board.setBaseBackground(bitmap, item.getCanScale(), item.getItemUrl(), file.getPath(), "", 4);
                showBackgroundBar(EditTopCurrencyView.BACKGROUND_ALPHA);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showShort("背景加载失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** A clipped photo stretched over the page whose top is nearest the top in view. */
    private void addCustomBackground(String path) {
        Bitmap bitmap = BitmapUtils.getBitmapWithStream(path);
        if (bitmap == null) {
            ToastUtils.showShort("背景加载失败");
            return;
        }
        float top = ((View) flEdit.getParent()).getScrollY(); // the page's scroll container
        board.addCustomBackground(bitmap, path, top);
        customBackground = null;
        for (IBoardItem item : board.getCustomBackground()) {
            if (customBackground == null || Math.abs(item.getItemData().getY() - top)
                    < Math.abs(customBackground.getItemData().getY() - top)) {
                customBackground = (BoardBackground) item;
            }
        }
        showBackgroundBar(EditTopCurrencyView.BACKGROUND_VIEW);
    }

    /** The picked photo is clipped for a background, and the clip put on the page. */
    private void onBackgroundResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == PicturePickerHelper.REQUEST_BG_CODE) {
            ArrayList<String> photos = data == null ? null : data.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS);
            if (ObjectUtil.isNotEmpty(photos)) {
                clippingBackground = true;
                PictureClipActivity.startActivity(this, PicturePickerHelper.CLIP_TITLE_BG, photos.get(0));
            }
        } else if (requestCode == PicturePickerHelper.REQUEST_CORP_CODE && clippingBackground) {
            clippingBackground = false;
            if (resultCode == PicturePickerHelper.REQUEST_CORP_CODE && data != null
                    && ObjectUtil.isNotEmpty(data.getStringExtra("picture"))) {
                addCustomBackground(data.getStringExtra("picture"));
            }
        } else if (requestCode == StoreActivity.STORE_SPACE_BACK && frontBackgroundView.isShowing()) {
            mPresenter.getUserItemType(ITEM_BACKGROUND);
        }
    }

    /** Photos and cut-outs. */
    private void initPictureMenu() {
    }

    /** The selected item (null when none) gets its panels. */
    private void onItemSelected(IBoardSelectableItem item) {
        showLevelBars(item);
        showItemPanel(item);
    }

    /** The level and assist bars beside the selected item. */
    private void showLevelBars(IBoardSelectableItem item) {
    }

    /** The text panel for a text, the sticker bar for a sticker. */
    private void showItemPanel(IBoardSelectableItem item) {
    }

    /** Shows a slide-up panel, putting it over the editor the first time. */
    private void showFront(EditFrontBaseView view) {
        if (view.getParent() == null) {
            editFront.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.showView();
    }

    /** Shows a top panel in place of the one shown before. */
    private void showTop(EditTopBaseView view) {
        for (int i = 0; i < editTop.getChildCount(); i++) {
            View child = editTop.getChildAt(i);
            if (child != view && child instanceof EditTopBaseView && ((EditTopBaseView) child).isShowing()) {
                ((EditTopBaseView) child).dismissView();
            }
        }
        if (view.getParent() == null) {
            editTop.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.showView();
    }

    @Override
    public void onReady(IBoard b) {
        board.setPen(BoardPen.BRUSH);
        // Openers other than the blank tile have already downloaded the template to temp.json.
        if (!boardParams.isBlank) {
            showLoading();
            LoadHandbookTemplateHelper.loadTemplate(board, new Callback() {
                @Override
                public void onCallback() {
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void onSaveStart() {
        showLoading();
    }

    /**
     * The folders are loaded first; the save popup then collects title, folder and square choice.
     * The runnable re-enables saving on the board.
     */
    @Override
    public void onSaved(boolean success, IBoard b, Bitmap thumbnail, TemplateData data, Runnable runnable) {
        hideLoading();
        mPresenter.getUserFolder(thumbnail, data, runnable);
    }

    @Override
    public void onSaveError() {
        hideLoading();
        ToastUtils.showShort("保存失败");
    }

    @Override
    public void folderList(List<HandbookFolderDo> folderList, final Bitmap bitmap, final TemplateData templateData,
                           final Runnable finishFunc) {
        finishFunc.run();
        // Publishing to the square needs enough of the user's own items ("多一些原创才能发布").
        boolean isCanSquare = templateData.getViews().size() >= AppConstant.getInstance().getOriginTextItemCount();
        savePopup = new HandbookSavePopup(this, handbookDo, isCanSquare).setFolders(folderList);
        savePopup.setSaveCallback(new HandbookSavePopup.SaveCallback() {
            @Override
            public void onClose() {
                savePopup = null;
            }

            @Override
            public void onAddFolder() {
                // The folder screen creates it; back here the folders are asked for again.
                startActivityForResult(new Intent(HandbookEditActivity.this, HandbookFolderActivity.class), REQUEST_FOLDER);
            }

            @Override
            public void onSaveClick(HandbookParam param) {
                // The presenter's upload callbacks read param, so it is set before save.
                mPresenter.param = param;
                savedBitmap = bitmap;
                mPresenter.save(bitmap, templateData, finishFunc);
            }

            @Override
            public void onShowGuide() {
            }
        });
        new XPopup.Builder(this).asCustom(savePopup).show();
    }

    @Override
    public void folderList(List<HandbookFolderDo> folderList) {
        if (ObjectUtil.isNotNull(savePopup)) {
            savePopup.setFolders(folderList);
        }
    }

    @Override
    public void saveSuccess(TaskRewardDto taskReward, HandbookParam param) {
        hideLoading();
        if (ObjectUtil.isNotNull(savePopup)) {
            savePopup.dismiss();
        }
        // The saved handbook is on the server now, so the local continue-draft is dropped.
        DraftContinueHelper.clearDraft();
        setResult(RESULT_OK);
        successPopup = new HandbookSaveSuccessPopup(this);
        successPopup.setReward(taskReward);
        successPopup.setCallback(new HandbookSaveSuccessPopup.RewardCallback() {
            @Override
            public void onQuiteClick() {
                successPopup.dismiss();
                finish();
            }

            @Override
            public void onRewardClick() {
                mPresenter.userTask(taskReward.getTaskId(), 1);
            }

            @Override
            public void onAdRewardClick() {
                new AdManagerHelper(HandbookEditActivity.this).rewardVideoAd(2, new Callback() {
                    @Override
                    public void onCallback() {
                        // 0 after a completed ad, as TaskRewardPopup sends
                        mPresenter.userTask(taskReward.getTaskId(), 0);
                    }
                });
            }

            @Override
            public void onWechatShare() {
                OtherUtils.shareImage(HandbookEditActivity.this, param.getTextCoverUrl(), SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onQqShare() {
                OtherUtils.shareImage(HandbookEditActivity.this, param.getTextCoverUrl(), SHARE_MEDIA.QQ);
            }

            @Override
            public void onAlbumSave() {
                BitmapUtils.saveDCIMBitmap(savedBitmap, FileUtils.getScreenShotCachePath(), new OnSavePictureListener() {
                    @Override
                    public void onSaveFile(boolean success, String path) {
                        ToastUtils.showShort(success ? "已保存到相册" : "保存失败");
                    }
                });
            }
        });
        new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(successPopup).show();
    }

    @Override
    public void saveTemp(TemplateData templateData) {
        DraftContinueHelper.setIsDraft(handbookDo, templateData);
    }

    @Override
    public void undoOrRedoStateChange() {
        tvBackward.setEnabled(board.isHaveUndo());
        tvForward.setEnabled(board.isHaveRedo());
    }

    /** The reward is claimed (or refused): the editor is done. */
    @Override
    public void taskFinish() {
        if (ObjectUtil.isNotNull(successPopup)) {
            successPopup.dismiss();
        }
        finish();
    }

    @Override
    public void classInfoSuccess(ClassInfosDto classInfosDto) {
    }

    @Override
    public void stickerList(List<ItemInfoDo> data) {
        frontStickerView.setStickerList(data);
    }

    /** The user's subtypes of backgrounds (type 1) or brushes (type 3). */
    @Override
    public void itemClassify(int itemType, List<UserItemClassifyDo> data) {
        if (itemType == ITEM_BACKGROUND) {
            frontBackgroundView.setClassifyData(data);
            // the grid starts on the first subtype; with none it holds the colour and custom tiles alone
            if (data.isEmpty()) {
                frontBackgroundView.setBackgroundData(new ArrayList<>());
            } else {
                mPresenter.getUserItem(ITEM_BACKGROUND, data.get(0).getId());
            }
        } else if (itemType == ITEM_BRUSH) {
            frontPaintView.setClassifyData(data);
        }
    }

    /** The user's backgrounds, fonts (type 2, all of them) or brushes. */
    @Override
    public void itemList(int itemId, List<ItemInfoDo> data) {
        if (itemId == ITEM_BACKGROUND) {
            frontBackgroundView.setBackgroundData(data);
        } else if (itemId == ITEM_FONT) {
            topTextView.setFontList(data);
        } else if (itemId == ITEM_BRUSH) {
            frontPaintView.setPaintList(data);
        }
    }

    @Override
    public void stickerClassifyList(List<StickerClassifyDo> data, boolean isFirstPage, boolean hasNextPage) {
        frontStickerView.setClassifyData(data, isFirstPage, hasNextPage);
    }

    @Override
    public void showLoading() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOLDER) {
            mPresenter.getUserFolder();
        }
        onBackgroundResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (board != null) {
            board.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
