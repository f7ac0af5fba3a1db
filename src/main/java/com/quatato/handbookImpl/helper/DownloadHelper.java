/*
 * Downloads either a single file or a template and its materials through Aria, and shows a loading
 * popup with progress. In template mode the template JSON is fetched from downUrl (or taken from
 * setTemplate) and parsed on a worker thread. Each image and font it references is then queued in
 * downTasks, keyed by URL. Aria's completion and failure events, delivered through the listener
 * proxy, fill in local paths and shrink downTasks. Once it is empty, a ThreadWrite preloads images
 * and writes the template to temp.json. Worker threads report back through the handler's message
 * codes, and the setters must be called before the start methods.
 */
package com.quatato.handbookImpl.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cn.hutool.core.util.ObjectUtil;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.umcrash.UMCrash;
import com.quatato.drawingboard.entity.SerializeData;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.utils.Md5Utils;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyApplyPermissionPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.GifLoadingPopup;
import com.quatato.handbookImpl.utils.BitmapPool;
import com.quatato.handbookImpl.utils.BitmapUtils;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.picturelib.utils.PermissionsConstant;
import com.quatato.picturelib.utils.PermissionsUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadHelper {

    private static String TAG = "DOWN_HELPER";

    private Context mContext;
    /**
     * downUrl is the source of the main download and also the key that identifies its task in the
     * Aria callbacks. saveDir holds the image materials and temp.json.
     */
    private String downUrl = "", saveDir = "";
    /**
     * Target of the single-file or template JSON download; readJson parses the template from this
     * path.
     */
    private File localFile;
    /**
     * Either supplied by setTemplate or parsed by readJson on a worker thread; writeAndCopyFile
     * reports an error when it is still null.
     */
    private TemplateData template;
    //下载素材任务集合
    //key:url  value: materialid/type
    private Map<String, String> downTasks = new HashMap<>();
    /**
     * Paths of completed type-2 materials, appended in taskComplete and cleared in destroy.
     */
    private List<String> downFiles = new ArrayList<>();
    private DownloadCallBack callBack;
    private GifLoadingPopup gifPopup;
    /**
     * Number of material downloads queued by crateDownList, kept as the denominator for material
     * progress.
     */
    private int count = 0;

    /**
     * isDownTemplate picks which branch the Aria callbacks take. isStartLoad marks a template load
     * in progress, and a popup cancel only tears down while it is set. isDraftTemplate is set by
     * setTemplate and stops the writer from replacing the shared temp folder.
     */
    private boolean isDownTemplate, isStartLoad = false,
            isLoadTemp = false,//是否已下载完成进行读取文件
            isWriteTemp = false,//是否生成temp.json文件
            isDraftTemplate;//是否草稿箱模板

    public interface DownloadCallBack {
        void onFinish();

        void onFail(String msg);
    }

    /**
     * 权限回调接口
     */
    public interface OnPermissionListener {
        void accept(Boolean aBoolean);
    }

    //what: 0 完成, 1 素材下载失败, 2 模板读取成功, 3 模板读取失败, 4 更新进度
    private Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that built this helper.
        // Callbacks, popup updates and crateDownList therefore run there, not on the worker
        // threads that post these messages.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (callBack != null) {
                    callBack.onFinish();
                }
            } else if (msg.what == 1) {
                // A failed material is dropped from downTasks like a finished one and its item
                // keeps no local path, so one bad URL does not stop the template from being
                // written.
                DownloadTask task = (DownloadTask) msg.obj;
                Aria.download(this)
                        .load(task.getEntity().getId())
                        .removeRecord();
                downTasks.remove(task.getKey());
                if (count > 0) {
                    // Material progress maps into the 10 to 70 band: with count 4 and one task
                    // left, (4 - 1) * 60 / 4 + 10 = 55.
                    setProgress((count - downTasks.size()) * 60 / count + 10);
                }
                if (downTasks.size() <= 0) {
                    writeAndCopyFile();
                }
            } else if (msg.what == 2) {
                // Sent by readJson after parsing succeeds.
                System.gc();
                crateDownList();
            } else if (msg.what == 3) {
                onError("模板文件读取失败");
            } else if (msg.what == 4) {
                setProgress(msg.arg1);
            }
        }
    };

    public DownloadHelper(Context context) {
        //注意此处要用this
        this.mContext = context;
        // Registration lets Aria deliver task events to taskComplete and onTaskFail through the
        // listener proxy; destroy undoes it.
        Aria.download(this).register();
    }

    /**
     * 设置下载地址
     *
     * @param downUrl
     * @return
     */
    public DownloadHelper setDownUrl(String downUrl) {
        this.downUrl = downUrl;
        return this;
    }

    /**
     * 设置保存的路径
     *
     * @param saveDir
     * @return
     */
    public DownloadHelper setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    /**
     * 设置本地路径
     *
     * @param localFile
     * @return
     */
    public DownloadHelper setLocalFile(File localFile) {
        this.localFile = localFile;
        return this;
    }

    /**
     * 设置回调
     *
     * @param callBack
     * @return
     */
    public DownloadHelper setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * 设置模板数据
     * @param template
     * @return
     */
    public DownloadHelper setTemplate(TemplateData template) {
        // A supplied template makes templateStart skip downloading and parsing the JSON, and marks
        // it as a draft so the writer keeps the shared temp folder.
        this.template = template;
        isDraftTemplate = true;
        return this;
    }

    /**
     * 销毁方法
     */
    public void destroy() {
        // Tears down the popup, Aria tasks, registration and pending handler messages. Only the
        // constructor registers, so afterwards the helper receives no further task events.
        dismissPopup();
        if (Aria.download(this).getTotalTaskList().size() > 0) {
            Aria.download(this).removeAllTask(false);
        }
        Aria.download(this).destroy();
        Aria.download(this).unRegister();
        // Dropping queued messages keeps a late finish or progress message from a worker thread
        // from reaching the callback after teardown.
        handler.removeCallbacksAndMessages(null);
        template = null;

        if (downTasks != null) {
            downTasks.clear();
        }
        if (downFiles != null) {
            downFiles.clear();
        }

        if (threadWrite != null) {
            threadWrite = null;
        }
    }

    /**
     * 普通文件下载
     */
    public void fileStart(Activity mActivity) {
        // localFile must be set beforehand. When the file already exists, no download is queued
        // here.
        showPopup();
        isDownTemplate = false;
        if (!FileUtils.isFileExists(localFile.getPath())) {
            if (FileUtils.createFile(localFile)) {
                Aria.download(this)
                        .load(downUrl)
                        .setFilePath(localFile.getPath())
                        .create();
            } else {
                if (callBack != null) {
                    callBack.onFail("文件创建失败");
                }
            }
        }
    }

    /**
     * 覆盖式文件下载
     */
    public void fileStartCover(Activity mActivity) {
        // Unlike fileStart, an existing file is downloaded over at the same path instead of being
        // left alone.
        showPopup();
        isDownTemplate = false;
        if (!FileUtils.isFileExists(localFile.getPath())) {
            if (FileUtils.createFile(localFile)) {
                Aria.download(this)
                        .load(downUrl)
                        .setFilePath(localFile.getPath())
                        .create();
            } else {
                if (callBack != null) {
                    callBack.onFail("文件创建失败");
                }
            }
        } else {
            //覆盖
            Aria.download(this)
                    .load(downUrl)
                    .setFilePath(localFile.getPath())
                    .create();
        }
    }


    /**
     * 模板下载
     */
    public void templateStart(Activity mActivity) {
        // Progress starts at 5 here, then is 10 while reading the JSON, 10 to 70 across materials,
        // 90 while writing and 100 at the end.
        getPermission(mActivity, new OnPermissionListener() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    showPopup();
                    setProgress(5);
                    isDownTemplate = true;
                    isWriteTemp = false;
                    isStartLoad = true;
                    isLoadTemp = false;
                    if (template != null) {
                        //草稿箱模板信息不需要下载，直接生成下载任务
                        crateDownList();
                    } else {
                        // An existing template file is deleted and recreated so the download
                        // starts from an empty file at the same path.
                        if (FileUtils.isFileExists(localFile.getPath())) {
                            String path = localFile.getPath();
                            FileUtils.deleteFile(localFile);
                            localFile = new File(path);
                        }
                        if (FileUtils.createFile(localFile)) {
                            Aria.download(this)
                                    .load(downUrl)
                                    .setFilePath(localFile.getPath())
                                    .create();
                        } else {
                            if (callBack != null) {
                                callBack.onFail("文件创建失败");
                            }
                        }
                    }
                } else if (callBack != null) {
                    callBack.onFail("请开启文件储存权限");
                }
            }
        });

    }

    /**
     * activity must be a FragmentActivity, since it is cast for the permission check. In the code
     * here the listener is only invoked with true; a refusal ends at the explanation popup or the
     * app settings prompt instead.
     */
    public static void getPermission(Activity activity, OnPermissionListener onPermissionListener) {
        PermissionsUtils.checkMorePermissions((FragmentActivity) activity, PermissionsConstant.PERMISSIONS_EXTERNAL, new PermissionsUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                if (onPermissionListener != null) {
                    onPermissionListener.accept(true);
                }
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // judgePermission decides between showing the explanation popup and sending the
                // user to app settings.
                if (PermissionsUtils.judgePermission(activity, PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                    request(activity, onPermissionListener);
                } else {
                    PermissionsUtils.toAppSetting(activity, "该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                }
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                request(activity, onPermissionListener);
            }
        });
    }


    /**
     * The explanation popup is shown on the top activity from Utils, while the permission request
     * itself uses the passed activity.
     */
    private static void request(Activity activity, OnPermissionListener onPermissionListener) {
        CurrencyApplyPermissionPopup explain = new CurrencyApplyPermissionPopup(activity);
        explain.setContent(activity.getResources().getString(R.string.apply_sdcard_permission_explain));
        explain.setCallback(new CurrencyApplyPermissionPopup.ExplainCallback() {
            @Override
            public void onConfirm() {
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
                rxPermissions
                        .request(PermissionsConstant.PERMISSIONS_EXTERNAL)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (onPermissionListener != null) {
                                        onPermissionListener.accept(true);
                                    }
                                } else if (!PermissionsUtils.judgePermission(activity, PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                                    PermissionsUtils.toAppSetting(activity, "该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                                }
                            }
                        });
                // The popup is dismissed right after subscribing, without waiting for the
                // permission result.
                explain.dismiss();
            }

            @Override
            public void onCancel() {
                explain.dismiss();
            }
        });
        new XPopup.Builder(Utils.getTopActivity())
                .asCustom(explain)
                .show();
    }

    /**
     * Parsing runs off the handler thread. The outcome comes back as message 2, which builds the
     * material list, or message 3, which reports a read failure.
     */
    private void readJson() {
        //读取json文件
        setProgress(10);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    Reader jsonReader = new FileReader(localFile.getPath());
                    Gson gson = new Gson();
                    Type type = new TypeToken<TemplateData>() {
                    }.getType();
                    // template is replaced here on the worker thread before message 2 is sent, so
                    // crateDownList sees the parsed data.
                    template = gson.fromJson(jsonReader, type);
                    jsonReader.close();
                    msg.what = 2;
                } catch (Exception e) {
                    e.printStackTrace();
                    UMCrash.generateCustomLog(e, "异常");
                    msg.what = 3;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 任务完成
     *
     * @param task
     */
    void taskComplete(DownloadTask task) {
        // In template mode, the task whose key equals downUrl is the template JSON itself and
        // starts parsing; any other key is a material.
        if (task == null) {
            return;
        }
        if (isDownTemplate) {
            if (task.getKey().equals(downUrl)) {
                readJson();
            } else {
                isLoadTemp = true;
                if (downTasks.size() > 0) {
                    if (downTasks.containsKey(task.getKey())) {
                        // The map value is "id/type" and is matched against each item from
                        // getAllTasks to record where the file was saved; an item with id 12 and
                        // type 2 matches "12/2".
                        String key = downTasks.get(task.getKey());
                        List<SerializeData> taskList = getAllTasks(template);
                        for (SerializeData item : taskList) {
                            if (key.equals(item.getId() + "/" + item.getType())) {
                                item.setResLocalPath(task.getFilePath());
                                if (item.getType() == 2) {
                                    downFiles.add(task.getFilePath());
                                }
                                break;
                            }
                        }
                        // Removing the key before the size check makes the last finished material
                        // trigger writeAndCopyFile.
                        downTasks.remove(task.getKey());
                    }
                }
                if (count > 0) {
                    setProgress((count - downTasks.size()) * 60 / count + 10);
                }
                if (downTasks.size() <= 0) {
                    //生成此执行拷贝操作
                    writeAndCopyFile();
                }
            }
        } else if (task.getKey().equals(downUrl)) {
            // Aria reports every task to every registered helper: a single file ends with its own.
            if (callBack != null) {
                callBack.onFinish();
            }
        }
    }

    void running(DownloadTask task) {
    }

    /**
     * 任务失败
     */
    void onTaskFail(DownloadTask task) {
        // For templates, the failure is posted from a new thread as message 1, so the downTasks
        // cleanup runs on the handler's looper. For a single file, only the task for downUrl
        // counts, and it ends with onFail.
        if (task != null) {
            if (isDownTemplate) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = task;
                        handler.sendMessage(msg);
                    }
                }).start();
            } else if (task.getKey().equals(downUrl)) {
                Aria.download(this).removeAllTask(true);
                if (callBack != null) {
                    callBack.onFail("下载失败");
                }
            }
        }
    }

    /**
     * 生成下载地址map集合
     */
    private void crateDownList() {
        // Rebuilds downTasks from scratch; tasks is refreshed only when template is set, otherwise
        // the previous list is reused. Images of types 2, 4 and 5 go through checkImageDown, type
        // 1 fonts are handled inline, and other types are left untouched.
        downTasks.clear();
        if (template != null) {
            tasks = getAllTasks(template);
        }
        for (SerializeData item : tasks) {
            if (item.getType() == 2 || item.getType() == 4 || item.getType() == 5) {
                if (!StringUtils.isEmpty(item.getImageUrl())) {
                    checkImageDown(item, item.getImageUrl());
                }
            } else if (item.getType() == 1 && !StringUtils.isEmpty(item.getFontUrl())) {
                String url = OtherUtils.getHttpUrl(item.getFontUrl());
                Log.e(TAG, "ttf url ==== " + url);
                // The font file name is the last path segment of fontUrl, stored under the shared
                // font folder so fonts are reused across templates; "x/fonts/a.ttf" becomes the
                // font path plus "a.ttf".
                String[] str = item.getFontUrl().split("/");
                if (str.length > 0) {
                    String fileName = str[str.length - 1];
                    String filePath = FileUtils.getFontPath() + fileName;
                    Log.e(TAG, "file ==== " + filePath);
                    if (!FileUtils.isFileExists(filePath)) {
                        // A URL already queued by an earlier item is not queued twice; this item
                        // just points at the same target path.
                        if (downTasks.containsKey(url)) {
                            item.setResLocalPath(filePath);
                        } else {
                            File localFile = new File(filePath);
                            if (FileUtils.createFile(localFile)) {
                                downTasks.put(url, item.getId() + "/" + item.getType());
                                Aria.download(this)
                                        .load(url)
                                        .setFilePath(localFile.getPath())
                                        .create();
                            }
                        }
                    } else {
                        File localFile = new File(filePath);
                        // A cached font under 1000 bytes is treated as unusable and downloaded
                        // again over the same path; larger files are used as they are.
                        if (localFile.length() < 1000) {
                            if (downTasks.containsKey(url)) {
                                item.setResLocalPath(filePath);
                            } else {
                                downTasks.put(url, item.getId() + "/" + item.getType());
                                Aria.download(this)
                                        .load(url)
                                        .setFilePath(localFile.getPath(), true)
                                        .create();
                            }
                        } else {
                            item.setResLocalPath(filePath);
                        }
                    }
                }
            }
        }
        // count is fixed here as the progress denominator. With nothing to download, the writer
        // starts at once.
        count = downTasks.size();
        if (downTasks.size() <= 0) {
            writeAndCopyFile();
        }
    }

    /**
     * Items of the current template, filled by crateDownList and walked again by ThreadWrite.
     */
    List<SerializeData> tasks = new ArrayList<>();

    /**
     * 通过图片地址判断图片是否已下载
     */
    public void checkImageDown(SerializeData item, String downUrl) {
        // The queued URL is the form returned by getHttpUrl, but the file name is the MD5 of the
        // URL as given, so saveDir/<md5>.png is shared by items with the same URL.
        String url = OtherUtils.getHttpUrl(downUrl);
        Log.e(TAG, "url ==== " + url);
        String md5 = Md5Utils.digest(downUrl);
        if (StringUtils.isEmpty(md5)) {
            return;
        }
        StringBuilder resPath = new StringBuilder(saveDir);
        resPath.append("/");
        resPath.append(md5);
        resPath.append(".png");
        Log.e(TAG, "image path === " + resPath.toString());
        // An existing file counts as downloaded and only its path is recorded. This includes an
        // empty file just created for an earlier item with the same URL.
        if (FileUtils.isFileExists(resPath.toString())) {
            item.setResLocalPath(resPath.toString());
        } else {
            File localFile = new File(resPath.toString());
            // If the file cannot be created, the item is skipped and keeps no local path.
            if (!FileUtils.createFile(localFile)) {
                return;
            } else {
                if (downTasks.containsKey(url)) {
                    item.setResLocalPath(resPath.toString());
                } else {
                    Log.e(TAG, "save path === " + localFile.getPath());
                    downTasks.put(url, item.getId() + "/" + item.getType());
                    Aria.download(this)
                            .load(url)
                            .setFilePath(localFile.getPath())
                            .create();
                }
            }
        }
    }

    /**
     * Kept so a popup cancel can close it and suppress the finish message.
     */
    private ThreadWrite threadWrite;

    /**
     * A null template, for example after a parse failure or destroy, is reported through onError
     * instead of being written.
     */
    private void writeAndCopyFile() {
        if (template == null) {
            onError("模板文件读取失败");
            return;
        }
        threadWrite = new ThreadWrite();
        threadWrite.start();
    }

    /**
     * Writes the finished template off the handler thread. It preloads images into BitmapPool,
     * fills missing font paths and saves temp.json to saveDir. For non-draft templates it also
     * saves temp.json to the shared temp folder, then posts progress and the finish message.
     */
    private class ThreadWrite extends Thread {

        /**
         * Cleared by close on popup cancel; only the final finish message checks it, so the files
         * are still written.
         */
        private boolean mRunning = false;

        @Override
        public void run() {
            mRunning = true;
            isWriteTemp = true;
            Message msg = new Message();
            msg.arg1 = 90;
            msg.what = 4;
            handler.sendMessage(msg);
            BitmapPool.clearAll();
            System.gc();
            // If the template counts as empty, the thread stops after the 90% update and sends no
            // finish message.
            if (StringUtils.isEmpty(template)) {
                return;
            }
            for (SerializeData item : tasks) {
                if (item.getType() == 2 || item.getType() == 4 || item.getType() == 5) {
                    if (!StringUtils.isEmpty(item.getImageUrl())) {
                        Log.e(TAG, "temp res path === " + item.getResLocalPath());
                        preloadingBitmap(item);
                    }
                } else if (item.getType() == 1 && StringUtils.isEmpty(item.getResLocalPath())) {
                    if (!StringUtils.isEmpty(item.getFontUrl())) {
                        Log.e(TAG, "temp res font url === " + item.getFontUrl());
                        if (StringUtils.isEmpty(item.getFontUrl())) {
                            continue;
                        }
                        String[] str = item.getFontUrl().split("/");
                        // Here the URL needs at least two segments, whereas crateDownList accepts
                        // one.
                        if (str.length > 1) {
                            String fileName = str[str.length - 1];
                            String filePath = FileUtils.getFontPath() + fileName;
                            Log.e(TAG, "temp res font path === " + filePath);
                            if (FileUtils.isFileExists(filePath)) {
                                item.setResLocalPath(filePath);
                            }
                            Log.e(TAG, "temp res ttf path === " + item.getResLocalPath());
                        }
                    }
                }
            }
            String json = new Gson().toJson(template);
            File tempFile = new File(saveDir + "/temp.json");
            FileUtils.createFile(tempFile);
            FileUtils.writeFile(tempFile, json);
            //拷贝文件到模板临时文件夹
            if (!isDraftTemplate) {
                // Non-draft templates clear the shared temp folder first and then get their own
                // temp.json copy there.
                FileUtils.deleteFiles(new File(FileUtils.getTempPath()));
                File localFile = new File(FileUtils.getTempPath() + "temp.json");
                FileUtils.createFile(localFile);
                FileUtils.writeFile(localFile, json);
            }


            Message msg1 = new Message();
            msg1.arg1 = 100;
            msg1.what = 4;
            handler.sendMessage(msg1);
            // Without this check, a cancelled load would still reach onFinish.
            if (mRunning) {
                isStartLoad = false;
                Message msg2 = new Message();
                msg2.what = 0;
                handler.sendMessage(msg2);
            }
        }

        public void close() {
            mRunning = false;
        }
    }

    /**
     * 缓存图片到内存
     */
    public void preloadingBitmap(SerializeData item) {
        // Out-of-memory errors are caught along with exceptions, so one oversized image only loses
        // its cache entry instead of ending the writer thread.
        try {
            Bitmap bitmap = BitmapUtils.getBitmapWithStream(item.getResLocalPath());
            if (bitmap != null) {
                BitmapPool.addBitmap(item.getResLocalPath(), bitmap);
            }
        } catch (OutOfMemoryError | Exception oom) {
            oom.printStackTrace();
            UMCrash.generateCustomLog(oom, "异常");
        }
    }



    /**
     * 任务失败
     *
     * @param msg
     */
    public void onError(String msg) {
        // Aria tasks are removed only while materials are still queued; the callback gets the
        // message either way.
        if (downTasks.size() > 0) {
            Aria.download(this)
                    .removeAllTask(true);
        }
        if (callBack != null) {
            callBack.onFail(msg);
        }
    }

    /**
     * 返回模板数据中的所有View
     */
    public List<SerializeData> getAllTasks(TemplateData templateData) {
        // Items are ordered base background, custom backgrounds, then views. getViews is added
        // without a null check, so templateData must carry a views list.
        List<SerializeData> tasks = new ArrayList<>();
        if (ObjectUtil.isNotNull(templateData.getBaseBackground())) {
            tasks.add(templateData.getBaseBackground());
        }
        if (ObjectUtil.isNotEmpty(templateData.getCustomBackground())) {
            tasks.addAll(templateData.getCustomBackground());
        }
        tasks.addAll(templateData.getViews());
        return tasks;
    }

    /**
     * 展示popup
     */
    private void showPopup() {
        // Cancelling by touch outside or back press only acts during a template load. It stops the
        // writer's finish message, clears cached bitmaps and calls destroy. If any material had
        // already completed, it also deletes saveDir with its files.
        gifPopup = new GifLoadingPopup(mContext, new OnCancelListener() {
            @Override
            public void onCancel() {
                if (isDownTemplate) {
                    if (isStartLoad) {
                        isStartLoad = false;
                        if (isWriteTemp) {
                            if (threadWrite != null) {
                                threadWrite.close();
                            }
                            //手动调用回收
                            try {
                                BitmapPool.clearAll();
                            } catch (Exception e) {
                                e.printStackTrace();
                                UMCrash.generateCustomLog(e, "异常");
                            }
                        }
                        // destroy dismisses this popup and unregisters from Aria, so this helper
                        // receives no further Aria events.
                        destroy();
                        if (isLoadTemp) {
                            //删除资源文件
                            FileUtils.deleteFiles(new File(saveDir));
                            FileUtils.deleteDir(new File(saveDir));
                        }

                    }
                }
            }
        });
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(gifPopup)
                .show();
    }

    /**
     * The field is nulled as well, so setProgress does nothing after dismissal.
     */
    private void dismissPopup() {
        if (gifPopup != null) {
            if (gifPopup.isShow()) {
                gifPopup.dismiss();
            }
        }
        gifPopup = null;
    }

    private void setProgress(int progress) {
        if (gifPopup != null) {
            gifPopup.setPro(progress);
        }
    }
}
