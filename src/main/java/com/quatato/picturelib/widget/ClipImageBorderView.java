/*
 * Draws a translucent dark mask over everything outside a crop window, plus an outline or frame
 * bitmap around that window, with the window's shape chosen by the scale mode in onDraw. Each mode
 * method derives paddings from the current view size, calls one shared painter (setClipRect,
 * setClipRound, setClipCircle or setClipFRect), then stores the window in cropX/cropY/cropW/cropH.
 * Those fields change only during a draw, so the getters report the last drawn window and are zero
 * before the first draw. setScale and setBitmap request a redraw; setHorizontalPadding and
 * setWithin take effect only at the next draw.
 */
package com.quatato.picturelib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 自定义View，绘制过渡色，裁剪框，裁剪框边框
 *
 */
public class ClipImageBorderView extends View
{
    private int mHorizontalPadding; //左右图片两边被隐藏的宽度
    private int mVerticalPadding; //上下图片两边被隐藏的宽度
    private int mWidth; // 裁剪的宽度
    private int mBorderColor = Color.parseColor("#FFFFFF");// 边框的颜色，默认为白色
    private int mBorderWidth = 3; // 边框的宽度 单位px
    /**
     * Drawing mode read by onDraw; the default 1 gives the centred square window.
     */
    private int scale = 1;
    private Paint mPaint;
    /**
     * Insets in px used only by mode 102 to shrink the crop window inside the frame bitmap; 30
     * each by default.
     */
    private int mWithinT=30;
    private int mWithinB=30;
    private int mWithinL=30;
    private int mWithinR=30;

    /**
     * Crop window in this view's pixel coordinates, as computed by the last onDraw.
     */
    private int cropW;
    private int cropH;
    private int cropX;
    private int cropY;

    public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        // Gives the view its own software layer, so the CLEAR xfermode in setClipRound and
        // setClipCircle erases only this view's mask and shows the image beneath through the hole.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public ClipImageBorderView(Context context) {
        this(context, null);
    }
    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A value matched by no branch draws nothing and leaves the crop fields at their previous
        // values.
        if(100==scale) {
            setClipCanvas(canvas);
        }else if(102==scale){
            setClipFCanvas(canvas);
        }else if(101==scale){
            setClipCanvas0(canvas);
        }else if(103==scale){
            setClipHeadCanvas(canvas);
        }else if(scale==1){
            setClipCanvas1(canvas);
        }else if(scale==2){
            setClipCanvas2(canvas);
        }else if(scale==3){
            setClipCanvas3(canvas);
        }else if(scale==4){
            setClipCanvas4(canvas);
        }else if(scale==5){
            setClipCanvas5(canvas);
        }else if(scale==6){
            setClipCanvas6(canvas);
        }else if(scale==7){
            setClipCanvas7(canvas);
        }else if(scale==8){
            setClipCanvas8(canvas);
        }else if(scale==9){
            setClipCanvas9(canvas);
        }
    }
    /**
     * 设置左右两边空余部分宽度,裁剪圆形只有左右两边有用
     */
    public void setHorizontalPadding(int mHorizontalPadding) {
        this.mHorizontalPadding = mHorizontalPadding;
    }
    /**
     * Arguments come in left, right, top, bottom order, unlike the field order; no invalidate, so
     * call before the next draw.
     */
    public void setWithin(int l,int r,int t,int b){
        mWithinT=t;
        mWithinB=b;
        mWithinL=l;
        mWithinR=r;
    }
    private Bitmap mBitmap;
    public void setBitmap(Bitmap bitmap){
        mBitmap=bitmap;
        invalidate();
    }

    /**
     * Shared CLEAR mode that erases destination pixels wherever a shape is drawn with it.
     */
    private PorterDuffXfermode xfermode=new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    //居中裁剪预览图片
    private void setClipCanvas(Canvas canvas){
        // Keeps a fixed width/height ratio of 0.56565654; e.g. a 1080x1920 view has ratio 0.5625,
        // so it takes the else branch: padding 20, mWidth 1040, h 1838, mVerticalPadding
        // (1920-1838)/2 = 41.
        mVerticalPadding = 60;
        // 计算padding的px
        float w =(float) getWidth()/getHeight();
        int h = getHeight() - 2 * mVerticalPadding;

        // The view is wider than the ratio, so the height (minus 60 px top and bottom) limits the
        // window and the width is centred.
        if(w>0.56565654f){
            mWidth = (int) ((getHeight() - 2 * mVerticalPadding)*0.56565654f);
            //宽了，按高裁剪
            mHorizontalPadding = (getWidth() - mWidth) / 2;
        }else{
            // Overwrites the shared horizontal padding, so modes 1 to 9 drawn afterwards also use
            // this value.
            mHorizontalPadding=20;
            mWidth = getWidth() - mHorizontalPadding*2;
            h = (int) (mWidth/0.56565654f);
            //高了，按宽裁剪
            mVerticalPadding = (getHeight() - h) / 2;
        }
        setClipRect(canvas, mHorizontalPadding, mVerticalPadding);
        cropX=mHorizontalPadding;
        cropY=mVerticalPadding;
        cropW=mWidth;
        cropH=h;
    }
    //裁剪预览图片（横向圆角矩形裁剪）
    private void setClipCanvas6(Canvas canvas){
        // Landscape 4:3 window; e.g. 1080x1920 with padding 20 gives mWidth 1040, height 780,
        // mVerticalPadding 570, corner radius 10.
        mWidth = getWidth() - 2 * mHorizontalPadding;
        mVerticalPadding = (getHeight() - mWidth*3/4) / 2;
        setClipRound(canvas,mHorizontalPadding,mVerticalPadding,10);
        cropX=mHorizontalPadding;
        cropY=mVerticalPadding;
        cropW=mWidth;
        cropH=getHeight()-2 * mVerticalPadding;
    }
    //裁剪预览图片（竖向圆角矩形裁剪）
    private void setClipCanvas5(Canvas canvas){
        // Portrait 3:4 window, the mode 6 box turned on its side: with the same numbers cropW 780,
        // cropX 150, cropY 440, cropH 1040.
        mWidth = getWidth() - 2 * mHorizontalPadding;
        mVerticalPadding = (getHeight() - mWidth*3/4) / 2;
        setClipRound(canvas, (getWidth()-(getHeight()-2*mVerticalPadding))/2,( getHeight()-mWidth)/2,10);
        cropX=(getWidth()-(getHeight()-2*mVerticalPadding))/2;
        cropY=(getHeight()-mWidth)/2;
        cropW=getHeight()-2 * mVerticalPadding;
        cropH=mWidth;
    }
    //裁剪预览图片（横向矩形裁剪）
    private void setClipCanvas3(Canvas canvas){
        mWidth = getWidth() - 2 * mHorizontalPadding;
        mVerticalPadding = (getHeight() - mWidth*3/4) / 2;
        setClipRect(canvas, mHorizontalPadding, mVerticalPadding);
        cropX=mHorizontalPadding;
        cropY=mVerticalPadding;
        cropW=mWidth;
        cropH=getHeight()-2 * mVerticalPadding;
    }
    //裁剪预览图片（竖向矩形裁剪）
    private void setClipCanvas2(Canvas canvas){
        // Same portrait 3:4 geometry as mode 5, but with square corners.
        mWidth = getWidth() - 2 * mHorizontalPadding;
        mVerticalPadding = (getHeight() - mWidth*3/4) / 2;
        setClipRect(canvas, (getWidth()-(getHeight()-2*mVerticalPadding))/2,( getHeight()-mWidth)/2);
        cropX=(getWidth()-(getHeight()-2*mVerticalPadding))/2;
        cropY=(getHeight()-mWidth)/2;
        cropW=getHeight()-2 * mVerticalPadding;
        cropH=mWidth;
    }
    //裁剪预览图片（正方形圆角裁剪）
    private void setClipCanvas4(Canvas canvas){
        // Square window as wide as the view minus both paddings, vertically centred, with corner
        // radius 10.
        mWidth = getWidth() - 2 * mHorizontalPadding;
        mVerticalPadding = (getHeight() - mWidth) / 2;
        setClipRound(canvas, mHorizontalPadding, mVerticalPadding,10);
        cropX=mHorizontalPadding;
        cropY=mVerticalPadding;
        cropW=cropH=mWidth;
    }
    //居中裁剪预览图片
    private void setClipCanvas1(Canvas canvas){
        mWidth = getWidth() - 2 * mHorizontalPadding;
        mVerticalPadding = (getHeight() - mWidth) / 2;
        setClipRect(canvas, mHorizontalPadding, mVerticalPadding);
        cropX=mHorizontalPadding;
        cropY=mVerticalPadding;
        cropW=cropH=mWidth;
    }
    //裁剪预览图片（圆形裁剪）
    private void setClipCanvas7(Canvas canvas){
        // The circle's diameter is mWidth, so setClipCircle depends on mWidth being set first; the
        // crop fields hold the circle's bounding square.
        mWidth = getWidth() - 2 * mHorizontalPadding;
        mVerticalPadding = (getHeight() - mWidth) / 2;
        setClipCircle(canvas, getWidth()/2, getHeight()/2);
        cropX=mHorizontalPadding;
        cropY=mVerticalPadding;
        cropW=cropH=mWidth;
    }
    //裁剪预览图片（竖向圆角裁剪）
    private void setClipCanvas8(Canvas canvas){
        mWidth = getWidth() - 2 * mHorizontalPadding;
        mVerticalPadding = (getHeight() - mWidth*3/4) / 2;
        // Portrait 3:4 window like mode 5, but with corner radius mWidth/2, half of the frame's
        // longer side.
        setClipRound(canvas, (getWidth()-(getHeight()-2*mVerticalPadding))/2,( getHeight()-mWidth)/2,mWidth/2);
        cropX=(getWidth()-(getHeight()-2*mVerticalPadding))/2;
        cropY=(getHeight()-mWidth)/2;
        cropW=getHeight()-2 * mVerticalPadding;
        cropH=mWidth;
    }
    //裁剪预览图片（横向圆角裁剪）
    private void setClipCanvas9(Canvas canvas){
        mWidth = getWidth() - 2 * mHorizontalPadding;
        mVerticalPadding = (getHeight() - mWidth*3/4) / 2;
        setClipRound(canvas,mHorizontalPadding,mVerticalPadding,mWidth/2);
        cropX=mHorizontalPadding;
        cropY=mVerticalPadding;
        cropW=mWidth;
        cropH=getHeight()-2 * mVerticalPadding;
    }
    //173 * 275
    private void setClipCanvas0(Canvas canvas){
        // Fixed 173x275 dp window centred in the view; the size is converted again for cropW/cropH
        // instead of being derived from the paddings.
        mHorizontalPadding = (getWidth() - dp2px(173)) / 2;
        mVerticalPadding = (getHeight() - dp2px(275)) / 2;
        setClipRect(canvas, mHorizontalPadding, mVerticalPadding);
        cropX=mHorizontalPadding;
        cropY=mVerticalPadding;
        cropW=dp2px(173);
        cropH=dp2px(275);

    }

    /**
     * w and h are insets from each side; the left and right bands span the full height and the top
     * and bottom bands fill only the gap between them, so no mask pixel is painted twice and the
     * alpha stays even.
     */
    private void setClipRect(Canvas canvas,int w,int h){
        // 绘制左边1
        mPaint.setColor(Color.parseColor("#aa000000"));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, w, getHeight(), mPaint);
        // 绘制右边2
        canvas.drawRect(getWidth() - w, 0, getWidth(), getHeight(), mPaint);
        // 绘制上边3
        canvas.drawRect(w, 0, getWidth() - w, h, mPaint);
        // 绘制下边4
        canvas.drawRect(w, getHeight() - h, getWidth() - w, getHeight(),
                mPaint);

        // 绘制边框
        mPaint.setColor(mBorderColor);
        // The paint ends in stroke style with the border colour, which is why every painter sets
        // colour and style again before filling.
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(w, h, getWidth() - w, getHeight()
                - h, mPaint);
    }

    /**
     * Fills the whole view, then punches out the rounded rectangle with CLEAR; the xfermode is
     * reset before the border, otherwise the stroke would erase too.
     */
    private void setClipRound(Canvas canvas,int w,int h,int round){
        // 绘制灰色部分
        mPaint.setColor(Color.parseColor("#aa000000"));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);

        mPaint.setXfermode(xfermode);
        canvas.drawRoundRect(new RectF(w,h,getWidth()-w, getHeight()-h), round, round, mPaint);
        mPaint.setXfermode(null);

        // 绘制边框
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(new RectF(w,h,getWidth()-w, getHeight()-h), round, round, mPaint);
    }
    /**
     * w and h here are the centre coordinates, not insets.
     */
    private void setClipCircle(Canvas canvas,int w,int h){
        // 绘制灰色部分
        mPaint.setColor(Color.parseColor("#aa000000"));
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);

        mPaint.setXfermode(xfermode);
        canvas.drawCircle(w,h,mWidth/2,mPaint);
        mPaint.setXfermode(null);

        // 绘制边框
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(w, h, mWidth/2, mPaint);
    }
    /** 裁剪、并绘制背景阴影*/
    private void setClipFCanvas(Canvas canvas){
        // Without a frame bitmap nothing is drawn and the crop fields keep their last values.
        if(mBitmap==null){
            return;
        }
        mWidth = mBitmap.getWidth();
        // Centres the bitmap at its pixel size; e.g. 600x800 in 1080x1920 with insets of 30 gives
        // paddings 240 and 560 and a crop of 270, 590, 540x740.
        mHorizontalPadding = (getWidth() - mBitmap.getWidth()) / 2;
        mVerticalPadding = (getHeight() - mBitmap.getHeight()) / 2;
        setClipFRect(canvas, mHorizontalPadding, mVerticalPadding);
        cropX=mHorizontalPadding+mWithinL;
        cropY=mVerticalPadding+mWithinT;
        cropW=mWidth-mWithinR-mWithinL;
        cropH=mBitmap.getHeight()-mWithinT-mWithinB;

    }

    private void setClipFRect(Canvas canvas,int w,int h){
        // 绘制左边1
        mPaint.setColor(Color.parseColor("#aa000000"));
        mPaint.setStyle(Paint.Style.FILL);
        // The mask stops at the inset window, not at the bitmap edge, so the band between them is
        // covered.
        canvas.drawRect(0, 0, w+mWithinL, getHeight(), mPaint);
        // 绘制右边2
        canvas.drawRect(getWidth()-w-mWithinR, 0, getWidth(), getHeight(), mPaint);
        // 绘制上边3
        canvas.drawRect(w+mWithinL, 0, getWidth() - w-mWithinR, h+mWithinT, mPaint);
        // 绘制下边4
        canvas.drawRect(w+mWithinL, getHeight() - h-mWithinB, getWidth() - w-mWithinR, getHeight(), mPaint);
        // 绘制边框图片
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.STROKE);

        // The frame bitmap is drawn after the mask at the bitmap's own top-left corner, so it sits
        // on top of the shaded band.
        canvas.drawBitmap(mBitmap,w,h,mPaint);
    }
    //裁剪圆形,头像
    private void setClipHeadCanvas(Canvas canvas){
        // Circle of 200 dp diameter centred in the view; mWidth is set first because setClipCircle
        // takes its radius from it.
        mWidth = dp2px(200);
        mHorizontalPadding = (getWidth() - mWidth) / 2;
        mVerticalPadding = (getHeight() - mWidth) / 2;
        setClipCircle(canvas, getWidth()/2, getHeight()/2);
        cropX=mHorizontalPadding;
        cropY=mVerticalPadding;
        cropW=dp2px(200);
        cropH=dp2px(200);
    }

    /**
     * The crop getters reflect the new mode only after the redraw requested here has run.
     */
    public void setScale(int scale){
        this.scale=scale;
        invalidate();
    }

    public int getCropX(){
        return cropX;
    }
    public int getCropY(){
        return cropY;
    }
    public int getCropW(){
        return cropW;
    }
    public int getCropH(){
        return cropH;
    }

    public int dp2px(float dp){
        // The cast truncates the scaled float toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
