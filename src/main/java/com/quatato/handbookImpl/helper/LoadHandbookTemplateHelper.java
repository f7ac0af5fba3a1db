/*
 * Loads a handbook template from a JSON file on a background AsyncTask, then on the main thread
 * applies it to a DrawingBoardView: design size, extra pages, base and custom backgrounds, then
 * the template items in ascending level order. setTemplateItem works through the sorted list one
 * head item at a time, removing it and calling itself again; stroke items with a bitmap color
 * pause that chain until their Glide download finishes or fails. The static isLoading flag is set
 * true just before the chain starts and checked at each step, so setIsLoading(false) stops the
 * remaining items without calling the callback. The callback otherwise runs when the list is
 * empty, when loading fails, or when the task is cancelled.
 */
package com.quatato.handbookImpl.helper;

import com.quatato.handbookImpl.app.RequestHandler;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.umcrash.UMCrash;
import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardColorShape;
import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.entity.ItemBaseData;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.entity.SerializeData;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.drawingboard.item.BoardBitmap;
import com.quatato.drawingboard.item.BoardPath;
import com.quatato.drawingboard.item.BoardText;
import com.quatato.drawingboard.util.DataUtil;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.utils.BitmapPool;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.io.FileReader;
import java.io.Reader;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoadHandbookTemplateHelper {

    /**
     * Static, so one flag is shared by every load; it stops a running item chain at its next step
     * rather than cancelling the AsyncTask.
     */
    public static boolean isLoading;

    public static void setIsLoading(boolean isStart){
        isLoading=isStart;
    }

    /**
     * Runs the file read off the main thread; the callback passed in is handed on to
     * setTemplateItem and is also called on load failure and on cancel, so a caller can rely on
     * hearing back in those paths.
     */
    @SuppressLint("StaticFieldLeak")
    public static void loadTemplate(DrawingBoardView drawingBoardView, Callback callback){
        new AsyncTask<Void, Void, TemplateData>(){
            @Override
            protected TemplateData doInBackground(Void... voids) {
                try {
                    Reader reader = new FileReader(FileUtils.getTempPath()+"temp.json");
                    // The anonymous TypeToken subclass carries the full generic type to Gson.
                    final TemplateData configuration = new Gson().fromJson(reader, new TypeToken<TemplateData>() {}.getType());
                    reader.close();
                    return configuration;
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error is logged to UMCrash and null is returned, which onPostExecute
                    // turns into the failure toast plus callback.
                    UMCrash.generateCustomLog(e, "模板加载错误");
                    return null;
                }
            }

            @Override
            protected void onPostExecute(TemplateData configuration) {
                // A null result comes from a read or parse error or from an empty file, since Gson
                // returns null for empty input.
                if (ObjectUtil.isNull(configuration)) {
                    ToastUtils.showShort("模板加载失败");
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onCallback();
                    }
                    return;
                }
                // Set before the backgrounds, because the type 6 branch below sizes its bitmap
                // from getPageWidth and getPageHeight.
                drawingBoardView.setDesignSize(configuration.getWidth(), configuration.getHeight());
                // Only a positive count adds pages; zero or a negative count leaves the page count
                // as it is.
                if (configuration.getAddPageSize() > 0) {
                    drawingBoardView.addPageImpl(configuration.getAddPageSize());
                }
                if (ObjectUtil.isNotNull(configuration.getBaseBackground())) {
                    // 基础背景设置
                    ItemBaseData baseData = ItemBaseData.create(configuration.getBaseBackground());
                    // Type 4 is an image background from BitmapPool; an empty path or a null
                    // bitmap leaves the base background unset without any message.
                    if (baseData.getType() == 4) {
                        if (!StringUtils.isEmpty(configuration.getBaseBackground().getResLocalPath())) {
                            Bitmap bitmap = BitmapPool.getBitmap(baseData.getResLocalPath());
                            if (bitmap != null) {
                                drawingBoardView.templateSetBitmap(bitmap, baseData);
                            }
                        }
                    }
                    if (baseData.getType() == 6) {
                        // RGB_565 stores no alpha, so any transparency in the color is lost when
                        // the page-sized bitmap is filled.
                        Bitmap bitmap = Bitmap.createBitmap((int) drawingBoardView.getPageWidth(), (int) drawingBoardView.getPageHeight(), Bitmap.Config.RGB_565);
                        bitmap.eraseColor(Color.parseColor(baseData.getAttrs().color().getHEXColor()));
                        drawingBoardView.templateSetBitmap(bitmap,baseData);
                    }
                }
                if (ObjectUtil.isNotEmpty(configuration.getCustomBackground())) {
                    // Entries with an empty path or no pooled bitmap are skipped; the rest are
                    // added in list order and the background is redrawn once after the loop.
                    for (SerializeData serializeData : configuration.getCustomBackground()) {
                        ItemBaseData itemBaseData = ItemBaseData.create(serializeData);
                        if (!StringUtils.isEmpty(itemBaseData.getResLocalPath())) {
                            Bitmap bitmap = BitmapPool.getBitmap(itemBaseData.getResLocalPath());
                            if (bitmap != null) {
                                drawingBoardView.templateAddCustomBackground(itemBaseData,bitmap);
                            }
                        }

                    }
                    drawingBoardView.refreshBackground();
                }
                List<ItemBaseData> list = DataUtil.getViews(configuration.getViews());
                // Ascending by level, so lower levels are added first; levels 3, 1, 2 become 1, 2,
                // 3. Collections.sort is stable, so equal levels keep the order getViews returned.
                Collections.sort(list, new Comparator<ItemBaseData>() {
                    @Override
                    public int compare(ItemBaseData itemBaseData, ItemBaseData v1) {
                        return itemBaseData.getLevel()-v1.getLevel();
                    }
                });
                // Must come before setTemplateItem, which returns at once while the flag is false.
                setIsLoading(true);
                // With no default font in the template, the bundled font is set with an empty
                // name.
                if (ObjectUtil.isEmpty(configuration.getDefFont())) {
                    drawingBoardView.setTypeface("",ResourcesCompat.getFont(drawingBoardView.getContext(), R.font.qingsong));
                }
                setTemplateItem(drawingBoardView,list,callback);
            }

            @Override
            protected void onCancelled() {
                // Keeps the caller from waiting forever when the task is cancelled before
                // onPostExecute.
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onCallback();
                }
                super.onCancelled();
            }
        }.execute();
    }
    /**
     * Consumes the list in place: each step adds list.get(0), removes it, then recurses, so the
     * caller's list ends up empty. Synchronous items nest one call per item, so 200 text items
     * give about 200 nested calls. An empty list calls the callback even when isLoading is false.
     * For a type other than 1, 2 or 3 no case matches, the item stays at the head, and the chain
     * ends there without calling the callback.
     */
    @SuppressLint("StaticFieldLeak")
    public static void setTemplateItem(DrawingBoardView drawingBoardView, List<ItemBaseData> list, Callback callback) {
        if (list.size() <= 0) {
            if (ObjectUtil.isNotNull(callback)) {
                callback.onCallback();
            }
            return;
        }
        // Returns without the callback and leaves the unprocessed items in the list.
        if (!isLoading) {
            return;
        }
        ItemBaseData itemBaseData = list.get(0);
        switch (itemBaseData.getType()) {
            case 1:
                drawingBoardView.templateAddItem(new BoardText(drawingBoardView).tempBuilder(new ItemDrawingData(itemBaseData)));
                list.remove(0);
                setTemplateItem(drawingBoardView,list,callback);
                break;
            case 2:
                // OutOfMemoryError is caught with other exceptions, so one oversized image is
                // dropped and logged while the chain still goes on to the next item.
                try {
                    Bitmap bitmap = BitmapPool.getBitmap(itemBaseData.getResLocalPath());
                    if (bitmap != null) {
                        drawingBoardView.templateAddItem(new BoardBitmap(drawingBoardView).tempBuilder(new ItemDrawingData(itemBaseData,bitmap)));
                    }
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    UMCrash.generateCustomLog(e, "异常");
                }

                list.remove(0);
                setTemplateItem(drawingBoardView, list,callback);
                break;
            case 3:
                // Clears any stored path so the stroke is rebuilt from its points below.
                itemBaseData.setBrushPath(null);
                ItemDrawingData pathData = new ItemDrawingData(itemBaseData);
                // 由笔刷点重建路径
                if (pathData.getBrushPoints().size() > 0) {
                    Path defPath = new Path();
                    // Solid strokes walk the points backwards; each point is the control point and
                    // the midpoint to the previous point is the end. For points A, B, C: moveTo C,
                    // quadTo(C, mid(C,B)), quadTo(B, mid(B,A)). The other branch runs forwards:
                    // moveTo A, quadTo(A, mid(A,B)), quadTo(B, mid(B,C)). A single point gives
                    // only a moveTo.
                    if (pathData.getAttrs().colorShape() == BoardColorShape.SOLID) {
                        defPath.moveTo(pathData.getBrushPoints().get(pathData.getBrushPoints().size() - 1).x, pathData.getBrushPoints().get(pathData.getBrushPoints().size() - 1).y);
                        for (int i = pathData.getBrushPoints().size() - 1; i >= 1; i--) {
                            PointF endPoint = pathData.getBrushPoints().get(i);
                            PointF midPoint = pathData.getBrushPoints().get(i - 1);
                            defPath.quadTo(endPoint.x, endPoint.y, (endPoint.x + midPoint.x) / 2, (endPoint.y + midPoint.y) / 2);
                        }
                    } else {
                        defPath.moveTo(pathData.getBrushPoints().get(0).x, pathData.getBrushPoints().get(0).y);
                        for (int i = 0; i < pathData.getBrushPoints().size() - 1; i++) {
                            PointF startPoint = pathData.getBrushPoints().get(i);
                            PointF endPoint = pathData.getBrushPoints().get(i + 1);
                            defPath.quadTo(startPoint.x, startPoint.y, (startPoint.x + endPoint.x) / 2, (startPoint.y + endPoint.y) / 2);
                        }
                    }
                    // addPath copies defPath's segments into a fresh Path that the item keeps.
                    pathData.setBrushPath(new Path());
                    pathData.getBrushPath().addPath(defPath);
                }
                // Bitmap-colored strokes wait for their texture download; the chain continues
                // from the Glide callbacks. If the download fails, or the url is empty, the stroke
                // is skipped and loading moves on to the next item.
                if (pathData.getAttrs().color().getType() == BoardColor.Type.BITMAP) {
                    if (!StringUtils.isEmpty(pathData.getAttrs().getPathUrl())) {
                        // Memory and disk caching are both off, so the texture is fetched again on
                        // every load.
                        Glide.with(drawingBoardView.getContext())
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .load(RequestHandler.url("http://static.app.example/"+pathData.getAttrs().getPathUrl()))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // The downloaded bitmap replaces the color, and the stroke
                                        // is added only if it has a path or points.
                                        pathData.getAttrs().color(new BoardColor(resource));
                                        if (pathData.getBrushPath() != null || pathData.getBrushPoint().length>0) {
                                            BoardPath path = new BoardPath(drawingBoardView).tempBuilder(pathData);
                                            drawingBoardView.templateAddItem(path);
                                        }
                                        // The head is removed only once the download has returned,
                                        // so later items are not added before this stroke.
                                        list.remove(0);
                                        setTemplateItem(drawingBoardView, list,callback);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        list.remove(0);
                                        setTemplateItem(drawingBoardView, list,callback);
                                    }
                                });
                    } else {
                        list.remove(0);
                        setTemplateItem(drawingBoardView, list,callback);
                    }
                } else {
                    if (pathData.getBrushPath() != null || pathData.getBrushPoint().length>0) {
                        BoardPath path = new BoardPath(drawingBoardView).tempBuilder(pathData);
                        drawingBoardView.templateAddItem(path);
                    }
                    list.remove(0);
                    setTemplateItem(drawingBoardView, list,callback);
                }
                break;
        }
    }
}
