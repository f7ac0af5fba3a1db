/*
 * Renders a rotatable block of text on the board, wrapped by a StaticLayout to a width kept in the
 * item's ItemDrawingData. An item is set up in one of three ways: from raw text and a centre point
 * (init), from saved data (builder), or from saved data mapped through the board's current matrix
 * (tempBuilder). Each way copies the style fields and then configures the shared TextPaint through
 * initPaint. Setters write a value to both the field and the item data, then call update, which
 * rebuilds the paint, re-measures, recentres the pivot and refreshes. doDraw rebuilds the paint
 * from the current attributes on every frame before drawing the layout.
 */
package com.quatato.drawingboard.item;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardPaintAttrs;
import com.quatato.drawingboard.BoardPen;
import com.quatato.drawingboard.BoardShape;
import com.quatato.drawingboard.core.IBoard;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.util.BoardUtil;
import com.quatato.drawingboard.util.DataUtil;

public class BoardText extends BoardRotatableItemBase {

    //默认字体大小:sp
    private static final int DEFAULT_TEXT_SIZE = 18;
    //默认字体颜色:黑色
    private static final int DEFAULT_TEXT_COLOR = 0XFF000000;
    //默认字体透明度
    private static final int DEFAULT_TEXT_ALPHA = 255;
    /**
     * Scratch rectangle reused for measuring text in init and for the layout bounds in update and
     * tempBuilder; each use overwrites its contents.
     */
    private Rect mRect = new Rect();
    //文字画笔
    private final TextPaint mPaint = new TextPaint();
    private String mText;

    //固定宽度
    private int fixedWidth = 0;
    //值改变时宽度
    private int changeWidth = 0;

    /**
     * A value of 1 means no extra spacing; the paint's letter spacing is derived from it with
     * DataUtil.floatSubtract(wordSpace, 1).
     */
    private float wordSpace = 1.0f; //字间距
    /**
     * Passed to StaticLayout as the line spacing multiplier, with no added spacing; builder turns
     * a zero from data into 1.
     */
    private float lineSpace = 1.0f; //行距
    private boolean isBold = false; //加粗
    private boolean isSkew = false; //斜体
    private boolean isUnderline = false; //下划线
    private boolean isShadow = false; //文字阴影
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private Typeface typeface = Typeface.DEFAULT;

    public BoardText(IBoard doodle) {
        super(doodle);
    }

    public BoardText(IBoard doodle, String text, float x, float y, int fontSize) {
        super(doodle);
        init(doodle, text, x, y, fontSize);
    }

    public BoardText(IBoard doodle, String text, float x, float y) {
        this(doodle, text, x, y, DEFAULT_TEXT_SIZE);
    }


    /**
     * The wrap width is the measured text width plus half the font size, capped at the board width
     * minus 100. For example, bounds 200 wide at size 18 give 200 + 9 = 209, which stays 209 on a
     * 1080-wide board.
     */
    public void init(IBoard doodle, String text, float x, float y, int fontSize) {
        mText = text;

        ItemDrawingData attrs = new ItemDrawingData();
        attrs.setType(1);
        attrs.setText(text);
        attrs.setAttrs(new BoardPaintAttrs());
        attrs.getAttrs().pen(BoardPen.TEXT);
        attrs.getAttrs().shape(BoardShape.HAND_WRITE);
        attrs.getAttrs().size(fontSize);
        attrs.getAttrs().alpha(DEFAULT_TEXT_ALPHA);
        attrs.getAttrs().color(new BoardColor(DEFAULT_TEXT_COLOR));
        // A zero spacing is stored as 1 so the layout never gets a zero multiplier.
        attrs.setWordSpace(wordSpace == 0 ? 1f : wordSpace);
        attrs.setLineSpace(lineSpace == 0 ? 1f : lineSpace);
        attrs.setAlignment(alignment);
        attrs.setRotate(0f);
        attrs.setScale(1f);

        // The typeface is looked up from the data's local resource path, which init sets nowhere
        // in this method, so it is the board's default typeface; it is measured with it below.
        typeface = getDoodle().getTypeface(attrs.getResLocalPath());
        initPaint(attrs);
        // The text must be non-null, because length() is called on it here.
        mPaint.getTextBounds(mText, 0, mText.length(), mRect);
        try {
            StaticLayout staticLayout = new StaticLayout(mText, getPaint(), Math.min((mRect.width() + (int) (attrs.getAttrs().size() / 2f)), getDoodle().getDoodleWidth() - 100), alignment, lineSpace, 0f, true);
            attrs.setWidth(staticLayout.getWidth());
            // Centres the box on the given point: a layout 209 wide at x = 500 gets a left edge of
            // 395.5.
            attrs.setX(x - staticLayout.getWidth() / 2f);
            attrs.setY(y - staticLayout.getHeight() / 2f);
        } catch (Exception e) {
            e.printStackTrace();
            attrs.setWidth(0f);
        }

        // Hands the completed data to the single-argument init inherited from the base class.
        init(attrs);

    }


    @Override
    public BoardText builder(final ItemDrawingData attrs) {

        // The style fields must be copied before initPaint runs, because initPaint reads spacing,
        // bold, skew, underline, shadow and typeface from the fields rather than from the data.
        init(attrs);

        mText = attrs.getText();
        this.wordSpace = attrs.getWordSpace() == 0 ? 1f : attrs.getWordSpace();
        this.lineSpace = attrs.getLineSpace() == 0 ? 1f : attrs.getLineSpace();
        this.isBold = attrs.isBold();
        this.isSkew = attrs.isSkew();
        this.isUnderline = attrs.isUnderline();
        this.alignment = attrs.getAlignment();
        this.isShadow = attrs.isShadow();
        this.typeface = getDoodle().getTypeface(attrs.getResLocalPath());
        initPaint(attrs);

        return this;
    }

    @Override
    public BoardText tempBuilder(final ItemDrawingData attrs){

        // Maps board coordinates to view coordinates using only the scale and translation entries:
        // x = 100 with scale 2 and translation 50 gives 250.
        float x = attrs.getX() * getDoodle().getMatrixValues()[Matrix.MSCALE_X] + getDoodle().getMatrixValues()[Matrix.MTRANS_X];
        float y = attrs.getY() * getDoodle().getMatrixValues()[Matrix.MSCALE_Y] + getDoodle().getMatrixValues()[Matrix.MTRANS_Y];

        attrs.setX(x);
        attrs.setY(y);
        // The width is scaled by the horizontal factor only.
        attrs.setWidth(attrs.getWidth()*getDoodle().getMatrixValues()[Matrix.MSCALE_X]);

        init(attrs);

        mText = attrs.getText();
        this.wordSpace = attrs.getWordSpace() == 0 ? 1f : attrs.getWordSpace();
        this.lineSpace = attrs.getLineSpace() == 0 ? 1f : attrs.getLineSpace();
        this.isBold = attrs.isBold();
        this.isSkew = attrs.isSkew();
        this.isUnderline = attrs.isUnderline();
        this.alignment = attrs.getAlignment();
        this.isShadow = attrs.isShadow();
        this.typeface = getDoodle().getTypeface(attrs.getResLocalPath());
        initPaint(attrs);

        // Re-applies the current location as the template location once the base init has
        // installed the data.
        setTemplateLocation(getLocation().x, getLocation().y);
        // 更新外切矩形,旋转中心
        resetBounds(mRect);
        // The pivot is the centre of the measured layout; integer division makes a 209-wide box
        // give 104.
        setPivotX(getLocation().x + mRect.width() / 2);
        setPivotY(getLocation().y + mRect.height() / 2);
        resetBoundsScaled(getBounds());

        return this;
    }

    /**
     * Sets only the field, not the data's resource path, so the choice reaches the paint at the
     * next initPaint or draw.
     */
    public BoardText setDefaultTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    @Override
    public BoardText start() {
        // 更新外切矩形,旋转中心
        setLocation(getLocation().x, getLocation().y);
        update();
        return this;
    }

    /**
     * This configures the shared paint from the data before the first measurement in init. The
     * text size is taken in dp, as in doDraw.
     */
    private void initPaint(ItemDrawingData attrs) {
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(BoardUtil.dp2px(attrs.getAttrs().size(), getDoodle().getMContext()));
        mPaint.setAlpha(attrs.getAttrs().alpha());

        // When there is no hex string, the colour comes from the BoardColor's DColor instead.
        if(TextUtils.isEmpty(attrs.getAttrs().color().getHEXColor()))
            mPaint.setColor(attrs.getAttrs().color().getDColor().getColor());
        else
            mPaint.setColor(Color.parseColor(attrs.getAttrs().color().getHEXColor()));

        mPaint.setLetterSpacing(DataUtil.floatSubtract(wordSpace, 1));
        mPaint.setFakeBoldText(isBold);
        mPaint.setUnderlineText(isUnderline);
        mPaint.setTextSkewX(isSkew ? -0.5f : 0f);
        if (isShadow){
            // initPaint does not reset the paint, so a shadow set earlier stays on it here until
            // doDraw calls reset.
            mPaint.setShadowLayer(5.0F, 3.0F, 3.0F, Color.parseColor("#666666"));
        }
        mPaint.setTypeface(typeface);
    }

    @Override
    public void initIcon(IBoard doodle) {
        super.initIcon(doodle);
        // The top-right handle uses the board's zoom icon, with its hit rectangle sized to that
        // bitmap.
        mRTBitmap = doodle.getZoomIcon();
        mRTRect = new RectF(0, 0, mRTBitmap.getWidth(), mRTBitmap.getHeight());
    }

    public String getText() {
        return mText;
    }

    /**
     * Each setter follows the same order: update the field, mirror it into the item data so it is
     * saved, then re-measure and refresh through update.
     */
    public void setText(String mText) {
        this.mText = mText;
        getItemData().setText(mText);
        update();
    }

    public float getWordSpace() {
        return wordSpace;
    }

    public void setWordSpace(float wordSpace) {
        this.wordSpace = wordSpace;
        getItemData().setWordSpace(wordSpace);
        update();
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        getItemData().setLineSpace(lineSpace);
        update();
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
        getItemData().setBold(isBold);
        update();
    }

    public boolean isShadow() {
        return isShadow;
    }

    public void setShadow(boolean shadow) {
        isShadow = shadow;
        getItemData().setShadow(shadow);
        update();
    }

    public boolean isSkew() {
        return isSkew;
    }

    public void setSkew(boolean skew) {
        isSkew = skew;
        getItemData().setSkew(isSkew);
        update();
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public void setUnderline(boolean underline) {
        isUnderline = underline;
        getItemData().setUnderline(underline);
        update();
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        getItemData().setAlignment(alignment);
        update();
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * The path is stored in the data so that builder can load the same typeface again.
     */
    public void setTypeface(String path) {
        typeface = getDoodle().getTypeface(path);
        getItemData().setResLocalPath(path);
        update();
    }

    public TextPaint getPaint() {
        return mPaint;
    }

    /**
     * The width is a delta. The total of changeWidth + width + fixedWidth + size/2 is kept between
     * the font size and the board width minus 100. Example: size 18, fixedWidth 200, changeWidth
     * 0, width -250 gives a total of -41, which is below 18, so width becomes 18 - 200 - 0 - 9 =
     * -191 and the layout is 18 wide.
     */
    public void setTextBoxWidth(float width) {

        int doodleMaxWidth = getDoodle().getDoodleWidth() - 100;
        if(fixedWidth == 0) {
            fixedWidth = (int) getItemData().getWidth();

            // 数据中没有宽度时按文字测量
            if(fixedWidth == 0) {
                // Measuring into the item's bounds overwrites them; the layout result replaces
                // them again below.
                getPaint().getTextBounds(mText, 0, mText.length(), getBounds());
                fixedWidth = getBounds().width();
            }
        }

        // 限制最小和最大宽
        if(changeWidth + width + fixedWidth + (int) (getPaintAttrs().size() / 2f) < getPaintAttrs().size())
            width = getPaintAttrs().size() - fixedWidth - changeWidth - (int) (getPaintAttrs().size() / 2f);
        else if(changeWidth + width + fixedWidth + (int) (getPaintAttrs().size() / 2f) > doodleMaxWidth)
            width = doodleMaxWidth - fixedWidth - changeWidth - (int) (getPaintAttrs().size() / 2f);

        changeWidth += (int) width;
        StaticLayout staticLayout = new StaticLayout(mText, getPaint(), Math.min((fixedWidth + changeWidth + (int) (getPaintAttrs().size() / 2f)), doodleMaxWidth), alignment, lineSpace, 0f, true);

        getBounds().set(0, 0, staticLayout.getWidth(), staticLayout.getHeight());
        getItemData().setWidth(staticLayout.getWidth());

        //textBox宽度改变时保证视图中心位置固定
        setLocation(getLocation().x - width / 2f, this.getLocation().y);
        setPivotX(getLocation().x + getBounds().width() / 2f);
        setPivotY(getLocation().y + getBounds().height() / 2f);

        float toX = getPivotX() - getLocation().x;
        float toY = getPivotY() - getLocation().y;
        // Applies the item's current scale to the bounds around the pivot.
        BoardUtil.scaleRect(getBounds(), getScale(), toX, toY);
        refresh();
    }

    public void update() {
        initPaint(getItemData());
        // 更新外切矩形,旋转中心
        resetBounds(mRect);
        setPivotX(getLocation().x + mRect.width() / 2);
        setPivotY(getLocation().y + mRect.height() / 2);
        resetBoundsScaled(getBounds());
        refresh();
    }

    @Override
    public void resetBounds(Rect r) {

        // Empty or null text leaves r unchanged.
        if (TextUtils.isEmpty(mText))
            return;

        try {
            getPaint().getTextBounds(mText, 0, mText.length(), r);
            // The stored width is clamped to between 0 and the board width minus 100; the text
            // bounds measured just above are then replaced by the layout size.
            StaticLayout staticLayout = new StaticLayout(mText, getPaint(), Math.min(Math.max((int) getItemData().getWidth(), 0), getDoodle().getDoodleWidth() - 100), alignment, lineSpace, 0f, true);
            r.set(0, 0, staticLayout.getWidth(), staticLayout.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doDraw(Canvas canvas) {
        // store the current matrix
        canvas.save();
        // Resetting clears shadow, skew and the other styles, so turning a style off takes effect
        // on this frame.
        mPaint.reset();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setTextSize(BoardUtil.dp2px(getPaintAttrs().size(), getDoodle().getMContext()));

        if(TextUtils.isEmpty(getPaintAttrs().color().getHEXColor()))
            mPaint.setColor(getPaintAttrs().color().getDColor().getColor());
        else
            mPaint.setColor(Color.parseColor(getPaintAttrs().color().getHEXColor()));

        mPaint.setAlpha(getPaintAttrs().alpha());
        mPaint.setLetterSpacing(DataUtil.floatSubtract(wordSpace, 1));
        mPaint.setFakeBoldText(isBold);
        mPaint.setUnderlineText(isUnderline);
        mPaint.setTextSkewX(isSkew ? -0.5f : 0f);
        if (isShadow){
            mPaint.setShadowLayer(5.0F, 3.0F, 3.0F, Color.parseColor("#666666"));
        }
        mPaint.setTypeface(typeface);

        getPaint().getTextBounds(mText, 0, mText.length(), getBounds());

        try {
            // Here the wrap width is capped by the canvas width rather than by the board width
            // minus 100, and the stored width is not clamped at zero.
            StaticLayout staticLayout = new StaticLayout(mText, getPaint(), Math.min((int) getItemData().getWidth(), canvas.getWidth()), alignment, lineSpace, 0f, true);
            getBounds().set(0, 0, staticLayout.getWidth(), staticLayout.getHeight());
            staticLayout.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
