/*
 * Bottom sheet that collects a handbook's title, publish and copy toggles and a target folder into
 * a HandbookParam, then hands it to a SaveCallback once the save button's checks pass. The caller
 * passes the handbook to the constructor and may call setFolders before or after the popup is
 * created. onCreate binds the views, builds the folder list through initFolders and initDataView,
 * and prefills the form from the handbook. Tapping a folder sets the param's folder id, while the
 * trailing add entry asks the callback to create a folder, which is then inserted with
 * addHandbook. On first use, a five-step highlight guide is shown page by page in the guide
 * container, advanced through the shared current index in showGuidePage.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.core.GuideLayout;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;
import com.quatato.handbookImpl.mvp.model.entity.request.HandbookParam;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookFolderAdapter;
import com.quatato.handbookImpl.utils.AudioUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;

import java.util.ArrayList;
import java.util.List;

public class HandbookSavePopup extends BottomPopupView {
    SaveCallback saveCallback;
    EditText etTitle;
    TextView tvIsSquare, tvIsCopy, tvSave, tvNotice, tvSquareNotice;
    LinearLayout llSquare, llCopy;
    RecyclerView rvFolders;
    HandbookFolderAdapter folderAdapter;
    /**
     * Accumulates the form state; folderId, title, isSquare, useFree and draft are written here
     * and the same instance is passed to onSaveClick.
     */
    HandbookParam param;
    FrameLayout guideFragment;
    /**
     * Guide pages in display order; filled once by initEditSaveGuide and walked by showGuidePage.
     */
    List<GuideLayout> pages = new ArrayList<>();
    List<HandbookFolderDo> folders = new ArrayList<>();
    /**
     * When false, the publish toggle cannot be switched on and its row is greyed out in
     * initDataView.
     */
    boolean isCanSquare = true;
    /**
     * Index of the next guide page to show; it only grows, so once it reaches pages.size() the
     * guide stays closed.
     */
    int current = 0;
    HandbookDo handbookDo;
    Activity activity;

    /**
     * The context must be an Activity or the cast throws, and handbookDo must be non-null because
     * its original flag is copied at once.
     */
    public HandbookSavePopup(Context context, HandbookDo handbookDo, boolean isCanSquare) {
        super(context);
        this.param = new HandbookParam();
        this.activity = (Activity) context;
        this.handbookDo = handbookDo;
        param.setOriginal(handbookDo.getOriginal());
        this.isCanSquare = isCanSquare;
    }

    public HandbookSavePopup setSaveCallback(SaveCallback saveCallback) {
        this.saveCallback = saveCallback;
        return this;
    }

    /**
     * Replaces the folder list and keeps the current folder id selected if it is present,
     * otherwise falls back to the first folder. Example: ids [5, 8] with folderId 8 select index
     * 1; with folderId 0 nothing matches, so index 0 is used and folderId becomes 5.
     */
    public HandbookSavePopup setFolders(List<HandbookFolderDo> folders) {
        this.folders.clear();
        this.folders.addAll(folders);
        // Trailing entry with a non-positive id that the adapter callback treats as the add-folder
        // action; the save check rejects it as a target.
        this.folders.add(new HandbookFolderDo(-99));
        int selectIndex = 0;
        // The search runs over the argument, not the field, so the add entry is never matched.
        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i).getId() == param.getFolderId()) {
                selectIndex = i;
                break;
            }
        }
        if (ObjectUtil.isNotEmpty(folders)) {
            param.setFolderId(folders.get(selectIndex).getId());
        }
        // Before onCreate the adapter does not exist yet; initFolders then loads the list stored
        // in the field.
        if (ObjectUtil.isNotNull(folderAdapter)) {
            folderAdapter.setSelectIndex(selectIndex);
            folderAdapter.setData(this.folders);
        }
        return this;
    }

    /**
     * Inserts a newly created folder at the front of both lists and makes it the selection; it
     * needs the adapter, so it can only be called after onCreate.
     */
    public void addHandbook(HandbookFolderDo newFolder) {
        folders.add(0, newFolder);
        folderAdapter.getData().add(0, newFolder);
        folderAdapter.setSelectIndex(0);
        param.setFolderId(newFolder.getId());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_handbook_save;
    }

    @Override
    protected void onCreate() {
        etTitle = findViewById(R.id.et_title);
        tvIsSquare = findViewById(R.id.tv_is_square);
        llSquare = findViewById(R.id.ll_square);
        tvIsCopy = findViewById(R.id.tv_is_copy);
        llCopy = findViewById(R.id.ll_copy);
        rvFolders = findViewById(R.id.rv_folders);
        tvSave = findViewById(R.id.tv_save);
        guideFragment = findViewById(R.id.fragment);
        // Save path: login, a non-empty title and a real folder (id > 0, which excludes both the
        // unset 0 and the add entry) are required in that order, and each failure returns after a
        // toast or the login popup.
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!AppConstant.getInstance().isLogin()) {
                    LoginPopup loginPopup = new LoginPopup(getContext(), "保存手帐完成手帐");
                    new XPopup.Builder(getContext()).asCustom(loginPopup)
                            .show();
                    return;
                }
                String title = etTitle.getText().toString();
                if (StringUtils.isEmpty(title)) {
                    ToastUtils.showShort("写一个名字吧");
                    return;
                }
                if (param.getFolderId() <= 0) {
                    ToastUtils.showShort("请选择手帐本");
                    return;
                }
                param.setTitle(title);
                // Both flags use 0 for on and 1 for off, and a hidden toggle counts as off even if
                // it is selected.
                param.setIsSquare(tvIsSquare.getVisibility() == View.VISIBLE && tvIsSquare.isSelected() ? 0 : 1);
                param.setUseFree(tvIsCopy.getVisibility() == View.VISIBLE && tvIsCopy.isSelected() ? 0 : 1);
                param.setDraft(1);
                // Publishing is on, so look up the chosen folder's type; the default of 1 applies
                // if the id is not in the adapter's list.
                if (param.getIsSquare() == 0) {
                    int folderType = 1;
                    for (HandbookFolderDo folderDo : folderAdapter.getData()) {
                        if (folderDo.getId() == param.getFolderId()) {
                            folderType = folderDo.getFolderType();
                            break;
                        }
                    }
                    // A private folder combined with publishing needs a confirmation, and
                    // onSaveClick is then called only from onConfirm; the return keeps the direct
                    // call below from also running.
                    if (folderType == 2) {
                        // 私密
                        CurrencyPopup currencyPopup = new CurrencyPopup(getContext());
                        currencyPopup.setContent("保存到私密手帐本的手帐，但勾选了发布到喵喵星，其他小伙伴可以看到你的这篇手帐额！是否继续？")
                                .setCancelText("取消")
                                .setConfirmText("继续")
                                .setCallback(new CurrencyPopup.CurrencyCallback() {
                                    @Override
                                    public void onCancel() {
                                        currencyPopup.dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        currencyPopup.dismiss();
                                        if (ObjectUtil.isNotNull(saveCallback)) {
                                            saveCallback.onSaveClick(param);
                                        }
                                    }
                                });
                        new XPopup.Builder(getContext()).asCustom(currencyPopup)
                                .show();
                        return;
                    }
                }
                if (ObjectUtil.isNotNull(saveCallback)) {
                    saveCallback.onSaveClick(param);
                }
            }
        });
        tvIsSquare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle stays unchanged for a handbook with original == 1 or when publishing
                // is not allowed; only a toast explains why.
                if (param.getOriginal() == 1) {
                    ToastUtils.showShort("只有原创的手帐才能发布到喵喵星");
                    return;
                }
                if (!isCanSquare) {
                    ToastUtils.showShort("多一些原创才能发布到喵喵星哦~");
                    return;
                }
                tvIsSquare.setSelected(!tvIsSquare.isSelected());
            }
        });
        tvIsCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tvIsCopy.setSelected(!tvIsCopy.isSelected());
            }
        });
        initFolders();
        // The guide is shown while the stored count is below 1; initEditSaveGuide writes 1 after a
        // successful start.
        int todayEditGuide = SPUtils.getInstance().getInt("guide_save_handbook_count", 0);
        if (todayEditGuide < 1) {
            // Posting defers the guide so the highlighted views are laid out before getGuidePage
            // reads their screen positions and sizes.
            guideFragment.post(new Runnable() {
                @Override
                public void run() {
                    initEditSaveGuide();
                }
            });
        }
    }

    private void initFolders() {
        this.folderAdapter = new HandbookFolderAdapter();
        // A tap on a real folder only updates the param's folder id; a tap on the add entry, when
        // a callback is set, asks the owner to create one, which later arrives through
        // addHandbook.
        folderAdapter.setCallback(new HandbookFolderAdapter.FolderCallback() {
            @Override
            public void onFolderClick(HandbookFolderDo folder) {
                if (folder.getId() > 0) {
                    //  非添加
                    param.setFolderId(folder.getId());
                } else if (ObjectUtil.isNotNull(saveCallback)) {
                    saveCallback.onAddFolder();
                }
            }
        });
        rvFolders.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvFolders.setAdapter(folderAdapter);
        if (ObjectUtil.isNotEmpty(folders)) {
            folderAdapter.setData(folders);
        }
        initDataView();
    }

    /**
     * Null checks on views and the adapter allow this to run before onCreate without touching the
     * UI.
     */
    public void initDataView() {
        //  可以发布到喵喵星时默认勾选
        if (param.getOriginal() != 1 && isCanSquare) {
            if (ObjectUtil.isNotNull(tvIsSquare)) {
                tvIsSquare.setSelected(true);
            }
        } else {
            //  不能发布到喵喵星，选项置灰
            setSaturation();
        }
        if (ObjectUtil.isNull(handbookDo)) {
            return;
        }
        if (ObjectUtil.isNotNull(etTitle) && !StringUtils.isEmpty(handbookDo.getTitle())) {
            etTitle.setText(handbookDo.getTitle());
        }
        if (ObjectUtil.isNotNull(folderAdapter)) {
            // A size above 1 means at least one real folder exists besides the add entry; the
            // first one is selected and its id is written back into the handbook.
            if (handbookDo.getFolderId() <= 0 && folderAdapter.getData().size() > 1) {
                //  选择第一个合集
                folderAdapter.setSelectIndex(0);
                handbookDo.setFolderId(folderAdapter.getData().get(0).getId());
            } else {
                List<HandbookFolderDo> data = folderAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == handbookDo.getFolderId()) {
                        folderAdapter.setSelectIndex(i);
                        break;
                    }
                }
            }
        }
        // Runs last, so the folder id written back above is already in handbookDo when it is
        // passed to param.
        param.inputData(handbookDo);
    }

    /**
     * A saturation of 0 turns the colour matrix into greyscale, and drawing the rows through a
     * hardware layer with that paint greys out their children too; click handling is unchanged.
     */
    public void setSaturation() {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        if (ObjectUtil.isNotNull(llSquare)) {
            llSquare.setLayerType(View.LAYER_TYPE_HARDWARE, paint);  // 硬件加速
        }
        if (ObjectUtil.isNotNull(llCopy)) {
            llCopy.setLayerType(View.LAYER_TYPE_HARDWARE, paint);  // 硬件加速
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (ObjectUtil.isNotNull(saveCallback)) {
            saveCallback.onClose();
        }
    }

    /**
     * Builds five guide layouts whose dismissal each advances to the next page, with the last one
     * also logging a finish event. Any exception is logged to crash reporting and skips the stored
     * flag, so the guide is tried again next time.
     */
    private void initEditSaveGuide() {
        try {
            GuidePage e1 = getGuidePage(R.layout.guide_edit_save1, true, etTitle, 1);
            GuideLayout g1 = new GuideLayout(getContext(), e1, null);
            g1.setOnGuideLayoutDismissListener(new GuideLayout.OnGuideLayoutDismissListener() {
                @Override
                public void onGuideLayoutDismiss(GuideLayout view) {
                    showGuidePage();
                }
            });
            GuidePage e2 = getGuidePage(R.layout.guide_edit_save2, true, llSquare, 2);
            GuideLayout g2 = new GuideLayout(getContext(), e2, null);
            g2.setOnGuideLayoutDismissListener(new GuideLayout.OnGuideLayoutDismissListener() {
                @Override
                public void onGuideLayoutDismiss(GuideLayout view) {
                    showGuidePage();
                }
            });
            GuidePage e3 = getGuidePage(R.layout.guide_edit_save5, true, llCopy, 5);
            GuideLayout g5 = new GuideLayout(getContext(), e3, null);
            g5.setOnGuideLayoutDismissListener(new GuideLayout.OnGuideLayoutDismissListener() {
                @Override
                public void onGuideLayoutDismiss(GuideLayout view) {
                    showGuidePage();
                }
            });
            GuidePage e4 = getGuidePage(R.layout.guide_edit_save3, true, rvFolders, 3);
            GuideLayout g3 = new GuideLayout(getContext(), e4, null);
            g3.setOnGuideLayoutDismissListener(new GuideLayout.OnGuideLayoutDismissListener() {
                @Override
                public void onGuideLayoutDismiss(GuideLayout view) {
                    showGuidePage();
                }
            });
            GuidePage e5 = getGuidePage(R.layout.guide_edit_save4, true, tvSave, 4);
            GuideLayout g4 = new GuideLayout(getContext(), e5, null);
            g4.setOnGuideLayoutDismissListener(new GuideLayout.OnGuideLayoutDismissListener() {
                @Override
                public void onGuideLayoutDismiss(GuideLayout view) {
                    UMEventUtils.umGuideFinish(getContext(), "完成发布页引导");
                    showGuidePage();
                }
            });
            // Display order is title, publish row, copy row, folder list, save button.
            pages.add(g1);
            pages.add(g2);
            pages.add(g5);
            pages.add(g3);
            pages.add(g4);
            showGuidePage();
            if (ObjectUtil.isNotNull(saveCallback)) {
                saveCallback.onShowGuide();
            }
            // Stored only after the first page is showing, so the guide is not repeated.
            SPUtils.getInstance().put("guide_save_handbook_count", 1);
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }

    }

    /**
     * Each call clears the container and, if pages remain, shows the next one with its sound.
     * Example: with 5 pages, the 6th call only clears the container, which ends the guide.
     */
    private void showGuidePage() {
        guideFragment.removeAllViews();
        if (current < pages.size()) {
            // A result of -1 means this step has no sound.
            if (OtherUtils.getSaveSoundRes(current) != -1) {
                AudioUtils.playGuideSound(OtherUtils.getSaveSoundRes(current));
            }
            GuideLayout page = pages.get(current);
            guideFragment.addView(page);
            current++;
        }
    }

    /**
     * Builds a page that highlights the view's rectangle as a rounded rectangle with radius 20,
     * with a skip button and an animated arrow. step is not read here.
     */
    public GuidePage getGuidePage(int resId, boolean canCancel, View highLight, int step) {
        int[] locations = new int[2];
        highLight.getLocationOnScreen(locations);
        // Vertical positions are shifted up by this popup's own height as returned by getHeight().
        // Example: a view at screen y 1800 in a popup 900 tall gets a rectangle top of 900.
        int statusBarHeight = getHeight();
        float left = locations[0];
        float top = locations[1];
        RectF rectF = new RectF(left, top - statusBarHeight, left + highLight.getWidth(), top - statusBarHeight + highLight.getHeight());
        return GuidePage.newInstance().setLayoutRes(resId)
                .setEverywhereCancelable(canCancel)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, Controller controller) {
                        ImageView imageView = view.findViewById(R.id.iv_cat);
                        Glide.with(getContext())
                                .asGif()
                                .load(R.drawable.main_cat)
                                .into(imageView);
                        TextView tvOut = view.findViewById(R.id.tv_out);
                        tvOut.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UMEventUtils.umGuideJump(getContext(), "跳过发布页引导");
                                // Skipping only clears the container, and current is left as is,
                                // so no later page appears unless showGuidePage is called again.
                                guideFragment.removeAllViews();
                            }
                        });
                        try {
                            int iconRes = R.drawable.arrow;
                            ImageView ivArrow = view.findViewById(R.id.iv_arrow);
                            Glide.with(getContext())
                                    .asGif()
                                    .load(iconRes)
                                    .into(ivArrow);
                            // 箭头水平居中于高亮控件，位于其上方
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivArrow.getLayoutParams();
                            // Centres the arrow over the highlight. Example: left 100, highlight
                            // width 200 and arrow width 60 give 100 + 100 - 30 = 170. This depends
                            // on the arrow having a fixed width and height in its layout params.
                            params.leftMargin = (int) rectF.left + (highLight.getWidth() / 2 - params.width / 2);
                            params.topMargin = (int) rectF.top - params.height;
                            ivArrow.setLayoutParams(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).addHighLightWithOptions(rectF, HighLight.Shape.ROUND_RECTANGLE, 20,
                        new HighlightOptions.Builder().setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                // Tapping the highlighted area advances the guide in the same way
                                // as dismissing the page.
                                showGuidePage();
                            }
                        }).build());
    }


    /**
     * Owner hooks: onClose on every dismissal, onAddFolder when the add entry is tapped,
     * onSaveClick with the filled param, and onShowGuide once the guide has started.
     */
    public interface SaveCallback {
        void onClose();

        void onAddFolder();

        void onSaveClick(HandbookParam param);

        void onShowGuide();
    }
}
