/*
 * Draws a round avatar inside a frame that is either a still image or a Lottie animation. The size
 * comes from the head_width and head_height attributes, and setSize makes the avatar 65% of the
 * frame. The setResource overloads, setSelfHead and setFrameResource choose which of the avatar,
 * the still frame and the animated frame are visible and what each loads. An empty frame URL means
 * the bundled head_frame drawable, and a URL containing ".json" is played through Lottie.
 */
package com.quatato.handbookImpl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.hutool.core.util.ObjectUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.response.HeadFrameDto;
import com.quatato.handbookImpl.utils.OtherUtils;

public class HeadView extends RelativeLayout {

    /**
     * Avatar, still frame and animated frame; after any setter, exactly one of the two frames is
     * visible.
     */
    RelativeLayout rlHead;
    CircleImageView civHead;
    ImageView ivFrame;
    LottieAnimationView lotFrame;

    //view对外提供自定义属性和设置属性
    float hWidth;
    float hHeight;


    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_head, this);//通过此步骤，View或ViewGroup就会和attribute的布局文件绑定在一起
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeadViewStyle, defStyleAttr, 0);
        // Without the attribute, both sides default to 55, taken as pixels because getDimension
        // returns the default unconverted.
        hWidth = ta.getDimension(R.styleable.HeadViewStyle_head_width, 55);
        hHeight = ta.getDimension(R.styleable.HeadViewStyle_head_height, 55);
        ta.recycle();
        // create needs hWidth and hHeight, so it runs after they are read.
        create();
    }

    protected void create() {
        rlHead = (RelativeLayout) findViewById(R.id.rl_head);
        civHead = (CircleImageView) findViewById(R.id.civ_head);
        ivFrame = (ImageView) findViewById(R.id.iv_frame);
        lotFrame = (LottieAnimationView) findViewById(R.id.lot_frame);
        setSize(hWidth, hHeight);
    }

    /**
     * For example, 100 by 100 makes the avatar 65 by 65 and both frames 100 by 100; the casts need
     * each child's params to be RelativeLayout.LayoutParams.
     */
    public void setSize(float width, float height) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) civHead.getLayoutParams();
        layoutParams.width = (int) (width * 0.65f);
        layoutParams.height = (int) (height * 0.65f);
        civHead.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams imgParams = (LayoutParams) ivFrame.getLayoutParams();
        imgParams.width = (int) width;
        imgParams.height = (int) height;
        ivFrame.setLayoutParams(imgParams);

        //LottieAnimationView
        RelativeLayout.LayoutParams lottParams = (LayoutParams) lotFrame.getLayoutParams();
        lottParams.width = (int) width;
        lottParams.height = (int) height;
        lotFrame.setLayoutParams(lottParams);
    }

    /**
     * Shows the bundled avatar and frame images with no network load.
     */
    public void setResource() {
        civHead.setVisibility(View.VISIBLE);
        ivFrame.setVisibility(View.VISIBLE);
        lotFrame.setVisibility(View.GONE);
        civHead.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_cat));
        ivFrame.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_frame));
    }

    /**
     * Reads the avatar and frame id from AppConstant's user info. If no frame is found, the
     * one-argument setResource shows the default frame; otherwise the frame URL decides between
     * still and animated.
     */
    public void setSelfHead() {
        // 设置头像和头像框
        String headUrl = AppConstant.getInstance().getUserInfo().getAvatar();
        HeadFrameDto frameDto = AppConstant.getInstance().getHeadFrameById(AppConstant.getInstance().getUserInfo().getHeadFrameId());
        if (ObjectUtil.isNull(frameDto)) {
            setResource(headUrl);
        } else {
            setResource(headUrl, frameDto.getHeadFrameUrl());
        }
    }

    /**
     * Always uses the default frame, and loads the avatar through GlideHelper.show rather than the
     * headShow used by the two-argument form.
     */
    public void setResource(String head_url) {
        civHead.setVisibility(View.VISIBLE);
        ivFrame.setVisibility(View.VISIBLE);
        lotFrame.setVisibility(View.GONE);
        GlideHelper.show(head_url, civHead);
        ivFrame.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_frame));
    }

    public void setResource(String head_url, String frame_url) {
        // An empty avatar URL hides the avatar instead of loading it.
        if (ObjectUtil.isEmpty(head_url)) {
            civHead.setVisibility(View.GONE);
        } else {
            civHead.setVisibility(View.VISIBLE);
            GlideHelper.headShow(head_url, civHead);
        }
        if (ObjectUtil.isEmpty(frame_url)) {
            ivFrame.setVisibility(View.VISIBLE);
            lotFrame.setVisibility(View.GONE);
            ivFrame.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_frame));
        } else {
            // The check matches ".json" anywhere in the URL. The Lottie path goes through
            // OtherUtils.getHttpUrl, while the Glide path gets the URL as it is.
            if (frame_url.contains(".json")) {
                //Lottie加载
                ivFrame.setVisibility(View.GONE);
                lotFrame.setVisibility(View.VISIBLE);
                lotFrame.setAnimationFromUrl(OtherUtils.getHttpUrl(frame_url));
                lotFrame.playAnimation();
            } else {
                ivFrame.setVisibility(View.VISIBLE);
                lotFrame.setVisibility(View.GONE);
                GlideHelper.show(frame_url, ivFrame);
            }
        }
    }

    /**
     * Shows only the frame: the avatar is always hidden, then the frame is chosen the same way as
     * in the two-argument setResource.
     */
    public void setFrameResource(String frame_url) {
        civHead.setVisibility(View.GONE);
        if (ObjectUtil.isEmpty(frame_url)) {
            ivFrame.setVisibility(View.VISIBLE);
            lotFrame.setVisibility(View.GONE);
            ivFrame.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.head_frame));
        } else {
            if (frame_url.contains(".json")) {
                //Lottie加载
                ivFrame.setVisibility(View.GONE);
                lotFrame.setVisibility(View.VISIBLE);
                lotFrame.setAnimationFromUrl(OtherUtils.getHttpUrl(frame_url));
                lotFrame.playAnimation();
            } else {
                ivFrame.setVisibility(View.VISIBLE);
                lotFrame.setVisibility(View.GONE);
                GlideHelper.show(frame_url, ivFrame);
            }
        }
    }
}
