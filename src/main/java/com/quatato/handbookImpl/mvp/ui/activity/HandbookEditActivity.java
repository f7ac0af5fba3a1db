package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Layout;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardOnTouchGestureListener;
import com.quatato.drawingboard.BoardColorShape;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardParams;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.BoardStackHelper;
import com.quatato.drawingboard.BoardTouchDetector;
import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.IBoardListener;
import com.quatato.drawingboard.core.EditButtonStateListener;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.core.IBoardSaveDraft;
import com.quatato.drawingboard.core.IBoardSelectableItem;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.drawingboard.item.BoardBitmap;
import com.quatato.drawingboard.item.BoardText;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerHandbookEditComponent;
import com.quatato.handbookImpl.helper.DownloadHelper;
import com.quatato.handbookImpl.helper.DraftContinueHelper;
import com.quatato.handbookImpl.helper.LoadHandbookTemplateHelper;
import com.quatato.handbookImpl.helper.PicturePickerHelper;
import com.quatato.handbookImpl.listener.EditMenuCutPictureListener;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.listener.EditMenuStickerListener;
import com.quatato.handbookImpl.listener.EditTopColorPickerListener;
import com.quatato.handbookImpl.listener.EditTopSOrBListener;
import com.quatato.handbookImpl.listener.EditTopTextListener;
import com.quatato.handbookImpl.listener.EditMenuPaintListener;
import com.quatato.handbookImpl.listener.EditTopAssistListener;
import com.quatato.handbookImpl.listener.EditTopBrushListener;
import com.quatato.handbookImpl.listener.EditTopLevelListener;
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
import com.quatato.handbookImpl.mvp.ui.dialog.EditTextInputPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.HandbookSavePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.HandbookSaveSuccessPopup;
import com.quatato.handbookImpl.helper.AdManagerHelper;
import com.quatato.handbookImpl.listener.OnSavePictureListener;
import com.quatato.handbookImpl.utils.BitmapUtils;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.edit.EditFrontBackgroundView;
import com.quatato.handbookImpl.widget.edit.EditFrontBaseView;
import com.quatato.handbookImpl.widget.edit.EditFrontCutView;
import com.quatato.handbookImpl.widget.edit.EditFrontPaintView;
import com.quatato.handbookImpl.widget.edit.EditFrontStickerView;
import com.quatato.handbookImpl.widget.edit.EditTopAssistView;
import com.quatato.handbookImpl.widget.edit.EditTopBaseView;
import com.quatato.handbookImpl.widget.edit.EditTopColorPickerView;
import com.quatato.handbookImpl.widget.edit.EditTopCurrencyView;
import com.quatato.handbookImpl.widget.edit.EditTopBrushView;
import com.quatato.handbookImpl.widget.edit.EditTopLevelView;
import com.quatato.handbookImpl.widget.edit.EditTopTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.quatato.drawingboard.core.IBoardItem;
import com.quatato.drawingboard.item.BoardBackground;
import com.quatato.handbookImpl.listener.EditMenuBackgroundListener;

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
        // Without extras the editor opens with default params and a new, unsaved handbook.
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
        // The height is WRAP_CONTENT so the board can be taller than the screen. flEdit's parent
        // scrolls it, and visibleMiddleY and addCustomBackground read that scroll.
        flEdit.addView(board, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The undo and redo buttons start in the state of the board's stacks, before anything has
        // been drawn.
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
                // 1 means one step.
                board.redo(1);
            }
        });
        tvComplete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The board answers with onSaveStart, then onSaved or onSaveError.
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

    /** A brush whose colour and line style the user chooses (canChangeColor 1); the others draw their texture. */
    private static final int BRUSH_TYPE_COLOR = 1;
    private static final int BRUSH_TYPE_TEXTURE = 2;
    EditTopBrushView topBrushView;
    EditTopColorPickerView brushColorPicker;
    EditTopLevelView levelView;
    EditTopAssistView assistView;

    /** Brushes, colours and sizes; the selected item's level and assist bars; pages. */
    private void initPaintMenu() {
        frontPaintView = new EditFrontPaintView(this);
        frontPaintView.setListener(new EditMenuPaintListener() {
            @Override
            public void onShow() {
                // The presenter answers with itemClassify, which then asks for the first subtype's
                // brushes.
                mPresenter.getUserItemType(ITEM_BRUSH);
            }

            @Override
            public void onMenuClick(int classId) {
                mPresenter.getUserItem(ITEM_BRUSH, classId);
            }

            @Override
            public void onPaintClick(ItemInfoDo itemInfoDo) {
                takeBrush(itemInfoDo);
            }

            @Override
            public void onStoreClick() {
                openStore(ITEM_BRUSH);
            }
        });
        // Built now, so their views exist (their onCreate is posted) before a brush is taken.
        topBrushView = new EditTopBrushView(this);
        topBrushView.setListener(brushListener);
        brushColorPicker = new EditTopColorPickerView(this);
        brushColorPicker.setOptType(EditTopColorPickerView.OPT_TYPE_BRUSH);
        brushColorPicker.setListener(new EditTopColorPickerListener() {
            @Override
            public void onClose() {
                showTop(topBrushView);
            }

            @Override
            public void onSetColor(String colorStr, int optType) {
                if (optType == EditTopColorPickerView.OPT_TYPE_BRUSH) {
                    board.getPaintAttrs().color(new BoardColor(colorStr));
                }
            }
        });
        findViewById(R.id.tv_menu_paint).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showFront(frontPaintView);
            }
        });

        levelView = new EditTopLevelView(this);
        levelView.setLevelListener(new EditTopLevelListener() {
            @Override
            public void onLevelTop() {
                board.topItem(gestureListener.getSelectedItem());
            }

            @Override
            public void onLevelUp() {
                board.upItem(gestureListener.getSelectedItem());
            }

            @Override
            public void onLevelDown() {
                board.downItem(gestureListener.getSelectedItem());
            }

            @Override
            public void onLevelBottom() {
                board.bottomItem(gestureListener.getSelectedItem());
            }
        });
        assistView = new EditTopAssistView(this);
        assistView.setAssistListener(new EditTopAssistListener() {
            @Override
            public void onBaseLine() {
                // guide lines along the item's edges while it is moved
                board.setShowBaseLine(!board.isShowBaseLine());
            }

            @Override
            public void onRotate() {
                // a quarter turn, one undo step
                IBoardSelectableItem item = gestureListener.getSelectedItem();
                // The item's data is copied onto the undo stack before the rotation. Undo then
                // brings back the angle it had.
                board.saveDoStack(BoardStackHelper.STACK_REVISE_VALUE, ItemDrawingData.copy(item.getItemData()));
                // The rotation stays in 0..359. A 270-degree item turns to 0, not 360.
                item.setItemRotate((item.getItemRotate() + 90) % 360);
                board.refresh();
            }
        });
        for (View bar : new View[]{levelView, assistView}) {
            bar.setVisibility(View.GONE);
            editTop.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // The board grows by half a page a time; the editor allows MAX_ADD_PAGE_SIZE of them.
        findViewById(R.id.tv_add_page).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // addPageSize counts the half pages already added. At the limit the board stays as
                // it is and a toast shows instead.
                if (board.addPageSize < DrawingBoardView.MAX_ADD_PAGE_SIZE) {
                    board.addPage();
                } else {
                    ToastUtils.showShort("最多只能加" + DrawingBoardView.MAX_ADD_PAGE_SIZE + "页");
                }
            }
        });
        findViewById(R.id.tv_del_page).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                board.deletePage();
            }
        });
    }

    /**
     * The chosen brush becomes the board's pen: a colour brush draws in the panel's colour with its
     * line style (extraInfo); another brush draws its texture (itemUrl), loaded first. Size and alpha
     * stay as they were.
     */
    private void takeBrush(ItemInfoDo brush) {
        // This is a copy of the current attrs with the brush pen, so size and alpha carry over.
        // The board's own attrs change only in startBrush, which for a texture happens after the
        // image has loaded.
        BoardPaintAttrs attrs = BoardPaintAttrs.create(board.getPaintAttrs()).pen(BoardPen.BRUSH);
        if (brush.getCanChangeColor() == 1) {
            BoardColorShape line = BoardColorShape.SOLID;
            // The line style is the enum constant whose name equals extraInfo. With no match, or a
            // null extraInfo, it stays SOLID.
            for (BoardColorShape shape : BoardColorShape.values()) {
                if (shape.name().equals(brush.getExtraInfo())) {
                    line = shape;
                }
            }
            // The path URL is cleared so a texture from the previous brush is not kept.
            attrs.colorShape(line).setPathUrl(null).color(new BoardColor(topBrushView.getSelectColor()));
            startBrush(attrs, BRUSH_TYPE_COLOR);
            return;
        }
        // A texture brush starts only once its image arrives. If loading fails, the pen and panel
        // stay as they were.
        Glide.with(this).asBitmap().load(OtherUtils.getHttpUrl(brush.getItemUrl())).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                attrs.colorShape(BoardColorShape.SOLID).setPathUrl(brush.getItemUrl()).color(new BoardColor(resource));
                startBrush(attrs, BRUSH_TYPE_TEXTURE);
            }
        });
    }

    private void startBrush(BoardPaintAttrs attrs, int type) {
        // The board takes the attrs first, so that the panel set from them and any stroke drawn
        // next both use the new brush.
        board.setPaintAttrs(attrs);
        topBrushView.setPaint(attrs);
        showTop(topBrushView);
        topBrushView.startBrush(type);
    }

    /** The brush panel's settings go into the board's paint attrs, which each new stroke copies. */
    private final EditTopBrushListener brushListener = new EditTopBrushListener() {
        @Override
        public void onSetColor(String color) {
            board.getPaintAttrs().color(new BoardColor(color));
        }

        @Override
        public void onShowColorPicker() {
            showTop(brushColorPicker);
        }

        @Override
        public void onSetPaintSize(int progress) {
            board.getPaintAttrs().size(progress);
        }

        @Override
        public void onSetAlpha(int alpha, boolean fromUser) {
            board.getPaintAttrs().alpha(alpha);
        }

        /** Closing the brush ends drawing: touches select the page's items again. */
        @Override
        public void onClose() {
            board.setPen(BoardPen.BITMAP);
        }

        @Override
        public void onSetLine() {
            board.getPaintAttrs().shape(BoardShape.LINE);
        }

        @Override
        public void onSetWrite() {
            board.getPaintAttrs().shape(BoardShape.HAND_WRITE);
        }

        /** 框选: touches select and edit items. */
        @Override
        public void onkuangxuan() {
            board.setPen(BoardPen.BITMAP);
        }

        @Override
        public void onChoosePaint() {
            showFront(frontPaintView);
        }

        @Override
        public void onBrush() {
            board.setPen(BoardPen.BRUSH);
        }
    };

    /** Item type of sticker sets, as the store lists them. */
    private static final int ITEM_STICKER = 6;
    /** The sticker's alpha and colour bar, and the colour picker of texts and stickers. */
    EditTopCurrencyView stickerBar;
    EditTopColorPickerView textStickerColorPicker;
    /** The selected text or sticker the panels change. */
    BoardText selectedText;
    BoardBitmap selectedSticker;
    /** The item type whose store tab a panel opened: its list is asked for again on return. */
    int storeItemType;

    /** Text (input, style, fonts) and stickers. */
    private void initTextAndStickerMenu() {
        topTextView = new EditTopTextView(this);
        topTextView.setListener(textListener);
        stickerBar = new EditTopCurrencyView(this);
        stickerBar.setListener(stickerBarListener);
        textStickerColorPicker = new EditTopColorPickerView(this);
        textStickerColorPicker.setListener(colorPickerListener);
        frontStickerView = new EditFrontStickerView(this);
        frontStickerView.setListener(stickerMenuListener);
        findViewById(R.id.tv_menu_text).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showTextInput(null);
            }
        });
        findViewById(R.id.tv_menu_sticker).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showFront(frontStickerView);
            }
        });
    }

    /**
     * The input popup: a new text at the visible centre, or the given text changed. Its font, colour
     * and layout buttons go on to that tab of the text panel.
     */
    private void showTextInput(BoardText editing) {
        EditTextInputPopup popup = new EditTextInputPopup(this);
        popup.setData(editing);
        popup.setCallback(new EditTextInputPopup.TextInputCallback() {
            @Override
            public void onFontClick(String text, int fontSize) {
                showTextPanel(putText(editing, text, fontSize), EditTopTextView.VIEW_FONT);
            }

            @Override
            public void onColorClick(String text, int fontSize) {
                showTextPanel(putText(editing, text, fontSize), EditTopTextView.VIEW_COLOR);
            }

            @Override
            public void onLayoutClick(String text, int fontSize) {
                showTextPanel(putText(editing, text, fontSize), EditTopTextView.VIEW_LAYOUT);
            }

            @Override
            public void onSure(String text, int fontSize) {
                putText(editing, text, fontSize);
            }

            @Override
            public void onClear() {
            }

            @Override
            public void onDismiss() {
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /** Adds the text (the board then selects items instead of drawing), or changes the one edited. */
    private BoardText putText(BoardText editing, String text, int fontSize) {
        if (editing != null) {
            // The step is saved before the text and size change, so undo restores the earlier text
            // and size together.
            board.saveDoStack(BoardStackHelper.STACK_REVISE_VALUE, ItemDrawingData.copy(editing.getItemData()));
            editing.setText(text);
            setTextSize(editing, fontSize);
            return editing;
        }
        // A new text starts at the board's horizontal middle and the visible vertical middle, both
        // turned into board coordinates.
        BoardText boardText = new BoardText(board, text, board.toX(board.getWidth() / 2f),
                board.toY(visibleMiddleY()), fontSize);
        board.addItem(boardText);
        // The pen becomes TEXT once the text is on the board.
        board.setPen(BoardPen.TEXT);
        return boardText;
    }

    /** The font size; the box widens with it so the lines wrap as before. */
    private void setTextSize(BoardText text, int size) {
        // The width is scaled by the ratio of new size to old size, so it must be computed before
        // setSize replaces the old size. A 300-wide box at size 20 becomes 450 wide at size 30.
        text.getItemData().setWidth(text.getItemData().getWidth() * size / text.getSize());
        text.setSize(size);
        text.update();
    }

    private void showTextPanel(BoardText text, int view) {
        selectedText = text;
        topTextView.setBoardText(text);
        showTop(topTextView);
        // The full font list is asked for each time the panel opens. It arrives in itemList.
        mPresenter.getUserItemAll(ITEM_FONT);
        // 0 keeps the panel's current tab. showItemPanel passes 0 when a text is selected.
        if (view > 0) {
            topTextView.setShowView(view);
        }
    }

    /** A change of the selected text, one undo step. */
    private BoardText textToChange() {
        // selectedText must be set. Each call adds one undo step, including toggles such as bold
        // and shadow.
        board.saveDoStack(BoardStackHelper.STACK_REVISE_VALUE, ItemDrawingData.copy(selectedText.getItemData()));
        return selectedText;
    }

    private final EditTopTextListener textListener = new EditTopTextListener() {
        @Override
        public void onSetColor(String color) {
            textToChange().setColor(new BoardColor(color));
        }

        @Override
        public void onShowColorPicker() {
            // The step is recorded here when the picker opens, before any colour is picked.
            textToChange();
            textStickerColorPicker.setOptType(EditTopColorPickerView.OPT_TYPE_TEXT);
            showTop(textStickerColorPicker);
        }

        /** A drag starts with (0, true): the step is recorded once, then each value is set. */
        @Override
        public void onSetAlpha(int alpha, boolean fromUser) {
            // A true call only records the undo step and does not set the alpha. A later value
            // equal to the current alpha is not set again.
            if (fromUser) {
                textToChange();
            } else if (selectedText != null && alpha != selectedText.getAlpha()) {
                selectedText.setAlpha(alpha);
            }
        }

        @Override
        public void onSetFontSpace(float space) {
            textToChange().setWordSpace(space);
        }

        @Override
        public void onSetRowSpace(float space) {
            textToChange().setLineSpace(space);
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onAddText() {
            showTextInput(selectedText);
        }

        @Override
        public void onAddFontType() {
            openStore(ITEM_FONT);
        }

        /** The font file is downloaded once into the font folder, then set; the page keeps its URL. */
        @Override
        public void onSetFontType(ItemInfoDo itemInfoDo, int position) {
            // The text is captured now. A download that finishes after the selection has changed
            // still sets the font on the text that was tapped.
            BoardText text = selectedText;
            // The file name comes from the URL, so every text using one font URL shares one file.
            String path = FileUtils.getFontPath() + FileUtils.getUrlName(itemInfoDo.getItemUrl());
            File file = new File(path);
            // A file of at least 1000 bytes counts as already downloaded. A missing file has
            // length 0, so it and any short, partial file are downloaded again.
            if (file.length() >= 1000) {
                setFont(text, path, itemInfoDo.getItemUrl());
                return;
            }
            DownloadHelper download = new DownloadHelper(HandbookEditActivity.this);
            download.setDownUrl(OtherUtils.getHttpUrl(itemInfoDo.getItemUrl())).setLocalFile(file)
                    .setCallBack(new DownloadHelper.DownloadCallBack() {
                        @Override
                        public void onFinish() {
                            // The helper is destroyed on both outcomes before anything else runs.
                            download.destroy();
                            setFont(text, path, itemInfoDo.getItemUrl());
                        }

                        @Override
                        public void onFail(String msg) {
                            download.destroy();
                            ToastUtils.showShort("字体下载失败");
                        }
                    }).fileStartCover(HandbookEditActivity.this);
        }

        @Override
        public void onSetFontSize(int size) {
            setTextSize(textToChange(), size);
        }

        @Override
        public void onAlignLeft() {
            textToChange().setAlignment(Layout.Alignment.ALIGN_NORMAL);
        }

        @Override
        public void onCenter() {
            textToChange().setAlignment(Layout.Alignment.ALIGN_CENTER);
        }

        @Override
        public void onAlignRight() {
            textToChange().setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
        }

        @Override
        public void onBold() {
            BoardText text = textToChange();
            text.setBold(!text.isBold());
        }

        @Override
        public void onShadow() {
            BoardText text = textToChange();
            text.setShadow(!text.isShadow());
        }
    };

    private void setFont(BoardText text, String path, String fontUrl) {
        // The step is recorded before fontUrl and the typeface change, so one undo reverts both.
        board.saveDoStack(BoardStackHelper.STACK_REVISE_VALUE, ItemDrawingData.copy(text.getItemData()));
        text.getItemData().setFontUrl(fontUrl);
        text.setTypeface(path);
    }

    private final EditMenuStickerListener stickerMenuListener = new EditMenuStickerListener() {
        @Override
        public void onShow() {
            mPresenter.getUserSticker(true);
        }

        /** The menu passes the set's id. */
        @Override
        public void onMenuClick(int position) {
            mPresenter.getStickerInfo(position);
        }

        @Override
        public void onStickerLoadMore() {
            mPresenter.getUserSticker(false);
        }

        /** The sticker's picture is added at the visible centre; a colourable one is tinted with its colour. */
        @Override
        public void onStickerClick(StickerClassifyDo stickerClassify, ItemInfoDo itemInfoDo) {
            // Each sticker gets a bitmap decoded for it, not one shared through Glide's memory
            // cache.
            Glide.with(HandbookEditActivity.this).asBitmap().skipMemoryCache(true)
                    .load(OtherUtils.getHttpUrl(itemInfoDo.getItemUrl()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The sticker's size is scaled by the board matrix and then centred:
                            // half of it is taken off the visible centre in board coordinates.
                            float width = resource.getWidth() * board.getMatrixValues()[Matrix.MSCALE_X];
                            float height = resource.getHeight() * board.getMatrixValues()[Matrix.MSCALE_Y];
                            // Colourable stickers (canChangeColor 1) get BITMAP_COLOR.
                            // showItemPanel opens the colour bar for that shape and the plain bar
                            // for any other.
                            BoardBitmap sticker = new BoardBitmap(board, resource, "", itemInfoDo.getItemUrl(), 0,
                                    itemInfoDo.getCanChangeColor() == 1 ? BoardShape.BITMAP_COLOR : BoardShape.HAND_WRITE,
                                    board.toX(board.getWidth() / 2f) - width / 2f,
                                    board.toY(visibleMiddleY()) - height / 2f);
                            board.addItem(sticker.start());
                            // The pen becomes BITMAP so the next touch selects and moves the new
                            // sticker instead of drawing.
                            board.setPen(BoardPen.BITMAP);
                        }
                    });
        }

        @Override
        public void onStoreClick() {
            openStore(ITEM_STICKER);
        }
    };

    /** A change of the selected sticker, one undo step. */
    private BoardBitmap stickerToChange() {
        board.saveDoStack(BoardStackHelper.STACK_REVISE_VALUE, ItemDrawingData.copy(selectedSticker.getItemData()));
        return selectedSticker;
    }

    private final EditTopSOrBListener stickerBarListener = new EditTopSOrBListener() {
        @Override
        public void onSetColor(String color) {
            stickerToChange().setColor(new BoardColor(color));
        }

        @Override
        public void onShowColorPicker() {
            stickerToChange();
            textStickerColorPicker.setOptType(EditTopColorPickerView.OPT_TYPE_BACKGROUND_OR_STICKER);
            showTop(textStickerColorPicker);
        }

        /** A drag starts with (0, true): the step is recorded once, then each value is set. */
        @Override
        public void onAlphaChange(int progress, boolean fromUser) {
            // This follows the same rule as the text alpha: a true call records the step, and
            // later values are set only when they differ.
            if (fromUser) {
                stickerToChange();
            } else if (selectedSticker != null && progress != selectedSticker.getAlpha()) {
                selectedSticker.setAlpha(progress);
            }
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onDelete() {
            board.removeItem(selectedSticker);
        }
    };

    /** Colours from the picker; the step was recorded when it opened. Closing returns to the panel. */
    private final EditTopColorPickerListener colorPickerListener = new EditTopColorPickerListener() {
        @Override
        public void onClose() {
            // The picker returns to the text panel when a text is selected and to the sticker bar
            // otherwise.
            if (selectedText != null) {
                showTop(topTextView);
            } else {
                showTop(stickerBar);
            }
        }

        @Override
        public void onSetColor(String colorStr, int optType) {
            // OPT_TYPE_TEXT colours the selected text. Any other type colours the selected
            // sticker.
            if (optType == EditTopColorPickerView.OPT_TYPE_TEXT) {
                selectedText.setColor(new BoardColor(colorStr));
            } else {
                selectedSticker.setColor(new BoardColor(colorStr));
            }
        }
    };

    /** The store at the item type's tab; back here the panel's list is asked for again. */
    private void openStore(int itemType) {
        // The type is remembered so onActivityResult can reload that list on STORE_SPACE_BACK.
        storeItemType = itemType;
        StoreActivity.startStoreActivity(this, OtherUtils.getStoreTabIndex(itemType));
    }

    private void reloadFromStore() {
        // Stickers reload from the first page, fonts reload as the full list, and backgrounds and
        // brushes reload as their subtypes.
        if (storeItemType == ITEM_STICKER) {
            mPresenter.getUserSticker(true);
        } else if (storeItemType == ITEM_FONT) {
            mPresenter.getUserItemAll(ITEM_FONT);
        } else {
            mPresenter.getUserItemType(storeItemType);
        }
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
                openStore(ITEM_BACKGROUND);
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
                // Background alpha records no undo step. The starting (0, true) call is dropped so
                // the alpha is not set to 0.
                if (fromUser) {
                    return;
                }
                // The bar's type decides the target: the custom background in view for
                // BACKGROUND_VIEW, otherwise the base background. With no custom background the
                // first branch changes nothing but still refreshes.
                if (topBackgroundBar.getType() == EditTopCurrencyView.BACKGROUND_VIEW) {
                    if (customBackground != null) {
                        customBackground.setAlpha(progress);
                    }
                } else {
                    board.setBackgroundCacheAlpha(progress);
                }
                // The background is redrawn after either change so the new alpha shows.
                board.refreshBackground();
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onDelete() {
                // The delete works only on the background the bar was opened for, and afterwards
                // the bar has no target.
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
            public void onSetColor(String colorStr, int optType) {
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
        // The bitmap is one page in size, and RGB_565 is enough for a solid colour at 2 bytes a
        // pixel. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        Bitmap bitmap = Bitmap.createBitmap((int) board.getPageWidth(), (int) board.getPageHeight(), Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.parseColor(color));
        board.setBaseBackground(bitmap, 2, "", "", color, 6);
    }

    /** Shows the background bar of this kind, its alpha set from what it acts on. */
    private void showBackgroundBar(int type) {
        topBackgroundBar.setShowType(type);
        showTop(topBackgroundBar);
        // For BACKGROUND_VIEW the alpha comes from customBackground, so that field must be set
        // first. Every other type reads the base background cache.
        topBackgroundBar.setAlphaProgress(type == EditTopCurrencyView.BACKGROUND_VIEW
                ? customBackground.getAlpha() : board.getBackgroundCache().getAttrs().alpha());
    }

    /** One of the user's backgrounds, loaded from its URL; its scaleType is the item's canScale. */
    private void setItemBackground(ItemInfoDo item) {
        Glide.with(this).asFile().load(OtherUtils.getHttpUrl(item.getItemUrl())).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                // Glide hands back the downloaded file, which is then decoded. A file that cannot
                // be decoded shows the same toast as a failed load.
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
        // The container's scrollY is the board pixel row at the top of the screen. The custom
        // background is placed from it.
        float top = ((View) flEdit.getParent()).getScrollY(); // the page's scroll container
        board.addCustomBackground(bitmap, path, top);
        customBackground = null;
        // From all custom backgrounds, the one whose y is closest to that top becomes the bar's
        // target. With backgrounds at 0 and 1600 and top 1500, the one at 1600 wins (distance 100
        // against 1500). On a tie the earlier one stays.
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
            // With no data the list is null, and isNotEmpty is false for null, so nothing opens.
            ArrayList<String> photos = data == null ? null : data.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS);
            if (ObjectUtil.isNotEmpty(photos)) {
                // The clip screen answers other requests with the same codes. This flag marks the
                // next REQUEST_CORP_CODE answer as a background clip.
                clippingBackground = true;
                PictureClipActivity.startActivity(this, PicturePickerHelper.CLIP_TITLE_BG, photos.get(0));
            }
        } else if (requestCode == PicturePickerHelper.REQUEST_CORP_CODE && clippingBackground) {
            // The flag is cleared before the result is checked, so a cancelled clip does not turn
            // a later clip into a background.
            clippingBackground = false;
            // The clip screen reports success with REQUEST_CORP_CODE as its result code, not
            // RESULT_OK. It also needs a non-empty "picture" path.
            if (resultCode == PicturePickerHelper.REQUEST_CORP_CODE && data != null
                    && ObjectUtil.isNotEmpty(data.getStringExtra("picture"))) {
                addCustomBackground(data.getStringExtra("picture"));
            }
        }
    }

    /** Photos and cut-outs. */
    private void initPictureMenu() {
        findViewById(R.id.tv_menu_photo).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // up to the select screen's five photos; its answer comes to onPictureResult
                PicturePickerHelper.builder().setPhotoCount(5).setShowCamera(false).setPreviewEnabled(false)
                        .start(HandbookEditActivity.this);
            }
        });
        findViewById(R.id.tv_menu_cut).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (frontCutView == null) {
                    frontCutView = new EditFrontCutView(HandbookEditActivity.this);
                    frontCutView.setListener(new EditMenuCutPictureListener() {
                        @Override
                        public void onFreeCutClick() {
                            // one photo to cut, then the cut screen (AI or free cut)
                            PicturePickerHelper.builder().setPhotoCount(1).setShowCamera(false).setPreviewEnabled(false)
                                    .start(HandbookEditActivity.this, PicturePickerHelper.REQUEST_CUT_CODE);
                        }

                        @Override
                        public void onCutPictureClick(String path) {
                            addPicture(path);
                            // The cut panel closes once a cut picture has been added.
                            frontCutView.dismissView();
                        }
                    });
                }
                showFront(frontCutView);
            }
        });
    }

    /** The cut-picture library panel (null until the cut menu is first opened). */
    EditFrontCutView frontCutView;

    /**
     * The picker's photos go to the select screen and its photos (framed or cropped) onto the
     * board; a photo picked for a cut goes to the cut screen, whose saved cut is listed in the panel.
     */
    private void onPictureResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every branch reads data, so a result without data is ignored here.
        if (data == null) {
            return;
        }
        ArrayList<String> photos = data.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS);
        if (requestCode == PicturePickerHelper.REQUEST_CODE && resultCode == RESULT_OK && ObjectUtil.isNotEmpty(photos)) {
            PictureSelectActivity.startActivity(this, photos);
        } else if (requestCode == PicturePickerHelper.REQUEST_SELECT_CODE && resultCode == PicturePickerHelper.REQUEST_SELECT_CODE) {
            ArrayList<String> selected = data.getStringArrayListExtra("selectPhotoData");
            if (selected != null) {
                for (String path : selected) {
                    addPicture(path);
                }
            }
        } else if (requestCode == PicturePickerHelper.REQUEST_CUT_CODE && resultCode == RESULT_OK && ObjectUtil.isNotEmpty(photos)) {
            CutSelectActivity.startActivity(this, photos.get(0));
        } else if (requestCode == CutSelectActivity.CUT_SELECT_CODE && resultCode == RESULT_OK && frontCutView != null) {
            frontCutView.setCutPictureList();
        }
    }

    /**
     * A picture file as a type-2 item (local path, no URL yet: the save uploads it), shown at most
     * half the board's width wide, at the middle of the part of the page in view.
     */
    private void addPicture(String path) {
        Bitmap bitmap = BitmapUtils.getBitmapWithStream(path);
        if (bitmap == null) {
            ToastUtils.showShort("图片读取失败");
            return;
        }
        // an item is drawn at its pixels times the board's matrix scale times its view scale
        float shown = board.getMatrixValues()[Matrix.MSCALE_X] * board.getAllScale();
        // A zero or negative product falls back to 1, so the division below never divides by zero
        // and never gives a negative width.
        shown = shown > 0 ? shown : 1;
        // This is the widest bitmap, in pixels, that still shows at half the board's width, and it
        // is at least 1. With a 1080-wide board and shown 1.0 it is 540.
        int max = Math.max(1, (int) (board.getWidth() / 2f / shown));
        if (bitmap.getWidth() > max) {
            // The height keeps the aspect ratio and is at least 1. A 1200×900 photo becomes
            // 540×405, since 900 * 540 / 1200 = 405. Narrower photos keep their size.
            bitmap = Bitmap.createScaledBitmap(bitmap, max, Math.max(1, bitmap.getHeight() * max / bitmap.getWidth()), true);
        }
        // The shown width is centred in view pixels and then turned into board coordinates. With
        // board width 1080 and a 540-wide picture, x = toX(270).
        float x = board.toX((board.getWidth() - bitmap.getWidth() * shown) / 2f);
        // The picture's shown middle goes on the visible middle, so its top is half its shown
        // height above it.
        float y = board.toY(visibleMiddleY() - bitmap.getHeight() * shown / 2f);
        board.addItem(new BoardBitmap(board, bitmap, path, "", 0, BoardShape.HAND_WRITE, x, y).start());
    }

    /** The middle of the part of the page in view, in the board view's pixels. */
    private float visibleMiddleY() {
        View scroll = (View) flEdit.getParent(); // the page's scroll container
        // This is the scroll offset plus half the container's height. A scrollY of 1200 in an
        // 1800-pixel-high container gives 2100.
        return scroll.getScrollY() + scroll.getHeight() / 2f;
    }

    /** The selected item (null when none) gets its panels. */
    private void onItemSelected(IBoardSelectableItem item) {
        showLevelBars(item);
        showItemPanel(item);
    }

    /** The level and assist bars beside the selected item. */
    private void showLevelBars(IBoardSelectableItem item) {
        if (item == null) {
            levelView.setVisibility(View.GONE);
            assistView.setVisibility(View.GONE);
            return;
        }
        // the item's centre, top and bottom, from the board to the bars' container
        int[] boardAt = new int[2];
        int[] topAt = new int[2];
        board.getLocationInWindow(boardAt);
        editTop.getLocationInWindow(topAt);
        // Half the item's shown height is its bounds times its scale over two. A 200-pixel-high
        // item at scale 1.5 gives 150, so the top edge is at pivot - 150 and the bottom edge at
        // pivot + 150.
        float half = item.getBounds().height() * item.getScale() / 2;
        // The item's pivot goes from board coordinates to the board view's pixels, then into
        // editTop's space by adding the board's window offset and taking away editTop's. With the
        // board at window y 300, editTop at y 200 and a pivot at touch y 500, the bar's y is 500 +
        // 300 - 200 = 600.
        int x = (int) board.toTouchX(item.getPivotX()) + boardAt[0] - topAt[0];
        int top = (int) board.toTouchY(item.getPivotY() - half) + boardAt[1] - topAt[1];
        int bottom = (int) board.toTouchY(item.getPivotY() + half) + boardAt[1] - topAt[1];
        // The level bar sits 90dp above the item's top but never above editTop's top edge (y 0).
        // The assist bar sits 30dp below the item's bottom, with no clamp.
        levelView.setPoint(x, Math.max(0, top - DensityUtils.dp2px(90)));
        assistView.setPoint(x, bottom + DensityUtils.dp2px(30));
        levelView.setVisibility(View.VISIBLE);
        assistView.setVisibility(View.VISIBLE);
        levelView.bringToFront(); // over the brush panel of the box-select mode
        assistView.bringToFront();
    }

    /** The text panel for a text, the sticker bar for a sticker. */
    private void showItemPanel(IBoardSelectableItem item) {
        // Both fields are reset on every selection. At most one of them is non-null, and both are
        // null when nothing is selected.
        selectedText = item instanceof BoardText ? (BoardText) item : null;
        selectedSticker = item instanceof BoardBitmap ? (BoardBitmap) item : null;
        if (selectedText != null) {
            showTextPanel(selectedText, 0);
        } else if (selectedSticker != null) {
            stickerBar.setShowType(selectedSticker.getShape() == BoardShape.BITMAP_COLOR
                    ? EditTopCurrencyView.STICKER_COLOR : EditTopCurrencyView.STICKER_CURRENCY);
            stickerBar.setAlphaProgress(selectedSticker.getAlpha());
            showTop(stickerBar);
        } else {
            // With nothing selected, only the text and sticker panels close. The brush and
            // background panels stay.
            for (EditTopBaseView panel : new EditTopBaseView[] {topTextView, stickerBar, textStickerColorPicker}) {
                if (panel.isShowing()) {
                    panel.dismissView();
                }
            }
        }
    }

    /** Shows a slide-up panel, putting it over the editor the first time. */
    private void showFront(EditFrontBaseView view) {
        // A panel is added to its container only once. Later calls just show it again.
        if (view.getParent() == null) {
            editFront.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.showView();
    }

    /** Shows a top panel in place of the one shown before. */
    private void showTop(EditTopBaseView view) {
        // Only one top panel is shown at a time. Every other showing EditTopBaseView is dismissed
        // first.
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
        // The board starts in brush mode whether it opens blank or from a template.
        board.setPen(BoardPen.BRUSH);
        // Openers other than the blank tile have already downloaded the template to temp.json.
        if (!boardParams.isBlank) {
            // The loading dialog stays until the template helper calls back.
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
    public void onSaved(boolean isDraft, IBoard b, Bitmap thumbnail, TemplateData data, Runnable runnable) {
        hideLoading();
        // The presenter loads the folders and answers through folderList with the same bitmap,
        // data and runnable.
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
        // The board's save is re-enabled before the popup opens. The same runnable is also handed
        // on to the presenter's save.
        finishFunc.run();
        // Publishing to the square needs enough of the user's own items ("多一些原创才能发布").
        boolean isCanSquare = templateData.getViews().size() >= AppConstant.getInstance().getOriginTextItemCount();
        savePopup = new HandbookSavePopup(this, handbookDo, isCanSquare).setFolders(folderList);
        savePopup.setSaveCallback(new HandbookSavePopup.SaveCallback() {
            @Override
            public void onClose() {
                // Once the popup is closed, a later folder list from the folder screen is ignored,
                // because folderList checks for a null popup.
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
                // The bitmap of this save is kept for the success popup's album button.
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
        // The caller gets RESULT_OK as soon as the save succeeds, however the editor is left
        // afterwards.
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
                // 1 here is the plain claim, against 0 after an ad.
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
                // The server's cover URL of the saved handbook is shared, not the local bitmap.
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
        // Touching outside does not dismiss this popup. Only its buttons, and a claimed reward
        // through taskFinish, close it.
        new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(successPopup).show();
    }

    @Override
    public void saveTemp(TemplateData templateData) {
        // The template data is kept as the continue-draft of this handbook.
        DraftContinueHelper.setIsDraft(handbookDo, templateData);
    }

    @Override
    public void undoOrRedoStateChange() {
        // The buttons follow the board's stacks each time the board reports a change.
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
        // Only background (1) and brush (3) subtypes are handled. Other types are ignored.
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
            // With no brush subtypes no brushes are asked for, and the list stays as it was.
            if (!data.isEmpty()) {
                mPresenter.getUserItem(ITEM_BRUSH, data.get(0).getId()); // the first subtype's brushes
            }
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
    public void stickerClassifyList(List<StickerClassifyDo> data, boolean isRefresh, boolean isError) {
        frontStickerView.setClassifyData(data, isRefresh, isError);
        // The menu shows its first set as chosen (a tap on it does nothing): its stickers are listed.
        if (isRefresh && ObjectUtil.isNotEmpty(data)) {
            mPresenter.getStickerInfo(data.get(0).getId());
        }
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
        // All result handlers run for every answer. Each one acts only on its own request codes.
        if (requestCode == REQUEST_FOLDER) {
            // The folders are asked for again whatever the folder screen answered. The popup takes
            // them through folderList(List) if it is still open.
            mPresenter.getUserFolder();
        }
        // Coming back from the store refreshes the list of the item type the store was opened for.
        if (requestCode == StoreActivity.STORE_SPACE_BACK) {
            reloadFromStore();
        }
        onPictureResult(requestCode, resultCode, data);
        onBackgroundResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // board is null if initData did not run, so it is destroyed only when it exists.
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
