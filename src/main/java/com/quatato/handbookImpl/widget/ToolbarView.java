/*
 * Toolbar with a back image, a title and up to three right-hand slots. The constructor reads
 * TitleView attributes into fields, and init then inflates toolbar_layout and applies them. Slots
 * 1 and 2 each hold an image and a text, and a slot is shown when either one has content; slot 3
 * holds only text. Later setters change the views directly. setEditStatus switches between a
 * selection mode, where the title shows the selected count and slot 1 becomes a select-all toggle,
 * and normal mode, which it rebuilds from the stored attribute fields rather than from what the
 * setters last displayed.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.StringUtils;

public class ToolbarView extends RelativeLayout {
    private int leftImage;
    private ImageView ivLeft;
    private ImageView ivBg;
    private TextView tvTitle;
    private String title;
    private int titleColor;
    private LinearLayout llRight;
    private int rightImage1;
    private int rightImage2;
    private String rightText1;
    private String rightText2;
    private int rightTextColor1;
    private int rightTextColor2;
    private LinearLayout llRight1;
    private LinearLayout llRight2;
    private LinearLayout llRight3;
    private ImageView ivRight1;
    private ImageView ivRight2;
    private TextView tvRight1;
    private TextView tvRight2;
    private TextView tvRight3;
    private int rightTextBg;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Resolves the TitleView styleable against the XML attributes and defStyleAttr; the array
        // is read fully before init runs.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.quatato.handbookImpl.R.styleable.TitleView, defStyleAttr, 0);
        // Without the attribute, the back image defaults to icon_back.
        leftImage = typedArray.getResourceId(com.quatato.handbookImpl.R.styleable.TitleView_left_image, com.quatato.handbookImpl.R.drawable.icon_back);
        // Stored as a color resource id, not an ARGB value; init resolves it with
        // ContextCompat.getColor, so a raw color literal here would not resolve.
        titleColor = typedArray.getResourceId(com.quatato.handbookImpl.R.styleable.TitleView_title_color, com.quatato.handbookImpl.R.color.color_text);
        if (typedArray.hasValue(com.quatato.handbookImpl.R.styleable.TitleView_title)) {
            title = typedArray.getString(com.quatato.handbookImpl.R.styleable.TitleView_title);
        }

        // The hasValue guards leave the right-side fields at 0 or null when an attribute is
        // absent, and init treats 0 or empty as "not configured". The getResourceId fallback only
        // applies when the attribute is present but is not a resource reference.
        if (typedArray.hasValue(com.quatato.handbookImpl.R.styleable.TitleView_right_image_1)) {
            rightImage1 = typedArray.getResourceId(com.quatato.handbookImpl.R.styleable.TitleView_right_image_1, com.quatato.handbookImpl.R.drawable.delate_gray);
        }
        if (typedArray.hasValue(com.quatato.handbookImpl.R.styleable.TitleView_right_image_2)) {
            rightImage2 = typedArray.getResourceId(com.quatato.handbookImpl.R.styleable.TitleView_right_image_2, com.quatato.handbookImpl.R.drawable.delate_gray);
        }
        if (typedArray.hasValue(com.quatato.handbookImpl.R.styleable.TitleView_right_text_1)) {
            rightText1 = typedArray.getString(com.quatato.handbookImpl.R.styleable.TitleView_right_text_1);
        }
        if (typedArray.hasValue(com.quatato.handbookImpl.R.styleable.TitleView_right_text_2)) {
            rightText2 = typedArray.getString(com.quatato.handbookImpl.R.styleable.TitleView_right_text_2);
        }
        if (typedArray.hasValue(com.quatato.handbookImpl.R.styleable.TitleView_right_text_color_1)) {
            rightTextColor1 = typedArray.getResourceId(com.quatato.handbookImpl.R.styleable.TitleView_right_text_color_1, com.quatato.handbookImpl.R.color.color_text);
        }
        if (typedArray.hasValue(com.quatato.handbookImpl.R.styleable.TitleView_right_text_color_2)) {
            rightTextColor2 = typedArray.getResourceId(com.quatato.handbookImpl.R.styleable.TitleView_right_text_color_2, com.quatato.handbookImpl.R.color.color_text);
        }
        if (typedArray.hasValue(com.quatato.handbookImpl.R.styleable.TitleView_right_text_bg)) {
            rightTextBg = typedArray.getResourceId(com.quatato.handbookImpl.R.styleable.TitleView_right_text_bg, com.quatato.handbookImpl.R.drawable.et_finish);
        }
        // Safe to recycle here because every value has already been copied into fields.
        typedArray.recycle();
        // Must run after the attributes are read, since it applies the fields.
        init();
    }

    private ToolbarEditCallback callback;

    public interface ToolbarEditCallback{
        void onSelectAll(boolean isAll);

        void onClose();
    }

    public void setCallback(ToolbarEditCallback callback) {
        this.callback = callback;
    }

    public void init() {
        // Passing this as root attaches the inflated children directly to this RelativeLayout.
        LayoutInflater.from(getContext()).inflate(com.quatato.handbookImpl.R.layout.toolbar_layout, this);
        ivBg = findViewById(com.quatato.handbookImpl.R.id.iv_bg);

        ivLeft = findViewById(com.quatato.handbookImpl.R.id.toolbar_back);
        tvTitle = findViewById(com.quatato.handbookImpl.R.id.toolbar_title);
        llRight = findViewById(com.quatato.handbookImpl.R.id.ll_right);
        llRight1 = findViewById(com.quatato.handbookImpl.R.id.ll_right_1);
        llRight2 = findViewById(com.quatato.handbookImpl.R.id.ll_right_2);
        llRight3 = findViewById(com.quatato.handbookImpl.R.id.ll_right_3);

        ivRight1 = findViewById(com.quatato.handbookImpl.R.id.iv_right_1);
        ivRight2 = findViewById(com.quatato.handbookImpl.R.id.iv_right_2);
        tvRight1 = findViewById(com.quatato.handbookImpl.R.id.tv_right_1);
        tvRight2 = findViewById(com.quatato.handbookImpl.R.id.tv_right_2);
        tvRight3 = findViewById(com.quatato.handbookImpl.R.id.tv_right_3);

        ivLeft.setImageResource(leftImage);
        // A null title keeps whatever text the layout already has.
        if (title != null)
            tvTitle.setText(title);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), titleColor));
        // Slot 1 is revealed by either a text or an image, so an image-only slot still appears.
        if (!StringUtils.isEmpty(rightText1)) {
            tvRight1.setText(rightText1);
            tvRight1.setVisibility(VISIBLE);
            llRight1.setVisibility(VISIBLE);
        }

        if (rightImage1 != 0) {
            ivRight1.setImageDrawable(ContextCompat.getDrawable(getContext(), rightImage1));
            ivRight1.setVisibility(VISIBLE);
            llRight1.setVisibility(VISIBLE);
        }
        // A color is applied only when the attribute was set; 0 keeps the layout's own text color.
        if (rightTextColor1 != 0) {
            tvRight1.setTextColor(ContextCompat.getColor(getContext(), rightTextColor1));
        }
        if (!StringUtils.isEmpty(rightText2)) {
            tvRight2.setText(rightText2);
            tvRight2.setVisibility(VISIBLE);
            llRight2.setVisibility(VISIBLE);
        }
        if (rightImage2 != 0) {
            ivRight2.setImageDrawable(ContextCompat.getDrawable(getContext(), rightImage2));
            ivRight2.setVisibility(VISIBLE);
            llRight2.setVisibility(VISIBLE);
        }
        if (rightTextColor2 != 0) {
            tvRight2.setTextColor(ContextCompat.getColor(getContext(), rightTextColor2));
        }

        //设置文本1背景
        if (rightTextBg != 0) {
            tvRight1.setBackground(ContextCompat.getDrawable(getContext(), rightTextBg));
        }
    }

    /**
     * 背景高度增加10dp
     */
    public void resetTopHeight() {
        // The cast assumes ivBg sits directly in a RelativeLayout. Each call adds another 10dp, so
        // two calls add 20dp in total.
        LayoutParams params = (LayoutParams) ivBg.getLayoutParams();
        params.height += DensityUtils.dp2px(getContext(), 10);
        ivBg.setLayoutParams(params);
    }

    public void setTitleColor(int color) {
        // Takes a color resource id, which is resolved through ContextCompat.
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setLeftOnClick(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setLeftImage(int draw) {
        // Does not update leftImage, so leaving edit mode through setEditStatus(false, ...)
        // restores the attribute image.
        ivLeft.setImageDrawable(ContextCompat.getDrawable(getContext(), draw));
    }

    /**
     * This also updates rightImage1, so setRightText1("") keeps the slot visible for the image set
     * here.
     */
    public void setRightImage1(int drawable) {
        rightImage1 = drawable;
        ivRight1.setImageDrawable(ContextCompat.getDrawable(getContext(), drawable));
        ivRight1.setVisibility(VISIBLE);
        llRight1.setVisibility(VISIBLE);
    }

    public void setRightImage2(int rightImage2) {
        // Here the parameter shadows the field, so only the views change.
        ivRight2.setImageDrawable(ContextCompat.getDrawable(getContext(), rightImage2));
        ivRight2.setVisibility(VISIBLE);
        llRight2.setVisibility(VISIBLE);
    }

    public void setRight1OnClick(OnClickListener listener) {
        llRight1.setOnClickListener(listener);
    }

    public void setRight2OnClick(OnClickListener listener) {
        llRight2.setOnClickListener(listener);
    }

    public void setRight3Onclick(OnClickListener listener) {
        llRight3.setOnClickListener(listener);
    }

    /**
     * 返回文本1
     */
    public TextView getTvRight1() {
        return tvRight1;
    }

    public void setTitle(String title) {
        // The stored title is what setEditStatus restores; after setTitle(null), leaving edit mode
        // sets null text, which shows an empty title.
        this.title = title;
        if (title != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 设置右边文字1
     */
    public void setRightText1(String s) {
        // Does not update rightText1, so leaving edit mode shows the attribute text again. With
        // empty text, the slot stays visible only if rightImage1 is non-zero.
        if (!StringUtils.isEmpty(s)) {
            if (tvRight1 != null) {
                tvRight1.setText(s);
                tvRight1.setVisibility(VISIBLE);
                llRight1.setVisibility(VISIBLE);
            }
        } else {
            tvRight1.setVisibility(GONE);
            if (rightImage1 == 0) {
                llRight1.setVisibility(GONE);
            }
        }
    }

    public void setRightText2(String s) {
        if (!StringUtils.isEmpty(s)) {
            if (tvRight2 != null) {
                tvRight2.setText(s);
                tvRight2.setVisibility(VISIBLE);
                llRight2.setVisibility(VISIBLE);
            }
        } else {
            tvRight2.setVisibility(GONE);
            if (rightImage2 == 0) {
                llRight2.setVisibility(GONE);
            }
        }
    }

    public void setRightText3(String s) {
        if (!StringUtils.isEmpty(s)) {
            if (tvRight3 != null) {
                tvRight3.setText(s);
                tvRight3.setVisibility(VISIBLE);
                llRight3.setVisibility(VISIBLE);
            }
        } else {
            // Slot 3 has no image, so empty text hides the whole slot.
            llRight3.setVisibility(GONE);
        }
    }

    public void setRightTextColor1(int color) {
        tvRight1.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setLlRightBg(int id) {
        llRight.setBackground(ContextCompat.getDrawable(getContext(), id));
    }

    public void setLlRightVisible(boolean visible) {
        // GONE collapses the whole right area, including all three slots.
        llRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightText1Select(boolean select) {
        tvRight1.setSelected(select);
    }

    /**
     * Both flags hold the values from the last setEditStatus call; onItemClick also updates isAll.
     */
    public boolean isEdit;
    public boolean isAll;

    /**
     * 设置编辑状态
     *
     * @param isEdit
     * @param isAll
     * @param count 已选择的数量
     */
    public void setEditStatus(boolean isEdit, boolean isAll, int count) {
        this.isEdit = isEdit;
        this.isAll = isAll;
        // Example: isEdit true, isAll false, count 3 gives the title "已选择3项" and the button text
        // "全选". Slot 1 is forced to text only and slot 2 is hidden. The text's selected state is
        // left unchanged; setSelectAllStatus handles that.
        if (isEdit) {
            tvTitle.setText("已选择" + count + "项");
            llRight1.setVisibility(VISIBLE);
            ivRight1.setVisibility(GONE);
            tvRight1.setVisibility(VISIBLE);
            llRight2.setVisibility(GONE);
            tvRight1.setText(isAll ? "全不选" : "全选");
        } else {
            // Normal mode is rebuilt from the fields, not from earlier setter calls.
            tvTitle.setText(title);
            ivLeft.setImageResource(leftImage);
            // The right area is only hidden here, never re-shown, and only when no slot 1 or 2
            // content came from the attributes.
            if (StringUtils.isEmpty(rightText1) && StringUtils.isEmpty(rightText2) && rightImage1 == 0 && rightImage2 == 0) {
                llRight.setVisibility(GONE);
            }
            // tvRight1 keeps the visibility edit mode gave it, so only the text is restored when
            // rightText1 exists.
            if (!StringUtils.isEmpty(rightText1)) {
                tvRight1.setText(rightText1);
            } else {
                tvRight1.setVisibility(GONE);
            }
            if (rightImage1 != 0) {
                ivRight1.setVisibility(VISIBLE);
            }
            // Slot 2 is shown again when it has either an image or a text from the attributes.
            llRight2.setVisibility((rightImage2 != 0 || ObjectUtil.isNotEmpty(rightText2)) ? VISIBLE : GONE);
        }
    }

    /**
     * Refreshes the count and the toggle after a selection change without touching isEdit; for
     * example, isAll true with count 5 gives "已选择5项" and "全不选".
     */
    public void onItemClick(boolean isAll, int count) {
        this.isAll = isAll;
        setSelectAllStatus(isAll);
        tvTitle.setText("已选择" + count + "项");
    }

    public void setSelectAllStatus(boolean isAll) {
        // The selected state is the inverse of isAll, so the "全选" state is the selected one.
        tvRight1.setSelected(!isAll);
        tvRight1.setText(isAll?"全不选":"全选");
    }
}
