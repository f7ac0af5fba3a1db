/*
 * Stacks a zoomable TransImageView under a ClipImageBorderView, both filling this layout, so the
 * mask and frame are drawn over the image; most methods forward to one of the two children. A
 * caller reads the crop getters once the border view has drawn and passes them to clip, which asks
 * the image view for that region.
 */
package com.quatato.picturelib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 裁剪控件viewgroup
 */
public class ClipImageLayout extends RelativeLayout
{
    private ClipImageBorderView mClipImageView;
    private TransImageView transImageView;
    private int mHorizontalPadding = 20;
    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClipImageView = new ClipImageBorderView(context);
        transImageView=new TransImageView(context);
        transImageView.setMaxScaleFactor(3f);
        transImageView.setOpenScaleRevert(true);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added first, so the border view added next is drawn over it.
        this.addView(transImageView,lp);
        this.addView(mClipImageView, lp);
        mClipImageView.setHorizontalPadding(mHorizontalPadding);
    }
    /**
     * Stored here and forwarded, but applied only at the border view's next draw, and modes 100 to
     * 103 overwrite it.
     */
    public void setHorizontalPadding(int padding){
        mHorizontalPadding = padding;
        mClipImageView.setHorizontalPadding(padding);
    }
    public Bitmap clip(int x,int y,int w,int h){
        return transImageView.clip(x,y,w,h);
    }
    public void setScale(int scale){
        mClipImageView.setScale(scale);
    }

    public void setFrameBitmap(Bitmap bm){
        mClipImageView.setBitmap(bm);
    }
    public void setWithin(int l,int r,int t,int b){
        mClipImageView.setWithin(l, r, t, b);
    }

    public void setImageBitmapSecure(Bitmap bm){
        try{
            transImageView.setImageBitmap(bm);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            bm.recycle();
        }
    }
    public int getCropX(){
        return mClipImageView.getCropX();
    }
    public int getCropY(){
        return mClipImageView.getCropY();
    }
    public int getCropW(){
        return mClipImageView.getCropW();
    }
    public int getCropH(){
        return mClipImageView.getCropH();
    }
    public int dp2px(float dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


}
