/*
 * Loads images into ImageViews with Glide, using the application context from Utils. Most methods
 * return early on an empty url or a null view, then pass the url through OtherUtils.getHttpUrl.
 * Some variants first add an OSS resize query to the url, and matrixShow2 rescales the decoded
 * bitmap itself. getDefaultRequestOption builds the shared cache and encoding options that show
 * and headShow start from.
 */
package com.quatato.handbookImpl.helper;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.widget.ImageView;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.utils.BlurTransformation;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.Utils;

public class GlideHelper {

    public static void show(String url, ImageView view) {
        if (ObjectUtil.isEmpty(url) || ObjectUtil.isNull(view)) {
            return;
        }
        url = OtherUtils.getHttpUrl(url);
        RequestOptions options = getDefaultRequestOption();
        // Decodes to the view's current width and height, so the result depends on whether the
        // view has been laid out yet.
        options.override(view.getWidth(), view.getHeight());
        Glide.with(Utils.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void headShow(String url, ImageView view) {
        if (ObjectUtil.isEmpty(url) || ObjectUtil.isNull(view)) {
            return;
        }
        url = OtherUtils.getHttpUrl(url);
        RequestOptions options = getDefaultRequestOption();
        // The same cat drawable is shown while loading, on error and for a null model.
        options.error(R.drawable.ic_cat);
        options.placeholder(R.drawable.ic_cat);
        options.fallback(R.drawable.ic_cat);

        options.override(view.getWidth(), view.getHeight());
        Glide.with(Utils.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void blurShow(String url, ImageView view) {
        if (ObjectUtil.isEmpty(url) || ObjectUtil.isNull(view)) {
            return;
        }
        url = OtherUtils.getHttpUrl(url);

        // Uses only the blur transform and none of the default options, so the memory cache is not
        // skipped here.
        Glide.with(Utils.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(Utils.getContext())))
                .into(view);
    }

    /**
     * 限制图片大小，等比缩放
     */
    public static void limitShow(String url, ImageView view, int limit) {
        if (ObjectUtil.isEmpty(url) || ObjectUtil.isNull(view)) {
            return;
        }
        String limitStr = "w_" + limit;
        //保持原图信息阿里云oss存储图片,缩放图片到指定宽度limit,等比缩放
        url = url + "?x-oss-process=image/resize," + limitStr + ",m_lfit";
        Log.e("xxx", "limit show url == " + url);
        show(url, view);
    }

    /**
     * 等比缩放
     */
    public static void matrixShow(String url, ImageView view, int limit) {
        if (ObjectUtil.isEmpty(url) || ObjectUtil.isNull(view)) {
            return;
        }
        String limitStr = "w_" + limit;
        url = url + "?x-oss-process=image/resize," + limitStr + ",m_lfit";
        // Here getHttpUrl runs after the query is added, and the load uses Glide's own defaults
        // with no request options.
        String httpUrl = OtherUtils.getHttpUrl(url);

        Log.e("xxx", "limit show url == " + url);

        Glide.with(Utils.getContext())
                .load(httpUrl)
                .into(view);
    }

    /**
     * 等比缩放
     */
    public static void matrixShow2(String url, ImageView view, int limit) {
        if (ObjectUtil.isEmpty(url) || ObjectUtil.isNull(view)) {
            return;
        }
        String limitStr = "w_" + limit;
        url = url + "?x-oss-process=image/resize," + limitStr + ",m_lfit";
        String httpUrl = OtherUtils.getHttpUrl(url);

        Log.e("xxx", "limit show url == " + url);

        // Loads a plain Bitmap into a SimpleTarget so the scaling can be done by hand instead of
        // by the ImageView.
        Glide.with(Utils.getContext())
                .asBitmap()
                .load(httpUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The width is scaled to the limit, and the same factor keeps the aspect
                        // ratio. For example, limit 300 on a 1200×800 bitmap gives 0.25 and a
                        // 300×200 result.
                        float scaleFactor = (float) limit / resource.getWidth();
                        Matrix matrix = new Matrix();
                        matrix.setScale(scaleFactor, scaleFactor);
                        Bitmap scaledBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, false);
                        // 将缩放后的位图设置到视图中
                        view.setImageBitmap(scaledBitmap);
                    }
                });
    }

    /**
     * Uses the caller's options as given, with no size override and no defaults.
     */
    public static void show(String url, ImageView view, RequestOptions options) {
        if (ObjectUtil.isEmpty(url) || ObjectUtil.isNull(view)) {
            return;
        }
        url = OtherUtils.getHttpUrl(url);
        Glide.with(Utils.getContext())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void showGif(int resId, ImageView imageView) {
        // Uses the view's own context and has no null checks, unlike the url-based methods.
        Glide.with(imageView.getContext())
                .asGif()
                .load(resId)
                .into(imageView);
    }

    public static RequestOptions getDefaultRequestOption() {
        RequestOptions options = new RequestOptions();
        // The memory cache is skipped, so each show decodes again from the disk cache or the
        // network.
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Quality 80 WEBP applies when Glide encodes transformed bitmaps into its disk cache.
        options.encodeQuality(80);
        options.encodeFormat(Bitmap.CompressFormat.WEBP);
        return options;
    }
}
